/*
 * Models one conditional table-style override (w:tblStylePr) for a table region such as the first
 * row, a horizontal or vertical band, or a corner cell. The type code selects the w:type
 * attribute. Each of the five property groups is optional and, when set, is written as a child in
 * a fixed order: paragraph, run, table, row, then cell. An instance with no groups set still emits
 * the element with only its attribute.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.DebugLog;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class TableStyleConditional implements XmlWritable {
  
  /**
   * Counts the type codes from TYPE_NONE at 0 through TYPE_SW_CELL at 12.
   */
  public static final int TYPE_COUNT = 13;  // 0~12
  public static final int TYPE_NONE = 0;
  public static final int TYPE_FIRST_ROW = 1;
  public static final int TYPE_LAST_ROW = 2;
  public static final int TYPE_FIRST_COL = 3;
  public static final int TYPE_LAST_COL = 4;
  public static final int TYPE_BAND1_VERT = 5;
  public static final int TYPE_BAND2_VERT = 6;
  public static final int TYPE_BAND1_HORZ = 7;
  public static final int TYPE_BAND2_HORZ = 8;
  public static final int TYPE_NE_CELL = 9;
  public static final int TYPE_NW_CELL = 10;
  public static final int TYPE_SE_CELL = 11;
  public static final int TYPE_SW_CELL = 12;

  /**
   * Starts at 0 (TYPE_NONE), which writeType has no case for, so setType must be called before
   * writing.
   */
  private int type; // 0-12
  private ParagraphProperties paragraphProps = null; 
  private RunProperties runProps = null;             
  private TableProperties tableProps = null;                 
  /**
   * Holds TableRowProperties; it is written after tableProps and before cellProps.
   */
  private TableRowProperties tcProps = null;              
  private TableCellProperties cellProps = null; 

  public void writeXml(WordDocument document, XMLStreamWriter eventWriter) throws XmlModelException,
      XMLStreamException {
    
    // writeType has to run directly after the start tag, because XMLStreamWriter accepts
    // attributes only before any child content is written.
    eventWriter.writeStartElement("w:tblStylePr");
    writeType(document, eventWriter);
    if (paragraphProps != null) {
      // Paragraph properties use writeTo with a null third argument, not writeXml like the other
      // groups.
      getParagraphProps().writeTo(document, eventWriter, null);
    }
    if (runProps != null) {
      getRunProps().writeXml(document, eventWriter);
    }
    if (tableProps != null) {
      getTableProps().writeXml(document, eventWriter);
    }
    if (tcProps != null) {
      getTcProps().writeXml(document, eventWriter);
    }
    if (cellProps != null) {
      getCellProps().writeXml(document, eventWriter);
    }
    eventWriter.writeEndElement();
  }
  
  /**
   * Writes the w:type attribute for the condition type.
   */
  private void writeType(WordDocument document, XMLStreamWriter eventWriter) throws XMLStreamException {
    // Maps each code from 1 to 12 to its WordML name; for example, TYPE_BAND1_HORZ (7) writes
    // w:type="band1Horz" and TYPE_SW_CELL (12) writes "swCell".
    switch (getType()) {
      case TYPE_FIRST_ROW :
        eventWriter.writeAttribute("w:type", "firstRow");
        break;
      case TYPE_LAST_ROW :
        eventWriter.writeAttribute("w:type", "lastRow");
        break;
      case TYPE_FIRST_COL :
        eventWriter.writeAttribute("w:type", "firstCol");
        break;
      case TYPE_LAST_COL :
        eventWriter.writeAttribute("w:type", "lastCol");
        break;
      case TYPE_BAND1_VERT :
        eventWriter.writeAttribute("w:type", "band1Vert");
        break;
      case TYPE_BAND2_VERT :
        eventWriter.writeAttribute("w:type", "band2Vert");
        break;
      case TYPE_BAND1_HORZ :
        eventWriter.writeAttribute("w:type", "band1Horz");
        break;
      case TYPE_BAND2_HORZ :
        eventWriter.writeAttribute("w:type", "band2Horz");
        break;
      case TYPE_NE_CELL :
        eventWriter.writeAttribute("w:type", "neCell");
        break;
      case TYPE_NW_CELL :
        eventWriter.writeAttribute("w:type", "nwCell");
        break;
      case TYPE_SE_CELL :
        eventWriter.writeAttribute("w:type", "seCell");
        break;
      case TYPE_SW_CELL :
        eventWriter.writeAttribute("w:type", "swCell");
        break;
      // TYPE_NONE and any code outside 1 to 12 write no w:type attribute and reach a DebugLog
      // check with a false condition.
      default :
        DebugLog.check(false, "Invalid Value", true);
    }
  }

  /**
   * @return Returns the paragraphProps.
   */
  public ParagraphProperties getParagraphProps() {
    return paragraphProps;
  }
  /**
   * @param paragraphProps The paragraphProps to set.
   */
  public void setParagraphProps(ParagraphProperties paragraphProps) {
    this.paragraphProps = paragraphProps;
  }
  /**
   * @return Returns the runProps.
   */
  public RunProperties getRunProps() {
    return runProps;
  }
  /**
   * @param runProps The runProps to set.
   */
  public void setRunProps(RunProperties runProps) {
    this.runProps = runProps;
  }
  /**
   * @return Returns the tableProps.
   */
  public TableProperties getTableProps() {
    return tableProps;
  }
  /**
   * @param tableProps The tableProps to set.
   */
  public void setTableProps(TableProperties tableProps) {
    this.tableProps = tableProps;
  }
  /**
   * @return Returns the cellProps.
   */
  public TableCellProperties getCellProps() {
    return cellProps;
  }
  /**
   * @param cellProps The cellProps to set.
   */
  public void setCellProps(TableCellProperties cellProps) {
    this.cellProps = cellProps;
  }
  /**
   * @return Returns the tcProps.
   */
  public TableRowProperties getTcProps() {
    return tcProps;
  }
  /**
   * @param tcProps The tcProps to set.
   */
  public void setTcProps(TableRowProperties tcProps) {
    this.tcProps = tcProps;
  }

  public int getType() {
    return type;
  }

  /**
   * No range check happens here; a bad code only shows up when writeType runs.
   */
  public void setType(int i) {
    type = i;
  }
}
