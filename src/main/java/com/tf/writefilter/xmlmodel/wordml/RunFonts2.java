/*
 * Wraps the font attributes written by RunFonts in a w:rFonts element. It also adds copying and
 * value comparison over the five font fields: ascii, cs, fareast, hAnsi and hint.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;

public class RunFonts2 extends RunFonts
    implements Cloneable{
    public RunFonts2() {
    }



    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XMLStreamException {
        // Debug check that at least one font value is set. When none is set, the element is
        // skipped entirely.
        if(Debug.enabled) Debug.check(this.hasValues(), "\ud558\ub098 \uc774\uc0c1\uc758 \uc18d\uc131\uc740 \uc124\uc815\ud574\uc57c\ud558\uc9c0 \uc54a\uc744\uae4c???", true);
        if(this.hasValues()) {
            writer.writeStartElement("w:rFonts");
            // This call sits between the start and end calls, so whatever RunFonts writes lands
            // inside w:rFonts.
            super.writeXml(doc, writer);
            writer.writeEndElement();
        }
    }

    public Object clone() {
        // Copies only the non-null fields, so fields unset here stay unset in the copy.
        RunFonts2 rf = new RunFonts2();
        
        if(getAscii() != null)
            rf.setAscii(getAscii());
        if(getCs() != null)
            rf.setCs(getCs());
        if(getFareast() != null)
            rf.setFareast(getFareast());
        if(getHAnsi() != null)
            rf.setHAnsi(getHAnsi());
        if(getHint() != null) 
            rf.setHint(getHint());
        return rf;
    }
    
    public boolean equals(Object obj) {
        if(obj instanceof RunFonts2 == false)
            return false;
        RunFonts2 rf = (RunFonts2)obj;
        
        boolean result =  true;
        
        // Two nulls count as equal, while a null on only one side makes the field differ. Each
        // later line keeps the result false once any field has differed.
        result = getAscii() == null ? rf.getAscii() == null : getAscii().equals(rf.getAscii());
            
        result = result && (getCs() == null ? rf.getCs() == null : getCs().equals(rf.getCs()));
            
        result = result && (getFareast() == null ? rf.getFareast() == null : getFareast().equals(rf.getFareast()));
            
        result = result && (getHAnsi() == null ? rf.getHAnsi() == null : getHAnsi().equals(rf.getHAnsi()));
            
        result = result && (getHint() == null ? rf.getHint() == null : getHint().equals(rf.getHint()));
        return result;
    }
}
