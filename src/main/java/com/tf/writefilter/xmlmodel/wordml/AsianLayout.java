/*
 * Models an element whose five optional attributes (id, combine, bracket style, vertical, vertical
 * compression) are stored boxed in one hashtable, so a missing key means "not set". Setters put
 * values into the table and getters return null for keys never set. writeXml reads back through
 * the getters and writes only the attributes present, mapping booleans and bracket codes to their
 * attribute words. clone rebuilds a copy through the setters, and equals compares the two tables
 * directly.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.DebugLog;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * The w:asianLayout element.
 */
public class AsianLayout implements XmlWritable, Cloneable {


    // Methods
    public AsianLayout() {
    }

    /**
     * Attributes are written in a fixed order (id, combine, combine-brackets, vert,
     * vert-compress). The empty element is still written when nothing is set.
     */
    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XMLStreamException {
        writer.writeStartElement("w:asianLayout");
        if (this.getId() != null) {
            writer.writeAttribute("w:id", Integer.toString(this.getId().intValue()));
        }

        if (this.getCombine() != null) {
            // The boolean chooses the combine mode: true writes "lines" and false writes
            // "letters".
            if (this.getCombine().booleanValue()) {
                writer.writeAttribute("w:combine", "lines");
            } else {
                writer.writeAttribute("w:combine", "letters");
            }
        }
        if (this.getCombineBrackets() != null) {
            // Codes 0 to 4 map to none, round, square, angle and curly. Any other stored value,
            // for example 7, writes no combine-brackets attribute at all. It is reported only when
            // DebugLog is enabled.
            switch (this.getCombineBrackets().intValue()) {
                case BRACKETS_NONE:
                    writer.writeAttribute("w:combine-brackets", "none");
                    break;
                case BRACKETS_ROUND:
                    writer.writeAttribute("w:combine-brackets", "round");
                    break;
                case BRACKETS_SQUARE:
                    writer.writeAttribute("w:combine-brackets", "square");
                    break;
                case BRACKETS_ANGLE:
                    writer.writeAttribute("w:combine-brackets", "angle");
                    break;
                case BRACKETS_CURLY:
                    writer.writeAttribute("w:combine-brackets", "curly");
                    break;
                default:
                    if (DebugLog.enabled) {
                        DebugLog.check(false, "combine-brackets 값이 적절하지 않습니다.");
                    }
            }
        }

        if (this.getVert() != null) {
            if (this.getVert().booleanValue()) {
                writer.writeAttribute("w:vert", "on");
            } else {
                writer.writeAttribute("w:vert", "off");
            }
        }
        if (this.getVertCompress() != null) {
            if (this.getVertCompress().booleanValue()) {
                writer.writeAttribute("w:vert-compress", "on");
            } else {
                writer.writeAttribute("w:vert-compress", "off");
            }
        }

        writer.writeEndElement();
    }

    // Fields
    private Hashtable attributes = new Hashtable(5);

    public static final boolean FLAG_OFF = false;
    public static final boolean FLAG_ON = true;
    /**
     * Bracket codes that setCombineBrackets accepts and writeXml turns into attribute words.
     */
    public static final byte BRACKETS_NONE = 0x00;
    public static final byte BRACKETS_ROUND = 0x01;
    public static final byte BRACKETS_SQUARE = 0x02;
    public static final byte BRACKETS_ANGLE = 0x03;
    public static final byte BRACKETS_CURLY = 0x04;

    public void setId(int id) {
        this.attributes.put("id", new Integer(id));
    }

    public void setCombine(boolean combine) {
        this.attributes.put("combine", new Boolean(combine));
    }

    /**
     * The range check runs only when DebugLog is enabled. An out-of-range value is stored either
     * way and is later skipped by writeXml.
     */
    public void setCombineBrackets(int combineBrackets) {
        if (DebugLog.enabled) {
            switch (combineBrackets) {
                case BRACKETS_ANGLE:
                case BRACKETS_CURLY:
                case BRACKETS_NONE:
                case BRACKETS_ROUND:
                case BRACKETS_SQUARE:
                    break;
                default:
                    DebugLog.check(false, "combine-brackets 값으로 적절하지 않습니다.", true);
            }
        }

        this.attributes.put("combine_brackets", new Integer(combineBrackets));
    }

    public void setVert(boolean vert) {
        this.attributes.put("vert", new Boolean(vert));
    }

    public void setVertCompress(boolean vertCompress) {
        this.attributes.put("vert_compress", new Boolean(vertCompress));
    }

    public Integer getId() {
        return (Integer) this.attributes.get("id");
    }

    public Boolean getCombine() {
        return (Boolean) this.attributes.get("combine");
    }

    public Integer getCombineBrackets() {
        return (Integer) this.attributes.get("combine_brackets");
    }

    public Boolean getVert() {
        return (Boolean) this.attributes.get("vert");
    }

    public Boolean getVertCompress() {
        return (Boolean) this.attributes.get("vert_compress");
    }


    /**
     * Each attribute is copied only if it is set, so unset keys stay absent in the copy. The
     * bracket code passes through setCombineBrackets again, including its debug check.
     */
    public Object clone() {
        AsianLayout o = new AsianLayout();

        if (this.getId() != null) {
            o.setId(this.getId().intValue());
        }
        if (this.getCombine() != null) {
            o.setCombine(this.getCombine().booleanValue());
        }
        if (this.getCombineBrackets() != null) {
            o.setCombineBrackets(this.getCombineBrackets().intValue());
        }
        if (this.getVert() != null) {
            o.setVert(this.getVert().booleanValue());
        }
        if (this.getVertCompress() != null) {
            o.setVertCompress(this.getVertCompress().booleanValue());
        }
        return o;
    }

    /**
     * Two layouts are equal exactly when their tables hold the same keys with equal values. A
     * layout with vert set to false is not equal to one where vert was never set, even though
     * writeXml treats the two differently.
     */
    public boolean equals(Object o) {
        if (o instanceof AsianLayout == false) {
            return false;
        }

        AsianLayout other = (AsianLayout) o;

        if (this.attributes.equals(other.attributes)) {
            return true;
        }
        return false;
    }
}
