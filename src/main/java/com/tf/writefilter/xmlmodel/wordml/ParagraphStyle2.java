/*
 * Represents a paragraph style, built with style type 1. It writes a w:style element carrying the
 * type, default flag and id, then the inherited Style content, then its paragraph and run
 * properties. setParagraphProperties ties the paragraph properties back to this style at level 1,
 * and refreshSelf tidies both property sets.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ParagraphStyle2 extends Style {

	private ParagraphProperties paragraphProperties = null;
	private RunProperties runProperties = null;

	public ParagraphStyle2() {
		super(1);
	}

	public void writeXml(WordDocument document,
			                XMLStreamWriter xmlStreamWriter)
	throws XmlModelException, XMLStreamException {
		// With debug on, both the name and the style id must be set. With debug off, a null id
		// simply leaves out w:styleId.
		if(Debug.enabled) {
			Debug.check(getName() != null && getStyleId() != null,
				"Style's name & id must not be null...", true);
		}
		xmlStreamWriter.writeStartElement("w:style");
		xmlStreamWriter.writeAttribute("w:type", XmlEscaper.escape(getTypeName()));
		// A null default and a false default both leave out the attribute; only TRUE writes on.
		if(getDefault() != null && getDefault().booleanValue()) {
			xmlStreamWriter.writeAttribute("w:default", "on");
		}
		if(getStyleId() != null) {
			xmlStreamWriter.writeAttribute("w:styleId", XmlEscaper.escape(getStyleId()));
		}
		super.writeXml(document, xmlStreamWriter);

		if(paragraphProperties != null) {
		   paragraphProperties.writeTo(document, xmlStreamWriter, null);
		}

		if(runProperties != null) {
	   	   runProperties.writeXml(document, xmlStreamWriter);
		}

    	xmlStreamWriter.writeEndElement();
	}

	public ParagraphProperties getParagraphProperties() {
		return paragraphProperties;
	}

	public RunProperties getRunProperties() {
		return runProperties;
	}

	/**
	 * Links the properties back to this style and marks them level 1, where table styles use level
	 * 2. Passing null only clears the field.
	 */
	public void setParagraphProperties(ParagraphProperties paragProperties) {
		this.paragraphProperties = paragProperties;
		if(paragProperties != null) {
		   paragProperties.setStyleBase((Style) this);
		   paragProperties.setLevel(1);
		}
	}

	public void setRunProperties(RunProperties runProp) {
		this.runProperties = runProp;
	}

    public void refreshSelf() {
		if(paragraphProperties != null) {
   		   paragraphProperties.normalizeProperties();
		}
		if(runProperties != null) {
			runProperties.removeInheritedValues();
		}
	}

}
