/*
 * Models a field character marker and writes it as a w:fldChar element. Its type, lock and data
 * properties are optional and kept in a Hashtable, and writeXml writes only the ones that were
 * set. The type is mapped to begin, separate or end, the lock to on or off, and the data becomes a
 * nested fldData child. Setting the type also updates the static beginFlag, which all instances
 * share.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.DebugLog;
import com.tf.writefilter.xmlmodel.XmlEscaper;

public class FldChar implements TableElement {
	/**
	 * Keys "fldCharType", "fldData" and "fldLock" hold an Integer, a String and a Boolean; a
	 * getter returns null for a key never set, and writeXml then leaves that property out.
	 */
	private Hashtable properties = new Hashtable();
	public static final int FLDCHAR_BEGIN = 0;
	public static final int FLDCHAR_SEPARATE = 1;
	public static final int FLDCHAR_END = 2;
	/**
	 * Static, so it reflects whichever instance last called setFldCharType, whatever instance that
	 * was.
	 */
	public static boolean beginFlag = false;

	public FldChar() {
	}

	public FldChar(int fldCharType) {
		setFldCharType(fldCharType);
	}

	public void writeXml(WordDocument document, XMLStreamWriter writer)
			throws XMLStreamException {
		writer.writeStartElement("w:fldChar");
		String wVal = null;
		// For example, a stored type of 1 is written as w:fldCharType="separate".
		if (getFldCharType() != null) {
			switch (getFldCharType()) {
			case FLDCHAR_BEGIN:
				wVal = "begin";
				break;
			case FLDCHAR_SEPARATE:
				wVal = "separate";
				break;
			case FLDCHAR_END:
				wVal = "end";
				break;
			default:
				if (DebugLog.enabled)
					DebugLog.check(false, "Invalid fldCharType...", true); //$NON-NLS-1$
			}
			writer.writeAttribute("w:fldCharType", wVal);
		}
		if (getFldLock() != null) {
			if (getFldLock())
				wVal = "on";
			else
				wVal = "off";
			writer.writeAttribute("w:fldLock", wVal);
		}
		// The fldData child opens inside fldChar, so two end calls close the child and then
		// fldChar; without data a single end call closes fldChar.
		if (getFldData() != null) {
			writer.writeStartElement("w:fldData");
			writer.writeCharacters(XmlEscaper.escape(getFldData()));
			writer.writeEndElement();
			writer.writeEndElement();
		} else {
			writer.writeEndElement();
		}
	}

	public Integer getFldCharType() {
		return (Integer) properties.get("fldCharType");
	}

	public String getFldData() {
		return (String) properties.get("fldData");
	}

	public Boolean getFldLock() {
		return (Boolean) properties.get("fldLock");
	}

	public void setFldCharType(int fldCharType) {
		if (DebugLog.enabled)
			DebugLog.check(isValidFldCharType(fldCharType),
					"Invalid fldCharType...", true); //$NON-NLS-1$
		// 0 is FLDCHAR_BEGIN; separate, end and any other value clear the flag.
		if (fldCharType == 0)
			beginFlag = true;
		else
			beginFlag = false;
		properties.put("fldCharType", new Integer(fldCharType));
	}

	public void setFldData(String fldData) {
		properties.put("fldData", fldData);
	}

	/**
	 * With the key removed, getFldData returns null and writeXml writes no fldData child.
	 */
	public void clearFldData() {
		properties.remove("fldData");
	}

	public void setFldLock(boolean fldLock) {
		properties.put("fldLock", new Boolean(fldLock));
	}

	/**
	 * Only the codes 0, 1 and 2 are accepted.
	 */
	private boolean isValidFldCharType(int fldCharType) {
		switch (fldCharType) {
		case FLDCHAR_BEGIN:
		case FLDCHAR_SEPARATE:
		case FLDCHAR_END:
			return true;
		}
		return false;
	}
}
