package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Represents the paper source.
 */
public class PaperSource implements XmlWritable, Cloneable
{
  /**
   * Both numbers start at 0 and are written as "0" if they are never set.
   */
  private int first;

  private int other;

  /**
   * Constructor
   * 
   */
  public PaperSource()
  {
  }
  
  /** 
   * Write xml
   * @param document WordDocument
   * @param writer   XMLStreamWriter
   * @throws XmlModelException XMLModelException
   * @throws XMLStreamException XMLStreamException
   */
  public void writeXml(WordDocument document, XMLStreamWriter writer) throws XmlModelException,
      XMLStreamException
  {
    // Both attributes are always written.
    writer.writeStartElement("w:paperSrc");
    writer.writeAttribute("w:first", Integer.toString(getFirst())); //페이지의 첫번쩨 페이지에 대한, 용지 공급 장치에서 선택할 인쇄 프린트기를 나타냅니다.
    writer.writeAttribute("w:other", Integer.toString(getOther())); //첫쨰 페이지 이외의 모든 페이지에 대한, 용지 공급장치에서 선택할 인쇄 프린트기를 나타냅니다.
    writer.writeEndElement();
  }

  /**
   * The method sets the Printer Number for the first page.
   * @param first Page<br>
   */
  public void setFirst(int first)
  {
    this.first = first;
  }

  /**
   * The method sets the Printer Number that represents the remaining pages.
   * @param other pages<br>
   */
  public void setOther(int other)
  {
    this.other = other;
  }

  /**
   * Returns the Printer Number for the first page.
   * @return first Page<br>
   */
  public int getFirst()
  {
    return first;
  }

  /**
   * Returns the Printer Number that represents the remaining pages.
   * @return other pages<br>
   */
  public int getOther()
  {
    return other;
  }

  /**
   * Cloning
   * @return Object
   */
  public Object clone()
  {
    // Copies through the constructor, so the result is always a plain PaperSource and no
    // CloneNotSupportedException can occur.
    PaperSource newPaperSource = new PaperSource();
    newPaperSource.setFirst(getFirst());
    newPaperSource.setOther(getOther());
    return newPaperSource;
  }

}
