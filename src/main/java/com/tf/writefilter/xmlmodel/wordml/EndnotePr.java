/*
 * Builds one w:endnotePr element: the inherited NoteProperties content comes first, then each
 * endnote given to addEndnote, written in the order added, before the element is closed.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class EndnotePr extends NoteProperties implements XmlWritable {
	
		EndnoteList endnotes = new EndnoteList();
		public void addEndnote(Endnote endnote) {
			endnotes.add(endnote);
		}
		
		public void writeXml(WordDocument doc, XMLStreamWriter out) throws XmlModelException, XMLStreamException {
			out.writeStartElement("w:endnotePr");
			
			// Runs inside the open element and before the loop, so the inherited content always
			// leads.
			super.writeXml(doc, out);

			for (int i = 0; i < endnotes.size(); i++) {
				Endnote endnote = endnotes.get(i);
				
				endnote.writeXml(doc, out);
			}
			
			out.writeEndElement();
		}
	}
