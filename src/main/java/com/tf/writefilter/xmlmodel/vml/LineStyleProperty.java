/*
 * Adds a linestyle code to the inherited Stroke fields. isValidLineStyle checks the code against
 * five STYLE_ constants, and lineStyleName maps it to its attribute name. The constructor and
 * setLayout pass color, width and dash style to Stroke first and then set the line style.
 * writeLineStyle writes the inherited stroke attributes and then linestyle, omitting it when unset
 * or STYLE_SINGLE. This makes single the implied style.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.Color2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * v:stroke 엘리먼트의 linestyle attribute를 
 * 표현하는 모델 객체이다.
 */
public class LineStyleProperty extends Stroke {
			
	/**
	 * The codes run contiguously from 0 to 4. A new code has to be added to both isValidLineStyle
	 * and lineStyleName.
	 */
	public static final int STYLE_SINGLE = 0;
	
	public static final int STYLE_THIN_THIN = 1;
	
	public static final int STYLE_THIN_THICK = 2;
	
	public static final int STYLE_THICK_THIN = 3;
	
	public static final int STYLE_THICK_BETWEEN_THIN = 4;
	
	public LineStyleProperty() {
	}
	
	public LineStyleProperty(Color2 color
			, int width
			, int dashStyle
			, int lineStyle) {
		super(color, width, dashStyle);
		
		setLineStyle(lineStyle);
	}
	
	/**
	 * Null until set. Null means writeLineStyle writes no linestyle attribute.
	 */
	private Integer lineStyle;
	
	public Integer getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(int lineStyle) {
		if (Debug.enabled) {
			Debug.check(isValidLineStyle(lineStyle), "Invalid line style...", true);
		}
		
		this.lineStyle = new Integer(lineStyle);
	}
	
	public void setLayout(Color2 color
			, int width
			, int dashStyle
			, int lineStyle) {
		super.setStroke(color, width, dashStyle);
		
		setLineStyle(lineStyle);	
	}	
	
	/**
	 * Returns true only for the five STYLE_ codes. Example: 5 or -1 returns false.
	 */
	public static boolean isValidLineStyle(int lineStyle) {
		switch(lineStyle) {
		case STYLE_SINGLE:
			return true;
			
		case STYLE_THIN_THIN:
			return true;
			
		case STYLE_THIN_THICK:
			return true;
			
		case STYLE_THICK_THIN:
			return true;
			
		case STYLE_THICK_BETWEEN_THIN:
			return true;
		}
		
		return false;
	}
	
	/**
	 * Example: 2 gives "thinThick". Codes outside 0..4 return null, and writeLineStyle then writes
	 * nothing for them.
	 */
	public static String lineStyleName(int lineStyle) {
		if (Debug.enabled) {
			Debug.check(isValidLineStyle(lineStyle), "Invalid line style...", true);
		}
		
		switch(lineStyle) {
		case STYLE_SINGLE:
			return "single";
			
		case STYLE_THIN_THIN:
			return "thinThin";
			
		case STYLE_THIN_THICK:
			return "thinThick";
			
		case STYLE_THICK_THIN:
			return "thickThin";
			
		case STYLE_THICK_BETWEEN_THIN:
			return "thickBetweenThin";
		}
		
		return null;
	}

	protected void writeLineStyle(XMLStreamWriter writer)
			throws XMLStreamException {
		// Per StAX, attributes can only be written while a start element is open. The caller must
		// therefore have started the element, and the stroke attributes come before linestyle.
		writeStrokeAttributes(writer);
		
		if (getLineStyle() != null) {
			int lineStyle = getLineStyle().intValue();
			
			if (lineStyle != STYLE_SINGLE) {
				String lineStyleName = lineStyleName(lineStyle);
				
				if (lineStyleName != null) {
					writer.writeAttribute("linestyle", lineStyleName);
				}
			}
		}
	}		
}
