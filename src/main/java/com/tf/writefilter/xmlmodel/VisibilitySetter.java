/*
 * Shows or hides an object; inherits the fragment marker constants.
 */
package com.tf.writefilter.xmlmodel;

public interface VisibilitySetter extends FragmentMarkers {
	public void setVisible(boolean value);
}
