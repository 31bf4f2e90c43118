package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/** 
 * Target screen size of a document. */

public class TargetScreenSize implements XmlWritable{

	/** 544 by 376 pixels. */
	public final static int SCREEN_0 = 0;

	/** 640 by 480 pixels. */
	public final static int SCREEN_1 = 1;

	/** 720 by 512 pixels. */
	public final static int SCREEN_2 = 2;

	/** 800 by 600 pixels. */
	public final static int SCREEN_3 = 3;

	/** 1024 by 768 pixels. */
	public final static int SCREEN_4 = 4;

	/** 1152 by 882 pixels. */
	public final static int SCREEN_5 = 5;

	/** 1152 by 900 pixels. */
	public final static int SCREEN_6 = 6;

	/** 1280 by 1024 pixels. */
	public final static int SCREEN_7 = 7;

	/** 1600 by 1200 pixels. */
	public final static int SCREEN_8 = 8;

	/** 1800 by 1440 pixels. */
	public final static int SCREEN_9 = 9;

	/** 1920 by 1200 pixels. */
	public final static int SCREEN_10 = 10;

	/** Default is 800 by 600 pixels. */
	public final static int SCREEN_DEFAULT = SCREEN_3;

	/**
	 * Left at the default, the element is not written at all. Only a call to setSize with another
	 * valid size produces output.
	 */
	private int size = SCREEN_DEFAULT;

	/**
	* Writes the xml representation of this object to a stream.
	* Nothing is written for the default size.
	* @param doc document
	* @param writer output stream
	*/

	public void writeXml(WordDocument doc, XMLStreamWriter writer)
		throws XmlModelException, XMLStreamException {
		// An invalid size can only be stored when Debug is disabled, since setSize checks it only
		// then. Such a size is silently omitted.
		if (!isValidSize(getSize())) {
			return;
		}

		// The default size is never written, so readers must treat a missing w:targetScreenSz as
		// 800 by 600.
		if (getSize() != SCREEN_DEFAULT) {
			switch (getSize()) {
				case SCREEN_0 :
					// The value is written as width x height in pixels, for example "1024x768" for
					// SCREEN_4.
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "544x376");
					writer.writeEndElement();
					break;
				case SCREEN_1 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "640x480");
					writer.writeEndElement();
					break;
				case SCREEN_2 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "720x512");
					writer.writeEndElement();
					break;
				case SCREEN_3 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "800x600");
					writer.writeEndElement();
					break;
				case SCREEN_4 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "1024x768");
					writer.writeEndElement();
					break;
				case SCREEN_5 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "1152x882");
					writer.writeEndElement();
					break;
				case SCREEN_6 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "1152x900");
					writer.writeEndElement();
					break;
				case SCREEN_7 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "1280x1024");
					writer.writeEndElement();
					break;
				case SCREEN_8 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "1600x1200");
					writer.writeEndElement();
					break;
				case SCREEN_9 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "1800x1440");
					writer.writeEndElement();
					break;
				case SCREEN_10 :
					writer.writeStartElement("w:targetScreenSz");
					writer.writeAttribute("w:val", "1920x1200");
					writer.writeEndElement();
					break;
			}
		}
	}

	/**
	* Sets the target screensize.
	* @param s the size
	*/

	public void setSize(int s) {
		// The check runs only with Debug enabled. Otherwise an invalid value is stored and later
		// skipped by writeXml.
		if (Debug.enabled)
			Debug.check(isValidSize(s), "invalid", true);

		size = s;
	}

	/**
	 * Returns the size
	 */
	public int getSize() {
		return size;
	}

	//===========================================================    
	// support functions
	//===========================================================    
	/**
	* Validates a screensize value.
	* @param size the size
	* @return <code>true</code> if size is valid size; 
	*         <code>false</code> otherwise
	*/
	private static boolean isValidSize(int size) {
		// Valid sizes are exactly SCREEN_0 to SCREEN_10, that is 0 to 10.
		boolean valid = false;
		switch (size) {
			case SCREEN_0 :
			case SCREEN_1 :
			case SCREEN_2 :
			case SCREEN_3 :
			case SCREEN_4 :
			case SCREEN_5 :
			case SCREEN_6 :
			case SCREEN_7 :
			case SCREEN_8 :
			case SCREEN_9 :
			case SCREEN_10 :
				valid = true;
		}

		return valid;
	} //isValidSize()

}
