/*
 * Holds a named custom document property with a double value, written under the "float" type name.
 */
package com.tf.writefilter.xmlmodel.dt;

import com.tf.writefilter.xmlmodel.o.CustomProperty;

public class FloatProperty extends CustomProperty {

    public static final String TYPE_NAME = "float";

    private double value;
    private String name;

	public FloatProperty(String name, double value) {
		setName(name);
		setValue(value);
	}

	public void setValue(double value) {
		this.value = value;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Uses Java's double-to-string form, so 1.5 becomes "1.5" and very large values use exponent
	 * notation.
	 */
	public String getValueString() {
        return String.valueOf(value);
	}

	public String getTypeName() {
		return TYPE_NAME;
	}

	public String getName() {
		return name;
	}

}
