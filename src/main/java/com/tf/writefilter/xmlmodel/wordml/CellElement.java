/*
 * Models a table-cell annotation: the constructor hands code 2 to the inherited Annotation, and
 * the write method emits it through the inherited writeXml. The insideItems argument is ignored,
 * and isHidden2 returns true for every instance.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamWriter;

public class CellElement extends com.tf.writefilter.xmlmodel.aml.Annotation implements CellItem {
    public CellElement() {
        super(2);
    }// CellElement

    public void write(WordDocument doc, XMLStreamWriter writer, IntegerVector insideItems)
            throws javax.xml.stream.XMLStreamException,
            com.tf.writefilter.xmlmodel.XmlModelException {
        super.writeXml(doc, writer);
    }// method write

    public boolean isHidden2() {
        return true;
    }// method isHidden2
}// class CellElement
