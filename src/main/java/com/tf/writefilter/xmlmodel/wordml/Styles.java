package com.tf.writefilter.xmlmodel.wordml;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * This object has all Style* objects and the latent styles.
 * 문서 스타일을 나타냅니다.
 */
public class Styles implements XmlWritable
{
  /**
   * Despite the name, the key is the style id.
   */
  private Hashtable stylesByName = new Hashtable();

  /**
   * Keeps insertion order so that writeXml emits styles in the order they were added, which
   * getAllStyles' Hashtable enumeration does not.
   */
  private ArrayList styleIds = new ArrayList();
  
  /**
   * Keyed by style type and holds that type's default style; a later default of the same type
   * replaces the earlier one.
   */
  private Hashtable stylesById = new Hashtable(4);

  private int styleCount = 0;

  /**
   * Written as w:versionOfBuiltInStylenames unless changed.
   */
  private int version = 4;

  private LatentStyles defaults = new LatentStyles();

  /**
   * 생성자
   */
  public Styles()
  {
  }

  /**
   * Style 추가
   * @param style  Style
   */
  public void addStyle(Style style)
  {
    // A duplicate id is ignored completely, including its default registration; a null id makes
    // Hashtable throw.
    if (stylesByName.get(style.getStyleId()) == null) {
      // styleCount always equals styleIds.size(), so this appends.
      styleIds.add(styleCount, style.getStyleId());
      styleCount++;
      stylesByName.put(style.getStyleId(), style);
      
      // 기본 스타일은 스타일 type 별로 따로 저장한다.
      if (style.getDefault() != null && style.getDefault().booleanValue()==true){
        stylesById.put(new Integer(style.getStyleType()), style);
      }
    }
  }

  /**
   * Style의 기본 설정을 지정
   * @param defaults LatentStyles 객체
   */
  public void setDefaults(LatentStyles defaults)
  {
    this.defaults = defaults;
  }

  /**
   * 기본 스타일을 return
   * @return the defaults
   */
  public LatentStyles getDefaults()
  {
    return defaults;
  }

  /**
   * Style 객체 가져오기
   * @param id Style 객체의 id
   * @return Style 객체
   */
  public Style getStyle(String id)
  {
    return (Style) stylesByName.get(id);
  }

  /**
   * Style 객체 개수 가져오기
   * @return styleCount
   */
  public int getStyleCount()
  {
    return styleCount;
  }

  /**
   * enumeration 형태로 Style  가져오기
   * @return Enumeration
   */
  public Enumeration getAllStyles()
  {
    return stylesByName.elements();
  }
  
  /**
   * write xml style
   * @param document Doc
   * @param writer  XMLStreamWriter
   * @throws XMLStreamException  stream exception
   */
  public void writeXml(WordDocument document, XMLStreamWriter writer) throws XmlModelException,
      XMLStreamException
  {
    writer.writeStartElement("w:styles");

    writer.writeStartElement("w:versionOfBuiltInStylenames");
    writer.writeAttribute("w:val", Integer.toString(getVersion()));
    writer.writeEndElement();

    // Latent styles are written before all styles; setDefaults(null) leaves them out.
    if (getDefaults() != null) {
      getDefaults().writeXml(document, writer);
    }

    
    for (int i = 0; i < styleIds.size(); i++) {
      getStyle((String) styleIds.get(i)).writeXml(document, writer);
    }

    writer.writeEndElement();
  }

  /**
   * versionf을 return
   * @return the version
   */
  public int getVersion()
  {
    return version;
  }

  /**
   * version을 설정
   * @param version the version to set
   */
  public void setVersion(int version)
  {
    this.version = version;
  }

  /**
   * 스타일 type으로 기본 Style을 return
   * @param id  스타일 type
   * @return  Style
   */
  
  public Style getStyleById(int id)
  {
    // The argument is a style type, not a style id; returns null when no default of that type was
    // added.
    return (Style) stylesById.get(new Integer(id));
  }
}
