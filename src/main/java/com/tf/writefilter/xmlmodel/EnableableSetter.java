/*
 * Switches an object on or off; inherits the fragment marker constants.
 */
package com.tf.writefilter.xmlmodel;

public interface EnableableSetter extends FragmentMarkers {
	public void setEnabled(boolean value);
}
