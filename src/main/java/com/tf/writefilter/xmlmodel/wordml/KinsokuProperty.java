/*
 * Holds a language tag and a value for a kinsoku setting and writes them as w:lang and w:val
 * attributes on whatever element the caller has already opened; it opens no element of its own.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Writes the w:lang and w:val attributes of a kinsoku setting.
 */
public class KinsokuProperty implements XmlWritable {

  private String lang = null;
  private String value = null;

  /**
   * Sets the language from the given LCID; unknown ids are ignored.
   * @param lcId
   */
  public void setLangId(int lcId) {
    // An unknown LCID leaves lang unchanged, so an earlier valid id still applies.
    if (!LcidTable.isUnknownLcid(lcId)){
      lang = LcidTable.getTag(lcId);
    }
  }

  public void setValue(String val) {
    this.value = val;
  }

  public void writeXml(WordDocument document, XMLStreamWriter eventWriter) throws XmlModelException, XMLStreamException {
    // A missing lang or value leads only to a failing Debug.check and skips that attribute; the
    // other attribute is still handled independently.
    if (lang == null){
      Debug.check(false, "KinsokuProperty \uc758 lang \uc774 \uc124\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.");
    } else {
      eventWriter.writeAttribute("w:lang", lang);
    }

    if (value == null){
      Debug.check(false, "KinsokuProperty\uc758 val\uc774 \uc124\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.");
    } else {
      // Only the value goes through XmlEscaper; lang is written as LcidTable returned it.
      eventWriter.writeAttribute("w:val", XmlEscaper.escape(value));
    }

  }
}
