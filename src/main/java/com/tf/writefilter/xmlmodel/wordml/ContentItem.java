/*
 * An Annotation that passes 2 to its parent constructor and can also be used as a WordElement.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.aml.Annotation;

public class ContentItem extends Annotation implements WordElement {
    public ContentItem() {        
        super(2);
    }
}
