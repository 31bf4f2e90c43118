/*
 * Extends GradientFill to write a v:fill of type gradientRadial. It applies the parent's rules for
 * choosing color2 from a color or a brightness and for skipping zero angle and focus. It adds
 * focusposition when set and an empty focussize. The type fixed in the constructor decides whether
 * a nested o:fill of type gradientCenter is written inside the element. The parent's private
 * lighten flag is read through getLighten.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.ColorRegistry;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * 방사형 그라디언트.
 */
public class RadialGradientFill extends GradientFill {
	
	/**
	 * These are the only two values the constructor checks for, and only in debug mode. Any type
	 * other than TYPE_CENTER leaves out the nested o:fill.
	 */
	public static final int TYPE_CENTER = 0;
	
	public static final int TYPE_OTHER = 1;
	
	public RadialGradientFill(int type) {
		if (Debug.enabled) {
			Debug.check(type == TYPE_CENTER || type == TYPE_OTHER
					, "Invalid type...", true);
		}
		
		this.type = type;		
	}
	
	private int type;
	
	private FocusPosition focusPosition = null;
	
	public void setFocusPosition(FocusPosition focusPosition) {
		this.focusPosition = focusPosition;
	}
	
	public FocusPosition getFocusPosition() {
		return focusPosition;
	}	
	
	public int getType() {
		return type;
	}
	
	public void writeElement(WordDocument document, XMLStreamWriter writer)
	throws XmlModelException, XMLStreamException {
	
		writer.writeStartElement("v:fill");
	
		if (Debug.enabled) {
			Debug.check(getColor2Index() >= 0 ^ getBrightness() != null
					, "color2나 fillDarkenOrLighten 둘 중의 하나는 반드시 설정되어야 함."
					, true);
		}
		
		// Same XOR rule as the parent: color2 is written only when exactly one of the color index
		// and the brightness is set.
		if (getColor2Index() >= 0 ^ getBrightness() != null) {
			if (getColor2Index() >= 0) {
				writer.writeAttribute("color2"
						, new StringBuffer()
						.append("")
						.append(ColorRegistry.getColor(getColor2Index()).toString()).toString());
			} else {
				if (getBrightness() != null) {
					
					if (Debug.enabled) {
						Debug.check(getLighten() != null);
					}
					
					if (getLighten() != null) {
						String brightness = describeBrightness();
						
						if (brightness != null) {
							writer.writeAttribute("color2"
									, brightness);
						}
					}
				}
			}
		}
		
		if (getAngle() != null
				&& getAngle().intValue() != 0) {
			writer.writeAttribute("angle", getAngle().toString());
		}
		
		if (getFocus() != null
				&& getFocus().intValue() != 0) {
			writer.writeAttribute("focus", getFocus().intValue()+"%");
		}
		
		// Written only when set, using FocusPosition's own string form.
		if (getFocusPosition() != null) {
			writer.writeAttribute("focusposition"
					, getFocusPosition().toString());
		}
		// Written on every call, with an empty value.
		writer.writeAttribute("focussize", "");
			
		writer.writeAttribute("method", "linear sigma");
		writer.writeAttribute("type", "gradientRadial");
		
		// Written after every attribute of v:fill, because StAX accepts attributes only before
		// child content. It is closed before the outer element ends.
		if (getType() == TYPE_CENTER) {
			writer.writeStartElement("o:fill");
			writer.writeAttribute("v:ext", "view");
			writer.writeAttribute("type", "gradientCenter");
			
			writer.writeEndElement();
		}
		
		writer.writeEndElement();
	}
}
