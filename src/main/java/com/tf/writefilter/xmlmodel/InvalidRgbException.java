/*
 * Checked exception for an RGB value that could not be used; getDescription puts a fixed label in
 * front of the message.
 */
package com.tf.writefilter.xmlmodel;

public class InvalidRgbException extends Exception {
	public InvalidRgbException() {
		super();
	}
	public InvalidRgbException(String message) {
		super(message);
	}
	public InvalidRgbException(String message, Throwable cause) {
		super(message, cause);
	}
	public InvalidRgbException(Throwable cause) {
		super(cause);
	}

	public String getDescription() {
		return "Invalid RGB : " + getMessage();  
	}
}
