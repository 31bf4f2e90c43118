/*
 * Keeps an ordered list of ListPictureBullet objects in a Vector and offers index-based add,
 * insert, replace, read and remove, with Vector's index rules.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

public class ListPictureBulletList {

	private Vector items = new Vector();

	public ListPictureBulletList() {
		super();
	}

	/**
	 * Growing to a larger size leaves null entries, and get will return them.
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

	public void add(ListPictureBullet listPictureBullet) {
		items.addElement(listPictureBullet);
	}

	public void insertAt(ListPictureBullet listPictureBullet, int index) {
		items.insertElementAt(listPictureBullet, index);
	}

	public void setAt(ListPictureBullet listPictureBullet, int index) {
		items.setElementAt(listPictureBullet, index);
	}

	public ListPictureBullet get(int index) {
		return (ListPictureBullet)items.elementAt(index);
	}

	public void removeAt(int index) {
		items.removeElementAt(index);
	}

	public void clear() {
		items.removeAllElements();
	}

	/**
	 * The Enumeration reads the live Vector, so changes made while iterating show up in it.
	 */
	public Enumeration elements() {
		return items.elements();
	}

}
