/*
 * Models the border set of a table cell and writes it as a w:tcBorders element. The four outer
 * edges come from AbstractBorders, and this class adds two inside edges and two diagonals. Each
 * added edge is created lazily by a getOrCreate method, which sets a bit in the inherited flags
 * field. The matching clear method nulls the edge and drops that bit, so the bit and the field
 * change together. The bulk setters push one value onto every edge that currently exists, so call
 * createAll or the getOrCreate methods first if every edge should receive it.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.Color2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class CellBorders extends AbstractBorders implements Cloneable {

	/**
	 * Shared instance with all eight edges created and each edge's space set to 66535. It is
	 * public and mutable, so a change made through it is seen by every user.
	 */
	public static CellBorders DEFAULT_INSTANCE = new CellBorders();
	static {
		DEFAULT_INSTANCE.createAll();
		DEFAULT_INSTANCE.setSpace(66535);
	}

	/**
	 * Bits for the added edges in the inherited flags field. clone uses 1, 2, 4 and 8 for top,
	 * bottom, left and right, so these start at 0x0010 to stay separate.
	 */
	protected static final short TR2BL_FLAG = 0x0010;
	protected static final short TL2BR_FLAG = 0x0020;
	protected static final short INSIDE_H_FLAG = 0x0040;
	protected static final short INSIDE_V_FLAG = (short)0x0080;

	protected BorderEdge tr2bl = null;
	protected BorderEdge tl2br = null;
	protected BorderEdge insideH = null;
	protected BorderEdge insideV = null;

	public CellBorders() {
		super();
	}

	/**
	 * Deep-copies each present edge with BorderEdge.clone, and absent edges stay null in the copy.
	 * Each present edge's bit is ORed into this object's own flags, and those flags are then
	 * assigned to the copy, so both end with the same flags value.
	 */
	public Object clone() {
		CellBorders other = new CellBorders();

		if(top != null) {
			other.top = (BorderEdge)top.clone();
			flags |= 1;
		}

		if(left != null) {
			other.left = (BorderEdge)left.clone();
			flags |= 4;
		}

		if(bottom != null) {
			other.bottom = (BorderEdge)bottom.clone();
			flags |= 2;
		}

		if(right != null) {
			other.right = (BorderEdge)right.clone();
			flags |= 8;
		}

		if(insideH != null) {
			other.insideH = (BorderEdge)insideH.clone();
			flags |= INSIDE_H_FLAG;
		}

		if(insideV != null) {
			other.insideV = (BorderEdge)insideV.clone();
			flags |= INSIDE_V_FLAG;
		}

		if(tl2br != null) {
			other.tl2br = (BorderEdge)tl2br.clone();
			flags |= TL2BR_FLAG;
		}

		if(tr2bl != null) {
			other.tr2bl = (BorderEdge)tr2bl.clone();
			flags |= TR2BL_FLAG;
		}

		other.flags = flags;

		return other;
	}

	/**
	 * Writes the outer edges through AbstractBorders first, then insideH, insideV, tl2br and tr2bl
	 * in that order, skipping any that are null. All of them go inside one w:tcBorders element.
	 */
	public void writeXml(WordDocument document, XMLStreamWriter xmlStreamWriter)
			                                          throws XMLStreamException {
		xmlStreamWriter.writeStartElement("w:tcBorders");
		super.writeXml(document, xmlStreamWriter);
		if(getInsideH() != null) {
			getInsideH().writeXml(document, xmlStreamWriter);
		}
		if(getInsideV() != null) {
			getInsideV().writeXml(document, xmlStreamWriter);
		}
   		if(getTl2br() != null) {
			getTl2br().writeXml(document, xmlStreamWriter);
		}
		if(getTr2bl() != null) {
	 		getTr2bl().writeXml(document, xmlStreamWriter);
		}
		xmlStreamWriter.writeEndElement();
	}

	/**
	 * Tests the flag bit, not the field. After clearTr2bl a new BorderEdge named tr2bl is built,
	 * while a set bit returns the existing edge unchanged; the three methods below follow the same
	 * rule.
	 */
	public BorderEdge getOrCreateTr2bl() {
		if((flags & TR2BL_FLAG) == 0) {
			flags |= TR2BL_FLAG;
			tr2bl = new BorderEdge("tr2bl");
		}
		return this.tr2bl;
	}

	public BorderEdge getOrCreateTl2br() {
		if((flags & TL2BR_FLAG) == 0) {
			flags |= TL2BR_FLAG;
			this.tl2br = new BorderEdge("tl2br");
		}
		return this.tl2br;
	}

	public BorderEdge getOrCreateInsideH() {
		if((flags & INSIDE_H_FLAG) == 0) {
			flags |= INSIDE_H_FLAG;
			this.insideH = new BorderEdge("insideH");
		}
		return this.insideH;
	}

	public BorderEdge getOrCreateInsideV() {
		if((flags & INSIDE_V_FLAG) == 0) {
			flags |= INSIDE_V_FLAG;
			this.insideV = new BorderEdge("insideV");
		}
		return this.insideV;
	}

	/**
	 * Creates every edge that does not yet exist; edges already present keep their settings.
	 */
	public void createAll() {
		top();
		bottom();
		left();
		right();
		getOrCreateInsideH();
		getOrCreateInsideV();
		getOrCreateTr2bl();
		getOrCreateTl2br();
    }

	public BorderEdge getTr2bl() {
		return tr2bl;
	}

	public BorderEdge getTl2br() {
		return tl2br;
	}

	public BorderEdge getInsideH() {
		return insideH;
	}

	public BorderEdge getInsideV() {
		return insideV;
	}

	public void clearTr2bl() {
		tr2bl = null;
		flags &= ~TR2BL_FLAG;
	}

	public void clearTl2br() {
		tl2br = null;
		flags &= ~TL2BR_FLAG;
	}

	public void clearInsideH() {
		insideH = null;
		flags &= ~INSIDE_H_FLAG;
	}

	public void clearInsideV() {
		insideV = null;
		flags &= ~INSIDE_V_FLAG;
	}

	/**
	 * Removes all eight edges and their bits. Afterwards writeXml writes none of the added edges
	 * and the bulk setters change nothing.
	 */
	public void clearAll() {

		clearInsideH();
		clearInsideV();
		clearTop();
		clearBottom();
		clearLeft();
		clearRight();
		clearTr2bl();
		clearTl2br();
	}

   	/**
   	 * Like the other bulk setters below, this changes only edges that exist at the time of the
   	 * call. An edge created later keeps its own default.
   	 */
   	public void setSpace(int space) {
		if(top != null) {
			top.setSpace(space);
		}
		if(bottom != null) {
			bottom.setSpace(space);
		}
		if(left != null) {
			left.setSpace(space);
		}
		if(right != null) {
			right.setSpace(space);
		}
		if(insideH != null) {
			insideH.setSpace(space);
		}
		if(insideV != null) {
			insideV.setSpace(space);
		}
		if(tr2bl != null) {
			tr2bl.setSpace(space);
		}
 		if(tl2br != null) {
			tl2br.setSpace(space);
		}
	}

	public void setWidth(double width) {
		if(top != null) {
			top.setWidth(width);
		}
		if(bottom != null) {
			bottom.setWidth(width);
		}
		if(left != null) {
			left.setWidth(width);
		}
		if(right != null) {
			right.setWidth(width);
		}
		if(insideH != null) {
			insideH.setWidth(width);
		}
		if(insideV != null) {
			insideV.setWidth(width);
		}
		if(tr2bl != null) {
			tr2bl.setWidth(width);
		}
 		if(tl2br != null) {
			tl2br.setWidth(width);
		}
	}

	public void setStyle(int style) {
		if(top != null) {
			top.setStyle(style);
		}
		if(bottom != null) {
			bottom.setStyle(style);
		}
		if(left != null) {
			left.setStyle(style);
		}
		if(right != null) {
			right.setStyle(style);
		}
		if(insideH != null) {
			insideH.setStyle(style);
		}
		if(insideV != null) {
			insideV.setStyle(style);
		}
		if(tr2bl != null) {
			tr2bl.setStyle(style);
		}
 		if(tl2br != null) {
			tl2br.setStyle(style);
		}
	}

	public void setColor(Color2 clr) {
		if(top != null) {
			top.setColor(clr);
		}
		if(bottom != null) {
			bottom.setColor(clr);
		}
		if(left != null) {
			left.setColor(clr);
		}
		if(right != null) {
			right.setColor(clr);
		}
		if(insideH != null) {
			insideH.setColor(clr);
		}
		if(insideV != null) {
			insideV.setColor(clr);
		}
		if(tr2bl != null) {
			tr2bl.setColor(clr);
		}
 		if(tl2br != null) {
			tl2br.setColor(clr);
		}
	}

	public void setFrame(boolean frame) {
		if(top != null) {
			top.setFrame(frame);
		}
		if(bottom != null) {
			bottom.setFrame(frame);
		}
		if(left != null) {
			left.setFrame(frame);
		}
		if(right != null) {
			right.setFrame(frame);
		}
		if(insideH != null) {
			insideH.setFrame(frame);
		}
		if(insideV != null) {
			insideV.setFrame(frame);
		}
		if(tr2bl != null) {
			tr2bl.setFrame(frame);
		}
 		if(tl2br != null) {
			tl2br.setFrame(frame);
		}
	}

}
