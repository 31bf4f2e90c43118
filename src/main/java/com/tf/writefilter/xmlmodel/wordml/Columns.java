/*
 * Models a w:cols element for a section: the flags and sizes become attributes, and each held
 * Column is written as a child element inside it. Callers must keep the shape consistent before
 * calling size() or writeXml. Under Debug.enabled, both check that equal-width columns have no
 * Column children and that unequal ones have exactly count children. So set equalWidth and count
 * to match the list being built.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * namespace w의 cols XML 엘리먼트에 대응되는 클래스이다. 
 * cols는 Section에서 사용된다.
 */
public class Columns
implements  XmlWritable, Cloneable {
	
	private boolean separator;
	private boolean equalWidth;
	private int space;
	private int count;
	private Vector columns;

	public Columns() {
		separator = false;
		equalWidth = true;
		space = 0;
		count = 0;
		columns = new Vector();
	}

	public void writeXml(WordDocument doc, XMLStreamWriter writer)
	 throws XMLStreamException
	{
		writer.writeStartElement("w:cols"); //$NON-NLS-1$
		// Each attribute is written only when it differs from its constructor default. For
		// example, count 2, space 720 and equalWidth false give w:num="2" w:space="720"
		// w:equalWidth="off", while a fresh instance writes a bare w:cols.
		if (getCount() > 0) {
			writer.writeAttribute("w:num", Integer.toString(getCount())); //$NON-NLS-1$
		}
		if (isSeparator()) {
			writer.writeAttribute("w:sep", "on"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (getSpace() != 0) {
			writer.writeAttribute("w:space", Integer.toString(getSpace())); //$NON-NLS-1$
		}
		if (!isEqualWidth()) {
			writer.writeAttribute("w:equalWidth", "off"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (Debug.enabled) {
			Debug.check((equalWidth && columns.size() == 0) ||
				(!equalWidth && columns.size() == count));
		}
		for (int i = 0; i < size(); ++i) {
			get(i).writeXml(doc, writer);
		}
		writer.writeEndElement();
	}

	/**
	 * Growing the list pads it with null entries and shrinking drops the tail; fill every slot
	 * before writeXml, which calls each entry.
	 */
	public void setSize(int newSize)
	{
		columns.setSize(newSize);
	}

	public int size()
	{
		if (Debug.enabled) {
			Debug.check((equalWidth && columns.size() == 0) ||
			(!equalWidth && columns.size() == count));
		}
		return columns.size();
	}

	public boolean isEmpty()
	{
		return columns.isEmpty();
	}

	public void add(Column n)
	{
		columns.addElement(n);
	}

	public void insert(Column n, int location)
	{
	    columns.insertElementAt(n, location);
	}

	public void replace(Column n, int location)
	{
	    columns.setElementAt(n, location);
	}

	public Column get(int location)
	{
		return (Column)columns.elementAt(location);
	}

	public void remove(int location)
	{
		columns.removeElementAt(location);
	}

	public void clear()
	{
		columns.removeAllElements();
	}

	public Enumeration elements() {
		return columns.elements();
	}
	
	public int getCount() {
		return this.count;
	}
	
	public boolean isEqualWidth() {
		return this.equalWidth;
	}
	
	public boolean isSeparator() {
		return this.separator;
	}
	
	public int getSpace() {
		return this.space;
	}

	public void setEqualWidth(boolean equalWidth) {
		this.equalWidth = equalWidth;
	}
	
	public void setSeparator(boolean separator) {
		this.separator = separator;
	}
	
	public void setSpace(int space) {
		if (Debug.enabled) {
			Debug.check(space >= 0 && space < 32767);
		}
		this.space = space;
	}
	
	public void setCount(int count) {
		if (Debug.enabled) {
			Debug.check(count > 0 && count <= 45);
		}
		this.count = count;
	}
	
	public Object clone() {
		Columns cloned = new Columns();
		cloned.setEqualWidth(isEqualWidth());
		// The field is assigned directly because setCount checks 1 to 45 under Debug.enabled, and
		// a source still holding the default count of 0 would fail that check.
		cloned.count = getCount();
		cloned.setSeparator(isSeparator());
		cloned.setSpace(getSpace());
		// Each Column's own clone() result is added to the copy, not the original object.
		for (Enumeration e = columns.elements();
			e.hasMoreElements();) {
			Column col = (Column) e.nextElement();
			Column clonedCol = (Column) col.clone();
			cloned.add(clonedCol);
		}
		return cloned;
	}

}
