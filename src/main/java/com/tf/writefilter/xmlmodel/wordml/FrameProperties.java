/*
 * Holds an optional wrap mode, two anchors, a horizontal alignment and an x/y position for a
 * paragraph frame, and writes each one that is set as an attribute of w:framePr. The enumerated
 * settings are stored as indexes into the name tables below, checked only in debug mode. equals
 * compares every field with null-aware matching, and clone gives an independent copy because all
 * fields are immutable Integers.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * The frame of a paragraph, written as w:framePr.
 */
public class FrameProperties implements XmlWritable, Cloneable {
    /**
     * Each setter's int is an index into one of these tables, and writeXml uses it to look up the
     * attribute text.
     */
    private static final String[] WRAP_NAMES = { "auto", "not-beside", "around", "tight", "through", "none" };
    private static final String[] ANCHOR_NAMES = { "margin", "text", "page" };
    private static final String[] ALIGN_NAMES = { "left", "center", "right", "inside", "outside" };

    /**
     * Null means the attribute is not written. With nothing set, writeXml produces an empty
     * w:framePr.
     */
    private Integer wrap;
    private Integer hAnchor;
    private Integer vAnchor;
    private Integer xAlign;
    private Integer x;
    private Integer y;

    public static boolean isValidAlign(int align) {
        // Valid alignments are 0 to 4, from left to outside.
        return align >= 0 && align < ALIGN_NAMES.length;
    }

    public void writeXml(WordDocument doc, XMLStreamWriter out) throws XmlModelException, XMLStreamException {
        out.writeStartElement("w:framePr");
        // Attributes are written in this order: wrap, vanchor, hanchor, x, x-align, y. An index
        // out of range throws here if the debug check was off.
        if (wrap != null)
            out.writeAttribute("w:wrap", WRAP_NAMES[wrap.intValue()]);
        if (vAnchor != null)
            out.writeAttribute("w:vanchor", ANCHOR_NAMES[vAnchor.intValue()]);
        if (hAnchor != null)
            out.writeAttribute("w:hanchor", ANCHOR_NAMES[hAnchor.intValue()]);
        if (x != null)
            out.writeAttribute("w:x", x.toString());
        if (xAlign != null)
            out.writeAttribute("w:x-align", ALIGN_NAMES[xAlign.intValue()]);
        if (y != null)
            out.writeAttribute("w:y", y.toString());
        out.writeEndElement();
    }

    public void setWrap(int wrap) {
        if (Debug.enabled) Debug.check(wrap >= 0 && wrap < WRAP_NAMES.length, "invalid wrap(" + wrap + ")", true);
        this.wrap = new Integer(wrap);
    }

    public void setHAnchor(int anchor) {
        if (Debug.enabled) Debug.check(anchor >= 0 && anchor < ANCHOR_NAMES.length, "invalid anchor(" + anchor + ")", true);
        this.hAnchor = new Integer(anchor);
    }

    public void setVAnchor(int anchor) {
        if (Debug.enabled) Debug.check(anchor >= 0 && anchor < ANCHOR_NAMES.length, "invalid anchor(" + anchor + ")", true);
        this.vAnchor = new Integer(anchor);
    }

    public void setXAlign(int align) {
        if (Debug.enabled) Debug.check(isValidAlign(align), "invalid align(" + align + ")", true);
        this.xAlign = new Integer(align);
    }

    /** Sets w:x, in twips. */
    public void setXPosition(int x) {
        // The coordinate is stored as given; it is not converted or checked.
        this.x = new Integer(x);
    }

    /** Sets w:y, in twips. */
    public void setYPosition(int y) {
        this.y = new Integer(y);
    }

    public Object clone() {
        try {
            // A shallow copy is enough because Integer is immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof FrameProperties)) return false;
        FrameProperties f = (FrameProperties) o;
        // All six fields must match, and an unset field equals only another unset field.
        return same(wrap, f.wrap) && same(hAnchor, f.hAnchor) && same(vAnchor, f.vAnchor)
            && same(xAlign, f.xAlign) && same(x, f.x) && same(y, f.y);
    }

    private static boolean same(Integer a, Integer b) {
        // same(null, null) is true, same(null, 5) is false, and same(5, 5) is true because the
        // values are compared, not the references.
        return a == null ? b == null : a.equals(b);
    }
}
