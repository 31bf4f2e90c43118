/*
 * Models a numbering level override and writes it as w:lvlOverride. The element has an optional
 * w:ilvl attribute, an optional w:startOverride child carrying w:val, and then each stored level
 * item in insertion order. Both numbers stay null until set, and the Value accessors report 0 for
 * an unset number.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class LevelOverride implements XmlWritable {
    
    private Integer ilvl = null;
    private Integer startOverride = null;
    
    private FootnoteItemVector levels = new FootnoteItemVector();
    
    public void writeXml(WordDocument docinfo,
            XMLStreamWriter writer) throws XmlModelException,
            XMLStreamException {
        writer.writeStartElement("w:lvlOverride");
        if (getIlvl() != null) {
            writer.writeAttribute("w:ilvl", "" + getIlvl().intValue());
        }
        if (getStartOverride() != null) {
            writer.writeStartElement("w:startOverride");
            writer.writeAttribute("w:val", "" + getStartOverride().intValue());
            writer.writeEndElement();
        }
        // At most nine level items are expected; when Debug is enabled, more than nine fail this
        // check.
        if(Debug.enabled)Debug.check(levels.size() <= 9, true);
        for (int index = 0; index < levels.size(); index++) {
            FootnoteItem elt = levels.getItem(index);
            elt.writeXml(docinfo, writer);
        }
        writer.writeEndElement();
    }
    
    

    /**
     * Method setIlvl.
     * @param i
     */
    public void setIlvl(int i){
        ilvl = new Integer(i);
    }

    /**
     * Method getIlvl.
     * @return Integer
     */
    public Integer getIlvl(){
        return ilvl;
    }
    
    /**
     * Returns 0 both when ilvl is unset and when it was set to 0, so callers cannot tell these two
     * cases apart here.
     */
    public int getIlvlValue() {
        if (ilvl == null) return 0;
        else return ilvl.intValue();
    }

    /**
     * Method setStartOverride.
     * @param i
     */
    public void setStartOverride(int i){
        startOverride = new Integer(i);
    }

    /**
     * Method getStartOverride.
     * @return Integer
     */
    public Integer getStartOverride(){
        return startOverride;
    }
        
    public int getStartOverrideValue(){
        if(startOverride == null)
            return 0;
        else
            return startOverride.intValue();
    }

    /**
     * Method addLevel.
     * @param lvl
     */
    public void addLevel(FootnoteItem lvl){
        levels.addItem(lvl);
        if (Debug.enabled)Debug.check(levels.size() <= 9, true);
    }

    /**
     * Method getLevel.
     * @param lvl
     * @return NumberingLevel, or null if there is no level at that index
     */
    public FootnoteItem getLevel(int lvl){
        // Returns null when the index is past the end. With three items, getLevel(3) tests 3 < 4
        // and returns null, while getLevel(2) returns the third item.
        if(levels.size() < (lvl + 1))
            return null;
        else
            return levels.getItem(lvl);
    }

}
