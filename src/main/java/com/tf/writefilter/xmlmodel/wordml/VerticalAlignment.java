/*
 * Holds one vertical alignment code and writes it as a w:vAlign element. NONE, which is also the
 * default and the initial value, writes nothing. CENTER, BOTH and BOTTOM map to the strings
 * center, both and bottom. setValue checks the range only in debug builds, and clone copies the
 * value through setValue.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;

/**
 * TableCell VerticalAlignment.
 */
public class VerticalAlignment implements com.tf.writefilter.xmlmodel.XmlWritable, Cloneable {
    public static final int NONE = 0;

    public static final int CENTER = 1;

    public static final int BOTH = 2;

    public static final int BOTTOM = 3;

    /**
     * DEFAULT equals NONE, the same value the field starts with.
     */
    public static final int DEFAULT = NONE;
    private int value = NONE;

    public VerticalAlignment() {
    }// VerticalAlignment

    public void writeXml(com.tf.writefilter.xmlmodel.wordml.WordDocument doc,
            javax.xml.stream.XMLStreamWriter writer)
            throws com.tf.writefilter.xmlmodel.XmlModelException,
            javax.xml.stream.XMLStreamException {
        // The written string is chosen per case. For example, BOTTOM (3) writes w:val="bottom".
        switch (getValue()) {
        case NONE:
            // NONE writes no element, so an unaligned cell leaves no trace in the output.
            break;
        case CENTER:
            writer.writeStartElement("w:vAlign");
            writer.writeAttribute("w:val", "center");
            writer.writeEndElement();
            break;
        case BOTH:
            writer.writeStartElement("w:vAlign");
            writer.writeAttribute("w:val", "both");
            writer.writeEndElement();
            break;
        case BOTTOM:
            writer.writeStartElement("w:vAlign");
            writer.writeAttribute("w:val", "bottom");
            writer.writeEndElement();
            break;
        default:
        	// Out-of-range values are only flagged in debug builds. Otherwise they are skipped and
        	// nothing is written.
        	if ( Debug.enabled ) Debug.check(false, "invalid", true);
            break;
        }// switch end
    }// method writeXml

    /**
     * @see {@link #NONE}, {@link #CENTER}, {@link #BOTH}, {@link #BOTTOM}.
     */
    public void setValue(int val) {
        // With Debug disabled, any int is stored, and writeXml later ignores it through its
        // default case.
        if (Debug.enabled)
            com.tf.writefilter.Debug.check(
                    val == NONE || val == CENTER || val == BOTH || val == BOTTOM, "invalid val("
                            + val + ")", true);
        this.value = val;
    }// setValue

    /**
     * @see {@link #NONE}, {@link #CENTER}, {@link #BOTH}, {@link #BOTTOM}.
     */
    public int getValue() {
        return this.value;
    }// end getValue

    public Object clone() {
        VerticalAlignment va = new VerticalAlignment();
        // clone goes through setValue rather than the field, so the debug range check runs again.
        va.setValue(this.getValue());
        return va;
    }// method clone
}// class VerticalAlignment
