package com.tf.writefilter.xmlmodel.vml;

/**
 * The shadow of a shape (v:shadow), held by shapes and lines.
 */
public class Shadow {
}
