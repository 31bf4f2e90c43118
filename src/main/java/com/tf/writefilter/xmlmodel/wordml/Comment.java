/*
 * Models a comment as an aml:annotation element that holds a list of writable items, and writes it
 * with a StAX writer. Items arrive through addItem. accepts opens a paragraph-border group,
 * appends it to the list and sends every later addItem into that group. hasChildren closes the
 * group, so the two calls go in pairs, and isHidden reports whether a group is open. writeXml
 * expects every group closed and an id set, writes the non-null attributes, and then writes each
 * item in list order inside aml:content.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wx.Borders;
import com.tf.writefilter.xmlmodel.wx.PBdrGroup;

public class Comment implements TableElement, StructuredContainer {

    /**
     * Top-level items in write order; a border group sits here as one item and holds its own
     * children.
     */
    private ElementList2 content = new ElementList2();
    /**
     * The open border group, or null when none is open; being non-null is exactly what isHidden
     * reports.
     */
    private PBdrGroup currentBdrGroup = null;
    
    /**
     * Written as aml:id; writeXml requires it only under Debug and otherwise just omits the
     * attribute when it is null.
     */
    private String id = null;   
    private String author = null;
    private IsoDateTime date = null;
    private String initials = null;
    
    public Comment() {
    }

    public ElementList2 getItem() {
        return content;
    }

    /**
     * Adds an item to this comment, or to the open pBdr group if there is one.
     * PBdrGroup instances must not be passed here; use appendBdrGroup instead.
     */
    public void addItem(WritableElement item) {
        //assert typesafe
        if (Debug.enabled) {
            Debug.check((item instanceof PBdrGroup) == false, "HPBdrGroup instances cannot be inserted into the HParagraphVector directly, though they implement IParaElt. Use method beginBdrGroup in order to insert a new HPBdrGroup instance...", true);
        }
        //append item
        if (this.isHidden()) {
            // While a group is open the item goes into that group, not into the top-level list.
            currentBdrGroup.addItem(item);
        }
        else {
            this.content.add(item);
        }
    }
  
    public void writeXml(WordDocument doc, XMLStreamWriter xmlWriter) throws XmlModelException, XMLStreamException {
        if (Debug.enabled) {
            Debug.check(!isHidden(), "The last pBdrGroup is not closed...", true);
        }

        if (Debug.enabled) {
            Debug.check(getId() != null, "comment's id must be assigned..", true);
        }

        // Each attribute is written only when its value is non-null, except w:type, which is
        // always written as Word.Comment.
        xmlWriter.writeStartElement("aml:annotation");

        if (getId() != null) {
            xmlWriter.writeAttribute("aml:id", this.getId());
        }
        if(getAuthor() != null) {
            xmlWriter.writeAttribute("aml:author", XmlEscaper.escape(this.getAuthor()));
        }
        if(getDate() != null){
            xmlWriter.writeAttribute("aml:createdate", getDate().toIsoString());
        }
        xmlWriter.writeAttribute("w:type", "Word.Comment");
        
        if(getInitials() != null) {
            xmlWriter.writeAttribute("w:initials", XmlEscaper.escape(getInitials()));
        }

        xmlWriter.writeStartElement("aml:content");
        
        // Debug-only check that field characters balance across all paragraphs. The state is not
        // reset between paragraphs, so a field may begin in one paragraph and end in a later one.
        // A begin is allowed only outside a field; a separate, an end or a Marker only inside one;
        // and no field may be left open at the end. For example begin, separate, end passes, while
        // an end with no begin fails.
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
        
        // Items are written in insertion order, and a border group writes its own children.
        for(int i=0; i<this.content.size(); i++) {
            WritableElement elmt = this.content.get(i);            
            elmt.writeXml(doc, xmlWriter);
        }
        
        // The first call closes aml:content and the second closes aml:annotation.
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
    }

    /**
     * Opens a new border group with the given borders, appends it to the list and makes it the
     * target of addItem; returns false and adds nothing if a group is already open.
     */
    public boolean accepts(Borders value) {
        if (Debug.enabled) {
            Debug.check(!(this.isHidden()), "The previous pBdrGroup is not closed...", true);
        }
        if (this.isHidden()) {
            return false;
        }

        PBdrGroup group = new PBdrGroup();
        this.addBdrGroup(group);
        
        this.currentBdrGroup = group;
        this.currentBdrGroup.setBorders(value);
        return true;
    }

    /**
     * Closes the open group so that later items go back to the top-level list; returns false when
     * no group was open.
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
     * Appends the group to the top-level list; a group still open is closed first, so groups never
     * nest.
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
            this.hasChildren();
        }
        this.content.add(value);
    }

    public String getAuthor() {
        return this.author;
    }

    public IsoDateTime getDate() {
        return this.date;
    }

    public String getId() {
        return this.id;
    }

    public String getInitials() {
        return this.initials;
    }

    public void setAuthor(String value) {
        this.author = value;
    }

    public void setDate(IsoDateTime value) {
        this.date = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setInitials(String value) {
        this.initials = value;
    }
}
