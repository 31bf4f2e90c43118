/*
 * Holds a named custom document property with a true or false value, which CustomProperty.writeXml
 * writes under the "boolean" type name.
 */
package com.tf.writefilter.xmlmodel.dt;

import com.tf.writefilter.xmlmodel.o.CustomProperty;

public class BooleanProperty extends CustomProperty {

    public static final boolean TRUE_VALUE = true;
    public static final boolean FALSE_VALUE = false;

    public static final String TYPE_NAME = "boolean";

    private boolean value;
    private String name;

	public BooleanProperty(String name, boolean value) {
		setName(name);
		setValue(value);
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Renders the value as "1" for true and "0" for false.
	 */
	public String getValueString() {
		if (this.value) {
			return "1";
		}
		return "0";
	}

	public String getTypeName() {
		return TYPE_NAME;
	}

	public String getName() {
		return this.name;
	}

}
