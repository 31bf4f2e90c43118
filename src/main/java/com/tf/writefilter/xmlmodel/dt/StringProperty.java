/*
 * Holds a named custom document property with a text value, written under the "string" type name.
 */
package com.tf.writefilter.xmlmodel.dt;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.o.CustomProperty;

public class StringProperty extends CustomProperty {

    public static final String TYPE_NAME = "string";

    public static final int MAX_LENGTH = 255;

    private String value;
    private String name;

	public StringProperty(String name, String value) {
		setName(name);
		setValue(value);
	}

	/**
	 * When Debug.enabled is set, checks that the value is non-null and at most 255 characters; the
	 * value is stored unescaped, and escaping happens at write time.
	 */
	public void setValue(String value) {        
		if (Debug.enabled) {
			Debug.check((value != null) && (value.length() <= MAX_LENGTH), "Invalid value...", true);
		}
		this.value = value;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getValueString() {
		return value;
	}

	public String getTypeName() {
		return TYPE_NAME;
	}

	public String getName() {
		return name;
	}

}
