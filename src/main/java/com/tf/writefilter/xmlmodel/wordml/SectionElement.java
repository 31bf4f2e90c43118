/*
 * An Annotation constructed with the argument 4 that can be written as a word element; its write
 * ignores the section defaults.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;

/**
 * A section annotation
 * 
 */

public class SectionElement extends com.tf.writefilter.xmlmodel.aml.Annotation implements WritableElement {
    public SectionElement() {
        super(4);
    }
    
    public void write(WordDocument doc, XMLStreamWriter writer, SectionProperties defaultProps) 
        throws XMLStreamException, XmlModelException {
        // Writes only the inherited annotation XML.
        super.writeXml(doc, writer);
    }
}
