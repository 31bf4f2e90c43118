/*
 * Holds a paragraph's list numbering state and writes it as w:listPr. ilfo picks a list instance
 * from the document's ListsWriter, ilvl picks the level, and numbers keeps nine per-level
 * counters. A value of -1 or null marks a field as unset, and it is then left out of the output.
 * When the document is complete and ilfo or ilvl is nonzero, writeXml first calls resolveList,
 * which fills numbers and derives text and font.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.NumberingFormatter;
import com.tf.writefilter.xmlmodel.NumberingStack;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * 번호메기기 속성
 */
public class ListProperties
implements XmlWritable, Cloneable {
	
	private int ilfo;
	private int ilvl;
	private String text;
	private String font;
	/**
	 * Nine slots, levels 0 to 8. It is null after the no-argument constructor, so setNumber,
	 * incrementNumber and setNumbers need the three-argument constructor or resolveList to have
	 * run first.
	 */
	private int[] numbers;

	public ListProperties() {
		super();
		this.ilfo = -1;
		this.ilvl = -1;
		this.text = null;
		this.font = null;
		this.numbers = null;
	}

	public ListProperties(int ilvl, int ilfo, int[] numbers) {
		this.ilvl = ilvl;
		this.ilfo = ilfo;
		this.numbers = new int[9];		// 0~8까지 가능
		this.numbers[0] = 0;
		// The given array is copied only when it has exactly nine entries; null or any other
		// length leaves all counters at 0.
		setNumbers(numbers);
	}
	
	public void writeXml(WordDocument doc, XMLStreamWriter writer)
	throws XmlModelException, XMLStreamException {

		// 목록 번호가 지정된 경우에만 번호 정보를 계산한다.
		if (doc.isComplete() && (ilfo != 0 || ilvl != 0)) {
			resolveList(doc);
		}
				
		writer.writeStartElement("w:listPr"); //$NON-NLS-1$
		if (getIlvl() != -1) { 
			writer.writeStartElement("w:ilvl"); //$NON-NLS-1$
			writer.writeAttribute("w:val", "" + getIlvl()); //$NON-NLS-1$ //$NON-NLS-2$
			writer.writeEndElement();
		}
		if (getIlfo() != -1) {
			writer.writeStartElement("w:ilfo"); //$NON-NLS-1$
			writer.writeAttribute("w:val", "" + getIlfo()); //$NON-NLS-1$ //$NON-NLS-2$
			writer.writeEndElement();
		}
		if (getText() != null) {
			writer.writeStartElement("wx:t"); //$NON-NLS-1$
			writer.writeAttribute("wx:val", XmlEscaper.escape(getText())); //$NON-NLS-1$
			writer.writeEndElement();
		}
		if (getFont() != null) {
			writer.writeStartElement("wx:font"); //$NON-NLS-1$
			writer.writeAttribute("wx:val", XmlEscaper.escape(getFont())); //$NON-NLS-1$
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	public int getIlvl() {
		return ilvl;
	}

	public void setIlvl(int ilvl) {
		this.ilvl = ilvl;
	}

	public int getIlfo() {
		return ilfo;
	}

	public void setIlfo(int ilfo) {
		if (Debug.enabled) {
			Debug.check(ilfo >= 0, true);
		}
		this.ilfo = ilfo;
	}

	public void setText(String newText) {
		text	= newText;
	}
	
	public String getText() {
		return text;
	}	

	public void setFont(String newFont) {
		font	= newFont;
	}

	public String getFont() {
		return font;
	}

	public Object clone() {
		ListProperties listProperties = new ListProperties();
		// The -1 checks keep setIlfo's nonnegative Debug check from firing on an unset value.
		// numbers is not copied, so the clone's array stays null until resolveList runs.
		if (getIlfo() != -1) {
			listProperties.setIlfo( getIlfo() );
		}
		if (getIlvl() != -1) {
			listProperties.setIlvl( getIlvl() );
		}
		if (getText() != null) {
			listProperties.setText( getText() );
		}
		if (getFont() != null) {
			listProperties.setFont( getFont() );
		}
		return listProperties;
	}
	
	/**
	 * Two instances are equal when ilfo, ilvl, text and font each match, with -1 matching only -1
	 * and null only null; the numbers counters are ignored.
	 */
	public boolean equals(Object listProps) {
		if (listProps instanceof ListProperties) {
			ListProperties postListProperty = (ListProperties) listProps;
			
			// ilfo
			int ilfoEquals = 0;
			if (getIlfo() != -1) {	// ListProperties가 지정된 경우
				ilfoEquals = getIlfo() == postListProperty.getIlfo() ? 1 : 0;
			} else {
				ilfoEquals = postListProperty.getIlfo() == -1 ? 1 : 0;
			}
			
			// ilvl
			int ilvlEquals = 0;
			if (getIlvl() != -1) {	// ListProperties가 지정된 경우
				ilvlEquals = getIlvl() == postListProperty.getIlvl() ? 1 : 0;
			} else {
				ilvlEquals = postListProperty.getIlvl() == -1 ? 1 : 0;
			}
			
			// text
			boolean textEquals;
			if (getText()!=null) {
				textEquals = getText().equals(postListProperty.getText());
			} else {
				textEquals = postListProperty.getText() == null;
			}
			
			// font
			boolean fontEquals;
			if (getFont()!=null) {
				fontEquals = getFont().equals(postListProperty.getFont());
			} else {
				fontEquals = postListProperty.getFont() == null;
			}
			
			if (ilfoEquals != 0 && ilvlEquals != 0 && textEquals && fontEquals) {
				return true;
			}
		}
		return false;
	}

	public static ListProperties createDefault() {
		// With ilfo and ilvl both 0, writeXml skips resolveList, so this default writes w:ilvl and
		// w:ilfo of 0 and no text or font.
		ListProperties defaultProps = new ListProperties();
		defaultProps.setIlfo(0);
		defaultProps.setIlvl(0);
		return defaultProps;
	}

	public int[] getNumbers() {
		return numbers;
	}

	public void setNumbers(int[] numbers) {
		if (numbers == null) return;
		
		if (numbers.length != this.numbers.length) {
			return;
		}
		for (int i = 0; i < this.numbers.length; ++i) {
			this.numbers[i] = numbers[i];
		}
	}

	/**
	 * ListProperties 안쪽에 모든 리스트 관련 정보를 기록한다. 
	 * 문단번호를 계산하고, ilvl을 결정해서 기록하고, 폰트도 얻는다.
	 * 
	 * @param doc
	 */
	public void resolveList(WordDocument doc) {
		
        NumberingStack numStack	= doc.getBinaryReferences();
		ListsWriter listsWriter = doc.getNumbering();
		// Without a ListsWriter, or without a list instance for ilfo, the method returns early and
		// leaves numbers, text and font as they were.
		if (listsWriter == null) return;

		ListInstance num = listsWriter.getNum(ilfo);
		if (num == null) return;

		LevelOverride override = num.getLevelOverride(0);
		// The key joins the instance's template id to a fixed prefix, so template 5 gives
		// "LISTDEF5"; the same key is passed to both updateLast and applyNumbering.
		String listKey		= "LISTDEF" + num.getTemplateId();
		if (override != null) {
			numStack.updateLast(override, listKey);	//	paragraph에 직접적으로 걸린 level로 오버라이드 한다.
		}

		ListDefinition def	= 
			listsWriter.getAbstractNum(num);
		// A fresh nine-slot array is filled with each level's start value, and a start override
		// then replaces the start of the overridden level.
		this.numbers = new int[9];
		(def).fillStartValues(numbers);
		if (override != null && override.getStartOverride() != null) {
			numbers[override.getIlvlValue()] = override.getStartOverrideValue(); // a list that starts here
		}
		// The counters returned by applyNumbering are copied in only if they come back with nine
		// entries; otherwise the start values stay.
		setNumbers(numStack.applyNumbering(this, listKey));
		text = NumberingFormatter.formatNumber(def, ilvl, numbers);
		font = (def).getLevelText(ilvl);
	}

	public void setNumber(int level , int num) {
		numbers[level] = num;
	}

	public void incrementNumber(int level ) {
		// Levels of 9 or more are ignored and a negative level throws; setNumber does no range
		// check.
		if ( level >= 9 )	// 0~8까지 가능
			return;

		numbers[level]++;
	}

	public String toString() {
		StringBuffer listProperty	= new StringBuffer();
		listProperty.append("ilvl=" + ilvl + ","); //$NON-NLS-1$ //$NON-NLS-2$
		listProperty.append("ilfo=" + ilfo + ","); //$NON-NLS-1$ //$NON-NLS-2$
		listProperty.append("numbers="); //$NON-NLS-1$
		for (int i = 0; numbers != null && i < numbers.length ; ++i) {
			listProperty.append(numbers[i] + "-"); //$NON-NLS-1$
		}
		// The last character is cut off, which removes the trailing "-" after the counters, as in
		// "ilvl=1,ilfo=2,numbers=1-0-0-0-0-0-0-0-0". With null numbers it cuts the "=" instead.
		return listProperty.toString().substring(0, listProperty.length() - 1);
	}
}
