package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.ColorRegistry;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class Shading implements XmlWritable, Cloneable, ShadingPatterns {
	/**
	 * Shared instance with default values. Changing it through the setters changes it for every
	 * holder of the reference.
	 */
	public static final Shading DEFAULT = new Shading();
	/**
	 * Colors are stored as ColorRegistry indices, not as Color2 values. All three color fields
	 * start at the index of Color2.AUTO.
	 */
	private int bgColor = ColorRegistry.indexOf(Color2.AUTO);
	
	private int pattern = 0;
	private int color = ColorRegistry.indexOf(Color2.AUTO);
	private int fill = ColorRegistry.indexOf(Color2.AUTO);
		
	/**
	 * Percent steps for inputs 0 to 100. nearestPercent snaps to these, and isValidPattern lists
	 * the same values below 100.
	 */
	private static final int[] PERCENT_STEPS = 
	{ 0, 5, 10, 12, 15, 20, 25, 30, 35, 37, 40, 45, 50, 55, 60, 62, 65, 70, 75, 80, 85, 87, 90, 95, 100 } ;
	
	public Object clone() {
		Shading clone = new Shading();
		clone.bgColor = this.bgColor;
		clone.color = this.color;
		clone.fill = this.fill;
		clone.pattern = this.pattern;
		return clone;
	}
	
	/**
	 * Compares this object with the object specified,
	 * and returns <code>true</code> if these two object represents the same value.
	 *
	 * @param obj The object with which to be compared.
	 * @return <code>true</code> if the two object represents the same value.
	 */
	public boolean equals(Object obj) {
        if (obj instanceof Shading) {
			Shading shading = (Shading) obj;
			
			// Compares two object using fields. 
			if(this.bgColor == shading.bgColor &&
			   this.color == shading.color &&
			   this.fill == shading.fill &&
			   this.pattern == shading.pattern){
				return true;
			}
		}
		
		return false;
	}
	
	public void writeXml(WordDocument doc, XMLStreamWriter out) throws XMLStreamException {
		out.writeStartElement("w:shd");
		
		// Each of pattern, color, fill and bgColor is written only when it is non-negative.
		if (getPattern() >= 0) {
			
			out.writeAttribute("w:val", patternToString(getPattern()));
		}
		
		if (getColor() >= 0) {
			// The AUTO index is written with toString, and every other color with toVmlString. The
			// same rule applies to fill and bgColor below.
			if(getColor() == ColorRegistry.indexOf(Color2.AUTO)) {
				out.writeAttribute("w:color", ColorRegistry.getColor(getColor()).toString());
			}
			else {
				out.writeAttribute("w:color", ColorRegistry.getColor(getColor()).toVmlString());
			}
		}
		
		if (getFill() >= 0) {
			if(getFill() == ColorRegistry.indexOf(Color2.AUTO)) {
				out.writeAttribute("w:fill", ColorRegistry.getColor(getFill()).toString());
			}
			else {
				out.writeAttribute("w:fill", ColorRegistry.getColor(getFill()).toVmlString());
			}			
		}
		
		if (getBgColor() >= 0) {
			if(getBgColor() == ColorRegistry.indexOf(Color2.AUTO)) {
				// bgcolor goes in the wx namespace, unlike w:color and w:fill.
				out.writeAttribute("wx:bgcolor", ColorRegistry.getColor(getBgColor()).toString());
			}
			else {
				out.writeAttribute("wx:bgcolor", ColorRegistry.getColor(getBgColor()).toVmlString());
			}			
		}
		
		out.writeEndElement();
	}

	/**
	 * @return Returns the bgColor.
	 */
	public int getBgColor() {
		return bgColor;
	}
	/**
	 * @return Returns the color.
	 */
	public int getColor() {
		return color;
	}
	/**
	 * @return Returns the fill.
	 */
	public int getFill() {
		return fill;
	}
	/**
	 * @return Returns the pattern.
	 */
	public int getPattern() {
		return pattern;
	}
	/**
	 * @param bgColor The bgColor to set.
	 */
	public void setBgColor(Color2 bgColor) {
		this.bgColor = ColorRegistry.register(bgColor);
	}
	
	public void setBgColor(int r, int g, int b) {
		setBgColor(new Color2(r, g, b));
	}	
	
	/**
	 * @param color The color to set.
	 */
	public void setColor(Color2 color) {
		this.color = ColorRegistry.register(color);
	}
	
	public void setColor(int r, int g, int b) {
		setColor(new Color2(r, g, b));
	}		
	
	/**
	 * @param fill The fill to set.
	 */
	public void setFill(Color2 fill) {
		this.fill = ColorRegistry.register(fill);
	}
	
	public void setFill(int r, int g, int b) {
		setFill(new Color2(r, g, b));
	}	
	
	/**
	 * @param pattern The pattern to set.
	 */
	public void setPattern(int pattern) {
		// If the value is between 0 and 100, rounds the value to the nearest step.
		if(pattern >= 0 && pattern <= 100) {
			// Only 0 to 100 is snapped, so 13 becomes 12. Values above 100 are kept as pattern
			// codes.
			pattern = nearestPercent(pattern);
		}
		
		if(Debug.enabled){
			Debug.check(isValidPattern(pattern), "Invalid Value : " + pattern);
		}
		
		this.pattern = pattern;
	}
	
	/**
	 * Accepts the 24 percent steps below 100 and the codes 100 to 113. A snapped 100 is therefore
	 * treated as pattern code 100.
	 */
	private boolean isValidPattern(int pattern) {
		return pattern == 0
			|| pattern == 5
			|| pattern == 10
			|| pattern == 12
			|| pattern == 15
			|| pattern == 20
			|| pattern == 25
			|| pattern == 30
			|| pattern == 35
			|| pattern == 37
			|| pattern == 40
			|| pattern == 45
			|| pattern == 50
			|| pattern == 55
			|| pattern == 60
			|| pattern == 62
			|| pattern == 65
			|| pattern == 70
			|| pattern == 75
			|| pattern == 80
			|| pattern == 85
			|| pattern == 87
			|| pattern == 90
			|| pattern == 95
			|| (pattern >= 100 && pattern <= 112)
			|| pattern == 113
			;		
	}
	
	/**
	 * 0 gives "clear", and 5 to 95 gives "pct-" plus the number, so 37 gives "pct-37". 100 to 113
	 * index PATTERN_NAMES from 0, so 100 gives entry 0. Anything else returns null.
	 */
	private String patternToString(int pattern){
		if (pattern == 0) {
			return "clear";
		}
		else if (pattern >= 5 && pattern <= 95) {
			return ("pct-" + String.valueOf(pattern));
		}
		else if (pattern >= 100 && pattern <= 113) {
			return PATTERN_NAMES[pattern - 100]; 
		}
		return null;
	}
	
	// Find nearest possible 'percent' value from given percent.
	public static final int nearestPercent(int origPercent)
	{
		// The argument must be within range and an assertion otherwise.
		if(Debug.enabled){
			// Out-of-range input still returns the nearest end step: -5 gives 0 and 150 gives 100.
			Debug.check((origPercent >= 0 && origPercent <= 100), "Invalid Value");
		}
	
		// The closest percent found so far.
		int closestPercent = PERCENT_STEPS[0];
		// The signed distance to the closest percent found so far.
		int minDist = origPercent - closestPercent;
	
		for(int i = 1; i < PERCENT_STEPS.length; ++i)
		{
			int pct = PERCENT_STEPS[i];
			int dist = origPercent - pct;
		
			// Strict < keeps the earlier step on a tie. 11 is 1 away from both 10 and 12 and gives
			// 10. 98 is 3 from 95 and 2 from 100, so it gives 100.
			if(Math.abs(dist) < Math.abs(minDist))
			{
				minDist = dist;
				closestPercent = pct;
			}
		}
		
		return closestPercent;
	}	
}
