/*
 * Writes a v:fill that carries only an opacity attribute, converted from a percentage to a 16.16
 * fixed-point number with an "f" suffix. If no opacity is set, nothing is written. The color index
 * is kept through ColorRegistry.register.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.ColorRegistry;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * v:fill의 opacity attribute.
 */
public class OpacityFill implements Fill2 {
	
	public OpacityFill() {
	}
		
	private int colorIndex = -1;
	
	public int getColorIndex() {
		return colorIndex;
	}
	
	public void setColorIndex(Color2 color) {
		this.colorIndex = ColorRegistry.register(color);
	}
	
	/**
	 * A percentage, stored without a range check. Null means writeElement emits no element.
	 */
	private Integer opacity = null;
	
	public Integer getOpacity() {
		return opacity;
	}
	
	public void setOpacity(int opacity) {
		this.opacity = new Integer(opacity);
	}
	
	public void writeElement(WordDocument document
			, XMLStreamWriter writer)
		throws XmlModelException, XMLStreamException {
		
		if (getOpacity() != null) {
			writer.writeStartElement("v:fill");
			
			writer.writeAttribute("opacity"
					, computeOpacityValue()+"f");
			
			writer.writeEndElement();
		}						
	}
	
	// 백분율 값을 16.16 고정소수점 값으로 바꾼다.
	private int computeOpacityValue() {
		// Example: 50 gives 0.5 × 65536 = 32768, written as "32768f". 33 gives 21626.88, which the
		// cast truncates to 21626. 150 gives 98304.
		return (int)((getOpacity().intValue() / 100.0f)
			* 0x00010000);
	}
}
