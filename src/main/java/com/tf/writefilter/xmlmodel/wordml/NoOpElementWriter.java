/*
 * An XmlWritable whose writeXml emits nothing, for use where a writer is required but no output is
 * wanted.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class NoOpElementWriter implements XmlWritable {

	public void writeXml(WordDocument document, XMLStreamWriter writer)
			throws XmlModelException, XMLStreamException {
		// Writes nothing.
	}
}
