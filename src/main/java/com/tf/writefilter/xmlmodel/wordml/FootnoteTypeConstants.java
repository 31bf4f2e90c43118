/*
 * Integer codes for a footnote's type, which Footnote.setLevel stores and Footnote.writeXml turns
 * into the w:type attribute.
 */
package com.tf.writefilter.xmlmodel.wordml;

/**
 * 각종 footnote type에 대한 constants를 정의해놓았다.
 */
public interface FootnoteTypeConstants {
  public static final int FOOTNOTE_TYPE_NORMAL = 0x0000;

  public static final int FOOTNOTE_TYPE_SEPARATOR = 0x0001;

  public static final int FOOTNOTE_TYPE_CONTINUATION_SEPARATOR = 0x0002;

  /**
   * Written as "continuation-notice" rather than "notice" in the w:type attribute.
   */
  public static final int FOOTNOTE_TYPE_NOTICE = 0x0003;
  
  public static final int FOOTNOTE_TYPE_OTHER = 0x0004;
  
  public static final int FOOTNOTE_TYPE_DEFAULT = FOOTNOTE_TYPE_NORMAL;
}
