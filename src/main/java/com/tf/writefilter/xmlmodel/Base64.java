package com.tf.writefilter.xmlmodel;

/** Base64 (RFC 2045) for the binary data that a document embeds. */
public class Base64 {
    public static String encode(byte[] data) {
        return java.util.Base64.getMimeEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
