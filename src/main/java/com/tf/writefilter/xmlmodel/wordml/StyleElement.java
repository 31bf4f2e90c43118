/*
 * An Annotation constructed with the argument 2 that can be written as a word element; its write
 * ignores the section defaults.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.aml.Annotation;

/**
 * A style information element
 * 
 */
public class StyleElement extends Annotation implements WritableElement {
    public StyleElement() {
        super(2);
    }
    
    public void write(WordDocument doc, XMLStreamWriter writer, SectionProperties defaultProps) 
        throws XMLStreamException, XmlModelException {
        // Writes only the inherited annotation XML.
        super.writeXml(doc, writer);
    }
}
