package com.tf.writefilter.xmlmodel.vml;

import java.util.Vector;

/** A list of VML elements: the children of a group. */
public class ElementList {

	private Vector elements = new Vector();

	public int size() {
		return elements.size();
	}

	public void add(VmlElement element) {
		elements.addElement(element);
	}

	public VmlElement get(int idx) {
		return (VmlElement) elements.elementAt(idx);
	}
}
