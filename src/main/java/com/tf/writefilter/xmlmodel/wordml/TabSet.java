/*
 * Keeps IdentifiedItem values in a Vector in insertion order. addUnique skips an item that equals
 * one already stored, while insert and set place items without that check. contains matches items
 * by equals, containsId matches them by getPos alone, and equals ignores order. clone rebuilds the
 * list through addUnique, so it shares the item objects.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

/**
 * List of items with membership helpers; add skips items already present.
 */
public class TabSet implements Cloneable {

    private Vector elements;

    public TabSet() {
        this.elements = new Vector();
    }

    public void resize(int size) {
        // Growing pads the end with null entries; shrinking drops entries from the end.
        this.elements.setSize(size);
    }

    public int size() {
        return this.elements.size();
    }

    public boolean isEmpty() {
        return this.elements.isEmpty();
    }

    public void addUnique(IdentifiedItem elem) {
        // Vector.contains tests with equals, so an equal item at any position blocks the add.
        if (this.elements.contains(elem)) {
            return;
        }
        this.elements.addElement(elem);
    }

    public void insert(IdentifiedItem elem, int index) {
        // Later items move up by one. An index greater than size() throws.
        this.elements.insertElementAt(elem, index);
    }

    public void set(IdentifiedItem elem, int index) {
        this.elements.setElementAt(elem, index);
    }

    public IdentifiedItem get(int index) {
        return (IdentifiedItem) this.elements.elementAt(index);
    }

    public void removeAt(int index) {
        this.elements.removeElementAt(index);
    }

    public void clear() {
        this.elements.removeAllElements();
    }

    public Enumeration enumerate() {
        return this.elements.elements();
    }

    public boolean contains(IdentifiedItem aid) {
        for (Enumeration e = this.enumerate(); e.hasMoreElements();) {
            IdentifiedItem eid = (IdentifiedItem) e.nextElement();

            if (eid.equals(aid)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsId(IdentifiedItem aid) {
        for (Enumeration e = this.enumerate(); e.hasMoreElements();) {
            IdentifiedItem eid = (IdentifiedItem) e.nextElement();

            // Only positions are compared, so a different item at the same position counts as
            // present.
            if (eid.getPos() == aid.getPos()) {
                return true;
            }
        }
        return false;
    }

    public Object clone() {
        TabSet cloned = new TabSet();

        for (int i = 0; i < this.size(); i++) {
            // Items are re-added through addUnique and are not copied. Equal duplicates placed by
            // insert or set collapse to one, so the clone can be smaller than the original.
            cloned.addUnique(this.get(i));
        }
        return cloned;
    }

    public boolean equals(Object o) {
        if (o == null || o instanceof TabSet == false) {
            return false;
        }
        TabSet other = (TabSet) o;

        if (this.size() != other.size()) {
            return false;
        }

        for (int i = 0; i < this.elements.size(); i++) {
            // Order does not matter: a list [a, b] equals [b, a] because the sizes match and each
            // item is found in the other list.
            if (!other.contains((IdentifiedItem) this.get(i))) {
                return false;
            }
        }
        return true;
    }
}
