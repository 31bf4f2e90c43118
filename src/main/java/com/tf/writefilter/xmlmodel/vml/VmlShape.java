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
 * Represents the VML shape to contain the text box.
 * 
 */
public class VmlShape extends ShapeBase implements BgPart, LineStyleHolder, ExtendedFillHolder, TargetHolder {
	
	/**
	 * A null field means absent. Without a text box the v:shape is still written, only empty of
	 * text.
	 */
	private TextBox textBox = null;
	/**
	 * A null fill makes writeFillAttribute write filled="f".
	 */
	private Fill2 fill = null;
	/**
	 * A null stroke writes neither stroke attributes nor a v:stroke element.
	 */
	private LineStyleProperty stroke = null;
	
	public VmlShape() {}

	
	public int getShapeType() {
		return 202;
	}
	
	
	/**
	 * To include the text box.
	 * 
	 * @param textBox
	 */
	public void setTarget(TextBox textBox) {
		// The text box is written inside v:shape, after the stroke and fill elements.
		this.textBox = textBox;
	}
	
	
	/**
	 * Gets the included text box.
	 * 
	 * @return
	 */
	public TextBox getTarget() {
		return this.textBox;
	}
	
	
	/**
	 * Sets the stroke.
	 * 
	 * @param lineStyle
	 */
	public void setLineStyle(LineStyleProperty lineStyle) {
		this.stroke = lineStyle;
	}


	/**
	 * Get the lineStyle.
	 * 
	 * @return
	 */
	public LineStyleProperty getLineStyle() {
		return this.stroke;
	}


	/**
	 * Sets the fill
	 * 
	 * @param fill
	 */
	public void setFill(Fill2 fill) {
		this.fill = fill;
	}


	/**
	 * Gets the fill
	 * 
	 * @return
	 */
	public Fill2 getFill() {
		return this.fill;
	}


	
	/**
	 * The text box requirement is checked only when Debug.enabled. Otherwise the null guards in
	 * writeShape let the shape be written without it.
	 */
	public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {

		if (Debug.enabled == true) {
			Debug.check(this.textBox != null, "Shape TextBox must include SBIncTextBox object...", true);
		}

		this.writeShape(doc, writer);
	}
	

	/**
	 * Writes in a fixed order. A picture fill's picture goes before v:shape. Attributes come next,
	 * because StAX accepts attributes only before the element's first child. Then the v:stroke,
	 * fill, text box, w10:wrap and w10:anchorlock children follow.
	 */
	private void writeShape(WordDocument doc, XMLStreamWriter writer) throws XMLStreamException, XmlModelException {
		//- A picture fill's data goes before the shape, as a picture's does.
		if (getFill() instanceof PictFill && ((PictFill) getFill()).getPicture() != null) {
			((PictFill) getFill()).getPicture().write(doc, writer);
		}
		// The picture data above must precede this start element; inside v:shape it would become a
		// child.
		writer.writeStartElement("v:shape");
		// Must stay directly after writeStartElement. If any child element were written first, the
		// attribute writes inside would fail.
		this.writeShapeAttributes(writer);
		this.writeStrokeElement(writer);
		//- Write fill
		if (getFill() != null) {
			getFill().writeElement(doc, writer);
		}
		if (this.textBox != null) {
			this.textBox.write(doc, writer);
		}
		//- Write text wrapping.
		this.writeWrap(writer);
		//- Write anchor lock.
		this.writeAnchorLock(writer);
		writer.writeEndElement();
	}
	
	
	
	private void writeShapeAttributes(XMLStreamWriter writer) throws XMLStreamException {
		
		if (Debug.enabled == true) {
			Debug.check(this.getId() != null, "id must be assigned...", true);
		}
		if (this.getId() != null) {
			writer.writeAttribute("id", this.getId());
		}
		if (Debug.enabled == true) {
			Debug.check(this.getShapeType() >= 0, true);
		}
		// With getShapeType returning 202 this gives "#_x0000_t202".
		writer.writeAttribute("type", new StringBuffer().append("#_x0000_t").append(this.getShapeType()).toString());
		//- Shape element's style.
		writeStyleAttribute(writer);
		
		//- Stroke
		if(this.getLineStyle() != null){
			// The stroke is split in two: attributes go here on v:shape, and dash or line style
			// goes in the v:stroke child.
			getLineStyle().writeAttributes(writer);
		}
		//- fill
		writeFillAttribute(writer);
		
		//- allowoverlap
		writeAllowOverlap(writer);
		//- allowincell
		writeAllowInCell(writer);
	}
	
	/**
	 * A null fill writes filled="f". A negative color index leaves fillcolor out. A gradient uses
	 * only its first color. Other fill kinds write no attribute here.
	 */
	private void writeFillAttribute(XMLStreamWriter writer) throws XMLStreamException{
		if(this.getFill() != null){
			Fill2 fill = this.getFill();
			if(fill instanceof OpacityFill){
				int color = ((OpacityFill)fill).getColorIndex();
				// we will ignore default fill.
				if(color >= 0){
					writer.writeAttribute("fillcolor", com.tf.writefilter.xmlmodel.ColorRegistry.getColor(color).toString());
				}
			} else if(fill instanceof GradientFill){
				if(((GradientFill)fill).getColor1Index() >= 0){
					writer.writeAttribute("fillcolor", com.tf.writefilter.xmlmodel.ColorRegistry.getColor(((GradientFill)fill).getColor1Index()).toString());
				}
			}
		} else {
			writer.writeAttribute("filled", "f");
		}
	}
	
	/**
	 * The v:stroke element appears only when a dash or line style is set, so no empty v:stroke is
	 * written.
	 */
	private void writeStrokeElement(XMLStreamWriter writer) throws XMLStreamException{
		if(getLineStyle() != null && (getLineStyle().getDash() != null || getLineStyle().getLineStyle() != null)) {
			writer.writeStartElement("v:stroke");
			if(getLineStyle().getDash() != null || getLineStyle().getLineStyle() != null){
				getLineStyle().writeLineStyle(writer);
			}
			writer.writeEndElement();
		}
	}
	
	
	/**
	 * Writes the style attribute.
	 * @throws XMLStreamException 
	 * 
	 */
	private void writeStyleAttribute(XMLStreamWriter writer) throws XMLStreamException {
		// Builds the whole style value in a StringWriter and writes it as one attribute. The parts
		// go in this order: position, size, z-index, relative position, wrap distances.
		try {
			StringWriter stringWriter = new StringWriter();
			
			if (Debug.enabled == true) {
				Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
			}
			if (this.getWrapType() != null) {
				// Wrap type 0 gets no "position:absolute;". Every other non-null type gets it.
				if(this.getWrapType().intValue() != 0){
					stringWriter.write("position:absolute;");
				}
			}
			//- position related styles.
			this.writeWrapPosition(stringWriter);
			// size
			this.writeSize(stringWriter);
			// z index
			this.writeZIndex(stringWriter);
			//- text wrap type dependent styles
			this.writeRelativePosition(stringWriter);
			// wrap distances..
			this.writeWrapDistances(stringWriter);

			stringWriter.write("");
			stringWriter.flush();	// flushing is not necessary, but..
			writer.writeAttribute("style", stringWriter.toString());
			
		} catch (IOException e) {
			// The IOException is declared by the Writer signature and wrapped with its cause, so
			// callers only handle XMLStreamException.
			XMLStreamException xse = new XMLStreamException(e.getMessage());
			xse.initCause(e);
			throw xse;
		}
	}

	
	/**
	 * Writes the wrap position attributes.
	 * 
	 * @param writer
	 * @throws IOException 
	 */
	private void writeWrapPosition(Writer writer) throws IOException {
		
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		
		if (this.getWrapType() != null) {
			switch (this.getWrapType()) {
			
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6: {
					
					if (Debug.enabled == true) {
						Debug.check((this.getMarginLeft() != null) || (this.getPositionHorizontal() != null), true);
					}
					//- leftOff, the left side offset.
					if (this.getMarginLeft() != null) {
						// The converted value is appended as a float. If it converts to 36, the
						// text is "margin-left:36.0pt;".
						float leftOff = UnitConverter.convert(0, this.getMarginLeft().intValue(), 2);
						writer.write(new StringBuffer().append("margin-left:").append(leftOff).append("pt;").toString());
					} else if (this.getPositionHorizontal() != null) {
						// A null name adds nothing, so that axis gets no position style at all.
						String position = horizontalPositionName(this.getPositionHorizontal());
						if (position != null) {
							writer.write(new StringBuffer().append("mso-position-horizontal:").append(position).append(";").toString());
						}
					}
					
					if (Debug.enabled == true) {
						Debug.check((this.getMarginTop() != null) || (this.getPositionVertical() != null), true);
					}
					//- topOff, the top side offset
					if(this.getMarginTop() != null) {
						float topOff = UnitConverter.convert(0, this.getMarginTop().intValue(), 2);
						writer.write(new StringBuffer().append("margin-top:").append(topOff).append("pt;").toString());
					}
					else if (this.getPositionVertical() != null) {
						String position = verticalPositionName(this.getPositionVertical());
						if (position != null) {
							writer.write(new StringBuffer().append("mso-position-vertical:").append(position).append(";").toString());
						}
					}				
					break;
				}
				
				case 7: {
					
					if (Debug.enabled == true) {
						Debug.check((this.getLeft() != null) && (this.getTop() != null), "left & top must be assigned while the text wrapping style is none...", true);
					}
					//- left and top is relative to the anchor position...
					if (this.getLeft() != null)
						writer.write(new StringBuffer().append("left:").append(this.getLeft().intValue()).append(";").toString());
					if (this.getTop() != null)
						writer.write(new StringBuffer().append("top:").append(this.getTop().intValue()).append(";").toString());
					break;
				}
			}
		
		}
	}
	

	/**
	 * Writes the z index property out.
	 * @throws IOException 
	 * 
	 */
	private void writeZIndex(Writer writer) throws IOException {
		if (this.getZIndex() != null) {
			writer.write(new StringBuffer().append("z-index:").append(this.getZIndex().intValue()).append(";").toString());
		}
	}

	
	/**
	 * Writes the size property out.
	 * 
	 * @throws IOException 
	 */
	private void writeSize(Writer writer) throws IOException {
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
			Debug.check((this.getWidth() != null) && (this.getHeight() != null), "width & height must be assigned...", true);
		}
		if (this.getWrapType() != null) {
			if ((this.getWidth() != null) && (this.getHeight() != null)) {
				if (this.getWrapType().intValue() == 7) {
					writer.write(new StringBuffer().append("width:").append(this.getWidth().intValue())
							.append(";height:").append(this.getHeight().intValue()).append(";").toString());
				} else {
					float width = UnitConverter.convert(0, this.getWidth().intValue(), 2);
					float height = UnitConverter.convert(0, this.getHeight().intValue(), 2);
					writer.write(new StringBuffer().append("width:").append(width).append("pt;height:")
							.append(height).append("pt;").toString());
				}
			}
		}
	}
	
	
	/**
	 * Writes the relative position property out.
	 * 
	 * @param writer
	 * @throws IOException 
	 */
	private void writeRelativePosition(Writer writer) throws IOException {
		
		//- Write depending on the text wrapping type.
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if (this.getWrapType() != null) {
			switch (this.getWrapType()) {

				case 7:
				case 0: {
					//- Nothing to do..
					return;
				}
				
				default: {
					break;
				}
			}
			
			if (Debug.enabled == true) {
				Debug.check((this.getAnchorX() != null) && (this.getAnchorY() != null), true);
			}
			if ((this.getAnchorX() != null) && (this.getAnchorY() != null)) {
	
				if (this.getAnchorX().intValue() == 2) {
					//- leave it at its default value..
				} else {
				
					String horizontal = horizontalRelativeName(this.getAnchorX());
					if (horizontal != null) {
						writer.write(new StringBuffer().append("mso-position-horizontal-relative:").append(horizontal).append(";").toString());
					}
				}
				
				if (this.getAnchorY().intValue() == 2) {
					//- leave it at its default value..
				} else {
					String vertical = verticalRelativeName(this.getAnchorY());
					if (vertical != null) {
						writer.write(new StringBuffer().append("mso-position-vertical-relative:").append(vertical).append(";").toString());
					}
				}
			}
		}
	}
	
	
	/**
	 * Writes the wrap distances that apply to the text wrapping type.
	 * 
	 * @param writer
	 * @throws IOException 
	 */
	private void writeWrapDistances(Writer writer) throws IOException {
		
		//- Write depending on the text wrapping type.
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		if (this.getWrapType() != null) {
			switch (this.getWrapType()) {

				case 0:
				case 5:
				case 6:
				case 7: {
					break;
				}

				case 1: {
					this.writeWrapDistanceLeft(writer);
					this.writeWrapDistanceRight(writer);
					this.writeWrapDistanceTop(writer);
					this.writeWrapDistanceBottom(writer);
					break;
				}

				case 2:
				case 3: {
					this.writeWrapDistanceLeft(writer);
					this.writeWrapDistanceRight(writer);
					break;
				}

				case 4: {
					this.writeWrapDistanceTop(writer);
					this.writeWrapDistanceBottom(writer);
					break;
				}

				default: {
					if (Debug.enabled == true) {
						Debug.check(false, "Invalid text wrapping value", true);
					}
				}

			}
		}
	}

	
	/**
	 * This is an absolute distance between the floating object and surrounding text on the left side.
	 * 
	 * @param writer
	 * @throws IOException 
	 */
	private void writeWrapDistanceLeft(Writer writer) throws IOException {
		
		if (Debug.enabled == true) {
			Debug.check(this.getWrapDistanceLeft() != null, "wrap distance left must be assigned...", true);
		}
		if (this.getWrapDistanceLeft() != null) {
			float points = UnitConverter.convert(0, this.getWrapDistanceLeft().intValue(), 2);
			// A distance that converts to exactly zero is left out.
			if (points != 0) {
				writer.write(new StringBuffer().append("mso-wrap-distance-left:").append(points)
						.append("pt;").toString());
			}
		}
	}
	
	
	/**
	 * This is an absolute distance between the floating object and surrounding text on the right side.
	 * 
	 * @param writer
	 * @throws IOException 
	 */
	private void writeWrapDistanceRight(Writer writer) throws IOException {

		if (Debug.enabled == true) {
			Debug.check(this.getWrapDistanceRight() != null, "wrap distance right must be assigned...", true);
		}
		if (this.getWrapDistanceRight() != null) {
			float points = UnitConverter.convert(0, this.getWrapDistanceRight().intValue(), 2);
			if (points != 0) {
				writer.write(new StringBuffer().append("mso-wrap-distance-right:").append(points)
						.append("pt;").toString());
			}
		}
	}
	
	
	/**
	 * This is an absolute distance between the floating object and surrounding text on the top side.
	 * 
	 * @param writer
	 * @throws IOException 
	 */
	private void writeWrapDistanceTop(Writer writer) throws IOException {

		if (Debug.enabled == true) {
			Debug.check(this.getWrapDistanceTop() != null, "wrap distance top must be assigned...", true);
		}
		if (this.getWrapDistanceTop() != null) {
			float points = UnitConverter.convert(0, this.getWrapDistanceTop().intValue(), 2);
			if (points != 0) {
				writer.write(new StringBuffer().append("mso-wrap-distance-top:").append(points)
						.append("pt;").toString());
			}
		}
	}
	
	
	/**
	 * This is an absolute distance between the floating object and surrounding text on the bottom side.
	 * 
	 * @param writer
	 * @throws IOException 
	 */
	private void writeWrapDistanceBottom(Writer writer) throws IOException {

		if (Debug.enabled == true) {
			Debug.check(this.getWrapDistanceBottom() != null, "wrap distance bottom must be assigned...", true);
		}
		if (this.getWrapDistanceBottom() != null) {
			float points = UnitConverter.convert(0, this.getWrapDistanceBottom().intValue(), 2);
			if (points != 0) {
				writer.write(new StringBuffer().append("mso-wrap-distance-bottom:").append(points)
						.append("pt;").toString());
			}
		}
	}

	
	/**
	 * Writes the text wrapping attributes for TextBox.
	 * 
	 * <p>Sample) w10:wrap type="square" anchorx="margin" anchory="margin"
	 * 
	 * @param writer
	 * @throws XMLStreamException 
	 */
	private void writeWrap(XMLStreamWriter writer) throws XMLStreamException {
		
		if (this.isWrapped() == false) {
			return;
		}
		
		writer.writeStartElement("w10:wrap");
		this.writeWrapType(writer);
		this.writeWrapSide(writer);
		this.writeAnchors(writer);
		writer.writeEndElement();
	}
	

	/**
	 * Writes the anchor information, w10:wrap, anchorx="margin|page" anchory="margin|page"
	 * 
	 * @param writer
	 * @throws XMLStreamException 
	 */
	private void writeAnchors(XMLStreamWriter writer) throws XMLStreamException {

		if (Debug.enabled == true) {
			Debug.check((this.getAnchorX() != null) && (this.getAnchorY() != null), true);
		}
		if (this.getAnchorX() != null) {
			switch (this.getAnchorX()) {
			
				case 0: {
					writer.writeAttribute("anchorx", "margin");
					break;
				}
				
				case 1: {
					writer.writeAttribute("anchorx", "page");
					break;
				}
				
				default: {
					break;
				}
			}
		}
		
		if (this.getAnchorY() != null) {
			switch (this.getAnchorY()) {
			
				case 0: {
					writer.writeAttribute("anchory", "margin");
					break;
				}
				
				case 1: {
					writer.writeAttribute("anchory", "page");
					break;
				}
				
				default: {
					break;
				}
			}
		}
	}
	

	/**
	 * Writes the wrap side attribute. w10:wrap side="left|right|largest".
	 * 
	 * @param writer the xml stream writer.
	 * @throws XMLStreamException 
	 */
	private void writeWrapSide(XMLStreamWriter writer) throws XMLStreamException {
		
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		
		if (this.getWrapType() != null) {
			
			if (isWrapSideApplicable(this.getWrapType()) == false) {
				// no attribute...
				return;
			}

			if (Debug.enabled == true) {
				Debug.check(this.getWrapSide() != null, "wrap side must be assigned...", true);
			}
			if (this.getWrapSide() != null) {
				switch (this.getWrapSide()) {
					case 3: {
						writer.writeAttribute("side", "largest");
						break;
					}
						
					case 1: {
						writer.writeAttribute("side", "left");
						break;
					}
					
					case 2: {
						writer.writeAttribute("side", "right");
						break;
					}
					
					case 0: {
						break;
					}
		
					default: {
						if (Debug.enabled == true) {
							Debug.check(false, "Invalid text wrapping style value", true);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Writes the wrap type. w10:wrap type="square|tight|through|topAndBottom"
	 * 
	 * @param writer
	 * @throws XMLStreamException 
	 */
	private void writeWrapType(XMLStreamWriter writer) throws XMLStreamException {
		
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		
		if (this.getWrapType() != null) {
			switch(this.getWrapType()) {
				case 1: {
					writer.writeAttribute("type", "square");
					break;
				}
				
				case 2: {
					writer.writeAttribute("type", "tight");
					break;
				}
				
				case 3: {
					writer.writeAttribute("type", "through");
					break;
				}
				
				case 4: {
					writer.writeAttribute("type", "topAndBottom");
					break;
				}
				
				default: {
					//- no attribute...
					break;
				}
			}
		}
	}

	
	//==================================================================================================================================
	//								   MISC
	//==================================================================================================================================

	/**
	 * Determines whether the element being processed must be wrapped up with the wrap element (w10:wrap).
	 * 
	 * @return
	 */
	private boolean isWrapped() {
		
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		
		if (this.getWrapType() != null) {
		
			switch (this.getWrapType()) {
			
				case 0:
				case 7: {
					return false;
				}
				
				case 1:
				case 2:
				case 3:
				case 4: {
					return true;
				}
			}
			
			if ((this.getAnchorX() != null) && ((this.getAnchorX().intValue() == 0) || (this.getAnchorX().intValue() == 1))) {
				//- margin or page relative...
				return true;
			}
			if ((this.getAnchorY() != null) && ((this.getAnchorY().intValue() == 0) || (this.getAnchorY().intValue() == 1))) {
				//- margin or page relative...
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Writes the anchorlock attribute signaling that the shape's anchor is locked to its position.
	 * 
	 * @param writer
	 * @throws XMLStreamException 
	 */
	private void writeAnchorLock(XMLStreamWriter writer) throws XMLStreamException {
		
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		
		if (this.getWrapType() != null) {
			
			switch (this.getWrapType()) {
			
				case 7:
				case 0: {
					//- not written for these text wrapping types.
					return;
				}
			}
			
			if (Debug.enabled == true) {
				Debug.check(this.isAnchorLock() != null, "anchorlock must be assigned...", true);
			}
			if ((this.isAnchorLock() != null) && (this.isAnchorLock().booleanValue() == true)) {
				writer.writeEmptyElement("w10:anchorlock");
			}
		}
	}

	
	/**
	 * Writes the allowoverlap attribute specifying whether a shape is allowed to overlap any shapes it intersects when positioning.
	 * 
	 * @param writer
	 * @throws XMLStreamException 
	 */
	private void writeAllowOverlap(XMLStreamWriter writer) throws XMLStreamException {
		
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		
		if (this.getWrapType() != null) {
		
			switch (this.getWrapType()) {
			
				case 7:
				case 0: {
					//- not written for these text wrapping types.
					return;
				}
			}
			
			if (Debug.enabled == true) {
				Debug.check(this.isAllowOverlap() != null, "allowoverlap must be assigned...", true);
			}
			if ((this.isAllowOverlap() != null) && (this.isAllowOverlap().booleanValue() == false)) {
				writer.writeAttribute("o:allowoverlap", "f");
			}
		}
	}
	
	
	/**
	 * Writes the allowincell attribute specifying whether a shape is allowed to appear in its table cell when positioned
	 * in that cell.
	 * 
	 * @param writer
	 * @throws XMLStreamException 
	 */
	private void writeAllowInCell(XMLStreamWriter writer) throws XMLStreamException {
		
		if (Debug.enabled == true) {
			Debug.check(this.getWrapType() != null, "wrap type must be assigned...", true);
		}
		
		if ((this.getWrapType() != null) && (this.getAnchorY() != null)) {

			switch (this.getWrapType()) {
			
				case 7:
				case 0: {
					//- not written for these text wrapping types.
					return;
				}
			}
			
			if (Debug.enabled == true) {
				Debug.check(this.getAnchorY() != null, "vertical relative must be assigned in advance.", true);
			}
			//- Only written for the vertical relative value 3.
			if (this.getAnchorY() != null) {
				switch (this.getAnchorY()) {
				
					case 3: {
						break;
					}
					
					default: {
						//- otherwise, it does not need to write here...
						return; 
					}
				}
				
				if (Debug.enabled == true) {
					Debug.check(this.isAllowInCell() != null, "allowincell must be assigned...", true);
				}
				if ((this.isAllowInCell() != null) && (this.isAllowInCell().booleanValue() == false)) {
					writer.writeAttribute("o:allowincell", "f");
				}
			}
		}
	}
	
	//=====================================================================================================================
}
