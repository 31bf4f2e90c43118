/*
 * Lets an object get and set one Fill2 as its fill.
 */
package com.tf.writefilter.xmlmodel.vml;

public interface FillHolder {
		
	public void setFill(Fill2 fill);
	
	public Fill2 getFill();
	
}
