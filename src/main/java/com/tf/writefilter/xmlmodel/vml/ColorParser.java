package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;

import java.awt.Color;
import java.util.Hashtable;

/**
 * A small utility class for parsing Word colors. The supported forms for
 * expressing the color are "auto", any of the 16 standard color names, and
 * hexadecimal values:
 *
 * "name" - HTML color name
 * "#hhh" - shorthand hex notation
 * "#hhhhhh" - extended hex notation
 * "hhhhhh" - hex value without prefix
 *
 */
class ColorParser {

  /* Cache for color names populating lazily at the first */
  private static Hashtable colorsByName = new Hashtable(16);
  /**
   * Set by initColors on the first parseColor call, before any name lookup.
   */
  private static boolean initialized = false;

  /* There is no need to create a ColorParser instance. */
  private ColorParser() {}

  /* Initializes the color cache when it is first needed. */
  private static void initColors() {

    /* Normal HTML colors */
    colorsByName.put("black",   new Color(0x000000));
    colorsByName.put("navy",    new Color(0x000080));
    colorsByName.put("maroon",  new Color(0x800000));
    colorsByName.put("olive",   new Color(0x808000));
    colorsByName.put("green",   new Color(0x008000));
    colorsByName.put("teal",    new Color(0x008080));
    colorsByName.put("blue",    new Color(0x0000FF));
    colorsByName.put("gray",       new Color(0x808080));
    colorsByName.put("red",     new Color(0xFF0000));
    colorsByName.put("purple",  new Color(0x800080));
    colorsByName.put("fuchsia", new Color(0xFF00FF));
    colorsByName.put("yellow",  new Color(0xFFFF00));
    colorsByName.put("lime",    new Color(0x00FF00));
    colorsByName.put("aqua",    new Color(0x00FFFF));
    colorsByName.put("silver",  new Color(0xC0C0C0));
    colorsByName.put("white",   new Color(0xFFFFFF));

    initialized = true;
  }


  /**
   * Parses a String identifying a color and returns its RGB equivalent in a
   * Color object.
   *
   * For example:
   * <ul><li><code>"00FF00"</code></li>
   * <li><code>"#FF0000"</code> - HTML hex string</li>
   * <li><code>"0000FF"</code></li>
   * <li><code>"#808080"</code></li>
   * <li><code>"yellow"</code></li></ul>
   *
   * @param colorString  a color name or hex value expressing an RGB color
   * @return a <code>Color</code> object whose RGB value has been parsed from the
   *         given string, or null if the <code>colorString</code> parameter is
   *         null, "auto" or not a valid color
   */
  public static Color parseColor(String colorString) {

    if (!initialized)  // HTML color names haven't been loaded yet
      initColors();

    // Rejects null before toLowerCase is reached below.
    if (!isValidColor(colorString))
      return null; 
    
    // "auto" passes validation but maps to null, the same result as an invalid string.
    if ("auto".equalsIgnoreCase(colorString)) {
      return null;    
    }

    String lc = colorString.toLowerCase();

    // The name keys are lower case and the hex checks ignore case, so the lowered string stays
    // valid.
    if (Debug.enabled)
      Debug.check(isValidColor(lc), "Invalid Word color string... : "+lc, true);

    // Does the string look like an HTML color name?
    if (colorsByName.containsKey(lc))
      return (Color)colorsByName.get(lc);

    return parseHexColor(lc);
  }


  /* Parses a String identifying a color with hex digits and an optional
     # prefix. */
  private static Color parseHexColor(String colorString) {

    String lc = colorString.toLowerCase();
    
    // lc.length() == 4  ->  HTML 3 character color string
    if (lc.length() == 4 && lc.charAt(0) == '#') {
      // e.g. #A0C -> AA00CC
      String r = String.valueOf(lc.charAt(1));
      String g = String.valueOf(lc.charAt(2));
      String b = String.valueOf(lc.charAt(3));
      
      // Each shorthand digit is doubled: "#a0c" becomes "aa00cc".
      r = new StringBuffer().append(r).append(r).toString();
      g = new StringBuffer().append(g).append(g).toString();
      b = new StringBuffer().append(b).append(b).toString();
      
      lc = new StringBuffer().append(r).append(g).append(b).toString();
      return new Color(Integer.parseInt(lc,16));
    }
    else if (lc.length() == 7) {
      // e.g. #A1B2C3
      lc = lc.substring(1,7);
      // A seven-character string without '#' passes validation only if its first digit is 0.
      // Dropping that digit keeps the value: "0a1b2c3" gives 0xA1B2C3.
      return new Color(Integer.parseInt(lc,16));
    }
    else if (lc.charAt(0) != '#') { 
      // e.g. A1B2C3
      return new Color(Integer.parseInt(lc,16));
    }
    // Reached only for strings starting with '#' whose length is neither 4 nor 7, which validation
    // already rejects.
    return null;
  }


  /* Checks for a valid color specified by "auto", by name, by "#" followed
     by 3 or 6 hex digits, or by a hex value within 0 and 0xFFFFFF. */
  private static boolean isValidColor(String value) {
  	if(value == null) {
  		return false;
  	}

    if ("auto".equalsIgnoreCase(value)) {
      return true;
    }
    
    // Names match case-insensitively.
    if(colorsByName.containsKey(value.toLowerCase())){
    	return true;
    }

    // Hexadecimal value in shorthand HTML form "#XYZ"
    if ((value.length() == 4) && (value.charAt(0) == '#') && isHexDigits(value.substring(1,4))) {
      return true;
    }
    
    // else check for the normal "#XXXXXX" format
    if ((value.length() == 7) && (value.charAt(0) == '#') && isHexDigits(value.substring(1,7))) {
      return true;
    }

    // Any other form must be plain hex within 24 bits. "abc" means 0x000ABC, not the shorthand
    // "#abc". A leading '-' gives a negative value and is rejected.
    try {
      int val = Integer.parseInt(value, 16);
      if (val < 0x000000 || val > 0xFFFFFF) {
        return false;
      }
      return true;
    }
    catch (NumberFormatException nfe) {
      return false;
    }
  }

  private static boolean isHexDigits(String chars){
  	chars = chars.toLowerCase();
  	for(int i=0;i<chars.length();i++){
  		if(!isHexDigit(chars.charAt(i)))
  			return false;
  	}
  	return true;
  }

  private static boolean isHexDigit(char c){
  	if(Character.isDigit(c)) return true;
  	if((c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')) return true;
  	return false;
  }
}
