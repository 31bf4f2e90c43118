package com.tf.writefilter.xmlmodel.wx;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.VisibilitySetter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.wordml.ElementList2;
import com.tf.writefilter.xmlmodel.wordml.FldChar;
import com.tf.writefilter.xmlmodel.wordml.Marker;
import com.tf.writefilter.xmlmodel.wordml.Paragraph;
import com.tf.writefilter.xmlmodel.wordml.SectionProperties;
import com.tf.writefilter.xmlmodel.wordml.StructuredContainer;
import com.tf.writefilter.xmlmodel.wordml.TextRun;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;
import com.tf.writefilter.xmlmodel.wordml.WordElement;
import com.tf.writefilter.xmlmodel.wordml.WritableElement;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <p>
 * Represents the wx:sect element: body content followed by
 * the section properties.
 * </p>
 */
public class Section implements XmlWritable, StructuredContainer, VisibilitySetter, WritableElement {
	////////////////////////////////////////////
	//MEMBER VARIABLE
	/** body content */
	private ElementList2 children = new ElementList2();

	/** section properties (w:sectPr) */
	private SectionProperties sectionProps = new SectionProperties();

	/**
	 * Non-null from accepts until hasChildren. While set, addItem puts items into this group
	 * instead of the section.
	 */
	private PBdrGroup openBdrGroup = null;

	/**
	 * this section should start a new print block?
	 * <p>(StartFragment processing instruction is generated,
	 *     if true.) 
	 */
	private boolean startFragment = false;
	////////////////////////////////////////////
	//CONTRUCTOR
	/**
	 * constructs a {@link Section}.
	 */
	public Section() {
	}
	////////////////////////////////////////////
	//PUBLIC MEMBER METHOD

	/** 
	 * Gets the child element count.
	 * @return the count of children
	 */
	public int childCount() {
		return children.size();
	}

	/** 
	 * Adds a child element.
	 * @param item {@link WritableElement} to add */
	public void addItem(WritableElement item) {
		if (Debug.enabled) {
			Debug.check(!(item instanceof PBdrGroup), "HPBdrGroup instances cannot be inserted into the HParagraphVector "
				+ "directly, though they implement IParaElt. Use method beginBdrGroup in order to "
				+ "insert a new HPBdrGroup instance...", true);
		}

		//delegate control to bdrGroup
		if (isHidden()) {
			// The item goes into the group, which is already in children, so it is not added to
			// the section too.
			openBdrGroup.addItem(item);
			return;
		}
		children.add(item);
	}
	/**
	 * sets the section properties.
	 * @param props {@link SectionProperties}
	 */
	public void setSectionProps(SectionProperties props) {
		this.sectionProps = props;
	}

	/**
	 * gets the section properties.
	 * @return {@link SectionProperties}
	 */
	public SectionProperties getSectionProps() {
		return this.sectionProps;
	}

	/** 
	 * @see XmlWritable#writeXml(WordDocument, XMLStreamWriter)
	 */
	public void writeXml(WordDocument document, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
		if (Debug.enabled) {
			// Writes nothing. Sections are written by write with the section index and total.
			Debug.check(false, "사용하지 않음", true);
		}
	}

	/** 
	 * Writes this section. The section properties are written after the
	 * children for the last section, otherwise they go to the last child.
	 */
	public void write(WordDocument document, XMLStreamWriter writer, int section, int total) throws XMLStreamException, XmlModelException {
		/** start-fragment */
		if (startFragment) {
			writer.writeProcessingInstruction("StartFragment");
		}

		//start element
		writer.writeStartElement("wx:sect");

		//attribute
		//none
		//sequence

		//contents
		if (Debug.enabled) {
			Debug.check(sectionProps != null, true);
		}
		if (Debug.enabled) {
			Debug.check(children.size() > 0, true);
		}
		if (Debug.enabled) {
			// The open group must be closed by hasChildren before writing. This is checked only in
			// debug mode.
			Debug.check(!isHidden(), "The last pBdrGroup is not closed...", true);
		}

		//is valid? fields must be opened and closed in order
		if (Debug.enabled) {
			int fld = 0; // 1 while inside a field
			// Only top-level paragraphs are scanned. Paragraphs inside a pBdrGroup are checked
			// when the group writes itself.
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

		// section is zero-based: with total 3, only section 2 writes its properties after the
		// children.
		boolean proc_sect_prop = (section + 1 == total);
		for (int i = 0; i < children.size(); i++) {
			WritableElement item = children.get(i);
			// In other sections the last child carries the properties. With no children, they are
			// not written at all.
			if (!proc_sect_prop && i + 1 == children.size()) {
				// the last child must process the section properties
				item.write(document, writer, getSectionProps());
			} else {
				item.writeXml(document, writer);
			}
		}
		if (proc_sect_prop) {
			if (Debug.enabled) {
				Debug.check(sectionProps != null);
			}
			// Guards against a null set through setSectionProps when debug checks are off.
			if (sectionProps != null) {
				sectionProps.writeXml(document, writer);
			}
		}
		//end element
		writer.writeEndElement();
	}

	/**
	 * accepts a {@link Borders}
	 * <p>starts a new pBdrGroup and adopt Borders to the pBdrGroup</p>
	 * @param border {@link Borders}
	 * @return true, if success. else false.
	 */
	public boolean accepts(Borders border) {
		if (Debug.enabled) {
			Debug.check(!isHidden(), "The previous pBdrGroup is not closed...", true);
		}

		// a pBdrGroup is already open
		if (isHidden()) {
			// The given Borders is not attached when a group is already open.
			return false;
		}
		// create a new pBdrGroup, attach it to the content and make it the
		// current working context in order to be able to insert paragraphs and so on.
		PBdrGroup newGroup = new PBdrGroup();
		// Attach before setting openBdrGroup. attachGroup closes any open group, which would
		// otherwise drop the new one as the open group.
		attachGroup(newGroup);
		openBdrGroup = newGroup;

		//adopt Borders
		openBdrGroup.setBorders(border);
		return true;
	}

	/**
	 * close the opened pBdrGroup.
	 * @return true, if success. else false.
	 */
	public boolean hasChildren() {
		if (Debug.enabled) {
			Debug.check(isHidden(), "No pBdrGroup is opened", true);
		}

		// nothing to close
		if (!isHidden()) {
			return false;
		}
		// Closing only drops the reference. The group stays in children, and later items go to the
		// section.
		openBdrGroup = null;
		return true;
	}

	/**
	 * checks the opened pBdrGroup exist.
	 * @return true if a pBdrGroup is open.
	 */
	public boolean isHidden() {
		if (openBdrGroup != null) {
			return true;
		}
		return false;
	}

	/** attaches a pBdrGroup as a child. */
	private void attachGroup(PBdrGroup group) {
		if (Debug.enabled) {
			Debug.check((group != null), "Null pointer...", true);
		}
		if (Debug.enabled) {
			Debug.check((!isHidden()), "The previous pBdrGroup is not closed...", true);
		}
		// close a still open group before attaching the new one
		if (isHidden()) {
			// Unreachable from accepts, which returns early while a group is open. It guards other
			// callers.
			hasChildren();
		}

		children.add(group);
	}

	/**
	 * gets first child.
	 * @return {@link WritableElement}
	 */
	public WritableElement firstChild() {
		// An empty section yields null rather than throwing.
		if (children.size() == 0) {
			return null;
		}
		return children.get(0);
	}

	/**
	 * gets last child.
	 * @return {@link WritableElement}
	 */
	public WritableElement lastChild() {
		if (children.size() == 0) {
			return null;
		}
		return children.get(children.size() - 1);
	}

	/**
	 * gets child at index.
	 * @param index child index
	 * @return {@link WritableElement}
	 */
	public WritableElement childAt(int index) {
		return children.get(index);
	}

	public void setVisible(boolean vis) {
		this.startFragment = vis;
	}

	/**
	 * Writes nothing. Sections need their index and total, so they use the four-argument write.
	 */
	public void write(WordDocument document, XMLStreamWriter writer, SectionProperties sectProps) throws XMLStreamException, XmlModelException {
		//sections are written by write(WordDocument, XMLStreamWriter, int, int)
	}

	/**
	 * insert a child item to this at the specified child vector position, p.
	 * @param item {@link WritableElement} add to this
	 * @param index the specified position of child vector
	 */
	public void insertChild(WritableElement item, int index) {
		// This bypasses the open-group routing and the nested-group check in addItem.
		children.insert(item, index);
	}

	/**
	 * gets the child list.
	 */
	public ElementList2 getItem() {
		// This is the list the section writes from, so edits through it change the output.
		return this.children;
	}

}
