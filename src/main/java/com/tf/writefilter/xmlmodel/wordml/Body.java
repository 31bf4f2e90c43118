/*
 * Holds the document's sections in order and writes them inside the w:body element. Each section
 * is written with its zero-based position and the total count.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.wx.ElementList;
import com.tf.writefilter.xmlmodel.wx.Section;

public class Body implements XmlWritable {

    protected ElementList items;

    public Body() {
        this.items = new ElementList();
    }

    public void addItem(Section item) {
        this.items.add(item);
    }

    public Section getFirstItem() {
        return this.items.get(0);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public Section getItem(int index) {
        return this.items.get(index);
    }

    public void writeXml(WordDocument doc, XMLStreamWriter writer)
            throws XmlModelException, XMLStreamException {
        // The document's mode is set to 0 before any section is written. After this,
        // WordDocument.isComplete no longer rejects the document for mode -1.
        doc.setMode(0);
        writer.writeStartElement("w:body");

        for (int i = 0; i < items.size(); i++) {
            // Each section gets its index and the total count; the last of three sections gets 2
            // and 3.
            items.get(i).write(doc, writer, i, items.size());
        }
        writer.writeEndElement();
    }
}
