package com.tf.writefilter.xmlmodel.wordml;

/** Marks a set of section properties. */
public interface PropertySet {
}
