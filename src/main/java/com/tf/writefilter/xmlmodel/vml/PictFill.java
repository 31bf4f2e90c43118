package com.tf.writefilter.xmlmodel.vml;

/**
 * A fill made of a picture that the document embeds.
 */
public interface PictFill extends Fill2 {
	public BinData getPicture();

	public String getSource();
}
