package com.tf.writefilter.xmlmodel.vml;

/** Marks a shape with a picture, a fill and a shadow. */
public interface ShapeFeatures {
}
