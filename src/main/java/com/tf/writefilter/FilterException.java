package com.tf.writefilter;

/** Thrown when a filter cannot load a document part. */
public class FilterException extends Exception {
}
