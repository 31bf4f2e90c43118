/*
 * Holds the four margins of a table cell and writes them as a w:tcMar element, leaving out any
 * side whose value is -1. clone builds a fresh instance and copies each side over.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * 표 셀의 마진을 설정한다.
 * 
 */
public final class TcMar extends CellMarginBase implements XmlWritable, Cloneable {

	/**
	 * 인스턴스를 생성한다.
	 */
	public TcMar() {
	}

	/**
	 * XML 형태로 출력한다. 
	 */
	public void writeXml(WordDocument doc, XMLStreamWriter writer)
			throws XMLStreamException {
		writer.writeStartElement("w:tcMar");

		// Sides are written in the order top, left, bottom, right.
		if (top.getValue() != -1) {
			top.writeXml(doc, writer);
		}

		if (left.getValue() != -1) {
			left.writeXml(doc, writer);
		}

		if (bottom.getValue() != -1) {
			bottom.writeXml(doc, writer);
		}

		if (right.getValue() != -1) {
			right.writeXml(doc, writer);
		}

		writer.writeEndElement();
	}

	 
	/**
	 * 셀의 마진값을 복사한 인스턴스를 반환한다.
	 */
	public Object clone() {
		TcMar clone = new TcMar();

		// Value and type are copied separately, each only when it is not -1, so an unset part
		// keeps what a new TcMar starts with.
		if (top.getValue() != -1) {
			clone.top.setValue(top.getValue());
		}

		if (top.getType() != -1) {
			clone.top.setType(top.getType());
		}

		if (bottom.getValue() != -1) {
			clone.bottom.setValue(bottom.getValue());
		}

		if (bottom.getType() != -1) {
			clone.bottom.setType(bottom.getType());
		}

		if (left.getValue() != -1) {
			clone.left.setValue(left.getValue());
		}

		if (left.getType() != -1) {
			clone.left.setType(left.getType());
		}

		if (right.getValue() != -1) {
			clone.right.setValue(right.getValue());
		}

		if (right.getType() != -1) {
			clone.right.setType(right.getType());
		}

		return clone;
	}
	
}
