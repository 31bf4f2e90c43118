/*
 * Holds an ordered list of Footnote objects in a Vector and offers typed add, insert, replace, get
 * and remove by index.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

/**
 * @exclude
 * FootNote Vector
 */
public class ItemList {
	
	private Vector items;
	
	public ItemList ()
	{
		items = new Vector();
	}
	
	public void setSize(int size) {
		items.setSize(size);
	}
	
	public int size() {
		return items.size();
	}
	
	public boolean isEmpty() {
		return items.isEmpty();
	}
	
	public void add(Footnote n) {
		items.addElement(n);
	}
	
	public void insert(Footnote n, int location) {
		items.insertElementAt(n,location);
	}
	
	public void replace(Footnote n, int location) {
		items.setElementAt(n, location);
	}
	
	/**
	 * The index must lie within 0 to size()-1 or the Vector throws; the cast assumes only Footnote
	 * entries were stored.
	 */
	public Footnote get(int location) {
		return (Footnote) items.elementAt(location);
	}
	
	public void remove(int location) {
		items.removeElementAt(location);
	}
	
	public void clear() {
		items.removeAllElements();
	}
	
	public Enumeration elements() {
		return items.elements();
	}
}
