package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.EnableableSetter;
import com.tf.writefilter.xmlmodel.PropertyPool;
import com.tf.writefilter.xmlmodel.XmlModelException;

/**
 * 이 객체는 단락 정보를 가진다<br>
 * 이 객체의 tag 명은 w:p
 * 단락을 나타냅니다.
 *
 */
public class Paragraph implements WritableElement, EnableableSetter
{

  protected ParagraphProperties properties = null;

  protected ContentList2 items = new ContentList2();// WordElement

  // StartFragment, EndFragment를 쓸 것인지 여부 결정하는 변수.
  private boolean  startFragment = false;
  private boolean  endFragment = false;
  /**
   * In debug mode, writing the same paragraph twice is reported.
   */
  private boolean  instanceUsed = false; // 디버그 모드에서 이미 쓰여진 instance인지 표시한다.

  /**
   * 생성자
   */
  public Paragraph()
  {
  }

  /**
   * 아이템 (WordElement)을 추가한다.
   * @param item WordElement 객체
   */
  public void addItem(WordElement item)
  {
    items.add(item);
  }

  /**
   * 단락의 아이템 목록을 return한다.
   * @return Enumeration
   */
  public Enumeration getItems()
  {
    return items.elements();
  }

  /**
   * 가장 마지막 아이템을 return한다.
   * @return WordElement
   */
  public WordElement lastItem()
  {
    // Returns null for an empty paragraph; firstItem has no such check.
    if (items.size() == 0) {
      return null;
    } else {
      return (WordElement) items.get(items.size() - 1); // 가장 마지막 Item
    }
  }

  /**
   * properties (w:bdr OR w:div OR w:shd OR
   * w:hidden Or w:kinsoku OR w:wordWrap OR
   * w:overflowPunct OR w:topLinePunct OR
   * w:autoSpaceDE OR w:autoSpaceDN OR
   * w:bidi OR w:adjustRightInd OR
   * w:snapToGrid OR w:spacing OR w:ind OR
   * w:contextualSpacing OR w:mirrorIndents OR
   * w:suppressOverlap OR w:jc OR w:textDirection OR
   * w:textAlignment OR w:textboxTightWrap OR
   * w:outlineLvl OR w:divId OR w:cnfStyle OR
   * w:rStyle OR w:framePr OR w:listPr OR w:rPr OR
   * w:sectPr OR w:pPrChange)
   * @return ParagraphProperties
   */
  public ParagraphProperties getProperties()
  {
    return properties;
  }

  /**
   * ParagraphProperties를 set 한다.
   * @param properties ParagraphProperties
   */
  public void setProperties(ParagraphProperties properties)
  {
    if (Debug.enabled) {
      // In debug mode, setting properties a second time is reported.
      Debug.check(this.properties == null, "단 한번만 설정할 수 있다.", true);
    }
    
    // The field holds whatever poolPPr returns, not necessarily the argument, and setLevel(0)
    // below acts on that returned object.
    this.properties = (ParagraphProperties) PropertyPool.getInstance().poolPPr(properties); 

    // The level is reset only when a non-null argument was passed.
    if (properties != null) {
      this.properties.setLevel(0);
    }
  }

  /**
   * XML을 쓴다.
   * @param document WordDocument
   * @param writer XMLStreamWriter
   * @throws XmlModelException 모델 예외
   * @throws XMLStreamException 스트림 예외
   */
  public void writeXml(WordDocument document, XMLStreamWriter writer)
      throws XmlModelException, XMLStreamException
  {
    write(document, writer, null);
  }

  /**
   * XML을 쓴다
   * @param document WordDocument
   * @param writer XMLStreamWriter
   * @param sectionProp  구역 속성
   * @throws XMLStreamException 스트림 예외
   * @throws XmlModelException 모델 예외
   */
  public void write(WordDocument document, XMLStreamWriter writer, SectionProperties sectionProp)
      throws XMLStreamException, XmlModelException
  { 
    // 이미 사용된 instance가 다시 사용되었다.
    if (Debug.enabled) {
      Debug.check(!instanceUsed, "이미 사용된 instance입니다." + this.toString(), true);
      instanceUsed = true;
    }

    // StartFragment goes before the opening w:p tag and EndFragment just after it, ahead of the
    // properties; changing this order changes where the instructions appear in the output.
    if (startFragment)
      writer.writeProcessingInstruction("StartFragment");

    writer.writeStartElement("w:p");

    if (endFragment)
      writer.writeProcessingInstruction("EndFragment");

    if (properties != null) {
      properties.writeTo(document, writer, sectionProp);
    }
    else if (sectionProp != null) {
      properties = new ParagraphProperties();
      properties.writeTo(document, writer, sectionProp);
    }
    
    for (int i = 0; i < items.size(); i++) {
      WordElement item = (WordElement) items.get(i);
      item.writeXml(document, writer);
    }

    writer.writeEndElement(); // Paragraph
  }

  /**
   * 가장 마지막 아이템을 삭제한다.
   */
  public void removeLastItem()
  {
    if (items.isEmpty())
      return;// 안설정하면 exception이 발생한다.
    items.remove(items.size() - 1);
  }

  /**
   * 첫번째 아이템를 return한다.
   * @return WordElement
   */
  public WordElement firstItem()
  {
    return (WordElement) items.get(0);
  }

  /**
   * startfragment를 이 paragraph에 넣을 것인지 설정한다.
   * @param visible boolean
   */
  public void setVisible(boolean visible)
  {
    startFragment = visible;
  }

  /**
   * endFragment를 이 paragraph에 넣을 것인지 설정한다.
   * @param enabled boolean
   */
  public void setEnabled(boolean enabled)
  {
    endFragment = enabled;
  }

  /**
   * 아티템의 개수를 return한다.
   * @return 아이템의 개수
   */
  public int itemCount()
  {
    return items.size();
  }

  /**
   * 해당 index에 있는 아이템을 return한다
   * @param tag 인덱스
   * @return WordElement
   */
  public WordElement itemAt(int tag)
  {
    return (WordElement) items.get(tag);
  }
}
