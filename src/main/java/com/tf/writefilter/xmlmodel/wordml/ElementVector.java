/*
 * Wraps a raw Vector so that HeaderFooter items can be added, inserted, replaced, read and removed
 * by index, with reads cast back to HeaderFooter.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

public class ElementVector 
{
  private Vector items = new Vector();

  /**
   * Growing the list pads it with null entries, which get then returns as null; shrinking it drops
   * the trailing items.
   */
  public void setSize(int newSize)
  {
    items.setSize(newSize);
  }
	
  public int size()
  {
    return items.size();
  }

  public boolean isEmpty()
  {
    return items.isEmpty();
  }
	

  public void add(HeaderFooter value)
  {
    items.addElement(value);
  }
	
  public void insert(HeaderFooter value, int element_index)
  {
    items.insertElementAt(value, element_index);
  }
	
  public void set(HeaderFooter value, int element_index)
  {
    items.setElementAt(value, element_index);
  }

  /**
   * Throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1.
   */
  public HeaderFooter get(int element_index)
  {
    return (HeaderFooter)items.elementAt(element_index);
  }
	
  public void removeAt(int index)
  {
    items.removeElementAt(index);
  }
	
  public void clear()
  {
    items.removeAllElements();
  }
	
  public Enumeration elements()
  {
    return items.elements();
  }
}
