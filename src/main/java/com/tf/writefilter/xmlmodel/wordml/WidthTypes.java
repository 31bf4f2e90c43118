package com.tf.writefilter.xmlmodel.wordml;

/** The names of the width types (w:type), indexed by type. */
public interface WidthTypes {
    String[] TYPE_NAMES = StyleConstants.WIDTH_NAMES;
}
