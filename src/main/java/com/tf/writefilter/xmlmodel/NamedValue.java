/*
 * Pairs a name with an arbitrary value; toString returns only the name, never the value.
 */
package com.tf.writefilter.xmlmodel;

public class NamedValue {
	String name;
	Object value;
	
	public NamedValue (String name, Object value) {
		this.name = name;
		this.value = value;
	}
	
	public Object getValue () {
		return value;
	}
	public String getName () {
		return name;
	}
	public String toString() {
		return name;
	}
}
