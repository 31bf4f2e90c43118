/*
 * Integer codes for run formatting, each group paired with a name array. The codes are indexes
 * into that array: for example, UNDERLINE_DOUBLE is 3, and UNDERLINE_NAMES[3] is "double".
 */
package com.tf.writefilter.xmlmodel.wordml;

/**
 * 리치 텍스트 포맷팅에 대한 constants를 정의해 놓은 interface 
 */
public interface TextFormatConstants
{
  // underLine types & names
  public static final int UNDERLINE_UNSET = -1;

  /**
   * UNDERLINE_UNSET, at -1, has no name entry. Only 0 through 17 can index UNDERLINE_NAMES, and
   * indexing with -1 throws ArrayIndexOutOfBoundsException.
   */
  public static final int UNDERLINE_NONE = 0;

  public static final int UNDERLINE_WORDS = 1;

  public static final int UNDERLINE_SINGLE = 2;

  public static final int UNDERLINE_DOUBLE = 3;

  public static final int UNDERLINE_THICK = 4;

  public static final int UNDERLINE_DOTTED = 5;

  public static final int UNDERLINE_DOTTED_HEAVY = 6;

  public static final int UNDERLINE_DASH = 7;

  public static final int UNDERLINE_DASH_HEAVY = 8;

  public static final int UNDERLINE_DASH_LONG = 9;

  public static final int UNDERLINE_DASH_LONG_HEAVY = 10;

  public static final int UNDERLINE_DOT_DASH = 11;

  public static final int UNDERLINE_DASH_DOT_HEAVY = 12;

  public static final int UNDERLINE_DOT_DOT_DASH = 13;

  public static final int UNDERLINE_DASH_DOT_DOT_HEAVY = 14;

  public static final int UNDERLINE_WAVE = 15;

  public static final int UNDERLINE_WAVY_HEAVY = 16;

  public static final int UNDERLINE_WAVY_DOUBLE = 17;

  /**
   * Entries must stay in the same order as the UNDERLINE_ constants, since the code value is the
   * array position. For example, UNDERLINE_DASH_HEAVY (8) reads "dashed-heavy" and
   * UNDERLINE_WAVY_DOUBLE (17) reads "wavy-double". Inserting an entry shifts every later name.
   */
  public static final String UNDERLINE_NAMES[] = { "none",// 0
      "words",// 1
      "single",// 2
      "double",// 3 
      "thick",// 4
      "dotted",// 5
      "dotted-heavy",// 6
      "dash",// 7
      "dashed-heavy",// 8
      "dash-long",// 9
      "dash-long-heavy",// 10
      "dot-dash",// 11
      "dash-dot-heavy",// 12
      "dot-dot-dash",// 13
      "dash-dot-dot-heavy",// 14
      "wave",// 15
      "wavy-heavy",// 16
      "wavy-double",// 17
  };

  // vertical align types & names
  public static final int VERT_ALIGN_BASELINE = 0;

  public static final int VERT_ALIGN_SUPERSCRIPT = 1;

  public static final int VERT_ALIGN_SUBSCRIPT = 2;

  /**
   * Indexed by VERT_ALIGN_ codes 0 to 2: for example, VERT_ALIGN_SUBSCRIPT (2) gives "subscript".
   */
  public static final String VERT_ALIGN_NAMES[] = { "baseline", "superscript", "subscript" };

  // border types & names
  public static final int BORDER_NONE = 0;

  public static final int BORDER_DOT = 1;

  public static final int BORDER_COMMA = 2;

  /**
   * Indexed by BORDER_ codes 0 to 2: for example, BORDER_COMMA (2) gives "comma".
   */
  public static final String BORDER_NAMES[] = { "none", "dot", "comma" };

  // highlight types & names
  public static final int HIGHLIGHT_NONE = 0;

  public static final int HIGHLIGHT_BLINK_BACKGROUND = 1;

  public static final int HIGHLIGHT_LIGHTS = 2;

  public static final int HIGHLIGHT_ANTS_BLACK = 3;

  public static final int HIGHLIGHT_ANTS_RED = 4;

  public static final int HIGHLIGHT_SHIMMER = 5;

  public static final int HIGHLIGHT_SPARKLE = 6;

  /**
   * Indexed by HIGHLIGHT_ codes 0 to 6: for example, HIGHLIGHT_ANTS_RED (4) gives "ants-red".
   */
  public static final String HIGHLIGHT_NAMES[] = { "none",// 0
      "blink-background",// 1
      "lights",// 2
      "ants-black",// 3
      "ants-red",// 4
      "shimmer",// 5
      "sparkle"// 6
  };
}
