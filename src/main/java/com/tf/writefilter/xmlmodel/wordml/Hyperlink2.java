/*
 * Writes a hyperlink whose target is kept in its own address field. At write time the address is
 * copied into the inherited destination and the parent class writes the element; with no address,
 * nothing is written.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;

public class Hyperlink2 extends Hyperlink {

    String address = null;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void writeXml(WordDocument doc, XMLStreamWriter xmlWriter) throws XmlModelException, XMLStreamException {

        if (Debug.enabled) {
            // The destination must not be set directly, because the address is its only source.
            Debug.check(getDestination() == null, true);
        }
        if (Debug.enabled) {
            Debug.check(getAddress() != null, true);
        }
        if (getAddress() == null) {
            return;
        }
        
        // This lower-cased copy is used only for the debug scheme check; the destination gets the
        // address in its original case.
        String address = getAddress().toLowerCase();        
        if (Debug.enabled) {
            Debug.check(address.startsWith("http://"), "Invalid Address Type...", true);
        }
        super.setDestination(getAddress());
        super.writeXml(doc, xmlWriter);
    }

}
