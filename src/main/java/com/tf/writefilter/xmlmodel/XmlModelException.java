/*
 * Checked exception raised by the XML model, for example from writeXml, carrying only a message
 * and cause.
 */
package com.tf.writefilter.xmlmodel;

public class XmlModelException extends Exception {
	public XmlModelException() {
		super();
	}
	public XmlModelException(String message) {
		super(message);
	}
	public XmlModelException(String message, Throwable cause) {
		super(message, cause);
	}
	public XmlModelException(Throwable cause) {
		super(cause);
	}
}
