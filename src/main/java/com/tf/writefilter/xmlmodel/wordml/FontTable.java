package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * 이 object는 w:font object의 group을 담는다. 이 object의  tag명은 w:fonts.
 * 문서에 사용되는 글꼴 목록을 나타냅니다. 
 * 
 */
public class FontTable implements XmlWritable
{

  /**
   * Keyed by font name; Hashtable rejects null keys, so a font whose name is null cannot be added
   * or looked up.
   */
  Hashtable fontsByName = new Hashtable();

  private DefaultFonts header = null;

  /**
   * 생성자
   */
  public FontTable()
  {
  }

  /**
   * Font Table Header 지정하기<br>
   * @param header   Font Table Header
   */
  public void setHeader(DefaultFonts header)
  {
    this.header = header;
  }

  /**
   * Font Table Header 얻기<br>
   * @return header   Font Table Header
   */
  public DefaultFonts getHeader()
  {
    return header;
  }

  /**
   * Font 추가
   * @param font  Font 추가하기
   */
  public void addFont(Font font)
  {
    // The first font added under a name is kept and later ones with that name are ignored.
    if (fontsByName.get(font.getName()) == null) {
      fontsByName.put(font.getName(), font); // 이름을 key로 추가한다.
    }
  }

  
  /**
   * 폰트이름으로  Font Object를 얻기
   * @param name  폰트 이름
   * @return  폰트에 대한 객체
   */
  public Font getFont(String name)
  {
    return (Font) fontsByName.get(name);
  }

  /**
   * 폰트 리스트 얻기
   * @return Enumeration
   */
  public Enumeration getFonts()
  {
    return fontsByName.elements();
  }

  /**
   * Xml 쓰기<br>
   * @param document   WordDocument
   * @param writer XMLStreamWriter
   * @throws XMLStreamException Exception
   */
  public void writeXml(WordDocument document, XMLStreamWriter writer) throws XMLStreamException
  {
    writer.writeStartElement("w:fonts");

    if (getHeader() != null)
      getHeader().writeXml(document, writer);

    // Hashtable enumeration order is not insertion order, so the order of w:font elements is
    // unspecified.
    Enumeration _enu = getFonts();
    while (_enu.hasMoreElements()) {
      ((Font) _enu.nextElement()).writeXml(document, writer);
    }

    writer.writeEndElement();
  }
}
