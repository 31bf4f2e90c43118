/*
 * Describes the arrowheads at the two ends of a VML stroke: a style, a length and a width for the
 * start and for the end. The setters validate codes against the constants and store them as
 * Integer values in one table. writeXml then turns each stored code into the matching attribute on
 * an element the caller has already opened. Codes meaning no arrow or medium size, and codes that
 * were never set, produce no attribute at all.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Each property is stored under the same key as the VML attribute it becomes, so an unset property
 * reads back as null.
 */
public class ArrowStyle implements XmlWritable, Cloneable
{
	/**
	 * Style codes; getArrowStyleName maps each one to its attribute value, and writeXml never
	 * writes STYLE_NONE.
	 */
	public static final int STYLE_NONE = 0;
	public static final int STYLE_BLOCK = 1;
	public static final int STYLE_OPEN = 2;
	public static final int STYLE_CLASSIC = 3;
	public static final int STYLE_DIAMOND = 4;
	public static final int STYLE_OVAL = 5;

	/**
	 * LENGTH_MEDIUM is accepted by the setters, but writeXml emits no length attribute for it.
	 */
	public static final int LENGTH_SHORT = 0;
	public static final int LENGTH_MEDIUM = 1;
	public static final int LENGTH_LONG = 2;

	/**
	 * WIDTH_MEDIUM, like LENGTH_MEDIUM, is stored but produces no width attribute.
	 */
	public static final int WIDTH_NARROW = 0;
	public static final int WIDTH_MEDIUM = 1;
	public static final int WIDTH_WIDE = 2;

	/**
	 * Maps attribute names to Integer codes; a missing key means that end's property was never
	 * set, and writeXml skips it.
	 */
	private Hashtable properties = new Hashtable();

	public ArrowStyle() {
	}

	/**
	 * Sets all six properties at once through setArrows, so the debug range checks of each setter
	 * still apply.
	 */
	public ArrowStyle(int startArrow, int startArrowLength, int startArrowWidth,
			int endArrow, int endArrowLength, int endArrowWidth)
	{
		this.setArrows(startArrow, startArrowLength, startArrowWidth, endArrow, endArrowLength, endArrowWidth);
	}

	//
	// xml writing
	//

	public void writeXml(WordDocument document,
					XMLStreamWriter streamWriter) throws XmlModelException, XMLStreamException {
		// The completeness check runs only when debugging is on; an incomplete style is still
		// written, and missing properties are simply skipped.
		if(Debug.enabled) {
			Debug.check(this.isComplete(), "설정되지 않은 속성들이 있음...", true);
		}
		// Only attributes are written here, so the caller must have a start element open with no
		// content yet; VmlLine.writeStroke opens v:stroke first. For example, start STYLE_CLASSIC
		// with LENGTH_LONG and WIDTH_MEDIUM writes startarrow="classic" and
		// startarrowlength="long", and no width attribute.
		if(this.getStartArrow() != null && this.getStartArrow().intValue() != STYLE_NONE) {
			String arrow = this.getArrowStyleName(this.getStartArrow());
			if(arrow != null) {
				streamWriter.writeAttribute("startarrow", arrow);
			} else if(Debug.enabled) {
				Debug.check(false, "start arrow style has invalid value...", true);
			}
		}
		if(this.getStartArrowLength() != null) {
			// An out-of-range code reaches the default branch only if it was stored while
			// debugging was off. Outside debug mode it writes nothing.
			switch(this.getStartArrowLength().intValue()) {
				case LENGTH_SHORT:
					streamWriter.writeAttribute("startarrowlength", "short");
					break;
				case LENGTH_MEDIUM:
					break;
				case LENGTH_LONG:
					streamWriter.writeAttribute("startarrowlength", "long");
					break;
				default:
					if(Debug.enabled) {
						Debug.check(false, "start arrow length is invalid...", true);
					}
					break;
			}
		}
		if(this.getStartArrowWidth() != null) {
			switch(this.getStartArrowWidth().intValue()) {
				case WIDTH_NARROW:
					streamWriter.writeAttribute("startarrowwidth", "narrow");
					break;
				case WIDTH_MEDIUM:
					break;
				case WIDTH_WIDE:
					streamWriter.writeAttribute("startarrowwidth", "wide");
					break;
				default:
					if(Debug.enabled) {
						Debug.check(false, "start arrow width is invalid...", true);
					}
					break;
			}
		}
		if(this.getEndArrow() != null && this.getEndArrow().intValue() != STYLE_NONE) {
			String arrow = this.getArrowStyleName(this.getEndArrow());
			if(arrow != null) {
				streamWriter.writeAttribute("endarrow", arrow);
			} else if(Debug.enabled) {
				Debug.check(false, "end arrow style has invalid value...", true);
			}
		}
		if(this.getEndArrowLength() != null) {
			switch(this.getEndArrowLength().intValue()) {
				case LENGTH_SHORT:
					streamWriter.writeAttribute("endarrowlength", "short");
					break;
				case LENGTH_MEDIUM:
					break;
				case LENGTH_LONG:
					streamWriter.writeAttribute("endarrowlength", "long");
					break;
				default:
					if(Debug.enabled) {
						Debug.check(false, "end arrow length is invalid...", true);
					}
					break;
			}
		}
		if(this.getEndArrowWidth() != null) {
			switch(this.getEndArrowWidth().intValue()) {
				case WIDTH_NARROW:
					streamWriter.writeAttribute("endarrowwidth", "narrow");
					break;
				case WIDTH_MEDIUM:
					break;
				case WIDTH_WIDE:
					streamWriter.writeAttribute("endarrowwidth", "wide");
					break;
				default:
					if(Debug.enabled) {
						Debug.check(false, "end arrow width is invalid...", true);
					}
					break;
			}
		}
	}

	/**
	 * Returns null until setEndArrow or setArrows has stored a value.
	 */
	public Integer getEndArrow() {
		return (Integer) properties.get("endarrow");
	}

	public Integer getEndArrowLength() {
		return (Integer) properties.get("endarrowlength");
	}

	public Integer getEndArrowWidth() {
		return (Integer) properties.get("endarrowwidth");
	}

	public Integer getStartArrow() {
		return (Integer) properties.get("startarrow");
	}

	public Integer getStartArrowLength() {
		return (Integer) properties.get("startarrowlength");
	}

	public Integer getStartArrowWidth() {
		return (Integer) properties.get("startarrowwidth");
	}

	public void setEndArrow(int value) {
		// The range check runs only under Debug.enabled; the value is stored either way, and
		// writeXml later skips any unknown code.
		if(Debug.enabled) {
			Debug.check(this.isValidArrowStyle(value), "Invalid end arrow style...", true);
		}
		properties.put("endarrow", new Integer(value));
	}

	public void setEndArrowLength(int value) {
		if(Debug.enabled) {
			Debug.check(this.isValidArrowLength(value), "Invalid end arrow length...", true);
		}
		properties.put("endarrowlength", new Integer(value));
	}

	public void setEndArrowWidth(int value) {
		if(Debug.enabled) {
			Debug.check(this.isValidArrowWidth(value), "Invalid end arrow width...", true);
		}
		properties.put("endarrowwidth", new Integer(value));
	}

	public void setStartArrow(int value) {
		if(Debug.enabled) {
			Debug.check(this.isValidArrowStyle(value), "Invalid start arrow style...", true);
		}
		properties.put("startarrow", new Integer(value));
	}

	public void setStartArrowLength(int value) {
		if(Debug.enabled) {
			Debug.check(this.isValidArrowLength(value), "Invalid start arrow length...", true);
		}
		properties.put("startarrowlength", new Integer(value));
	}

	public void setStartArrowWidth(int value) {
		if(Debug.enabled) {
			Debug.check(this.isValidArrowWidth(value), "Invalid start arrow width...", true);
		}
		properties.put("startarrowwidth", new Integer(value));
	}

	/**
	 * Each setter stores its own key, so calling them in this order has no effect beyond setting
	 * all six properties.
	 */
	public void setArrows(int startArrow, int startArrowLength, int startArrowWidth,
			int endArrow, int endArrowLength, int endArrowWidth)
	{
		this.setStartArrow(startArrow);
		this.setStartArrowLength(startArrowLength);
		this.setStartArrowWidth(startArrowWidth);
		this.setEndArrow(endArrow);
		this.setEndArrowLength(endArrowLength);
		this.setEndArrowWidth(endArrowWidth);
	}

	/**
	 * Accepts exactly the six STYLE_ codes, 0 through 5.
	 */
	private boolean isValidArrowStyle(int value) {
		switch(value) {
			case STYLE_NONE:
			case STYLE_BLOCK:
			case STYLE_OPEN:
			case STYLE_CLASSIC:
			case STYLE_DIAMOND:
			case STYLE_OVAL:
				return true;
			default:
				return false;
		}
	}

	private boolean isValidArrowLength(int value) {
		switch(value) {
			case LENGTH_SHORT:
			case LENGTH_MEDIUM:
			case LENGTH_LONG:
				return true;
			default:
				return false;
		}
	}

	private boolean isValidArrowWidth(int value) {
		switch(value) {
			case WIDTH_NARROW:
			case WIDTH_MEDIUM:
			case WIDTH_WIDE:
				return true;
			default:
				return false;
		}
	}

	/**
	 * writeXml filters out STYLE_NONE before calling this, so "none" is never written from there.
	 * Unknown codes return null, and writeXml then writes no attribute.
	 */
	private String getArrowStyleName(int style) {
		switch(style) {
			case STYLE_NONE:
				return "none";
			case STYLE_BLOCK:
				return "block";
			case STYLE_OPEN:
				return "open";
			case STYLE_CLASSIC:
				return "classic";
			case STYLE_DIAMOND:
				return "diamond";
			case STYLE_OVAL:
				return "oval";
			default:
				return null;
		}
	}

	/**
	 * Used only by the debug check in writeXml; true only when all six properties have been set.
	 */
	private boolean isComplete() {
		return (this.getStartArrow() != null &&
				this.getStartArrowLength() != null &&
				this.getStartArrowWidth() != null &&
				this.getEndArrow() != null &&
				this.getEndArrowLength() != null &&
				this.getEndArrowWidth() != null);
	}
}
