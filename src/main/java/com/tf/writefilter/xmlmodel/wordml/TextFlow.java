/*
 * Writes the direction inherited from TextDirection as one w:textFlow element. The value comes
 * from that class's NAMES array, and the default LR_TB writes no element. clone copies the
 * direction, and equals compares only the direction of two TextFlow objects.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;

/**
 * Writes the w:textFlow element.
 */
public class TextFlow extends TextDirection implements Cloneable {
    public TextFlow() {
    }// TextFlow

    public TextFlow(int val) {
        super(val);
    }// TextFlow

    public void writeXml(WordDocument doc, javax.xml.stream.XMLStreamWriter writer)
            throws com.tf.writefilter.xmlmodel.XmlModelException,
            javax.xml.stream.XMLStreamException {
        // Each non-default case writes NAMES indexed by its own constant. For example, TB_RL (1)
        // writes w:val="tb-rl".
        switch (getValue()) {
        case LR_TB:
            // LR_TB is the default direction, so leaving the element out expresses it.
            break;
        case TB_RL:
            writer.writeStartElement("w:textFlow");
            writer.writeAttribute("w:val", NAMES[TB_RL]);
            writer.writeEndElement();
            break;
        case BT_LR:
            writer.writeStartElement("w:textFlow");
            writer.writeAttribute("w:val", NAMES[BT_LR]);
            writer.writeEndElement();
            break;
        case LR_TB_V:
            writer.writeStartElement("w:textFlow");
            writer.writeAttribute("w:val", NAMES[LR_TB_V]);
            writer.writeEndElement();
            break;
        case TB_RL_V:
            writer.writeStartElement("w:textFlow");
            writer.writeAttribute("w:val", NAMES[TB_RL_V]);
            writer.writeEndElement();
            break;
        default:
        	// A value outside 0 to 4 is flagged only in debug builds. Otherwise nothing is
        	// written.
        	if ( Debug.enabled ) Debug.check(false, "invalid", true);
            break;
        }// switch end
    }// method writeXml

    public Object clone() {
        // clone goes through the int constructor, so setValue's debug check runs again.
        return new TextFlow(this.getValue());
    }// method clone

    public boolean equals(Object after) {
        // Only another TextFlow can be equal, so any other TextDirection subclass compares false.
        // For example, new TextFlow(1) equals new TextFlow(TB_RL).
        if (after instanceof TextFlow) {
            TextFlow borderAfter = (TextFlow) after;
            if (borderAfter.getValue() == this.getValue())
                return true;
            return false;
        }// end if

        return false;
    }// method equals
}// class TextFlow
