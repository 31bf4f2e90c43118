package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * It defines which latent styles have override information stored, and if they do, what
 * properties they specify. For built-in and latent styles, it can also specify properties
 * which can be added to these styles that were not declared earlier.
 */
public class LatentStyleException implements XmlWritable {

	private String name = "" ;
	/**
	 * Defaults to locked. The single-argument constructor passes true as well, so both paths start
	 * locked.
	 */
	private boolean locked = true;
	
	/**
	 * Constructor
	 * @param name It is the name of an existing known latent style to be set.	Each latent
	 * style which is set requires the effective name of a latent style to set.
	 */
	public LatentStyleException(String name) {
		// Delegates with locked set to true.
		this(name, true);
	}
	
	/**
	 * Constructor
	 * @param name It is the name of an existing known latent style to be set.	Each latent
	 * style which is set requires the effective name of a latent style to set.
	 * @param locked Specifies whether style should be locked. This format requires that the
	 * style should be locked from being automatically applied to portions of the text in
	 * a rich text editor.
	 */
	public LatentStyleException(String name, boolean locked) {
		setName(name);
		setLocked(locked);
	}

	/**
	 * Sets the name of an existing known latent style to be set. Each latent style which
	 * is set requires the effective name of a latent style to set.
	 * @param name It is the name of an existing known latent style to be set.	Each latent
	 * style which is set requires the effective name of a latent style to set.
	 */
	public void setName(String name) {
		// A null or empty name is reported only when Debug is enabled. The value is stored either
		// way.
		if (Debug.enabled) {
			if (name == null || name.length() == 0) {
				Debug.check(false, "The latent style name is null or it's length is 0", true);
			}
		}
		
		this.name = name;
	}

	/**
	 * Sets whether this style is locked.
	 * @param locked  Specifies whether style should be locked. This format requires that the
	 * style should be locked from being automatically applied to portions of the text in
	 * a rich text editor.
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Gets the name of an existing known latent style to be set.
	 * @return The name of an existing known latent style to be set.
	 * @see #setName(String)
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets whether this style is locked.
	 * @return Specifies whether style should be locked. This format requires that the
	 * style should be locked from being automatically applied to portions of the text in
	 * a rich text editor.
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * Writes one empty w:lsdException element carrying the name and lock state.
	 */
	public void writeXml(WordDocument doc, XMLStreamWriter out) throws XmlModelException, XMLStreamException {
		out.writeStartElement("w:lsdException");
		out.writeAttribute("w:name", XmlEscaper.escape(getName()));
		// w:locked is always written, as "on" or "off", so the unlocked state is stated explicitly
		// rather than implied by absence.
		if (isLocked()) {
			out.writeAttribute("w:locked", "on");
		}
		else {
			out.writeAttribute("w:locked", "off");
		}
		out.writeEndElement();
	}

}
