/*
 * Holds one border edge's type, width, spacing, colour, shadow and frame flags, and writes them as
 * attributes of a w:NAME element. The element name is fixed when the object is built. writeXml
 * opens the element, writeContent adds the attributes, and the element is then closed. equals
 * compares every field, including the name, and clone is shallow.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.XmlWritable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * One border edge, written as <code>w:NAME</code> with the attributes
 * w:val, w:sz, w:space, w:color, w:shadow and w:frame.
 */
public class BorderEdge implements XmlWritable, Cloneable
{
    /** WordML border types; the index is the value of {@link #setValue(int)}. */
    public static final String[] TYPE_NAMES = { "nil", "none", "single", "thick", "double",
        "dotted", "dashed", "dot-dash", "dot-dot-dash", "triple", "thin-thick-small-gap",
        "thick-thin-small-gap", "thin-thick-thin-small-gap", "thin-thick-medium-gap",
        "thick-thin-medium-gap", "thin-thick-thin-medium-gap", "thin-thick-large-gap",
        "thick-thin-large-gap", "thin-thick-thin-large-gap", "wave", "double-wave",
        "dash-small-gap", "dash-dot-stroked", "three-d-emboss", "three-d-engrave",
        "outset", "inset" };

    /**
     * This is the index of "single" in TYPE_NAMES, and it is the default type.
     */
    public static final int TYPE_SINGLE = 2;

    protected String elementName;

    /**
     * A new edge is a single border of size 4 (4/8 = half a point), with no spacing, an automatic
     * colour, and no shadow or frame.
     */
    private int value = TYPE_SINGLE;
    // width in eighths of a point
    private int size = 4;
    private int space = 0;
    private Color2 color = Color2.AUTO;
    private boolean shadow = false;
    private boolean frame = false;

    public BorderEdge(String elementName)
    {
        this.elementName = elementName;
    }

    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XMLStreamException
    {
        writer.writeStartElement("w:" + elementName);
        writeContent(doc, writer);
        writer.writeEndElement();
    }

    /** Writes the edge's attributes on the open element. */
    protected void writeContent(WordDocument doc, XMLStreamWriter writer) throws XMLStreamException
    {
        // The type is used directly as an index into TYPE_NAMES. The range is checked only in
        // setValue, and only when Debug.enabled, so a value outside 0 to 26 throws here.
        writer.writeAttribute("w:val", TYPE_NAMES[value]);
        writer.writeAttribute("w:sz", String.valueOf(size));
        writer.writeAttribute("w:space", String.valueOf(space));
        // The automatic colour is written with toString; every other colour is written with
        // toVmlString.
        writer.writeAttribute("w:color", color.equals(Color2.AUTO) ? color.toString() : color.toVmlString());
        // Shadow and frame are written only when true; false leaves the attribute out.
        if (shadow)
            writer.writeAttribute("w:shadow", "on");
        if (frame)
            writer.writeAttribute("w:frame", "on");
    }

    public Object clone()
    {
        try {
            // Shallow copy: the clone and the original share the Color2 reference, while the
            // primitive fields are copied.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof BorderEdge)) return false;
        BorderEdge b = (BorderEdge) o;
        // The element name takes part in the comparison, so two edges with equal values but
        // different element names are not equal.
        return elementName.equals(b.elementName) && value == b.value && size == b.size
            && space == b.space && color.equals(b.color) && shadow == b.shadow && frame == b.frame;
    }

    public int getValue() { return value; }

    public void setValue(int value)
    {
        // When Debug.enabled, the range 0 to TYPE_NAMES.length - 1 is passed to Debug.check before
        // the value is stored.
        if (Debug.enabled) Debug.check(value >= 0 && value < TYPE_NAMES.length, "invalid border type " + value, true);
        this.value = value;
    }

    /** Sets the border type, as {@link #setValue(int)}. */
    public void setStyle(int style) { setValue(style); }

    public int getSize() { return size; }

    /**
     * Size is in eighths of a point. setWidth converts from points by rounding points * 8: 0.75
     * gives 6, and 1.3 gives round(10.4) = 10.
     */
    public void setSize(int size) { this.size = size; }

    /** Sets the width in points. */
    public void setWidth(double points) { this.size = (int) Math.round(points * 8); }

    public int getSpace() { return space; }

    public void setSpace(int space) { this.space = space; }

    /**
     * Alias of setSpace; it stores the value unchanged.
     */
    public void setSpacing(int space) { setSpace(space); }

    public Color2 getColor() { return color; }

    public void setColor(Color2 color) { this.color = color; }

    public boolean getShadow() { return shadow; }

    public void setShadow(boolean shadow) { this.shadow = shadow; }

    public boolean getFrame() { return frame; }

    public void setFrame(boolean frame) { this.frame = frame; }

    /**
     * Alias of setFrame: visible turns on w:frame.
     */
    public void setVisible(boolean visible) { setFrame(visible); }
}
