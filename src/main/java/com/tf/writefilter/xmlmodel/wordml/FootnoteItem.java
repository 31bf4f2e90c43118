/*
 * Models one list level, written as w:lvl with the level index always present and each other child
 * only when set. Fields start as null, the setters box values into Integer, and writeXml writes
 * the children in a fixed order: start, format, text pattern, picture bullet, legacy,
 * justification, then paragraph and run properties. isBullet and getText read those fields back.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * A level of a list definition, written as w:lvl: its start value, number
 * format (the w:nfc code), level text pattern ("%1."), picture bullet,
 * legacy settings, justification and paragraph and run properties.
 */
public class FootnoteItem implements XmlWritable {
    /**
     * The w:nfc code that isBullet tests for.
     */
    public static final int NFC_BULLET = 23;

    private int ilvl;
    /**
     * Every optional field stays null until its setter runs, and a null field leaves its child
     * element out of the output.
     */
    private Integer start = null;
    private Integer numberFormat = null;
    private String formatPattern = null;
    private Integer picBulletId = null;
    private Legacy legacy = null;
    private Integer jc = null;
    private ParagraphProperties paragraphProperties = null;
    private RunProperties runProperties = null;

    public FootnoteItem(int ilvl) {
        this.ilvl = ilvl;
    }

    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        writer.writeStartElement("w:lvl");
        // The level index is the only part that is always written.
        writer.writeAttribute("w:ilvl", "" + ilvl);
        writeValue(writer, "w:start", start);
        writeValue(writer, "w:nfc", numberFormat);
        if (formatPattern != null) {
            writer.writeStartElement("w:lvlText");
            // The pattern goes through XmlEscaper.escape before it is handed to writeAttribute.
            writer.writeAttribute("w:val", com.tf.writefilter.xmlmodel.XmlEscaper.escape(formatPattern));
            writer.writeEndElement();
        }
        writeValue(writer, "w:lvlPicBulletId", picBulletId);
        if (legacy != null)
            legacy.writeXml(doc, writer);
        if (jc != null) {
            writer.writeStartElement("w:lvlJc");
            // jc is used as an index into StyleConstants.JC_NAMES. It is range-checked only in
            // setJustification, and only when Debug.enabled.
            writer.writeAttribute("w:val", StyleConstants.JC_NAMES[jc.intValue()]);
            writer.writeEndElement();
        }
        if (paragraphProperties != null)
            paragraphProperties.writeXml(doc, writer);
        if (runProperties != null)
            runProperties.writeXml(doc, writer);
        writer.writeEndElement();
    }

    /**
     * Writes nothing for null; otherwise writes an empty element whose value is w:val. For
     * example, start 1 gives w:start with w:val="1".
     */
    private static void writeValue(XMLStreamWriter writer, String name, Integer value) throws XMLStreamException {
        if (value != null) {
            writer.writeStartElement(name);
            writer.writeAttribute("w:val", value.toString());
            writer.writeEndElement();
        }
    }

    public Integer getStartValue() {
        return start;
    }

    /**
     * Alias that returns the same boxed start value, or null when unset.
     */
    public Integer getStartAt() {
        return getStartValue();
    }

    public void setStartValue(int start) {
        this.start = new Integer(start);
    }

    /** @return the w:nfc code: 0 decimal, 1/2 roman, 3/4 letters, 5 ordinal, 23 bullet... */
    public Integer getNumberFormat() {
        return numberFormat;
    }

    public void setNumberFormat(int nfc) {
        this.numberFormat = new Integer(nfc);
    }

    public boolean isBullet() {
        // False both when no format is set and when it is set to anything other than 23.
        return numberFormat != null && numberFormat.intValue() == NFC_BULLET;
    }

    /** @return the w:lvlText pattern, "%1." */
    public String getFormatPattern() {
        return formatPattern;
    }

    public void setFormatPattern(String pattern) {
        this.formatPattern = pattern;
    }

    public void setPictureBulletId(int id) {
        this.picBulletId = new Integer(id);
    }

    public void setLegacy(Legacy legacy) {
        this.legacy = legacy;
    }

    public void setJustification(int jc) {
        if (Debug.enabled) Debug.check(jc >= 0 && jc < StyleConstants.JC_NAMES.length, "invalid lvlJc(" + jc + ")", true);
        this.jc = new Integer(jc);
    }

    public void setParagraphProperties(ParagraphProperties properties) {
        this.paragraphProperties = properties;
    }

    public void setRunProperties(RunProperties properties) {
        this.runProperties = properties;
    }

    /** @return the font of the level's text, written as the paragraph's wx:font */
    public String getText() {
        // Reads the ASCII font from the run properties, and returns null when no run properties
        // are set.
        return runProperties == null ? null : runProperties.getAsciiFont();
    }
}
