/*
 * Writes a w:wAfter element from the width and type inherited from TableWidth. Nothing is written
 * unless both are set and the type is nonzero. clone builds a new TableWidthAfter with the same
 * two numbers.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;

public class TableWidthAfter extends TableWidth {
    public TableWidthAfter() {
    }

    public TableWidthAfter(int width, int type) {
        super(width, type);
    }

    public void writeXml(WordDocument doc, javax.xml.stream.XMLStreamWriter writer)
            throws javax.xml.stream.XMLStreamException {
        if (Debug.enabled)
            com.tf.writefilter.Debug.check(
                    (getWidthValue() != null) && (getWidthTypeValue() != null), true);
        // A missing width, a missing type or a type of 0 writes nothing. The debug check above
        // flags only the missing cases.
        if ((getWidthValue() != null) && (getWidthTypeValue() != null)
                && (getWidthTypeValue().intValue() != 0)) {
            writer.writeStartElement("w:wAfter");
            writer.writeAttribute("w:w", this.getWidthTypeValue().toString());
            if (this.getWidthTypeName() != null) {
                writer.writeAttribute("w:type", this.getWidthTypeName());
            }// end if
            writer.writeEndElement();
        }// end if
    }// method writeXml

    public Object clone() {
        TableWidth tcw = new TableWidthAfter();
        // clone expects both values to be set, because intValue on a missing one throws
        // NullPointerException.
        tcw.setWidthValue(this.getWidthValue().intValue());
        tcw.setWidthTypeValue(this.getWidthTypeValue().intValue());
        return tcw;
    }// method clone
}// class TableWidthAfter
