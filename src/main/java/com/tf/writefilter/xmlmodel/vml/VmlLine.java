/*
 * Writes a VML v:line shape into a WordML document as a stream of XML. Most of the data it uses
 * comes from getters this class inherits: wrap type, anchors, margins, positions, size, wrap
 * distances and flags. This class itself holds the arrow, line style, fill, shadow and angle.
 * writeXml opens the element, writes every attribute (id, style, from, to, line-style attributes,
 * overlap and in-cell flags), and only then writes the child elements v:stroke, w10:wrap and
 * w10:anchorlock. This order matters because a stream writer accepts attributes only before any
 * child is started. Wrap type codes 0 and 7 turn off absolute positioning, wrap children, the
 * anchor lock and the overlap and in-cell flags.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The wrap type, an Integer code, decides most of the output. 1 to 4 are named square, tight,
 * through and topAndBottom in writeWrapType, 0 and 7 are handled specially, and 5 and 6 wrap only
 * when anchored.
 */
public class VmlLine extends ShapeBase implements LineStyleHolder, HasFill,
		HasStroke, FillHolder, AngleHolder
{
	public static final int STATE_S = 0;
	public static final int STATE_T = 1;
	public static final int STATE_U = 2;
	public static final int STATE_V = 3;

	/* arrow style */
	private ArrowStyle arrowStyle = null;

	/* line style */
	private LineStyleProperty stroke = null;

	/* fill */
	private Fill2 fill = null;

	/* shadow */
	private Shadow shadow = null;

	/* rotation */
	private Integer rotation = null;

	/* z-index */
	private Integer zIndex = null;

	public VmlLine() {
	}

	/**
	 * A fixed code returned for every line shape.
	 */
	public int getShapeType() {
		return 20;
	}

	// arrow style
	public void setArrowStyle(ArrowStyle arrowStyle) {
		this.arrowStyle = arrowStyle;
	}

	public ArrowStyle getArrowStyle() {
		return this.arrowStyle;
	}

	// line style
	public void setLineStyle(LineStyleProperty lineStyle) {
		this.stroke = lineStyle;
	}

	public LineStyleProperty getLineStyle() {
		return this.stroke;
	}

	// fill attribute
	public void setFill(Fill2 value) {
		this.fill = value;
	}

	public Fill2 getFill() {
		return this.fill;
	}

	// shadow
	public void setShadow(Shadow value) {
		this.shadow = value;
	}

	public Shadow getShadow() {
		return this.shadow;
	}

	// rotation
	public void setAngle(int value) {
		// The range 0 to 359 is checked only while debugging, and the value is stored regardless;
		// writeRotationStyle does not put it into the style string.
		if(Debug.enabled) {
			Debug.check((value >= 0 && value <= 359), "Invalid rotation...", true);
		}
		this.rotation = new Integer(value);
	}

	public Integer getAngle() {
		return this.rotation;
	}

	// z-index (the value is not stored)
	public void setZIndex(int value) {
	}

	public Integer getZIndex() {
		return this.zIndex;
	}

	// write to xml
	public void writeXml(WordDocument document, XMLStreamWriter streamWriter) throws XmlModelException, XMLStreamException {
		// The attribute writers must all run before writeStroke, because starting the v:stroke
		// child closes the v:line start tag.
		streamWriter.writeStartElement("v:line");
		writeShapeAttributes(streamWriter);
		writeStroke(document, streamWriter);
		writeWrap(streamWriter);
		writeAnchorLock(streamWriter);
		streamWriter.writeEndElement();
	}

	// 
	// shape attributes 
	// 

	private void writeShapeAttributes(XMLStreamWriter streamWriter) throws XMLStreamException {
		// Without an id, the element is written with no id attribute when debugging is off.
		if(Debug.enabled) {
			Debug.check(this.getId() != null, "id must be assigned...", true);
		}
		if(this.getId() != null) {
			streamWriter.writeAttribute("id", this.getId());
		}
		// The style, from and to attributes are computed from the same wrap type. Any null wrap
		// type makes them skip their wrap-dependent parts.
		writeStyleAttribute(streamWriter);
		writeFromTo(streamWriter);
		if(this.getLineStyle() != null) {
			this.getLineStyle().writeAttributes(streamWriter);
		}
		writeAllowOverlap(streamWriter);
		writeAllowInCell(streamWriter);
	}

	//
	// style attribute of shape attribute
	//

	private void writeStyleAttribute(XMLStreamWriter streamWriter) throws XMLStreamException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		try {
			// The style parts are collected in a StringWriter so they become one style attribute.
			// The IOException this path can throw is rethrown as an XMLStreamException with the
			// original as its cause, so the caller handles only stream errors.
			StringWriter writer = new StringWriter();
			// position absolute
			if(this.getWrapType() != null && this.getWrapType().intValue() != 0) {
				writer.write("position:absolute;");
			}
			// offset
			this.writeOffsetStyle(writer);
			// rotation
			this.writeRotationStyle(writer);
			// vml-specific extension - mso-position-xxx
			this.writeAbsolutePosition(writer);
			// vml-specific extension - mso-position-xxx-relative
			this.writePositionStyle(writer);
			// vml-specific extension - mso-wrap-distance-xxx
			this.writeWrapStyle(writer);
			// Written even when no part added anything, which gives an empty style attribute.
			streamWriter.writeAttribute("style", writer.toString());
		} catch(IOException e) {
			XMLStreamException xmle = new XMLStreamException(e.getMessage());
			xmle.initCause(e);
			throw xmle;
		}
	}

	private void writeOffsetStyle(Writer writer) throws IOException {
	}

	private void writeRotationStyle(Writer writer) throws IOException {
		if(this.getAngle() != null) {
			// rotation is not written to the style
		}
	}

	private void writeWrapStyle(Writer writer) throws IOException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if(this.getWrapType() != null) {
			// Which distances are written depends on the wrap type: 1 writes all four, 2 and 3
			// write left and right, 4 writes top and bottom, and 0, 5, 6 and 7 write none.
			switch(getWrapType().intValue()) {
				case 0:
				case 5:
				case 6:
				case 7:
					break;
				case 1:
					this.writeWrapDistanceLeft(writer);
					this.writeWrapDistanceRight(writer);
					this.writeWrapDistanceTop(writer);
					this.writeWrapDistanceBottom(writer);
					break;
				case 2:
					this.writeWrapDistanceLeft(writer);
					this.writeWrapDistanceRight(writer);
					break;
				case 3:
					this.writeWrapDistanceLeft(writer);
					this.writeWrapDistanceRight(writer);
					break;
				case 4:
					this.writeWrapDistanceTop(writer);
					this.writeWrapDistanceBottom(writer);
					break;
				default:
					if(Debug.enabled) {
						Debug.check(false, "Invalid text wrapping value", true);
					}
					break;
			}
		}
	}

	private void writeWrapDistanceLeft(Writer writer) throws IOException {
		if(Debug.enabled) {
			Debug.check(this.getWrapDistanceLeft() != null, "wrap distance left must be assigned...", true);
		}
		if(this.getWrapDistanceLeft() != null) {
			// The converted value is printed with Float.toString. A result of 9 becomes
			// "mso-wrap-distance-left:9.0pt;", and a result of zero writes nothing.
			float value = UnitConverter.convert(0,
					this.getWrapDistanceLeft().intValue(),
					2);
			if(value != 0) {
				writer.write("mso-wrap-distance-left:");
				writer.write(Float.toString(value));
				writer.write("pt;");
			}
		}
	}

	private void writeWrapDistanceRight(Writer writer) throws IOException {
		if(Debug.enabled) {
			Debug.check(this.getWrapDistanceRight() != null, "wrap distance right must be assigned...", true);
		}
		if(this.getWrapDistanceRight() != null) {
			float value = UnitConverter.convert(0,
					this.getWrapDistanceRight().intValue(),
					2);
			if(value != 0) {
				writer.write("mso-wrap-distance-right:");
				writer.write(Float.toString(value));
				writer.write("pt;");
			}
		}
	}

	private void writeWrapDistanceTop(Writer writer) throws IOException {
		if(Debug.enabled) {
			Debug.check(this.getWrapDistanceTop() != null, "wrap distance top must be assigned...", true);
		}
		if(this.getWrapDistanceTop() != null) {
			float value = UnitConverter.convert(0,
					this.getWrapDistanceTop().intValue(),
					2);
			if(value != 0) {
				writer.write("mso-wrap-distance-top:");
				writer.write(Float.toString(value));
				writer.write("pt;");
			}
		}
	}

	private void writeWrapDistanceBottom(Writer writer) throws IOException {
		if(Debug.enabled) {
			Debug.check(this.getWrapDistanceBottom() != null, "wrap distance bottom must be assigned...", true);
		}
		if(this.getWrapDistanceBottom() != null) {
			float value = UnitConverter.convert(0,
					this.getWrapDistanceBottom().intValue(),
					2);
			if(value != 0) {
				writer.write("mso-wrap-distance-bottom:");
				writer.write(Float.toString(value));
				writer.write("pt;");
			}
		}
	}

	private void writePositionStyle(Writer writer) throws IOException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if(this.getWrapType() != null) {
			int wrapType = this.getWrapType().intValue();
			// With wrap type 0 or 7 the shape has no relative-position entries.
			if(wrapType == 7 ||
					wrapType == 0) {
				return;
			}
			if(Debug.enabled) {
				Debug.check(this.getAnchorX() != null && this.getAnchorY() != null, true);
			}
			if(this.getAnchorX() != null && this.getAnchorY() != null) {
				// Anchor code 2 is skipped on each axis. Other codes go through the name helper,
				// and an unknown name (null) is also skipped.
				if(this.getAnchorX().intValue() != 2) {
					String x = this.horizontalRelativeName(this.getAnchorX());
					if(x != null) {
						writer.write("mso-position-horizontal-relative:");
						writer.write(x);
						writer.write(";");
					}
				}
				if(this.getAnchorY().intValue() != 2) {
					String y = this.verticalRelativeName(this.getAnchorY());
					if(y != null) {
						writer.write("mso-position-vertical-relative:");
						writer.write(y);
						writer.write(";");
					}
				}
			}
		}
	}

	/**
	 * Wrap type 7 copies left/top and width/height as raw integers with no unit. Type 0 pins
	 * "from" to "0,0". All other types convert the margins and size and add "pt".
	 */
	private void writeFromTo(XMLStreamWriter streamWriter) throws XMLStreamException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
			Debug.check(this.getWidth() != null && this.getHeight() != null, "width & height must be assigned...", true);
		}
		if(this.getWrapType() != null) {
			// Under wrap type 7 the "from" attribute is written only when both left and top are
			// set.
			if(this.getWrapType().intValue() == 7) {
				if(Debug.enabled) {
					Debug.check(this.getLeft() != null && this.getTop() != null, "wrap type이 none일 때, 즉 shape이 그룹에 속할 때는 left와 top을 설정해 주어야 한다.", true);
				}
				if(this.getLeft() != null && this.getTop() != null) {
					streamWriter.writeAttribute("from", new StringBuffer().append(Integer.toString(this.getLeft().intValue())).append(",").append(Integer.toString(this.getTop().intValue())).toString());
				}
			} else if(this.getWrapType().intValue() == 0) {
				streamWriter.writeAttribute("from", "0,0");
			} else {
				if(Debug.enabled) {
					Debug.check((this.getMarginLeft() != null) ^ (this.getPositionHorizontal() != null),
							"상대 좌표나 절대 좌표 중 하나만 설정되어 있어야 한다.", true);
				}
				if(Debug.enabled) {
					Debug.check((this.getMarginTop() != null) ^ (this.getPositionVertical() != null),
							"상대 좌표나 절대 좌표 중 하나만 설정되어 있어야 한다.", true);
				}
				StringWriter writer = new StringWriter();
				// A margin wins over a named position on each axis because of the else-if. A named
				// position contributes only "0". The cast truncates: a converted left of 36.6 and
				// a vertical position give "36pt,0". If neither is set on an axis, that part is
				// missing from the string.
				if(this.getMarginLeft() != null) {
					int value = (int) UnitConverter.convert(0,
							this.getMarginLeft().floatValue(),
							2
							);
					if(value != 0) {
						writer.write(new StringBuffer().append(Integer.toString(value)).append("pt,").toString());
					} else {
						writer.write("0,");
					}
				} else if(this.getPositionHorizontal() != null) {
					writer.write("0,");
				}
				if(this.getMarginTop() != null) {
					int value = (int) UnitConverter.convert(0,
							this.getMarginTop().floatValue(),
							2
							);
					if(value != 0) {
						writer.write(new StringBuffer().append(Integer.toString(value)).append("pt").toString());
					} else {
						writer.write("0");
					}
				} else if(this.getPositionVertical() != null) {
					writer.write("0");
				}
				writer.flush();
				streamWriter.writeAttribute("from", writer.toString());
			}
		}
		// "to" needs wrap type, width and height all set; otherwise the attribute is left out.
		if(this.getWrapType() != null && this.getWidth() != null && this.getHeight() != null) {
			StringWriter writer = new StringWriter();
			if(this.getWrapType().intValue() == 7) {
				writer.write(new StringBuffer().append(Integer.toString(this.getWidth().intValue())).append(",").append(Integer.toString(this.getHeight().intValue())).toString());
			} else {
				// Unlike "from", wrap type 0 still converts the size here. Zero sizes print as a
				// bare "0", with no unit.
				int width = (int) UnitConverter.convert(0,
						this.getWidth().intValue(),
						2);
				int height = (int) UnitConverter.convert(0,
						this.getHeight().intValue(),
						2);
				if(width != 0) {
					writer.write(new StringBuffer().append(Integer.toString(width)).append("pt,").toString());
				} else {
					writer.write("0,");
				}
				if(height != 0) {
					writer.write(new StringBuffer().append(Integer.toString(height)).append("pt").toString());
				} else {
					writer.write("0");
				}
			}
			writer.flush();
			streamWriter.writeAttribute("to", writer.toString());
		}
	}

	private void writeAbsolutePosition(Writer writer) throws IOException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if(this.getWrapType() != null) {
			// Only wrap types 1 to 6 name their positions. Numeric margins are written through
			// "from" in writeFromTo, not here.
			switch(this.getWrapType().intValue()) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					if(Debug.enabled) {
						Debug.check(this.getMarginLeft() != null || this.getPositionHorizontal() != null, true);
					}
					// A horizontal position whose name helper returns null is silently left out.
					if(this.getPositionHorizontal() != null) {
						String x = this.horizontalPositionName(this.getPositionHorizontal());
						if(x != null) {
							writer.write("mso-position-horizontal:");
							writer.write(x);
							writer.write(";");
						}
					}
					if(Debug.enabled) {
						Debug.check(this.getMarginTop() != null || this.getPositionVertical() != null, true);
					}
					if(this.getPositionVertical() != null) {
						String y = this.verticalPositionName(this.getPositionVertical());
						if(y != null) {
							writer.write("mso-position-vertical:");
							writer.write(y);
							writer.write(";");
						}
					}
					break;
				default:
					break;
			}
		}
	}

	// 
	// stroke 
	// 

	private void writeStroke(WordDocument document, XMLStreamWriter streamWriter) throws XMLStreamException, XmlModelException {
		// v:stroke is emitted only when there is something to put on it: a line style with a dash
		// or a line style value, or an arrow style. The same test is repeated inside so that an
		// arrow-only stroke does not call writeLineStyle.
		if((this.getLineStyle() != null && (this.getLineStyle().getDash() != null || this.getLineStyle().getLineStyle() != null)) || this.getArrowStyle() != null) {
			streamWriter.writeStartElement("v:stroke");
			if(this.getLineStyle() != null && (this.getLineStyle().getDash() != null || this.getLineStyle().getLineStyle() != null)) {
				this.getLineStyle().writeLineStyle(streamWriter);
			}
			if(this.getArrowStyle() != null) {
				// ArrowStyle.writeXml writes attributes only, so it has to run while v:stroke is
				// still the open element and has no content.
				this.getArrowStyle().writeXml(document, streamWriter);
			}
			streamWriter.writeEndElement();
		}
	}

	// 
	// wrap 
	// 

	// wrap 
	private void writeWrap(XMLStreamWriter streamWriter) throws XMLStreamException {
		// When isWrapping is false, no w10:wrap element is written, so the type, side and anchor
		// attributes are dropped as well.
		if(!this.isWrapping()) {
			return;
		}
		streamWriter.writeStartElement("w10:wrap");
		writeWrapType(streamWriter);
		writeWrapSide(streamWriter);
		writeAnchors(streamWriter);
		streamWriter.writeEndElement();
	}

	private void writeAnchors(XMLStreamWriter streamWriter) throws XMLStreamException {
		if(Debug.enabled) {
			Debug.check(this.getAnchorX() != null && this.getAnchorY() != null, true);
		}
		if(this.getAnchorX() != null) {
			// Only codes 0 (margin) and 1 (page) produce an attribute; any other anchor code
			// writes nothing.
			switch(this.getAnchorX().intValue()) {
				case 0:
					streamWriter.writeAttribute("anchorx", "margin");
					break;
				case 1:
					streamWriter.writeAttribute("anchorx", "page");
					break;
			}
		}
		if(this.getAnchorY() != null) {
			switch(this.getAnchorY().intValue()) {
				case 0:
					streamWriter.writeAttribute("anchory", "margin");
					break;
				case 1:
					streamWriter.writeAttribute("anchory", "page");
					break;
			}
		}
	}

	private void writeWrapSide(XMLStreamWriter streamWriter) throws XMLStreamException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		// Whether a side applies is decided by isWrapSideApplicable, which is inherited; when it
		// does not apply, no side attribute is written.
		if(this.getWrapType() == null || !this.isWrapSideApplicable(this.getWrapType())) {
			return;
		}
		if(Debug.enabled) {
			Debug.check(this.getWrapSide() != null, "wrap side must be assigned...", true);
		}
		if(this.getWrapSide() != null) {
			// Side code 0 writes no attribute; 1, 2 and 3 map to left, right and largest.
			switch(this.getWrapSide().intValue()) {
				case 0:
					break;
				case 1:
					streamWriter.writeAttribute("side", "left");
					break;
				case 2:
					streamWriter.writeAttribute("side", "right");
					break;
				case 3:
					streamWriter.writeAttribute("side", "largest");
					break;
				default:
					if(Debug.enabled) {
						Debug.check(false, "Invalid text wrapping style value", true);
					}
			}
		}
	}

	private void writeWrapType(XMLStreamWriter streamWriter) throws XMLStreamException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if(this.getWrapType() != null) {
			// Types 0 and 7, and codes this switch does not list such as 5 and 6, write no type
			// attribute.
			switch(this.getWrapType().intValue()) {
				case 7:
					break;
				case 0:
					break;
				case 1:
					streamWriter.writeAttribute("type", "square");
					break;
				case 2:
					streamWriter.writeAttribute("type", "tight");
					break;
				case 3:
					streamWriter.writeAttribute("type", "through");
					break;
				case 4:
					streamWriter.writeAttribute("type", "topAndBottom");
					break;
			}
		}
	}

	// wrapping check
	private boolean isWrapping() {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if(this.getWrapType() != null) {
			// Types 1 to 4 always wrap, and 0 and 7 never do. Any other code wraps only when an
			// axis is anchored to code 0 or 1. In that case anchor X must be non-null, and anchor
			// Y must also be non-null when X is neither 0 nor 1, because both are unboxed here
			// without a check.
			switch(this.getWrapType().intValue()) {
				case 0:
				case 7:
					return false;
				case 1:
					return true;
				case 3:
					return true;
				case 2:
					return true;
				case 4:
					return true;
				default:
					// other wrap types wrap only when x or y is anchored to margin or page
					if(this.getAnchorX().intValue() == 0 || this.getAnchorX().intValue() == 1) {
						return true;
					} else if(this.getAnchorY().intValue() == 0 || this.getAnchorY().intValue() == 1) {
						return true;
					} else {
						return false;
					}
			}
		}
		return false;
	}

	//
	// anchor lock
	//

	private void writeAnchorLock(XMLStreamWriter streamWriter) throws XMLStreamException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if(this.getWrapType() == null) {
			return;
		}
		// Wrap types 0 and 7 never get an anchor lock.
		if(this.getWrapType().intValue() == 7 ||
				this.getWrapType().intValue() == 0) {
			return;
		}
		if(Debug.enabled) {
			Debug.check(this.isAnchorLock() != null, "anchorlock must be assigned...", true);
		}
		// The empty w10:anchorlock child is written only for an explicit true; false or null
		// writes nothing.
		if(this.isAnchorLock() != null &&
				this.isAnchorLock().booleanValue()) {
			streamWriter.writeEmptyElement("w10:anchorlock");
		}
	}

	//
	// write allowoverlap attribute
	//

	private void writeAllowOverlap(XMLStreamWriter streamWriter) throws XMLStreamException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if(this.getWrapType() == null) {
			return;
		}
		if(this.getWrapType().intValue() == 7
				|| this.getWrapType().intValue() == 0) {
			return;
		}
		if(Debug.enabled) {
			Debug.check(this.isAllowOverlap() != null, "allowoverlap must be assigned...", true);
		}
		// Only an explicit false is written, as "f"; true or null leaves the attribute out.
		if(this.isAllowOverlap() != null &&
				this.isAllowOverlap().booleanValue() == false) {
			streamWriter.writeAttribute("o:allowoverlap", "f");
		}
	}

	private void writeAllowInCell(XMLStreamWriter streamWriter) throws XMLStreamException {
		if(Debug.enabled) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if(this.getWrapType() == null || this.getAnchorY() == null) {
			return;
		}
		if(this.getWrapType().intValue() == 7
				|| this.getWrapType().intValue() == 0) {
			return;
		}
		if(Debug.enabled) {
			Debug.check(this.getAnchorY() != null, "vertical relative must be assigned in advance.", true);
		}
		if(this.getAnchorY() != null) {
			// The in-cell flag is considered only when the vertical anchor code is 3. As with
			// overlap, only an explicit false is written.
			if(this.getAnchorY().intValue() != 3) {
				return;
			}
			if(Debug.enabled) {
				Debug.check(this.isAllowInCell() != null, "allowincell must be assigned...", true);
			}
			if(this.isAllowInCell() != null &&
					this.isAllowInCell().booleanValue() == false) {
				streamWriter.writeAttribute("o:allowincell", "f");
			}
		}
	}
}
