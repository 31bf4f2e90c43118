/*
 * Wraps a Vector so that it stores and returns WordElement values, forwarding each call to the
 * matching Vector method.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

public class ContentList2 {

    private Vector elements = new Vector();
    
    public ContentList2() {
    }

    /**
     * Growing the size pads the list with null entries, which get then returns as null; shrinking
     * it drops the tail.
     */
    public void setSize(int size) {
        this.elements.setSize(size);
    }

    public int size() {
        return this.elements.size();
    }

    public boolean isEmpty() {
        return this.elements.isEmpty();
    }

    public void add(WordElement value) {
        this.elements.addElement(value);
    }

    /**
     * Later elements shift up by one; pos may equal size, which appends.
     */
    public void insert(WordElement value, int pos) {
        this.elements.insertElementAt(value, pos);
    }

    public void set(WordElement value, int index) {
        this.elements.setElementAt(value, index);
    }

    public WordElement get(int index) {
        // The cast holds because add, insert and set accept only WordElement values.
        return (WordElement)(this.elements.elementAt(index));
    }

    public void remove(int pos) {
        this.elements.removeElementAt(pos);
    }

    public void clear() {
        this.elements.removeAllElements();
    }

    public Enumeration elements() { 
        return this.elements.elements();
    }
}
