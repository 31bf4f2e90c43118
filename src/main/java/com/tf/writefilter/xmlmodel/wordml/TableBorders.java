/*
 * Models the border set of a whole table and writes it as a w:tblBorders element, adding inside
 * horizontal and vertical edges to the four outer edges of AbstractBorders. The inside edges are
 * created lazily by getOrCreate methods that set a bit in the inherited flags field. The clear
 * methods null the edge and drop the bit together. The bulk setters apply one value to each edge
 * that exists. removeEqualBorders prunes edges that match another border set, and equals and
 * isEmpty compare or test all six edges.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.Color2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class TableBorders extends AbstractBorders implements WritableNode {

	/**
	 * Public shared instance with all six edges created; a change made through it is seen by every
	 * user.
	 */
	public static TableBorders DEFAULT_INSTANCE = new TableBorders();
	static {
		DEFAULT_INSTANCE.createAll();
	}


	/**
	 * Bits 0x10 and 0x20 of the inherited flags field, above the bits used for the outer edges.
	 */
	protected static final byte INSIDE_H_FLAG = 0x0010;
	protected static final byte INSIDE_V_FLAG = 0x0020;

	protected BorderEdge insideH = null;
	protected BorderEdge insideV = null;

	public TableBorders() {
		super();
	}

	/**
	 * Writes the outer edges first through the superclass, then insideH and insideV, skipping each
	 * one that is null.
	 */
	public void writeXml(WordDocument document, XMLStreamWriter xmlStreamWriter) throws XMLStreamException {
			xmlStreamWriter.writeStartElement("w:tblBorders");
		super.writeXml(document, xmlStreamWriter);
        if(getInsideH() != null) {
	   		getInsideH().writeXml(document, xmlStreamWriter);
		}
		if(getInsideV() != null) {
		   	getInsideV().writeXml(document, xmlStreamWriter);
		}
		xmlStreamWriter.writeEndElement();
	}

	/**
	 * Decides by the flag bit, so after clearInsideH a new edge named insideH is made, while a set
	 * bit returns the current edge.
	 */
	public BorderEdge getOrCreateInsideH() {
        if((flags & INSIDE_H_FLAG) == 0) {
 			flags |= INSIDE_H_FLAG;
			insideH = new BorderEdge("insideH");
        }
		return this.insideH;
	}

	public BorderEdge getOrCreateInsideV() {
		if((flags & INSIDE_V_FLAG) == 0) {
			flags |= INSIDE_V_FLAG;
			insideV = new BorderEdge("insideV");
		}
		return this.insideV;
	}

	public void createAll() {
		top();
		bottom();
		left();
		right();
		getOrCreateInsideH();
		getOrCreateInsideV();
    }

	public BorderEdge getInsideH() {
		return insideH;
	}

	public BorderEdge getInsideV() {
		return insideV;
	}

	public void clearInsideH() {
		this.insideH = null;
		flags &= ~INSIDE_H_FLAG;
	}

	public void clearInsideV() {
		this.insideV = null;
		flags &= ~INSIDE_V_FLAG;
	}

	public void clearAll() {
		clearTop();
		clearBottom();
		clearLeft();
		clearRight();
		clearInsideH();
		clearInsideV();
	}

   	/**
   	 * This and the following setters change only edges present now. Edges created afterwards keep
   	 * their own values.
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
	}

	/**
	 * Clears each of this table's edges that equals the matching edge of other, compared with
	 * BorderEdge.equals. An edge missing on either side is kept. For example, if both sets have
	 * the same top but different left edges, only this top is cleared, and other is left
	 * untouched.
	 */
	public void removeEqualBorders(TableBorders other) {
		if(top != null && other.top != null && top.equals(other.top) ) {
			clearTop();
		}
		if(left != null && other.left != null && left.equals(other.left) ) {
			clearLeft();
		}
		if(bottom != null && other.bottom != null && bottom.equals(other.bottom) ) {
			clearBottom();
		}
		if(right != null && other.right != null && right.equals(other.right) ) {
			clearRight();
		}
		if(insideH != null && other.insideH != null && insideH.equals(other.insideH) ) {
			clearInsideH();
		}
		if(insideV != null && other.insideV != null && insideV.equals(other.insideV) ) {
			clearInsideV();
		}
	}

	/**
	 * Returns true when each inside edge matches, meaning both are null or they are equal by
	 * BorderEdge.equals, and the superclass comparison also holds. A null argument returns false.
	 */
	public boolean equals(Object o) {
		if(o == null) {
			return false;
		}

		TableBorders other = (TableBorders)o;

		boolean insideHeq = (insideH == null)? (other.insideH == null) :(insideH.equals(other.insideH));
		boolean insideVeq = (insideV == null)? (other.insideV == null) :(insideV.equals(other.insideV));

		if(super.equals(o)&&   insideHeq && insideVeq) {
			return true;
		}
		return false;
	}

	/**
	 * True only when all six edge fields are null; the flags are not consulted.
	 */
	public boolean isEmpty() {
		if(top == null && left == null && bottom == null &&
		   right == null && insideH == null && insideV == null)
		return true;

	return false;
	}

}
