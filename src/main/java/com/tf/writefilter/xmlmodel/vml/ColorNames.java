package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;

import java.awt.Color;
import java.util.Hashtable;

/**
 * Provides SGML/XML compatible color names for common RGB color values, plus
 * access to this list of names and corresponding RGB hex values.
 *
 */
class ColorNames {

  /* Cache for color names populating lazily at the first */
  private static Hashtable namesByColor = new Hashtable(16);
  /**
   * Set by initNames on the first getColorName call. If two threads both run it, they put the same
   * entries, so the table ends up the same.
   */
  private static boolean initialized = false;

  /* There is no need to create a ColorNames instance. */
  private ColorNames() {}

  /* Initializes the color cache when it is first needed. */
  private static void initNames() {

    /* Normal HTML colors */
    namesByColor.put(new Color(0x000000), "black");
    // Keys are Color objects, and Color.equals compares the full ARGB value, so only fully opaque
    // colors match these names.
    namesByColor.put(new Color(0x000080), "navy");
    namesByColor.put(new Color(0x800000), "maroon");
    namesByColor.put(new Color(0x808000), "olive");
    namesByColor.put(new Color(0x008000), "green");
    namesByColor.put(new Color(0x008080), "teal");
    namesByColor.put(new Color(0x0000FF), "blue");
    namesByColor.put(new Color(0x808080), "gray");
    namesByColor.put(new Color(0xFF0000), "red");
    namesByColor.put(new Color(0x800080), "purple");
    namesByColor.put(new Color(0xFF00FF), "fuchsia");
    namesByColor.put(new Color(0xFFFF00), "yellow");
    namesByColor.put(new Color(0x00FF00), "lime");
    namesByColor.put(new Color(0x00FFFF), "aqua");
    namesByColor.put(new Color(0xC0C0C0), "silver");
    namesByColor.put(new Color(0xFFFFFF), "white");

    initialized = true;
  }

  /**
   * Looks up the name of the original RGB color when possible. If no matching
   * name is found, a String version of the RGB value in hexadecimal is
   * returned.
   *
   * @param color  the RGB color whose name is sought
   * @return the name of the original RGB color or its String representation in hex
   *
   * @see #getColorName(int)
   */
  public static String getColorName(Color color) {

    // Fills the name table on first use.
    if (!initialized)  // HTML color names haven't been loaded yet
      initNames();

    // Look up the color name using the Java Color hashcode.
    if (namesByColor.containsKey(color))
      return (String) namesByColor.get(color);

    // Return the RGB value in hex as the color name if it isn't in the table.
    return toHashHex(color);
  }


  /**
   * Looks up the name of the original RGB color when possible. If no matching
   * name is found, a String version of the RGB value in hexadecimal is
   * returned. The value of the <code>RGB</code> parameter should be an RGB
   * color with 3 8-bit components whose value falls within the range 0 to
   * 16777215 (<code>0xFFFFFF</code> in hex), allowing eight bits for the Red,
   * Green and Blue values. If you have a value of the format 1-byte alpha
   * followed by 3-byte RGB, such as that returned by Color.getRGB(), you can
   * use the method <code>getColorName(Color)</code> instead.
   *
   * @param RGB  the RGB color whose name is sought
   * @return the name of the original RGB color or its String representation in hex
   *
   * @see #getColorName(Color)
   */
  public static String getColorName(int RGB) {
    if (Debug.enabled)
      Debug.check(ColorUtil.isValidRgb(RGB), "Invalid RGB value...", true);
    // new Color(int) keeps only the low 24 bits and sets full alpha, so 0x0000FF gives "blue".
    // Out-of-range values are reported only in debug mode; their top byte is then dropped.
    return getColorName(new Color(RGB));
  }


  /**
   * Looks up the name of the original RGB color when possible. If no matching
   * name is found, a String version of the RGB value in hexadecimal is
   * returned. The values of the <code>red</code>, <code>green</code>, and
   * <code>blue</code> parameters should be between 0 and 255, inclusive.
   *
   * @param red  the red value of the RGB color
   * @param green  the green value of the RGB color
   * @param blue  the blue value of the RGB color
   * @return the name of the original RGB color or its String representation in hex
   *
   * @see #getColorName(int)
   */
  public static String getColorName(int red, int green, int blue) {
    if (Debug.enabled)
      Debug.check(ColorUtil.isValidRgb(red, green, blue), "Invalid RGB value...", true);
    // new Color(r, g, b) throws IllegalArgumentException for a component outside 0 to 255, even
    // when debug checks are off.
    return getColorName(new Color(red, green, blue));
  }


  /* Returns the color code in # and 6-digit hexadecimal format. */
  private static String toHashHex(Color color) {

    // getRGB() is ARGB. For an opaque color, 0xFF12AB00 becomes "ff12ab00", and substring(2, 8)
    // gives "#12ab00" in lower case. The alpha must be at least 0x10 so the string has eight
    // digits.
    String hex = Integer.toHexString(color.getRGB()).substring(2, 8);
    return new StringBuffer().append('#').append(hex).toString();
  }

  /* Returns true if the hex value for the color is in the format "XXYYZZ",
     i.e. each pair of digits repeats the same digit. */
  private static boolean isRepeatedHex(Color color) {
    // Same eight-digit rule as toHashHex. For example, 0xFFAABBCC gives "aabbcc" and returns true,
    // while "a1b2c3" returns false.
    String hex = Integer.toHexString(color.getRGB()).substring(2, 8);

    if ((hex.charAt(0) == hex.charAt(1)) &&
        (hex.charAt(2) == hex.charAt(3)) &&
        (hex.charAt(4) == hex.charAt(5))) {
      return true;
    }

    return false;
  }

}
