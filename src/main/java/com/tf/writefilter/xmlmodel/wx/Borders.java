package com.tf.writefilter.xmlmodel.wx;

import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;
import com.tf.writefilter.xmlmodel.wordml.WxElement;
import com.tf.writefilter.xmlmodel.Color2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** 
 * <p>
 * Represents the wx:borders element.
 * </p>
 * <p>Member elements are created lazily and written in the order
 * top, left, bottom, right, between, bar.</p>
 */
public class Borders implements XmlWritable {
	/**
	 * TAG NAME
	 * <p>: top</p>
	 */
	protected static final String TOP = "top";

	/**
	 * TAG NAME
	 * <p>: bottom</p>
	 */
	protected static final String BOTTOM = "bottom";

	/**
	 * TAG NAME
	 * <p>: left</p>
	 */
	protected static final String LEFT = "left";

	/**
	 * TAG NAME
	 * <p>: right</p>
	 */
	protected static final String RIGHT = "right";

	/**
	 * TAG NAME
	 * <p>: between</p>
	 */
	protected static final String BETWEEN = "between";

	/**
	 * TAG NAME
	 * <p>: bar</p>
	 */
	protected static final String BAR = "bar";

	/** flag for top element */
	protected static final byte TOP_FLAG = 0x01;

	/** flag for bottom element */
	protected static final byte BOTTOM_FLAG = 0x02;

	/** flag for left element */
	protected static final byte LEFT_FLAG = 0x04;

	/** flag for right element */
	protected static final byte RIGHT_FLAG = 0x08;

	/** flag for between element */
	protected static final byte BETWEEN_FLAG = 0x10;

	/** flag for bar element */
	protected static final byte BAR_FLAG = 0x20;

	/** flags */
	protected byte flags = 0x00;

	/** top border element */
	protected WxElement top = null;

	/** bottom border element */
	protected WxElement bottom = null;

	/** left border element */
	protected WxElement left = null;

	/** right border element */
	protected WxElement right = null;

	/** between border element */
	protected WxElement between = null;

	/** bar border element */
	protected WxElement bar = null;

	////////////////////////////////////////////
	//CONTRUCTOR

	/**
	 * constructs a {@link Borders}.
	 */
	public Borders() {
	}

	////////////////////////////////////////////
	//PUBLIC MEMBER METHOD

	/**
	 * @see XmlWritable#writeXml(WordDocument, XMLStreamWriter)
	 */
	public void writeXml(WordDocument document, XMLStreamWriter writer) throws XMLStreamException {
		//start element
		writer.writeStartElement("wx:borders");

		//attribute is none
		//sequence ...
		if (peekTop() != null)
			peekTop().write(document, writer);

		// Left is written before bottom here. Elements never fetched, or cleared since, are
		// skipped, so a fresh Borders writes an empty wx:borders.
		if (peekLeft() != null)
			peekLeft().write(document, writer);

		if (peekBottom() != null)
			peekBottom().write(document, writer);

		if (peekRight() != null)
			peekRight().write(document, writer);

		if (peekBetween() != null)
			peekBetween().write(document, writer);

		if (peekBar() != null)
			peekBar().write(document, writer);

		//end element
		writer.writeEndElement();
	}

	public WxElement getTop() {
		// The flag marks a created element. After clearTop the next call builds a new, empty
		// element, so settings made on the old one are gone.
		if (!((flags & TOP_FLAG) == TOP_FLAG)) {
			flags |= TOP_FLAG;
			top = new WxElement(TOP);
		}
		return top;
	}

	public WxElement getBottom() {
		if (!((flags & BOTTOM_FLAG) == BOTTOM_FLAG)) {
			flags |= BOTTOM_FLAG;
			bottom = new WxElement(BOTTOM);
		}
		return bottom;
	}

	public WxElement getLeft() {
		if (!((flags & LEFT_FLAG) == LEFT_FLAG)) {
			flags |= LEFT_FLAG;
			left = new WxElement(LEFT);
		}
		return left;
	}

	public WxElement getRight() {
		if (!((flags & RIGHT_FLAG) == RIGHT_FLAG)) {
			flags |= RIGHT_FLAG;
			right = new WxElement(RIGHT);
		}
		return right;
	}

	public WxElement getBetween() {
		if (!((flags & BETWEEN_FLAG) == BETWEEN_FLAG)) {
			flags |= BETWEEN_FLAG;
			between = new WxElement(BETWEEN);
		}
		return between;
	}

	public WxElement getBar() {
		if (!((flags & BAR_FLAG) == BAR_FLAG)) {
			flags |= BAR_FLAG;
			bar = new WxElement(BAR);
		}
		return bar;
	}

	/** initializes all member elements */
	public void initAll() {
		// Elements that already exist are kept, not replaced; only missing ones are created.
		getTop();
		getBottom();
		getLeft();
		getRight();
		getBetween();
		getBar();

	}

	/** peeks top item */
	public WxElement peekTop() {
		return top;
	}

	/** peeks bottom item */
	public WxElement peekBottom() {
		return bottom;
	}

	/** peeks left item */
	public WxElement peekLeft() {
		return left;
	}

	/** peeks right item */
	public WxElement peekRight() {
		return right;
	}

	/** peeks between item*/
	public WxElement peekBetween() {
		return between;
	}

	/** peeks bar item*/
	public WxElement peekBar() {
		return bar;
	}

	/**
	 * clears the top element.
	 */
	public void clearTop() {
		top = null;
		// ~TOP_FLAG widens to int and the compound assignment narrows back to byte, leaving the
		// other bits as they were: 0x05 becomes 0x04.
		flags &= ~TOP_FLAG;
	}

	/**
	 * clears the bottom element.
	 */
	public void clearBottom() {
		bottom = null;
		flags &= ~BOTTOM_FLAG;
	}

	/**
	 * clears the left element.
	 */
	public void clearLeft() {
		left = null;
		flags &= ~LEFT_FLAG;
	}

	/**
	 * clears the right element.
	 */
	public void clearRight() {
		right = null;
		flags &= ~RIGHT_FLAG;
	}

	/**
	 * clears the between element.
	 */
	public void clearBetween() {
		between = null;
		flags &= ~BETWEEN_FLAG;
	}

	/**
	 * clears the bar element.
	 */
	public void clearBar() {
		bar = null;
		flags &= ~BAR_FLAG;
	}

	/**
	 * clears all.
	 */
	public void clearAll() {
		// Each clear resets both the field and its flag, so peek returns null afterwards and get
		// starts a fresh element.
		clearTop();
		clearBottom();
		clearLeft();
		clearRight();
		clearBetween();
		clearBar();
	}

	/**
	 * sets the spacing of all member elements.
	 */
	public void setSpacing(int space) {
		// Only elements created so far take the value. Call initAll or the get methods first, or
		// the spacing is dropped for the missing sides.
		if (top != null) {
			top.setSpacing(space);
		}
		if (bottom != null) {
			bottom.setSpacing(space);
		}
		if (left != null) {
			left.setSpacing(space);
		}
		if (right != null) {
			right.setSpacing(space);
		}
		if (between != null) {
			between.setSpacing(space);
		}
		if (bar != null) {
			bar.setSpacing(space);
		}
	}

	/**
	 * sets the width of all member elements.
	 */
	public void setWidth(double sz) {
		// As with setSpacing, missing elements are not created here.
		if (top != null) {
			top.setWidth(sz);
		}
		if (bottom != null) {
			bottom.setWidth(sz);
		}
		if (left != null) {
			left.setWidth(sz);
		}
		if (right != null) {
			right.setWidth(sz);
		}
		if (between != null) {
			between.setWidth(sz);
		}
		if (bar != null) {
			bar.setWidth(sz);
		}
	}

	/**
	 * sets the style of all member elements.
	 */
	public void setStyle(int type) {
		// As with setSpacing, only existing elements receive the style.
		if (top != null) {
			top.setStyle(type);
		}
		if (bottom != null) {
			bottom.setStyle(type);
		}
		if (left != null) {
			left.setStyle(type);
		}
		if (right != null) {
			right.setStyle(type);
		}
		if (between != null) {
			between.setStyle(type);
		}
		if (bar != null) {
			bar.setStyle(type);
		}
	}

	/** 
	 * applies the color to all member elements.
	 */
	public void applyAttributes(Color2 color) {
		// The same Color2 reference is passed to every existing element.
		if (top != null) {
			top.setColor(color);
		}
		if (bottom != null) {
			bottom.setColor(color);
		}
		if (left != null) {
			left.setColor(color);
		}
		if (right != null) {
			right.setColor(color);
		}
		if (between != null) {
			between.setColor(color);
		}
		if (bar != null) {
			bar.setColor(color);
		}
	}

	public void setVisible(boolean vis) {
		// Affects only elements already created; later get calls produce elements without this
		// setting.
		if (top != null) {
			top.setVisible(vis);
		}
		if (bottom != null) {
			bottom.setVisible(vis);
		}
		if (left != null) {
			left.setVisible(vis);
		}
		if (right != null) {
			right.setVisible(vis);
		}
		if (between != null) {
			between.setVisible(vis);
		}
		if (bar != null) {
			bar.setVisible(vis);
		}
	}
}
