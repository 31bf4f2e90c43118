/*
 * Holds page numbering settings and writes them as a w:pgNumType element. Each setter checks its
 * value when Debug is enabled and stores a boxed Integer in one Hashtable under a string key. Each
 * getter returns null for a key that was never set. writeXml writes only the attributes whose keys
 * are present, turning the format and separator codes into names through the private lookup
 * methods. clone copies only the keys that are present, so an unset attribute stays unset in the
 * copy.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Page numbering element (w:pgNumType).
 */
public class DocGrid2 implements XmlWritable, NumberingConstants, Cloneable
{
    /**
     * Chapter styles 0 to 9 are the values isValidChapterStyle accepts; style 0 makes writeXml
     * leave out both chapter attributes.
     */
    public static final int CHAPTER_STYLE_0 = 0; 

    public static final int CHAPTER_STYLE_1 = 1; 
    public static final int CHAPTER_STYLE_2 = 2; 
    public static final int CHAPTER_STYLE_3 = 3; 
    public static final int CHAPTER_STYLE_4 = 4; 
    public static final int CHAPTER_STYLE_5 = 5; 
    public static final int CHAPTER_STYLE_6 = 6; 
    public static final int CHAPTER_STYLE_7 = 7; 
    public static final int CHAPTER_STYLE_8 = 8; 
    public static final int CHAPTER_STYLE_9 = 9; 

    /**
     * Separators 0 to 5 pass isValidChapterSeparator, but getChapterSeparatorName names only 0 to
     * 4, so separator 5 is stored yet no w:chap-sep is written for it.
     */
    public static final int CHAPTER_SEP_0 = 0;
    public static final int CHAPTER_SEP_1 = 1; 
    public static final int CHAPTER_SEP_2 = 2;
    public static final int CHAPTER_SEP_3 = 3; 
    public static final int CHAPTER_SEP_4 = 4; 
    public static final int CHAPTER_SEP_5 = 5; 

    /**
     * Keys are "fmt", "start", "chap_style" and "chap_sep"; a missing key means the attribute is
     * unset.
     */
    private Hashtable values = new Hashtable();

    public DocGrid2()
    {
    }

    /**
     * Sets all four values through the setters, so each attribute is present and each value is
     * validated as it is set.
     */
    public DocGrid2(int format, int start, int chapter_style,
                    int chapter_sep)
    {
        setFormat(format);
        setStart(start);
        setChapterStyle(chapter_style);
        setChapterSeparator(chapter_sep);
    }
    

    /**
     * The element is written even when no value is set, giving an empty w:pgNumType with no
     * attributes.
     */
    public void writeXml(WordDocument doc, XMLStreamWriter writer)
        throws XmlModelException, XMLStreamException
    {
        writer.writeStartElement("w:pgNumType");

        if (getFormat() != null)
        {
            // getFormatName names every code from 0 to 60, so only a code outside that range,
            // stored while Debug is off, gives null here and leaves out w:fmt.
            String format = getFormatName(getFormat().intValue());
            if (format != null)
            {
                writer.writeAttribute("w:fmt", format);
            }
        }

        if (getStart() != null)
        {
            writer.writeAttribute("w:start", String.valueOf(getStart().intValue()));
        }

        // The style is compared with CHAPTER_SEP_0, which equals CHAPTER_STYLE_0 (0). For example,
        // style 2 with separator 1 writes w:chap-style="2" and w:chap-sep="period", while style 0
        // writes neither. A separator is never written without a non-zero style.
        if (getChapterStyle() != null && getChapterStyle().intValue() != CHAPTER_SEP_0)
        {
            writer.writeAttribute("w:chap-style", String.valueOf(getChapterStyle().intValue()));

            if (getChapterSeparator() != null)
            {
                // The Integer from the getter is unboxed to int for the lookup.
                String sep = getChapterSeparatorName(getChapterSeparator());
                if (sep != null)
                {
                    writer.writeAttribute("w:chap-sep", sep);
                }
            }
        }

        writer.writeEndElement();
    }

    public Integer getChapterSeparator()
    {
        return (Integer)values.get("chap_sep");
    }

    public Integer getChapterStyle()
    {
        return (Integer)values.get("chap_style");
    }

    public Integer getFormat()
    {
        return (Integer)values.get("fmt");
    }

    public Integer getStart()
    {
        return (Integer)values.get("start");
    }


    public void setChapterSeparator(int chap_sep)
    {
        if (Debug.enabled)
        {
            // The value is checked only while Debug is enabled; it is stored whether or not it
            // passed.
            Debug.check(isValidChapterSeparator(chap_sep), "Invalid chapter separator...", true);
        }
        values.put("chap_sep", new Integer(chap_sep));
    }

    public void setChapterStyle(int chap_style)
    {
        if (Debug.enabled)
        {
            Debug.check(isValidChapterStyle(chap_style), "Invalid chapter style...", true);
        }
        values.put("chap_style", new Integer(chap_style));
    }

    public void setFormat(int format)
    {
        if (Debug.enabled)
        {
            // The range 0 to 60 matches exactly the codes that getFormatName can name.
            Debug.check(format >= 0
                    && format <= 60,
                    "Invalid page number format...", true);
        }

        values.put("fmt", new Integer(format));
    }

    public void setStart(int start)
    {
        if (Debug.enabled)
        {
            // Start pages must be zero or more; it is written as a decimal string without any
            // mapping.
            Debug.check(start >= 0, "Invalid starting page number...", true);
        }

        values.put("start", new Integer(start));
    }


    private boolean isValidChapterSeparator(int chap_sep)
    {
        switch (chap_sep)
        {
            case CHAPTER_SEP_0:
            case CHAPTER_SEP_1:
            case CHAPTER_SEP_2:
            case CHAPTER_SEP_3:
            case CHAPTER_SEP_4:
            case CHAPTER_SEP_5:
                return true;

            default:
                return false;
        }
    }

    private boolean isValidChapterStyle(int chap_style)
    {
        switch (chap_style)
        {
            case CHAPTER_STYLE_0:
            case CHAPTER_STYLE_1:
            case CHAPTER_STYLE_2:
            case CHAPTER_STYLE_3:
            case CHAPTER_STYLE_4:
            case CHAPTER_STYLE_5:
            case CHAPTER_STYLE_6:
            case CHAPTER_STYLE_7:
            case CHAPTER_STYLE_8:
            case CHAPTER_STYLE_9:
                return true;

            default:
                return false;
        }
    }


    /**
     * Maps a separator code to its attribute text; any code other than 0 to 4 returns null, which
     * makes writeXml skip w:chap-sep.
     */
    private String getChapterSeparatorName(int chap_sep)
    {
        switch (chap_sep)
        {
            case CHAPTER_SEP_0:
                return "hyphen";
            case CHAPTER_SEP_1:
                return "period";
            case CHAPTER_SEP_2:
                return "colon";
            case CHAPTER_SEP_3:
                return "em-dash";
            case CHAPTER_SEP_4:
                return "en-dash";

            default:
                return null;
        }
    }
    
    /**
     * Maps a format code to its attribute text, for example 22 to "decimal-zero" and 48 to "none".
     * The cases are not in numeric order but cover every value from 0 to 60. Any other value
     * returns null.
     */
    private String getFormatName(int numbering)
    {
        switch (numbering)
        {
            case 0:
                return "decimal";
            case 1:
                return "upper-roman";
            case 2:
                return "lower-roman";
            case 3:
                return "upper-letter";
            case 4:
                return "lower-letter";
            case 5:
                return "ordinal";
            case 6:
                return "cardinal-text";
            case 7:
                return "ordinal-text";
            case 8:
                return "hex";
            case 9:
                return "chicago";
            case 10:
                return "ideograph-digital";
            case 11:
                return "japanese-counting";
            case 12:
                return "aiueo";
            case 13:
                return "iroha";
            case 14:
                return "decimal-full-width";
            case 15:
                return "decimal-half-width";
            case 16:
                return "japanese-legal";
            case 17:
                return "japanese-digital-ten-thousand";
            case 22:
                return "decimal-zero";            
            case 18:
                return "decimal-enclosed-circle";
            case 19:
                return "decimal-full-width2";
            case 20:
                return "aiueo-full-width";
            case 21:
                return "iroha-full-width";
            case 26:
                return "decimal-enclosed-fullstop";
            case 27:
                return "decimal-enclosed-paren";
            case 28:
                return "decimal-enclosed-circle-chinese";
            case 41:
                return "korean-digital";
            case 42:
                return "korean-counting";
            case 43:
                return "korean-legal";
            case 44:
                return "korean-digital2";
            case 23:
                return "bullet";
            case 37:
                return "chinese-counting"; 
            case 39:
                return "chinese-counting-thousand";
            case 38:
                return "chinese-legal-simplified";
            case 40:
                return "chinese-not-impl";
            case 24:
                return "ganada";
            case 25:
                return "chosung";
            case 46:
                return "russian-lower";
            case 47:
                return "russian-upper";
            case 29:
                return "ideograph-enclosed-circle";
            case 30:
                return "ideograph-traditional";
            case 31:
                return "ideograph-zodiac";
            case 32:
                return "ideograph-zodiac-traditional";
            case 33: 
                return "taiwanese-counting";
            case 34:
                return "ideograph-legal-traditional";
            case 35:
                return "taiwanese-counting-thousand";
            case 36:
                return "taiwanese-digital";
            case 45: 
                return "vietnamese-counting";
            case 49:      
                return "number-in-dash";
            case 54:        
                return "hindi-vowels";
            case 55:    
                return "hindi-consonants";
            case 56:       
                return "hindi-numbers";
            case 57:      
                return "hindi-counting";
            case 58:        
                return "thai-letters";
            case 59:        
                return "thai-numbers";
            case 60:       
                return "thai-counting";
            case 50:            
                return "hebrew-1";
            case 51:            
                return "hebrew-2";
            case 52:        
                return "arabic-alpha";
            case 53:        
                return "arabic-abjad";
            case 48:
                return "none";
            
            default:
                return null;
        }
    }
    /**
     * Copies through the setters, so Debug validation runs again on each copied value, and keys
     * that are absent here stay absent in the copy.
     */
    public Object clone()
    {
        DocGrid2 pg = new DocGrid2();
        
        if (this.getFormat() != null)
        {
            pg.setFormat(this.getFormat().intValue());
        }
        if (this.getStart() != null)
        {
            pg.setStart(this.getStart().intValue());
        }
        if (this.getChapterStyle() != null)
        {
            pg.setChapterStyle(this.getChapterStyle().intValue());
        }
        if (this.getChapterSeparator() != null)
        {
            pg.setChapterSeparator(this.getChapterSeparator().intValue());
        }
        return pg;
    }
}
