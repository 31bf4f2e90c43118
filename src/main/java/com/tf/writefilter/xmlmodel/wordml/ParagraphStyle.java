/*
 * Writes a style as w:style: first w:type, an optional w:default="on" and w:styleId, then the
 * content written by Style, then its RunProperties if present. setProps links the properties back
 * to this style, and refreshSelf calls removeInheritedValues on them.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ParagraphStyle extends Style
{
  private RunProperties props;

  public ParagraphStyle()
  {
    // Passes 0 to Style; the w:type text written below comes from getTypeName.
    super(0);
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
    if (getDefault() != null && getDefault())
      writer.writeAttribute("w:default", "on");  
    if (getStyleId() != null)
      writer.writeAttribute("w:styleId", XmlEscaper.escape(getStyleId()));

    super.writeXml(docinfo, writer);

    if (props != null)
      props.writeXml(docinfo, writer);
    writer.writeEndElement();
  }

  public RunProperties getProps()
  {
    return props;
  }

  /**
   * The argument must not be null, since setStyle is called on it without a check.
   */
  public void setProps(RunProperties props)
  {
    this.props = props;
    props.setStyle(this);
  }

  public void refreshSelf()
  {
    if (props != null)
      props.removeInheritedValues();
  }
}
