/*
 * Typed wrapper over a Vector of WritableElement objects, giving index-based add, insert, replace,
 * remove and enumeration for element lists such as header and footer content.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

public class ElementList2 {
  private Vector elements = new Vector();

  /**
   * Vector.setSize pads with null entries or truncates, so get may then return null for padded
   * slots.
   */
  public void setSize(int size) {
    elements.setSize(size);
  }

  public int size() {
    return elements.size();
  }

  public boolean isEmpty() {
    return elements.isEmpty();
  }

  public void add(WritableElement child) {
    elements.addElement(child);
  }

  public void insert(WritableElement child, int idx) {
    elements.insertElementAt(child, idx);
  }

  public void set(WritableElement child, int idx) {
    elements.setElementAt(child, idx);
  }

  /**
   * The cast holds because add, insert and set accept only WritableElement; nulls left by setSize
   * pass through as null.
   */
  public WritableElement get(int idx) {
    return (WritableElement)elements.elementAt(idx);
  }

  public void remove(int idx) {
    elements.removeElementAt(idx);
  }

  public void clear() {
    elements.removeAllElements();
  }

  public Enumeration enumerate() {
    return elements.elements();
  }
}
