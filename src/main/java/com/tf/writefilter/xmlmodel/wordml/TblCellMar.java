package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Table cell margins
 * 
 */
public final class TblCellMar extends CellMarginBase implements XmlWritable {
    /**
     * Write the contens of this object as XML to a stream.
     * @param doc parent document
     * @param writer output stream
     */
    public void writeXml(WordDocument doc, XMLStreamWriter writer)
        throws XMLStreamException {
        // The container is always written, even when all four margins are unset and it ends up
        // empty.
        writer.writeStartElement("w:tblCellMar");

        // A value of -1 marks an unset side, which is left out. Sides are written in the order
        // top, left, bottom, right.
        if (top.getValue() != -1) {
            top.writeXml(doc, writer);
        }

        if (left.getValue() != -1) {
            left.writeXml(doc, writer);
        }

        if (bottom.getValue() != -1) {
            bottom.writeXml(doc, writer);
        }

        if (right.getValue() != -1) {
            right.writeXml(doc, writer);
        }

        writer.writeEndElement();
    }
}
