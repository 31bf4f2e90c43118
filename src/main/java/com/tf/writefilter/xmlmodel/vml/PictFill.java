package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.wordml.WordDocument;

/**
 * A fill made of a picture that the document embeds.
 */
public interface PictFill extends Fill2 {
	public BinData getPicture();

	public String getSource();

	public void loadPicture(String name, byte[] data, WordDocument doc);
}
