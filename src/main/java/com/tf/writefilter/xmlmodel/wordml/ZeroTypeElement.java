/*
 * An Annotation fixed to type 0 whose write method takes section properties, ignores them, and
 * delegates to the inherited writeXml.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.aml.Annotation;

/**
 * Annotation element of type 0.
 */
public class ZeroTypeElement extends Annotation implements WordElement {

  public ZeroTypeElement() {
    super(0);
  }

  public void write(WordDocument document, XMLStreamWriter eventWriter, SectionProperties section) throws XMLStreamException, XmlModelException {
    // The debug check confirms the type is still 0 before anything is written.
    if (Debug.enabled)
      Debug.check(getType() == 0, true);
    writeXml(document, eventWriter);
  }
}
