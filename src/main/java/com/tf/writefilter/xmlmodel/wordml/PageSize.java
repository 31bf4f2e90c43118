/*
 * Holds the optional attributes of a section's w:pgSz element in a Hashtable keyed by attribute
 * name, and writes only those that were set. Setters store boxed ints. Getters return null for
 * anything never set, and writeXml uses that null to skip the attribute. clone gives a copy whose
 * properties can change without touching the original.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.awt.Dimension;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Page size of a section.
 */

public class PageSize implements XmlWritable, Cloneable, PropertySet {
    //===========================================================    
    // INSTANCE
    //===========================================================    

    private Hashtable properties = new Hashtable(4);

    //===========================================================    
    // INTERFACE: XmlWritable
    //===========================================================    

    /**
     * Writes the page size as XML to a stream.
     *
     * @param doc document
     * @param writer output stream
     */
    public void writeXml(WordDocument doc, XMLStreamWriter writer)
        throws XmlModelException, XMLStreamException {
        writer.writeStartElement("w:pgSz");
        // Attributes go out in a fixed order (width, height, orient, code), each only when
        // present.
        if (getWidth() != null)
           writer.writeAttribute("w:w", Integer.toString(getWidth().intValue()));
        if (getHeight() != null)
           writer.writeAttribute("w:h", Integer.toString(getHeight().intValue()));
        if (getOrient() != null){
           // An orient value other than 0 or 1 writes no w:orient attribute. setOrient checks the
           // range only when debugging is enabled.
           if (getOrient().intValue() == 0)
              writer.writeAttribute("w:orient", "portrait");
           else if (getOrient().intValue() == 1)
              writer.writeAttribute("w:orient", "landscape");
        }
        if (getCode() != null)
           writer.writeAttribute("w:code", Integer.toString(getCode().intValue()));

        writer.writeEndElement();
    }

    //===========================================================    
    // IMPL METHODS 
    //===========================================================    

    public void setCode(int value) {
        // Setting the same key again replaces the earlier value.
        properties.put("code", new Integer(value));
    }

    public void setWidth(int value) {
        properties.put("w", new Integer(value));
    }

    public void setHeight(int value) {
        properties.put("h", new Integer(value));
    }

    /**
     * Sets the orientation: 0 for portrait, 1 for landscape.
     *
     * @param value int
     */
    public void setOrient(int value) {
        if (Debug.enabled)
            Debug.check((value == 0 || value == 1),
                        "invalid orient value(" + value + ")", true);
        properties.put("orient", new Integer(value));
    }

    public Integer getCode() {
        return (Integer)properties.get("code");
    }

    public Integer getWidth() {
        return (Integer)properties.get("w");
    }

    public Integer getHeight() {
        return (Integer)properties.get("h");
    }

    public Integer getOrient() {
        return (Integer)properties.get("orient");
    }

    /**
     * Maps a numeric paper code to a width and height, in twips by the inline comment. Any code
     * without a case falls to the default of 11907 by 16840.
     */
    private static Dimension paperSizeFor(int pageWidthCode) {
        // paper size in twips for the given paper code
        Dimension size;
        switch (pageWidthCode) {
            case 1:
                size = new Dimension(12242, 15842);
                break;
            case 5:
                size = new Dimension(12242, 20163);
                break;
            case 7:
                size = new Dimension(10438, 15122);
                break;
            case 11:
                size = new Dimension(8392, 11907);
                break;
            case 13:
                size = new Dimension(10319, 14572);
                break;
            case 20:
                size = new Dimension(5942, 13682);
                break;
            case 27:
                size = new Dimension(6237, 12474);
                break;
            case 28:
                size = new Dimension(9185, 12984);
                break;
            case 34:
                size = new Dimension(9979, 14175);
                break;
            case 37:
                size = new Dimension(5579, 10801);
                break;
            case 32767:
                // Code 32767 yields an empty Dimension, with width and height both 0.
                size = new Dimension();
                break;
            case 122:
                size = new Dimension(12242, 18705);
                break;
            case 123:
                size = new Dimension(11159, 15479);
                break;
            default:
                size = new Dimension(11907, 16840);
                break;
        }

        return size;
    }

    public Object clone() {
    	
    	PageSize result = new PageSize();
    	// Hashtable.clone copies the table but shares its values. The values are immutable
    	// Integers, and later puts on either table leave the other unchanged.
    	result.properties = (Hashtable)this.properties.clone();
    	
    	return result;
    }
    
}
