/*
 * An XML-writable object whose text can be read and replaced.
 */
package com.tf.writefilter.xmlmodel;

public interface TextValue extends XmlWritable {
	public String getText();
	public void setText(String newText);
}
