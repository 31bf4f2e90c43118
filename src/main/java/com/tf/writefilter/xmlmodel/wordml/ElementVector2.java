package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

/**
 * ListInstance 객체를 담는 Vector.
 */
public class ElementVector2
{
  /**
   * Stores the ListInstance elements.
   */
  private Vector items = new Vector();

  /** 생성자
   */
  public ElementVector2()
  { }

  /** 크기를 설정
   * @param count
   */
  public void setSize(int count)
  {
    // Growing pads the list with null entries and shrinking drops trailing ones, so getItem can
    // return null after this call.
    items.setSize(count);
  }

  /** 아이템 개수
   * Returns the count of vector.
   * @return the count of vector.
   */
  public int size()
  {
    return items.size();
  }

  /**
   * Returns true if vector is empty, false otherwise.
   * @return true if vector is empty.
   */
  public boolean isEmpty()
  {
    return items.isEmpty();
  }

  /**
   * Adds element to the end of the vector.
   * @param item
   */
  public void addItem(ListInstance item)
  {
    items.addElement((Object) item);
  }

  /**
   * Inserts an element into the vector at the specified position.
   * @param item
   * @param pos
   */
  public void insertItem(ListInstance item, int pos)
  {
    // pos may equal size(), which appends; items at pos and after move up by one.
    items.insertElementAt((Object) item, pos);
  }

  /**
   * Sets the element at the specified position to the specified element.
   * @param item
   * @param pos
   */
  public void setItem(ListInstance item, int pos)
  {
    items.setElementAt((Object) item, pos);
  }

  /**
   * Returns the element at the specified position.
   * @param pos
   * @return the element of specified position.
   */
  public ListInstance getItem(int pos)
  {
    // pos must be in 0..size()-1 or Vector throws ArrayIndexOutOfBoundsException; a slot padded by
    // setSize comes back as null.
    return (ListInstance) items.elementAt(pos);
  }

  /**
   * Removes an element from the vector at the specified position.
   * @param pos
   */
  public void removeItemAt(int pos)
  {
    items.removeElementAt(pos);
  }

  /**
   * Removes all elements from the vector.
   */
  public void clear()
  {
    items.removeAllElements();
  }

  /**
   * Returns an enumeration of the components of the vector.
   * @return an enumeration of the components
   */
  public Enumeration elements()
  {
    return items.elements();
  }
}
