/*
 * Integer codes for paragraph justification, vertical alignment and row height rules. Each group
 * is paired with a names array indexed by its code, so NAMES[code] gives the attribute text; for
 * example, JC_NAMES[JC_RIGHT] is "right".
 */
package com.tf.writefilter.xmlmodel.wordml;

public interface LayoutConstants {
	public static final int JC_LEFT = 0;
	public static final int JC_CENTER = 1;
	public static final int JC_RIGHT = 2;
	public static final int JC_BOTH = 3;
	public static final int JC_MEDIUM_KASHIDA = 4;
	public static final int JC_DISTRIBUTE = 5;
	public static final int JC_LIST_TAB = 6;
	public static final int JC_HIGH_KASHIDA = 7;
	public static final int JC_LOW_KASHIDA = 8;
	public static final int JC_THAI_DISTRIBUTE = 9;
	/**
	 * The aliases reuse codes 3 and 5, so they map to "both" and "distribute" in JC_NAMES.
	 */
	public static final int JC_BOTH_ALIAS = 3;
	public static final int JC_DISTRIBUTE_ALIAS = 5;
	public static final int VALIGN_TOP = 0;
	public static final int VALIGN_CENTER = 1;
	public static final int VALIGN_BASELINE = 2;
	public static final int VALIGN_BOTTOM = 3;
	public static final int VALIGN_AUTO = 4;
	/**
	 * The ten entries follow the order of codes 0 to 9.
	 */
	public static final String[] JC_NAMES = { "left", "center", "right",
			"both", "medium-kashida", "distribute", "list-tab", "high-kashida",
			"low-kashida", "thai-distribute" };
	public static final String[] VALIGN_NAMES = { "top", "center", "baseline",
			"bottom", "auto" };
	/**
	 * HEIGHT_RULE_NAMES[HEIGHT_AT_LEAST] gives "at-least".
	 */
	public static final int HEIGHT_AUTO = 0;
	public static final int HEIGHT_EXACT = 1;
	public static final int HEIGHT_AT_LEAST = 2;
	public static final String[] HEIGHT_RULE_NAMES = { "auto", "exact",
			"at-least" };
}
