/*
 * An Annotation fixed to type 4 and tagged as a WordElement; it adds no behaviour.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.aml.Annotation;

/**
 * Annotation element of type 4.
 */
public class ConstantTypeElement extends Annotation implements WordElement {

  public ConstantTypeElement() {
    super(4);
  }

}
