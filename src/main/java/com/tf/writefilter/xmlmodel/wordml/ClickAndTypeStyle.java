/*
 * Models the WordML clickAndTypeStyle setting as a StyledValue; writeXml writes nothing itself and
 * hands the element name to StyledValue.writeElement.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;

public class ClickAndTypeStyle extends StyledValue {

  public ClickAndTypeStyle(String val) {
    super(val);
  }
  
  /**
   * Passes the arguments to StyledValue as (val, style), the reverse of this constructor's own
   * parameter order.
   */
  public ClickAndTypeStyle(String style, String val) {
    super(val, style);
  }

  public void writeXml(WordDocument document, XMLStreamWriter eventWriter) throws XmlModelException, XMLStreamException {
    
    super.writeElement(document, eventWriter, "clickAndTypeStyle");
  }
}
