/*
 * Holds a color as one packed RGB int, with the top byte zero for colors built from components,
 * plus a set of named constants. The value has no setter, so an instance keeps the color it was
 * built with. Text forms come from ColorUtil, except that the AUTO sentinel always prints as
 * "auto".
 */
package com.tf.writefilter.xmlmodel;

import com.tf.writefilter.xmlmodel.vml.ColorUtil;

public class Color2 {
    /**
     * All 32 bits set, a value the (r, g, b) constructor can never produce because it leaves the
     * top byte zero.
     */
    public static final Color2 AUTO = new Color2(0xffffffff);
    public static final Color2 BLACK = new Color2(0x00000000);
    public static final Color2 NAVY = new Color2(0x00000080);
    public static final Color2 MAROON = new Color2(0x00800000);
    public static final Color2 OLIVE = new Color2(0x00808000);
    public static final Color2 GREEN = new Color2(0x00008000);
    public static final Color2 TEAL = new Color2(0x00008080);
    public static final Color2 RED = new Color2(0x00FF0000);
    public static final Color2 GRAY = new Color2(0x00808080);
    public static final Color2 BLUE = new Color2(0x000000FF);
    public static final Color2 PURPLE = new Color2(0x00800080);
    public static final Color2 FUCHSIA = new Color2(0x00FF00FF);
    public static final Color2 AQUA = new Color2(0x0000FFFF);
    public static final Color2 LIME = new Color2(0x0000FF00);
    public static final Color2 YELLOW = new Color2(0x00FFFF00);
    public static final Color2 SILVER = new Color2(0x00C0C0C0);
    public static final Color2 WHITE = new Color2(0x00FFFFFF);
    
    private int value;
    
    public Color2(int value) {
        this.value = value;
    }
    
    public Color2(int r, int g, int b) {
        // Each component is masked to its low 8 bits first, so (0x12, 0x34, 0x56) packs to
        // 0x00123456 and a red of 300 becomes 300 & 0xFF = 44.
        this.value = ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | ((b & 0xFF) << 0);
    }
    
    public String toString() {
        // The sentinel is checked before ColorUtil, so AUTO always yields "auto" whatever
        // ColorUtil would return for -1.
        if(value == AUTO.value) return "auto";
        return ColorUtil.getColorName(value);
    }
    
    /**
     * Same rule as toString, for a raw packed int that has no Color2 instance.
     */
    public static String nameOf(int value) {
        if(value == AUTO.value) return "auto";
        return ColorUtil.getColorName(value);
    }
    
    public String toVmlString() {
        return ColorUtil.toHexCode(value);
    }
    
    public int getValue() {
        return this.value;
    }
    
    /**
     * Equality uses the packed value alone, so new Color2(0, 0, 128) equals NAVY even though they
     * are distinct objects.
     */
    public boolean equals(Object o) {
        if(o instanceof Color2) {
            return ((Color2)o).value==this.value;
        } else {
            return false;
        }
    }
}
