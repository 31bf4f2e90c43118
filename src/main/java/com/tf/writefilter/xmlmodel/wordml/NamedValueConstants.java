package com.tf.writefilter.xmlmodel.wordml;

/** The width type names and the margin side names of a {@link NamedValueElement}. */
public interface NamedValueConstants {
    String[] TYPE_NAMES = StyleConstants.WIDTH_NAMES;

    String[] VALUE_NAMES = StyleConstants.SIDE_NAMES;
}
