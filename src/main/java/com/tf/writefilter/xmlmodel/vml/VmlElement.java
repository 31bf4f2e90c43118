package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Anything that sits in a w:pict or a v:group.
 */
public interface VmlElement extends XmlWritable {
}
