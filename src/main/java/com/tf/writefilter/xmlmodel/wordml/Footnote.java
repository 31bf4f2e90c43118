package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wx.Borders;
import com.tf.writefilter.xmlmodel.wx.PBdrGroup;

/**
 * footnote.xml의 각 footnote에 대한 정보를 가지는 Class이다
 */
public class Footnote implements ValuedProperty {

	protected ElementList2 elements = new ElementList2();

	protected Integer type = null;
	
	private Boolean suppressRef = null;
	
	// the last bdrGroup. If the last bdrGroup is closed, null.
	private PBdrGroup openBdrGroup = null;

	/**
	 * 생성자
	 */
	public Footnote() {
	}

	/**
	 * Output writer를 지나가 writeXml으로 xml을 쓰는 메소드
	 * @param document  WordDocument
	 * @param writer XMLStreamWriter
	 * @throws XMLStreamException  xml stream 예외
	 * @throws XmlModelException 문제발생시 XmlModelException
	 */
	public void writeXml(WordDocument document, XMLStreamWriter writer) throws XmlModelException,
			XMLStreamException {
		// An open border group is only reported in debug mode; writing continues either way.
		if (Debug.enabled) Debug.check(!this.isHidden(), "The last pBdrGroup is not closed...", true);

		writer.writeStartElement("w:footnote");

		// A null type writes no w:type; FOOTNOTE_TYPE_OTHER and any unknown value also write none.
		if (getLevel() != null) {
			switch (getLevel().intValue()) {
			case FootnoteTypeConstants.FOOTNOTE_TYPE_NORMAL:
				writer.writeAttribute("w:type", "normal");
				break;
			case FootnoteTypeConstants.FOOTNOTE_TYPE_SEPARATOR:
				writer.writeAttribute("w:type", "separator");
				break;
			case FootnoteTypeConstants.FOOTNOTE_TYPE_CONTINUATION_SEPARATOR:
				writer.writeAttribute("w:type", "continuation-separator");
				break;
			case FootnoteTypeConstants.FOOTNOTE_TYPE_NOTICE:
				writer.writeAttribute("w:type", "continuation-notice");
				break;
			default:
				Debug.check(false, true);
			}
		}
		
		// suppressRef is written only when true; false and null both omit it.
		if (isEnabled() != null && isEnabled().booleanValue())
			writer.writeAttribute("w:suppressRef", "on");
		
		if (Debug.enabled) {
		  // 필드 시작(0) 문자와 끝(2) 문자가 짝을 이루는지 검사한다.
			int fieldChar = 0;
			// Only top-level Paragraph elements are scanned, so content held inside a PBdrGroup is
			// not checked.
			for (int i = 0; i < elements.size(); i++) {
				WritableElement elementItem = (WritableElement)elements.get(i);
				if (elementItem instanceof Paragraph) {
					Paragraph paragraph = (Paragraph) elementItem;
					for (
							Enumeration enu = paragraph.getItems(); 
							enu.hasMoreElements();
					) {
						WordElement element = (WordElement) enu.nextElement();
						if (element instanceof TextRun) {
							TextRun textRun = (TextRun) element;
							if (textRun.getNote() instanceof FldChar) {
								FldChar fldChar = (FldChar) textRun.getNote();
								if (fldChar.getFldCharType().intValue() == FldChar.FLDCHAR_BEGIN) {
									if (Debug.enabled) Debug.check(fieldChar == 0);
									fieldChar = 1;
								} else if (fldChar.getFldCharType().intValue() == FldChar.FLDCHAR_END) {
									if (Debug.enabled) Debug.check(fieldChar == 1);
									fieldChar = 0;									
								} else if (fldChar.getFldCharType().intValue() == FldChar.FLDCHAR_SEPARATE) {
									if (Debug.enabled) Debug.check(fieldChar == 1);
								}								
							}

						} else if (element instanceof Marker) {
							if (Debug.enabled) Debug.check(fieldChar == 1);
						}
					}
				}
			}
			// Every field that began must have ended by the last paragraph.
			Debug.check(fieldChar == 0);
		}
				
		// An empty footnote still writes an empty w:footnote element.
		if (elements.size() > 0) {

			for (int i = 0; i < elements.size(); i++) {
				WritableElement elementItem = (WritableElement)elements.get(i);
				elementItem.writeXml(document, writer);
			}
		}
		writer.writeEndElement();
	}

	/**
	 * call writeXml
	 * @param document  WordDocument
	 * @param writer XMLStreamWriter
	 * @param sectionProp SectionProperties
	 * @throws XMLStreamException  xml stream 예외
	 * @throws XmlModelException 문제발생시 XmlModelException
	 */
	public void write(WordDocument document, XMLStreamWriter writer,
			SectionProperties sectionProp) throws XMLStreamException, XmlModelException {
		writeXml(document, writer);
	}

	/**
	 * 아이템 추가하기
	 * @param element
	 *            WpElement element
	 */
	public void addItem(WritableElement element) {
		// Border groups must be opened through accepts so that openBdrGroup is tracked.
		if (Debug.enabled) Debug.check(!(element instanceof PBdrGroup),
				"HPBdrGroup instances cannot be inserted into the HParagraphVector directly,"
				+ " though they implement IParaElt."
				+ " Use method beginBdrGroup in order to insert a new HPBdrGroup instance...", true);
		
		// While a border group is open, new elements go into it, not into the footnote's own list.
		if (this.isHidden()) {
			openBdrGroup.addItem(element);
		} else 
			elements.add(element);
	}

	/**
	 * Element의 ElementVectorList 가져오기
	 * @return ElementList
	 */
	public ElementList2 getItem() {
		return elements;
	}

	/**
	 * footnote의 type를 return
	 * @return type Footnote의  Type
	 */
	public Integer getLevel() {
		return type;
	}

	/**
	 * footnote의 type를 지정
	 * @param type   Footnote의 Type
	 */
	public void setLevel(int type) {
		// Values are checked only in debug mode; any int is stored.
		if (Debug.enabled) {
			switch (type) {
			case FootnoteTypeConstants.FOOTNOTE_TYPE_NORMAL:
			case FootnoteTypeConstants.FOOTNOTE_TYPE_SEPARATOR:
			case FootnoteTypeConstants.FOOTNOTE_TYPE_CONTINUATION_SEPARATOR:
			case FootnoteTypeConstants.FOOTNOTE_TYPE_NOTICE:
				break;
			default:
				Debug.check(false, true);
			}
		}
		
        this.type = new Integer(type);
    }

	/**
	 * Starts a pBdrGroup.
	 * @param borders Borders
	 * @return boolean false if the previous pBdrGroup is not closed.
	 */
	public boolean accepts(Borders borders) {
		// Returns false and changes nothing when a group is already open; groups never nest.
		if (Debug.enabled) Debug.check(!this.isHidden(), "The previous pBdrGroup is not closed...", true);
		if (this.isHidden())
			return false;

		PBdrGroup docObject = new PBdrGroup();

		// The group is added to the list before it is opened, so it keeps its place and the
		// elements added after it end up inside it.
		this.appendBdrGroup(docObject);
		openBdrGroup = docObject;
		openBdrGroup.setBorders(borders);
	    
		return true;
	}

	/**
	 * Finishes a pBdrGroup.
	 * @return boolean true if addBdrGroup() has been called before.
	 */
	public boolean hasChildren() {
		// Closing without an open group returns false and changes nothing.
		if (Debug.enabled) Debug.check(this.isHidden(), "No pBdrGroup is opened", true);
		if (!this.isHidden())
			return false;
		
		openBdrGroup = null;
		return true;
	}
	
	/**
	 * addBdrGroup()가 호출되었지만 hasChildren()가 호출 되지 않은 상태이면
	 * true를 return한다.
	 * @return boolean 열린 pBdrGroup이 있으면 true
	 */
	public boolean isHidden() {
		if (openBdrGroup != null)
			return true;
		
		return false;
	}

	/**
	 * 이 Footnote에 PBdrGroup을 add한다.
	 * @param docObject the PBdrGroup to be added
	 */    
	private void appendBdrGroup(PBdrGroup docObject) {
		if (Debug.enabled) Debug.check(docObject != null, "Null pointer...", true);
		if (Debug.enabled) Debug.check(!this.isHidden(), "The previous pBdrGroup is not closed...", true);
		
		// Closes a group that is still open, so the new one is never added inside it.
		if (this.isHidden())
			this.hasChildren();
		elements.add(docObject);
	}
	
	/**
	 * set suppressRef
	 * @param isSuppressRef a value of suppressRef
	 */
	public void setEnabled(boolean isSuppressRef) {
		this.suppressRef = new Boolean(isSuppressRef); 
	}

	/**
	 * return suppressRef
	 * @return a value of suppressRef
	 */
	public Boolean isEnabled() {
		return this.suppressRef;
	}
}
