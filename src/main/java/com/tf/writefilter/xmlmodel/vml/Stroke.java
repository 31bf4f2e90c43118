package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.Color2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The outline of a shape: its colour and weight, written on the shape
 * (strokecolor, strokeweight), and its dash style, written in v:stroke.
 */
public class Stroke {
	public static final String[] DASH_NAMES = { "solid", "shortdash", "shortdot", "shortdashdot",
		"shortdashdotdot", "dot", "dash", "longdash", "dashdot", "longdashdot", "longdashdotdot" };

	private Color2 color;
	// weight in twips
	private Integer width;
	private Integer dash;

	public Stroke() {
	}

	public Stroke(Color2 color, int width, int dashStyle) {
		setStroke(color, width, dashStyle);
	}

	public void setStroke(Color2 color, int width, int dashStyle) {
		this.color = color;
		this.width = new Integer(width);
		this.dash = new Integer(dashStyle);
	}

	/** @return the dash style, an index of {@link #DASH_NAMES}, or null */
	public Integer getDash() {
		return dash;
	}

	/** Writes strokecolor and strokeweight on the open shape element. */
	public void writeAttributes(XMLStreamWriter writer) throws XMLStreamException {
		if (color != null)
			writer.writeAttribute("strokecolor", color.toString());
		if (width != null)
			writer.writeAttribute("strokeweight", UnitConverter.convert(0, width.intValue(), 2) + "pt");
	}

	/** Writes the dashstyle attribute inside v:stroke. */
	protected void writeStrokeAttributes(XMLStreamWriter writer) throws XMLStreamException {
		if (dash != null && dash.intValue() != 0)
			writer.writeAttribute("dashstyle", DASH_NAMES[dash.intValue()]);
	}
}
