package com.tf.writefilter.xmlmodel.vml;

/** A part that can carry a fill. */
public interface BgPart {
}
