package com.tf.writefilter.xmlmodel.wx;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.ElementList2;
import com.tf.writefilter.xmlmodel.wordml.FldChar;
import com.tf.writefilter.xmlmodel.wordml.ItemContainer;
import com.tf.writefilter.xmlmodel.wordml.Marker;
import com.tf.writefilter.xmlmodel.wordml.Paragraph;
import com.tf.writefilter.xmlmodel.wordml.SectionProperties;
import com.tf.writefilter.xmlmodel.wordml.TextRun;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;
import com.tf.writefilter.xmlmodel.wordml.WordElement;
import com.tf.writefilter.xmlmodel.wordml.WritableElement;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <p>
 * Represents the wx:pBdrGroup element, a group of items sharing
 * one set of borders.
 * </p>
 */
public class PBdrGroup implements ItemContainer, WritableElement {
	////////////////////////////////////////////
	//MEMBER VARIABLE
	/** child elements */
	private ElementList2 children = new ElementList2();

	/** optional wx:borders element */
	private Borders borders = null;

	/**
	 * this paragraph group should start a new print block?
	 * <p>(StartFragment processing instruction is generated,
	 *     if true.) 
	 */
	private boolean startFragment = false;

	////////////////////////////////////////////
	//CONTRUCTOR
	/**
	 * constructs a {@link PBdrGroup}.
	 */
	public PBdrGroup() {
	}

	////////////////////////////////////////////
	//PUBLIC MEMBER METHOD
	/** 
	 * adds a item.
	 * @param item {@link WritableElement} to add */
	public void addItem(WritableElement item) {
		// Groups must not nest. This is checked only when Debug is enabled; otherwise the group is
		// added anyway.
		if (Debug.enabled) {
			Debug.check((!(item instanceof PBdrGroup)), true);
		}
		children.add(item);
	}

	/**
	 * @see WritableElement#writeXml(WordDocument, XMLStreamWriter)
	 */
	public void writeXml(WordDocument document, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
		// Without section properties every child is written through writeXml.
		write(document, writer, null);
	}

	/**
	 * Writes the group; the section properties, when given, go to its last child.
	 * @see WritableElement#write(WordDocument, XMLStreamWriter, SectionProperties)
	 */
	public void write(WordDocument document, XMLStreamWriter writer, SectionProperties sectProps) throws XMLStreamException, XmlModelException {

		//ensure sub elements and attributes
		if (Debug.enabled) {
			// Borders and at least one child are expected. The checks run only in debug mode, and
			// writing goes ahead either way.
			Debug.check(this.borders != null, true);
		}
		if (Debug.enabled) {
			Debug.check((children.size() > 0), true);
		}

		/** start-fragment */
		if (startFragment) {
			// The instruction goes before the start tag so it precedes the whole group.
			writer.writeProcessingInstruction("StartFragment");
		}

		//start element
		writer.writeStartElement("wx:pBdrGroup");

		//attribute
		//none

		//sequence
		//borders
		if (this.borders != null) {
			// Borders must come before the contents in the element sequence.
			this.borders.writeXml(document, writer);
		}
		//contents
		if (Debug.enabled) {
			//is valid? fields must be opened and closed in order
			int fld = 0; // 1 while inside a field
			// fld carries across paragraphs, so a field may span paragraphs but must begin and end
			// inside this group. Separators and markers are allowed only inside a field.
			for (int k = 0; k < children.size(); k++) {
				WritableElement element = children.get(k);
				if (element instanceof Paragraph) {
					if (Debug.enabled) {
						Paragraph p = (Paragraph) element;
						Enumeration items = p.getItems();
						while (items.hasMoreElements()) {
							WordElement item = (WordElement) items.nextElement();
							if (item instanceof TextRun) {
								TextRun r = (TextRun) item;
								if (r.getNote() instanceof FldChar) {
									FldChar fldChar = (FldChar) r.getNote();
									if (fldChar.getFldCharType().intValue() == FldChar.FLDCHAR_BEGIN) {
										Debug.check(fld == 0);
										fld = 1;
									} else if (fldChar.getFldCharType().intValue() == FldChar.FLDCHAR_END) {
										Debug.check(fld == 1);
										fld = 0;
									} else if (fldChar.getFldCharType().intValue() == FldChar.FLDCHAR_SEPARATE) {
										Debug.check(fld == 1);
									}
								}
							} else if (item instanceof Marker) {
								Debug.check(fld == 1);
							}
						}
					}
				}
			}
			Debug.check(fld == 0);
		}

		//write contents
		for (int i = 0; i < children.size(); i++) {
			// Only the last child gets the properties: with three children that is i == 2.
			if (sectProps != null && i + 1 == children.size()) {
				children.get(i).write(document, writer, sectProps);
			} else {
				children.get(i).writeXml(document, writer);
			}
		}

		//end element
		writer.writeEndElement();

	}

	public final void setBorders(Borders borders) {
		this.borders = borders;
	}

	public final Borders getBorders() {
		return this.borders;
	}

	public void setVisible(boolean vis) {
		// A true value makes write emit the StartFragment instruction.
		this.startFragment = vis;
	}

	/**
	 * @see ItemContainer#getItem()
	 */
	public ElementList2 getItem() {
		// This is the list the group writes from, so changes made through it change the output.
		return this.children;
	}

}
