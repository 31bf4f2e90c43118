/*
 * Hyperlink whose destination is copied from its url field at write time, after which Hyperlink
 * writes the element.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;

public class UrlHyperlink extends Hyperlink {

  String url = null;
  
  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }

  public void writeXml(WordDocument document, XMLStreamWriter eventWriter) throws XmlModelException, XMLStreamException {
    if (Debug.enabled)
      Debug.check(super.getDestination() == null, true);
    if (Debug.enabled)
      Debug.check(getUrl() != null, true);

    // A null url makes writeXml write nothing, even with Debug disabled.
    if (getUrl() == null) 
      return;
    // The destination stays set after writing, while the entry check expects it to be null.
    super.setDestination(getUrl());
    super.writeXml(document, eventWriter);
  }

}
