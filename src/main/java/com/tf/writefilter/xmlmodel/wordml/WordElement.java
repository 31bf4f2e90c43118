/*
 * Combines XML writing with the visibility and enable setters that every Word content element
 * implements.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.EnableableSetter;
import com.tf.writefilter.xmlmodel.VisibilitySetter;
import com.tf.writefilter.xmlmodel.XmlWritable;

public interface WordElement extends XmlWritable, VisibilitySetter, EnableableSetter {
}
