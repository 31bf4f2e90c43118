package com.tf.writefilter.xmlmodel.wordml;

/** Marks a holder of page numbering values. */
public interface NumberingConstants {
}
