/*
 * Declares an XML-writable element with visibility control that can also be written with the
 * enclosing section's properties supplied.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.VisibilitySetter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public interface WritableElement extends XmlWritable, VisibilitySetter {
    
    public void write(WordDocument docinfo, XMLStreamWriter writer
              , SectionProperties sectProperty) 
            throws XMLStreamException
            , XmlModelException;
}
