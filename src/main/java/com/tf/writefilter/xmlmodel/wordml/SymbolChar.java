package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;

/**
 * w:sym tag를 나타낸다.
 * 문자에 사용할 글꼴 및 문자를 나타냅니다.
 */
public class SymbolChar implements TableElement
{

  private String fontName = null;

  private Character charCode = null;

  /**
   * 생성자
   */
  public SymbolChar()
  {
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
    if (Debug.enabled) {
      Debug.check(getFontName() != null, "need fontname", true);
    }

    // A missing font name throws even when debug is off, before anything is written, so no partial
    // w:sym is left.
    if (getFontName() == null) {
      throw new XmlModelException();
    }

    if (Debug.enabled) {
      Debug.check(getCharCode() != null, "need char code", true);
    }

    
    if (getCharCode() == null) 
      throw new XmlModelException();
    
    writer.writeStartElement("w:sym");
    writer.writeAttribute("w:font", XmlEscaper.escape(getFontName()));
    // Upper-case hex with no padding: 'A' gives "41" and 0xF0A7 gives "F0A7".
    writer.writeAttribute("w:char", Integer.toHexString(getCharCode().charValue()).toUpperCase());
    writer.writeEndElement();
  }
  
  /**
   * 폰트의 char code를 return한다.
   * @return the charCode
   */
  public Character getCharCode()
  {
    return charCode;
  }

  /**
   * 폰트에 대한 정보를 return한다.
   * @return the fontName
   */
  public String getFontName()
  {
    return fontName;
  }

  /**
   * 폰트의 char code를 설정한다.
   * 기본 설정값은 null이다.
   * @param charCode the charCode to set
   */
  public void setCharCode(char charCode)
  {
    this.charCode = new Character(charCode);
  }

  /**
   * 폰트 이름을 설정한다.
   * 기본 설정값은 null이다.   
   * @param name the fontName to set
   */
  public void setFontName(String name)
  {
    fontName = name;
  }
}
