/*
 * Models a table cell written as a w:tc element: its properties come first, then its items, or one
 * empty paragraph when it has none. Items are added through addItem. Border groups are opened with
 * accepts and closed with hasChildren, and isHidden is true while a group is open and receiving
 * items. Every group must be closed before writeXml. Read-only accessors let callers look at the
 * last item or an item by index.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wx.Borders;
import com.tf.writefilter.xmlmodel.wx.PBdrGroup;

public class TableCell implements CellItem, StructuredContainer {
    /**
     * Cell properties; they must be set before writeXml, which writes them first without a null
     * guard.
     */
    protected TableCellProperties tcPr = null;
    /**
     * Top-level items in write order; a border group is one entry here and holds the items added
     * while it was open.
     */
    protected ElementList2 content = new ElementList2();
    
    /**
     * The open border group, or null; isHidden is true exactly when this is set.
     */
    private PBdrGroup currentBdrGroup = null;
    
    /**
     * Set by the first writeXml only when Debug is on, so writing the same cell twice fails the
     * debug check; with Debug off nothing is tracked.
     */
    private boolean used = false;
    
    public TableCell() {
    }

    public void setTcPr(TableCellProperties tcPr) {
        this.tcPr = tcPr;
    }

    public TableCellProperties getTcPr() {
        return tcPr;
    }

    public ElementList2 getItem() {
        return content;
    }
    
    /**
     * Adds an item to this cell, or to the open pBdr group if there is one.
     * PBdrGroup instances must not be passed here; use appendBdrGroup instead.
     */
    public void addItem(WritableElement item) {
        //assert typesafe
        if (Debug.enabled) {
            Debug.check((item instanceof PBdrGroup) == false, "HPBdrGroup instances cannot be inserted into the HParagraphVector directly, though they implement IParaElt. Use method beginBdrGroup in order to insert a new HPBdrGroup instance...", true);
        }
        //append item
        if (this.isHidden()) {
            // While a group is open the item goes into that group, not into the cell's own list.
            currentBdrGroup.addItem(item);
        }
        else {
            this.content.add(item);
        }
    }

    public void write(WordDocument doc, XMLStreamWriter xmlWriter, IntegerVector hiddenElement) throws XMLStreamException, XmlModelException {
    }

    public void writeXml(WordDocument doc, XMLStreamWriter xmlWriter) throws XmlModelException, XMLStreamException {
        if (Debug.enabled) {
            Debug.check(used == false, "이미 사용된 instance입니다.", true);
            used = true;
        }
        
        if (Debug.enabled) {
            Debug.check(!isHidden(), "The last pBdrGroup is not closed...", true);
        }

        xmlWriter.writeStartElement("w:tc");

        if (Debug.enabled) {
            Debug.check(tcPr != null, "Null Pointer : tcPr", true);
        }
        // Properties are written right after the opening tag so that they come before every item.
        tcPr.writeXml(doc, xmlWriter);
        
        // Debug-only check that field characters balance across the cell's paragraphs. The state
        // carries over from one paragraph to the next. A begin is allowed only outside a field; a
        // separate, an end or a Marker only inside one; and no field may be left open after the
        // last paragraph.
        if (Debug.enabled) {
            int fldState = 0;    // 0: out of field, 1: in field
            for(int i=0; i<content.size(); i++) {
                WritableElement elmt = content.get(i);            
                if (elmt instanceof Paragraph) {                
                    Paragraph par = (Paragraph)elmt;
                    Enumeration childitems = par.getItems();
                    while(childitems.hasMoreElements()) {
                        WordElement wordelmt = (WordElement) childitems.nextElement();
                        if (wordelmt instanceof TextRun) {
                            TextRun tr = (TextRun)wordelmt;
                            if (tr.getNote() instanceof FldChar) {
                                FldChar fldchar = (FldChar)tr.getNote();
                                if (fldchar.getFldCharType().intValue() == FldChar.FLDCHAR_BEGIN) {
                                    if (Debug.enabled) { Debug.check(fldState == 0); }
                                    fldState = 1;
                                }
                                else if (fldchar.getFldCharType().intValue() == FldChar.FLDCHAR_END) {
                                    if (Debug.enabled) { Debug.check(fldState == 1); }                    
                                    fldState = 0;
                                }
                                else if (fldchar.getFldCharType().intValue() == FldChar.FLDCHAR_SEPARATE) {
                                    if (Debug.enabled) { Debug.check(fldState == 1); }
                                }
                            }
                        }
                        else if (wordelmt instanceof Marker) {
                            if (Debug.enabled) { Debug.check(fldState == 1); }
                        }
                    }
                }
            }
            Debug.check(fldState == 0);
        }        
        
        if (content.size() > 0) {
            //write items            
            for(int i=0; i<this.content.size(); i++) {
                WritableElement elmt = (WritableElement)this.content.get(i);            
                // Items are written in insertion order, and a border group writes its own
                // children.
                elmt.writeXml(doc, xmlWriter);
            }
        }
        else {
            // an empty cell still gets one empty paragraph
            xmlWriter.writeEmptyElement("w:p");
        }
        
        // Closes w:tc.
        xmlWriter.writeEndElement();
    }

    public boolean isHidden2() {
        return false; 
    }

    /**
     * Opens a new pBdr group and adds it to this cell.
     * Items added afterwards go into this group until hasChildren is called.
     * @param value the borders of the new group
     * @return true if the group was added; false, with nothing added,
     *  if the previous group is still open
     */
    public boolean accepts(Borders value) {
        if (Debug.enabled) {
            Debug.check(!(this.isHidden()), "The previous pBdrGroup is not closed...", true);
        }
        if (this.isHidden()) {
            return false;
        }

        PBdrGroup group = new PBdrGroup();
        // The group is appended to the top-level list before it becomes current, so it sits in the
        // cell and does not nest in another group.
        addBdrGroup(group);
        this.currentBdrGroup = group;

        currentBdrGroup.setBorders(value);
        return true;
    }

    /**
     * Closes the open pBdr group.
     * @return true if a group was closed; false if no group was open
     */
    public boolean hasChildren() {
        if (Debug.enabled) {
            Debug.check(this.isHidden(), "No pBdrGroup is opened", true);
        }
        if (this.isHidden() == false) {
            return false;
        }
        this.currentBdrGroup = null;
        return true;
    }

    public boolean isHidden() {
        return ((this.currentBdrGroup != null) ? true : false);
    }
    
    /**
     * Appends the group to the cell's own list; a group still open is closed first, so groups
     * never nest.
     */
    private void addBdrGroup(PBdrGroup value) {
        if (Debug.enabled) {
            Debug.check(value != null, "Null pointer...", true);
        }
        
        //assert no pBdrGroup is open
        if (Debug.enabled) {
            Debug.check(!(this.isHidden()), "The previous pBdrGroup is not closed...", true);
        }
        if (this.isHidden()) {
            hasChildren();
        }
        this.content.add(value);
    }

    /**
     * Returns null for an empty cell instead of throwing.
     */
    public WritableElement getLastElement() {
        if (this.content.size() == 0) {
            return null;
        }
        else {
            return this.content.get(this.content.size() - 1);
        }
    }

    public int getElementCount() {
        return content.size();
    }

    /**
     * An index past the last item gives null; for example, with three items, index 3 returns null.
     * Smaller indices are passed on to the list.
     */
    public WritableElement getElement(int index) {
        if (content.size() - 1 < index) {
            return null;
        }
        else {
            return content.get(index);
        }
    }
}
