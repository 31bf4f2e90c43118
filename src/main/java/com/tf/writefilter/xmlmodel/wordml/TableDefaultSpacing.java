/*
 * An Annotation constructed with the argument 3 and tagged as a WordElement.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.aml.Annotation;

public class TableDefaultSpacing extends Annotation implements WordElement{

    public TableDefaultSpacing(){
        super(3);
    }
}
