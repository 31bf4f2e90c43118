package com.tf.writefilter.xmlmodel.vml;

/** Marks a shape with a fill and a shadow. */
public interface HasFill {
}
