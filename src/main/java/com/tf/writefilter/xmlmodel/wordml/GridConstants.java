/*
 * Each TYPE and ALIGN constant is the index of its name in TYPE_NAMES or ALIGN_NAMES; for example,
 * TYPE_LINES (2) gives "lines" and ALIGN_BOTTOM (3) gives "bottom". The order of each array must
 * stay in step with the constant values.
 */
package com.tf.writefilter.xmlmodel.wordml;

/**
 * Holds the constants associated with the grid related keywords
 */
public interface GridConstants
{

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_LINES_AND_CHARS = 1;
    public static final int TYPE_LINES = 2;
    public static final int TYPE_SNAP_TO_CHARS = 3;

    public static final String[] TYPE_NAMES = new String[] {
        "default",
        "lines-and-chars",
        "lines",
        "snap-to-chars"
    };
    
    public static final int ALIGN_TOP = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_BOTH = 2;
    public static final int ALIGN_BOTTOM = 3;

    public static final String[] ALIGN_NAMES = new String[] {
        "top",
        "center",
        "both",
        "bottom"
    };
    
}
