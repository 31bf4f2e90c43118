/*
 * Typed list of Endnote entries backed by a Vector. Each method delegates to the matching Vector
 * operation and casts on read.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

public class EndnoteList {

	private Vector elements;

	public EndnoteList() {
		this.elements = new Vector();
	}

	/**
	 * Growing the list pads it with null entries and shrinking it drops the tail. After resize(3)
	 * on an empty list, get(0) returns null.
	 */
	public void resize(int size) {
		this.elements.setSize(size);
	}

	public int size() {
		return this.elements.size();
	}

	public boolean isEmpty() {
		return this.elements.isEmpty();
	}

	public void add(Endnote elem) {
		this.elements.addElement(elem);
	}

	/**
	 * Later entries shift up by one. An index greater than size() throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void insert(Endnote elem, int index) {
		this.elements.insertElementAt(elem, index);
	}	

	public void set(Endnote elem, int index) {
		this.elements.setElementAt(elem, index);
	}

	public Endnote get(int index) {
		return (Endnote) this.elements.elementAt(index);
	}

	public void removeAt(int index) {
		this.elements.removeElementAt(index);
	}	

	public void clear() {
		this.elements.removeAllElements();
	}

	public Enumeration enumerate() {
		return this.elements.elements();
	}	
}
