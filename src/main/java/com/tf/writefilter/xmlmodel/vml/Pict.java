/*
 * Wraps one VML element in a 'w:pict' element so it can be written as table content.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** <P>'w:pict' element
*
*
*/

public class Pict implements com.tf.writefilter.xmlmodel.wordml.TableElement {

  private VmlElement picture = null;

  public VmlElement getPicture() {
    return picture;
  }

  public void setPicture(VmlElement pictureElement) {
    picture = pictureElement;
  }

  public void writeXml(WordDocument doc,XMLStreamWriter w) throws XmlModelException, XMLStreamException {
    // Without a picture, neither the wrapper nor any content is written, so no empty 'w:pict'
    // element appears.
    if(getPicture() != null){
      w.writeStartElement("w:pict");
      getPicture().writeXml(doc, w);
      w.writeEndElement();
    }
  }
}
