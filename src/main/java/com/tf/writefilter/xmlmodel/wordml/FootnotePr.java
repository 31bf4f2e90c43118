/*
 * Builds one w:footnotePr element: the inherited NoteProperties content, then each footnote given
 * to addFootnote, in the order added.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class FootnotePr extends NoteProperties implements XmlWritable {
	
	ItemList footnotes = new ItemList();
	public void addFootnote(Footnote footnote) {
		footnotes.add(footnote);
	}
	
	public void writeXml(WordDocument doc, XMLStreamWriter out) throws XmlModelException, XMLStreamException {
		out.writeStartElement("w:footnotePr");
		
		super.writeXml(doc, out);

		for (int i = 0; i < footnotes.size(); i++) {
			// Each item writes itself into the open element, so the closing tag below must follow
			// the loop.
			footnotes.get(i).writeXml(doc, out);
		}
		
		out.writeEndElement();
	}
}
