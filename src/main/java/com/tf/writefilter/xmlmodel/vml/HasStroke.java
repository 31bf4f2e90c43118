package com.tf.writefilter.xmlmodel.vml;

/** Marks a shape with a stroke and arrowheads. */
public interface HasStroke {
}
