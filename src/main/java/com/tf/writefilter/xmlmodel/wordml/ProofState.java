/*
 * Records whether spelling and grammar are marked clean and writes them as a w:proofState element
 * with clean or dirty attributes.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public final class ProofState implements XmlWritable {

  public static final boolean FLAG_TRUE = true;
  public static final boolean FLAG_FALSE = false;
  
  private boolean spellingClean = false;
  private boolean grammarClean = false;

  public void writeXml(WordDocument document, XMLStreamWriter eventWriter) throws XmlModelException, XMLStreamException {
    // The element is left out entirely when both flags are false; if either is true, both
    // attributes are written. For example, spelling clean and grammar not clean gives
    // w:spelling="clean" w:grammar="dirty".
    if (isSpellingClean() || isGrammarClean()) {
      
      eventWriter.writeStartElement("w:proofState");
      eventWriter.writeAttribute("w:spelling", toStateName(isSpellingClean()));
      eventWriter.writeAttribute("w:grammar", toStateName(isGrammarClean()));
      eventWriter.writeEndElement();
    }
  }

  /**
   * Maps true to "clean" and false to "dirty".
   */
  private static String toStateName(boolean clean) {
    return (clean ? "clean" : "dirty");
  }
  
  public void setSpellingClean(boolean isSpellingClean){
    this.spellingClean = isSpellingClean;
  }
  
  public void setGrammarClean(boolean isGrammarClean){
    this.grammarClean = isGrammarClean;
  }
  
  public boolean isSpellingClean(){
    return spellingClean;
  }
  
  public boolean isGrammarClean(){
    return grammarClean;
  }
}
