/*
 * Collects ruby settings (an alignment, three size values and a language tag) in a Hashtable and
 * writes them as a w:rubyPr element. Each child is written only when its key is present, in the
 * fixed order rubyAlign, hps, hpsRaise, hpsBaseText, lid. Under DebugLog, each missing value is
 * reported through DebugLog.check. The setters store boxed values, or for lid the tag string from
 * LcidTable, and writeXml turns them into attribute strings.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.DebugLog;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 *   <w:rubyPr>
 *     <w:rubyAlign w:val="center"/>
 *     <w:hps w:val="12"/>
 *     <w:hpsRaise w:val="22"/>
 *     <w:hpsBaseText w:val="24"/>
 *     <w:lid w:val="ko-KR"/>
 *   </w:rubyPr>
 */
public class RubyProperties implements XmlWritable {
    
    /**
     * Alignment codes 0 to 5. writeXml maps them to attribute strings, and isValidRubyAlign
     * accepts exactly these.
     */
    public final static int CENTER                  = 0;
    public final static int DISTRIBUTE_LETTER       = 1;
    public final static int DISTRIBUTE_SPACE        = 2;
    public final static int LEFT                    = 3;
    public final static int RIGHT                   = 4;
    public final static int RIGHT_VERTICAL          = 5;
    
    /**
     * "rubyAlign", "hps", "hpsRaise" and "hpsBaseText" hold Integer values, and "lid" holds a
     * String tag. A missing key means the matching child element is omitted.
     */
    private Hashtable properties = new Hashtable();

    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws
                                                                XmlModelException,
                                                                XMLStreamException {
        writer.writeStartElement("w:rubyPr");
        
        if(DebugLog.enabled) DebugLog.check(getRubyAlign() != null, "rubyAlign must be assigned...", true);
        if(getRubyAlign() != null) {
            writer.writeStartElement("w:rubyAlign");
            String rubyAlignVal = null;
            // Maps each alignment code to its attribute name; for example, DISTRIBUTE_SPACE (2)
            // becomes "distributeSpace".
            switch(getRubyAlign().intValue()) {
                case CENTER:
                    rubyAlignVal = "center";
                    break;
                case DISTRIBUTE_LETTER:
                    rubyAlignVal = "distributeLetter";
                    break;
                case DISTRIBUTE_SPACE:
                    rubyAlignVal = "distributeSpace";
                    break;
                case LEFT:
                    rubyAlignVal = "left";
                    break;
                case RIGHT:
                    rubyAlignVal = "right";
                    break;
                case RIGHT_VERTICAL:
                    rubyAlignVal = "rightVertical";
                    break;
                default:
                    if(DebugLog.enabled) DebugLog.check(false, "Invalid rubyAlign...", true);
            }
            writer.writeAttribute("w:val", rubyAlignVal);
            writer.writeEndElement();
        }
        
        if(DebugLog.enabled) DebugLog.check(getHps() != null, "hps must be assigned...", true);
        if(getHps() != null) {
            writer.writeStartElement("w:hps");
            // The stored value goes through UnitConverter.convert(0, value, 2), is doubled and is
            // rounded to an int. A conversion result of 6.0 is written as "12", and 6.3 as "13"
            // because 12.6 rounds up.
            writer.writeAttribute("w:val", String.valueOf(
                Math.round(UnitConverter.convert(0, getHps().intValue(), 2) * 2f)));
            writer.writeEndElement();
            
        }
        
        if(DebugLog.enabled) DebugLog.check(getHpsRaise() != null, "hpsRaise must be assigned...", true);
        if(getHpsRaise() != null) {
            writer.writeStartElement("w:hpsRaise");
            // Uses the same steps as hps: convert, double, then round.
            writer.writeAttribute("w:val", String.valueOf(
                Math.round(UnitConverter.convert(0, getHpsRaise().intValue(), 2) * 2f)));
            writer.writeEndElement();
            
        }
        
        if(DebugLog.enabled) DebugLog.check(
                getHpsBaseText() != null, "hps must be assigned...", true);
        
        if(getHpsBaseText() != null) {
            writer.writeStartElement("w:hpsBaseText");
            // Uses the same convert, double and round steps as hps.
            writer.writeAttribute("w:val",String.valueOf(
                Math.round(UnitConverter.convert(0, getHpsBaseText().intValue(), 2) * 2f)));
            writer.writeEndElement();
            
        }
        
        if(DebugLog.enabled) DebugLog.check(getLid() != null, "lid must be assigned...", true);
        if(getLid() != null) {
            writer.writeStartElement("w:lid");
            writer.writeAttribute("w:val", getLid());
            writer.writeEndElement();
        }
        
        writer.writeEndElement();
    }

    public Integer getHps() {
        return (Integer) this.properties.get("hps");
    }

    public Integer getHpsBaseText() {
        return (Integer) this.properties.get("hpsBaseText");
    }
    
    public Integer getHpsRaise() {
        return (Integer) this.properties.get("hpsRaise");
    }
    
    public String getLid() {
        return (String) this.properties.get("lid");
    }
    
    public Integer getRubyAlign() {
        return (Integer) this.properties.get("rubyAlign");
    }
    
    public void setHps(int hps) {
        this.properties.put("hps", new Integer(hps));
    }
    
    public void setHpsBaseText(int hpsBaseText) {
        this.properties.put("hpsBaseText", new Integer(hpsBaseText));
    }
    
    public void setHpsRaise(int hpsRaise) {
        this.properties.put("hpsRaise", new Integer(hpsRaise));
    }
    
    public void setLid(int lid) {
        // Stores the language tag string from LcidTable, not the number. An LCID that LcidTable
        // reports as unknown is ignored, and any earlier lid stays in place.
        if(LcidTable.isUnknownLcid(lid) == false)
            this.properties.put("lid", LcidTable.getTag(lid));
    }
    
    public void setRubyAlign(int rubyAlign) {
        if(DebugLog.enabled) DebugLog.check(isValidRubyAlign(rubyAlign), "Invalid rubyAlign value...", true);
        this.properties.put("rubyAlign", new Integer(rubyAlign));
    }

    /**
     * Returns true only for the six alignment constants, 0 through 5.
     */
    private boolean isValidRubyAlign(int rubyAlign) {
        boolean result = false;
        switch(rubyAlign) {
            case CENTER:
            case DISTRIBUTE_LETTER:
            case DISTRIBUTE_SPACE:
            case LEFT:
            case RIGHT:
            case RIGHT_VERTICAL:
                result = true;
                break;
        }
        return result;
    }
}
