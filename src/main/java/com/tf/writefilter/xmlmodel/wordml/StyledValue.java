/*
 * Base for elements written as an empty w:<name> element with an escaped w:val attribute and an
 * optional w:sti attribute; subclasses supply the name through writeElement.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public abstract class StyledValue implements XmlWritable {
    private String style = null;
    private String value = null;

    public StyledValue(String value) {
        // No style means no w:sti attribute is written.
        this(value, null);
    }

    public StyledValue(String value, String style) {
        setValue(value);
        setStyle(style);
    }

    protected void writeElement(WordDocument doc, XMLStreamWriter stm, String name) throws XMLStreamException, XmlModelException {
        stm.writeStartElement("w:" + name);
        // setValue's check requires a value, but the guard stays here because that check runs only
        // when debugging is on.
        if(getValue() != null) {
            stm.writeAttribute("w:val", XmlEscaper.escape(getValue()));
        }
        if(getStyle() != null) {
            stm.writeAttribute("w:sti", XmlEscaper.escape(getStyle()));
        }

        stm.writeEndElement();
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setValue(String value) {
        if(Debug.enabled) Debug.check(value != null, "the parameter is null", true);
        this.value = value;
    }

    public String getStyle() {
        return style;
    }

    public String getValue() {
        return value;
    }

}
