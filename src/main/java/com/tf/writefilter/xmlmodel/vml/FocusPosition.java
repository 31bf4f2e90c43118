package com.tf.writefilter.xmlmodel.vml;

/**
 * The focus position of a radial gradient fill, as fractions of the shape's
 * width and height.
 */
public class FocusPosition {
	private final double x;
	private final double y;

	public FocusPosition(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/** @return the focusposition value, "x,y" */
	public String toString() {
		return x + "," + y;
	}
}
