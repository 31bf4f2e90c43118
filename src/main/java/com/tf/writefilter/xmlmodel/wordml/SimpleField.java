/*
 * Models a simple field written as w:fldSimple. Its w:instr attribute is the field type keyword
 * followed by an instruction built up through the append methods. Child text runs are written
 * inside the element, optionally after an fldData element. The element can be wrapped by
 * StartFragment and EndFragment processing instructions. With debug logging on, writeXml first
 * checks that the field-character runs among the children are balanced.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.DebugLog;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class SimpleField implements WordElement {

	/**
	 * Only these two type codes pass the debug check and have keywords. Any other code gives an
	 * empty keyword.
	 */
	public static final int TYPE_ADDRESS_BLOCK = 1;
	public static final int TYPE_FILENAME = 21;

	/**
	 * Format codes for appendFormat, each mapped to a switch text in getFormatSwitch.
	 */
	public static final int FORMAT_FIRST_CAP = 2100;
	public static final int FORMAT_UPPER = 2101;
	public static final int FORMAT_LOWER = 2102;
	public static final int FORMAT_CAPS = 2103;
	public static final int FORMAT_SBCHAR = 2104;
	public static final int FORMAT_DBCHAR = 2105;
	public static final int FORMAT_PICTURE = 2106;

	private String data = null;
	/**
	 * Accumulates the instruction text that follows the type keyword. setInstruction replaces it
	 * and the append methods extend it.
	 */
	private StringBuffer instruction = new StringBuffer();
	/**
	 * Null leaves out w:fldLock; otherwise the attribute reads on or off.
	 */
	private Boolean locked = null;
	private ContentList2 children = new ContentList2();
	private int type = -1;
	private boolean fragmentStart = false;
	private boolean fragmentEnd = false;

	public SimpleField(int type) {
		if(DebugLog.enabled) {
			DebugLog.check(isValidType(type), "Invalid fldSimple type...", true);
		}
		this.type = type;
	}

	public void writeXml(WordDocument document, XMLStreamWriter xmlStreamWriter)
			throws XmlModelException, XMLStreamException {

		// Walks the children as a two-state machine, where 0 is outside a nested field and 1 is
		// inside. A begin run must come in state 0. A separate run or a Marker must occur in state
		// 1. An end run returns to 0, and the scan must finish in 0. For example, begin, separate,
		// end passes, while begin, begin fails at the second run.
		if(DebugLog.enabled) {
			int scanningForEndMarker = 0;
			WordElement wordElement = null;

			for(int i = 0; i < children.size(); i++) {
				wordElement = (WordElement)children.get(i);

				if(wordElement instanceof TextRun) {
					TextRun run = (TextRun)wordElement;
					if(run.getNote() instanceof FldChar) {
						FldChar f = (FldChar)run.getNote();

						if(f.getFldCharType().intValue() == FldChar.FLDCHAR_BEGIN) {
							if(DebugLog.enabled) {
							   DebugLog.check(scanningForEndMarker == 0);
							}
							scanningForEndMarker = 1;
						} else if(f.getFldCharType().intValue() == FldChar.FLDCHAR_END) {
							if(DebugLog.enabled) {
							   DebugLog.check(scanningForEndMarker == 1);
							}
							scanningForEndMarker = 0;
						} else if(f.getFldCharType().intValue() == FldChar.FLDCHAR_SEPARATE &&
							      DebugLog.enabled) {
							DebugLog.check(scanningForEndMarker == 1);
						}
					}
				} else if(wordElement instanceof Marker) {
					if(DebugLog.enabled) {
					   DebugLog.check(scanningForEndMarker == 1);
					}
				}
			}
			DebugLog.check(scanningForEndMarker == 0);
		}
		if (fragmentStart) {
			xmlStreamWriter.writeProcessingInstruction("StartFragment");
		}
		xmlStreamWriter.writeStartElement("w:fldSimple");
		// For TYPE_FILENAME after appendFormat(FORMAT_UPPER), the value is FILENAME, a space, then
		// the switch text with its own leading space, so two spaces separate the keyword and the
		// switch.
		xmlStreamWriter.writeAttribute("w:instr", XmlEscaper.escape(new StringBuffer(typeName())
				                  .append(" ")
				                  .append(getInstruction())
				                  .toString()));
		if(getLocked() != null) {
			 String tmp = null;
			 if(getLocked().booleanValue()) {
			 	tmp = "on";
			 } else {
			 	tmp = "off";
			 }
			 xmlStreamWriter.writeAttribute("w:fldLock", tmp);
		}
		if(getData() != null) {
			xmlStreamWriter.writeStartElement("w:fldData");
			xmlStreamWriter.writeCharacters(XmlEscaper.escape(getData()));
			xmlStreamWriter.writeEndElement();
		}

		// Children are written in insertion order, after fldData.
		for(int i = 0; i < children.size(); i++) {
			children.get(i).writeXml(document, xmlStreamWriter);
		}

		xmlStreamWriter.writeEndElement();
		if (fragmentEnd) {
		    xmlStreamWriter.writeProcessingInstruction("EndFragment");
		}
	}

	/**
	 * Unknown format codes append nothing.
	 */
	public void appendFormat(int fmt) {
		instruction.append(getFormatSwitch(fmt));
	}

	public void appendInstruction(String itm) {
		instruction.append(itm);
	}

	public void addChild(TextRun tr) {
		children.add(tr);
	}

	public int getType () {
		return type;
	}

	public String getData() {
		return this.data;
	}

	public Boolean getLocked() {
		return locked;
	}

	public String getInstruction() {
		return instruction.toString();
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setLocked(boolean locked) {
		this.locked = new Boolean(locked);
	}

	public void setInstruction(String fieldInstruction) {
		this.instruction = new StringBuffer(fieldInstruction);
	}

	private boolean isValidType(int type) {

		switch (type) {

			case TYPE_ADDRESS_BLOCK:
			case TYPE_FILENAME:
				return true;
		}
		return false;
  	}

	private String typeName() {

		switch(getType()) {

			case TYPE_ADDRESS_BLOCK:
				return "ADDRESSBLOCK";
			case TYPE_FILENAME:
				return "FILENAME";
		}
		return "";
  	}

	private String getFormatSwitch(int fmt) {

		switch (fmt) {

			case FORMAT_FIRST_CAP:
				return " \\* FirstCap ";
			case FORMAT_UPPER:
				return " \\* Upper ";
			case FORMAT_LOWER:
				return " \\* Lower ";
			case FORMAT_CAPS:
				return " \\* Caps ";
			case FORMAT_SBCHAR:
				return " \\* SBCHAR ";
			case FORMAT_DBCHAR:
				return " \\* DBCHAR ";
			case FORMAT_PICTURE:
				return " \\p ";
		}
		return "";
	}

	/**
	 * Sets whether a StartFragment processing instruction is written before the element; nothing
	 * else in this class reads it.
	 */
	public void setVisible(boolean visible) {
		fragmentStart = visible;
	}

	/**
	 * Sets whether an EndFragment processing instruction is written after the element closes;
	 * nothing else here reads it.
	 */
	public void setEnabled(boolean enabled) {
		fragmentEnd = enabled;
	}
}
