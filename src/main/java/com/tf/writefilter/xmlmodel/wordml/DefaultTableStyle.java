/*
 * Models the WordML defaultTableStyle setting as a StyledValue; writeXml only passes the element
 * name to StyledValue.writeElement, which produces the output.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;

public class DefaultTableStyle extends StyledValue {

  public DefaultTableStyle(String val) throws IllegalArgumentException {
    super(val);
  }
  
  /**
   * The arguments reach StyledValue as (val, style), swapped relative to this constructor's
   * parameter order.
   */
  public DefaultTableStyle(String style, String val) throws IllegalArgumentException {
    super(val, style);
  }

  public void writeXml(WordDocument document, XMLStreamWriter eventWriter) throws XmlModelException, XMLStreamException {
    super.writeElement(document, eventWriter, "defaultTableStyle");
  }
}
