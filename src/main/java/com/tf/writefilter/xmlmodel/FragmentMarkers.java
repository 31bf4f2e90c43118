/*
 * Shared constant names marking where a fragment starts and ends.
 */
package com.tf.writefilter.xmlmodel;

public interface FragmentMarkers {
	public static final String startFragment = "StartFragment";
	public static final String endFragment = "EndFragment";
}
