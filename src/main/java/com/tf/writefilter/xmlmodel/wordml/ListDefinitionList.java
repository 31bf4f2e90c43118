/*
 * Keeps an ordered list of ListDefinition objects in a Vector and offers index-based add, insert,
 * replace, read and remove, with the same index rules as Vector.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

public class ListDefinitionList {

	private Vector items = new Vector();

	public ListDefinitionList() {
		super();
	}

	/**
	 * Growing the list pads it with null entries, so get can then return null. Shrinking it drops
	 * entries from the end.
	 */
	public void setSize(int size) {
		items.setSize(size);
	}

	public int size() {
		return items.size();
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public void add(ListDefinition listDefinition) {
		items.addElement(listDefinition);
	}

	public void insertAt(ListDefinition listDefinition, int index) {
		items.insertElementAt(listDefinition, index);
	}

	public void setAt(ListDefinition listDefinition, int index) {
		items.setElementAt(listDefinition, index);
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus one.
	 */
	public ListDefinition get(int index) {
		return (ListDefinition)items.elementAt(index);
	}

	public void removeAt(int index) {
		items.removeElementAt(index);
	}

	public void clear() {
		items.removeAllElements();
	}

	public Enumeration elements() {
		return items.elements();
	}

}
