package com.tf.writefilter;

/** A part of a document that a filter loads (see <code>XmlPart</code>). */
public interface DocumentPart {
}
