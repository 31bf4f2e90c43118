package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Ordered list backed by a Vector. get casts every slot to RowItem, so only RowItem instances or
 * null slots can be read back.
 */
public class ContentList {

  private Vector items = new Vector();

  /**
   * Changes the count.
   * 
   * @param size the new count
   */
  public void setSize(int size) {
    // Growing pads the end with null slots, which get returns as null. Shrinking drops the items
    // past the new size.
    items.setSize(size);
  }

  /**
   * Returns the count.
   * 
   * @return the count
   */
  public int size() {
    return items.size();
  }

  /**
   * Whether there are no items.
   * @return
   */
  public boolean isEmpty() {
    return items.isEmpty();
  }

  /**
   * Adds an item.
   * 
   * @param item
   */
  public void add(RowItem item) {
    items.addElement(item);
  }

  /**
   * Inserts a row at the given index.
   * 
   * @param row
   * @param index
   */
  public void insert(TableRow row, int index) {
    // get casts to RowItem, so a row inserted here must also be a RowItem to be read back.
    items.insertElementAt(row, index);
  }

  /**
   * Replaces the item at the given index.
   * 
   * @param item
   * @param index
   */
  public void set(RowItem item, int index) {
    items.setElementAt(item, index);
  }

  /**
   * Returns the item at the given index.
   * 
   * @param index
   * @return
   */
  public RowItem get(int index) {
    // Indexes outside 0..size()-1 throw ArrayIndexOutOfBoundsException.
    return (RowItem) items.elementAt(index);
  }

  /**
   * Removes the item at the given index.
   * 
   * @param index
   */
  public void remove(int index) {
    items.removeElementAt(index);
  }

  /**
   * Removes all items.
   */
  public void clear() {
    items.removeAllElements();
  }

  /**
   * Enumeration of the items.
   * 
   * @return
   */
  public Enumeration elements() {
    return items.elements();
  }

}
