/*
 * Base type for custom document properties. Subclasses supply a name, a type name and a value
 * string. writeXml turns these into one o:-prefixed element, with the type in a dt:dt attribute
 * and the escaped value as text.
 */
package com.tf.writefilter.xmlmodel.o;

import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A base class for simple custom document properties.
 */
public abstract class CustomProperty implements XmlWritable{

	public CustomProperty() {
	}

	public abstract String getName();

	public abstract String getValueString();

	public abstract String getTypeName();

    /**
     * Write an XML representation of the property.
     */
    public void writeXml(WordDocument wdoc, XMLStreamWriter xsw) throws XmlModelException,
                                                                        XMLStreamException {
        // The element name is the encoded property name, so a name with spaces or digits still
        // forms a legal element name.
        xsw.writeStartElement("o:" + encodeName(getName()));
        xsw.writeAttribute("dt:dt", getTypeName());
        xsw.writeCharacters(XmlEscaper.escape(getValueString()));
        xsw.writeEndElement();
    }

    /**
     * Keeps ASCII letters and encodes every other character as _xHHHH_.
     */
    public static String encodeName(String name) {
        if (name == null)
            return null;

        StringBuffer res = new StringBuffer();

        for (int i=0; i<name.length(); ++i) {
            char ch = name.charAt(i);

            if (((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z'))) {
                res.append(ch);
            } else {
                StringBuffer ins = new StringBuffer(Integer.toHexString(ch).toUpperCase());

                for (int j=ins.length(); j<4; ++j)
                    ins.insert(0, '0');

                res.append("_x" + ins.toString() + "_");
            }
        }

        return res.toString();
    }

}
