package com.tf.writefilter.xmlmodel.wordml;

/**
 * A chunk of a field instruction, written as w:instrText between the
 * w:fldChar begin and separate/end runs. Its type is the index of the
 * field's keyword in Word's alphabetical list of field names; a chunk of
 * type 75 has no keyword, and without text it writes
 * the space that sets the keyword apart.
 */
public class Marker extends FieldInstruction {
    public static final int TYPE_EQ = 20;
    public static final int TYPE_PAGE = 46;
    public static final int TYPE_SEQ = 58;

    private final int type;

    public Marker(int type) {
        super("");
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void appendText(String text) {
        setText(getText() + text);
    }

    public void append(char c) {
        setText(getText() + c);
    }

    public void writeXml(WordDocument doc, javax.xml.stream.XMLStreamWriter writer)
            throws com.tf.writefilter.xmlmodel.XmlModelException, javax.xml.stream.XMLStreamException {
        String text = getText() == null ? "" : getText();
        String keyword = keyword(type);
        FieldInstruction instr = new FieldInstruction(keyword != null ? keyword + " " + text
                : text.length() == 0 ? " " : text);
        instr.writeXml(doc, writer);
    }

    private static String keyword(int type) {
        switch (type) {
            case TYPE_EQ: return "EQ";
            case TYPE_PAGE: return "PAGE";
            case TYPE_SEQ: return "SEQ";
        }
        return null;
    }
}
