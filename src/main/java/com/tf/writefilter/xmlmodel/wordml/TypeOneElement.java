package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.aml.Annotation;

/**
 * Annotation of type 1 that can be placed as a cell item;
 * it is written as a plain annotation.
 */
public class TypeOneElement extends Annotation implements CellItem {

    /**
     * The constructor passes type 1 to Annotation, and write ignores rowSpans, so placement in a
     * table does not change the output.
     */
    public TypeOneElement() {
        super(1);
    }

    public void write(WordDocument doc, XMLStreamWriter writer, IntegerVector rowSpans)
            throws XMLStreamException, XmlModelException {
        super.writeXml(doc, writer);
    }

    /**
     * Always true for this type.
     */
    public boolean isHidden2() {
        return true;
    }

}
