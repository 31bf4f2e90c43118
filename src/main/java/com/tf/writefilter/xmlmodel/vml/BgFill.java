package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * The page background of a document, written as w:bgPict.
 */
public interface BgFill extends XmlWritable {
}
