/*
 * Creates an XMLStreamWriter for an output stream: a SaxStreamWriter whose SAX events go to an
 * XmlWriterHandler built on that stream.
 */
package com.tf.writefilter.xmlmodel;

import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XmlStreamWriterFactory {
	public static final XMLStreamWriter createWriter(OutputStream out) throws XMLStreamException{
		return new SaxStreamWriter(new XmlWriterHandler(out));
	}
}
