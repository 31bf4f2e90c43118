/*
 * Abstract holder for five optional font strings: ascii, high-ANSI, east-Asian, complex-script and
 * a hint. writeXml writes only attributes, so a subclass must open its own element first and close
 * it afterwards. hasValues lets callers skip the element when nothing is set.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlWritable;

/** Writes the font attributes of a run fonts element.
 */
public abstract class RunFonts implements XmlWritable {

    /** attributes */
    public static final String DEFAULT_KEY = "default";
    public static final String FAREAST_KEY = "fareast";
    public static final String CS_KEY = "cs";

    private String ascii;
    private String hAnsi;
    private String fareast;
    private String cs;
    private String hint;

    /**
     * Attribute names written by writeXml. The high-ANSI name is spelled with a hyphen.
     */
    public static final String ASCII_ATTR = "w:ascii";
    public static final String H_ANSI_ATTR = "w:h-ansi";
    public static final String FAREAST_ATTR = "w:fareast";
    public static final String CS_ATTR = "w:cs";
    public static final String HINT_ATTR = "w:hint";


    /**
     * It must run right after a start element, since StAX accepts attributes only there.
     * Attributes are written in the order ascii, fareast, h-ansi, cs, hint, and null ones are
     * skipped.
     */
    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XMLStreamException {
        if (this.getAscii() != null) {
            // The four font names pass through XmlEscaper.escape before writing.
            writer.writeAttribute(ASCII_ATTR, XmlEscaper.escape(this.getAscii()));
        }
        if (this.getFareast() != null) {
            writer.writeAttribute(FAREAST_ATTR, XmlEscaper.escape(this.getFareast()));
        }
        if (this.getHAnsi() != null) {
            writer.writeAttribute(H_ANSI_ATTR, XmlEscaper.escape(this.getHAnsi()));
        }
        if (this.getCs() != null) {
            writer.writeAttribute(CS_ATTR, XmlEscaper.escape(this.getCs()));
        }
        if (this.getHint() != null) {
            // The hint is written as stored, without XmlEscaper.
            writer.writeAttribute(HINT_ATTR, this.getHint());
        }
    }

    public void setAscii(String v) {
        this.ascii = v;
    }

    public void setFareast(String v) {
        this.fareast = v;
    }

    public void setHAnsi(String v) {
        this.hAnsi = v;
    }

    public void setHint(String v) {
        this.hint = v;
    }

    public void setCs(String v) {
        this.cs = v;
    }

    public String getAscii() {
        return this.ascii;
    }

    public String getFareast() {
        return this.fareast;
    }

    public String getHAnsi() {
        return this.hAnsi;
    }

    public String getHint() {
        return this.hint;
    }

    public String getCs() {
        return this.cs;
    }

    /**
     * It returns false only when all five fields are null. An empty string counts as set.
     */
    public boolean hasValues() {
        if (this.ascii == null && this.hAnsi == null && this.fareast == null
            && this.cs == null && this.hint == null) {
            //ALL ABOVE ATTRIBUTES ARE NULL.
            return false;
        }
        return true;
    }
}
