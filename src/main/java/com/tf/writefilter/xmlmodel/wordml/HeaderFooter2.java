/*
 * Writes a header or footer as a w:hdr or w:ftr element whose w:type comes from the inherited type
 * value. Inside it, a wx:pBdrGroup wrapper holds an optional wx:apo/wx:jc alignment block,
 * followed by every item of the inherited item list in list order. Alignment is stored by setJc
 * and is written only when it maps to left, center or right.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class HeaderFooter2 extends HeaderFooter {

    public final static int JC_LEFT = 0;
    public final static int JC_CENTER = 1;
    public final static int JC_RIGHT = 2;
    
    public final static int TYPE_NONE = 0;
    public final static int TYPE_ODD = 1;
    public final static int TYPE_EVEN = 2;
    public final static int TYPE_3 = 3;
    public final static int TYPE_4 = 4;
    
    public final static boolean ENABLED = true;
    public final static boolean DISABLED = false;
    
    public final static boolean VISIBLE = true;
    public final static boolean HIDDEN = false;

    /**
     * Null until setJc is called; a null value means no wx:apo block is written.
     */
    private Integer jc = null;
    
    public HeaderFooter2(boolean isHeader) {
        super(isHeader);
    }

    public void writeXml(WordDocument doc, XMLStreamWriter stm) throws XmlModelException, XMLStreamException {
        if(this.isHeader()) {
            stm.writeStartElement("w:hdr");
        } else {
            stm.writeStartElement("w:ftr");
        }
        
        // Only TYPE_ODD, TYPE_EVEN and TYPE_4 produce a w:type attribute; TYPE_NONE, TYPE_3 and
        // any other value write none and fall into the debug check.
        switch(this.getType()) {
        case TYPE_ODD:
            stm.writeAttribute("w:type", "odd");
            break;
        case TYPE_EVEN:
            stm.writeAttribute("w:type", "even");
            break;
        case TYPE_4:
            stm.writeAttribute("w:type", "first");
            break;
        default:
            Debug.check(false, true);
        }
        
        stm.writeStartElement("wx:pBdrGroup");

        if(Debug.enabled) Debug.check(this.getJc() != null, "apo_jc must be assigned...", true);

        // With debug checks off, setJc can store a value outside 0..2, for example 5; jcName then
        // returns null and the apo block is skipped.
        if(this.getJc() != null) {
            String jc = jcName(this.getJc());
            if(jc != null) {
                stm.writeStartElement("wx:apo");
                stm.writeStartElement("wx:jc");
                stm.writeAttribute("wx:val", jc);
                stm.writeEndElement();
                stm.writeEndElement();
            }
        }
        
        // Items go inside pBdrGroup after the apo block, so the alignment element precedes the
        // content.
        ElementList2 list = getItem();
        for(int i = 0; i < list.size(); i++) {
            list.get(i).writeXml(doc, stm);
        }
        
        // Closes pBdrGroup first, then the w:hdr or w:ftr element.
        stm.writeEndElement();
        stm.writeEndElement();
    }

    public void setJc(int jc) {
        if(Debug.enabled) Debug.check(isValidJc(jc), "Invalid jc...");
        // The value is stored even when it is invalid if Debug.enabled is false.
        this.jc = new Integer(jc);
    }
    
    public Integer getJc() {
        return jc;
    }

    private String jcName(int jc) {
        switch(jc)  {
        case JC_LEFT: return "left";
        case JC_CENTER: return "center";
        case JC_RIGHT: return "right";
        default: return null;
        }
    }
    
    public static boolean isValidJc(int jc) {
        switch(jc)  {
        case JC_LEFT:
        case JC_CENTER:
        case JC_RIGHT:
            return true;
        default: return false;
        }
    }

    public static boolean isValidType(int type) {
        switch(type)  {
        case TYPE_NONE:
        case TYPE_ODD:
        case TYPE_EVEN:
        case TYPE_3:
        case TYPE_4:
            return true;
        default: return false;
        }
    }
}
