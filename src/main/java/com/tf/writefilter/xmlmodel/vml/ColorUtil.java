package com.tf.writefilter.xmlmodel.vml;

import java.awt.Color;

/**
 * A collection of utility methods for dealing with String representations
 * of RGB colors in WordML/VML.
 * This tool can parse the supported forms for expressing colors in Strings,
 * as well as translate RGB <code>int</code> values into one of
 * the 16 standard color names understood by all major browsers, if the
 * color is one of those names or else into the hex-string version of the
 * RGB <code>int</code> format (e.g. '#RRGGBB').
 *
 */
public abstract class ColorUtil {

  /**
   * Looks up the name of the original RGB color when possible. If no matching
   * name is found, a String version of the RGB value in hexadecimal is
   * returned.
   *
   * @param color  the RGB color whose name is sought
   * @return the name of the original RGB color or its String representation in hex
   */
  public static String getColorName(Color color) {
    // No validation here; ColorNames handles every Color passed in.
    return ColorNames.getColorName(color);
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
    // The 0 to 0xFFFFFF range is checked only in debug mode, inside ColorNames.
    return ColorNames.getColorName(RGB);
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
    // A component outside 0 to 255 makes the Color constructor throw.
    return ColorNames.getColorName(red, green, blue);
  }


  /**
   * Parses a String identifying a color and returns its RGB equivalent in a
   * Color object. The supported forms for expressing the color include
   * "auto", any of the 16 standard color names, and hexadecimal values with
   * or without a # prefix (3 digits with #, or 6 digits).
   * For example, the following forms are valid:
   * <ul><li><code>"blue"</code></li>
   * <li><code>"00FF00"</code></li>
   * <li><code>"FFC800"</code></li>
   * <li><code>"#FF0000"</code> - HTML hex string</li>
   * <li><code>"#A30"</code> - HTML hex string</li>
   * <li><code>"#808080"</code></li>
   * <li><code>"000082"</code></li>
   * <li><code>"yellow"</code></li></ul>
   *
   * @param colorString  a color name or hex value expressing an RGB color
   * @return a <code>Color</code> object whose RGB value has been parsed from the
   *         given string, or null if the <code>colorString</code> parameter is
   *         null, "auto" or not a valid color
   */
  public static Color parseColor(String colorString) {
    // Returns null both for "auto" and for invalid input.
    return ColorParser.parseColor(colorString);
  }

  /**
   * Gives the string representation of an rgb color as a hexadecimal string
   * of 6 characters
   * @param rgb the rgb value to convert as an integer (e.g. 16777153)
   * @return the string hexadecimal representation (6 char) of the rgb value (e.g. FFFFC1)
   */
  public static String toHexCode(int rgb) {
    // new Color(int) keeps the low 24 bits. toHexCode(Color) then forces the top byte with
    // 0xFF000000, so toHexString always gives eight digits and substring(2) leaves six. For
    // example, 16777153 gives "FFFFC1", and 0xC1 gives "0000C1".
    return toHexCode(new Color(rgb));
  }

  /**
   * Gives the string representation of an rgb color as a hexadecimal string
   * of 6 characters
   * @param color the Color to convert into a hex value
   * @return the string hexadecimal representation (6 char) of the color (e.g. FFFFC1)
   */
  public static String toHexCode(Color color) {
    // we need 6 characters (e.g. FFFFC1), without the alpha channel
    // (else it's 8 characters (e.g. FFFFFFC1))

    return Integer.toHexString(color.getRGB() | 0xFF000000).substring(2).toUpperCase();
  }

  /**
   * Checks whether a Color has valid RGB values. The RGB parameter is
   * expected to be the result of the conversion to an int of a Color
   * instance:
   * <BR>e.g. int rgb = <i>someColor</i>.getRGB();
   * <BR>It presumes that no alpha channel is provided
   * <BR>and checks whether the rgb value is within 0 and 16777215.
   * @param rgb the RGB int value to check for validity.
   * @return true if the RGB value is a valid RGB value
   */
  public static boolean isValidRgb(int rgb) {
    // Accepts only values whose top byte is zero. A value with alpha set, such as getRGB() of an
    // opaque Color, is negative and returns false.
    return (rgb>=0) && (rgb<=16777215);
  }

  /**
   * Checks whether a Color has valid RGB values
   */
  public static boolean isValidRgb(int r, int g, int b) {
    // Each channel must lie in 0 to 255 inclusive.
    return ((r>=0)&&(r<=255)) && ((g>=0)&&(g<=255)) && ((b>=0)&&(b<=255));
  }

  /**
   * Converts a transparency in percentage to a value in PowerPoint terms.
   * Percent is expected to be between 0 and 100 inclusive.
   */
  public static String toOpacityValue(int percent) {

    // percent = 100 gives opacity 0, percent = 0 gives 65536
    int opacity = (int)Math.round(((100-percent)/100.0)*65536.0);

    // other values are written as a number followed by 'f'
    switch (percent) {
      // The quarter steps are written as fractions rather than through the formula. Percent 75
      // gives ".25", where the formula would give "16384f".
      case 100:
        return "0";
      case 75:
        return ".25";
      case 50:
        return ".5";
      case 25:
        return ".75";
      // For example, percent 10 gives round(0.9 * 65536) = 58982, written "58982f", and percent 0
      // gives "65536f". Nothing clamps the input, so percent 120 gives "-13107f".
      default:
        return String.valueOf(opacity) + "f";
    }
  }

}
