/*
 * Represents a table style, built with style type 2. It writes a w:style element holding
 * paragraph, run, table, row and cell properties, plus up to twelve conditional formats. The
 * conditional formats live in a Hashtable keyed by type code, and setLevel also stamps that code
 * on the format itself. writeXml marks the table properties as suppressed before writing them, and
 * refreshSelf normalizes each property set that is present.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class TableStyle2 extends Style {

	private ParagraphProperties paragraphProperties = null;
	private RunProperties runProperties = null;
	private TableProperties tableProperties = null;
	private TableRowProperties rowProperties = null;
	private TableCellProperties cellProperties = null;
	/**
	 * Maps Integer type codes to TableStyleConditional entries. A later setLevel with the same
	 * code replaces the earlier entry.
	 */
	private Hashtable levels = new Hashtable(13);

	public TableStyle2() {
		super(2);
	}

	public void writeXml(WordDocument document,
					        XMLStreamWriter xmlStreamWriter)
	throws XmlModelException, XMLStreamException {

		if(Debug.enabled) {
			Debug.check(getName() != null && getStyleId() != null,
				"Style's name & id must not be null...", true);
		}
		xmlStreamWriter.writeStartElement("w:style");
		xmlStreamWriter.writeAttribute("w:type", XmlEscaper.escape(getTypeName()));

		if(getDefault() != null && getDefault().booleanValue()) {
			xmlStreamWriter.writeAttribute("w:default", "on");
		}
		if(getStyleId() != null) {
			xmlStreamWriter.writeAttribute("w:styleId", XmlEscaper.escape(getStyleId()));
		}

		super.writeXml(document, xmlStreamWriter);

		// Output order is paragraph, run, table, row and cell properties, then the conditionals.
		// The row and cell properties are reached through getNumbering and getShading.
		if(getParagraphProperties() != null) {
			getParagraphProperties().writeTo(document, xmlStreamWriter, null);
		}
		if(getRunProperties() != null) {
			getRunProperties().writeXml(document, xmlStreamWriter);
		}

		if(getTableProperties() != null) {
			// Sets suppressed on the stored table properties, so the flag stays set on that object
			// after this call returns.
			getTableProperties().setSuppressed(true);
			getTableProperties().writeXml(document, xmlStreamWriter);
		}

		if(getNumbering() != null) {
			getNumbering().writeXml(document, xmlStreamWriter);
		}
		if(getShading() != null) {
			getShading().writeXml(document, xmlStreamWriter);
		}
		// conditional formats are stored under the type codes 1 to 12
		for(int i = 1; i < 13; i++) {
		   // Codes are written in ascending order, whatever order setLevel saw them in. A code
		   // outside 1 to 12 is never written.
		   if(getLevel(i)  != null) {
		  	   getLevel(i).writeXml(document, xmlStreamWriter);
		   }
		}
		xmlStreamWriter.writeEndElement();
	}

	public RunProperties getRunProperties() {
		return runProperties;
	}

	public TableProperties getTableProperties() {
		return tableProperties;
	}

	public ParagraphProperties getParagraphProperties() {
		return paragraphProperties;
	}

	/**
	 * Returns the row properties held by this style.
	 */
	public TableRowProperties getNumbering() {
		return rowProperties;
	}

	/**
	 * Returns the cell properties held by this style.
	 */
	public TableCellProperties getShading() {
		return cellProperties;
	}

	public void setRunProperties(RunProperties runProperties) {
		this.runProperties = runProperties;
	}

	public void setTableProperties(TableProperties tableProperties) {
		this.tableProperties = tableProperties;
	}

	/**
	 * Links the paragraph properties back to this style at level 2; null only clears the field.
	 */
	public void setParagraphProperties(ParagraphProperties paragraphProperties) {
		this.paragraphProperties = paragraphProperties;
		if(this.paragraphProperties != null) {
		   this.paragraphProperties.setStyleBase(this);
		   this.paragraphProperties.setLevel(2);
		}
	}

	public void setNumbering(TableRowProperties tableRowProperties) {
		rowProperties = tableRowProperties;
	}

	public void setShading(TableCellProperties tableCellProperties) {
		cellProperties = tableCellProperties;
	}

	/**
	 * The range check runs only under debug, so otherwise any code is stored. tblStyleCond must
	 * not be null, since its setType is called before it is stored.
	 */
	public void setLevel(int typecode, TableStyleConditional tblStyleCond) {

		if(Debug.enabled) {
		    switch(typecode) {
			   case 1:
			   case 2:
			   case 3:
			   case 4:
			   case 5:
			   case 6:
			   case 7:
			   case 8:
			   case 9:
			   case 10:
			   case 11:
			   case 12:
				   break;
			   default:
			        Debug.check(false, "Invalid Value", true);
			}
		}
		tblStyleCond.setType(typecode);
		levels.put(new Integer(typecode), tblStyleCond);
	}

	/**
	 * Returns null when no format is stored under typecode.
	 */
	public TableStyleConditional getLevel(int typecode) {
		return (TableStyleConditional)levels.get(new Integer(typecode));
	}

    /**
     * Normalizes each property set that is present and skips absent ones.
     */
    public void refreshSelf() {
		if(tableProperties != null) {
		   tableProperties.normalize();
		}
		if(rowProperties != null) {
			rowProperties.normalizeAll();
		}
		if(cellProperties != null) {
			cellProperties.compactProperties();
		}
		if(paragraphProperties != null) {
		   paragraphProperties.normalizeProperties();
		}
		if(runProperties != null) {
			runProperties.removeInheritedValues();
		}
	}

}
