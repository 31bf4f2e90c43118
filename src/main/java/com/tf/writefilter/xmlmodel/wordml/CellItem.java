/*
 * Contract for items that a table row holds: each item writes itself against the table's shared
 * column grid, and isHidden2 lets grid building skip it.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public interface CellItem extends XmlWritable {

    void write(WordDocument doc, XMLStreamWriter stm, IntegerVector grid) throws XMLStreamException, XmlModelException;

    boolean isHidden2();

}
