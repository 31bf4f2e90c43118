/*
 * Contract for a document part loaded from a stream or a byte array under a name with load
 * options, and serialized back by getBytes. It also exposes the parsed WordDocument, a property
 * table, a drawing, a dirty flag and a validity check.
 */
package com.tf.writefilter.xmlmodel;

import com.tf.drawing.Drawing;
import com.tf.writefilter.DocumentPart;
import com.tf.writefilter.FilterException;
import com.tf.writefilter.LoadOptions;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public interface XmlPart extends DocumentPart {
	public void load(InputStream inputStream, String name, LoadOptions options) throws FilterException;

	public void loadBytes(byte[] bytes, String name, LoadOptions options) throws FilterException;
	
	public byte[] getBytes() throws IOException, XmlModelException;

	public WordDocument getDocument();

	public Hashtable getProperties();

	public Drawing getDrawing();
	
	public void setDirty(boolean b);

	public boolean isValid();

}
