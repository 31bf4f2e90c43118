/*
 * Turns the four XML-special characters into entities and null into an empty string, either
 * returning the result or sending it to a Writer.
 */
package com.tf.writefilter.xmlmodel;

import java.io.IOException;
import java.io.Writer;

/**
 * Escapes text and attribute values for XML: <code>&amp;</code>, <code>&lt;</code>,
 * <code>&gt;</code> and <code>&quot;</code> become entities, and null becomes "".
 */
public class XmlEscaper {
    public static String escape(String text) {
        if (text == null) return "";
        // Starts with room for the unescaped length; each entity adds characters, so the buffer
        // grows as needed. For example, "a<b" becomes "a&lt;b".
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': buffer.append("&amp;"); break;
                case '<': buffer.append("&lt;"); break;
                case '>': buffer.append("&gt;"); break;
                case '"': buffer.append("&quot;"); break;
                default: buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * Escapes the whole text into a string first and then writes it in one call; null writes an
     * empty string.
     */
    public static void escape(Writer writer, String text) throws IOException {
        writer.write(escape(text));
    }
}
