package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A fill of a shape or a background, written as v:fill.
 */
public interface Fill2 {
	public void writeElement(WordDocument document, XMLStreamWriter writer)
		throws XmlModelException, XMLStreamException;
}
