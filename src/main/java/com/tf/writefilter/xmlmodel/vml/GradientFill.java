/*
 * Models a gradient v:fill whose second color comes either from a registered Color2 or from a
 * lighten/darken brightness value. Colors are stored as indices returned by ColorRegistry.register
 * and looked up again at write time. writeElement writes color2 only when exactly one of those two
 * sources is set. It then adds angle and focus when they are non-zero, and always ends with fixed
 * method and type attributes. RadialGradientFill reuses the same fields and describeBrightness for
 * its own element.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.ColorRegistry;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * type이 gradient인 v:fill 엘리먼트이다.
 */
public class GradientFill implements Fill2 {
			
	/**
	 * setFocus checks the focus percentage against this range only in debug mode; writeElement
	 * appends "%" to it.
	 */
	public static final int MIN_FOCUS = -100;
	
	public static final int MAX_FOCUS = 100;
	
	/**
	 * These two flags match the lighten argument of setDarkenOrLighten: false darkens and true
	 * lightens.
	 */
	public static final boolean DARKEN_FLAG = false;
	
	public static final boolean LIGHTEN_FLAG = true;
		
	public GradientFill() {
	}
		
	/**
	 * -1 means unset. Any other value is an index returned by ColorRegistry.register.
	 */
	private int colorIndex1 = -1;
	
	public void setColor1Index(Color2 color) {
		this.colorIndex1 = ColorRegistry.register(color);
	}
	
	public int getColor1Index() {
		return colorIndex1;
	}
	
	/**
	 * -1 means unset. writeElement tests for >= 0 to choose this color over the brightness path.
	 */
	private int colorIndex2 = -1;
	
	public void setColor2Index(Color2 color) {
		if (Debug.enabled) {
			Debug.check(getBrightness() == null, 
					"fillDarkenOrLighten과 동시에 설정할 수 없다.", true);
		}
		
		this.colorIndex2 = ColorRegistry.register(color);
	}
	
	public int getColor2Index() {
		return colorIndex2;
	}
		
	/**
	 * Set together with lighten by setDarkenOrLighten. While both stay null, only the color2 index
	 * can supply the color2 attribute.
	 */
	private Integer brightness = null;
	
	/**
	 * lighten의 값이 true라면 밝게, false라면 어둡게 만든다.
	 * 명암의 값은 0~255까지 절대값으로 표현된다. (% 값은 아님)
	 */
	public void setDarkenOrLighten(boolean lighten, int brightness) {
		// Debug-only check that color2 was not already set, since the two sources exclude each
		// other.
		if (Debug.enabled) {
			Debug.check(getColor2Index() <= 0, 
					"color2와 동시에 설정할 수 없다.", true);
		}
		
		if (Debug.enabled) {
			Debug.check(brightness >= 0 && brightness <= 255
					, "Invalid brightness...", true);
		}
		
		this.lighten = new Boolean(lighten);
		this.brightness = new Integer(brightness);
	}
	
	public Integer getBrightness() {
		return brightness;
	}
	
	private Boolean lighten;
	
	protected Boolean getLighten() {
		return lighten;
	}
		
	/**
	 * The angle is stored without a range check. Both null and 0 leave the angle attribute out.
	 */
	private Integer angle = null;
	
	public void setAngle(int angle) {
		this.angle = new Integer(angle);
	}
	
	public Integer getAngle() {
		return angle;
	}

	private Integer focus = null;
	
	public void setFocus(int focus) {
		if (Debug.enabled) {
			Debug.check(focus >= MIN_FOCUS && focus <= MAX_FOCUS
					, "Invalid focus...", true);
		}
		
		this.focus = new Integer(focus);
	}
	
	public Integer getFocus() {
		return focus;
	}
	
	public void writeElement(WordDocument document, XMLStreamWriter writer)
		throws XmlModelException, XMLStreamException {
		
		writer.writeStartElement("v:fill");
	
		if (Debug.enabled) {
			// The XOR is true only when exactly one source is set. Example: index 3 with null
			// brightness writes the registry color. When both or neither are set, no color2
			// attribute is written.
			Debug.check(getColor2Index() >= 0 ^ getBrightness() != null
					, "color2나 fillDarkenOrLighten 둘 중의 하나는 반드시 설정되어야 함."
					, true);
		}
		
		if (getColor2Index() >= 0 ^ getBrightness() != null) {
			if (getColor2Index() >= 0) {
				writer.writeAttribute("color2"
						, ColorRegistry.getColor(getColor2Index()).toString());
			} else {
				if (getBrightness() != null) {
					
					if (Debug.enabled) {
						Debug.check(lighten != null);
					}
					
					if (lighten != null) {
						// Example: lighten true with brightness 128 gives color2="fill
						// lighten(128)".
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
			// Example: focus -50 is written as "-50%". A focus of 0 is omitted.
			writer.writeAttribute("focus", getFocus().intValue()+"%");
		}
		
		// Both attributes are written on every call, whatever else is set.
		writer.writeAttribute("method", "linear sigma");		
		writer.writeAttribute("type", "gradient");
		
		writer.writeEndElement();
		
	}

	/**
	 * Returns null unless both brightness and lighten are set. It is protected so the radial
	 * subclass can build the same color2 text.
	 */
	protected String describeBrightness() {
		
		if (Debug.enabled) {
			Debug.check(getBrightness() != null);
			Debug.check(lighten != null);
		}
		
		if (getBrightness() != null
				&& lighten != null) {
			String hint = lighten.booleanValue() 
					? "fill lighten" : "fill darken";
			
			return hint+"("+getBrightness().intValue()+")";
		}
		
		return null;
	}	
}
