/*
 * Collects custom properties by name and writes them inside one o:CustomDocumentProperties
 * element, or writes nothing when the collection is empty.
 */
package com.tf.writefilter.xmlmodel.o;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class CustomPropertyList implements XmlWritable{

    /**
     * Maps property name to CustomProperty; the Hashtable rejects null keys, so a property with a
     * null name cannot be added.
     */
    private Hashtable properties = new Hashtable();

    public CustomPropertyList() {
	}
    

    /**
     * Write an XML representation of the element.
     */
    public void writeXml(WordDocument wdoc, XMLStreamWriter xsw) throws XmlModelException,
                                                                        XMLStreamException {
        if (properties.isEmpty()) {
            // Nothing to do. The tag will be omitted completely.
            return;
        }

        xsw.writeStartElement("o:CustomDocumentProperties");

        // Enumeration follows Hashtable order, not the order in which properties were added.
        for (Enumeration e = properties.elements(); e.hasMoreElements();) {
            CustomProperty cp = (CustomProperty)e.nextElement();
            cp.writeXml(wdoc, xsw);
        }

        xsw.writeEndElement();        
    }
    
    /**
     * A second property with a name already present is dropped and the first one is kept;
     * Debug.enabled adds a check that reports the duplicate.
     */
    public void addProperty(CustomProperty cp) {
    	if (Debug.enabled) {
    		Debug.check((properties.containsKey(cp.getName()) == false), "The property already exists...", true);
    	}
        if (properties.containsKey(cp.getName()) == false) {
            properties.put(cp.getName(), cp);
        }
    }
    
}
