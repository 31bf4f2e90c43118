/*
 * Stores a table's formatting in one Hashtable keyed by the NamedValue constants and writes it out
 * as a WordprocessingML w:tblPr element. Setters box each value and put it under its key, checking
 * ranges and call order only when Debug.enabled, and typed getters cast it back. writeXml runs one
 * helper per child element in fixed order, and each helper skips its element when the value is
 * absent or equals an implicit value such as 0, auto layout or the margin anchor. The floating
 * position and overlap depend on the text-wrapping flag and are dropped when it is explicitly
 * false. normalize uses isDefaultValue and compareProperty to remove entries that the attached
 * TableStyle2, its parent or the key's own default already supply, so setStyle must be called
 * before it.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.IntegerFactory;
import com.tf.writefilter.xmlmodel.NamedValue;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Table Properties
 */
public class TableProperties implements XmlWritable,StyleConstants{
    /**
     * getTextWrapping is unboxed and compared against FLAG_FALSE to detect that wrapping is
     * explicitly off, which makes writeTblpPr and writeTblOverlap write nothing; FLAG_TRUE is the
     * other value setTextWrapping accepts.
     */
    public static final boolean FLAG_FALSE = false;
    public static final boolean FLAG_TRUE = true;
    
    /**
     * Default preferred width of table
     */
    public static final long DEFAULT_WIDTH = 2 * 240L;

    /**
     * TABLE POSITION
     * Horizontal anchors (w:horzAnchor)
     */
    public static final int HORZ_ANCHOR_MARGIN = 0;
    public static final int HORZ_ANCHOR_PAGE = 1;
    public static final int HORZ_ANCHOR_COLUMN = 2;
    /**
     * writeTblpPr indexes this array directly with a stored HORZ_ANCHOR_* value, so the entry
     * order must match the constants 0, 1 and 2.
     */
    public static final String[] HORZ_ANCHOR_NAMES = {"margin", "page", "column"};

    /**
     * Vertical anchors (w:vertAnchor)
     */
    public static final int VERT_ANCHOR_MARGIN = 0;
    public static final int VERT_ANCHOR_PAGE = 1;
    public static final int VERT_ANCHOR_TEXT = 2;
    /**
     * Indexed by the VERT_ANCHOR_* constants when writeTblpPr writes w:vertAnchor; the entry order
     * must match their values.
     */
    public static final String[] VERT_ANCHOR_NAMES = {"margin", "page", "text"};
    /**
     * Horizontal table positions (w:tblpXSpec)
     */
    public static final int XSPEC_LEFT = 0;
    public static final int XSPEC_RIGHT = 1;
    public static final int XSPEC_CENTER = 2;
    public static final int XSPEC_INSIDE = 3;
    public static final int XSPEC_OUTSIDE = 4;
    public static final String[] XSPEC_NAMES =
    {"left", "right", "center", "inside", "outside"};
    /**
     * Vertical table positions (w:tblpYSpec)
     */
    public static final int YSPEC_TOP = 0;
    public static final int YSPEC_BOTTOM = 1;
    public static final int YSPEC_CENTER = 2;
    public static final int YSPEC_INSIDE = 3;
    public static final int YSPEC_OUTSIDE = 4;
    public static final int YSPEC_INLINE = 5;
    public static final String[] YSPEC_NAMES =
    {"top", "bottom", "center", "inside", "outside", "inline"};

    /**
     * Width type.
     */
    public static final int WIDTH_TYPE_NONE = 0x00;

    /**
     * Max offset value
     */
    public static final int MAX_OFFSET = 31678;

    /**
     * Table layout
     * autofit
     */
    public static final int LAYOUT_AUTO = 0;
    
    /**
     * Percentage
     */
    public static final int MAX_PCT_WIDTH = 5000;

    /**
     * Zero value
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Max cell spacing
     */
    public static final int MAX_CELL_SPACING = 1213;

    /**
     * Table Indent range
     */
    public static final int MIN_TBLP_Y = -21597;
    /**
     * Together with MIN_TBLP_Y this is the range setIndentWidth checks; setTblpY checks against
     * MIN_POSITION and MAX_POSITION instead.
     */
    public static final int MAX_TBLP_Y = 21597;


    /**
     * Default value for band
     */
    public static final int DEFAULT_BAND_SIZE = 0;


    /**
     * Max position
     */
    public static final int MAX_POSITION = 31678;
    /**
     * Min numeric table position
     */
    public static final int MIN_POSITION = -31678;

    /**
     * Max distance
     */
    public static final int MAX_DISTANCE = 31678;
    public static final int MIN_DISTANCE = -31678;

    /**
     * Max table indent
     */
    public static final int MAX_INDENT = 31678;

    /**
     * Properties
     */
    protected Hashtable properties = new Hashtable();

    /**
     * Style
     */
    private TableStyle2 style;

    /**
     * Suppress writing
     */
    private boolean suppressed = false;

    /**
     * Results of compareProperty
     */
    public static final int STATE_NONE = 0x00;
    /**
     * compareProperty returns one of these three codes; isDefaultValue treats STATE_ON as a match,
     * STATE_OFF as a mismatch and STATE_NONE as a reason to search further along the style chain.
     */
    public static final int STATE_ON = 0x01;
    public static final int STATE_OFF = 0x02;

    /**
     * Style identifier
     */
    public static final NamedValue styleId =
    new NamedValue("tblStyle", null);
    /**
     * Each NamedValue here is a key into properties; isDefaultValue compares a candidate against
     * the key's getValue(), and among these keys only borders, shading and layout are built with a
     * non-null second argument.
     */
    public static final NamedValue floatingPosition =
    new NamedValue("tblpPr", null);
    public static final NamedValue leftFromText =
    new NamedValue("tblpPr-leftFromText", null);
    public static final NamedValue rightFromText =
    new NamedValue("tblpPr-rightFromText", null);
    public static final NamedValue topFromText =
    new NamedValue("tblpPr-topFromText", null);
    public static final NamedValue bottomFromText =
    new NamedValue("tblpPr-bottomFromText", null);
    public static final NamedValue vertAnchor =
    new NamedValue("tblpPr-vertAnchor", null);
    public static final NamedValue horzAnchor =
    new NamedValue("tblpPr-horzAnchor", null);
    public static final NamedValue tblpXSpec =
    new NamedValue("tblpPr-tblpXSpec", null);
    public static final NamedValue tblpX =
    new NamedValue("tblpPr-tblpX", null);
    public static final NamedValue tblpYSpec =
    new NamedValue("tblpPr-tblpYSpec", null);
    public static final NamedValue tblpY =
    new NamedValue("tblpPr-tblpY", null);
    public static final NamedValue tblOverlap =
    new NamedValue("tblOverlap", null);
    public static final NamedValue rtl =
    new NamedValue("tblRtl", null); 
    public static final NamedValue bidiVisual =
    new NamedValue("bidiVisual", null);
    public static final NamedValue rowBandSize =
    new NamedValue("tblStyleRowBandSize", null);
    public static final NamedValue colBandSize =
    new NamedValue("tblStyleColBandSize", null);
    public static final NamedValue width =
    new NamedValue("tblW", null);
    public static final NamedValue widthType =
    new NamedValue("tblW-type", null);
    public static final NamedValue widthValue =
    new NamedValue("tblW-w", null);
    public static final NamedValue justification =
    new NamedValue("jc", null);
    public static final NamedValue cellSpacing =
    new NamedValue("tblCellSpacing", null);
    public static final NamedValue cellSpacingType =
    new NamedValue("tblCellSpacing-type", null);
    public static final NamedValue cellSpacingWidth =
    new NamedValue("tblCellSpacing-w", null);
    public static final NamedValue indent =
    new NamedValue("tblInd", null);
    public static final NamedValue indentType =
    new NamedValue("tblInd-type", null);
    public static final NamedValue indentWidth =
    new NamedValue("tblInd-w", null);
    public static final NamedValue borders =
    new NamedValue("tblBorders", TableBorders.DEFAULT_INSTANCE);
    public static final NamedValue shading =
    new NamedValue("shd", new Shading());
    /**
     * The layout key's default is LAYOUT_AUTO, the same value writeTblLayout omits, so when
     * normalize drops a stored auto layout the written output does not change.
     */
    public static final NamedValue layout =
    new NamedValue("tblLayout", IntegerFactory.valueOf(LAYOUT_AUTO));
    public static final NamedValue cellMargins =
    new NamedValue("tblCellMar", null);
    public static final NamedValue look =
    new NamedValue("tblLook", null);
    public static final NamedValue textWrapping =
    new NamedValue("tblTextWrapping", null);

    /**
     * @see XmlWritable
     *
     */
    public void writeXml(WordDocument doc, XMLStreamWriter expt)
    throws XMLStreamException {
        // With no stored entries the whole w:tblPr element is omitted rather than written empty;
        // defaults carried by the keys themselves are not written.
        if (properties.isEmpty()) {
            return; // Write nothing.
        }

        expt.writeStartElement("w:tblPr");

        // These calls follow the child sequence WordprocessingML defines for w:tblPr (style,
        // floating position, overlap, bidi, band sizes, width, jc, spacing, indent, borders,
        // shading, layout, cell margins, look); moving a call would put that child out of schema
        // order.
        writeTblStyle(expt);
        writeTblpPr(expt);
        writeTblOverlap(expt);
        writeBidiVisual(expt);
        writeRowBandSize(expt);
        writeColBandSize(expt);
        writeTblW(expt);
        writeJc(expt);
        writeCellSpacing(expt);
        writeTblInd(expt);
        // w:tblBorders
        if (getBorders() != null) {
            // Borders, shading and cell margins write their own XML and receive the document; the
            // scalar properties go through the private helpers of this class.
            getBorders().writeXml(doc, expt);
        }
        if (getShading() != null) {
            getShading().writeXml(doc, expt);
        }
        writeTblLayout(expt);

        writeCellMargins(doc, expt);
        writeTblLook(expt);
        expt.writeEndElement();
    }

    private void writeTblStyle(XMLStreamWriter expt)
    throws XMLStreamException {
        if (getStyleId() != null) {
            expt.writeStartElement("w:tblStyle");
            // The id passes through XmlEscaper before it reaches the writer, so the attribute
            // holds the escaped form.
            expt.writeAttribute("w:val", XmlEscaper.escape(getStyleId().toString()));
            expt.writeEndElement();
        }
    }

    private void writeTblW(XMLStreamWriter expt)
    throws XMLStreamException {
        String value;
        // The suppressed flag affects only w:tblW; every other child is still written.
        if (isSuppressed()) {
            return; // Write nothing
        }
        if (getWidthType() == null) {
            return;
        }
        // The type selects both attributes: type 1 writes w:w="0" whatever width is stored, types
        // 2 and 3 write the stored width, and w:type comes from WIDTH_TYPE_NAMES at the same
        // index.
        int type = getWidthType().intValue();
        expt.writeStartElement("w:tblW");
        switch (type) {
            case 1:
                value = 0+"";
                break;
            case 2:
            case 3:
                if (Debug.enabled) Debug.check(getWidthValue() != null,
                    "테이블 너비값이 설정되지 않았습니다." /*NOI18N*/,true);
                // The width is held as a Double and truncated toward zero here, so a stored 2400.7
                // is written as "2400"; setWidthValue must have run first or the stored width is
                // null here.
                value = String.valueOf(getWidthValue().longValue());
                break;

            default:
                if (Debug.enabled) Debug.check(false, 
                    "타입이 잘못 되었습니다." + type /*NOI18N*/,true);
                value = null;
                break;
        }
        expt.writeAttribute("w:w", value);
        expt.writeAttribute("w:type", WIDTH_TYPE_NAMES[type]);
        expt.writeEndElement();

    }

    private void writeJc(XMLStreamWriter expt)
    throws XMLStreamException {
        if (getJustification() == null) {
            return;
        }
        if (Debug.enabled) Debug.check(getJustification() != null,
            "테이블의 정렬값이 설정되지 않았습니다." /*NOI18N*/,true);
        // Justification 0 is treated as the implicit value and produces no w:jc; 1 to 3 are looked
        // up in JUSTIFICATION_NAMES by index.
        if (getJustification().intValue() == 0) {
            return;
        }
        expt.writeStartElement("w:jc");
        expt.writeAttribute("w:val", JUSTIFICATION_NAMES[getJustification().intValue()]);
        expt.writeEndElement();
    }

    /**
     * Protected, unlike the other element writers, so a subclass may override how w:tblCellSpacing
     * is produced.
     */
    protected void writeCellSpacing(XMLStreamWriter expt)
    throws XMLStreamException {
        String value;
        if(getCellSpacingType() == null)
            return;
        int type = getCellSpacingType().intValue();

        expt.writeStartElement("w:tblCellSpacing");
        // Types 0 and 1 write a zero width; for type 3 the integer division turns a stored 101
        // into "50" and the setter's maximum of 1213 into "606".
        switch (type) {
            case 0:
            case 1:
                value = 0+"";
                break;
            case 3:
                if (Debug.enabled) Debug.check(getCellSpacingWidth() != null,
                    "값이 설정되지 않았습니다." /*NOI18N*/,true);

                // the stored spacing is written at half its value
                value = (getCellSpacingWidth().intValue()/2)+"";

                break;

            default:
                if (Debug.enabled) Debug.check(false, 
                    "타입이 잘못 되었습니다." /*NOI18N*/,true);
                value = null;
                break;

        }
        expt.writeAttribute("w:w", value);
      
        // w:type is taken from WIDTH_TYPE_NAMES indexed by the spacing type, the same table
        // writeTblW and writeTblInd use.
        expt.writeAttribute("w:type", WIDTH_TYPE_NAMES[type]);
        expt.writeEndElement();
    }
/*
 * Table Indent 를 쓸 때
 */
    private void writeTblInd(XMLStreamWriter expt)
    throws XMLStreamException {
        String value;
        // Without an indent type nothing is written, even if an indent width is stored.
        if (getIndentType() == null) {
            return;
        }
        int type = 1;
        if (getIndentType() != null) {
            type = getIndentType().intValue();
        }
        expt.writeStartElement("w:tblInd");
        // Type 1 writes w:w="0"; types 2 and 3 write the stored indent unchanged, which may be
        // negative down to MIN_TBLP_Y, so -720 is written as "-720".
        switch (type) {
            case 1:
                value = 0+"";
                break;
            case 2:
                if (Debug.enabled) Debug.check(getIndentWidth() != null,
                    "tblInd_w값이 설정되지 않았습니다." /*NOI18N*/
                    ,true);

                value = String.valueOf(getIndentWidth().intValue());
                break;

            case 3:
                if (Debug.enabled) Debug.check(getIndentWidth() != null,
                    "tblInd_w 값이 설정되지 않았습니다." /*NOI18N*/,true);
                value = String.valueOf(getIndentWidth().intValue());
                break;

            default:
                if (Debug.enabled) Debug.check(false, 
                    "타입이 잘못 되었습니다." /*NOI18N*/,true);
                value = null;
                break;

        }
        expt.writeAttribute("w:w", value);
        expt.writeAttribute("w:type", WIDTH_TYPE_NAMES[type]);
        expt.writeEndElement();
    }

    private void writeTblLayout(XMLStreamWriter expt)
    throws XMLStreamException {
        if (getLayout() == null) {
            return; // write nothing
        }
        // Auto layout matches the layout key's default and is left implicit; other values are
        // looked up in LAYOUT_NAMES by index, so of the values setLayout accepts (0 or 1) only 1
        // produces an element.
        if (getLayout().intValue() == LAYOUT_AUTO) {
            return; // write nothing
        }
        expt.writeStartElement("w:tblLayout");
        expt.writeAttribute("w:type", LAYOUT_NAMES[getLayout().intValue()]);
        expt.writeEndElement();
    }

    private void writeTblOverlap(XMLStreamWriter expt)
    throws XMLStreamException {
        if (getOverlap() == null) {
            return;
        }
        if (Debug.enabled) {
            Debug.check(
                getTextWrapping() != null, "text wrapping 설정 안됨" /*NOI18N*/,true);
        }
        
        // Only an explicit false suppresses the element; when wrapping was never set the check
        // falls through and the overlap is still written.
        if ((getTextWrapping() != null) && getTextWrapping()
           == FLAG_FALSE) {
            //textwrap이 no wrap이면, overlap 설정은 무의미함
            return;
        }
        // Overlap 0 ends here, so of the values setOverlap accepts only 1 reaches the switch,
        // which writes w:val="Never".
        if (getOverlap().intValue() == 0) {
            return;
        }
        expt.writeStartElement("w:tblOverlap");
        switch (getOverlap().intValue()) {
            case 0:
                expt.writeAttribute("w:val", "Allow");
                break;
            case 1:
                expt.writeAttribute("w:val", "Never");
                break;
            default:
                break;
        }
        expt.writeEndElement();
    }

    private void writeBidiVisual(XMLStreamWriter expt)
    throws XMLStreamException {
        if (getBidiVisual() == null) {
            return; // Write nothing
        }
        // Three states: null writes nothing, true writes a bare w:bidiVisual (on by its presence),
        // and false writes w:val="off" so the off state is explicit.
        if (getBidiVisual()) {
            expt.writeEmptyElement("w:bidiVisual");
        } else {
            expt.writeStartElement("w:bidiVisual");
            expt.writeAttribute("w:val", "off");
            expt.writeEndElement();
        }
    }

    private void writeRowBandSize(XMLStreamWriter expt)
    throws XMLStreamException {
        if (getRowBandSize() == null) {
            return; // Write nothing
        }
        // Any stored size is written as a decimal string, including 0 (DEFAULT_BAND_SIZE) and
        // negative numbers.
        expt.writeStartElement("w:tblStyleRowBandSize");
        expt.writeAttribute("w:val", Integer.toString(getRowBandSize().intValue()
        ));
        expt.writeEndElement();
    }

    private void writeColBandSize(XMLStreamWriter expt)
    throws XMLStreamException {
        if (getColBandSize() == null) {
            return; // Write nothing
        }
        expt.writeStartElement("w:tblStyleColBandSize");
        expt.writeAttribute("w:val", Integer.toString(getColBandSize().intValue()
        ));
        expt.writeEndElement();
    }

    private void writeTblLook(XMLStreamWriter expt)
    throws XMLStreamException {
        if (getLook() == null) {
            return;
        }

        expt.writeStartElement("w:tblLook");
       // The look bit mask is written as upper-case hex padded to four digits: a stored 1184
       // becomes "4a0" and then "04A0".
       expt.writeAttribute("w:val",toPaddedHex(getLook().longValue()).toUpperCase() + "");
        
        expt.writeEndElement();
    }

    private void writeTblpPr(XMLStreamWriter expt)
    throws XMLStreamException {
        // The floating position is skipped only when text wrapping is explicitly off.
        if ((getTextWrapping() != null) && getTextWrapping()
        == FLAG_FALSE) {
            return;
        }

        // If none of these ten positioning values is stored, no w:tblpPr element is started.
        if (getLeftFromText() == null
            && getRightFromText() == null
            && getTopFromText() == null
            && getBottomFromText() == null
            && getVertAnchor() == null
            && getHorzAnchor() == null
            && getTblpX() == null
            && getTblpXSpec() == null
            && getTblpY() == null
            && getTblpYSpec() == null) {
            return;
        }

        // Reached as soon as one value is stored, even one that the checks below omit (such as a 0
        // distance), so the element can be written with no attributes.
        expt.writeStartElement("w:tblpPr");

        // Distances from text are written only when non-zero; a stored 0 leaves the attribute out.
        if (getLeftFromText() != null && getLeftFromText().intValue() != 0
        ) {
            expt.writeAttribute("w:leftFromText", getLeftFromText().intValue(
            ) + "");
        }
        if (getRightFromText() != null &&
         getRightFromText().intValue() != 0) {
            expt.writeAttribute("w:rightFromText", getRightFromText().intValue(
            ) + "");
        }
        if (getTopFromText() != null && getTopFromText().intValue() != 0
        ) {
            expt.writeAttribute("w:topFromText", getTopFromText().intValue(
            ) + "");
        }
        if (getBottomFromText() != null &&
         getBottomFromText().intValue() != 0) {
            expt.writeAttribute("w:bottomFromText", getBottomFromText(
            ).intValue() + "");
        }
        // Margin is the omitted vertical anchor, so only page and text reach the switch and take
        // their names from VERT_ANCHOR_NAMES.
        if (getVertAnchor() != null && getVertAnchor().intValue() != VERT_ANCHOR_MARGIN
        ) {
            switch (getVertAnchor().intValue()) {
                case VERT_ANCHOR_MARGIN:
                    expt.writeAttribute("w:vertAnchor", VERT_ANCHOR_NAMES
                        [VERT_ANCHOR_MARGIN]);
                    break;
                case VERT_ANCHOR_PAGE:
                    expt.writeAttribute("w:vertAnchor", VERT_ANCHOR_NAMES
                        [VERT_ANCHOR_PAGE]);
                    break;
                case VERT_ANCHOR_TEXT:
                    expt.writeAttribute("w:vertAnchor", VERT_ANCHOR_NAMES
                        [VERT_ANCHOR_TEXT]);
                    break;
            }
        }
        // Column is the omitted horizontal anchor; margin and page are written by indexing
        // HORZ_ANCHOR_NAMES with the stored value.
        if (getHorzAnchor() != null
            && getHorzAnchor().intValue() != HORZ_ANCHOR_COLUMN) {
            expt.writeAttribute("w:horzAnchor", HORZ_ANCHOR_NAMES[getHorzAnchor(
            ).intValue()] + "");
        }
        // An explicit tblpX takes precedence and tblpXSpec is written only when no numeric X is
        // stored, so if both are stored only the number appears.
        if (getTblpX() != null) {
            expt.writeAttribute("w:tblpX", getTblpX(
            ).intValue() + "");
        } else if (getTblpXSpec() != null) {

            // The literal strings match XSPEC_NAMES at the same indices; a value outside 0..4 adds
            // no attribute.
            switch (getTblpXSpec().intValue()) {
                case XSPEC_LEFT:
                    expt.writeAttribute("w:tblpXSpec", "left");
                    break;
                case XSPEC_RIGHT:
                    expt.writeAttribute("w:tblpXSpec", "right");
                    break;
                case XSPEC_CENTER:
                    expt.writeAttribute("w:tblpXSpec", "center");
                    break;
                case XSPEC_INSIDE:
                    expt.writeAttribute("w:tblpXSpec", "inside");
                    break;
                case XSPEC_OUTSIDE:
                    expt.writeAttribute("w:tblpXSpec", "outside");
                    break;
                default:
                    if (Debug.enabled) Debug.check(false,true);
                    break;
            }
        }
        // Y follows the same rule: a numeric tblpY wins over tblpYSpec, whose names match
        // YSPEC_NAMES, including inline at index 5.
        if (getTblpY() != null) {
            expt.writeAttribute("w:tblpY", getTblpY().intValue()
            + "");
        } else if ( getTblpYSpec() != null) {
            switch (getTblpYSpec().intValue()) {
                case YSPEC_TOP:
                    expt.writeAttribute("w:tblpYSpec", "top");
                    break;
                case YSPEC_BOTTOM:
                    expt.writeAttribute("w:tblpYSpec", "bottom");
                    break;
                case YSPEC_CENTER:
                    expt.writeAttribute("w:tblpYSpec", "center");
                    break;
                case YSPEC_INSIDE:
                    expt.writeAttribute("w:tblpYSpec", "inside");
                    break;
                case YSPEC_OUTSIDE:
                    expt.writeAttribute("w:tblpYSpec", "outside");
                    break;
                case YSPEC_INLINE:
                    expt.writeAttribute("w:tblpYSpec", "inline");
                    break;
                default:
                    if (Debug.enabled) Debug.check(false,true);
                    break;
            }
        }
        expt.writeEndElement();
    }

    private void writeCellMargins(WordDocument doc, XMLStreamWriter expt)
    throws XMLStreamException {
        if (getCellMargins() != null) {
            // Cell margins write their own element, which writeXml places between w:tblLayout and
            // w:tblLook.
            getCellMargins().writeXml(doc, expt);
        }
    }

    // hex string left-padded with zeros to at least four digits
    private String toPaddedHex(long num) {
        // Long.toHexString gives lower-case digits with no leading zeros; writeTblLook upper-cases
        // the result afterwards.
        StringBuffer buf = new StringBuffer(Long.toHexString(num));
        // The loop runs four minus the current length times: once for "4a0" and not at all for
        // five or more digits, so longer masks are left unpadded.
        for (int i = 4 - buf.length(); i > 0; i--) {
            buf.insert(0, '0');
        }
        return buf.toString();
    }

    /**
     * Each getter returns the stored object cast to the type its setter stores, or null when the
     * key is absent; a value of another type put into properties directly would fail the cast.
     */
    public Boolean getTextWrapping() {
        return (Boolean) properties.get(textWrapping);
    }

    public Integer getJustification() {
        return (Integer) properties.get(justification);
    }

    public Integer getCellSpacingType() {
        return (Integer) properties.get(cellSpacingType);
    }

    public Integer getCellSpacingWidth() {
        return (Integer) properties.get(cellSpacingWidth);
    }

    public Integer getIndentType() {
        return (Integer) properties.get(indentType);
    }

    public Integer getIndentWidth() {
        return (Integer) properties.get(indentWidth);
    }

    public Integer getOverlap() {
        return (Integer) properties.get(tblOverlap);
    }

    public Integer getBottomFromText() {
        return (Integer) properties.get(bottomFromText);
    }

    public Integer getHorzAnchor() {
        return (Integer) properties.get(horzAnchor);
    }

    public Integer getLeftFromText() {
        return (Integer) properties.get(leftFromText);
    }

    public Integer getRightFromText() {
        return (Integer) properties.get(rightFromText);
    }

    public Integer getTblpX() {
        return (Integer) properties.get(tblpX);
    }

    public Integer getTblpXSpec() {
        return (Integer) properties.get(tblpXSpec);
    }

    public Integer getTblpY() {
        return (Integer) properties.get(tblpY);
    }

    public Integer getTblpYSpec() {
        return (Integer) properties.get(tblpYSpec);
    }

    public Integer getTopFromText() {
        return (Integer) properties.get(topFromText);
    }

    public Integer getVertAnchor() {
        return (Integer) properties.get(vertAnchor);
    }

    public String getStyleId() {
        return (String) properties.get(styleId);
    }

    public Integer getWidthType() {
        return (Integer) properties.get(widthType);
    }

    /**
     * Width is a Double, unlike the other numeric values, because setWidthValue takes a double;
     * writeTblW truncates it on output.
     */
    public Double getWidthValue() {
        return (Double) properties.get(widthValue);
    }

    public Integer getLayout() {
        return (Integer) properties.get(layout);
    }

    public TableBorders getBorders() {
        return (TableBorders) properties.get(borders);
    }

    /**
     * Look is a Long so the whole unsigned 32-bit range that setLook accepts fits.
     */
    public Long getLook() {
        return (Long) properties.get(look);
    }

    public Shading getShading() {
        return (Shading) properties.get(shading);
    }

    public TblCellMar getCellMargins() {
        return (TblCellMar) properties.get(cellMargins);
    }

    public Boolean getBidiVisual() {
        return (Boolean) properties.get(bidiVisual);
    }

    public Integer getRowBandSize() {
        return (Integer) properties.get(rowBandSize);
    }

    public Integer getColBandSize() {
        return (Integer) properties.get(colBandSize);
    }

    /**
     * Changed only through the protected setSuppressed; when true, writeTblW skips the width
     * element.
     */
    public boolean isSuppressed() {
        return suppressed;
    }

    /**
     * Validation in these setters is wrapped in Debug.enabled, so with debugging off any value is
     * stored. Storing false suppresses w:tblpPr and w:tblOverlap, and several positioning setters
     * check that wrapping is already set to true.
     */
    public void setTextWrapping(boolean textWrapping) {
        if (Debug.enabled) Debug.check(
            textWrapping == TableProperties.FLAG_TRUE
                || textWrapping == TableProperties.FLAG_FALSE,
            "Invalid Value",true /*NOI18N*/);

        properties.put(TableProperties.textWrapping,
            textWrapping);
    }

    /**
     * Accepted values 0 to 3 index JUSTIFICATION_NAMES; 0 is stored but writeJc writes nothing for
     * it.
     */
    public void setJustification(int justification) {
        if (Debug.enabled) Debug.check(justification >= 0 && justification
            <= 3, "Invalid Value",true /*NOI18N*/);

        properties.put(TableProperties.justification,
            IntegerFactory.valueOf(justification));
    }

    /**
     * The debug check accepts types 0 and 3; writeCellSpacing writes a zero width for 0 and the
     * halved stored width for 3.
     */
    public void setCellSpacingType(int cellSpacingType) {
        if (Debug.enabled) Debug.check(cellSpacingType == 0
            || cellSpacingType == 3, "Invalid Value",true /*NOI18N*/);

        properties.put(TableProperties.cellSpacingType,
            IntegerFactory.valueOf(cellSpacingType));
    }

    /**
     * Set the type first, because the debug checks read getCellSpacingType. The range
     * 0..MAX_CELL_SPACING applies to the stored value, which is halved on output.
     */
    public void setCellSpacingWidth(int cellSpacingWidth) {
        if (Debug.enabled) Debug.check(getCellSpacingType() != null, 
            "type이 설정되지 않았습니다.",true /*NOI18N*/);
        if (Debug.enabled) Debug.check(getCellSpacingType().intValue() != 1,
            "type이 auto일 때는 이 값을 설정할 수 없습니다.",true);
        if (Debug.enabled) Debug.check(cellSpacingWidth >= ZERO_VALUE
            && cellSpacingWidth <= MAX_CELL_SPACING, "Invalid Value",true /*NOI18N*/);

        properties.put(TableProperties.cellSpacingWidth,
            IntegerFactory.valueOf(cellSpacingWidth));
    }

    /**
     * The debug check accepts 1 and 3; call this before setIndentWidth, whose check requires a
     * type.
     */
    public void setIndentType(int indentType) {
        if (Debug.enabled) Debug.check(indentType == 1
            || indentType == 3, "Invalid Value",true /*NOI18N*/);
        properties.put(TableProperties.indentType,
            IntegerFactory.valueOf(indentType));
    }

    /**
     * The range is MIN_TBLP_Y..MAX_TBLP_Y (-21597..21597); negative indents pass and are written
     * unchanged.
     */
    public void setIndentWidth(int indentWidth) {
        if (Debug.enabled) Debug.check(getIndentType() != null, 
            "type이 설정되지 않았습니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(indentWidth >= MIN_TBLP_Y
            && indentWidth <= MAX_TBLP_Y, "Invalid Value",true /*NOI18N*/);
        properties.put(TableProperties.indentWidth,
            IntegerFactory.valueOf(indentWidth));
    }

    /**
     * Under debug the wrapping must already be set and true, matching writeTblOverlap, which drops
     * the overlap when wrapping is false.
     */
    public void setOverlap(int overlap) {
        if (Debug.enabled) Debug.check(overlap == 0
            || overlap == 1, "Invalid Value",true /*NOI18N*/);
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "tblTextwrapping이 설정 안됨." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "text wrapping이 around일 때만 설정 가능");
        properties.put(TableProperties.tblOverlap,
            IntegerFactory.valueOf(overlap));
    }

    /**
     * The four distance setters share one rule: wrapping set and true first, then a value in
     * 0..MAX_DISTANCE (31678); writeTblpPr omits a stored 0.
     */
    public void setBottomFromText(int bottomFromText) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(bottomFromText >= 0
            && bottomFromText <= MAX_DISTANCE, "Invalid Value",true /*NOI18N*/
        );
        properties.put(TableProperties.bottomFromText, IntegerFactory.valueOf
            (bottomFromText));
    }

    /**
     * Same preconditions as setBottomFromText; written as w:leftFromText when non-zero.
     */
    public void setLeftFromText(int leftFromText) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(leftFromText >= 0
            && leftFromText <= MAX_DISTANCE, "Invalid Value",true /*NOI18N*/);
        properties.put(TableProperties.leftFromText,
            IntegerFactory.valueOf(leftFromText));
    }

    /**
     * Same preconditions as setBottomFromText; written as w:rightFromText when non-zero.
     */
    public void setRightFromText(int rightFromText) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(rightFromText >= 0
            && rightFromText <= MAX_DISTANCE, "Invalid Value",true /*NOI18N*/
        );
        properties.put(TableProperties.rightFromText,
            IntegerFactory.valueOf(rightFromText));
    }

    /**
     * Same preconditions as setBottomFromText; written as w:topFromText when non-zero.
     */
    public void setTopFromText(int topFromText) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(topFromText >= 0
            && topFromText <= MAX_DISTANCE, "Invalid Value",true /*NOI18N*/);
        properties.put(TableProperties.topFromText,
            IntegerFactory.valueOf(topFromText));
    }

    /**
     * Range is MIN_POSITION..MAX_POSITION, and under debug tblpXSpec must not already be stored;
     * if both end up stored, writeTblpPr writes only the number.
     */
    public void setTblpX(int tblpX) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(
            tblpX >= MIN_POSITION && tblpX <= MAX_POSITION, "Invalid Value",true /*NOI18N*/);

        if (Debug.enabled) Debug.check(
            !properties.containsKey(TableProperties.tblpXSpec),
            "tblpPr_tblpXSpec이 설정되어 있음. 동시 설정 불가");
        properties.put(TableProperties.tblpX, IntegerFactory.valueOf(tblpX));
    }

    /**
     * Counterpart of setTblpX for the vertical axis; under debug it excludes a stored tblpYSpec.
     */
    public void setTblpY(int tblpY) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(
            tblpY >= MIN_POSITION && tblpY <= MAX_POSITION, "Invalid Value",true /*NOI18N*/);
        if (Debug.enabled) Debug.check(
            !properties.containsKey(TableProperties.tblpYSpec),
            "tblpPr_tblpYSpec이 설정되어 있음. 동시 설정 불가",true);
        properties.put(TableProperties.tblpY, IntegerFactory.valueOf(tblpY));
    }

    /**
     * Accepts XSPEC_LEFT..XSPEC_OUTSIDE (0..4) and, under debug, fails its check when a numeric
     * tblpX is already stored.
     */
    public void setTblpXSpec(int tblpXA) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(
            tblpXA >= XSPEC_LEFT && tblpXA <= XSPEC_OUTSIDE, "Invalid Value",true /*NOI18N*/
        );

        if (Debug.enabled) Debug.check(
            !properties.containsKey(TableProperties.tblpX),
            "tblpPr_tblpX가 설정되어 있음, 동시 설정 불가",true);
        properties.put(TableProperties.tblpXSpec, IntegerFactory
            .valueOf(tblpXA));
    }

    /**
     * Besides the wrapping checks, the vertical anchor must be set first; the debug range is
     * YSPEC_TOP..YSPEC_OUTSIDE (0..4), and a stored tblpY fails the check.
     */
    public void setTblpYSpec(int tblpYA) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(
            getVertAnchor() != null, "Vertical Anchor가 먼저 설정되어야 함." /*NOI18N*/,true);

        if (Debug.enabled) Debug.check(tblpYA >= YSPEC_TOP
            && tblpYA <= YSPEC_OUTSIDE, "Invalid Value",true /*NOI18N*/);
        if (Debug.enabled) Debug.check(
            !properties.containsKey(TableProperties.tblpY),
            "tblpPr_tblpY가 설정되어 있음, 동시 설정 불가",true);

        properties.put(TableProperties.tblpYSpec, IntegerFactory
            .valueOf(tblpYA));
    }

    /**
     * Accepts 0..2; HORZ_ANCHOR_COLUMN is stored but not written by writeTblpPr.
     */
    public void setHorzAnchor(int horzAnchor) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(horzAnchor >= HORZ_ANCHOR_MARGIN
            && horzAnchor <= HORZ_ANCHOR_COLUMN, "Invalid Value",true /*NOI18N*/);
        properties.put(TableProperties.horzAnchor, IntegerFactory
            .valueOf(horzAnchor));
    }

    /**
     * Accepts 0..2; VERT_ANCHOR_MARGIN is stored but not written. setTblpYSpec checks that this
     * has been set first.
     */
    public void setVertAnchor(int vertAnchor) {
        if (Debug.enabled) Debug.check(
            getTextWrapping() != null, "Text Wrapping이 먼저 설정되어야 합니다." /*NOI18N*/,true);
        if (Debug.enabled) Debug.check(getTextWrapping().booleanValue(),
            "Text Wrapping이 none일 때는 설정 불가",true);
        if (Debug.enabled) Debug.check(vertAnchor >= VERT_ANCHOR_MARGIN
            && vertAnchor <= VERT_ANCHOR_TEXT, "Invalid Value",true /*NOI18N*/);

        properties.put(TableProperties.vertAnchor, IntegerFactory
            .valueOf(vertAnchor));
    }

    public void setStyleId(String styleId) {
        // new String copies the id; a null id throws NullPointerException here instead of clearing
        // the style.
        properties.put(TableProperties.styleId,
            new String(styleId));
    }

    /**
     * Under debug only types 1, 2 and 3 pass; the type also decides which range setWidthValue
     * checks, so set it first.
     */
    public void setWidthType(int widthType) {

        if (Debug.enabled) {
            switch (widthType) {
                case 1:
                case 2:
                case 3:
                    break;
                default:
                    if (Debug.enabled) Debug.check(false, 
                        "Invalid Value",true /*NOI18N*/);
                    break;
            }
        }
        properties.put(TableProperties.widthType, IntegerFactory
            .valueOf(widthType));
    }

    public void setWidthValue(double width) {
        if (Debug.enabled) Debug.check(getWidthType() != null, 
            "type이 설정되지 않았습니다.",true /*NOI18N*/);

        // Type 3 allows 0..MAX_POSITION and type 2 allows 0..MAX_PCT_WIDTH (5000); type 1 is
        // unchecked, and writeTblW writes 0 for it anyway.
        if (Debug.enabled) {
            if (getWidthType().intValue() == 3) {
                Debug.check(
                    width >= 0d && width <= MAX_POSITION, "Invalid Value" /*NOI18N*/
                    ,true);

            } else if (getWidthType().intValue() == 2) {
                Debug.check(
                    width >= 0d && width <= MAX_PCT_WIDTH, "Invalid Value" /*NOI18N*/
                    ,true);
            }
        }

        properties.put(TableProperties.widthValue, new Double(
            width));
    }

    public void setLayout(int tableLayout) {
        // 0 is LAYOUT_AUTO, which equals the key default and is not written; 1 is looked up in
        // LAYOUT_NAMES.
        if (Debug.enabled) Debug.check(tableLayout == 0
            || tableLayout == 1, "Invalid Value",true /*NOI18N*/);
        properties.put(TableProperties.layout, IntegerFactory
            .valueOf(tableLayout));
    }

    public void setBorders(TableBorders borders) {
        // A null argument is ignored, so this cannot clear borders; removeBorders does that.
        if (borders == null) {
            return;
        }
        properties.put(TableProperties.borders, borders);
    }

    public void setLook(long look) {
        // 0..4294967295 is the unsigned 32-bit range, so the hex that writeTblLook produces has at
        // most eight digits.
        if (Debug.enabled)
            Debug.check(look >= 0L
            && look <= 4294967295L, "Invalid Value",true /*NOI18N*/);
        properties.put(TableProperties.look,
            new Long(look));
    }

    public void setShading(Shading shading) {
        // A null argument is ignored; removeProperty(shading) is the way to drop stored shading.
        if (shading == null) {
            return;
        }
        properties.put(TableProperties.shading, shading);
    }

    public void setCellMargins(TblCellMar tmpCellMargins) {
        // A null argument is ignored; removeCellMargins drops stored margins.
        if (tmpCellMargins == null) {
            return;
        }
        properties.put(TableProperties.cellMargins, tmpCellMargins);
    }

    public void setBidiVisual(boolean bidiVisual) {

        // Stored autoboxed with no check; false is kept and written as an explicit off.
        properties.put(TableProperties.bidiVisual, bidiVisual);
    }

    public void setRowBandSize(int rowBandSize) {
        // No validation; any int, including a negative one, is written unchanged by
        // writeRowBandSize.
        properties.put(TableProperties.rowBandSize, IntegerFactory
            .valueOf(rowBandSize));
    }

    public void setColBandSize(int colBandSize) {
        // No validation; any int is written unchanged by writeColBandSize.
        properties.put(TableProperties.colBandSize, IntegerFactory
            .valueOf(colBandSize));
    }

    protected void setSuppressed(boolean suppressed) {
        // Only writeTblW reads this flag.
        this.suppressed = suppressed;
    }

/**
 * @param propertyName key of the property
 *
 * @return STATE_NONE if the property is not set, STATE_ON if it equals the given value,
 * STATE_OFF otherwise
 */
    public int compareProperty(Object propertyName,
    Object fixedNumberPropertyValue) {
        // Compares with equals, so the boxed types must match: a stored Integer 1 against Integer
        // 1 gives STATE_ON, but against Long 1 gives STATE_OFF. A key absent from properties gives
        // STATE_NONE.
        if (properties.containsKey(propertyName)) {
          if (properties.get(propertyName).equals(fixedNumberPropertyValue)) {
                return this.STATE_ON;
            } else {
                return this.STATE_OFF;
            }
        }
        return this.STATE_NONE;
    }

/**
 * @param propertyName key of the property
 *
 * @return whether the value equals what the table style or the property default gives
*/
    public boolean isDefaultValue(NamedValue propertyName,
                                  Object fixedNumberPropertyValue) {
        // Lookup order: the style's own table properties decide if they hold the key, and if they
        // lack it their own style chain is searched recursively; if the style has no table
        // properties, only a TableStyle2 parent is consulted. When nothing matches, the key's
        // built-in default is compared last.
        if (style != null) {
            TableProperties styleTableProperties = style.getTableProperties();
            if (styleTableProperties == null) {
                Style parent = style.getParent();
                if (parent != null &&
                    parent instanceof TableStyle2) {
                    if (((TableStyle2)parent).getTableProperties() != null) {
                        if (((TableStyle2)parent).getTableProperties()
                            .isDefaultValue(propertyName, fixedNumberPropertyValue))
                            return true;
                    }
                }
            } else {
                int state =
                    styleTableProperties.compareProperty(propertyName,
                                                     fixedNumberPropertyValue);
                if (state == STATE_ON) {
                    return true;
                } else if (state == STATE_OFF) {
                    return false;
                } else {
                    // STATE_NONE: ask the style's properties, which consult their own style field
                    // in turn, so the search climbs as far as that chain goes.
                    if (styleTableProperties.isDefaultValue(propertyName,
                             fixedNumberPropertyValue)) {
                        return true;
                    }
                }
            }
            // equals is called on the candidate, so a null candidate would throw here; setOrClear
            // returns before reaching this for null.
            if (fixedNumberPropertyValue.equals(propertyName.getValue())) {
                return true;
            }
            return false;
        } else {
            // Without a style only the key's default counts: layout with Integer 0 returns true,
            // while keys built with a null default return false for any candidate.
            if (propertyName.getValue() != null &&
                propertyName.getValue().equals(fixedNumberPropertyValue))
                return true;
        }
        return false;
    }

/**
 * @param propertyName key of the property
 *
 * property name Value를 property list에서 제거
*/
    public void removeProperty(NamedValue propertyName) {
        // Removing a key that is not stored leaves properties unchanged.
        properties.remove(propertyName);
    }

    /**
     * Untyped access to any stored value, without the casts the typed getters apply.
     */
    public Object getProperty(NamedValue propertyName) {
        return properties.get(propertyName);
    }

    /**
     * A null value is skipped, not removed; a value equal to what the style chain or the key
     * default gives is dropped, so only overrides remain.
     */
    private void setOrClear(NamedValue key, Object value) {
        if (value == null) {
            return;
        }
        //TableProperties contains attributes inherited from styles, directly.
        //thus, we should remove duplicated elements.
        if (isDefaultValue(key, value)) {
            removeProperty(key);
        } else {
            properties.put(key, value);
        }
    }

/**
 * table style 에 동일한 속성이 정의된 것이 있는지 검색해서 중복되지 않게 한다.
*/
    public void normalize() {
        // isDefaultValue reads the style field, so call setStyle before this. Each stored key is
        // checked and either dropped or put back with its same value; with no style, a stored
        // layout of 0 is removed while a layout of 1 stays.
        Enumeration keys = properties.keys();
        while (keys.hasMoreElements()) {
            NamedValue key = (NamedValue)keys.nextElement();
            Object value = properties.get(key);
            setOrClear(key, value);
        }
    }

    public TableStyle2 getStyle() {
        return style;
    }

    /**
     * Changing the style changes what isDefaultValue and normalize treat as redundant; entries
     * that an earlier normalize removed are not restored.
     */
    public void setStyle(TableStyle2 style) {
        this.style = style;
    }

    public boolean hasProperty(Object key){
        return properties.containsKey(key);
    }

    /**
     * True exactly when writeXml would write nothing.
     */
    public boolean isEmpty(){
        return properties.isEmpty();
    }

    /**
     * Unlike setBorders(null), this removes stored borders, so writeXml omits w:tblBorders.
     */
    public void removeBorders(){
        properties.remove(borders);
    }

    /**
     * Removes stored cell margins, so writeCellMargins writes nothing.
     */
    public void removeCellMargins(){
        properties.remove(cellMargins);
    }


}
