/*
 * Keeps five revision-display flags in one byte and writes them as a w:revisionView element only
 * when at least one flag is off.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Revision view settings. All flags are on by default;
 * only the flags that are off are written.
 */
public class RevisionView implements XmlWritable {
    
    /**
     * Each flag is one bit in the low five bits, and together they make 0x1f.
     */
    private static final byte MARKUP_FLAG = 0x1;
    private static final byte COMMENTS_FLAG = 0x1 << 1;
    private static final byte INS_DEL_FLAG = 0x1 << 2;
    private static final byte FORMATTING_FLAG = 0x1 << 3;
    private static final byte INK_ANNOTATIONS_FLAG = 0x1 << 4; 
    
    private byte defaultFlags = (byte) (MARKUP_FLAG | COMMENTS_FLAG | INS_DEL_FLAG | FORMATTING_FLAG | INK_ANNOTATIONS_FLAG);
    private byte flags = defaultFlags;

    public RevisionView() {
        super();
        // 0x1f equals defaultFlags, so a new instance writes nothing.
        this.flags = 0x1f;
    }

    public void writeXml(WordDocument doc, XMLStreamWriter xmlWriter) throws XmlModelException, XMLStreamException {
        // Compares all five bits at once, so turning any flag off makes the values differ.
        // Example: setCommentsVisible(false) turns 0x1f into 0x1d, so the element is written with
        // only w:comments="off".
        if(this.flags == defaultFlags) return;

        xmlWriter.writeStartElement("w:revisionView");
        if( !isMarkupVisible() ) xmlWriter.writeAttribute("w:markup", "off");
        if( !isCommentsVisible() ) xmlWriter.writeAttribute("w:comments", "off");
        if( !isInsDelVisible() ) xmlWriter.writeAttribute("w:ins-del", "off");
        if( !isFormattingVisible() ) xmlWriter.writeAttribute("w:formatting", "off");
        if( !isInkAnnotationsVisible() ) xmlWriter.writeAttribute("w:ink-annotations", "off");
        xmlWriter.writeEndElement();
    }

    public void setMarkupVisible(boolean markupVisible) {
        // The compound assignment narrows back to byte implicitly. Setting ORs the bit in and
        // clearing ANDs with its complement, so each setter touches only its own bit and repeated
        // calls change nothing.
        if(markupVisible) this.flags |= MARKUP_FLAG;
        else this.flags &= ~MARKUP_FLAG;
    }

    public void setCommentsVisible(boolean commentsVisible) {
        if(commentsVisible) this.flags |= COMMENTS_FLAG;
        else this.flags &= ~COMMENTS_FLAG;
    }

    public void setInsDelVisible(boolean insDelVisible) {
        if(insDelVisible) this.flags |= INS_DEL_FLAG;
        else this.flags &= ~INS_DEL_FLAG;
    }

    public void setFormattingVisible(boolean formattingVisible) {
        if(formattingVisible) this.flags |= FORMATTING_FLAG;
        else this.flags &= ~FORMATTING_FLAG;
    }

    public void setInkAnnotationsVisible(boolean inkAnnotationsVisible) {
        if(inkAnnotationsVisible) this.flags |= INK_ANNOTATIONS_FLAG;
        else this.flags &= ~INK_ANNOTATIONS_FLAG;
    }

    public boolean isMarkupVisible() {
        // Each getter tests only its own bit.
        return (this.flags & MARKUP_FLAG) != 0;
    }

    public boolean isCommentsVisible() {
        return (this.flags & COMMENTS_FLAG) != 0;
    }

    public boolean isInsDelVisible() {
        return (this.flags & INS_DEL_FLAG) != 0;
    }

    public boolean isFormattingVisible() {
        return (this.flags & FORMATTING_FLAG) != 0;
    }

    public boolean isInkAnnotationsVisible() {
        return (this.flags & INK_ANNOTATIONS_FLAG) != 0;
    }
}
