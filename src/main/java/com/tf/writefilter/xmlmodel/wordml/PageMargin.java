package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * 구역의 여백을 나타낸다.
 */
public class PageMargin implements XmlWritable, Cloneable
{
  /**
   * w:pgMar values are in twentieths of a point, so 1440 is one inch; these constants are written
   * without conversion.
   */
  public static final int DEFAULT_TOP = 1985;
  
  public static final int DEFAULT_RIGHT = 1701;
  
  public static final int DEFAULT_BOTTOM = 1701;
  
  public static final int DEFAULT_LEFT = 1701;
  
  public static final int DEFAULT_HEADER = 720;
  
  public static final int DEFAULT_FOOTER = 720;
  
  public static final int DEFAULT_GUTTER = 0;
  
  private int top;

  private int right;

  private int bottom;

  private int left;

  private int header;

  private int footer;

  private int gutter;

  /**
   * 생성자
   */
  public PageMargin()
  {
    // Starts from the defaults, so a margin that is never configured still writes a complete
    // w:pgMar.
    setTop(DEFAULT_TOP);
    setRight(DEFAULT_RIGHT);
    setBottom(DEFAULT_BOTTOM);
    setLeft(DEFAULT_LEFT);
    setHeader(DEFAULT_HEADER);
    setFooter(DEFAULT_FOOTER);
    setGutter(DEFAULT_GUTTER);
  }

  /**
   * Output writer를 지나가 writeXml으로 xml을 쓰는 메소드
   * @param document WordDocument
   * @param writer XMLStreamWriter
   * @throws XMLStreamException 문제발생시 XMLStreamException
   * @throws XmlModelException 문제발생시  XmlModelException
   */
  public void writeXml(WordDocument document, XMLStreamWriter writer) throws XmlModelException,
      XMLStreamException
  {
    // All seven attributes are always written, including a gutter of 0.
    writer.writeStartElement("w:pgMar");
    writer.writeAttribute("w:top", Integer.toString(getTop()));
    writer.writeAttribute("w:right", Integer.toString(getRight()));
    writer.writeAttribute("w:bottom", Integer.toString(getBottom()));
    writer.writeAttribute("w:left", Integer.toString(getLeft()));
    writer.writeAttribute("w:header", Integer.toString(getHeader()));
    writer.writeAttribute("w:footer", Integer.toString(getFooter()));
    writer.writeAttribute("w:gutter", Integer.toString(getGutter()));
    writer.writeEndElement();
  
  }

  /**
   * 페이지 위쪽 여백을 설정한다.
   * @param top the value of topmargin.
   */
  public void setTop(int top)
  {
    this.top = top;
  }

  /**
   * 페이지 오른쪽 여백을 설정한다.
   * @param right the value of right margin.
   */
  public void setRight(int right)
  {
    this.right = right;
  }

  /**
   * 페이지 아래 여백을 설정한다.
   * @param bottom the value of bottom margin.
   */
  public void setBottom(int bottom)
  {
    this.bottom = bottom;
  }

  /**
   * 페이지 왼쪽 여백을 설정한다.
   * @param left the value of left margin.
   */
  public void setLeft(int left)
  {
    this.left = left;
  }

  /**
   * 머릿말 여백을 설정한다.
   * @param header the value of header margin.
   */
  public void setHeader(int header)
  {
    this.header = header;
  }

  /**
   * 꼬릿말 여백을 설정한다.
   * @param footer the value of footer margin.
   */
  public void setFooter(int footer)
  {
    this.footer = footer;
  }

  /**
   * 제본 여백을 설정한다.
   * @param gutter the value of gutter margin.
   */
  public void setGutter(int gutter)
  {
    this.gutter = gutter;
  }

  /**
   * 페이지 위쪽 여백을 얻는다.
   * @return the value of top margin.
   */
  public int getTop()
  {
    return top;
  }

  /**
   * 페이지 오른쪽 여백을 얻는다.
   * @return the value of right margin.
   */
  public int getRight()
  {
    return right;
  }

  /**
   * 페이지 아래 여백을 얻는다.
   * @return the value of bottom margin.
   */
  public int getBottom()
  {
    return bottom;
  }

  /**
   * 페이지 왼쪽 여백을 얻는다.
   * @return the value of left margin.
   */
  public int getLeft()
  {
    return left;
  }

  /**
   * 머릿말 여백을 얻는다.
   * @return the value of header margin.
   */
  public int getHeader()
  {
    return header;
  }

  /**
   * 꼬릿말 여백을 얻는다.
   * @return the value of footer margin.
   */
  public int getFooter()
  {
    return footer;
  }

  /**
   * 제본 여백을 얻는다.
   * @return the value of gutter margin.
   */
  public int getGutter()
  {
    return gutter;
  }

  /**
   * Builds the copy with the constructor instead of super.clone(), so it never throws
   * CloneNotSupportedException and always returns a plain PageMargin.
   */
  public Object clone()
  {
    // Each default set here is replaced by a setter below, so no default leaks into the copy.
    PageMargin newMargin = new PageMargin();
    newMargin.setTop(getTop());
    newMargin.setRight(getRight());
    newMargin.setBottom(getBottom());
    newMargin.setLeft(getLeft());
    newMargin.setHeader(getHeader());
    newMargin.setFooter(getFooter());
    newMargin.setGutter(getGutter());

    return newMargin;
  }
}
