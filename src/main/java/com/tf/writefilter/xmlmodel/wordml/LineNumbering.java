package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
* Implements the CT_LineNumber in WordML schema 
*/
public class LineNumbering implements XmlWritable, Cloneable {
    /**
     * These limits are enforced only by the Debug checks in the setters: start 0 to 0x7ffe
     * (32766), countBy 1 to 0x7fff (32767), distance 0 or more.
     */
    public static final int START_MIN = 0x0;
    public static final int START_MAX = 0x7ffe;
    public static final int DISTANCE_MIN = 0x0;
    public static final int COUNT_BY_MIN = 0x1;
    public static final int COUNT_BY_MAX = 0x7fff;
    
    /**
     * RESTART_PAGE, RESTART_EVEN and RESTART_UNSET all share the value 0 with RESTART_DEFAULT, so
     * they cannot be told apart once stored.
     */
    public static final int RESTART_DEFAULT = 0x0;
    public static final int RESTART_PAGE = RESTART_DEFAULT;	
    public static final int RESTART_EVEN = RESTART_DEFAULT;
        
    public static final int RESTART_NEW_SECTION = 0x1;
    public static final int RESTART_CONTINUOUS = 0x2;
    public static final int RESTART_UNSET = 0x0;
        
    private int restart = RESTART_DEFAULT;
    /**
     * countBy starts at RESTART_UNSET (0), which is below COUNT_BY_MIN. writeXml treats this 0 as
     * "no line numbering".
     */
    private int countBy = RESTART_UNSET;
    private int start = RESTART_DEFAULT;
    private int distance = RESTART_DEFAULT;
    
    /**
    * Constructor
    */
    public LineNumbering() {
    }
    
    /**
    * Writes itself to the specified XMLStreamWriter, using data from the specified WordDocument.
    * Nothing is written while countBy is unset.
    * 
    * @param doc A WordDocument
    * @param out An XMLStreamWriter where the XML data will be written
    * @exception com.tf.writefilter.xmlmodel.XmlModelException When to XML data making fails 
    * @exception XMLStreamException When to XMLStreamWriter can't write properly
    */
    public void writeXml(WordDocument doc, XMLStreamWriter out) throws XmlModelException, XMLStreamException {
        // No element is written until setCountBy has stored a nonzero value.
        if (countBy == RESTART_UNSET) return;
        
        out.writeStartElement("w:lnNumType");
        
        out.writeAttribute("w:count-by", "" + getCountBy());
        
        // start and distance are written only when nonzero, so a value of 0 leaves the attribute
        // out.
        if (getStart() != 0) {
            out.writeAttribute("w:start", "" + getStart());
        }
        
        if (getDistance() != 0) {
            out.writeAttribute("w:distance", "" + getDistance());
        }
        
        // Restart 0 (default, page or even) writes no w:restart attribute, and neither does any
        // unrecognised value.
        switch (getRestart()) {
            case RESTART_NEW_SECTION: {
                out.writeAttribute("w:restart", "new-section");
                break;
            }
            case RESTART_CONTINUOUS: {
                out.writeAttribute("w:restart", "continuous");
                break;
            }
        }
        
        out.writeEndElement();
    }
    
    /**
    * Sets lineNumbering['countBy'] 
    * 
    * @param countBy [COUNT_BY_MIN..COUNT_BY_MAX]
    */
    public void setCountBy(int countBy) {
        if (Debug.enabled) Debug.check(countBy >= COUNT_BY_MIN && countBy <= COUNT_BY_MAX, "out of bounds : count_by(" + countBy + ")", true);
        
        this.countBy = countBy;
    }
    
    /**
    * Sets lineNumbering['start'] 
    * 
    * @param start [START_MIN..START_MAX]
    */
    public void setStart(int start) {
        if (Debug.enabled) Debug.check(start >= START_MIN && start <= START_MAX, "out of bounds : start(" + start + ")", true);
        
        this.start = start;
    }
    
    /**
    * Sets lineNumbering['distance'] 
    * 
    * @param distance [DISTANCE_MIN..Integer.MAX_VALUE]
    */
    public void setDistance(int distance) {
        if (Debug.enabled) Debug.check(distance >= DISTANCE_MIN, "out of bounds : distance(" + distance + ")", true);
        
        this.distance = distance;
    }
    
    /**
    * Sets lineNumbering['restart'] 
    * 
    * @param restart {RESTART_DEFAULT, RESTART_NEW_SECTION, RESTART_CONTINUOUS}
    */
    public void setRestart(int restart) {
        if (Debug.enabled) Debug.check(restart == RESTART_DEFAULT ||
                                        restart == RESTART_NEW_SECTION||
                                        restart == RESTART_CONTINUOUS, "invalid restart(" + restart + ")", true);
        
        this.restart = restart;
    }
    
    /**
    * @return lineNumbering['countBy']
    */
    public int getCountBy() {
        return countBy;
    }
    
    /**
    * @return lineNumbering['start']
    */
    public int getStart() {
        return start;
    }
    
    /**
    * @return lineNumbering['distance']
    */
    public int getDistance() {
        return distance;
    }
    
    /**
    * @return lineNumbering['restart']
    */
    public int getRestart() {
        return restart;
    }
    
    public Object clone() {
        LineNumbering lineNumCopy = new LineNumbering();
        // countBy is assigned directly rather than through setCountBy, so an unset 0 does not fail
        // the 1 to 0x7fff Debug check.
        lineNumCopy.countBy = getCountBy();
        lineNumCopy.setStart(getStart());
        lineNumCopy.setDistance(getDistance());
        lineNumCopy.setRestart(getRestart());
        
        return lineNumCopy;
    }
}
