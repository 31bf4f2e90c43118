/*
 * Holds field instruction text and writes it as one w:instrText element. The text is passed
 * through XmlEscaper.escape before it reaches the writer. Each constructor stores its text through
 * setText, so the debug null check covers construction as well as later updates.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;

/**
 * Field instruction text, written as w:instrText.
 */
public class FieldInstruction implements com.tf.writefilter.xmlmodel.XmlWritable,
        com.tf.writefilter.xmlmodel.wordml.TableElement {
    /**
     * After construction this holds the given string unchanged, or the empty string for the
     * no-argument constructor.
     */
    private String text = null;

    public FieldInstruction() {
        this("");
    }// FieldInstruction

    /**
     * @param instr instruction
     */
    public FieldInstruction(String instr) {
        // passThrough returns its argument unchanged, so the instruction is stored exactly as
        // given.
        setText(passThrough(instr));
    }// FieldInstruction

    /**
     * {@inheritDoc}.
     */
    public void writeXml(com.tf.writefilter.xmlmodel.wordml.WordDocument doc,
            javax.xml.stream.XMLStreamWriter writer)
            throws com.tf.writefilter.xmlmodel.XmlModelException,
            javax.xml.stream.XMLStreamException {

        writer.writeStartElement("w:instrText");
        // The text is escaped before writeCharacters receives it. A null text therefore goes to
        // XmlEscaper.escape as null.
        writer.writeCharacters(com.tf.writefilter.xmlmodel.XmlEscaper.escape(getText()));
        writer.writeEndElement();
    }// method writeXml

    /**
     * @param instr instruction
     */
    public void setText(String instr) {
        // The null check runs only when Debug.enabled is set. Otherwise a null is stored without
        // complaint.
        if (Debug.enabled)
            com.tf.writefilter.Debug.check(instr != null, "instrText null", true);
        this.text = instr;
    }// setText

    public String getText() {
        return text;
    }// getText

    private String passThrough(String str) {
        return str;
    }// passThrough
}// class FieldInstruction
