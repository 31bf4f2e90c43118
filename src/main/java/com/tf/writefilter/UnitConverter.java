package com.tf.writefilter;

/**
 * Converts lengths between units. The unit codes are:
 * 0 the twip (1/20 point), 2 the point, 3 the pixel at 96 dpi (15 twips)
 * and 8 the 1/65536 fraction that VML writes with an <code>f</code> suffix
 * (crops); a crop is kept in those fractions, so 0 to 8 leaves it unchanged.
 */
public class UnitConverter {
    private static final float[] TWIPS_PER_UNIT = { 1f, 0f, 20f, 15f, 0f, 0f, 0f, 0f, 1f };

    public static float convert(int fromUnit, float value, int toUnit) {
        return value * TWIPS_PER_UNIT[fromUnit] / TWIPS_PER_UNIT[toUnit];
    }
}
