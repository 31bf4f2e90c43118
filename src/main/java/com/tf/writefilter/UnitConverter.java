package com.tf.writefilter;

/**
 * Converts lengths between units. The unit codes are:
 * 0 the twip (1/20 point), 2 the point, 3 the pixel at 96 dpi (15 twips)
 * and 8 the 1/65536 fraction that VML writes with an <code>f</code> suffix,
 * taken here as 1/65536 of a twip.
 */
public class UnitConverter {
    private static final float[] TWIPS_PER_UNIT = { 1f, 0f, 20f, 15f, 0f, 0f, 0f, 0f, 1f / 65536 };

    public static float convert(int fromUnit, float value, int toUnit) {
        return value * TWIPS_PER_UNIT[fromUnit] / TWIPS_PER_UNIT[toUnit];
    }
}
