package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** <P>based on: 'DocOleData' element
*
* <P>@class    DocOleData
*/

public class DocOleData implements com.tf.writefilter.xmlmodel.XmlWritable {

  /**
   * A null value means writeXml outputs nothing.
   */
  BinData data = null;

  /** No-op constructor
   */
  public DocOleData() {}

  public void setData(BinData data) {
  	this.data = data;
  }

  public BinData getData() {
  	return this.data;
  }

  /**
  * Writes out the element
  * @param doc the document being written
  * @param w the XML stream writer
  */
  public void writeXml(WordDocument doc, XMLStreamWriter w) throws XmlModelException, XMLStreamException {
    // Without data the element is skipped entirely rather than written empty.
    if(data != null) {
      w.writeStartElement("w:docOleData");
      // The w:binData element is nested inside w:docOleData. Its w:name depends on the BinData's
      // type.
      data.write(doc, w);
      w.writeEndElement();
    }
  }
}
