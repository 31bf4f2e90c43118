/*
 * Lets an object get and set one TextBox as its target.
 */
package com.tf.writefilter.xmlmodel.vml;

public interface TargetHolder {
	
	public void setTarget(TextBox value);
	
	public TextBox getTarget();
	
}
