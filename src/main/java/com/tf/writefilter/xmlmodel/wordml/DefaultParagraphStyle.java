package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.aml.Annotation;

/**
 * Row item with no XML of its own: all output comes from the Annotation base.
 */
public class DefaultParagraphStyle extends Annotation implements RowItem {
	/**
	* Constructor
	*/
	public DefaultParagraphStyle() {
		super(1);
	}
	/**
	* Writes this object to the specified XMLStreamWriter.
	* 
	* @param doc The WordDocument.
	* @param out The XMLStreamWriter.
	* @param attributes Not used here.
	* @throws XMLStreamException If an error occurs during writing.
	* @throws XmlModelException 
	*/
	public void write(WordDocument doc, XMLStreamWriter out, IntegerVector attributes) throws XMLStreamException, XmlModelException {
		// The attributes vector is ignored, so callers may pass any value, including null.
		super.writeXml(doc, out);
	}
	/**
	* Indicates whether this object need to be hidden in row.
	* 
	* @return always true
	*/
	public boolean isHidden3() {
		// Returns true unconditionally, so every instance reports itself hidden in a row.
		return true;
	}
}
