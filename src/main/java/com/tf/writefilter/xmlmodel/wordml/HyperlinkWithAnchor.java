/*
 * Hyperlink variant that writes its anchor as the w:bookmark attribute and writes nothing when no
 * anchor is set.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class HyperlinkWithAnchor extends Hyperlink {
    private String anchor = null;

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void writeXml(WordDocument doc, XMLStreamWriter stm) throws XmlModelException, XMLStreamException {
        if(Debug.enabled) Debug.check(getBookmark() == null, true);
        if(Debug.enabled) Debug.check(getAnchor() != null, true);
        // Without an anchor nothing is written at all, not even the fragment instructions.
        if(getAnchor() == null) return;
        // The anchor is stored as the bookmark and stays there after writing, so getBookmark
        // returns it afterwards.
        super.setBookmark(getAnchor());
        super.writeXml(doc, stm);
    }
    
}
