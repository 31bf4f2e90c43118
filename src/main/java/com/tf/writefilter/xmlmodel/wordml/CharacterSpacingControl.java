/*
 * Maps an integer compression mode onto a w:characterSpacingControl element whose w:val names that
 * mode. The constructor goes through setMode, so the Debug range check also applies on
 * construction. writeXml later reads the stored mode back and picks the matching string.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class CharacterSpacingControl implements XmlWritable {
    
    public static final int DONT_COMPRESS = 0;
    public static final int COMPRESS_PUNCTUATION = 1;
    public static final int COMPRESS_PUNCTUATION_AND_JAPANESE_KANA = 2;
    /**
     * DEFAULT_MODE has the same value as DONT_COMPRESS, so code that uses it gets the
     * "DontCompress" output.
     */
    public static final int DEFAULT_MODE = DONT_COMPRESS;
    
    private int mode;
    
    public CharacterSpacingControl(int mode) {
        setMode(mode);
    }
    
    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws
                                                                     XmlModelException,
                                                                     XMLStreamException {
        // Each valid mode writes one empty element; for example, mode 1 gives
        // w:val="CompressPunctuation". Any other value writes no element at all and only reaches
        // the Debug check.
        switch (getMode()) {
            case DONT_COMPRESS:
                writer.writeStartElement("w:characterSpacingControl");
                writer.writeAttribute("w:val", "DontCompress");
                writer.writeEndElement();
                break;
            case COMPRESS_PUNCTUATION:
                writer.writeStartElement("w:characterSpacingControl");
                writer.writeAttribute("w:val", "CompressPunctuation");
                writer.writeEndElement();
                break;
            case COMPRESS_PUNCTUATION_AND_JAPANESE_KANA:
                writer.writeStartElement("w:characterSpacingControl");
                writer.writeAttribute("w:val", "CompressPunctuationAndJapaneseKana");
                writer.writeEndElement();
                break;
            default:
                if (Debug.enabled)
                    Debug.check(false, "invalid", true);
                break;
        }
    }
    
    public void setMode(int mode) {
        // Only the three constants above pass this check, and the check runs only while
        // Debug.enabled is set.
        if (Debug.enabled)
            Debug.check((mode == DONT_COMPRESS)
            || (mode == COMPRESS_PUNCTUATION)
            || (mode == COMPRESS_PUNCTUATION_AND_JAPANESE_KANA), "invalid", true);
        this.mode = mode;
    }
    
    public int getMode() {
        return mode;
    }
}
