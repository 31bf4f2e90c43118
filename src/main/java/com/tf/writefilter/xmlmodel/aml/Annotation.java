/*
 * Builds one aml:annotation element, such as a comment or a bookmark start or end, and writes it
 * as XML through a StAX writer. Content is gathered with addItem into a flat element list, unless
 * a paragraph border group is open, in which case items go into that group instead.
 * accepts(Borders) opens a new PBdrGroup and appends it to the list; hasChildren closes it again,
 * and every group must be closed before writeXml runs. writeXml emits the attributes, then an
 * aml:content wrapper around the items, and can surround the element with StartFragment and
 * EndFragment processing instructions.
 */
package com.tf.writefilter.xmlmodel.aml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.wordml.ElementList2;
import com.tf.writefilter.xmlmodel.wordml.FldChar;
import com.tf.writefilter.xmlmodel.wordml.IsoDateTime;
import com.tf.writefilter.xmlmodel.wordml.Marker;
import com.tf.writefilter.xmlmodel.wordml.Paragraph;
import com.tf.writefilter.xmlmodel.wordml.StructuredContainer;
import com.tf.writefilter.xmlmodel.wordml.TextRun;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;
import com.tf.writefilter.xmlmodel.wordml.WordElement;
import com.tf.writefilter.xmlmodel.wordml.WritableElement;
import com.tf.writefilter.xmlmodel.wx.Borders;
import com.tf.writefilter.xmlmodel.wx.PBdrGroup;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Represents an aml:annotation element.
 */
public class Annotation implements XmlWritable, StructuredContainer, WordElement {
	
    /** Annotation type: comment. */
    public static final int TYPE_COMMENT = 0;

    /** Annotation type: comment start. */
    public static final int TYPE_COMMENT_START = 1;

    /** Annotation type: comment end. */
    public static final int TYPE_COMMENT_END = 2;
	
    /** Annotation type: bookmark start. */
    public static final int TYPE_BOOKMARK_START = 3; 
	
    /** Annotation type: bookmark end. */
    public static final int TYPE_BOOKMARK_END = 4; 

	/**
	 * Top-level content in insertion order; opened PBdrGroup instances are appended here too, and
	 * their own items live inside them.
	 */
	private ElementList2 elements = new ElementList2();
	/**
	 * The border group that is open; while it is non-null, addItem routes new items into it rather
	 * than into elements.
	 */
	private PBdrGroup bdrGroup = null;
	private String annotationId = null;
	private String author = null;
	private IsoDateTime createDate = null;
	private String initials = null;
	private String name = null;
	
	/**
	 * -1 marks an unset column; writeXml writes the column attributes only when at least one
	 * column is 0 or more.
	 */
	private int type = -1;
	private int colFirst = -1;
	private int colLast = -1;
	/**
	 * Set through setVisible and setEnabled; they control the processing instructions written
	 * around the element.
	 */
	private boolean startFragment = false;
	private boolean endFragment = false;
	
	public Annotation(int type) {
		setType(type);
	}
	
	/**
	 * PBdrGroup items must not arrive here; groups enter the list only through accepts, which also
	 * makes them the open group.
	 */
	public void addItem(WritableElement item) {
		
		if (Debug.enabled) {
			Debug.check(!(item instanceof PBdrGroup), "HPBdrGroup instances cannot be inserted into the " +
												 "HParagraphVector directly, though they " +
												 "implement IParaElt. Use method beginBdrGroup " +
												 "in order to insert a new HPBdrGroup instance...", true);
		}
		
		if (isHidden()) {
			bdrGroup.addItem(item);
		} else {
			elements.add(item);
		}
	}

	public ElementList2 getItem() {
		return elements;
	}
	
	/**
	 * Writes in a fixed order: optional StartFragment, the start element and its attributes, an
	 * optional content block, the end element, then optional EndFragment.
	 */
	public void writeXml(WordDocument wdoc, XMLStreamWriter xsw) throws XmlModelException,
									XMLStreamException {
		
		if (Debug.enabled) {
			Debug.check(!isHidden(), "The last pBdrGroup is not closed...", true);
		}
		if (Debug.enabled) {
			Debug.check(getAnnotationId() != null, "id must be assigned..", true);
		}

		if (startFragment)
			xsw.writeProcessingInstruction("StartFragment");
		
		xsw.writeStartElement("aml:annotation");
		if (getAnnotationId() != null) {
			xsw.writeAttribute("aml:id", getAnnotationId());
		}
		if (getAuthor() != null) {
			xsw.writeAttribute("aml:author", XmlEscaper.escape(getAuthor()));
		}
		if (getCreateDate() != null) {
			xsw.writeAttribute("aml:createdate", getCreateDate().toIsoString());	
		}
		// Maps the type code to the w:type attribute; any code outside 0..4 ends the write with
		// XmlModelException.
		switch (getType()) {
		case TYPE_COMMENT:
			xsw.writeAttribute("w:type", "Word.Comment");
			break;
		case TYPE_COMMENT_START:
			xsw.writeAttribute("w:type", "Word.Comment.Start");
			break;
		case TYPE_COMMENT_END:
			xsw.writeAttribute("w:type", "Word.Comment.End");
			break;
		case TYPE_BOOKMARK_START:
			xsw.writeAttribute("w:type", "Word.Bookmark.Start"); 
			break;		
		case TYPE_BOOKMARK_END:
			xsw.writeAttribute("w:type", "Word.Bookmark.End");   
			break;
		default:
			Debug.check(false, "not support", true);
			throw new XmlModelException();
		}
		if (getInitials() != null) {
			xsw.writeAttribute("w:initials", XmlEscaper.escape(getInitials()));
		}

		if (getName() != null) {
			xsw.writeAttribute("w:name", XmlEscaper.escape(getName()));
		}
		
		// Both attributes are written together, so colFirst=2 with colLast=-1 gives
		// w:col-first="2" and w:col-last="-1".
		if (colFirst >= 0 || colLast >= 0) {
			xsw.writeAttribute("w:col-first", Integer.toString(colFirst));
			xsw.writeAttribute("w:col-last", Integer.toString(colLast));
		}
		
		// Scans the runs of each top-level Paragraph as a single nesting counter across
		// paragraphs: begin needs depth 0 and sets it to 1, separate and end need 1, end resets to
		// 0, and a Marker must sit inside a field.
		if (Debug.enabled) {
			// Verifies that field characters in the content are balanced.
			int dbgLocked = 0;
			for (int i=0; i<elements.size(); i++) {
				WritableElement we = elements.get(i);
				if (we instanceof Paragraph) {
					Paragraph p = (Paragraph)we;
					Enumeration e = p.getItems();
					while (e.hasMoreElements()) {
						WordElement o = (WordElement) e.nextElement();
						if (o instanceof TextRun) {
							TextRun tr = (TextRun)o;
							if (tr.getNote() instanceof FldChar) {
								FldChar fc = (FldChar)tr.getNote();
								if (fc.getFldCharType().intValue() == FldChar.FLDCHAR_BEGIN) {
									if (Debug.enabled) {
										Debug.check(dbgLocked == 0);
									}
									dbgLocked = 1;
								} else if (fc.getFldCharType().intValue() == FldChar.FLDCHAR_END) {
									if (Debug.enabled) {
										Debug.check(dbgLocked == 1);
									}
									dbgLocked = 0;
								} else if (fc.getFldCharType().intValue() == FldChar.FLDCHAR_SEPARATE) {
									if (Debug.enabled) {
										Debug.check(dbgLocked == 1);
									}
								}
							}
						} else if (o instanceof Marker) { 
							if (Debug.enabled) {
								Debug.check(dbgLocked == 1);
							}
						}
					}
				}
			}
			if (Debug.enabled) {
				Debug.check(dbgLocked == 0);
			}
		}
		
		// With no items, the aml:content element is left out entirely.
		if (elements.size() > 0) {
			xsw.writeStartElement("aml:content");
			for (int i=0; i<elements.size(); i++) {
				WritableElement we = elements.get(i);
				we.writeXml(wdoc, xsw);
			}
			xsw.writeEndElement();
		}
		xsw.writeEndElement();		// annotation
		
		if (endFragment)
			xsw.writeProcessingInstruction("EndFragment");
	}

	/**
	 * Opens a new border group holding b; returns false without changes if a group is already
	 * open.
	 */
	public boolean accepts(Borders b) {
		if (Debug.enabled) {
			Debug.check(!isHidden(), "The previous pBdrGroup is not closed...", true);
		}
		
		if (isHidden()) {
			return false;
		}
		
		PBdrGroup npBdrGroup = new PBdrGroup();
		addBdrGroup(npBdrGroup);
		bdrGroup = npBdrGroup;
		bdrGroup.setBorders(b);
		return true;
	}
	
	/**
	 * Closes the open border group so later items go back to the top-level list; returns false
	 * when no group was open.
	 */
	public boolean hasChildren() {
		if (Debug.enabled) {
			Debug.check(isHidden(), "No pBdrGroup is opened", true);
		}
		if (!isHidden()) {
			return false;
		}

		bdrGroup = null;
		return true;
	}
	
	/**
	 * True exactly while a border group is open.
	 */
	public boolean isHidden() {
		if (bdrGroup != null)
			return true;
		
		return false;
	}
	
	/**
	 * Closes any open group before appending np, so at most one group is open at a time.
	 */
	private void addBdrGroup(PBdrGroup np) {
		if (Debug.enabled) {
			Debug.check(np != null, "Null pointer...", true);
		}
		if (Debug.enabled) {
			Debug.check(!isHidden(), "The previous pBdrGroup is not closed...", true);
		}
		
		if (isHidden()) {
			hasChildren();
		}
		
		elements.add(np);
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public IsoDateTime getCreateDate() {
		return createDate;
	}
	
	public String getAnnotationId() {
		return annotationId;
	}
	
	public String getInitials() {
		return initials;
	}

	public void setAuthor(String string) {
		author = string;
	}
	
	public void setCreateDate(IsoDateTime date) {
		createDate = date;
	}
	
	public void setAnnotationId(String string) {
		annotationId = string;
	}
	
	public void setInitials(String string) {
		initials = string;
	}

	public int getType() {
		return type;
	}
	
	private void setType(int type) {
		if (Debug.enabled) {
			switch (type) {
			case TYPE_COMMENT:
			case TYPE_COMMENT_START:
			case TYPE_COMMENT_END:
			case TYPE_BOOKMARK_START:		
			case TYPE_BOOKMARK_END:		
				break;
			default:
				Debug.check(false, "not support", true);
				break;
			}
		}
		this.type = type;
	}

	public void setColFirst(int colFirst) {
		this.colFirst = colFirst;
	}

	public int getColFirst() {
		return colFirst;
	}

	public void setColLast(int colLast) {
		this.colLast = colLast;
	}

	public int getColLast() {
		return colLast;
	}

	/**
	 * Controls whether a StartFragment processing instruction precedes the element.
	 */
	public void setVisible(boolean b) {
		startFragment = b;
	}

	/**
	 * Controls whether an EndFragment processing instruction follows the element.
	 */
	public void setEnabled(boolean b) {
		endFragment = b;
	}

}
