/*
 * Writes a style as w:style with the same attributes as ParagraphStyle, followed by Style's
 * content and then a ParagraphProperties block. setProps accepts null and links only non-null
 * properties back through setStyleBase. refreshSelf calls normalizeProperties when properties are
 * present.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class TableStyle extends Style
{
  private ParagraphProperties props;

  public TableStyle()
  {
    // Passes 3 to Style; the w:type text comes from getTypeName.
    super(3);
    props = null;
  }

  public void writeXml(WordDocument docinfo, XMLStreamWriter writer) 
          throws XmlModelException, XMLStreamException
  {
    if(Debug.enabled) Debug.check(getName() != null && getStyleId() != null, 
            "Style's name & id must not be null...", true);
    
    writer.writeStartElement("w:style");

    // attributes
    writer.writeAttribute("w:type", XmlEscaper.escape(getTypeName()));
    // Written only when the flag is set and true; both null and false omit it.
    if (getDefault() != null && getDefault())
      writer.writeAttribute("w:default", "on");
    if (getStyleId() != null && getStyleId() != null)
      writer.writeAttribute("w:styleId", XmlEscaper.escape(getStyleId()));

    super.writeXml(docinfo, writer);

    if (getProps() != null)
      getProps().writeXml(docinfo, writer);

    writer.writeEndElement();
  }

  public ParagraphProperties getProps()
  {
    return props;
  }

  public void setProps(ParagraphProperties props)
  {
    this.props = props;
    if (this.props != null)
      this.props.setStyleBase(this);
  }

  public void refreshSelf()
  {
    if (props != null)
      props.normalizeProperties();
  }

}
