/*
 * Border edge written as w:bdr, reusing BorderEdge for its attributes and copying its six values
 * field by field when cloned.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Border edge written as the bdr element.
 */
public class Border extends BorderEdge
{

    public Border()
    {
        // The name "bdr" becomes the element w:bdr once BorderEdge.writeXml adds the prefix.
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
        // Builds a new Border through the setters rather than super.clone(). This runs setValue's
        // debug range check again, and the copy shares the same Color2 instance.
        Border b = new Border();
        b.setValue(this.getValue());
        b.setSize(this.getSize());
        b.setSpace(this.getSpace());
        b.setColor(this.getColor());
        b.setShadow(this.getShadow());
        b.setFrame(this.getFrame());
        
        return b;
    }

}
