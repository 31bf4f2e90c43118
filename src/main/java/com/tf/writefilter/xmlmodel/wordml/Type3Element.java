/*
 * Annotation constructed with the value 3 that can be used as a document element; its
 * section-aware write delegates to the annotation's own writeXml and ignores the section
 * properties.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.aml.Annotation;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Type3Element extends Annotation implements WritableElement {

    public Type3Element() {
        super(3);
    }

    public void write(WordDocument doc, XMLStreamWriter stm, SectionProperties sectionProperties) throws XMLStreamException, XmlModelException {
        super.writeXml(doc, stm);
    }

}
