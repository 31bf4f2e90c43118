/*
 * Marks table-level content that can write itself as XML, and adds no methods.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.XmlWritable;

public interface TableElement extends XmlWritable {
}
