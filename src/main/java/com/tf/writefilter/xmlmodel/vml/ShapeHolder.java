/*
 * Lets an object get and set one Stroke as its shape.
 */
package com.tf.writefilter.xmlmodel.vml;

public interface ShapeHolder {
		
	public void setShape(Stroke shape);
	
	public Stroke getShape();
		
}
