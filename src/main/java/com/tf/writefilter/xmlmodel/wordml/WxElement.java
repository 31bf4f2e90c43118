/*
 * Wraps the BorderEdge content in a start tag and an end tag that carry the wx: prefix.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class WxElement extends BorderEdge {
  
  public WxElement(String elementName) {
    super(elementName);
  }

  
  public void write(WordDocument document, XMLStreamWriter writer) throws XMLStreamException
  {
    // The prefix is prepended to elementName, so "shd" is written as wx:shd.
    writer.writeStartElement("wx:" + elementName);
    
    writeContent(document, writer);
    
    writer.writeEndElement();
  }
}
