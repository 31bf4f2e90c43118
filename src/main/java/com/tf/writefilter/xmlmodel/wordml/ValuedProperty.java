/*
 * Declares a level read back as an Integer and an enabled flag read back as a Boolean, each set
 * from a primitive.
 */
package com.tf.writefilter.xmlmodel.wordml;

/**
* ValuedProperty information is represented by this interface.
*/
public interface ValuedProperty extends TableElement, StructuredContainer {

	final int VALUE_0 = 0;
	final int VALUE_1 = 1;
	final int VALUE_2 = 2;
	final int VALUE_3 = 3;
	Integer getLevel();

	void setLevel(int type);

	Boolean isEnabled();

	void setEnabled(boolean enabled);	
}
