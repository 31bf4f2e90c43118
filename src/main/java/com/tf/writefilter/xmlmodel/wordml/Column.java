/*
 * Holds the width and spacing of one column and writes them as a w:col element, emitting only the
 * attributes that were set. Both fields use -1 to mean unset, and the no-argument constructor
 * assigns that value to both.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Represents a column.
 */
public class Column implements XmlWritable, Cloneable {

    /**
     * Marks a missing value. The setters' debug checks require width > 0 and space >= 0, so only
     * the default constructor stores this value.
     */
    private static final int NOT_SET = -1;
    
    // @w:w
    private int width;

    // @w:space
    private int space;

    public Column() {
        this.width = NOT_SET;
        this.space = NOT_SET;
    }

    public Column(int width, int space) {
        setWidth(width);
        setSpace(space);
    }

    public void writeXml(final WordDocument doc, final XMLStreamWriter writer) throws XMLStreamException {
        
        // With both values unset, no element is written at all. Width 720 with space unset yields
        // an element with only w:w="720".
        if (width == NOT_SET && space == NOT_SET)
            return;
        
        writer.writeStartElement("w:col");

        if(width != NOT_SET)
            writer.writeAttribute("w:w", Integer.toString(getWidth()));

        if(space != NOT_SET)
            writer.writeAttribute("w:space", Integer.toString(getSpace()));

        writer.writeEndElement();
    }

    public void setWidth(int width) {
        if (Debug.enabled)
            Debug.check(width > 0, "out of bounds : w("+width+")", true);
        
        this.width = width;
    }

    public void setSpace(int space) {
        if (Debug.enabled)
            Debug.check(space >= 0, "out of bounds : space("+space+")", true);
        
        this.space = space;
    }

    public int getWidth() {
        return width;
    }

    public int getSpace() {
        return space;
    }

    public Object clone() {
        // Builds the copy through the two-argument constructor, so the setters' debug checks run
        // on the copied values.
        return new Column(getWidth(), getSpace());
    }
}
