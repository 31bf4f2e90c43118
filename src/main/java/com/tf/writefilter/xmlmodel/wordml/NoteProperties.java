package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;

/**
 * The base of the footnote and endnote properties (w:footnotePr, w:endnotePr):
 * what both write before their notes.
 */
public abstract class NoteProperties {
	public void writeXml(WordDocument doc, XMLStreamWriter out) throws XmlModelException, XMLStreamException {
	}
}
