/*
 * Holds text in a buffer and writes it, after XmlEscaper.escape, as the characters of one w:t
 * element. A null buffer means writeXml writes nothing at all. setText with null keeps the current
 * text. appendText creates the buffer even when its argument is null, so calling appendText(null)
 * on a new instance leads to an empty w:t being written.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlEscaper;

/**
 * Holds text that is written as an escaped w:t element.
 */
public class FieldCode implements TableElement
{
    protected StringBuffer text = null;
    
    public void writeXml(WordDocument doc, XMLStreamWriter writer)
        throws XMLStreamException
    {
        if (this.text == null)
        {
            return;
        }
        
        writer.writeStartElement("w:t");
        writer.writeCharacters(XmlEscaper.escape(this.text.toString()));

        writer.writeEndElement();
        
    }
    
    public String getText()
    {
        if (this.text == null)
        {
            return null;
        }
        
        return this.text.toString();
    }
    
    public void setText(String text)
    {
        if (text != null)
        {
            // Replaces the buffer, dropping any text appended earlier.
            this.text = new StringBuffer(text);
        }
    }
    
    public void appendText(String text)
    {
        if (this.text == null)
        {
            this.text = new StringBuffer();
        }
        if (text != null)
        {
            this.text.append(text);
        }
    }
    
}
