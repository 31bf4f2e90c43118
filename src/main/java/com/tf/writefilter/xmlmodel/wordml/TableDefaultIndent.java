/*
 * An Annotation constructed with the argument 1 and tagged as a WordElement.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.aml.Annotation;

public class TableDefaultIndent extends Annotation implements WordElement{

    public TableDefaultIndent(){
        super(1);
    }
}
