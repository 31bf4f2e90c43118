/*
 * Builds the content of one header or footer and writes it as a w:hdr or w:ftr element. Items are
 * appended in order, but while a border group is open (isHidden true) they go into that group
 * instead. accepts opens a group, hasChildren closes it, and writeXml checks in debug mode that no
 * group is left open. During writing the document mode is switched to 1, and the previous mode is
 * put back after the children are written.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.wx.Borders;
import com.tf.writefilter.xmlmodel.wx.PBdrGroup;

/**
 * Header or footer of a section.
 */
public class HeaderFooter implements XmlWritable, StructuredContainer, SectionTypes{
    //===========================================================    
    // INSTANCE    
    //===========================================================    

    private ElementList2 elements = new ElementList2();
    
    /**
     * Chooses between w:hdr and w:ftr when writing; only the constructor sets it.
     */
    private boolean header = true;
    
    /**
     * Holds bit flags 1, 2 and 4, which writeXml tests one by one to emit w:type. The default 0
     * passes no test and writes no attribute.
     */
    private int type;
    
    /**
     * The border group that currently receives new items, or null when none is open; isHidden
     * reports whether it is non-null.
     */
    private PBdrGroup openGroup = null;
    
    //===========================================================
    // CONSTRUCTOR    
    //===========================================================

    /**
     * @param isHeader true for a header, false for a footer
     */
    public HeaderFooter(boolean isHeader) {
        header = isHeader;
    }

    //===========================================================
    // INTERFACE: StructuredContainer
    //===========================================================    

    /**
     * Adds an item, to the open border group if there is one.
     *
     * @param item WritableElement
     */
    public void addItem(WritableElement item) {
        if (Debug.enabled)
            Debug.check(!(item instanceof PBdrGroup), "HPBdrGroup instances cannot be inserted into the HParagraphVector directly, though they implement IParaElt. Use method beginBdrGroup in order to insert a new HPBdrGroup instance...", true);
        
        // While a group is open the item is nested in that group and does not go into the
        // top-level list.
        if (isHidden()) openGroup.addItem(item);
        else elements.add(item);
    }
    
    public ElementList2 getItem(){
    	return elements;
    }

    //===========================================================
    // INTERFACE: XmlWritable
    //===========================================================    

    /**
     * Writes the header or footer as XML to a stream.
     *
     * @param doc document
     * @param writer output stream
     */
    public void writeXml(WordDocument doc, XMLStreamWriter writer)
        throws XMLStreamException, XmlModelException {
        // generate a wml representation
        int oldMode = doc.getMode();
        // The caller's mode was saved just above and is restored at the end, after all children
        // have been written.
        doc.setMode(1);
        
        if (Debug.enabled) {
            Debug.check(!isHidden(), "The last pBdrGroup is not closed...", true);                                    
        } 
        
        if (isHeader()) {
            writer.writeStartElement("w:hdr");
        }
        else {
            writer.writeStartElement("w:ftr");
        }

        // Example: a type of 2 fails the tests for 1 and 4 and passes the test for 2, giving
        // w:type="even".
        if ((getType() & 1) == 1) writer.writeAttribute("w:type", "odd");
        if ((getType() & 2) == 2) writer.writeAttribute("w:type", "even");
        if ((getType() & 4) == 4) writer.writeAttribute("w:type", "first");
        
        // checks that field begin, separate and end markers are properly nested
        if (Debug.enabled) {
            // Tracks whether the walk is inside a field: 0 outside, 1 between a begin marker and
            // its end. This pass only checks the markers and writes nothing.
            int inField = 0;
            for (int i = 0; i < elements.size(); i++) {
                WritableElement o = elements.get(i);
                
                if (o instanceof Paragraph) {
                    Paragraph p = (Paragraph) o;
                    
                    Enumeration e = p.getItems();                    
                    
                    while (e.hasMoreElements()) {                        
                        WordElement obj = (WordElement) e.nextElement();        
                        
                        if (obj instanceof TextRun) {
                            TextRun run = (TextRun) obj;
                            
                            if (run.getNote() instanceof FldChar) {
                                FldChar fld = (FldChar) run.getNote();
                                
                                // A begin is only allowed while outside a field, so fields cannot
                                // nest here.
                                if (fld.getFldCharType().intValue() == FldChar.FLDCHAR_BEGIN) {
                                    if (Debug.enabled) {
                                        Debug.check(inField == 0);
                                    }
                                    
                                    inField = 1;
                                }
                                else if (fld.getFldCharType().intValue() == FldChar.FLDCHAR_END) {
                                    if (Debug.enabled) {
                                        Debug.check(inField == 1);
                                    }
                                    inField = 0;
                                }
                                else if (fld.getFldCharType().intValue() == FldChar.FLDCHAR_SEPARATE) {
                                    if (Debug.enabled) {
                                        Debug.check(inField == 1);
                                    }
                                }
                            }
                        }
                        else if (obj instanceof Marker) {
                            if (Debug.enabled) {
                                Debug.check(inField == 1);
                            }
                        }
                    }
                }
            }
            
            // Every begin must be closed by an end. The sequence begin, separate, end moves the
            // counter 0, 1, 1, 0 and passes.
            Debug.check(inField == 0);
        }

        // Children are written in insertion order. A border group counts as one entry here and is
        // written in its own position.
        for (int i = 0; i < elements.size(); i++) {
            WritableElement o = elements.get(i);
            o.writeXml(doc, writer);
        }

        // Both branches close the single element opened above as w:hdr or w:ftr.
        if (isHeader()) {
            writer.writeEndElement();
        }
        else {
            writer.writeEndElement();
        }

        doc.setMode(oldMode);
    }

    //===========================================================
    // IMPL METHODS
    //===========================================================
    
    public boolean isHeader() {
        // test if header or footer
        return header;
    }

    public int getType() {
        // return the type of the header or footer
        return type;
    }

    /**
     * Sets the type flag: 1 (odd), 2 (even) or 4 (first).
     *
     * @param hflags int
     */
    public void setType(int hflags) {
        // The flag is checked to be exactly 1, 2 or 4 only when debugging is enabled; the value is
        // stored either way.
        if (Debug.enabled)
            switch (hflags) {
            case 1:
            case 2:
            case 4:
                break;
            default:
                if (Debug.enabled)
                    Debug.check(false, true);
                break;
            }

        // set the type of the header or footer
        type = hflags;
    }
    
    public boolean accepts(Borders b) {
        if (Debug.enabled)
            Debug.check(!isHidden(), "The previous pBdrGroup is not closed...", true);                                    
        
        // A second group is refused while one is open: the method returns false and nothing
        // changes.
        if (isHidden()) return false;
        
        // The new group joins the top-level list before it becomes the open group, so later items
        // land inside it at that spot.
        PBdrGroup group = new PBdrGroup();
        addGroup(group);
        openGroup = group;
        openGroup.setBorders(b);
        
        return true;
    }

    public boolean hasChildren() {
        if (Debug.enabled)
            Debug.check(isHidden(), "No pBdrGroup is opened", true);                                    

        // Closing with no open group returns false. Otherwise the group stays in the list and only
        // stops receiving items.
        if (!isHidden()) return false;

        openGroup = null;

        return true;
    }
    
    public boolean isHidden() {
        if (openGroup != null)
            return true;
        
        return false;
    }
    
    private void addGroup(PBdrGroup group) {
        if (Debug.enabled) {
            Debug.check(group != null, "Null pointer...", true);                                    
            Debug.check(!isHidden(), "The previous pBdrGroup is not closed...", true);                                    
        }
        
        // Any open group is closed first, so the new group lands at top level and not inside the
        // old one.
        if (isHidden()) hasChildren();
        elements.add(group);        
    }
}
