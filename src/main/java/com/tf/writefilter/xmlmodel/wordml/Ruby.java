/*
 * Composes a ruby annotation from three parts, properties, ruby text and base text, each created
 * empty by the constructor. Runs added through addBaseRun and addTextRun go into whichever part
 * object is current. writeXml wraps the three parts in w:ruby, writing the ruby text before the
 * base.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;

/**
 * The w:ruby element: properties, ruby text and ruby base.
 */
public class Ruby implements WordElement {

    private RubyProperties rubyProperties;
    private RubyBase rubyBase;
    private RubyText rubyText;

    public Ruby() {
        this.rubyProperties = new RubyProperties();
        this.rubyBase = new RubyBase();
        this.rubyText = new RubyText();
    }

    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        // Children are written as properties, then ruby text, then base. This differs from the
        // order in which the fields are declared.
        writer.writeStartElement("w:ruby");

        this.rubyProperties.writeXml(doc, writer);
        this.rubyText.writeXml(doc, writer);
        this.rubyBase.writeXml(doc, writer);

        writer.writeEndElement();
    }

    public void setVisible(boolean v) {
        // No effect on ruby elements.
    }

    public void setEnabled(boolean e) {
        // No effect on ruby elements.
    }

    /**
     * Runs go to the current base object. After setRubyBase, new runs go to the replacement, and
     * runs added earlier stay with the old object.
     */
    public void addBaseRun(TextRun r) {
        this.rubyBase.addRun(r);
    }
    
    public void addTextRun(TextRun r) {
        this.rubyText.addRun(r);
    }

    public RubyText getRubyText() {
        return this.rubyText;
    }

    public RubyBase getRubyBase() {
        return this.rubyBase;
    }

    public RubyProperties getRubyProperties() {
        return this.rubyProperties;
    }

    /**
     * Replacing a part with null makes writeXml throw a NullPointerException when it reaches that
     * part.
     */
    public void setRubyText(RubyText rt) {
        this.rubyText = rt;
    }

    public void setRubyBase(RubyBase rb) {
        this.rubyBase = rb;
    }

    public void setRubyProperties(RubyProperties rp) {
        this.rubyProperties = rp;
    }
}
