/*
 * Keeps table-row properties in a Hashtable keyed by the NamedValue constants declared here, where
 * a key that is absent means the property is unset. writeXml turns whatever is set into w:trPr
 * children, always in the same order. The optional parent TableStyle2 is consulted by appliesTo.
 * normalizeAll uses appliesTo to drop each stored value that the parent style chain, or the
 * NamedValue's own value, already supplies. clone copies the table and gives the copy its own
 * width objects.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.IntegerFactory;
import com.tf.writefilter.xmlmodel.NamedValue;

/**
 * Row properties (w:trPr).
 */
public class TableRowProperties implements com.tf.writefilter.xmlmodel.XmlWritable,
        StyleConstants, Cloneable {
    public static final int HEIGHT_RULE_NONE = 0;
    public static final int HEIGHT_RULE_EXACT = 1;

    public static final int HEIGHT_RULE_AUTO = 2;
    public static final int HEIGHT_MIN = 0;
    /**
     * 0x00007BBE is 31678, the same upper bound that setHeightValue checks.
     */
    public static final int HEIGHT_MAX = 0x00007BBE;
    /**
     * Hashtable rejects null values, so passing null to setCnfStyle, setWBefore or setWAfter makes
     * put throw NullPointerException.
     */
    private Hashtable/* <NamedValue, Object> */properties = new Hashtable();
    /**
     * Only appliesTo reads this, to walk the style inheritance chain. It may be null.
     */
    private TableStyle2 parent;

    /**
     * checkValue result: the property is not stored.
     */
    public static final int VALUE_ABSENT = 0;
    /**
     * checkValue result: the property is stored with an equal value.
     */
    public static final int VALUE_SAME = 1;
    /**
     * checkValue result: the property is stored with another value.
     */
    public static final int VALUE_DIFFERENT = 2;

    public static final NamedValue CNF_STYLE =
    new NamedValue("cnfStyle", null);

    public static final NamedValue DIV_ID =
    new NamedValue("divId", null);

    /**
     * GRID_BEFORE and GRID_AFTER carry 0 as their value. A gridBefore or gridAfter of 0 is also
     * what writeXml omits.
     */
    public static final NamedValue GRID_BEFORE =
    new NamedValue("gridBefore", IntegerFactory.valueOf(0));

    public static final NamedValue GRID_AFTER =
    new NamedValue("gridAfter", IntegerFactory.valueOf(0));

    public static final NamedValue W_BEFORE =
    new NamedValue("wBefore", new TableWidthBefore());

    public static final NamedValue W_AFTER =
    new NamedValue("wAfter", new TableWidthAfter());

    public static final NamedValue CANT_SPLIT =
    new NamedValue("cantSplit", null);

    public static final NamedValue TR_HEIGHT =
    new NamedValue("trHeight", null);

    public static final NamedValue TR_HEIGHT_VAL =
    new NamedValue("trHeight-val", null);

    public static final NamedValue TR_HEIGHT_H_RULE =
    new NamedValue("trHeight-h-rule", null);

    public static final NamedValue TBL_HEADER =
    new NamedValue("tblHeader", null);

    public static final NamedValue TBL_CELL_SPACING =
    new NamedValue("tblCellSpacing", null);

    public static final NamedValue TBL_CELL_SPACING_TYPE =
    new NamedValue("tblCellSpacing-type", null);

    public static final NamedValue JC =
    new NamedValue("jc", null);

    public TableRowProperties() {
    }// TableRowProperties

    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XMLStreamException {
        // An empty property table writes nothing at all, not even an empty w:trPr element.
        if (properties.isEmpty())
            return;
        // Children follow a fixed order: divId, cnfStyle, gridBefore, gridAfter, wBefore, wAfter,
        // cantSplit, trHeight, tblHeader, tblCellSpacing, jc. Reordering these blocks changes the
        // output.
        writer.writeStartElement("w:trPr");

        if (getDivId() != null) {
            writer.writeStartElement("w:divId");
            writer.writeAttribute("w:val", getDivId().toString());
            writer.writeEndElement();
        }

        {
            if (getCnfStyle() != null) {
                writer.writeStartElement("w:cnfStyle");
                writer.writeAttribute("w:val", getCnfStyle());
                writer.writeEndElement();
            }
        }

        if (getGridBefore() != null && getGridBefore().intValue() != 0) {
            writer.writeStartElement("w:gridBefore");
            writer.writeAttribute("w:val", getGridBefore().toString());
            writer.writeEndElement();
        }

        if (getGridAfter() != null && getGridAfter().intValue() != 0) {
            writer.writeStartElement("w:gridAfter");
            writer.writeAttribute("w:val", getGridAfter().toString());
            writer.writeEndElement();
        }

        // Each width object decides for itself whether it writes anything.
        if (getWBefore() != null)
            getWBefore().writeXml(doc, writer);

        if (getWAfter() != null)
            getWAfter().writeXml(doc, writer);

        {
            // A stored false writes nothing; only true produces the empty w:cantSplit element. The
            // same rule applies to tblHeader below.
            if (getCantSplit() != null &&
                    getCantSplit() == true) {
                writer.writeEmptyElement("w:cantSplit");
            }
        }

        // The element appears when either part is set. For example, rule 1 with value 300 writes
        // w:h-rule="exact" and w:val="300", while a value alone writes only w:val.
        if (getHeightRule() != null || getHeightValue() != null) {
            writer.writeStartElement("w:trHeight");
            if (getHeightRule() != null) {
                // Rule 0 adds no attribute, 1 maps to exact and 2 to auto. Other values are only
                // flagged in debug builds.
                switch (getHeightRule().intValue()) {
                case 0:
                    break;
                case 1:
                    writer.writeAttribute("w:h-rule", "exact");
                    break;
                case 2:
                    writer.writeAttribute("w:h-rule", "auto");
                    break;
                default:
                	if ( Debug.enabled )
                		com.tf.writefilter.Debug.check(false, "Invalid Value", true);
                    break;
                }
            }
            if (getHeightValue() != null) {
                writer.writeAttribute("w:val", getHeightValue().toString());
            }
            writer.writeEndElement();
        }

        if (getTblHeader() != null) {
            if (getTblHeader() == true) {
                writer.writeEmptyElement("w:tblHeader");
            }
        }

        writeTblCellSpacing(writer);

        writeJc(writer);
        writer.writeEndElement();
    }// method writeXml

    /**
     * Writes <tblCellSpacing>
     * 
     * @param writer target writer
     * @throws XMLStreamException on write failure
     */
    private void writeTblCellSpacing(XMLStreamWriter writer) throws XMLStreamException {
        // Nothing is written unless both the spacing value and its type are stored.
        if (getTblCellSpacing() == null)
            return;
        if (getTblCellSpacingType() == null)
            return;
        int type = getTblCellSpacingType().intValue();
        writer.writeStartElement("w:tblCellSpacing");
        String value = null;
        // Type 1 always writes "0" and ignores the stored spacing. Type 3 writes half the stored
        // value with integer division, so 100 and 101 both give "50".
        switch (type) {
        case 1:
            value = "0";
            break;
        case 3:
        	if ( Debug.enabled )
        		com.tf.writefilter.Debug.check(getTblCellSpacing() != null, "값이 설정되지 않았습니다.", true);
            value = String.valueOf(getTblCellSpacing().intValue() / 2);
            break;
        default:
        	if ( Debug.enabled )
        		com.tf.writefilter.Debug.check(false, "타입이 잘못 되었습니다.", true);
            break;
        }

        writer.writeAttribute("w:w", value);
        // The type code indexes WIDTH_TYPE_NAMES from StyleConstants.
        writer.writeAttribute("w:type", WIDTH_TYPE_NAMES[type]);
        writer.writeEndElement();
    }// method writeTblCellSpacing

    /**
     * Writes the row justification (jc).
     */
    private void writeJc(XMLStreamWriter writer) throws XMLStreamException {
        if (getJc() == null)
            return;
        if (Debug.enabled)
            com.tf.writefilter.Debug.check(getJc() != null, "테이블의 정렬값이 설정되지 않았습니다.", true);
        // A jc of 0 writes nothing. Any other value indexes JUSTIFICATION_NAMES.
        if (getJc().intValue() == 0) {
            return;
        }
        writer.writeStartElement("w:jc");
        writer.writeAttribute("w:val", JUSTIFICATION_NAMES[getJc().intValue()]);
        writer.writeEndElement();
    }// method writeJc

    public Integer getHeightRule() {
        return (Integer) properties.get(TR_HEIGHT_H_RULE);
    }// getHeightRule

    public Integer getHeightValue() {
        return (Integer) properties.get(TR_HEIGHT_VAL);
    }// getHeightValue

    /**
     * @param r 0 or 1
     */
    public void setHeightRule(int r) {
        if (Debug.enabled)
            com.tf.writefilter.Debug.check(r == 0 || r == 1, "Invalid Value", true);
        properties.put(TR_HEIGHT_H_RULE, IntegerFactory.valueOf(r));
    }// setHeightRule

    /**
     * @param h height, 0 to 31678
     */
    public void setHeightValue(int h) {
        // The range is checked only in debug builds. Otherwise any int is stored.
        if (Debug.enabled)
            com.tf.writefilter.Debug.check(h >= 0 && h <= 31678, "Invalid Value", true);
        properties.put(TR_HEIGHT_VAL, IntegerFactory.valueOf(h));
    }// setHeightValue

    /**
     * Get DivId.
     */
    public Integer getDivId() {
        return (Integer) properties.get(DIV_ID);
    }// getDivId

    /**
     * Set DivId.
     */
    public void setDivId(int val) {
        properties.put(DIV_ID, IntegerFactory.valueOf(val));
    }// setDivId

    /**
     * Get CnfStyle.
     */
    public String getCnfStyle() {
        return (String) properties.get(CNF_STYLE);
    }// getCnfStyle

    /**
     * Set CnfStyle.
     */
    public void setCnfStyle(String val) {
        properties.put(CNF_STYLE, val);
    }// setCnfStyle

    /**
     * Get GridBefore.
     */
    public Integer getGridBefore() {
        return (Integer) properties.get(GRID_BEFORE);
    }// getGridBefore

    /**
     * Set GridBefore.
     */
    public void setGridBefore(int val) {
        properties.put(GRID_BEFORE, IntegerFactory.valueOf(val));
    }// setGridBefore

    /**
     * Get GridAfter.
     */
    public Integer getGridAfter() {
        return (Integer) properties.get(GRID_AFTER);
    }// getGridAfter

    /**
     * Set GridAfter.
     */
    public void setGridAfter(int val) {
        properties.put(GRID_AFTER, IntegerFactory.valueOf(val));
    }// setGridAfter

    /**
     * Get WAfter.
     */
    public TableWidthAfter getWAfter() {
        return (TableWidthAfter) properties.get(W_AFTER);
    }// getWAfter

    /**
     * Get WBefore.
     */
    public TableWidthBefore getWBefore() {
        return (TableWidthBefore) properties.get(W_BEFORE);
    }// getWBefore

    /**
     * Set WAfter.
     */
    public void setWAfter(TableWidthAfter tw) {
        properties.put(W_AFTER, tw);
    }// setWAfter

    /**
     * Set WBefore.
     */
    public void setWBefore(TableWidthBefore tw) {
        properties.put(W_BEFORE, tw);
    }// setWBefore

    /**
     * Get CantSplit.
     */
    public Boolean getCantSplit() {
        return (Boolean) properties.get(CANT_SPLIT);
    }// getCantSplit

    /**
     * Set CantSplit.
     */
    public void setCantSplit(boolean val) {
        properties.put(CANT_SPLIT, val);
    }// setCantSplit

    /**
     * Get tblHeader.
     */
    public Boolean getTblHeader() {
        return (Boolean) properties.get(TBL_HEADER);
    }// getTblHeader

    /**
     * Set tblHeader.
     */
    public void setTblHeader(boolean val) {
        properties.put(TBL_HEADER, val);
    }// setTblHeader

    public void setJc(int val) {
        properties.put(JC, IntegerFactory.valueOf(val));
    }// setJc

    public Integer getJc() {
        return (Integer) properties.get(JC);
    }// getJc

    public void setTblCellSpacing(int val) {
        properties.put(TBL_CELL_SPACING, IntegerFactory.valueOf(val));
    }// setTblCellSpacing

    public Integer getTblCellSpacing() {
        return (Integer) properties.get(TBL_CELL_SPACING);
    }// getTblCellSpacing

    public void setTblCellSpacingType(int val) {
        properties.put(TBL_CELL_SPACING_TYPE, IntegerFactory.valueOf(val));
    }// setTblCellSpacingType

    public Integer getTblCellSpacingType() {
        return (Integer) properties.get(TBL_CELL_SPACING_TYPE);
    }// getTblCellSpacingType

    public Object clone() {
        TableRowProperties trp = new TableRowProperties();
        // Hashtable.clone is shallow, so the width objects would be shared. The two clone calls
        // below replace them, so edits to the copy's widths do not reach this object. The parent
        // is shared on purpose.
        trp.properties = (Hashtable) this.properties.clone();
        trp.parent = this.parent;
        if (getWAfter() != null)
            trp.setWAfter((TableWidthAfter) getWAfter().clone());
        if (getWBefore() != null)
            trp.setWBefore((TableWidthBefore) getWBefore().clone());
        return trp;
    }// method clone

    /**
     * Get Parent.
     */
    public TableStyle2 getParent() {
        return parent;
    }// getParent

    /**
     * Set Parent.
     */
    public void setParent(TableStyle2 parent) {
        this.parent = parent;
    }// setParent

    /**
     * The literals 1, 2 and 0 match VALUE_SAME, VALUE_DIFFERENT and VALUE_ABSENT. For example,
     * with gridBefore stored as 2, the value 2 gives 1 and the value 3 gives 2.
     */
    public int checkValue(Object name, Object value) {
        // 1 : stored with an equal value
        // 2 : stored with another value
        // 0 : not stored
        if (properties.containsKey(name)) {
            Object obj = properties.get(name);
            if (obj.equals(value))
                return 1;
            return 2;
        }

        return 0;
    }// method checkValue

    /**
     * With a parent, an explicit entry in the parent's row properties decides: an equal value
     * returns true and a different one returns false. If that entry is absent, the search recurses
     * into those properties. If the parent has no row properties, the row properties of the
     * parent's own base style are tried when that style is a TableStyle2. Without a parent, only
     * the NamedValue's value is compared, null-safely.
     */
    public boolean appliesTo(NamedValue name, Object value) {
        // Whether the value is already supplied by the parent style chain
        // or by the property's default.
        if (parent != null) {
            TableRowProperties numbering = parent.getNumbering();
            if (numbering == null) {
                Style style = parent.getParent();
                if (style == null || !(style instanceof TableStyle2)) {
                    // no table base style to inherit from
                } else {
                    TableRowProperties trPr = ((TableStyle2) style).getNumbering();
                    if (trPr != null && trPr.appliesTo(name, value)) {
                        return true;
                    }
                }
            } else {
                switch (numbering.checkValue(name, value)) {
                case 1:
                    return true;
                case 2:
                    return false;
                }
                if (numbering.appliesTo(name, value)) {
                    return true;
                }
            }

            // Reached when the chain gave no answer, so the stored value counts as inherited only
            // if it equals the NamedValue's value.
            if (value.equals(name.getValue())) {
                return true;
            }// enf if

            return false;
        }

        if (name.getValue() != null && name.getValue().equals(value)) {
            return true;
        }

        return false;
    }// method appliesTo

    /**
     * 특정 속성을 삭제한다.
     * 
     * @param name 속성
     */
    public void removeProperty(NamedValue name) {
        properties.remove(name);
    }// removeProperty

    /**
     * 해당 속성을 얻는다.
     * 
     * @param name 속성
     * @return 해당속성값
     */
    public Object getProperty(NamedValue name) {
        return properties.get(name);
    }// getProperty

    /**
     * 해당 속성을 저장한다.
     * 
     * @param name 속성
     * @param value 해당속성값
     */
    private void storeProperty(NamedValue name, Object value) {
        // Skipping null here keeps Hashtable.put from ever receiving a null value.
        if (value == null)
            return;

        // A value that is already inherited is removed, so only real overrides stay. For example,
        // gridBefore 0 with no parent equals GRID_BEFORE's 0 and is dropped.
        if (appliesTo(name, value)) {
            removeProperty(name);
        } else {
            properties.put(name, value);
        }// end if
    }// storeProperty

    /**
     * Stores every property again, dropping the ones already supplied by inheritance or defaults.
     */
    public void normalizeAll() {
        // Each stored key is re-stored with its current value, which keeps it only when appliesTo
        // is false.
        for (Enumeration names = properties.keys(); names.hasMoreElements();) {
            NamedValue name = (NamedValue) names.nextElement();

            storeProperty(name, properties.get(name));
        }// currentName loop
    }// normalizeAll
}// class TableRowProperties
