/*
 * Models a list instance that refers to a list template and carries up to nine level overrides.
 * The list id and template id live in a hashtable, and the overrides live in a Vector in insertion
 * order. writeXml requires both ids. It writes w:list with a w:ilfo attribute, then a w:ilst child
 * holding the template id, then each override in order.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Hashtable;
import java.util.Vector;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class ListInstance implements XmlWritable {

    /**
     * Keys are "ilfo" for the list id and "ilst" for the template id. An absent key means the id
     * was never set.
     */
    private Hashtable attributes;
    private Vector levelOverrides;

    public void writeXml(WordDocument doc, XMLStreamWriter writer)
        throws XmlModelException, XMLStreamException {
        if (Debug.enabled) {
            Debug.check(this.getListId() != null, true);
        }
        // A missing id throws before any start element is written, so no partial w:list is left in
        // the output.
        if (this.getListId() == null) {
            throw new XmlModelException();
        }

        if (Debug.enabled) {
            Debug.check(this.getTemplateId() != null, true);
        }
        if (this.getTemplateId() == null) {
            throw new XmlModelException();
        }

        if (Debug.enabled) {
            Debug.check(this.getListId() != null, true);
        }
        if (Debug.enabled) {
            // The positive-id rule is checked only in debug mode. A non-positive id is still
            // written.
            Debug.check(this.getListId().intValue() > 0, true);
        }

        writer.writeStartElement("w:list");
        writer.writeAttribute("w:ilfo", "" + this.getListId());

        if (this.getTemplateId() != null) {
            writer.writeStartElement("w:ilst");
            writer.writeAttribute("w:val", "" + this.getTemplateId().intValue());
            writer.writeEndElement();
        }

        if (Debug.enabled) {
            Debug.check(this.levelOverrides.size() <= 9, true);
        }
        // An override's position in the Vector is the level that getLevelOverride uses to find it,
        // so overrides must be added in level order starting at level 0.
        for (int i = 0; i < this.levelOverrides.size(); i++) {
            LevelOverride lvl = (LevelOverride) this.levelOverrides.elementAt(i);
            lvl.writeXml(doc, writer);
        }

        writer.writeEndElement();
    }

    public ListInstance() {
        this.attributes = new Hashtable();

        this.levelOverrides = new Vector();
    }

    public Integer getListId() {
        return (Integer) this.attributes.get("ilfo");
    }

    /**
     * Non-positive ids are stored as given. The check only reports them when Debug is enabled.
     */
    public void setListId(int id) {
        if (Debug.enabled) {
            Debug.check(id > 0, true);
        }
        this.attributes.put("ilfo", new Integer(id));
    }

    public Integer getTemplateId() {
        return (Integer) this.attributes.get("ilst");
    }

    public void setTemplateId(int id) {
        this.attributes.put("ilst", new Integer(id));
    }

    public void addLevelOverride(LevelOverride o) {
        this.levelOverrides.addElement(o);

        if (Debug.enabled) {
            Debug.check(this.levelOverrides.size() <= 9, true);
        }
    }

    /** Returns null when no override exists for the level. */
    public LevelOverride getLevelOverride(int level) {
        // A level at or beyond the count returns null: with two overrides, level 2 gives 2 < 3, so
        // null. A negative level reaches Vector.get and throws ArrayIndexOutOfBoundsException.
        if (this.levelOverrides.size() < (int) level + 1) {
            return null;
        }
        return (LevelOverride) this.levelOverrides.get(level);
    }
}
