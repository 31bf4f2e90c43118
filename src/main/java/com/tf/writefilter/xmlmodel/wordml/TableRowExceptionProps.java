package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.DebugLog;

/**
 * Table row exception properties (w:tblPrEx), written relative to the base table properties.
 */
public class TableRowExceptionProps extends TableProperties {

  // override states returned by getOverrideState
  public static final int STATE_INHERIT = 0;
  public static final int STATE_ON2 = 1;
  public static final int STATE_OFF2 = 2;
  public static final int STATE_NONE2 = 3;

  // Base properties 
  private TableProperties baseProps = new TableProperties();

  /**
   * The base starts as an empty TableProperties, so every property set here counts as present only
   * on this side.
   */
  public TableRowExceptionProps() {
    super();
  }

  /**
   * The base must not be null, because getOverrideState reads it for every property.
   */
  public TableRowExceptionProps(TableProperties baseProps) {
    super();
    this.baseProps = baseProps;
  }

  /**
   * A null argument keeps the current base.
   */
  public void setBaseProps(TableProperties baseProps) {
    if (baseProps != null) {
      this.baseProps = baseProps;
    }
  }

  /**
   * Nothing is written when there are no properties. Children are written in the order of the
   * calls below. Writing changes this object: spacing, shading and cell margins may be replaced,
   * and borders or margins equal to the base may be removed.
   */
  public void writeXml(WordDocument document, XMLStreamWriter eventWriter) throws XMLStreamException {
    if (isEmpty()) {
      return;
    }

    eventWriter.writeStartElement("w:tblPrEx");
    // Table row exception paragraph alignment
    writeJustification(eventWriter);
    // Table row exception default cell spacing, goes with table spacing
    writeCellSpacing(eventWriter);
    // Table row exception table borders
    writeTableProps(document, eventWriter);
    // Table row exception table shading
    writeWidth(document, eventWriter);
    // Table row exception table margins
    writeLook(document, eventWriter);

    eventWriter.writeEndElement();
  }

  /**
   * Writes table row exception paragraph alignment.
   * @param writer the event writer.
   * @throws XMLStreamException
   */
  private void writeJustification(XMLStreamWriter writer)
      throws XMLStreamException {
    switch (getOverrideState(justification)) {
      case STATE_OFF2 : // -not present +present
        writer.writeStartElement("w:jc");
        // getJustification() indexes JUSTIFICATION_NAMES directly, so it must be a valid index
        // into that table.
        writer.writeAttribute("w:val", StyleConstants.JUSTIFICATION_NAMES[getJustification()]);
        writer.writeEndElement();
        break;
      case STATE_ON2 : // -present +not present 
        writer.writeStartElement("w:jc");
        // When only the base has an alignment, "left" is written explicitly instead of the base's
        // value.
        writer.writeAttribute("w:val", "left");
        writer.writeEndElement();
        break;
      case STATE_INHERIT :
        // Written unless both alignments are set and equal.
        if (!hasSameAlignment()) {
          writer.writeStartElement("w:jc");
          writer.writeAttribute("w:val",StyleConstants.JUSTIFICATION_NAMES[getJustification()]);
          writer.writeEndElement();
        }
        break;
      case STATE_NONE2 : // -not present +not present
        break;
      default :
        if (DebugLog.enabled) {
          DebugLog.check(false, "Invalid Value", true);
        }
    }
  }

  /**
   * Writes table row exception cell spacing.
   * @param writer the event writer.
   * @throws XMLStreamException
   */
  protected void writeCellSpacing(XMLStreamWriter writer)
      throws XMLStreamException {
    switch (getOverrideState(cellSpacingType)) {
      case STATE_OFF2 : // false true
        super.writeCellSpacing(writer);
        break;
      case STATE_ON2 : // true false
        // Sets type and width to 0 on this object before writing. Afterwards this property counts
        // as present on both sides.
        setCellSpacingType(0);
        setCellSpacingWidth(0);
        super.writeCellSpacing(writer);
        break;
      case STATE_INHERIT :
        // Skipped only when both type and width match the base.
        if (!hasSameSpacing()) {
          super.writeCellSpacing(writer);
        }
        break;
      case STATE_NONE2 : // -not present +not present
        break;
      default :
        if (DebugLog.enabled) {
          DebugLog.check(false, "Invalid Value", true);
        }
    }
  }

  /**
   * Writes table row exception table borders.
   * @param writer the event writer.
   * @throws XMLStreamException
   */
  private void writeTableProps(WordDocument document, XMLStreamWriter writer)
      throws XMLStreamException {
    switch (getOverrideState(borders)) {
      case STATE_OFF2 : // -not present +present
        getBorders().writeXml(document, writer);
        break;
      case STATE_ON2 : // -present +not present 
        // Unlike the other properties, nothing is written when only the base has borders.
        break;
      case STATE_INHERIT :
        // Drops borders equal to the base's first. If none remain, the borders are removed and
        // nothing is written.
        mergeShading();
        if (getBorders() != null) {
          getBorders().writeXml(document, writer);
        }
        break;
      case STATE_NONE2 : // -not present +not present 
        break;
      default :
        if (DebugLog.enabled) {
          DebugLog.check(false, "Invalid Value", true);
        }
    }
  }

  /**
   * Writes table row exception table shading.
   * 
   * @param writer the event writer.
   * @throws XMLStreamException
   */
  private void writeWidth(WordDocument document, XMLStreamWriter writer)
      throws XMLStreamException {
    switch (getOverrideState(shading)) {
      case STATE_OFF2 : // -not present +present
        getShading().writeXml(document, writer);
        break;
      case STATE_ON2 : // -present +not present 
        // Replaces this object's shading with a default Shading and writes it.
        setShading(new Shading());
        getShading().writeXml(document, writer);
        break;
      case STATE_INHERIT :
        // Skipped only when both shadings exist and are equal.
        if (!hasSameStyle()) {
          getShading().writeXml(document, writer);
        }
        break;
      case STATE_NONE2 : // -not present +not present 
        break;
      default :
        if (DebugLog.enabled) {
          DebugLog.check(false, "Invalid Value", true);
        }
    }
  }

  /**
   * Writes table row exception table margins.
   * 
   * @param writer the event writer.
   * @throws XMLStreamException
   */
  private void writeLook(WordDocument document, XMLStreamWriter writer)
      throws XMLStreamException {
    switch (getOverrideState(cellMargins)) {
      case STATE_OFF2 : // -not present +present 
        getCellMargins().writeXml(document, writer);
        break;
      case STATE_ON2 : // -present +not present 
      {
        // A fresh TblCellMar merged with the base margins is stored on this object before being
        // written.
        TblCellMar cellMargins = new TblCellMar();
        cellMargins.merge(baseProps.getCellMargins());
        setCellMargins(cellMargins);
        if (getCellMargins() != null) {
          getCellMargins().writeXml(document, writer);
        }
        break;
      }
      case STATE_INHERIT :
        // Trims the margins against the base first. If the merge leaves them empty, they are
        // removed before the null check.
        mergeBorders();
        if (getCellMargins() != null) {
          getCellMargins().writeXml(document, writer);
        }
        break;
      case STATE_NONE2 : // -not present +not present
        break;
      default :
        if (DebugLog.enabled) {
          DebugLog.check(false, "Invalid Value", true);
        }
    }
  }

  /**
   * Removes the border properties equal to the base ones
   * and drops the borders when none remain.
   */
  private void mergeShading() {
    // Does nothing unless both this object and the base have borders.
    if (baseProps.getBorders() == null || getBorders() == null) {
      return;
    }

    TableBorders baseTableBorders = baseProps.getBorders();
    TableBorders currentTableBorders = getBorders();

    currentTableBorders.removeEqualBorders(baseTableBorders);

    if (currentTableBorders.isEmpty()) {
      removeBorders();
    }
  }

  /**
   * Removes the cell margin properties equal to the base ones
   * and drops the cell margins when none remain.
   */
  private void mergeBorders() {
    // Does nothing unless both this object and the base have cell margins.
    if (baseProps.getCellMargins() == null || getCellMargins() == null) {
      return;
    } 

    TblCellMar baseCellMargins = baseProps.getCellMargins();
    TblCellMar currentCellMargins = getCellMargins();

    currentCellMargins.merge(baseCellMargins);
    if (currentCellMargins.isEmpty()) {
      removeCellMargins();
    } 
  }

  private boolean hasSameStyle() {
    if (baseProps.getShading() == null || getShading() == null) {
      return false;
    }

    if (baseProps.getShading().equals(getShading())) {
      return true;
    }

    return false;
  }

  public boolean hasSameAlignment() {
    if (baseProps.getJustification() == null || getJustification() == null) {
      return false;
    }

    if (baseProps.getJustification().equals(getJustification())) {
      return true;
    }

    return false;
  }

  public boolean hasSameSpacing() {
    // Both type and width must be set on both sides and be equal. Any null counts as different.
    if (baseProps.getCellSpacingType() == null || baseProps.getCellSpacingWidth() == null) {
      return false;
    }
    if (getCellSpacingType() == null || getCellSpacingWidth() == null) {
      return false;
    }

    if (baseProps.getCellSpacingType().equals(getCellSpacingType())
        && baseProps.getCellSpacingWidth().equals(getCellSpacingWidth())) {
      return true;
    } 

    return false;
  }

  /**
   * If the base and this object both have the property, the state is INHERIT; base only gives ON2;
   * this object only gives OFF2; neither gives NONE2.
   */
  private int getOverrideState(Object property) {
    if (this.baseProps.hasProperty(property)) {
      return hasProperty(property) ? STATE_INHERIT : STATE_ON2;
    } else {
      return hasProperty(property) ? STATE_OFF2 : STATE_NONE2;
    }
  }

  /**
   * Copies every non-null property of the given table properties into this one.
   * @param other
   */
  public void copyOverrides(TableProperties other) {
    // Keys already present here are overwritten. The same value objects are stored, so both
    // objects then share them.
    Object key;
    Object value;
    for (Enumeration keys = other.properties.keys(); keys.hasMoreElements();) {
      key = keys.nextElement();
      value = other.properties.get(key);
      if (value != null) {
        properties.put(key, value);
      }
    }
  }


}
