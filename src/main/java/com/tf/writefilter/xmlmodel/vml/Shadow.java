package com.tf.writefilter.xmlmodel.vml;

/**
 * The shadow of a shape (v:shadow). Shapes hold it; it is not written yet.
 */
public class Shadow {
}
