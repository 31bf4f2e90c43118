/*
 * Keeps an ordered, index-addressed list of Section objects in a synchronized Vector, casting
 * entries back to Section on read.
 */
package com.tf.writefilter.xmlmodel.wx;

import java.util.Enumeration;
import java.util.Vector;

/** A list of sections. */
public class ElementList {

	private Vector elements = new Vector();

	public void resize(int len) {
		// Growing pads with null entries, which get then returns as null; shrinking drops entries
		// from the end.
		elements.setSize(len);
	}

	public int size() {
		return elements.size();
	}

	public boolean isEmpty() {
		return elements.isEmpty();
	}

	public void add(Section sect) {
		elements.addElement(sect);
	}

	public void insert(Section sect, int idx) {
		elements.insertElementAt(sect, idx);
	}

	public void set(Section sect, int idx) {
		elements.setElementAt(sect, idx);
	}

	public Section get(int idx) {
		// An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
		return (Section) elements.elementAt(idx);
	}

	public void remove(int idx) {
		elements.removeElementAt(idx);
	}

	public void clear() {
		elements.removeAllElements();
	}

	public Enumeration elements() {
		return elements.elements();
	}
}
