package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.DebugLog;
import com.tf.writefilter.IntegerFactory;
import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.ColorRegistry;
import com.tf.writefilter.xmlmodel.NamedValue;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Run-level formatting written as a w:rPr element. Inheritance is resolved against an optional
 * parent paragraph style and up to three linked run property sets, so that removeInheritedValues
 * can keep only what differs.
 */
public class RunProperties
    implements XmlWritable, Cloneable, TextFormatConstants
{
    
    /**
     * Sparse map from the NamedValue key constants to values. A missing key means "not set here",
     * and writeXml omits it. An explicit false is different: it writes w:val="off". Hashtable
     * rejects null keys and values, so passing null to a setter that stores its argument directly,
     * such as setRunStyle, setFont or setShading, throws NullPointerException. Values are Boolean,
     * Integer, Float or String, or Shading, Border, RunFonts2 or AsianLayout objects.
     */
    private Hashtable properties = new Hashtable();
    
    /** Highlight Color */
    public static final int HIGHLIGHT_NONE2			= 0;
    /** Highlight Color */
    public static final int HIGHLIGHT_BLACK			= HIGHLIGHT_NONE2 + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_BLUE			= HIGHLIGHT_BLACK + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_CYAN			= HIGHLIGHT_BLUE + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_GREEN			= HIGHLIGHT_CYAN + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_MAGENTA		= HIGHLIGHT_GREEN + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_RED			= HIGHLIGHT_MAGENTA + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_YELLOW		= HIGHLIGHT_RED + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_WHITE			= HIGHLIGHT_YELLOW + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_DARK_BLUE		= HIGHLIGHT_WHITE + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_DARK_CYAN		= HIGHLIGHT_DARK_BLUE + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_DARK_GREEN	= HIGHLIGHT_DARK_CYAN + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_DARK_MAGENTA	= HIGHLIGHT_DARK_GREEN + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_DARK_RED		= HIGHLIGHT_DARK_MAGENTA + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_DARK_YELLOW	= HIGHLIGHT_DARK_RED + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_DARK_GRAY		= HIGHLIGHT_DARK_YELLOW + 1;
    /** Highlight Color */
    public static final int HIGHLIGHT_LIGHT_GRAY	= HIGHLIGHT_DARK_GRAY + 1;
    
       
    /** Minimum width of characters in the run */
    public static final int MIN_WIDTH = 0;
    /** Maximum width of characters in the run */
    public static final int MAX_WIDTH = 600;
    
    /** Maximum fitText value (twips). */
    public static final int MAX_FIT_TEXT_VAL = 31680; 
    
    /** Minimum fitText value (twips). */
    public static final int MIN_FIT_TEXT_VAL = 200;
    
    /**
     * Sizes are kept in points and written in half-points, two per point. writeXml applies this
     * factor to sz, sz-cs and kern.
     */
    public static final int HALF_POINTS_PER_POINT = 2;
    
    /** Vertical alignment: baseline */
    public static final int VERT_ALIGN_BASELINE2 = 0;
    /** Vertical alignment: superscript */
    public static final int VERT_ALIGN_SUPERSCRIPT2 = VERT_ALIGN_BASELINE2 + 1;
    /** Vertical alignment: subscript */    
    public static final int VERT_ALIGN_SUBSCRIPT2 = VERT_ALIGN_SUPERSCRIPT2 + 1;
    
    /**
     * Paragraph style whose run properties are consulted when resolving inherited values.
     */
    private ParagraphStyle2 parentStyle = null;
    
    /*
     * Linked styles consulted in order when resolving inherited values.
     */
    private RunProperties[] linkedStyles = new RunProperties[3];
    
    /**
     * Only stored and returned. parentStyle, not this field, drives the inheritance checks.
     */
    private ParagraphStyle style = null;
    

    /**
     * Emphasis mark applied to run.
     */
    public static final int EMPHASIS_NONE = 0;
    public static final int EMPHASIS_DOT = 1;
    public static final int EMPHASIS_COMMA = 2;
    
    /**
     * The second argument is the key's default. isDefault and isStyleDefault compare against it
     * with equals, so its type must match what the setters store. For example, SIZE_KEY defaults
     * to Float 10: a stored Float 10.0f counts as default, while an Integer 10 would not.
     */
    public static final NamedValue RUN_STYLE_KEY = new NamedValue("rStyle",null);
    public static final NamedValue FONTS_KEY = new NamedValue("rFonts",null);
    public static final NamedValue BOLD_KEY = new NamedValue("b",false);
    public static final NamedValue BOLD_CS_KEY = new NamedValue("b-cs",false);
    public static final NamedValue ITALIC_KEY = new NamedValue("i",false);
    public static final NamedValue ITALIC_CS_KEY = new NamedValue("i-cs",false);
    public static final NamedValue CAPS_KEY = new NamedValue("caps",false);
    public static final NamedValue SMALL_CAPS_KEY = new NamedValue("smallCaps",false);
    public static final NamedValue STRIKE_KEY = new NamedValue("strike",false);
    public static final NamedValue DSTRIKE_KEY = new NamedValue("dstrike",false);
    public static final NamedValue OUTLINE_KEY = new NamedValue("outline",false);
    public static final NamedValue SHADOW_KEY = new NamedValue("shadow",false);
    public static final NamedValue EMBOSS_KEY = new NamedValue("emboss",false);
    public static final NamedValue IMPRINT_KEY = new NamedValue("imprint",false);
    public static final NamedValue NO_PROOF_KEY = new NamedValue("noProof",false);
    public static final NamedValue SNAP_TO_GRID_KEY = new NamedValue("snapToGrid",true);
    public static final NamedValue VANISH_KEY = new NamedValue("vanish",false);
    public static final NamedValue WEB_HIDDEN_KEY = new NamedValue("webHidden",false);
    /**
     * The default color is stored as the registry index of Color2.AUTO, registered when this class
     * loads, not as a Color2. setColor stores indices the same way, so defaults and set values
     * both compare as Integers.
     */
    public static final NamedValue COLOR_KEY = new NamedValue("color",IntegerFactory.valueOf(ColorRegistry.register(Color2.AUTO)));
    public static final NamedValue SPACING_KEY = new NamedValue("spacing",null);
    public static final NamedValue WIDTH_KEY = new NamedValue("w",null);
    public static final NamedValue KERN_KEY = new NamedValue("kern",null);
    public static final NamedValue POSITION_KEY = new NamedValue("position",null);
    public static final NamedValue SIZE_KEY = new NamedValue("sz",new Float(10));
    public static final NamedValue SIZE_CS_KEY = new NamedValue("sz-cs",new Float(10));
    public static final NamedValue HIGHLIGHT_KEY = new NamedValue("hightlight",null);
    public static final NamedValue UNDERLINE_KEY = new NamedValue("u",IntegerFactory.valueOf(0));
    public static final NamedValue UNDERLINE_COLOR_KEY = new NamedValue("u-color",null);
    public static final NamedValue EFFECT_KEY = new NamedValue("effect",null);
    public static final NamedValue BORDER_KEY = new NamedValue("bdr",null);
    public static final NamedValue SHADING_KEY = new NamedValue("shd",null);
    public static final NamedValue FIT_TEXT_VAL_KEY = new NamedValue("fitText-val",null);
    public static final NamedValue FIT_TEXT_ID_KEY = new NamedValue("fitText-id",null);
    public static final NamedValue VERT_ALIGN_KEY = new NamedValue("vertAlign",null);
    public static final NamedValue RTL_KEY = new NamedValue("rtl",Boolean.FALSE);
    public static final NamedValue COMPLEX_SCRIPT_KEY = new NamedValue("cs",null);
    public static final NamedValue EMPHASIS_KEY = new NamedValue("em",IntegerFactory.valueOf(0));
    public static final NamedValue HYPHEN_KEY = new NamedValue("hyphen",null);
    public static final NamedValue LANG_KEY = new NamedValue("lang",null);
    public static final NamedValue LANG_VAL_KEY = new NamedValue("lang-val",null);
    public static final NamedValue LANG_BIDI_KEY = new NamedValue("lang-bidi",null);
    public static final NamedValue LANG_FAREAST_KEY = new NamedValue("lang-fareast",null);
    public static final NamedValue ASIAN_LAYOUT_KEY = new NamedValue("asianLayout",null);
    public static final NamedValue SPEC_VANISH_KEY = new NamedValue("specVanish",null);
    
    public static final NamedValue FONT_KEY = new NamedValue("font",null);
    public static final NamedValue SYM_KEY = new NamedValue("sym",null);
    
    // Accessors /////
    
    public int propertyCount(){
        // Counts locally set keys only; a freshly constructed object reports 1 because of
        // snapToGrid.
        return properties.size();
    }

    /**
     * Return the paragraph style to which these run properties belong.
     * @return the paragraph style to which these run properties belong
     */
	public ParagraphStyle getStyle() {
		return style;
	}
	
    /**
     * Sets the paragraph style to which these run properties belong.
     * @param style the paragraph style to which these run properties belong
     */    
	public void setStyle(ParagraphStyle style) {
		this.style = style;
	}

	/**
     * Sets all the fonts.
     * 
     * @param fonts font information
     */
    public void setRunFonts(RunFonts2 fonts) {
        properties.put(FONTS_KEY,fonts);
    }

    public RunFonts2 getRunFonts() {
        return (RunFonts2)(properties.get(FONTS_KEY));
    }
    
    public final void setShading(Shading shading) {
        properties.put(SHADING_KEY,shading);
    }

    /**
     * Getter for the shading.
     * 
     * @return the shading
     */
    public Shading getShading() {
        return (Shading)(properties.get(SHADING_KEY));
    }

    /**
     * Creates run properties with snapToGrid turned on.
     */
    public RunProperties() {
        setSnapToGrid(true);
    }

    // ///////////////////////////////////////////////////////////////////////
    // XMLWritable

    /**
     * Write the data as an XML structure.
     * 
     * @exception XMLStreamException
     *  exception occurred while outputting XML.
     */
    public void writeXml(WordDocument document, XMLStreamWriter writer) throws XMLStreamException {
        // When no key is set, nothing is written, not even w:rPr.
        if (properties.isEmpty()) {
            return;
        }

        writer.writeStartElement("w:rPr");
        if(getRunStyle()!=null){
            writer.writeStartElement("w:rStyle");
            writer.writeAttribute("w:val", XmlEscaper.escape(getRunStyle()));
            writer.writeEndElement();
        }
        if(getRunFonts()!=null){
            getRunFonts().writeXml(document, writer);
        }
        if(getFont()!=null){
            writer.writeStartElement("wx:font");
            writer.writeAttribute("w:val", XmlEscaper.escape(getFont()));
            writer.writeEndElement();
        }
        if(getBold()!=null){
            if(getBold().booleanValue()){
                writer.writeEmptyElement("w:b");
            }else{
                writer.writeStartElement("w:b");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getBoldCs()!=null){
            if(getBoldCs().booleanValue()){
                writer.writeEmptyElement("w:b-cs");
            }else{
                writer.writeStartElement("w:b-cs");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getItalic()!=null){
            if(getItalic().booleanValue()){
                writer.writeEmptyElement("w:i");
            }else{
                writer.writeStartElement("w:i");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getItalicCs()!=null){
            if(getItalicCs().booleanValue()){
                writer.writeEmptyElement("w:i-cs");
            }else{
                writer.writeStartElement("w:i-cs");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getCaps()!=null){
            if(getCaps().booleanValue()){
                writer.writeEmptyElement("w:caps");
            }else{
                writer.writeStartElement("w:caps");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getSmallCaps()!=null){
            if(getSmallCaps().booleanValue()){
                writer.writeEmptyElement("w:smallCaps");
            }else{
                writer.writeStartElement("w:smallCaps");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getStrike()!=null){
            if(getStrike().booleanValue()){
                writer.writeEmptyElement("w:strike");
            }else{
                writer.writeStartElement("w:strike");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getDoubleStrike()!=null){
            if(getDoubleStrike().booleanValue()){
                writer.writeEmptyElement("w:dstrike");
            }else{
                writer.writeStartElement("w:dstrike");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getOutline()!=null){
            if(getOutline().booleanValue()){
                writer.writeEmptyElement("w:outline");
            }else{
                writer.writeStartElement("w:outline");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getShadow()!=null){
            if(getShadow().booleanValue()){
                writer.writeEmptyElement("w:shadow");
            }else{
                writer.writeStartElement("w:shadow");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getEmboss()!=null){
            if(getEmboss().booleanValue()){
                writer.writeEmptyElement("w:emboss");
            }else{
                writer.writeStartElement("w:emboss");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getImprint()!=null){
            if(getImprint().booleanValue()){
                writer.writeEmptyElement("w:imprint");
            }else{
                writer.writeStartElement("w:imprint");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getNoProof()!=null){
            if(getNoProof().booleanValue()){
                writer.writeEmptyElement("w:noProof");
            }else{
                writer.writeStartElement("w:noProof");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        // snapToGrid is only written when it is turned off.
        if(getSnapToGrid()!=null && !getSnapToGrid()){
            writer.writeStartElement("w:snapToGrid");
            writer.writeAttribute("w:val","off");
            writer.writeEndElement();
        }
        if(getVanish()!=null){
            if(getVanish().booleanValue()){
                writer.writeEmptyElement("w:vanish");
            }else{
                writer.writeStartElement("w:vanish");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getWebHidden()!=null){
            if(getWebHidden().booleanValue()){
                writer.writeEmptyElement("w:webHidden");
            }else{
                writer.writeStartElement("w:webHidden");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getColor()!=null){
        	// auto 속성인 경우만 다음과 같이 적용한다.
        	if (getColor().intValue() == ColorRegistry.indexOf(Color2.AUTO)) {
	            writer.writeStartElement("w:color");
	            // The Color2.AUTO index is written with toString and every other color with
	            // toVmlString, so the two forms must not be swapped.
	            writer.writeAttribute("w:val",ColorRegistry.getColor(getColor().intValue()).toString());
	            writer.writeEndElement();
        	} else {
	            writer.writeStartElement("w:color");
	            writer.writeAttribute("w:val",ColorRegistry.getColor(getColor().intValue()).toVmlString());
	            writer.writeEndElement();
        	}
        }
        if(getSpacing()!=null){
            writer.writeStartElement("w:spacing");
            writer.writeAttribute("w:val",Integer.toString(getSpacing().intValue()));
            writer.writeEndElement();
        }
        if(getWidth()!=null){
            writer.writeStartElement("w:w");
            writer.writeAttribute("w:val",Integer.toString(getWidth().intValue()));
            writer.writeEndElement();
        }
        if(getKern()!=null){
            writer.writeStartElement("w:kern");
            // Kerning is kept in points and written in half-points, truncated toward zero; a
            // stored 8 becomes w:val 16.
            writer.writeAttribute("w:val",Integer.toString((int)(getKern().floatValue()*2)));
            writer.writeEndElement();
        }
        if(getPosition()!=null){
            writer.writeStartElement("w:position");
            writer.writeAttribute("w:val",Integer.toString(getPosition().intValue()));
            writer.writeEndElement();
        }
        if(getSize()!=null){
            writer.writeStartElement("w:sz");
            // Points become half-points, truncated toward zero: 10.5 becomes 21, and 10.3 becomes
            // 20 because 20.6 is cut to 20.
            writer.writeAttribute("w:val",Integer.toString((int)(getSize().floatValue()*2)));
            writer.writeEndElement();
        }
        if(getSizeCs()!=null){
            writer.writeStartElement("w:sz-cs");
            // Same half-point conversion as w:sz, applied to the complex script size.
            writer.writeAttribute("w:val",Integer.toString((int)(getSizeCs().floatValue()*2)));
            writer.writeEndElement();
        }

        // Highlight and underline sit between the sizes and w:effect; these calls keep that place
        // in the element order.
        writeHighlight(writer);       
        writeUnderline(writer);

        if(getEffect()!=null){
            // Only codes 0 to 6 have names, matching what setEffect accepts. Any other code writes
            // no w:effect element and only reaches the debug check.
            switch (getEffect().intValue()) {
            case 0:
                writer.writeStartElement("w:effect");
                writer.writeAttribute("w:val","none");
                writer.writeEndElement();                
                break;

            case 1:
                writer.writeStartElement("w:effect");
                writer.writeAttribute("w:val","blink-background");
                writer.writeEndElement();                
                break;
                
            case 2:
                writer.writeStartElement("w:effect");
                writer.writeAttribute("w:val","lights");
                writer.writeEndElement();                
                break;

            case 3:
                writer.writeStartElement("w:effect");
                writer.writeAttribute("w:val","ants-black");
                writer.writeEndElement();                
                break;

            case 4:
                writer.writeStartElement("w:effect");
                writer.writeAttribute("w:val","ants-red");
                writer.writeEndElement();                
                break;

            case 5:
                writer.writeStartElement("w:effect");
                writer.writeAttribute("w:val","shimmer");
                writer.writeEndElement();                
                break;

            case 6:
                writer.writeStartElement("w:effect");
                writer.writeAttribute("w:val","sparkle");
                writer.writeEndElement();                
                break;

            default:
                Debug.check(false, "invalid value");
                break;
            }
        }
        
        
        if(getBorder()!=null){
            getBorder().writeXml(document, writer);
        }
        if(getShading()!=null){
            getShading().writeXml(document, writer);
        }

        writeFitText(writer);

        if(getVertAlign()!=null){
            // VERT_ALIGN_NAMES is indexed by the constant, so the values 0, 1 and 2 of the
            // VERT_ALIGN_*2 constants must stay in step with that table.
            switch (getVertAlign().intValue()) {
            case VERT_ALIGN_BASELINE2:
                writer.writeStartElement("w:vertAlign");
                writer.writeAttribute("w:val", VERT_ALIGN_NAMES[VERT_ALIGN_BASELINE2]);
                writer.writeEndElement();
                break;
                
            case VERT_ALIGN_SUPERSCRIPT2:
                writer.writeStartElement("w:vertAlign");
                writer.writeAttribute("w:val", VERT_ALIGN_NAMES[VERT_ALIGN_SUPERSCRIPT2]);
                writer.writeEndElement();
                break;

            case VERT_ALIGN_SUBSCRIPT2:
                writer.writeStartElement("w:vertAlign");
                writer.writeAttribute("w:val", VERT_ALIGN_NAMES[VERT_ALIGN_SUBSCRIPT2]);
                writer.writeEndElement();
                break;

            default:
                Debug.check(false, "invalid value");
                break;
            }
        }

        if(getRtl()!=null){
            if(getRtl().booleanValue()){
                writer.writeEmptyElement("w:rtl");
            }else{
                writer.writeStartElement("w:rtl");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getComplexScript()!=null){
            if(getComplexScript().booleanValue()){
                writer.writeEmptyElement("w:cs");
            }else{
                writer.writeStartElement("w:cs");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        if(getEmphasis()!=null){
			// Codes other than EMPHASIS_NONE, EMPHASIS_DOT and EMPHASIS_COMMA write no w:em
			// element. The check runs only when Debug.enabled.
			switch (getEmphasis().intValue()) {
			case EMPHASIS_NONE:
				writer.writeStartElement("w:em");
				writer.writeAttribute("w:val","none");
				writer.writeEndElement();
				break;

			case EMPHASIS_DOT:
				writer.writeStartElement("w:em");
				writer.writeAttribute("w:val","dot");
				writer.writeEndElement();
				break;

			case EMPHASIS_COMMA:
				writer.writeStartElement("w:em");
				writer.writeAttribute("w:val","comma");
				writer.writeEndElement();
				break;

			default:
	            if (Debug.enabled) Debug.check(false, "Invalid Value", true);
				break;
			}
        }
        writeLang(writer);
        
        if(getAsianLayout()!=null){
            getAsianLayout().writeXml(document, writer);
        }
        if(getSpecVanish()!=null){
            if(getSpecVanish().booleanValue()){
                writer.writeEmptyElement("w:specVanish");
            }else{
                writer.writeStartElement("w:specVanish");
                writer.writeAttribute("w:val","off");
                writer.writeEndElement();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Writes w:fitText only when a value is set; the id attribute is optional. The checks for a
     * missing id and for a value outside 200 to 31680 twips only log, and the element is written
     * anyway.
     */
    private void writeFitText(XMLStreamWriter writer) throws XMLStreamException {
		// fitText
		if (getFitTextValue() != null) {
			if (DebugLog.enabled) {
				DebugLog.check(getFitTextId() != null, "fitText id가 설정되지 않았습니다.");
				DebugLog.check(getFitTextValue().intValue() >= MIN_FIT_TEXT_VAL && getFitTextValue().intValue() <= MAX_FIT_TEXT_VAL,
						"fitText val값이 적절하지 않습니다.", true);
			}

			writer.writeStartElement("w:fitText");
			writer.writeAttribute("w:val", Integer.toString(getFitTextValue().intValue()));
			if (getFitTextId() != null) {
				writer.writeAttribute("w:id", Integer.toString(getFitTextId().intValue()));
			}
			writer.writeEndElement();
		}
	}
    
    /**
     * The HIGHLIGHT_* constants chain by +1 from 0, so black is 1 and light gray is 16. Inserting
     * a constant shifts every later value and the name it maps to here.
     */
    private void writeHighlight(XMLStreamWriter writer) throws XMLStreamException {
		// highlight
        if(getHighlight() != null){
        	writer.writeStartElement("w:highlight");
        	String val = null;
	        
	        switch(getHighlight().intValue()) {
	        case HIGHLIGHT_NONE2:
	        	val = "none";
	        	break;
	        case HIGHLIGHT_BLACK:
	        	val = "black";
	        	break;
	        case HIGHLIGHT_BLUE:
	        	val = "blue";
	        	break;
	        case HIGHLIGHT_CYAN:
	        	val = "cyan";
	        	break;
	        case HIGHLIGHT_GREEN:
	        	val = "green";
	        	break;
	        case HIGHLIGHT_MAGENTA:
	        	val = "magenta";
	        	break;
	        case HIGHLIGHT_RED:
	        	val = "red";
	        	break;
	        case HIGHLIGHT_YELLOW:
	        	val = "yellow";
	        	break;
	        case HIGHLIGHT_WHITE:
	        	val = "white";
	        	break;
	        case HIGHLIGHT_DARK_BLUE:
	        	val = "dark-blue";
	        	break;
	        case HIGHLIGHT_DARK_CYAN:
	        	val = "dark-cyan";
	        	break;
	        case HIGHLIGHT_DARK_GREEN:
	        	val = "dark-green";
	        	break;
	        case HIGHLIGHT_DARK_MAGENTA:
	        	val = "dark-magenta";
	        	break;
	        case HIGHLIGHT_DARK_RED:
	        	val = "dark-red";
	        	break;
	        case HIGHLIGHT_DARK_YELLOW:
	        	val = "dark-yellow";
	        	break;
	        case HIGHLIGHT_DARK_GRAY:
	        	val = "dark-gray";
	        	break;
	        case HIGHLIGHT_LIGHT_GRAY:
	        	val = "light-gray";
	        	break;
	        default:
				if (DebugLog.enabled) DebugLog.check(false, "highlight 값이 적절하지 않습니다.", true);
	        	break;
	        }
	        
	        writer.writeAttribute("w:val", val);
        	writer.writeEndElement();
        }
    }
    
    
	/**
	 * One w:lang element carries up to three attributes: val, fareast and bidi. It is left out
	 * only when all three are unset. The values are the tags stored by the LCID setters.
	 */
	private void writeLang(XMLStreamWriter writer) throws XMLStreamException {
		if (getLanguage() != null || getEastAsiaLanguage() != null || getBidiLanguage() != null) {
            writer.writeStartElement("w:lang");

            if (getLanguage() != null) {
                writer.writeAttribute("w:val", "" + getLanguage());
            }

            if (getEastAsiaLanguage() != null) {
            	writer.writeAttribute("w:fareast", "" + getEastAsiaLanguage());
            }

            if (getBidiLanguage() != null) {
            	writer.writeAttribute("w:bidi", "" + getBidiLanguage());
            }
            writer.writeEndElement();
        }
	}
    
    /**
     * w:u is written when either the type or the color is set, so a color alone gives a w:u with
     * only w:color. A type outside UNDERLINE_NAMES writes no w:val and only reaches the debug
     * check.
     */
    private void writeUnderline(XMLStreamWriter writer) throws XMLStreamException {
    	// underline
        if(getUnderline() == null && getUnderlineColor() == null){
        	return;
        }
        if(getUnderline() != null || getUnderlineColor() != null){
        	writer.writeStartElement("w:u");
	        if(getUnderline()!=null){
	            int u = getUnderline().intValue();
	        	if(u >= 0 && u < UNDERLINE_NAMES.length) {
	                writer.writeAttribute("w:val", UNDERLINE_NAMES[u]);
	        	} else {
	        		Debug.check(false, "invalid value");
	        	}
	        }
	        
	        // Same split between AUTO and other colors as w:color in writeXml.
	        if (getUnderlineColor() != null) {
	        	// auto 속성인 경우만 다음과 같이 적용한다.
	        	if (getUnderlineColor().intValue() == ColorRegistry.indexOf(Color2.AUTO)) {
		            writer
	                    .writeAttribute("w:color", ColorRegistry.getColor(getUnderlineColor().intValue()).toString());
	            } else {
	                writer.writeAttribute("w:color", ColorRegistry.getColor(getUnderlineColor().intValue()).toVmlString());
	            }
	        }
	        writer.writeEndElement();
        }
    }
    
    /**
     * font값을 리턴한다.
     * @return font 값
     */
    public String getFont() {
        return (String) (properties.get(FONT_KEY));
    }
    
    /**
    * ascii값을 리턴한다.
    * @return ascii 값
    */
    public String getAsciiFont(){
        // Null when no font of any kind has been set.
        RunFonts2 temp = getRunFonts();
        return (temp == null ? null : temp.getAscii());
    }

    /**
    * hAnsi값을 리턴한다.
    * @return hAnsi 값
    */
    public String getHAnsiFont(){
        RunFonts2 temp = getRunFonts();
        return (temp == null ? null : temp.getHAnsi());
    }

    /**
    * eastAsia값을 리턴한다.
    * @return eastAsia 값
    */
    public String getEastAsiaFont(){
        RunFonts2 temp = getRunFonts();
        return (temp == null ? null : temp.getFareast());
    }

    /**
    * cs값을 리턴한다.
    * @return cs 값
    */
    public String getCsFont(){
        RunFonts2 temp = getRunFonts();
        return (temp == null ? null : temp.getCs());
    }

    /**
    * hint값을 리턴한다.
    * @return hint 값
    */
    public String getHint(){
        RunFonts2 temp = getRunFonts();
        return (temp == null ? null : temp.getHint());
    }
    // RunFonts
    
    /**
     * font값을 설정한다.
     * @param font
     *  String
     */
    public void setFont(String font){
        properties.put(FONT_KEY, font);
    }
    
    /**
     * ascii값을 설정한다.
     * @param ascii
     *  String
     */
    public void setAsciiFont(String ascii){
        // The RunFonts2 is created on first use and stored, and each font setter then changes that
        // same object in place. For this reason clone copies it instead of sharing it.
        RunFonts2 fonts = getRunFonts();
        if(fonts == null){
            fonts = new RunFonts2();
            properties.put(FONTS_KEY,fonts);
        }
        fonts.setAscii(ascii);
    }

    /**
     * hAnsi값을 설정한다.
     * @param hAnsi
     *  String
     */
    public void setHAnsiFont(String hAnsi){
        RunFonts2 fonts = getRunFonts();
        if(fonts == null){
            fonts = new RunFonts2();
            properties.put(FONTS_KEY,fonts);
        }
        fonts.setHAnsi(hAnsi);
    }

    /**
     * eastAsia값을 설정한다.
     * @param eastAsia
     *  String
     */
    public void setEastAsiaFont(String eastAsia){
        RunFonts2 fonts = getRunFonts();
        if(fonts == null){
            fonts = new RunFonts2();
            properties.put(FONTS_KEY,fonts);
        }
        fonts.setFareast(eastAsia);
    }

    /**
    * Set the cs attribute.
    * @param cs
    *  String
    */
   public void setCsFont(String cs){
       // Same lazy creation as setAsciiFont, so setting any one font creates the rFonts entry.
       RunFonts2 fonts = getRunFonts();
       if(fonts == null){
           fonts = new RunFonts2();
           properties.put(FONTS_KEY,fonts);
       }
       fonts.setCs(cs);
   }

   /**
    * Set the hint attribute.
    * @param hint
    *  String
    */
   public void setHint(String hint){
       RunFonts2 fonts = getRunFonts();
       if(fonts == null){
           fonts = new RunFonts2();
           properties.put(FONTS_KEY,fonts);
       }
       fonts.setHint(hint);
   }
   
    
    // toggle-on property
    /**
     * Bold.
     *
     * @return the bold
     */
    public Boolean getBold() {
        return (Boolean)(properties.get(BOLD_KEY));
    }

    /**
     * Bold Complex Script .
     *
     * @return the bold
     */
    public Boolean getBoldCs() {
        return (Boolean)(properties.get(BOLD_CS_KEY));
    }

    /**
     * Caps.
     *
     * @return the caps
     */
    public Boolean getCaps() {
        return (Boolean)(properties.get(CAPS_KEY));
    }
    
    // Other ///
    /**
     * Color.
     *
     * @return the color
     */
    public Integer getColor() {
        return (Integer)(properties.get(COLOR_KEY));
    }

    // Object properties ///
    /**
     * Highlight.
     *
     * @return the highlight
     */
    public Integer getHighlight() {
        return (Integer)(properties.get(HIGHLIGHT_KEY));
    }


    // Object properties ///
    /**
     * UnderlineColor.
     *
     * @return the underline color
     */
    public Integer getUnderlineColor() {
        return (Integer)(properties.get(UNDERLINE_COLOR_KEY));
    }

    /**
     * Underline.
     *
     * @return the underline
     */
    public Integer getUnderline() {
        return (Integer)(properties.get(UNDERLINE_KEY));
    }

    // Object properties ///
    /**
     * Emphasis Mark.
     *
     * @return the emphasis mark
     */
    public Integer getEmphasis() {
        return (Integer)(properties.get(EMPHASIS_KEY));
    }

    // Boolean properties ///
    /**
     * Double Strikethrough.
     *
     * @return the double strike
     */
    public Boolean getDoubleStrike() {
        return (Boolean)(properties.get(DSTRIKE_KEY));
    }

    /**
     * Emboss.
     *
     * @return the emboss
     */
    public Boolean getEmboss() {
        return (Boolean)(properties.get(EMBOSS_KEY));
    }

    /**
     * italic.
     *
     * @return the italic
     */
    public Boolean getItalic() {
        return (Boolean)(properties.get(ITALIC_KEY));
    }

    public Boolean getItalicCs() {
        return (Boolean)(properties.get(ITALIC_CS_KEY));
    }

    /**
     * Imprint.
     *
     * @return the Imprint
     */
    public Boolean getImprint() {
        return (Boolean)(properties.get(IMPRINT_KEY));
    }

    // Does Snap To Grid
    public boolean isSnapToGrid() {
        // A missing key reads as true, matching SNAP_TO_GRID_KEY's default; only an explicit false
        // returns false.
        return !Boolean.FALSE.equals(properties.get(SNAP_TO_GRID_KEY)); // true by default
    }

    /**
     * Outline.
     *
     * @return the outline
     */
    public Boolean getOutline() {
        return (Boolean)(properties.get(OUTLINE_KEY));
    }

    /**
     * Shadow.
     *
     * @return the shadow
     */
    public Boolean getShadow() {
        return (Boolean)(properties.get(SHADOW_KEY));
    }

    /**
     * Small caps.
     *
     * @return the small caps
     */
    public Boolean getSmallCaps() {
        return (Boolean)(properties.get(SMALL_CAPS_KEY));
    }

    /**
     * Strikethrough.
     *
     * @return the strike
     */
    public Boolean getStrike() {
        return (Boolean)(properties.get(STRIKE_KEY));
    }

    /**
     * No Proofing.
     *
     * @return the no proofing
     */
    public boolean isNoProof() {
        // A missing key reads as false, the same as NO_PROOF_KEY's default.
        Boolean result = (Boolean)(properties.get(NO_PROOF_KEY));
        if(result == null)
            return false;
        else
            return ((Boolean)result).booleanValue();
    }

    /**
     * Font size.
     *
     * @return the size
     */
    public Float getSize() {
        return (Float)(properties.get(SIZE_KEY));
    }

    /**
     * Vanish.
     *
     * @return the vanish
     */
    public Boolean getVanish() {
        return (Boolean)(properties.get(VANISH_KEY));
    }

    /**
     * Vertical alignment.
     *
     * @return the vert align
     */
    public Integer getVertAlign() {
        return (Integer)(properties.get(VERT_ALIGN_KEY));
    }

    /**
     * Width.
     *
     * @return the width
     */
    public Integer getWidth() {
        return (Integer)(properties.get(WIDTH_KEY));
    }
    
    public Integer getEffect(){
        return (Integer)(properties.get(EFFECT_KEY));
    }

    // RunProperties properties ///
    /**
     * Set the bold property.
     *
     * @param isBold the new bold
     */
    public void setBold(boolean isBold) {
        properties.put(BOLD_KEY,isBold);
    }

    /**
     * Set the complex script bold property.
     *
     * @param isBold the new bold
     */
    public void setBoldCs(boolean isBold) {
        properties.put(BOLD_CS_KEY,isBold);
    }

    /**
     * Set the caps property.
     *
     * @param isCaps the new caps
     */
    public void setCaps(boolean isCaps) {
        // The exclusion of caps and smallCaps is checked only when Debug.enabled, and the value is
        // stored even when the check fails. The same holds for strike and dstrike, and for emboss,
        // imprint, outline and shadow in the setters below.
        if(Debug.enabled && (getSmallCaps() != null)) {
            Debug.check(!(getSmallCaps().booleanValue() && isCaps), "caps와 smallCaps는 서로 배타적이다.");
        }
        properties.put(CAPS_KEY,isCaps);
    }
    
    /**
     * Set the color.
     * 
     * @param color
     *  Color2
     */
    public void setColor(Color2 color) {
        // Stores the ColorRegistry index, not the Color2, so equals and compareValue compare
        // indices.
        int index = ColorRegistry.register(color);
        properties.put(COLOR_KEY,IntegerFactory.valueOf(index));
    }

    // Object properties ///
    /**
     * Set the highlight color
     * @param i
     *  int
     */
    public void setHighlight(int i) {
        properties.put(HIGHLIGHT_KEY, IntegerFactory.valueOf(i));
    }

    /**
     * Set the underline.
     * 
     * @param underline the new underline
     */
    public void setUnderline(int underline){
        // Codes 0 to 17 pass the check, which runs only when Debug.enabled. Out-of-range codes are
        // stored regardless, and writeUnderline bounds them again by UNDERLINE_NAMES.
        if (Debug.enabled) {
            switch (underline) {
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
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    break;
                default:
                    Debug.check(false, "invalid value");
                    break;
            }
        }
        properties.put(UNDERLINE_KEY,IntegerFactory.valueOf(underline));
    }

    /**
     * Emphasis Mark.
     * 
     * @param emphasis
	 *            int the new emphasis
	 */
    public void setEmphasis(int emphasis) {
		if (Debug.enabled) {
			switch (emphasis) {
			case EMPHASIS_NONE:
			case EMPHASIS_DOT:
			case EMPHASIS_COMMA:
				break;
			default:
				Debug.check(false, "invalid value");
				break;
			}
		}
        properties.put(EMPHASIS_KEY,IntegerFactory.valueOf(emphasis));
    }

    /**
     * UnderlineColor. 밑줄 색을 Color2 to int 로 설정.
     *
     * @param color the new underline color
     */
    public void setUnderlineColor(Color2 color){
        int index = ColorRegistry.register(color);
        properties.put(UNDERLINE_COLOR_KEY, IntegerFactory.valueOf(index));
    }

    /**
     * Set the Double Strikethrough property.
     * 
     * @param isDStrike true if double strike, false otherwise
     */
    public void setDoubleStrike(boolean isDStrike) {
        if(Debug.enabled && (getStrike() != null)) {
            Debug.check(!(getStrike().booleanValue() && isDStrike),"strike와 dstrike는 서로 배타적이다.");
        }
        properties.put(DSTRIKE_KEY,isDStrike);
    }

    /**
     * Set the Emboss property.
     * 
     * @param isEmboss true if emboss, false otherwise
     */
    public void setEmboss(boolean isEmboss) {
        if(Debug.enabled) {
            if((getShadow() != null))
                Debug.check(!(getShadow().booleanValue() && isEmboss),"emboss와 shadow는 서로 배타적이다.");
            if((getOutline() != null))
                Debug.check(!(getOutline().booleanValue() && isEmboss),"emboss와 outline은 서로 배타적이다.");
            if((getImprint() != null))
                Debug.check(!(getImprint().booleanValue() && isEmboss),"emboss와 engrave는 서로 배타적이다.");
        }
        properties.put(EMBOSS_KEY,isEmboss);
    }

    /**
     * Set the italic property.
     * 
     * @param isItalic true if Italic, false otherwise
     */
    public void setItalic(boolean isItalic) {
        properties.put(ITALIC_KEY,isItalic);
    }

    /**
     * Set the complex script italic property.
     * 
     * @param isItalic true if Italic, false otherwise
     */
    public void setItalicCs(boolean isItalic) {
        properties.put(ITALIC_CS_KEY,isItalic);
    }

    /**
     * Set the Imprint property.
     * 
     * @param isImprint true if imprint, false otherwise
     */
    public void setImprint(boolean isImprint) {
        if(Debug.enabled) {
            if ((getShadow() != null))
                Debug.check(!(getShadow().booleanValue() && isImprint),"engrave와 shadow는 서로 배타적이다.");
            if ((getOutline() != null))
                Debug.check(!(getOutline().booleanValue() && isImprint),"engrave와 outline은 서로 배타적이다.");
            if ((getEmboss() != null))
                Debug.check(!(getEmboss().booleanValue() && isImprint),"engrave와 emboss는 서로 배타적이다.");
        }
        properties.put(IMPRINT_KEY,isImprint);
    }

    /**
     * Set the outline property.
     * 
     * @param isOutline true if outline, false otherwise
     */
    public void setOutline(boolean isOutline) {
        if (Debug.enabled) {
            if((getImprint() != null))
                Debug.check(!(getImprint().booleanValue() && isOutline),"outline와 engrave는 서로 배타적이다.");
            if((getEmboss() != null))
                Debug.check(!(getEmboss().booleanValue() && isOutline),"outline와 emboss는 서로 배타적이다.");
        }
        properties.put(OUTLINE_KEY,isOutline);
    }

    /**
     * Set the shadow property.
     * 
     * @param isShadow true if shadow, false otherwise
     */
    public void setShadow(boolean isShadow) {
        if (Debug.enabled) {
            if ((getImprint() != null))
                Debug.check(!(getImprint().booleanValue() && isShadow),"shadow와 engrave는 서로 배타적이다.");
            if ((getEmboss() != null))
                Debug.check(!(getEmboss().booleanValue() && isShadow),"shadow와 emboss는 서로 배타적이다.");
        }
        properties.put(SHADOW_KEY,isShadow);
    }
    /**
     * Set the small caps property.
     * 
     * @param isSmallCaps true if smallCaps, false otherwise
     */
    public void setSmallCaps(boolean isSmallCaps) {
        if(Debug.enabled && (getCaps() != null)) {
            Debug.check(!(getCaps().booleanValue() && isSmallCaps), "caps와 smallCaps는 서로 배타적이다.");
        }
        properties.put(SMALL_CAPS_KEY,isSmallCaps);
    }

    /**
     * Set the strikethrough property.
     * 
     * @param isStrike true if strikethrough, false otherwise
     */
    public void setStrike(boolean isStrike) {
        if (Debug.enabled && (getDoubleStrike() != null)) {
            Debug.check(!(getDoubleStrike().booleanValue() && isStrike), "strike와 dstrike는 서로 배타적이다.");
        }
        properties.put(STRIKE_KEY,isStrike);
    }

    /**
     * Set the font size.
     *
     * @param val the new size
     */
    public void setSize(float val) {
        // Stored in points; writeXml doubles it to half-points.
        properties.put(SIZE_KEY,new Float(val));
    }
    
    /**
     * Set the vanish property.
     * 
     * @param isVanish true if vanished, false otherwise
     */
    public void setVanish(boolean isVanish) {
        properties.put(VANISH_KEY,isVanish);
    }

    /**
     * Set the width.
     * 
     * @param width the new width (int)
     */
    public void setWidth(int width) {
        // A width outside 0 to 600 is stored anyway; the range is checked only when Debug.enabled.
        if (Debug.enabled) {
            Debug.check((MIN_WIDTH <= width) && (width <= MAX_WIDTH), "Invalid Value");
        }
        properties.put(WIDTH_KEY,IntegerFactory.valueOf(width));
    }

    /**
     * Set the vertical align position enumeration.
     * 
     * @param vertalign position to place the run
     */
    public void setVertAlign(int vertalign) {
        if (Debug.enabled) {
            switch (vertalign) {
                case VERT_ALIGN_BASELINE2:
                case VERT_ALIGN_SUPERSCRIPT2:
                case VERT_ALIGN_SUBSCRIPT2:
                    break;
                default:
                    Debug.check(false, "invalid value");
                    break;
            }
        }
        properties.put(VERT_ALIGN_KEY, IntegerFactory.valueOf(vertalign));
    }

	/**
	 * Set the Animation effect of run.
	 * 
	 * @param val
	 *            int the new effect constant
	 */
    public void setEffect(int val) {
		if (Debug.enabled) {
			switch (val) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				break;
			default:
				Debug.check(false, "invalid value");
				break;
			}
		}
        properties.put(EFFECT_KEY,IntegerFactory.valueOf(val));
    }

    // w:position (Absolute Run Vertical Position)
    // position 값을 HalfPointMeasures 타입으로 처리 하기 위해 Integer Type 사용
    
    // get accessor
    public Integer getPosition(){
        return (Integer)(properties.get(POSITION_KEY));
    }
    
    // w:spacing (Character Spacing Adjustment)
    // spacing 값을 TwipsMeasures 타입으로 처리 하기 위해 Integer Type 사용
    
    // get accessor
    public Integer getSpacing(){
        return (Integer)(properties.get(SPACING_KEY));
    }
    
    /**
     * Set the absolute run vertical position.
     * 
     * @param val position to place the run
     */
    public void setPosition(int val){
        properties.put(POSITION_KEY,IntegerFactory.valueOf(val));
    }
    
    /**
     * Set the character spacing adjustment.
     * 
     * @param val
     *  int
     */
    public void setSpacing(int val) {
        properties.put(SPACING_KEY,IntegerFactory.valueOf(val));
    }
    
    /**
     * Language used when right to left text is displayed.
     */
    public String getBidiLanguage(){
        return (String)(properties.get(LANG_BIDI_KEY));
    }

    /** Language used for East Asian text. */
    public String getEastAsiaLanguage(){
        return (String)(properties.get(LANG_FAREAST_KEY));
    }
    
    /** Language of the run. */
    public String getLanguage(){
        return (String)(properties.get(LANG_VAL_KEY));
    }
    
    /**
     * Set the language used when right to left text is displayed, based on the LCID table.
     */
    public void setBidiLanguage(int noLanguage){
    	// An unknown LCID is ignored and leaves any earlier value in place rather than clearing
    	// it. The tag is stored, so getBidiLanguage returns a String, not the number passed in.
    	if(!LcidTable.isUnknownLcid(noLanguage)) properties.put(LANG_BIDI_KEY,LcidTable.getTag(noLanguage));
    }

    /** Set the language used for East Asian text, based on the LCID table. */
    public void setEastAsiaLanguage(int eaLanguage){
    	if(!LcidTable.isUnknownLcid(eaLanguage)) properties.put(LANG_FAREAST_KEY,LcidTable.getTag(eaLanguage));
    }
    
    /** Set the language of the run, based on the LCID table. */
    public void setLanguage(int language){
    	if(!LcidTable.isUnknownLcid(language)) properties.put(LANG_VAL_KEY,LcidTable.getTag(language));
    }
    
    
    // Character Height (Complex Script)
    public Float getSizeCs() {
        return (Float)(properties.get(SIZE_CS_KEY));
    }
    
    /**
     * Kerning.
     *
     * @return the kerning
     */
    public Integer getKern() {
        return (Integer)(properties.get(KERN_KEY));
    }
    
    /**
    * Set the complex script size.
    * @param size
    *  float
    */
   public void setSizeCs(float size){
       properties.put(SIZE_CS_KEY, new Float(size));
   }
   
   /**
    * Set the kerning.
    * @param width
    *  int
    */
   public void setKern(int width){
       properties.put(KERN_KEY, IntegerFactory.valueOf(width));
   }


   /**
    * Gets the fitText
    * 
    * @return the Integer object representing the fitText value
    */
   public Integer getFitTextValue(){
   	return (Integer)(properties.get(FIT_TEXT_VAL_KEY));
   }
    
   /** 
    * Gets the fitText id value
    * 
    * @return the Integer object representing the fitText id 
    */
   public Integer getFitTextId(){
   	return (Integer)(properties.get(FIT_TEXT_ID_KEY));
   }
   
   /**
    * Sets the fitText val.
    * 
    * @param val Integer to set
    */
   public void setFitTextValue(int val){
   	// Values outside 200 to 31680 twips are stored anyway; the range check only logs.
   	if(DebugLog.enabled){
   	    DebugLog.check(val>=MIN_FIT_TEXT_VAL && val<=MAX_FIT_TEXT_VAL, "fitText val값이 적절하지 않습니다.", true);
   	}
   	properties.put(FIT_TEXT_VAL_KEY,IntegerFactory.valueOf(val));
   }

   /**
    * Sets the fitText id value
    * 
    * @param val the Integer to set
    */
   public void setFitTextId(int val){
         properties.put(FIT_TEXT_ID_KEY,IntegerFactory.valueOf(val));
   }
   
	/**
     * this method returns a clone of this object. 
     * 
     * @return a clone of this object.
     */
    public Object clone() {
    	// Starts from a new object, then replaces its whole table with a shallow copy. This also
    	// drops the snapToGrid entry the constructor put, if the source has none. Shading, border,
    	// fonts and Asian layout are then replaced with their own clones, so edits on the copy do
    	// not reach the original. The remaining values are immutable wrappers and Strings.
    	RunProperties rp = new RunProperties();
    	rp.properties = (Hashtable)this.properties.clone();
    	
    	if(getShading() != null){
    		rp.setShading( (Shading)this.getShading().clone() );
    	}
        if(getBorder() != null){
			rp.setBorder((Border)this.getBorder().clone());
		}
        if (getRunFonts() != null) {
            rp.setRunFonts((RunFonts2)this.getRunFonts().clone());
        }
        if (getAsianLayout() != null) {
            rp.setAsianLayout((AsianLayout)this.getAsianLayout().clone());
        }
    	// The parent style and linked styles are shared by reference, not cloned. The style field
    	// is not copied, so getStyle on the copy returns null.
    	if(this.parentStyle!=null) rp.setParentStyle(this.parentStyle);
        int i = 0;
        while (i < this.linkedStyles.length) {
            rp.linkedStyles[i] = this.linkedStyles[i];
            i++;
        }
        return rp;
    }

    public Border getBorder(){
        return(Border)(properties.get(BORDER_KEY));
    }
    
    public void setBorder(Border border){
        properties.put(BORDER_KEY, border);
    }
    
	/**
	 * Set the AsianLayout data as an instance of AsianLayout type.
	 * 
	 * @param asianLayout
	 *            AsianLayout This attribute shall be the container for the East
	 *            Asian Typography and Layout Settings associated with a specific
	 *            run of text.
	 */
	public void setAsianLayout(AsianLayout asianLayout) {
		properties.put(ASIAN_LAYOUT_KEY, asianLayout);
	}
	
    // asianLayout (Allow Setting of Each East Asian Typography Property)
    // get accessor
    public AsianLayout getAsianLayout(){
        return (AsianLayout)(properties.get(ASIAN_LAYOUT_KEY));
    }
    
	/**
	 * Gets the rStyle attribute of the String object
	 * 
	 * @return the String object representing style name
	 */
	public String getRunStyle() {
		return (String) (properties.get(RUN_STYLE_KEY));
	}

	/**
	 * Sets the rStyle attribute of the String object
	 * 
	 * @param id the String object representing style name
	 */
	public void setRunStyle(String id) {
		properties.put(RUN_STYLE_KEY,id);
	}

	public void setParentStyle(ParagraphStyle2 paragraph){
		this.parentStyle = paragraph;
	}
	
    /**
     * Return an enumeration of the property keys of this object.
     * @return the Enumeration of the property keys.
     */
    public Enumeration propertyKeys(){
    	// Keys of this object's own table only, without inherited ones.
    	return properties.keys();
    }
    
    /**
     * 사용자가 별도로 지정한 property들만 RunProperty에 저장할 수 있도록 하기 위해서
     * Caret이 위치한 text의 property와 (RunProperty)와, Style에서 상속 받은 property(parentProperty)와의
     * 비교를 수행하여 일치하는 property를 RunProperty로 부터 삭제 한다.
     * @param parentProperty The RunProperty of the parent object.
     * @param property The property of the text wherein Caret is located.
     */
    public static void removeParentValues(RunProperties parentProperty, RunProperties property) {
    	// If either argument is null, nothing happens. Keys whose value equals the parent's are
    	// removed from property, except keys whose toString starts with "rFonts" or "font"; those
    	// stay even when equal. A key missing from parentProperty compares against null and is
    	// kept.
    	if (parentProperty == null || property == null) return;
    	
    	for(Enumeration e = property.propertyKeys(); e.hasMoreElements();) {
    		Object key = e.nextElement();
    		
    		// Values come from a Hashtable, which holds no nulls, so the receiver of equals is
    		// never null.
    		if (property.properties.get(key).equals(parentProperty.properties.get(key))) {
    			if (!(key.toString().startsWith("rFonts") || key.toString().startsWith("font")))
    				property.properties.remove(key);
    		}
    	}
    }

    /**
     * Set the snapToGrid property.
     * 
     * @param isSnapToGrid true if snap to grid, false otherwise
     */
    public void setSnapToGrid(boolean isSnapToGrid) {
        properties.put(SNAP_TO_GRID_KEY,isSnapToGrid);
    }

    /**
     * SnapToGrid.
     *
     * @return the snapToGrid
     */
    public Boolean getSnapToGrid() {
        return (Boolean)(properties.get(SNAP_TO_GRID_KEY));
    }

    /**
     * Set the noProof property.
     * 
     * @param isNoProof true if no proof, false otherwise
     */
    public void setNoProof(boolean isNoProof){
        properties.put(NO_PROOF_KEY,isNoProof);
    }

    /**
     * No Proofing.
     *
     * @return the no proofing
     */
    public Boolean getNoProof(){
        return (Boolean)(properties.get(NO_PROOF_KEY));
    }

    /**
     * Set the webHidden property.
     * 
     * @param isWebHidden true if hidden in web view, false otherwise
     */
    public void setWebHidden(boolean isWebHidden){
        properties.put(WEB_HIDDEN_KEY,isWebHidden);
    }

    /**
     * WebHidden.
     *
     * @return the web hidden
     */
    public Boolean getWebHidden(){
        return (Boolean)(properties.get(WEB_HIDDEN_KEY));
    }

    /**
     * Set the cs property.
     * 
     * @param isCs true if complex script, false otherwise
     */
    public void setComplexScript(boolean isCs){
        properties.put(COMPLEX_SCRIPT_KEY,isCs);
    }

    /**
     * Complex Script.
     *
     * @return TRUE if complex script
     */
    public Boolean getComplexScript(){
        return (Boolean)(properties.get(COMPLEX_SCRIPT_KEY));
    }

    /**
     * Set the rtl property.
     * 
     * @param isRtl true if right to left, false otherwise
     */
    public void setRtl(boolean isRtl){
        properties.put(RTL_KEY,isRtl);
    }

    /**
     * Rtl.
     *
     * @return TRUE if rtl
     */
    public Boolean getRtl(){
        return (Boolean)(properties.get(RTL_KEY));
    }

    /**
     * Sets the specVanish attribute of the RunProperties object
     *
     * @param isSpecVanish The new specVanish value
     */
    public void setSpecVanish(boolean isSpecVanish){
        properties.put(SPEC_VANISH_KEY,isSpecVanish);
    }

    /**
     * Gets the specVanish attribute of the RunProperties object
     *
     * @return Boolean object representing specVanish flag
     */
    public Boolean getSpecVanish(){
        return (Boolean)(properties.get(SPEC_VANISH_KEY));
    }
    
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o){
    	// Two objects are equal when their parent styles, linked style slots and whole property
    	// tables match.
    	if( !(o instanceof RunProperties) || o == null)
    		return false;
    	
    	RunProperties o2 = (RunProperties)o;
    	if(parentStyle==null){
    		if(o2.parentStyle!=null) return false;
    	} else {
    	    if(!parentStyle.equals(o2.parentStyle)) return false;
    	}
    	
        // Slots are compared position by position, so the same styles placed in different slots
        // are not equal.
        for (int i = 0; i < this.linkedStyles.length; i++) {
            if ((o2.linkedStyles[i] == null)) {
                if ((this.linkedStyles[i] != null)) return false;
            } else if (!o2.linkedStyles[i].equals(this.linkedStyles[i])) {
                return false;
            }
        }
    	if(!properties.equals(o2.properties)) return false;
    	if(getRunFonts()==null){
    		if(o2.getRunFonts()!=null) return false;
    	} else {
    		if(!getRunFonts().equals(o2.getRunFonts())) return false;
    	}
    	if(getShading()==null){
    		if(o2.getShading()!=null) return false;
    	} else {
    		if(!getShading().equals(o2.getShading())) return false;
    	}
    	if(getBorder()==null){
    		if(o2.getBorder()!=null) return false;
    	} else {
    		if(!getBorder().equals(o2.getBorder())) return false;
    	}
        if(getAsianLayout() == null){
            if(o2.getAsianLayout()!=null) return false;
        } else {
            if(!getAsianLayout().equals(o2.getAsianLayout())) return false;
        }
    	return true;
    }

    /**
     * Getting the value of NamedValue.
     * @param value
     * @return value of NamedValue
     */
   	public Object getValue(NamedValue value) {
   		// Returns the raw local value with no inheritance or default applied; null means unset.
   		return properties.get(value);
   	}


   	/**
   	 * Remove the value stored for the NamedValue.
   	 * @param value
   	 */
   	public void removeValue(NamedValue value) {
        // Removing makes the property unset, so writeXml omits it, which is not the same as
        // storing false.
        properties.remove(value);
   	}

   	

   	/**
   	 * This function will return the following values:
   	 * 0 meaning "데이터값이 없다"
   	 * 1 meaning "사용자가 지정한 값과 동일값이 있으므로 상속받지 않는다"
   	 * 2 meaning "데이터값이 다르므로 상속받지 않는다"
   	 * @param key
   	 * @param value
   	 * @return 0, 1, 2
   	 */
   	public int compareValue(NamedValue key, Object value){
   		// Looks only at this object's own table, with no inheritance. Returns 0 when the key is
   		// absent, 1 when the stored value equals value, and 2 otherwise, including when value is
   		// null.
   		if(properties.containsKey(key)){
   	   		if(properties.get(key).equals(value))
   	   			return 1;
   	   		else
   	   			return 2;
   		} else {
	   		return 0;
		}
   	}

   	/**
   	 * A locally set value decides alone; otherwise isInherited gives the answer. The key must be a
   	 * NamedValue, or the cast throws ClassCastException.
   	 */
   	public boolean matchesValue(Object key, Object value){
   		if(properties.containsKey(key)){
   	   		if(properties.get(key).equals(value))
   	   			return true;
   	   		else
   	   			return false;
   		} else {
   			return isInherited((NamedValue)key, value);
   		}
   	}

   	/**
   	 * Checks whether the given value is what this run would get without specifying it itself.
   	 * The steps are:<br>
   	 * <ul>
   	 * <li>check the run properties of the ParagraphStyle. if it has the property, its value decides.</li>
   	 * <li>if not, compare with the default value.</li>
   	 * <li>then scan the linked styles in order.</li>
   	 * </ul>
   	 * @param named
   	 * @param value
   	 * @return true if the value is inherited, otherwise false.
   	 */
   	public boolean isInherited(NamedValue named, Object value) {
   		// Resolution order: the parent paragraph style's own run properties decide first, giving
   		// true for an equal value and false for a different one. If they hold nothing, the whole
   		// parent chain is asked recursively. A "no" there is final. A "yes" is final only when the
   		// value differs from the default at the root of that chain. Otherwise the key default and
   		// the linked styles decide together.
   		int res = 0;
   		if (parentStyle != null) {
   	   		res = parentStyle.getRunProperties().compareValue(named, value);
   		}
   		
   		if (res == 1) return true; // 스타일에 같은 값이 지정되어 있다.
   		if (res == 2) return false; // 스타일에 다른 값이 지정되어 있다.
   		
   		// search the parent style(paragraph style) for test run
   		boolean op = false;	// this variable use like a flag, whether this object has specific value or not.
   		boolean tmp = false;// this variable use like a flag, whether linked style has specific value or not.
   		if (parentStyle != null) {
   			parentStyle.getRunProperties().compareValue(named, value);
   			
	   		op = parentStyle.getRunProperties().isInherited(named, value);
	   		if (op == true){
	   			// 부모 Style 에서 기본값과 다른 값을 받으면
	   			// Linked Style 을 검색하지 않고 메소드를 빠져나간다.
	   			if (isStyleDefault(named, value) == false) {
	   				return true;
	   			}
	   		} else{
	   			return false;
	   		}
   		}
   		
   		// compare with the default value
   		op = isDefault(named, value);
   		
   		// Linked Style 을 순서대로 검사한다.
   		int k = 0;
   		// Every non-null linked slot is scanned. op becomes true when a slot holds the same value
   		// or inherits it. tmp becomes true when a slot holds a different value or has the key
   		// anywhere in its parent chain. Slot order does not change the result, and one conflicting
   		// slot outweighs any number of agreeing ones. Example: the value equals the key default,
   		// slot 0 is empty and slot 1 sets a different value; op and tmp are both true, so the
   		// result is false.
   		while(k<linkedStyles.length){
   			if(linkedStyles[k] == null){
   				k++;
   				continue;
   			}
   			res = linkedStyles[k].compareValue(named, value);
   			if (res == 1) {
   				if (op == false) {
   					op = true;
   				}
   			} else if (res == 2) {
   				if (tmp == false) {
   					tmp = true;
   				}
   			} else if (linkedStyles[k].isInherited(named, value) == true) {
   				if (op == false) {
   					op = true;
   				}
   			} else if (linkedStyles[k].hasValue(named)) {
   				if (tmp == false) {
   					tmp = true;
   				}
   			}
   			
   			k++;
   		}
   		// When the parent step falls through and no linked slot has a say, the result is just
   		// whether the value equals the key's default.
   		if(op == true && tmp == false) return true;
   		return false;
   	}
   	
   	/**
   	 * Checks whether the value equals the default, following the parent style chain.
   	 * @param named
   	 * @param value
   	 * @return true if the value is the default, otherwise false.
   	 */
   	public boolean isStyleDefault(NamedValue named, Object value) {
   		// Walks to the top of the parent chain and compares with the key's default there; values
   		// set by intermediate styles are not consulted.
   		if (parentStyle == null) return isDefault(named, value);
   		return parentStyle.getRunProperties().isStyleDefault(named, value);
   	}
   	
   	private static boolean isDefault(NamedValue named, Object value) {
   		// value must be non-null, since equals is called on it.
   		if (value.equals(named.getValue())) return true;
   		return false;
   	}
   	
   	/**
   	 * Checks whether this object or its parent style chain has a value for the key.
   	 * @param named
   	 * @return true if has value, otherwise return false.
   	 */
   	public boolean hasValue(NamedValue named) {
   		// Checks this object and its parent chain only; linked styles are not consulted.
   		if (properties.containsKey(named)) return true;
   		if (parentStyle != null) return parentStyle.getRunProperties().hasValue(named);

   		return false;
   	}
   	
   	/**
   	 * A null value is left alone. Putting back a non-inherited value stores the same object again,
   	 * so the table changes only through removals.
   	 */
   	private void reduceValue(NamedValue named, Object value) {
   		if (value == null) return;
   		if (isInherited(named, value)) {
   			removeValue(named);
   		} else {
   			properties.put(named, value);
   		}
   	}
   	
   	/**
   	 * This method remove all propeties already exposed to paragraph style or linked style to make only unique propeties
   	 */
   	public void removeInheritedValues() {
   		// Strips every stored value that the parent style, the default or the linked styles would
   		// supply anyway, so only differing values remain for writeXml. Example: bold is stored as
   		// true and the parent style's run properties also set bold true; compareValue returns 1
   		// there, so bold is removed.
   		for(Enumeration e = properties.keys(); e.hasMoreElements();) {
   			NamedValue named = (NamedValue)e.nextElement();
   			reduceValue(named, properties.get(named));
    	}
   	}
   	
	/**
	 * Fills slot 0 of the three linked styles; setSecondLinkedStyle and setThirdLinkedStyle fill
	 * slots 1 and 2.
	 */
	public void setFirstLinkedStyle(RunProperties linkedStyle){
		this.linkedStyles[0] = linkedStyle;
	}
	
	public RunProperties getFirstLinkedStyle(){
		return this.linkedStyles[0];
	}
	
	public void setSecondLinkedStyle(RunProperties linkedStyle){
		this.linkedStyles[1] = linkedStyle;
	}
	
	public void setThirdLinkedStyle(RunProperties linkedStyle){
		this.linkedStyles[2] = linkedStyle;
	}
}
