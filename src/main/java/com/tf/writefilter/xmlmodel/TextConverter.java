package com.tf.writefilter.xmlmodel;

/**
 * Makes escaped text fit for XML 1.0: drops the characters it forbids
 * (controls other than tab, line feed and carriage return, U+FFFE, U+FFFF).
 * It does not escape again.
 */
class TextConverter {
    static String convert(String text) {
        if (text == null) return "";
        StringBuffer buffer = null;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean valid = c >= 0x20 ? c < 0xFFFE : (c == '\t' || c == '\n' || c == '\r');
            if (!valid && buffer == null) buffer = new StringBuffer(text.substring(0, i));
            else if (valid && buffer != null) buffer.append(c);
        }
        return buffer == null ? text : buffer.toString();
    }
}
