package com.tf.writefilter.xmlmodel.vml;

/**
 * Thrown when binary data cannot be added to a {@link BinaryDataTable}.
 */
public class BinaryDataException extends Exception {
	public BinaryDataException(String message) {
		super(message);
	}
}
