/*
 * Run-font attributes preset for four scripts in the constructor and written wrapped in a
 * w:defaultFonts element. The attribute writing is inherited from RunFonts.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;

/** The "w:defaultFonts" element writer.
 */
public class DefaultFonts extends RunFonts {

    /**
     * Four of the five attributes are set here, so hasValues stays true unless all of them are
     * later set to null.
     */
    public DefaultFonts() {
        super.setAscii("Times New Roman");
        super.setFareast("Batang");
        super.setHAnsi("Times New Roman");
        super.setCs("Times New Roman");
    }

    /** Writes nothing when no font attribute is set. */
    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XMLStreamException {
        if (Debug.enabled) {
            Debug.check(this.hasValues(), "하나 이상의 속성은 설정해야하지 않을까???", true);
        }
        // The element is omitted only when every font attribute is null, because RunFonts writes
        // attributes and no element of its own.
        if (this.hasValues()) {
            writer.writeStartElement("w:defaultFonts");
            super.writeXml(doc, writer);
            writer.writeEndElement();
        }
    }
}
