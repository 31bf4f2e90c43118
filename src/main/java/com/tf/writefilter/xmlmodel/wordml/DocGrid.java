package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
* Implements the CT_DocGrid in WordML schema 
*/
public class DocGrid implements XmlWritable, Cloneable {
    /**
     * Grid type codes. setType accepts only these four, and writeXml maps each one to a w:type
     * string.
     */
    public static final int GRID_NONE = 0;
    public static final int GRID_LINES = 1;
    public static final int GRID_LINES_AND_CHARS = 2;
    public static final int GRID_SNAP_TO_CHARS = 3;
    
    private int type = GRID_NONE;
    private int linePitch;
    private int charSpace;
    
    /**
    * Writes itself to the specified XMLStreamWriter, using data from the specified WordDocument.
    * 
    * @param doc A WordDocument
    * @param out An XMLStreamWriter where the XML data will be written
    * @exception com.tf.writefilter.xmlmodel.XmlModelException When to XML data making fails 
    * @exception XMLStreamException When to XMLStreamWriter can't write properly
    */
    public void writeXml(WordDocument doc, XMLStreamWriter out) throws XmlModelException, XMLStreamException {
        out.writeStartElement("w:docGrid");
        
        // GRID_NONE writes no w:type attribute, so the element then carries only the pitch and
        // spacing attributes.
        switch (getType()) {
            case GRID_NONE: {
                break;
            }
            case GRID_LINES: {
                out.writeAttribute("w:type", "lines");
                break;
            }
            case GRID_LINES_AND_CHARS: {
                out.writeAttribute("w:type", "lines-and-chars");
                break;
            }
            case GRID_SNAP_TO_CHARS: {
                out.writeAttribute("w:type", "snap-to-chars");
                break;
            }
            // Any other stored value also writes no w:type. The mismatch is reported only when
            // Debug is enabled.
            default: if (Debug.enabled) Debug.check(false, "invalid", true);
        }
        
        // line-pitch and char-space are always written, even when they are zero.
        out.writeAttribute("w:line-pitch", Integer.toString(getLinePitch()));
        out.writeAttribute("w:char-space", Integer.toString(getCharSpace()));
        
        out.writeEndElement();
    }
    
    /**
    * Sets  docGrid['type'] 
    * 
    * @param type the grid type
    * @see #GRID_NONE
    * @see #GRID_LINES
    * @see #GRID_LINES_AND_CHARS
    * @see #GRID_SNAP_TO_CHARS
    */
    public void setType(int type) {
        // The check runs only with Debug enabled. Otherwise any int is stored as given.
        if (Debug.enabled) {
            Debug.check(type == GRID_NONE ||
                        type == GRID_LINES ||
                        type == GRID_LINES_AND_CHARS ||
                        type == GRID_SNAP_TO_CHARS, "invalid type(" + type + ")", true);
        }
        this.type = type;
    }
    
    /**
    * Sets docGrid['linePitch'] 
    * 
    * @param linePitch the line pitch
    */
    public void setLinePitch(int linePitch) {
        this.linePitch = linePitch;
    }
    
    /**
    * Sets docGrid['charSpace'] 
    * 
    * @param charSpace the character space
    */
    public void setCharSpace(int charSpace) {
        this.charSpace = charSpace;
    }
    
    /**
    * @return docGrid['type']
    * @see #GRID_NONE
    * @see #GRID_LINES
    * @see #GRID_LINES_AND_CHARS
    * @see #GRID_SNAP_TO_CHARS
    */
    public int getType() {
        return type;
    }
    
    /**
    * @return docGrid['linePitch']
    */
    public int getLinePitch() {
        return linePitch;
    }
    
    /**
    * @return docGrid['charSpace']
    */
    public int getCharSpace() {
        return charSpace;
    }
    
    /**
     * Copies through the setters, so the type is checked again under Debug. All three fields are
     * ints, so the copy shares no state with the original.
     */
    public Object clone() {
        DocGrid gridCopy = new DocGrid();
        gridCopy.setType(getType());
        gridCopy.setLinePitch(getLinePitch());
        gridCopy.setCharSpace(getCharSpace());
        
        return gridCopy;
    }
}
