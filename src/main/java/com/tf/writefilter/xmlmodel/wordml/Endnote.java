/*
 * Builds a w:endnote element from an ordered list of child elements, with an optional w:type and
 * w:suppressRef. accepts opens a paragraph-border group and adds it to the children. From then on
 * addItem routes new items into that group, until hasChildren closes it. isHidden reports whether
 * a group is open. Any open group must be closed before writeXml, which checks that none is left
 * open.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wx.Borders;
import com.tf.writefilter.xmlmodel.wx.PBdrGroup;
import java.util.Enumeration;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Endnote implements ValuedProperty{

    protected ElementList2 children = new ElementList2();

    /**
     * Note type code from 0 to 3, read and set through getLevel and setLevel; null means no w:type
     * attribute is written.
     */
    protected Integer type = null;
    
    /**
     * Set through setEnabled; null or false omits w:suppressRef, and only true writes it.
     */
    private Boolean suppressRef = null;

    
    /**
     * The border group that is currently open; new items are added to it.
     */
    private PBdrGroup openGroup = null;

    public void writeXml(WordDocument docinfo, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        
        if (Debug.enabled)Debug.check(!isHidden(),"The last pBdrGroup is not closed...", true);
        writer.writeStartElement("w:endnote");        
        if (this.getLevel() != null) {
            // Maps 0 to "normal", 1 to "separator", 2 to "continuation-separator" and 3 to
            // "continuation-notice"; any other code writes nothing and fails a Debug check.
            switch (this.getLevel()) {
                case 0:
                    writer.writeAttribute("w:type", "normal");
                    break;
                case 1:
                    writer.writeAttribute("w:type", "separator");
                    break;
                case 2:
                    writer.writeAttribute("w:type", "continuation-separator");
                    break;
                case 3:
                    writer.writeAttribute("w:type", "continuation-notice");
                    break;
                default:
                    Debug.check(false,true);
            }
        }
        if (this.isEnabled() != null && this.isEnabled()) {
            writer.writeAttribute("w:suppressRef", "on");
        }
        if (Debug.enabled) {
            // field characters must be properly nested: begin, [separate], end
            boolean begin = false;
            // The begin flag carries across paragraphs, so a field may start in one paragraph and
            // end in a later one. Every begin must still be ended before the note ends, which is
            // checked after the loop.
            for (int j = 0; j < children.size(); j++) {
                WritableElement elt = children.get(j);
                if (elt instanceof Paragraph) {
                    Paragraph para = (Paragraph)elt;
                    for (Enumeration e = para.getItems(); e.hasMoreElements();) {
                        WordElement we = (WordElement)e.nextElement();
                        if (we instanceof TextRun) {
                            TextRun run = (TextRun)we;
                            if (run.getNote() instanceof FldChar) {
                                FldChar fc = (FldChar)run.getNote();
                                if (fc.getFldCharType().intValue() == FldChar.FLDCHAR_BEGIN) {
                                    if (Debug.enabled)Debug.check(begin == false);
                                    begin = true;
                                }
                                else if (fc.getFldCharType().intValue() == FldChar.FLDCHAR_END) {
                                    if (Debug.enabled)Debug.check(begin == true);
                                    begin = false;
                                }
                                else if (fc.getFldCharType().intValue() == FldChar.FLDCHAR_SEPARATE) {
                                    if (Debug.enabled)Debug.check(begin == true);  
                                }
                            }
                        }
                        else if (we instanceof Marker) {
                            // A marker is expected only while a field is open, between its begin
                            // and its end.
                            if (Debug.enabled)Debug.check(begin == true);  
                        }
                    }
                }
            } 
            Debug.check(begin == false);
        }
        // Children, including any border groups, are written in insertion order.
        if (children.size() > 0) {
            for (int index = 0; index < children.size(); index++){
                WritableElement element = children.get(index);
                element.writeXml(docinfo, writer);
            }
        }
        writer.writeEndElement();
    }
   
    
    public void addItem(WritableElement elem){
        if (Debug.enabled)Debug.check(!(elem instanceof PBdrGroup), "HPBdrGroup instances cannot be inserted into the HParagraphVector directly, though they implement IParaElt." +
		" Use method beginBdrGroup in order to insert a new HPBdrGroup instance...", true);
        
        // While a group is open, the item goes into that group instead of the endnote's own list.
        if (isHidden()) {
            openGroup.addItem(elem);
        }
        else {
            children.add(elem);
        }
    }

    
    public ElementList2 getItem(){
        return children;
    }

    public Integer getLevel(){
        return type;
    }

    public void setLevel(int type) {
        if (Debug.enabled) {
            switch (type) {
                case 0:
                case 1:
                case 2:
                case 3:
                    break;
                default:
                    Debug.check(false, true);
            }
        }
        this.type = new Integer(type);
    }
    
    /**
     * Returns false and changes nothing if a group is already open. Otherwise it appends a new
     * PBdrGroup carrying the given borders and makes it the target of addItem until hasChildren is
     * called.
     */
    public boolean accepts(Borders info){
        
        if (Debug.enabled)Debug.check(!this.isHidden(), "The previous pBdrGroup is not closed...", true);        
        if (isHidden()) return false;
        PBdrGroup group = new PBdrGroup();
        this.addGroup(group);
        openGroup = group;
        
        openGroup.setBorders(info);
        return true;
    }
    
    /**
     * Closes the open group and returns true, or returns false when no group is open. The closed
     * group stays in the children list.
     */
    public boolean hasChildren(){
        if (Debug.enabled)Debug.check(isHidden(), "No pBdrGroup is opened", true);
        if (!isHidden()) {
            return false;
        }
        else {
            openGroup = null;
            return true;
        }
    }

    public boolean isHidden(){
        if (openGroup != null) return true;
        return false;
    }
    
    /**
     * Closes a group that is still open before appending, so at most one group is open at a time.
     */
    private void addGroup(PBdrGroup group){
        if (Debug.enabled) 
            Debug.check(group != null, "Null pointer...", true);
        if (Debug.enabled) 
            Debug.check(!isHidden(), "The previous pBdrGroup is not closed...", true);
        if (isHidden())
            hasChildren();
        children.add(group);
    }

    public void setEnabled(boolean enable) {
        suppressRef = new Boolean(enable);
    }

    public Boolean isEnabled() {
        return suppressRef;
    }

    
}
