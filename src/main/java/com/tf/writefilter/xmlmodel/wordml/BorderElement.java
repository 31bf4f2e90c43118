package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Border edge written as the bdr element.
 */
public class BorderElement extends BorderEdge
{

    public BorderElement()
    {
        super("bdr");
    }
    
    public void writeXml(WordDocument doc, XMLStreamWriter writer)
        throws XMLStreamException
    {
        super.writeXml(doc, writer);
    }

    @Override
    public Object clone()
    {
        BorderElement b = new BorderElement();
        b.setValue(this.getValue());
        b.setSize(this.getSize());
        b.setSpace(this.getSpace());
        b.setColor(this.getColor());
        b.setShadow(this.getShadow());
        b.setFrame(this.getFrame());
        
        return b;
    }

}
