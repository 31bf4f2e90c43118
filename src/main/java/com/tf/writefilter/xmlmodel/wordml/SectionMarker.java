/*
 * Marks a section boundary among row items. It is an Annotation built with argument 2, write()
 * delegates to Annotation's writeXml and ignores the active vector, and isHidden3 always returns
 * true.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.aml.Annotation;

public class SectionMarker 
extends Annotation 
implements RowItem {

	public SectionMarker() {
		super(2);
	}
	
	public void write(
		WordDocument doc, XMLStreamWriter writer, IntegerVector active)
	throws XMLStreamException, XmlModelException {
		super.writeXml(doc, writer);
	}
	public boolean isHidden3() {
		return true;
	}	

}
