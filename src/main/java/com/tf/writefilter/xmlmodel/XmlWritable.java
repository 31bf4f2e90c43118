package com.tf.writefilter.xmlmodel;

import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Implemented by model objects that write themselves through a StAX writer, with the owning
 * document at hand.
 */
public interface XmlWritable {
	/**
	 * Writes the object in its XML representation.
	 *  
	 * @param doc 
	 *        the document the object belongs to
	 * @param stream 
	 *        the stream to which the XML data is written
	 */ 
	public void writeXml (WordDocument doc, XMLStreamWriter stream) throws XmlModelException, XMLStreamException;
}
