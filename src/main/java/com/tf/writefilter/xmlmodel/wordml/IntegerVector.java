/*
 * Wraps a raw Vector of Integer values, with index-based add, insert, set, get and remove, and
 * reads cast back to Integer.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

public class IntegerVector 
{
  private Vector items = null;

  public IntegerVector()
  {
    items = new Vector();
  }

  /**
   * The argument is the initial capacity of the Vector, not its size; the list starts empty.
   */
  public IntegerVector(int i)
  {
    items = new Vector(i);
  }

  /**
   * Growing the list pads it with null entries, so get can return null for padded slots.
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
	

  public void add(Integer value)
  {
    items.addElement(value);
  }
	
  public void insert(Integer value, int element_index)
  {
    items.insertElementAt(value, element_index);
  }
	
  public void set(Integer value, int element_index)
  {
    items.setElementAt(value, element_index);
  }

  public Integer get(int element_index)
  {
    return (Integer)items.elementAt(element_index);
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
