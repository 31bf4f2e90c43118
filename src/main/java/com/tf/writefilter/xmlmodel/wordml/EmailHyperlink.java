/*
 * Builds a hyperlink's destination as a mailto URI from an address and an optional subject at
 * write time, then lets Hyperlink write the element.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;

public class EmailHyperlink extends Hyperlink {

  private String address = null;
  private String subject = null;

  public String getAddress() {
    return address;
  }

  public String getSubject() {
    return subject;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void writeXml(WordDocument document, XMLStreamWriter eventWriter) throws XmlModelException,
      XMLStreamException {
    if (Debug.enabled)
      Debug.check(super.getDestination() == null, true);
    if (Debug.enabled)
      Debug.check(getAddress() != null, true);

    // A null address makes writeXml write nothing, even when the Debug checks above are disabled.
    if (getAddress() == null) 
      return;
    if (Debug.enabled)
      Debug.check(getAddress().indexOf('@') > 0 && getAddress().indexOf('.') > 0, "invalid email address");

    String destination = "mailto:" + getAddress();
    if (getSubject() != null) {
      destination = destination + "?subject=" + getSubject();
    }
    // The destination stays set after this call, while the entry check expects it to be null.
    super.setDestination(destination);
    super.writeXml(document, eventWriter);
  }

}
