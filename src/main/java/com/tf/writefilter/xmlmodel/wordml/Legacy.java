/*
 * Holds a legacy flag with a space value and an indent value. It writes a w:legacy element
 * carrying both numbers, but only while the flag is enabled.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class Legacy implements XmlWritable {

    private boolean enabled;
    private int legacySpace;
    private int legacyIndent;

    /**
     * Disabled by default, so a fresh instance writes nothing.
     */
    public Legacy() {
        this.enabled = false;
        this.legacySpace = 0;
        this.legacyIndent = 0;
    }

    /** Writes the w:legacy element only when enabled. */
    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        if (this.isEnabled()) {
            writer.writeStartElement("w:legacy");

            // The value is always "on" because the disabled case writes no element at all.
            writer.writeAttribute("w:legacy", "on");
            // Numbers are written in decimal through string concatenation; -120 becomes "-120".
            writer.writeAttribute("w:legacySpace", "" + this.legacySpace);
            writer.writeAttribute("w:legacyIndent", "" + this.legacyIndent);

            writer.writeEndElement();
        }
    }

    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Setting space or indent does not enable the element. setEnabled(true) is still needed for
     * either value to be written.
     */
    public void setLegacySpace(int s) {
        this.legacySpace = s;
    }

    public int getLegacySpace() {
        return this.legacySpace;
    }

    public void setLegacyIndent(int i) {
        this.legacyIndent = i;
    }

    public int getLegacyIndent() {
        return this.legacyIndent;
    }

}
