/*
 * Declares an empty public class with no fields or methods.
 */
package com.tf.writefilter.xmlmodel.vml;

public class VmlPlaceholder {}
