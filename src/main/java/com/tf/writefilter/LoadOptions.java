package com.tf.writefilter;

/** The options a filter loads a document part with. */
public class LoadOptions {
}
