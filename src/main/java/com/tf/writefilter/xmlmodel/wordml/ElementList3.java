package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

public class ElementList3 {

  private Vector items = new Vector();

  /**
   * Changes the count.
   * 
   * @param count the new count
   */
  public void setCount(int count) {
    // Growing pads the end with null slots. get returns them as null, and the type counters below
    // skip them.
    items.setSize(count);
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
  public void add(HeaderFooter2 item) {
    items.addElement(item);
  }

  /**
   * Inserts an item at the given index.
   * 
   * @param item
   * @param index
   */
  public void insert(HeaderFooter2 item, int index) {
    items.insertElementAt(item, index);
  }

  /**
   * Replaces the item at the given index.
   * 
   * @param item
   * @param index
   */
  public void set(HeaderFooter2 item, int index) {
    items.setElementAt(item, index);
  }

  /**
   * Returns the item at the given index.
   * 
   * @param index
   * @return
   */
  public HeaderFooter2 get(int index) {
    // Indexes outside 0..size()-1 throw ArrayIndexOutOfBoundsException.
    return (HeaderFooter2) items.elementAt(index);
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
  
  
  /**
   * Counts items whose getType() is 2 and skips null slots. For example, types [2, null, 1, 2]
   * give 2.
   */
  public int countType2() {
    int headerType2Ref = 0;
    for (int i = 0; i < size(); i++) {
      if (get(i) != null && get(i).getType() == 2) {
        headerType2Ref++;
      }
    }
    
    return headerType2Ref;
  }
  
  /**
   * Counts items whose getType() is 1 and skips null slots. For example, types [2, null, 1, 2]
   * give 1.
   */
  public int countType1() {
    int headerType1Ref = 0;
    for (int i = 0; i < size(); i++) {
      if (get(i) != null && get(i).getType() == 1) {
        headerType1Ref++;
      }
    }
    
    return headerType1Ref;
  }  
  
}
