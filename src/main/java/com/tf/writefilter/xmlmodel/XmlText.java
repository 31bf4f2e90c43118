package com.tf.writefilter.xmlmodel;

/** Element text for {@link XmlWriterHandler}: already escaped, with what XML 1.0 forbids dropped. */
class XmlText {
    static String fromChars(char[] chars, int start, int length) {
        return TextConverter.convert(new String(chars, start, length));
    }
}
