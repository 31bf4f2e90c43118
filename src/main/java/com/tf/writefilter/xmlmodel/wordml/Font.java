package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * 이 객체는 특정폰트 정보를 가진다
 * 이 객체의 tag 명은 w:font
 * 폰트 정보를 나타냅니다.
 */
public class Font implements XmlWritable
{

  /**
   * 문자의 폭이 고정되며 문자 간에 적용할 추가 간격이 없습니다.
   */
  public static final int PITCH_FIXED = 0x0000;

  /**
   * 글꼴의 간격 및 문자 크기가 문자별로 변화합니다.
   */
  public static final int PITCH_VARIABLE = 0x0001;

  /**
   * 문서를 처리하는 응용 프로그램에서 이 글꼴에 적용할 기본 간격을 사용합니다.
   */
  public static final int PITCH_DEFAULT = 0x0002;

  public static final int CHARSET_MAC = 0x4D;
  public static final int CHARSET_SHIFT_JIS = 0x80;
  public static final int CHARSET_HANGUL = 0x81;
  /**
   * Has the same value 0x81 as CHARSET_HANGUL, so the two cannot be told apart and cannot both be
   * case labels in one switch.
   */
  public static final int CHARSET_HANGUL_ALT = 0x81;
  public static final int CHARSET_JOHAB = 0x82;
  public static final int CHARSET_GB2312 = 0x86;
  public static final int CHARSET_CHINESE_BIG5 = 0x88;
  public static final int CHARSET_GREEK = 0xA1;
  public static final int CHARSET_TURKISH = 0xA2;
  public static final int CHARSET_VIETNAMESE = 0xA3;
  public static final int CHARSET_HEBREW = 0xB1;
  public static final int CHARSET_ARABIC = 0xB2;
  public static final int CHARSET_BALTIC = 0xBA;
  public static final int CHARSET_RUSSIAN = 0xCC;
  public static final int CHARSET_THAI = 0xDE;
  public static final int CHARSET_EAST_EUROPE = 0xEE;
  public static final int CHARSET_OEM = 0xFF;
  
  public static final int FAMILY_NIL = 0;
  public static final int FAMILY_ROMAN = 1;
  public static final int FAMILY_SWISS = 2;

  protected String name = null; //그래픽 스타일 폰트의 이름

  protected String altName = null; //폰트의 대체 이름

  /**
   * -1 means unset, and writeXml then omits w:charset.
   */
  protected int charset = -1; //문자 집합

  protected String family = null; //글꼴 이름 목록

  protected Panose panose = null; //TrueType 글꼴의 경우 PANOSE-1 글꼴 분류 번호

  /**
   * Defaults to variable, so w:pitch is written unless the value is outside the three PITCH_
   * constants.
   */
  protected int pitch = PITCH_VARIABLE; //글꼴 간격

  /**
   * null omits w:notTrueType; true and false are written as "on" and "off".
   */
  protected Boolean notTrueType = null; //TrueType 글꼴이 아닌지 여부

  protected FontSignature extension = null; //다음 태그 내부의 자식으로 사용되어 선택적인 일부 확장 글꼴 정보를 지원하는데 사용됩니다.

  /**
   * 생성자
   */
  public Font()
  {
    // Every optional field starts unset and name is null.
    this(null, null, -1, null, null, PITCH_VARIABLE, null);
  }

  /**
   * 생성자
   * @param name  그래픽 스타일 폰트의 이름
   * @param charset   문자 집합
   * @param family   폰트 계열을 나타내는 문자열
   * @param panose   폰트 Panose 정보
   */
  public Font(String name, int charset, String family, Panose panose)
  {
    this(name, null, charset, family, panose, PITCH_VARIABLE, null);
  }

  /**
   * 생성자
   * @param name   그래픽 스타일 폰트의 이름
   * @param altName  폰트의 대체 이름
   * @param charset    문자 집합
   * @param family   폰트 계열을 나타내는 문자열
   * @param panose   폰트 Panose 정보
   */
  public Font(String name, String altName, int charset, String family, Panose panose)
  {
    this(name, altName, charset, family, panose, PITCH_VARIABLE, null);
  }

  /**
   * 생성자
   * @param name  그래픽 스타일 폰트의 이름
   * @param altName 폰트의 대체 이름
   * @param charset  문자 집합
   * @param family  폰트 계열을 나타내는 문자열
   * @param panose  폰트 Panose 정보
   * @param extension 선택적인 일부 확장 글꼴 정보
   */
  public Font(String name, String altName, int charset, String family, Panose panose,
      FontSignature extension)
  {
    this(name, altName, charset, family, panose, PITCH_VARIABLE, extension);
  }

  /**
   * 생성자
   * @param name 그래픽 스타일 폰트의 이름
   * @param altName 폰트의 대체 이름
   * @param charset  문자 집합
   * @param family  폰트 계열을 나타내는 문자열
   * @param panose  폰트 Panose 정보
   * @param pitch  글꼴 간격
   * @param extension  선택적인 일부 확장 글꼴 정보
   */
  public Font(String name, String altName, int charset, String family, Panose panose, int pitch,
      FontSignature extension)
  {
    this.name = name;
    this.altName = altName;
    this.charset = charset;
    this.family = family;
    this.panose = panose;
    this.pitch = pitch;
    this.extension = extension;
  }

  /**
   * 두 Font 객체의 이름(fontname)이 동일한지 비교한다.
   * @param pObj   Font 객체
   * @return boolean 이름이 동일하면 true , 동일하지 않으면 false
   */
  public boolean equals(Object pObj)
  {
    // Equality and hashCode look only at name, so fonts with the same name but different charset
    // or panose are equal.
    if (!(pObj instanceof Font))
      return false;
    Font font = (Font) pObj;

    return name == null ? font.name == null : name.equals(font.name);
  }

  public int hashCode()
  {
    return name == null ? 0 : name.hashCode();
  }

  /**
   * 폰트를 쓴다.
   * @param document  워드도큐먼트 객체
   * @param writer XMLStreamWriter
   * @throws XMLStreamException  예외가 발생한다.
   */
  public void writeXml(WordDocument document, XMLStreamWriter writer) throws XMLStreamException
  {
    writer.writeStartElement("w:font");
    // w:name is always written; the optional children below are written in a fixed order.
    writer.writeAttribute("w:name", XmlEscaper.escape(name));

    if (altName != null && altName.length() > 0) {
      writer.writeStartElement("w:altName");
      writer.writeAttribute("w:val", XmlEscaper.escape(altName));
      writer.writeEndElement();
    }

    if (panose != null) {
      writer.writeStartElement("w:panose-1");
      // The panose text is written in upper case.
      writer.writeAttribute("w:val", panose.toString().toUpperCase());
      writer.writeEndElement();
    }

    if (charset != -1) {
      writer.writeStartElement("w:charset");
      // Always two upper-case hex digits: 0x81 gives "81", 0x4D gives "4D", 5 gives "05".
      writer.writeAttribute("w:val", toHexPair(charset).toUpperCase());
      writer.writeEndElement();
    }

    if (family != null && family.length() > 0) {
      writer.writeStartElement("w:family");
      writer.writeAttribute("w:val", family);
      writer.writeEndElement();
    }

    if (getNotTrueType() != null) {
      if (getNotTrueType().booleanValue() == true) {
        writer.writeStartElement("w:notTrueType");
        writer.writeAttribute("w:val", "on");
        writer.writeEndElement();
      } else {
        writer.writeStartElement("w:notTrueType");
        writer.writeAttribute("w:val", "off");
        writer.writeEndElement();
      }
    }

    switch (getPitch()) {
      case Font.PITCH_FIXED:
        writer.writeStartElement("w:pitch");
        writer.writeAttribute("w:val", "fixed");
        writer.writeEndElement();
        break;

      case Font.PITCH_VARIABLE:
        writer.writeStartElement("w:pitch");
        writer.writeAttribute("w:val", "variable");
        writer.writeEndElement();
        break;

      case Font.PITCH_DEFAULT:
        writer.writeStartElement("w:pitch");
        writer.writeAttribute("w:val", "default");
        writer.writeEndElement();
        break;

      // Any other pitch writes no w:pitch; only debug mode reports it.
      default:
        if (Debug.enabled) {
          Debug.check(false, "Invalid Pitch Value...", true);
        }
      break;
    }

    // The signature is written last, as a child of w:font.
    if (extension != null) {
      extension.writeXml(document, writer);
    }

    writer.writeEndElement();
  }

  /**
   * Alt. 이름을 return
   * @return the alt name
   */
  public String getAltName()
  {
    return altName;
  }

  /**
   * Charset을 return
   * @return the charset
   */
  public int getCharset()
  {
    return charset;
  }

  /**
   * Family를 return
   * @return the family
   */
  public String getFamily()
  {
    return family;
  }

  /**
   * Name을 return
   * @return the name
   */
  public String getName()
  {
    return name;
  }

  /**
   * Paronse 객체를 return
   * @return the panose
   */
  public Panose getPanose()
  {
    return panose;
  }

  /**
   * FontSignature 객체를 return
   * @return the extension
   */
  public FontSignature getExtension()
  {
    return extension;
  }

  /**
   * Alt. 이름 set
   * @param name the alt name to set
   */
  public void setAltName(String name)
  {
    altName = name;
  }

  /**
   * Charset set
   * @param charset the charset to set
   */
  public void setCharset(int charset)
  {
    this.charset = charset;
  }

  /**
   * Family set
   * @param family the family to set
   */
  public void setFamily(String family)
  {
    this.family = family;
  }

  /**
   * Name set
   * @param name the name to set
   */
  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * PaNose set
   * @param panose the panose to set
   */
  public void setPanose(Panose panose)
  {
    this.panose = panose;
  }

  /**
   * FontSignature set
   * @param extension the extension to set
   */
  public void setExtension(FontSignature extension)
  {
    this.extension = extension;
  }
  
  /**
   * Pitch 값을 return
   * @return pitch the pitch to get
   */
  public int getPitch()
  {
    return pitch;
  }

  /**
   * Pitch set
   * @param pitch the pitch to set
   */
  public void setPitch(int pitch)
  {
    this.pitch = pitch;
  }

  /**
   * notTrueType set
   * @param trueTyped the notTrueType to set
   */
  public void setNotTrueType(boolean trueTyped)
  {
    // Once called, w:notTrueType is always written, either "on" or "off".
    notTrueType = new Boolean(trueTyped);
  }

  /**
   * notTrueType을 return
   * @return the notTrueType
   */
  public Boolean getNotTrueType()
  {
    return notTrueType;
  }
  
  /**
   * 이 폰트의 charset이 East asian의 charset인지 아닌지 여부를 리턴한다.
   * @return East asian charset이면 true
   */
  public boolean isEastAsianCharset() {
    // CHARSET_HANGUL_ALT is covered by the CHARSET_HANGUL case because they share a value; unset
    // (-1) gives false.
    switch(this.getCharset()) {
      case CHARSET_SHIFT_JIS:
      case CHARSET_HANGUL:
      case CHARSET_JOHAB:
      case CHARSET_GB2312:
      case CHARSET_CHINESE_BIG5:
        return true;
      default:
        return false;
    }
  }

  /**
   * int 값을 hex 2 자리 문자열로 변환하여 준다.
   * @param value int 값
   * @return String hex 2 자리 문자열
   */
  private String toHexPair(int value)
  {
    String result = new String();

    // Only the low byte is kept: 0x1A1 gives "a1" and -1 gives "ff".
    value = value & 0x000000FF;

    // Pads one digit to two, so 0x0 gives "00" instead of "0".
    if (value < 0x10) {
      result += "0" + Integer.toHexString(value);
    } else {
      result += "" + Integer.toHexString(value);
    }

    return result;
  }
}
