package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;

/**
 * Numbered paragraph.
 * 
 */

public class NumberedParagraph implements WritableElement {
    /**
     * Arabic number
     */
    public static final int NUMBER_ARABIC = 0;

    /**
     * Double byte number
     */
    public static final int NUMBER_DBCHAR = 1;

    /**
     * Low alphabetic number
     */
    public static final int NUMBER_LOWER_ALPHA = 2;

    /**
     * Upper alphabetic number
     */
    public static final int NUMBER_UPPER_ALPHA = 3;

    /**
     * Low roman number
     */
    public static final int NUMBER_LOWER_ROMAN = 4;

    /**
     * Upper roman number
     */
    public static final int NUMBER_UPPER_ROMAN = 5;

    /**
     * Korean order number
     */
    public static final int NUMBER_GANADA = 6;

    /**
     * Korean chosung number
     */
    public static final int NUMBER_CHOSUNG = 7;

    /**
     * Top position number
     */
    public static final int POSITION_TOP = 0;

    /**
     * Bottom position number
     */
    public static final int POSITION_BOTTOM = 1;

    /**
     * initNumbering always sets this during construction.
     */
    private ParagraphProperties paragraphProps = null;
    private ContentList2 children = new ContentList2();
    private TextRun[] fields = null;
    private Integer numberType = null;
    private Integer levelNumber = null;
    private Integer position = null;
    private boolean fragment = false;
    private boolean initialized = false;

    /**
     * Create a new instance of NumberedParagraph
     */
    public NumberedParagraph(TextRun[] field, int numType, 
                            int lvlNumber, RunProperties runprops, int posit) {
        // Fields must be set before initNumbering, which copies them in as children and joins
        // their text.
        setFields(field);
        setNumberType(numType);
        setLevelNumber(lvlNumber);
        setPosition(posit);

        // The paragraph's content is built once here. Children added later come after the field's
        // end marker.
        initNumbering();
    }

    /**
     * Add a new child of this paragraph.
     */
    public void addChild(WordElement elmt) {
        children.add(elmt);
    }

    /**
     * Return a Enumeration of all children.
     */
    public Enumeration children() {
        return children.elements();
    }

    /**
     * Return the last child, or null if there is none.
     */
    public WordElement lastChild() {
        if (children.size() == 0)
            return null;

        return children.get(children.size() - 1);
    }

    /**
     * Return the paragraph properties for the paragraph
     */
    public ParagraphProperties getParagraphProps() {
        return paragraphProps;
    }

    /**
     * Set the paragraph properties for the paragraph
     */
    public void setParagraphProps(ParagraphProperties props) {
        // Only one assignment is allowed. initNumbering already makes one, so a later outside call
        // fails the check when Debug is enabled.
        if (Debug.enabled)
            Debug.check(paragraphProps == null, "단 한번만 설정할 수 있다.", true);

        this.paragraphProps = props;
    }

    /**
     * Writes the contents of this object as XML to a stream.
     * @param doc document
     * @param writer output stream
     */
    public void writeXml(WordDocument doc, XMLStreamWriter writer) 
       throws XmlModelException, XMLStreamException {
        write(doc, writer, null);
    }
    
    /**
     * Wirte the contens of this object as XML to a stream.
     */
    public void write(WordDocument doc, XMLStreamWriter writer, SectionProperties defaultProps) 
        throws XMLStreamException, XmlModelException {
        // Each instance may be written only once. The flag is tracked only when Debug is enabled.
        if (Debug.enabled) {
            Debug.check(!this.initialized,
                            "이미 사용된 instance입니다." + this, true);
            this.initialized = true;
        }

        // The processing instruction goes before w:p, outside the paragraph element.
        if (fragment)
            writer.writeProcessingInstruction("StartFragment");

        writer.writeStartElement("w:p");

        if (paragraphProps != null) {
            paragraphProps.writeTo(doc, writer, defaultProps);
        } else if (defaultProps != null) {
            paragraphProps = new ParagraphProperties();
            paragraphProps.writeTo(doc, writer, defaultProps);
        }

        for (int i = 0; i < children.size(); i++) {
            children.get(i).writeXml(doc, writer);
        }

        writer.writeEndElement();
    }

    /**
     * Return the fields for this paragraph's numbering
     */
    public TextRun[] getFields() {
        return this.fields;
    }

    /**
     * Return the level number of this paragraph
     */
    public Integer getLevelNumber() {
        return levelNumber;
    }

    /**
     * Return the position of this paragraph
     */
    public Integer getPosition() {
        return position;
    }

    /**
     * Return the number type of this paragraph
     */
    public Integer getNumberType() {
        return numberType;
    }

    //===============================================================
    // PRIVATE METHODS  
    //===============================================================

    /**
     * Sets the field that contains the paragraph's number
     */
    private void setFields(final TextRun[] field) {
        // Each run's note must be a FieldCode, because initNumbering casts it without checking. A
        // null array is allowed and adds no field runs.
        if (Debug.enabled && field != null) {
            for (int i = 0; i < field.length; i++)
                Debug.check((field[i].getNote() instanceof FieldCode));
        }

        this.fields = field;
    }

    /**
     * Sets the level number of the paragraph
     */
    private void setLevelNumber(final int levelnum) {
        this.levelNumber = new Integer(levelnum);
    }

    /**
     * Sets the position of the paragraph
     */
    private void setPosition(int pos) {
        if (Debug.enabled)
            Debug.check((pos == POSITION_TOP || pos == POSITION_BOTTOM),
                            "Invalid position...", true);

        this.position = new Integer(pos);
    }

    /**
     * Sets the number type of the paragraph
     */
    private void setNumberType(int numtype) {
        if (Debug.enabled)
            Debug.check((numtype >= NUMBER_ARABIC && numtype <= NUMBER_CHOSUNG),
                            "Invalid number type...", true);

        this.numberType = new Integer(numtype);
    }

    /**
     * Create the paragraph's numbering field runs and add them as children.
     */
    private void initNumbering() {
        // Keep-with-next ties the number to the paragraph that follows.
        if (getParagraphProps() == null)
            setParagraphProps(new ParagraphProperties());

        paragraphProps.setKeepNext(true);

        String numberName = "";

        // The field texts are joined with no separator. For example, "Fig" and "ure" give
        // "Figure".
        if (getFields() != null) {
            for (int i = 0; i < getFields().length; i++) {
                addChild(getFields()[i]);
                FieldCode field = (FieldCode)((getFields()[i]).getNote());
                numberName = numberName + field.getText();
            }
        }

        // Order of the runs: field begin, Marker(75), SEQ instruction, Marker(75), separate, end.
        // HeaderFooter checks the same begin, separate and end nesting.
        TextRun frun = new TextRun();
        frun.setNote(new FldChar(FldChar.FLDCHAR_BEGIN));
        addChild(frun);

        frun = new TextRun();
        frun.setNote(new Marker(75));
        addChild(frun);

        frun = new TextRun();
        Marker instrText = new Marker(Marker.TYPE_SEQ);
        // For example, the name "My List" with NUMBER_ARABIC gives "My_List \*ARABIC". There is no
        // space after the backslash switch.
        instrText.appendText(escapeSpaces(numberName));
        instrText.appendText(" \\*");
        instrText.appendText(numberFormatName(getNumberType().intValue()));
        frun.setNote(instrText);
        addChild(frun);

        frun = new TextRun();
        frun.setNote(new Marker(75));
        addChild(frun);

        frun = new TextRun();
        frun.setNote(new FldChar(FldChar.FLDCHAR_SEPARATE));
        addChild(frun);

        frun = new TextRun();
        frun.setNote(new FldChar(FldChar.FLDCHAR_END));
        addChild(frun);
    }

    /**
     * Escape all spaces in a string with an underscore.
     */
    private String escapeSpaces(final String str) {
        // Only the space character ' ' is replaced; tabs and other whitespace are kept. This keeps
        // the name a single token in the space-separated field instruction.
        if (str == null)
            return null;

        String newString = "";

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ' ')
                newString += '_';
            else
                newString += str.charAt(i);
        }

        return newString;
    }

    /**
     * Return the name of the number format in word.
     */
    private String numberFormatName(final int type){
        // Returns null for any type outside 0 to 7. setNumberType rejects such types only when
        // Debug is enabled.
        switch (type) {
        case NumberedParagraph.NUMBER_ARABIC:
            return "ARABIC";

        case NumberedParagraph.NUMBER_DBCHAR:
            return "DBCHAR";

        case NumberedParagraph.NUMBER_LOWER_ALPHA:
            return "alphabetic";

        case NumberedParagraph.NUMBER_UPPER_ALPHA:
            return "ALPHABETIC";

        case NumberedParagraph.NUMBER_LOWER_ROMAN:
            return "roman";

        case NumberedParagraph.NUMBER_UPPER_ROMAN:
            return "ROMAN";

        case NumberedParagraph.NUMBER_GANADA:
            return "GANADA";

        case NumberedParagraph.NUMBER_CHOSUNG:
            return "CHOSUNG";
        }

        return null;
    }

    /** Sets whether a StartFragment processing instruction is written before the paragraph. */
    public void setVisible(boolean value) {
        fragment = value;
    }
}
