package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.DebugLog;
import com.tf.writefilter.IntegerFactory;
import com.tf.writefilter.xmlmodel.NamedValue;
import com.tf.writefilter.xmlmodel.PropertyPool;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 *  A data structure representing the paragraph properties.
 */
public class ParagraphProperties implements XmlWritable, LayoutConstants, Cloneable {

	/** the content of this set */
	Hashtable properties = new Hashtable();

    /**
     * This is the unit held in the second slot of an IntPair. Indents take twips or chars, and
     * spacing takes twips or lines.
     */
    public static final int UNIT_TWIPS = 0;
    public static final int UNIT_CHARS = 1;
    public static final int UNIT_LINES = 2;

	/**
	 * Constants
	 */
	public static final int JC_LEFT2 = 0;
	public static final int JC_CENTER2 = 1;
	public static final int JC_RIGHT2 = 2;
	public static final int JC_BOTH2 = 3;
	public static final int JC_MEDIUM_KASHIDA2 = 4;
	public static final int JC_DISTRIBUTE2 = 5;
	public static final int JC_LIST_TAB2 = 6;
	public static final int JC_HIGH_KASHIDA2 = 7;
	public static final int JC_LOW_KASHIDA2 = 8;
	public static final int JC_THAI_DISTRIBUTE2 = 9;
	
	public static final boolean BOOL_FALSE = false;
	public static final boolean BOOL_TRUE = true;

    /**
     * These are the rules held in a RulePair and written as w:line-rule.
     */
    public static final int LINE_RULE_AUTO = 0;
    public static final int LINE_RULE_AT_LEAST = 1;
    public static final int LINE_RULE_EXACT = 2;
	
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;

    /**
	 * style that these properties belong to.
	 */
	private Style styleBase = null;
	
	/**
	 * element that this properites belong to.
	 */
	private ParagraphStyle2 parent = null;
	
	/**
	 * neighbor paragraphpropertieses of this paragraph.
	 */
	private ParagraphProperties[] neighbors = new ParagraphProperties[LAST_MODE];

	/** true while this set asks its neighbors, so that a neighbor linked back does not ask it again */
	private boolean askingNeighbors = false;
	
	/**
	 * abstract level of this properties.
	 */
	private int level = 0;
	
	/**
	 * modes
	 */
    public static final int DEFAULT_MODE = 0;
    /**
     * LAST_MODE sizes the neighbors array, so it must stay at least SLOT_ONE + 1.
     */
    public static final int ALT_MODE = 1;
    public static final int LAST_MODE = 2;
    
    private static final boolean DEFAULT_ENABLED = true;
    
	/**
	 * slots
	 */
    public static final int SLOT_ZERO = 0;
    public static final int SLOT_ONE = 1;
    public static final int SLOT_TWO = 2;
    
	/**
	 * ParagraphStyle2 specific properies	
	 */
    public static final NamedValue PSTYLE_KEY = new NamedValue("pStyle", null);
	
	/**
	 * Each key carries its default value. isEqualValue compares against it to decide whether a
	 * setting can be omitted. A null default means the default check never omits the key.
	 */
	public static final NamedValue KEEP_NEXT_KEY = // Boolean
				new NamedValue("keepNext", new Boolean(BOOL_FALSE));

    public static final NamedValue KEEP_LINES_KEY = // Boolean
				new NamedValue("keepLines", new Boolean(BOOL_FALSE));
	
	public static final NamedValue PAGE_BREAK_BEFORE_KEY = // Boolean
				new NamedValue("pageBreakBefore", new Boolean(BOOL_FALSE));

	public static final NamedValue FRAME_PR_KEY = 
				new NamedValue("framePr", null);
	
	public static final NamedValue WIDOW_CONTROL_KEY = // Boolean
				new NamedValue("widowControl", new Boolean(BOOL_TRUE));

    public static final NamedValue LIST_PR_KEY  =
		new NamedValue("listPr", ListProperties.createDefault());
    
    public static final NamedValue SUPPRESS_LINE_NUMBERS_KEY = // Boolean
				new NamedValue("supressLineNumbers", new Boolean(BOOL_FALSE));
				
    public static final NamedValue BORDERS_KEY = 
				new NamedValue("pBdr", ParagraphBorders.createDefault());

    public static final NamedValue SHADING_KEY = new NamedValue("shd", null);

	public static final NamedValue TABS_KEY =
	new NamedValue("tabs", null);

	public static final NamedValue SUPPRESS_AUTO_HYPHENS_KEY = // Boolean
				new NamedValue("suppressAutoHyphens", new Boolean(BOOL_FALSE));

	public static final NamedValue KINSOKU_KEY = // Boolean
				new NamedValue("kinsoku", new Boolean(BOOL_FALSE));
				
	public static final NamedValue WORD_WRAP_KEY = // Boolean
				new NamedValue("wordWrap", new Boolean(BOOL_TRUE));
	
	public static final NamedValue OVERFLOW_PUNCT_KEY = // boolean
				new NamedValue("overflowPunct", new Boolean(BOOL_TRUE));
	
	public static final NamedValue TOP_LINE_PUNCT_KEY = //boolean
				new NamedValue("topLinePunct", new Boolean(BOOL_FALSE));
	
	public static final NamedValue AUTO_SPACE_DE_KEY = //boolean
				new NamedValue("autoSpaceDE", new Boolean(BOOL_TRUE));
	
	public static final NamedValue AUTO_SPACE_DN_KEY = //boolean
				new NamedValue("autoSpaceDN", new Boolean(BOOL_TRUE));
	
	public static final NamedValue BIDI_KEY = //boolean
				new NamedValue("bidi", new Boolean(BOOL_FALSE));
	
	public static final NamedValue ADJUST_RIGHT_IND_KEY = //boolean
							new NamedValue("adjustRightInd", new Boolean(BOOL_TRUE));
								
	public static final NamedValue SNAP_TO_GRID_KEY = //boolean
							new NamedValue("snapToGrid", new Boolean(BOOL_TRUE));
	
	/**
	 * The default is 0 in line units. A value of 0 in twips is therefore not the default.
	 */
	public static final NamedValue SPACING_BEFORE_KEY = // number
				new NamedValue("spacing-before", new IntPair(0, UNIT_LINES));

	public static final NamedValue SPACING_BEFORE_LINES_KEY = // number
				new NamedValue("spacing-before-lines", null);
	
	public static final NamedValue SPACING_BEFORE_AUTO_KEY = // boolean
				new NamedValue("spacing-before-autospacing", new Boolean(BOOL_FALSE));
	
	public static final NamedValue SPACING_AFTER_KEY = // number
				new NamedValue("spacing-after", new IntPair(0, UNIT_LINES));
	
	public static final NamedValue SPACING_AFTER_LINES_KEY = // number
				new NamedValue("spacing-after-lines", null);
	
	public static final NamedValue SPACING_AFTER_AUTO_KEY = // boolean
				new NamedValue("spacing-after-autospacing", new Boolean(BOOL_FALSE));
	
	public static final NamedValue SPACING_LINE_KEY = // number 
				new NamedValue("spacing-line", new RulePair(0, LINE_RULE_AUTO));
	
    public static final NamedValue SPACING_LINE_RULE_KEY = // number
                new NamedValue("spacing-line-rule", null);
    
	public static final NamedValue IND_LEFT_KEY = // number 
				new NamedValue("ind-left", new IntPair(0, UNIT_CHARS));
			
	public static final NamedValue IND_RIGHT_KEY = // number 
				new NamedValue("ind-right", new IntPair(0, UNIT_CHARS));	

	public static final NamedValue IND_FIRST_LINE_KEY = // number 
				new NamedValue("ind-first-line", new IntPair(0, UNIT_CHARS));	

	public static final NamedValue CONTEXTUAL_SPACING_KEY = // boolean 
				new NamedValue("contextualSpacing", new Boolean(BOOL_FALSE));

	public static final NamedValue SUPPRESS_OVERLAP_KEY = // boolean 
				new NamedValue("suppressOverlap", new Boolean(BOOL_FALSE));

	public static final NamedValue JC_KEY = // number
				new NamedValue("jc", new Integer(0));
				
	public static final NamedValue TEXT_DIRECTION_KEY = // number
				new NamedValue("textDirection", new Integer(0));
	
    /**
     * The default of 4 is written as "auto" by writeTextAlignment.
     */
    public static final NamedValue TEXT_ALIGNMENT_KEY = // number
				new NamedValue("textAlignment", new Integer(4));
				
	public static final NamedValue OUTLINE_LVL_KEY = // number
				new NamedValue("outlineLvl", new Integer(9));
	
	public static final NamedValue DIV_ID_KEY =
				new NamedValue("divId", null);
				
	public static final NamedValue CNF_STYLE_KEY =
				new NamedValue("cnfStyle", null);
				
	public static final NamedValue RUN_PROPERTIES_KEY = 
				new NamedValue("rPr", null);				

	/**
	 * Results of compareProperty
	 */
	public static final int COMPARE_NOT_SET = 0;
	public static final int COMPARE_SAME = 1;
	public static final int COMPARE_DIFFERENT = 2;

	/**
	 * Returns the number of properties. 
	 * @return int
	 */
	public int getPropertyCount() {
		return properties.size();
	}
	public void setTabs(TabSet tabs) {
		// A null tab set throws NullPointerException from Hashtable. Clear tabs with
		// removeProperty(TABS_KEY).
		properties.put(TABS_KEY, tabs);
	}
	public TabSet getTabs() {
		return (TabSet) properties.get(TABS_KEY);
	}

	public void setShading(Shading shading) {
		properties.put(SHADING_KEY, shading);
	}

	public Shading getShading() {
		return (Shading) properties.get(SHADING_KEY);
	}

	public void setBorders(ParagraphBorders borders) {
		properties.put(BORDERS_KEY, borders);
	}

	public ParagraphBorders getBorders() {
		return (ParagraphBorders) properties.get(BORDERS_KEY);
	}
	private void writeBooleanFlags(WordDocument doc, XMLStreamWriter serializer)
		throws XMLStreamException {

		writeKinsokuFlags(doc, serializer);
		writeLinePunctFlags(doc, serializer);

		writeTextAlignment(doc, serializer);
	}
	private void writeKinsokuFlags(WordDocument doc, XMLStreamWriter serializer)
		throws XMLStreamException {
		// Every flag here and in the other flag writers has three states. Absent writes nothing,
		// true writes an empty element, and false writes w:val="off".
		if (getKinsoku() != null) {
			if (getKinsoku().booleanValue()) {
				serializer.writeEmptyElement("w:kinsoku");

			} else {
				serializer.writeStartElement("w:kinsoku");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();

			}
		}
		if (getWordWrap() != null) {
			if (getWordWrap().booleanValue()) {
				serializer.writeEmptyElement("w:wordWrap");

			} else {
				serializer.writeStartElement("w:wordWrap");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();

			}
		}
		if (getOverflowPunct() != null) {
			if (getOverflowPunct().booleanValue()) {
				serializer.writeEmptyElement("w:overflowPunct");

			} else {
				serializer.writeStartElement("w:overflowPunct");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();

			}
		}
	}
	private void writeLinePunctFlags(
		WordDocument doc,
		XMLStreamWriter serializer)
		throws XMLStreamException {
			
		if (getTopLinePunct() != null) {
			if (getTopLinePunct().booleanValue()) {
				serializer.writeEmptyElement("w:topLinePunct");

			} else {
				serializer.writeStartElement("w:topLinePunct");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();

			}
		}
		if (getAutoSpaceDE() != null) {
			if (getAutoSpaceDE().booleanValue()) {
				serializer.writeEmptyElement("w:autoSpaceDE");

			} else {
				serializer.writeStartElement("w:autoSpaceDE");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();

			}
		}
		if (getAutoSpaceDN() != null) {
			if (getAutoSpaceDN().booleanValue()) {
				serializer.writeEmptyElement("w:autoSpaceDN");

			} else {
				serializer.writeStartElement("w:autoSpaceDN");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();

			}
		}
	}
	
	private void writeTextAlignment(
		WordDocument doc,
		XMLStreamWriter serializer)
		throws XMLStreamException {
			
		if (getTextAlignment() != null) {
			// Values 0 to 4 are the range accepted by isValidTextAlignment, and the key's default
			// of 4 writes "auto". Any other value writes nothing.
			switch(getTextAlignment().intValue()) {
			case 0:
				serializer.writeStartElement("w:textAlignment");
				serializer.writeAttribute("w:val", "top");
				serializer.writeEndElement();
				break;
					
			case 1:
				serializer.writeStartElement("w:textAlignment");
				serializer.writeAttribute("w:val", "center");
				serializer.writeEndElement();
				break;
					
			case 2:
				serializer.writeStartElement("w:textAlignment");
				serializer.writeAttribute("w:val", "baseline");
				serializer.writeEndElement();
				break;
					
			case 3:
				serializer.writeStartElement("w:textAlignment");
				serializer.writeAttribute("w:val", "bottom");
				serializer.writeEndElement();
				break;
				
			case 4:
				serializer.writeStartElement("w:textAlignment");
				serializer.writeAttribute("w:val", "auto");
				serializer.writeEndElement();
				break;
				
			default:
				if (Debug.enabled) {
					Debug.check(false, true);
				}
				break;
			}	
		}
	}
	
	private void writeTabs(
		WordDocument doc,
		XMLStreamWriter serializer)
		throws XMLStreamException {
		
		// Tabs..
		if (getTabCount() > 0) {
			serializer.writeStartElement("w:tabs");
			TabSet tabs = getTabs();
		
			for (int i = 0; i < tabs.size(); i ++) {
				IdentifiedItem tab = tabs.get(i);

				tab.writeXml(doc, serializer);
			}
		
			serializer.writeEndElement();
		}
	}
	
	private void writeKeepFlags(
		WordDocument doc,
		XMLStreamWriter serializer)
		throws XMLStreamException {
		// Text flow..
		if (getKeepNext() != null) {
			if (getKeepNext().booleanValue()) {
				serializer.writeEmptyElement("w:keepNext");
			} else {
				serializer.writeStartElement("w:keepNext");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}
		if (getKeepLines() != null) {
			if (getKeepLines().booleanValue()) {
				serializer.writeEmptyElement("w:keepLines");
			} else {
				serializer.writeStartElement("w:keepLines");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}
		if (getPageBreakBefore() != null) {
			if (getPageBreakBefore().booleanValue()) {
				serializer.writeEmptyElement("w:pageBreakBefore");
			} else {
				serializer.writeStartElement("w:pageBreakBefore");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}
		if (getWidowControl() != null) {
			if (getWidowControl().booleanValue()) {
				serializer.writeEmptyElement("w:widowControl");
			} else {
				serializer.writeStartElement("w:widowControl");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}

		if (getSuppressLineNumbers() != null) {
			if (getSuppressLineNumbers().booleanValue()) {
				serializer.writeEmptyElement("w:suppressLineNumbers");
			} else {
				serializer.writeStartElement("w:suppressLineNumbers");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}

		if (getSuppressAutoHyphens() != null) {
			if (getSuppressAutoHyphens().booleanValue()) {
				serializer.writeEmptyElement("w:suppressAutoHyphens");
			} else {
				serializer.writeStartElement("w:suppressAutoHyphens");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}		
	}
	
	private void writeIndentAndSnap(
		WordDocument doc, 
		XMLStreamWriter serializer)
		throws XMLStreamException {
		
		if (getAdjustRightInd() != null) {
			if (getAdjustRightInd().booleanValue()) {
				serializer.writeEmptyElement("w:adjustRightInd");
			} else {
				serializer.writeStartElement("w:adjustRightInd");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}
		
		if (getSnapToGrid() != null) {
			if (getSnapToGrid().booleanValue()) {
				serializer.writeEmptyElement("w:snapToGrid");
			} else {
				serializer.writeStartElement("w:snapToGrid");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}

		// w:ind is also written for a list at level 0 with no indent set. It then has no
		// attributes.
		if (hasAnyIndent(doc) 
			||
			(getListProperties() != null 
			 && (getListProperties().getIlvl() == 0))
			) {
			
			// Indentation..
			serializer.writeStartElement("w:ind");
	
			if (getLeftIndent() != null) {
				// Only twips and chars are valid for indents. Any other unit writes no attribute
				// and is reported only when Debug is enabled.
				if (getLeftIndent().getEnd() == UNIT_TWIPS) {
					serializer.writeAttribute(
						"w:left",
						Integer.toString(getLeftIndent().getStart()));
				} else if (getLeftIndent().getEnd() == UNIT_CHARS) {
					serializer.writeAttribute(
						"w:left-chars",
						Integer.toString(getLeftIndent().getStart()));
				} else if (Debug.enabled) {
					Debug.check(false, "Invalid unit value...", true);
				}
			}

			if (getRightIndent() != null) {
				if (getRightIndent().getEnd() == UNIT_TWIPS) {
					serializer.writeAttribute(
						"w:right",
						Integer.toString(getRightIndent().getStart()));
				} else if (getRightIndent().getEnd() == UNIT_CHARS) {
					serializer.writeAttribute(
						"w:right-chars",
						Integer.toString(getRightIndent().getStart()));
				} else if (Debug.enabled) {
					Debug.check(false, "Invalid unit value...", true);
				}
			}

			if (getFirstLineIndent() != null) {
				// The sign of the stored first-line value picks the attribute, and zero counts as
				// a first-line indent. Example: -360 twips writes w:hanging="360", and 240 chars
				// writes w:first-line-chars="240".
				if (getFirstLineIndent().getStart() >= 0) {
					if (getFirstLineIndent().getEnd() == UNIT_TWIPS) {
						serializer.writeAttribute(
							"w:first-line",
							Integer.toString(getFirstLineIndent().getStart()));
					} else if (getFirstLineIndent().getEnd() == UNIT_CHARS) {
						serializer.writeAttribute(
							"w:first-line-chars",
							Integer.toString(getFirstLineIndent().getStart()));
					} else if (Debug.enabled) {
						Debug.check(false, "Invalid unit value...", true);
					}
				} else {
					if (getFirstLineIndent().getEnd() == UNIT_TWIPS) {
						serializer.writeAttribute(
							"w:hanging",
							Integer.toString(Math.abs(getFirstLineIndent().getStart())));
					} else if (getFirstLineIndent().getEnd() == UNIT_CHARS) {
						serializer.writeAttribute(
							"w:hanging-chars",
							Integer.toString(Math.abs(getFirstLineIndent().getStart())));
					} else if (Debug.enabled) {
						Debug.check(false, "Invalid unit value...", true);
					}
				}
			}
			
			serializer.writeEndElement();
			
		}
	}
	
	private void writeSpacing(
		WordDocument doc, 
		XMLStreamWriter serializer)
		throws XMLStreamException {
		
		// Spacing..
		if (hasSpacing(doc)) {

			serializer.writeStartElement("w:spacing");
	
			if (getSpacingBefore() != null) {
				// Spacing accepts twips or lines, the reverse of indents. UNIT_CHARS writes no
				// attribute.
				if (getSpacingBefore().getEnd() == UNIT_TWIPS) {
					serializer.writeAttribute(
						"w:before",
						Integer.toString(getSpacingBefore().getStart()));

				} else if (getSpacingBefore().getEnd() == UNIT_LINES) {
					serializer.writeAttribute(
						"w:before-lines",
						Integer.toString(getSpacingBefore().getStart()));
				} else if (Debug.enabled) {
					Debug.check(false, "Invalid unit value...", true);
				}
			}

			if (getSpacingBeforeAutospacing() != null) {
				if (getSpacingBeforeAutospacing() != null) {
					if (getSpacingBeforeAutospacing().booleanValue()) {
						serializer.writeAttribute("w:before-autospacing", "on");
					} else {
						serializer.writeAttribute("w:before-autospacing", "off");
					}
				}
			}

			if (getSpacingAfter() != null) {
				if (getSpacingAfter().getEnd() == UNIT_TWIPS) {
					serializer.writeAttribute(
						"w:after",
						Integer.toString(getSpacingAfter().getStart()));

				} else if (getSpacingAfter().getEnd() == UNIT_LINES) {
					serializer.writeAttribute(
						"w:after-lines",
						Integer.toString(getSpacingAfter().getStart()));
				} else if (Debug.enabled) {
					Debug.check(false, "Invalid unit value...", true);
				}
	
			}

			if (getSpacingAfterAutospacing() != null) {
				if (getSpacingAfterAutospacing().booleanValue()) {
					serializer.writeAttribute("w:after-autospacing", "on");
				} else {
					serializer.writeAttribute("w:after-autospacing", "off");
				}
	
			}
			if (getLineSpacing() != null) {
				// The RulePair type holds the value set by setLineSpacing, and its rule holds the
				// rule set by setLineRule.
				serializer.writeAttribute("w:line", Integer.toString(getLineSpacing().getType()));
				switch(getLineSpacing().getRule()) {
				case LINE_RULE_AUTO:
					serializer.writeAttribute("w:line-rule", "auto");
					break;
				case LINE_RULE_AT_LEAST:
					serializer.writeAttribute("w:line-rule", "at-least");
					break;
				case LINE_RULE_EXACT:
					serializer.writeAttribute("w:line-rule", "exact");
					break;
				default:
					if (Debug.enabled) {
						Debug.check(false, "invalid rule...", true);
					}
					break;
				}
			}
		
			serializer.writeEndElement();
		
		}
		
		// others
		if (getContextualSpacing() != null) {
			if (getContextualSpacing().booleanValue()) {
				serializer.writeEmptyElement("w:contextualSpacing");
			} else {
				serializer.writeStartElement("w:contextualSpacing");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}	
		}
	}
	
	private void writeSuppressOverlap(
		WordDocument doc, 
		XMLStreamWriter serializer)
		throws XMLStreamException {
			
		if ( getSuppressOverlap() != null) {
			if (getSuppressOverlap().booleanValue()) {
				serializer.writeEmptyElement("w:suppressOverlap");
			} else {
				serializer.writeStartElement("w:suppressOverlap");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}
	}
	
	private void writeTextDirection(
		WordDocument doc, 
		XMLStreamWriter serializer)
		throws XMLStreamException {
			
		if (getTextDirection() != null) {
			// Values outside 0 to 4 write nothing and are not checked here.
			switch(getTextDirection().intValue()) {
			case 0:
				serializer.writeStartElement("w:textDirection");
				serializer.writeAttribute("w:val", "lr-tb");
				serializer.writeEndElement();
				break;
			
			case 1:
				serializer.writeStartElement("w:textDirection");
				serializer.writeAttribute("w:val", "tb-rl");
				serializer.writeEndElement();
				break;
			
			case 2:
				serializer.writeStartElement("w:textDirection");
				serializer.writeAttribute("w:val", "bt-lr");
				serializer.writeEndElement();
				break;
	
			case 3:
				serializer.writeStartElement("w:textDirection");
				serializer.writeAttribute("w:val", "lr-tb-v");
				serializer.writeEndElement();
				break;
	
			case 4:
				serializer.writeStartElement("w:textDirection");
				serializer.writeAttribute("w:val", "tb-rl-v");
				serializer.writeEndElement();
				break;
				
			default:
				break;	
			}
			
		}
	}
	
	private void writeJustification(
		WordDocument doc, 
		XMLStreamWriter serializer)
		throws XMLStreamException {
			
		if (getJustification() != null) {
			switch(getJustification().intValue()) {
			case JC_LEFT2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "left");
				serializer.writeEndElement();
				break;
			case JC_CENTER2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "center");
				serializer.writeEndElement();
				break;
			case JC_RIGHT2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "right");
				serializer.writeEndElement();
				break;
			case JC_BOTH2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "both");
				serializer.writeEndElement();
				break;
			case JC_MEDIUM_KASHIDA2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "medium-kashida");
				serializer.writeEndElement();
				break;
			case JC_DISTRIBUTE2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "distribute");
				serializer.writeEndElement();
				break;
			case JC_LIST_TAB2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "list-tab");
				serializer.writeEndElement();
				break;
			case JC_HIGH_KASHIDA2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "high-kashida");
				serializer.writeEndElement();
				break;
			case JC_LOW_KASHIDA2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "low-kashida");
				serializer.writeEndElement();
				break;
			case JC_THAI_DISTRIBUTE2:
				serializer.writeStartElement("w:jc");
				serializer.writeAttribute("w:val", "thai-distribute");
				serializer.writeEndElement();
				break;
			default:
				if (Debug.enabled) {
					Debug.check(false, "invalid value");
				}
				break;
			}
		}
	}
	
	private void writeOutlineLevel (
		WordDocument doc, 
		XMLStreamWriter serializer)
		throws XMLStreamException {
		
		if (getOutlineLevel() != null) {
			serializer.writeStartElement("w:outlineLvl");
			serializer.writeAttribute("w:val", Integer.toString(getOutlineLevel().intValue()));
			serializer.writeEndElement();
		}
	}
	
	private void writeBidi(WordDocument doc, XMLStreamWriter serializer)
		throws XMLStreamException {
		
		if (getBidi() != null) {
			if (getBidi().booleanValue()) {
				serializer.writeEmptyElement("w:bidi");
			} else {
				serializer.writeStartElement("w:bidi");
				serializer.writeAttribute("w:val", "off");
				serializer.writeEndElement();
			}
		}
	}
	
	/**
	 * Writes these properties as a w:pPr element.
	 * @param doc - document object context
	 * @param serializer - the writer to write to.
	 */
	public void writeXml(WordDocument doc, XMLStreamWriter serializer)
		throws XmlModelException, XMLStreamException {
		
		// Writes without section properties, so an empty set writes nothing.
		writeTo(doc, serializer, null);
	}
	
	/**
	 * Writes these properties as a w:pPr element.
	 * Nothing is written if there are no properties and no section properties.
	 * @param doc - document object context
	 * @param serializer - the writer to write to.
	 * @param sectionProperties optional data for creating section properties
	 *										 that should terminate this paragraph
	 */
	public void writeTo(
		WordDocument doc, 
		XMLStreamWriter serializer, 
		SectionProperties sectionProperties)
		throws XMLStreamException, XmlModelException {

		// A set holding only default values is not empty, so it still writes a w:pPr with those
		// elements. Section properties alone are enough to force the element.
		if (properties.isEmpty() == false 
				|| sectionProperties != null) {
			
			// Child elements are written in a fixed order, from pStyle first to the section
			// properties last. Reordering these calls reorders the output.
			serializer.writeStartElement("w:pPr");

			if (getStyleId() != null) {
				
				serializer.writeStartElement("w:pStyle");
				// The style id is escaped before it is written as an attribute value.
				serializer.writeAttribute("w:val", XmlEscaper.escape(getStyleId()));
				serializer.writeEndElement();
			}
			
			writeBooleanFlags(doc, serializer);
			
			writeTabs(doc, serializer);
			
			writeKeepFlags(doc, serializer);
			
			writeSpacing(doc, serializer);
			
			writeIndentAndSnap(doc, serializer);
			
			writeSuppressOverlap(doc, serializer);
			
			writeJustification(doc, serializer);
			
			writeTextDirection(doc, serializer);
			
			writeOutlineLevel(doc, serializer);
			
			writeBidi(doc, serializer);

			if (getFrameProperties() != null) {
				getFrameProperties().writeXml(doc, serializer);
			}
	
			if (getListProperties() != null) {
				getListProperties().writeXml(doc, serializer);
			}

			if (getShading() != null) {
				getShading().writeXml(doc, serializer);
			}

			if (getBorders() != null) {
				getBorders().writeXml(doc, serializer);
			}

			if (getRunProperties() != null) {
				getRunProperties().writeXml(doc, serializer);
			}

			if (sectionProperties != null) {
				sectionProperties.writeXml(doc, serializer);
			}
			
			serializer.writeEndElement();
		}
	}
	/**
	 * Convenience method for adding a tab to the set of used tabs.
	 * @param item - the tab item to add.
	 */
	public void addTab(IdentifiedItem item) {
		if (Debug.enabled) {
			Debug.check(item != null, "invalid parameter");
		}
		
		// The tab set is created on first use, so callers need not create one.
		if (getTabs() == null) {
			setTabs(new TabSet());
		}

		getTabs().addUnique(item);
	}

	// javadoc - see corresponding setXXX methods
	public Integer getJustification() {
		return (Integer) properties.get(JC_KEY);
	}
	// javadoc - see corresponding setXXX methods
	public Boolean getWidowControl() {
		return (Boolean) properties.get(WIDOW_CONTROL_KEY);
	}
	// javadoc - see corresponding setXXX methods
	public Boolean getAutoSpaceDE() {
		return (Boolean) properties.get(AUTO_SPACE_DE_KEY);
	}
	// javadoc - see corresponding setXXX methods
	public Boolean getAutoSpaceDN() {
		return (Boolean) properties.get(AUTO_SPACE_DN_KEY);
	}
	// javadoc - see corresponding setXXX methods
	public Boolean getKeepLines() {
		return (Boolean) properties.get(KEEP_LINES_KEY);
	}
	// javadoc - see corresponding setXXX methods
	public	Boolean getKeepNext() {
		return (Boolean) properties.get(KEEP_NEXT_KEY);
	}
	// javadoc - see corresponding setXXX methods
	public Boolean getPageBreakBefore() {
		return (Boolean) properties.get(PAGE_BREAK_BEFORE_KEY);
	}
	// javadoc - see corresponding setXXX methods
	public Boolean getSuppressAutoHyphens() {
		return (Boolean) properties.get(SUPPRESS_AUTO_HYPHENS_KEY);
	}
	// javadoc - see corresponding setXXX methods
	public Boolean getSuppressLineNumbers() {
		return (Boolean) properties.get(SUPPRESS_LINE_NUMBERS_KEY);
	}

	// javadoc - see corresponding setXXX methods
	public Boolean getWordWrap() {
		return (Boolean) properties.get(WORD_WRAP_KEY);
	}

	// javadoc - see corresponding getXXX methods
	public void setJustification(int justification) {
		
		// The check runs only when Debug is enabled. Out-of-range values are stored regardless,
		// and writeJustification later writes nothing for them.
		if (Debug.enabled) {
			switch(justification) {
			case JC_LEFT2:
			case JC_CENTER2:
			case JC_RIGHT2:
			case JC_BOTH2:
			case JC_MEDIUM_KASHIDA2:
			case JC_DISTRIBUTE2:
			case JC_LIST_TAB2:
			case JC_HIGH_KASHIDA2:
			case JC_LOW_KASHIDA2:
			case JC_THAI_DISTRIBUTE2:
				break;
			default:
				Debug.check(false, "invalid value");
				break;
			}
		}
		properties.put(JC_KEY, IntegerFactory.valueOf(justification));
	}
	// javadoc - see corresponding getXXX methods
	public void setWidowControl(boolean value) {
		properties.put(WIDOW_CONTROL_KEY, value);
	}
	// javadoc - see corresponding getXXX methods
	public void setAutoSpaceDE(boolean value) {
		properties.put(AUTO_SPACE_DE_KEY, value);
	}
	// javadoc - see corresponding getXXX methods
	public void setAutoSpaceDN(boolean value) {
		properties.put(AUTO_SPACE_DN_KEY, value);
	}
	// javadoc - see corresponding getXXX methods
	public void setKeepLines(boolean keepLines) {
		properties.put(KEEP_LINES_KEY, keepLines);
	}
	// javadoc - see corresponding getXXX methods
	public void setKeepNext(boolean keepNext) {
		properties.put(KEEP_NEXT_KEY, keepNext);
	}
	// javadoc - see corresponding getXXX methods
	public void setPageBreakBefore(boolean pageBreakBefore) {
		properties.put(PAGE_BREAK_BEFORE_KEY, pageBreakBefore);
	}
	// javadoc - see corresponding getXXX methods
	public void setSuppressAutoHyphens(boolean suppressAutoHyphens) {
		properties.put(SUPPRESS_AUTO_HYPHENS_KEY, suppressAutoHyphens);
	}
	// javadoc - see corresponding getXXX methods
	public void setSuppressLineNumbers(boolean suppressLineNumbers) {
		properties.put(SUPPRESS_LINE_NUMBERS_KEY, suppressLineNumbers);
	}
	// javadoc - see corresponding getXXX methods
	public void setWordWrap(boolean wordWrap) {
		properties.put(WORD_WRAP_KEY, wordWrap);
	}
	// javadoc - see corresponding getXXX methods
	public void setSuppressOverlap(boolean suppressOverlap) {
		properties.put(SUPPRESS_OVERLAP_KEY, suppressOverlap);
	}

	// javadoc - see corresponding getXXX methods
	public void setTextDirection(int value) {
		// This check uses DebugLog, not Debug, so it is governed by a different switch.
		if (DebugLog.enabled) {
			switch(value) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			break;

			default:
				DebugLog.check(false,
					"Invalid Value - textDirection", true);

				break;
			}
		}
		
		properties.put(TEXT_DIRECTION_KEY, IntegerFactory.valueOf(value));
	}
 
	// javadoc - see corresponding setXXX methods
	public Boolean getSuppressOverlap() {
		return (Boolean) properties.get(SUPPRESS_OVERLAP_KEY);
	}

	// javadoc - see corresponding setXXX methods
	public Integer getOutlineLevel() {
		return (Integer) properties.get(OUTLINE_LVL_KEY);
	}

	public void setOutlineLevel(int value) {
        // Valid outline levels are 0 to 9, and the key's default is 9. The value is stored even
        // when the check fails.
        if (Debug.enabled) {
            switch(value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                break;
            default:
                Debug.check(false, "invalid value");
                break;
            }
        }
        properties.put(OUTLINE_LVL_KEY, IntegerFactory.valueOf(value));
	}

	/**
	 * Gets the left indent in character units.
	 * 
	 * @return the left character indent or null if this is not specified.
	 */
	public Integer getLeftChars() {
		if (getLeftIndent() != null
			&& getLeftIndent().getEnd() == UNIT_CHARS) {
			
			return IntegerFactory.valueOf(getLeftIndent().getStart());
		} else {
			return null;
		}
	}

	/**
	 * Gets the right indent in character units.
	 * 
	 * @return the right character indent or null if this is not specified.
	 */
	public Integer getRightChars() {
		if (getRightIndent() != null
			&& getRightIndent().getEnd() == UNIT_CHARS) {

			return IntegerFactory.valueOf(getRightIndent().getStart());
		} else {
			return null;
		}
	}

	/**
	 * Gets the first line indent with characters.
	 * 
	 * @return the number of first line char indent or null if this is not specified.
	 */
	public Integer getFirstLineChars() {
		if (getFirstLineIndent() != null
			&& getFirstLineIndent().getEnd() == UNIT_CHARS
			&& getFirstLineIndent().getStart() >= 0) {

			return IntegerFactory.valueOf(getFirstLineIndent().getStart());
		} else {
			return null;
		}
	}

	/**
	 * Gets the hanging indent with character units.
	 * 
	 * @return the (negative) hanging indent or null if this is not specified.
	 */
	public Integer getHangingChars() {
		if (getFirstLineIndent() != null
			&& getFirstLineIndent().getEnd() == UNIT_CHARS
			&& getFirstLineIndent().getStart() < 0) {

			return IntegerFactory.valueOf(getFirstLineIndent().getStart());
		} else {
			return null;
		}
	}



	/**
	 * Sets the left indent using characters.
	 * 
	 * @param value - the left indent amount.
	 */
	public void setLeftChars(int value) {
		setLeftIndent(value, UNIT_CHARS);
	}

	/**
	 * Gets the left indent amount in twips.
	 * 
	 * @return the left indent or null if this is not specified.
	 */
	public Integer getLeftTwips() {
		if (getLeftIndent() != null
			&& getLeftIndent().getEnd() == UNIT_TWIPS) {

			return IntegerFactory.valueOf(getLeftIndent().getStart());
		} else {
			return null;
		}
	}

	/**
	 * Sets the left indent using twips.
	 * 
	 * @param value - the left indent amount.
	 */
	public void setLeftTwips(int value) {
		setLeftIndent(value, UNIT_TWIPS);
	}

	/**
	 * Gets the right indent amount in twips.
	 * 
	 * @return the right indent or null if this is not specified.
	 */
	public Integer getRightTwips() {
		if (getRightIndent() != null
			&& getRightIndent().getEnd() == UNIT_TWIPS) {

			return IntegerFactory.valueOf(getRightIndent().getStart());
		} else {
			return null;
		}
	}

	/**
	 * Sets the right indent using twips.
	 * 
	 * @param value - the right indent amount.
	 */
	public void setRightTwips(int value) {
		setRightIndent(value, UNIT_TWIPS);
	}

	/**
	 * Sets the right indent using characters.
	 * 
	 * @param value - the right indent amount.
	 */
	public void setRightChars(int value) {
		setRightIndent(value, UNIT_CHARS);
	}

	/**
	 * Sets the first line indent using character units.
	 * 
	 * @param value - the first line indent; its absolute value is used.
	 */
	public void setFirstLineChars(int value) {
		// The absolute value is stored, so -200 and 200 both store 200. For Integer.MIN_VALUE the
		// negation overflows and the value stays negative, so it reads back as a hanging indent.
		setFirstLineIndent((value > 0 ? value : -value), UNIT_CHARS);
	}

	/**
	 * Sets the hanging indent using character units.
	 * 
	 * @param value - the hanging indent amount as a number of chars.
	 */
	public void setHangingChars(int value) {
		// A hanging indent is stored as a negative number, so 360 and -360 both store -360. Zero
		// stays 0, which reads back as a first-line indent.
		setFirstLineIndent((value > 0 ? -value : value), UNIT_CHARS);
	}

	/**
	 * Gets the first line indent in twips.
	 * 
	 * @return the first line indent or null if this is not specified.
	 */
	public Integer getFirstLineTwips() {
		if (getFirstLineIndent() != null
			&& getFirstLineIndent().getEnd() == UNIT_TWIPS
			&& getFirstLineIndent().getStart() >= 0) {

			return IntegerFactory.valueOf(getFirstLineIndent().getStart());
		} else {
			return null;
		}
	}

	/**
	 * Sets the first line indent in twips.
	 * 
	 * @param value - the first line indent; its absolute value is used.
	 */
	public void setFirstLineTwips(int value) {
		// Same sign rule as setFirstLineChars, in twips.
		setFirstLineIndent((value > 0 ? value : -value), UNIT_TWIPS);
	}

	/**
	 * Gets the hanging indent in twips.
	 * 
	 * @return the (negative) hanging indent or null if this is not specified.
	 */
	public Integer getHangingTwips() {
		if (getFirstLineIndent() != null
			&& getFirstLineIndent().getEnd() == UNIT_TWIPS
			&& getFirstLineIndent().getStart() < 0) {

			return IntegerFactory.valueOf(getFirstLineIndent().getStart());
		} else {
			return null;
		}
	}

	/**
	 * Sets the hanging indent in twips.
	 * 
	 * @param value - the hanging indent amount.
	 */
	public void setHangingTwips(int value) {
		// Same sign rule as setHangingChars, in twips.
		setFirstLineIndent((value > 0 ? -value : value), UNIT_TWIPS);
	}

	/**
	 * Sets whether this paragraph may snap to a line on
	 * the grid or not.
	 * @param snap - true for snap to grid, false if it will not.
	 */
	public void setSnapToGrid(boolean snap) {
		properties.put(SNAP_TO_GRID_KEY, snap);
	}

	/**
	 * Gets whether this paragraph may snap to a line on a grid.
	 * @return - true for snap to grid, false if it will not.
	 */
	public Boolean getSnapToGrid() {
		return (Boolean) properties.get(SNAP_TO_GRID_KEY);
	}

	/**
	 * Gets the line spacing rule. 
	 *
	 * @return one of the "<code>LINE_RULE_AUTO</code>", "<code>LINE_RULE_AT_LEAST</code>",  
	 *			or "<code>LINE_RULE_EXACT</code>" constants.
	 */
	public Integer getLineSpacingRule() {
		// Derived from the line spacing pair, so it is null exactly when no pair is stored.
		return getLineSpacing() == null ? null : IntegerFactory.valueOf(getLineSpacing().getRule());
	}

	/**
	 * Sets the line spacing rule.
	 * 
	 * @param rule - is one of the "<code>LINE_RULE_AUTO</code>", "<code>LINE_RULE_AT_LEAST</code>", 
	 *					or "<code>LINE_RULE_EXACT</code>" constants. 
	 */
	public void setLineSpacingRule(int rule) {

        if (Debug.enabled) {
            switch(rule) {
            case LINE_RULE_AUTO:
            case LINE_RULE_AT_LEAST:
            case LINE_RULE_EXACT:
                break;
            default:
                Debug.check(false, "invalid value");
                break;
            }
        }
        setLineRule(rule);
	}

	/**
	 * Gets the character properties associated with the paragraph mark,
	 * null if the paragraph mark char properties were not explicitly 
	 * specified.
	 * 
	 * @return the <code>RunProperties</code> of the paragraph mark, or null.
	 */
	public RunProperties getRunProperties() {
		return (RunProperties) properties.get(RUN_PROPERTIES_KEY);
	}

	/**
	 * Sets the character properties which are used by
	 * the paragraph mark of this set of paragraph properties.
	 * The stored value is the one returned by the property pool.
	 * 
	 * @param runProperties - the run properties of the paragraph mark.
	 */
	public void setRunProperties(RunProperties runProperties) {
		// The stored object is whatever the pool returns, which need not be the argument. Compare
		// with equals, not identity.
		properties.put(RUN_PROPERTIES_KEY, PropertyPool.getInstance().poolRPr(runProperties));
	}

	/** 
	 * Gets the style identifier of this paragraph.
	 * @return the identifying styleId.
	 */ 
	public String getStyleId() {
		return (String) properties.get(PSTYLE_KEY);
	}

	/**
	 * Sets the style id. 
	 *
	 * @param style the styleId.
	 */
	public void setStyleId(String style) {
		// Hashtable rejects null values, so passing null throws NullPointerException. Use
		// removeProperty(PSTYLE_KEY) to clear the style.
		properties.put(PSTYLE_KEY, style);
	}

	/**
	 * Sets the style containing these properties.
	 * @param style - the style holding persistent data for these properties.
	 */
	public void setParent(ParagraphStyle2 style) {
		this.parent = style;
	}


	/**
	 * Gets the list properties.
	 * 
	 * @return the ListProperties or null if these do not exist.
	 */
	public ListProperties getListProperties() {
		return (ListProperties) properties.get(LIST_PR_KEY);
	}

	/**
	 * Sets the list properties of this paragraph.
	 * 
	 * @param properties - the list properties.
	 */
	public void setListProperties(ListProperties properties) {
		this.properties.put(LIST_PR_KEY, properties);
	}


	/**
	 * Gets the frame properties of this paragraph.
	 * 
	 * @return the frame properties, or null.
	 */
	public FrameProperties getFrameProperties() {
		return (FrameProperties) properties.get(FRAME_PR_KEY);
	}

	/**
	 * Sets the frame properties of this paragraph.
	 *	@param properties - the frame properties to use.
	 */
	public void setFrameProperties(FrameProperties properties) {
		this.properties.put(FRAME_PR_KEY, properties);
	}

	// javadoc - see corresponding setXXX methods
	public Boolean getAdjustRightInd() {
		return (Boolean) properties.get(ADJUST_RIGHT_IND_KEY);
	}
	/** Sets whether the right indent is adjusted automatically.
	 * @param value - true if the right indent should be adjusted.
	 */
	public void setAdjustRightInd(boolean value) {
		properties.put(ADJUST_RIGHT_IND_KEY, value);
	}

	/**
	 * Returns whether this set of paragraph properties has a first line or left indent.
	 * @return true if it has a first line or left indent.
	 */
	private boolean hasFirstLineIndent() {

		if (getFirstLineIndent() == null
			&& getLeftIndent() == null
			&& getFirstLineIndent() == null) {

			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Returns whether this set of paragraph properties has indentation.
	 * @return true if it has a first, left, or right indent.
	 */
	private boolean hasAnyIndent(WordDocument doc) {

		if (getLeftIndent() == null
			&& getRightIndent() == null
			&& getFirstLineIndent() == null) {
			
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Returns whether this set of paragraph properties has spacing.
	 * @return true if any spacing before, after, autospacing or line spacing value is set.
	 *	
	 */
	private boolean hasSpacing(WordDocument doc) {

		if (getSpacingBefore() == null
			&& getSpacingAfter() == null
			&& getSpacingBeforeAutospacing() == null
			&& getSpacingAfterAutospacing() == null
			&& getLineSpacing() == null
			&& getLineSpacingRule() == null) {

			return false;

		} else {
			return true;
		}
	}
	public void setTextAlignment(int val) {
		// The range is the one accepted by isValidTextAlignment and written by writeTextAlignment.
		if (Debug.enabled) {
			Debug.check(
				isValidTextAlignment(val),
				"Invalid Text Alignment Value...", true);
		}
		
		properties.put(TEXT_ALIGNMENT_KEY, IntegerFactory.valueOf(val));
	}

	public Integer getTextAlignment() {
		return (Integer) properties.get(TEXT_ALIGNMENT_KEY);
	}

	public Integer getTextDirection() {
		return (Integer) properties.get(TEXT_DIRECTION_KEY);
	}
	
	private boolean isValidTextAlignment(int value) {
		switch(value) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return true;
		default:
			return false;
		}
	}
	/**
	 * Sets the kinsoku flag of this paragraph.
	 * @param kinsoku - the kinsoku flag.
	 */
	public void setKinsoku(boolean kinsoku) {
		properties.put(KINSOKU_KEY, kinsoku);
	}
	/** @see setKinsoku */
	public Boolean getKinsoku() {
		return (Boolean) properties.get(KINSOKU_KEY);
	}

	/** Sets the overflowPunct flag of this paragraph.
	 * @param value - the overflowPunct flag.
	 */
	public void setOverflowPunct(boolean value) {
		properties.put(OVERFLOW_PUNCT_KEY, value);
	}
	/** @see setOverflowPunct */
	public Boolean getOverflowPunct() {
		return (Boolean) properties.get(OVERFLOW_PUNCT_KEY);
	}

	/** Sets the topLinePunct flag of this paragraph.
	 * @param value - the topLinePunct flag.
	 */
	public void setTopLinePunct(boolean value) {
		properties.put(TOP_LINE_PUNCT_KEY, value);
	}
	/** @see setTopLinePunct */
	public Boolean getTopLinePunct() {
		return (Boolean) properties.get(TOP_LINE_PUNCT_KEY);
	}


	/** Sets whether this paragraph is bidirectional.
	 * @param value - true if the text is considered to be bidirectional
	 */
	public void setBidi(boolean value) {
		properties.put(BIDI_KEY, value);
	}
	/** @see setBidi */
	public Boolean getBidi() {
		return (Boolean) properties.get(BIDI_KEY);
	}

	/**
	 * Sets the left indent.
	 * @param value - the indent amount.
	 * @param unit - UNIT_TWIPS or UNIT_CHARS.
	 */
	public void setLeftIndent(int value, int unit) {
		
		if (Debug.enabled) { 
			Debug.check(
				(unit == UNIT_TWIPS 
					|| unit == UNIT_CHARS),
				"Invalid unit type...", true);
		}
		
		// This replaces any previous left indent whatever its unit. A set holds each indent in one
		// unit only, so getLeftChars and getLeftTwips are never both non-null.
		IntPair pair = new IntPair(value, unit);
		properties.put(IND_LEFT_KEY, pair);
	}

	/**
	 * Sets the right indent.
	 * @param value - the indent amount.
	 * @param unit - UNIT_TWIPS or UNIT_CHARS.
	 */
	public void setRightIndent(int value, int unit) {
		if (Debug.enabled) {
			Debug.check(
				(unit == UNIT_TWIPS
					|| unit == UNIT_CHARS),
				"Invalid unit type...", true);
		}
		
		IntPair pair = new IntPair(value, unit);
		properties.put(IND_RIGHT_KEY, pair);
	}

	/**
	 * Sets the first line indent.
	 * @param value - if positive, a first line indent, 
	 *	if negative a hanging indent.
	 * @param unit - UNIT_TWIPS or UNIT_CHARS.
	 */
	public void setFirstLineIndent(int value, int unit) {
		if (Debug.enabled) { 
			Debug.check(
				(unit == UNIT_TWIPS
					|| unit == UNIT_CHARS),
				"Invalid unit type...", true);
		}
		
		IntPair pair = new IntPair(value, unit);
		properties.put(IND_FIRST_LINE_KEY, pair);
	}

	/** @see setLeftIndent 
	 * @return pair which is used like a struct, where the first is the value,
	 * and the second is the unit.
	 */
	public IntPair getLeftIndent() {
		return (IntPair) properties.get(IND_LEFT_KEY);
	}

	/** @see setRightIndent
	 * @return pair which is used like a struct, where the first is the value,
	 * and the second is the unit.
	 */
	public IntPair getRightIndent() {
		return (IntPair) properties.get(IND_RIGHT_KEY);
	}

	/** @see setFirstLineIndent
	 * @return pair which is used like a struct, where the first is the value,
	 * and the second is the unit.
	 */
	public IntPair getFirstLineIndent() {
		return (IntPair) properties.get(IND_FIRST_LINE_KEY);
	}

	/**
	 * Sets the spacing before the paragraph.
	 *
	 * @param value - the spacing amount.
	 * @param unit - UNIT_TWIPS or UNIT_LINES.
	 */
	public void setSpacingBefore(int value, int unit) {
	 
		if (Debug.enabled) {
			Debug.check((unit == UNIT_LINES 
				|| unit == UNIT_TWIPS),
				"Invalid unit type...", true);
		}
				
		// Negative spacing is caught only when Debug is enabled. Otherwise it is stored and
		// written as it is.
		if (Debug.enabled) {
			Debug.check(
				value >= 0,
				"negative before...", true);
		}
		
		IntPair pair = new IntPair(value, unit);
		properties.put(SPACING_BEFORE_KEY, pair);
	}

	/**
	 * Sets the spacing after the paragraph.
	 *
	 * @param value - the spacing amount.
	 * @param unit - UNIT_TWIPS or UNIT_LINES.
	 */
	public void setSpacingAfter(int value, int unit) {
		if (Debug.enabled) {
	 		Debug.check(
	 			(unit == UNIT_LINES
	 				|| unit == UNIT_TWIPS),
	 			"Invalid unit type...", true);
	 	}
		
		if (Debug.enabled) {
			Debug.check(
				value >= 0,
				"negative before...", true);
		}
			
		IntPair pair = new IntPair(value, unit);
		properties.put(SPACING_AFTER_KEY, pair);
	}

	/** Sets whether automatic spacing is used before the paragraph.
	 * @param value - the autospacing flag.
	 */
	public void setSpacingBeforeAutospacing(boolean value) {
		properties.put(SPACING_BEFORE_AUTO_KEY, value);
	}

	/** Sets whether automatic spacing is used after the paragraph.
	 * @param value - the autospacing flag.
	 */
	public void setSpacingAfterAutospacing(boolean value) {
		properties.put(SPACING_AFTER_AUTO_KEY, value);
	}

	/**
	 * Sets the line spacing value, keeping the current rule.
	 * @param value - the line spacing value.
	 * @see setLineRule
	 */
	public void setLineSpacing(int value) {

		// An existing pair is changed in place and keeps its rule. A new pair is created only when
		// none is stored.
		RulePair rule = getLineSpacing();

		if (rule == null) {
			rule = new RulePair();
		}

		rule.setType(value);
		properties.put(SPACING_LINE_KEY, rule);
	}

	/**
	 * Sets the rule of the line spacing
	 * (auto, at least or exact), keeping the current value.
	 */
	public void setLineRule(int rule) {
		if (Debug.enabled) {
			
            switch(rule) {
            case LINE_RULE_AUTO:
            case LINE_RULE_AT_LEAST:
            case LINE_RULE_EXACT:
                break;
            default:
                Debug.check(false, "invalid value");
                break;
            }
        }
		
		// An existing pair is changed in place and keeps its value.
		RulePair rulePair = getLineSpacing();
		
		if (rulePair == null) {
			rulePair = new RulePair();
		}
		
		rulePair.setRule(rule);
		properties.put(SPACING_LINE_KEY, rulePair);
	}

	/** @see setSpacingBefore */
	public IntPair getSpacingBefore() {
		return (IntPair) properties.get(SPACING_BEFORE_KEY);
	}

	/** @see setSpacingAfter */
	public IntPair getSpacingAfter() {
		return (IntPair) properties.get(SPACING_AFTER_KEY);
	}

	// javadoc - see corresponding setXXX methods
	public Boolean getSpacingBeforeAutospacing() {
		return (Boolean) properties.get(SPACING_BEFORE_AUTO_KEY);
	}
	// javadoc - see corresponding setXXX methods
	public Boolean getSpacingAfterAutospacing() {
		return (Boolean) properties.get(SPACING_AFTER_AUTO_KEY);
	}
	/**
	 * Returns the line spacing value and rule.
	 */
	public RulePair getLineSpacing() {
		return (RulePair) properties.get(SPACING_LINE_KEY);
	}

	/** Sets whether this paragraph uses contextual spacing.
	 * @see setSpacingAfter
	 */
	public void setContextualSpacing(boolean value) {
		properties.put(CONTEXTUAL_SPACING_KEY, value);
	}
	/** @see setContextualSpacing */
	public Boolean getContextualSpacing() {
		return (Boolean) properties.get(CONTEXTUAL_SPACING_KEY);
	}

	/**
	 * Sets the style as the base of these paragraph properties.
	 * @param style - the base style of these paragraph properties.
	 * @see getStyleBase
	 */
	public void setStyleBase(Style style) {
		this.styleBase = style;
	}

	/** Returns the base of these paragraph properties, assuming
	 * that there is one. Defaults to null.
	 * @see setStyleBase
	 */
	public Style getStyleBase() {
		return this.styleBase;
	}
	/**
	 * Gets non zero only if tabs are set.
	 * 
	 * @return the number of tabs, or 0 if 
	 *			tabs are not specified.
	 */
	public int getTabCount() {
		return (getTabs() != null ? getTabs().size() : 0);
	}
	/**
	 * Clones this set of properties, cloning the contained tabs, run properties,
	 * borders, frame properties and list properties.
	 */
	public Object clone() {
		ParagraphProperties out = new ParagraphProperties();
		// The table copy is shallow. Values not replaced below, such as the indent and spacing
		// pairs, shading and the line spacing RulePair, are shared with the original.
		// setLineSpacing and setLineRule change that RulePair in place, so on either copy they
		// change both.
		out.properties = (Hashtable) properties.clone();
		if(getTabs() != null) {
			out.setTabs((TabSet) getTabs().clone());
		}
		if(getRunProperties() != null) {
			// This goes through setRunProperties, so the clone holds whatever the property pool
			// returns for the cloned run properties.
			out.setRunProperties((RunProperties) getRunProperties().clone());
		}
		if(getBorders() != null ) {
			out.setBorders((ParagraphBorders) getBorders().clone());
		}
		if(getFrameProperties() != null) {
			out.setFrameProperties((FrameProperties) getFrameProperties().clone());
		}
		if(getListProperties() != null ) {
			out.setListProperties((ListProperties) getListProperties().clone());
		}
		if(this.parent != null) {
			out.setParent(this.parent);
		}
		// Neighbors are copied as references, and those neighbors do not point back to the clone.
		// styleBase and level are not carried over, so the clone starts with a null style base and
		// level 0.
		for(int i = 0; i < this.neighbors.length; i++)
			out.neighbors[i] = this.neighbors[i];
			
		return out;
	}

	/**
	 * Compares the parent, the neighbors (the same objects), the property table and
	 * the contained sub properties of the two objects.
	 * @param obj - the object to compare with.
	 * @return true if the object contains the same contents.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof ParagraphProperties == false
			|| obj == null) {

			return false;
		}

		ParagraphProperties in = (ParagraphProperties) obj;
		
		if (parent == null) {
			if (in.parent != null) {
				return false;
			}
		} else if(parent.equals(in.parent) == false) {
			return false;
		}
		
		if (neighbors.length != in.neighbors.length)
			return false;
		
		// Neighbors must be the very same objects. Sets with equal but distinct neighbors are not
		// equal.
		for (int i = 0; i < neighbors.length; i++) {
			if (in.neighbors[i] == null) {
				if (neighbors[i] != null)
					return false;
			} else if (in.neighbors[i] != neighbors[i]) {
				return false;
			}
		}
		
		if (properties.equals(in.properties) == false) {
			return false;
		}
			
		if (getRunProperties() == null) {
			if (in.getRunProperties() != null) {
				return false;
			}
		} else if (getRunProperties().equals(in.getRunProperties())==false) {
			return false;
		}

		if (getListProperties() == null) {
			if (in.getListProperties() != null) {
				return false;
			}
		} else if (getListProperties().equals(in.getListProperties()) == false) {
			return false;
		}

		if (getTabs() == null) {
			if (in.getTabs() != null) {
				return false;
			}
		} else {
			if (getTabs().equals(in.getTabs()) == false) {
				return false;
			}
		}

		if (getBorders() == null) {
			if (in.getBorders() != null) {
				return false;
			}
		} else if (getBorders().equalsBorders(in.getBorders()) == false) {
			return false;
		}

		if (getFrameProperties() == null) {
			if (in.getFrameProperties() != null) {
				return false;
			}
		} else if (getFrameProperties().equals(in.getFrameProperties()) == false) {
			return false;
		}

		return true;
	}
	/**
	 * Sets the neighbor properties used when deciding which properties can be omitted.
	 */
	public void setLeftNeighbor(ParagraphProperties propertiesSet) {
		// The left neighbor goes in SLOT_ZERO and the right in SLOT_ONE. The array has LAST_MODE
		// entries, and only isPropertyEnabled reads them.
		this.neighbors[SLOT_ZERO] = propertiesSet;
	}
	// javadoc - see setLeftNeighbor
	public void setRightNeighbor(ParagraphProperties propertiesSet) {
		this.neighbors[SLOT_ONE] = propertiesSet;
	}

	/**
	 * Clears the given property.
	 */
	public void removeProperty(NamedValue key) {
		properties.remove(key);
	}

	/**
	 * Gets the value of the given property if it is set by this set of
	 * properties.
	 */
 	public Object getProperty(NamedValue key) {
 		return properties.get(key);
 	}

	/**
	 * Checks to see if the local property has a value which is the same
	 * as the value passed in. 
	 * @param key - the key to check for.
	 * @param value - the value to compare with.
	 * @return COMPARE_NOT_SET if the property is not set locally,
	 *			COMPARE_SAME if it is set with an equal value,
	 *			COMPARE_DIFFERENT if it is set with a different value.
	 */
	public int compareProperty(NamedValue key, Object value) {
		int result;
		
		if (properties.containsKey(key)) {
			// Hashtable never holds null values, so equals is called on the stored side. A null
			// value gives COMPARE_DIFFERENT.
			if (properties.get(key).equals(value)) {
				result = COMPARE_SAME;
			} else {
				result = COMPARE_DIFFERENT;
			}
		} else {
			result = COMPARE_NOT_SET;
		}
		
		return result;
	}
	/**
	 * Checks whether the given value is already in effect for the given key,
	 * through the parent style, the default value or the neighbors.
	 * @return true if the value is in effect and need not be stored here.
	 */
	public boolean isPropertyEnabled(NamedValue key, Object value) {
		// Decides whether value is already in effect for key, so that storing it here would add
		// nothing. DEFAULT_ENABLED is true, so a true result means "can be omitted". The parent
		// chain is asked first. The neighbors only get a say when no ancestor settles the answer.
		boolean enabled;
		int result = COMPARE_NOT_SET;
		if (this.parent != null) {
			result = parent.getParagraphProperties().compareProperty(key, value);
		}
		
		// A value set in the parent's own table decides outright. An equal value is inherited; a
		// different one must be stored here.
		if (result == COMPARE_SAME) {
			enabled = DEFAULT_ENABLED;
		} else if (result == COMPARE_DIFFERENT) {
			enabled = !DEFAULT_ENABLED;
		} else {
			// The parent does not set the key itself, so its own chain is asked. If the chain
			// makes the value effective and the value is not the key's default, the answer is true
			// at once. If the chain says no, the answer is false. Only "effective and equal to the
			// default" goes on to the neighbor check.
			if (this.parent != null) {
				enabled = parent.getParagraphProperties().isPropertyEnabled(key, value);
				
				if (enabled == DEFAULT_ENABLED
						&& hasPropertyValue(key, value) != DEFAULT_ENABLED) {
					
					return DEFAULT_ENABLED;
				} else if (enabled != DEFAULT_ENABLED) {
					return !DEFAULT_ENABLED;
				}
			}
			
			// The starting answer is whether value equals the default held in the key. This calls
			// value.equals, so value must not be null.
			enabled = isEqualValue(key, value);
			boolean canceledOut = false;
			
			ParagraphProperties neigh = null;
			// Marks this set as busy so that a neighbor linking back to it skips it. Without this,
			// left and right neighbors pointing at each other would recurse without end.
			askingNeighbors = true;
			for (int i = 0; i < neighbors.length; i++) {
				neigh = neighbors[i];
				if (neigh != null && !neigh.askingNeighbors) {
					// A neighbor that stores the same value, or would itself omit it, makes the
					// value effective. A neighbor that stores a different value, or has the key
					// through its parents, cancels it. One cancel outweighs any number of
					// agreements.
					int neighResult = neigh.compareProperty(key, value);
					if (neighResult == COMPARE_SAME) {
						enabled = DEFAULT_ENABLED;
					} else if (neighResult == COMPARE_DIFFERENT) {
						canceledOut = true;
					} else if (neigh.isPropertyEnabled(key, value) == DEFAULT_ENABLED) {
						enabled = DEFAULT_ENABLED;
					} else if (neigh.hasProperty(key)) {
						canceledOut = true;
					}
				}
			}
			askingNeighbors = false;
			
			// Example: setWidowControl(true) with no parent and no neighbors gives true, because
			// the key's default is true, and normalizeProperties drops it. With a left neighbor
			// storing false, canceledOut forces false and the value is kept.
			if (!enabled || canceledOut) {
				enabled = !DEFAULT_ENABLED;
			}
		}
		
		return enabled;
	}
	
	/**
	 * Checks whether the given value is the key's default value.
	 * If there is a parent, the parent's properties decide instead.
	 *
	 * @param key - the key to check for.
	 * @param value - the value to compare with.
	 */
	public boolean hasPropertyValue(NamedValue key, Object value) {
		// Each level defers to its parent and the topmost one compares with the key's default. The
		// parents' own tables are never consulted here, so the result matches isEqualValue for the
		// same key and value.
		if (parent == null) {
			return isEqualValue(key, value);
		} else {
			return parent.getParagraphProperties().hasPropertyValue(key, value);
		}
	}
	
	/**
	 * Checks to see if the given value is equal to the default value of the given key.
	 */
	private static boolean isEqualValue(NamedValue key, Object value) {
		// Boolean and Integer equality compares contents, so a boxed value from a setter matches
		// the new Boolean and new Integer defaults above. A key whose default is null never
		// matches.
		if (value.equals(key.getValue())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Checks to see if the property's key has a set value INCLUDING those from the parent.
	 */
 	public boolean hasProperty(NamedValue key) {
 		boolean result;
 		// This includes values set anywhere up the parent chain, whatever the value is.
 		if (properties.containsKey(key)) {
 			result = true;
 		} else {
 			if (this.parent != null) {
 				result = parent.getParagraphProperties().hasProperty(key);
 			} else {
 				result = false;
 			}
 		}
		return result;
 	}
 	
 	/**
 	 * Sets the level of the instance.
 	 * This level is the abstract level from the root.
 	 */
 	public void setLevel(int level) {
 		this.level = level;
 	}
 
	/**
	 * Stores the property, or removes it if the value is already in effect.
	 */ 
 	private void storeProperty(NamedValue key, Object value) {
 		// these two properties are never omitted.
 		if (key == PSTYLE_KEY || key == LIST_PR_KEY) {
 			// Keys are compared by identity, so only these exact constants are always kept,
 			// whatever their value.
 			properties.put(key, value);
 		} else {
 			// A value already in effect through the parent, the default or the neighbors is
 			// removed rather than stored.
 			if (isPropertyEnabled(key, value)) {
 				removeProperty(key);
 			} else {
 				properties.put(key, value);
 			}
 		}
 	}
 	
 	/**
 	 * Removes any properties whose values are already in effect.
 	 */
 	public void normalizeProperties() {
 		// The result depends on parent and neighbors, so call this after setParent,
 		// setLeftNeighbor and setRightNeighbor. The count is read once before the loop.
 		// storeProperty only overwrites or removes keys that are already present, so the table
 		// never grows during the loop.
 		Enumeration keys = properties.keys();
 		int count = properties.size();
 		NamedValue key = null;
 		for (int i = 0; i < count; i++) {
 			key = (NamedValue) keys.nextElement();
 			storeProperty(key, properties.get(key));
 		}
 	}
 
	/**
	 * Copies the parent's tabs which this set does not contain,
	 * as new tabs of type 7 with the same position and leader.
	 */
 	public void inheritTabs() {
 		// Only tabs the parent has and this set lacks are added, as new items with value 7 and the
 		// parent tab's position and leader. Nothing happens without a parent or parent tabs.
 		if (parent != null) {
 			TabSet tabs = parent.getParagraphProperties().getTabs();
 			if (tabs != null) {
 				if (getTabs() == null) {
 					setTabs(new TabSet());
 				}
 				
 				for (int i = 0; i < tabs.size(); i++) {
 					IdentifiedItem item = tabs.get(i);
 					if (getTabs().contains(item) == false) {
 						IdentifiedItem newItem = new IdentifiedItem();

 						newItem.setVal(7);
 						newItem.setPos(item.getPos());
						newItem.setLeader(item.getLeader());
						getTabs().addUnique(newItem);
 					}
 				}
 			}
 		}
 	}
}
