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

		if (top.getWidth() != -1) {
			top.writeXml(doc, writer);
		}

		if (left.getWidth() != -1) {
			left.writeXml(doc, writer);
		}

		if (bottom.getWidth() != -1) {
			bottom.writeXml(doc, writer);
		}

		if (right.getWidth() != -1) {
			right.writeXml(doc, writer);
		}

		writer.writeEndElement();
	}

	 
	/**
	 * 셀의 마진값을 복사한 인스턴스를 반환한다.
	 */
	public Object clone() {
		TcMar clone = new TcMar();

		if (top.getWidth() != -1) {
			clone.top.setWidth(top.getWidth());
		}

		if (top.getType() != -1) {
			clone.top.setType(top.getType());
		}

		if (bottom.getWidth() != -1) {
			clone.bottom.setWidth(bottom.getWidth());
		}

		if (bottom.getType() != -1) {
			clone.bottom.setType(bottom.getType());
		}

		if (left.getWidth() != -1) {
			clone.left.setWidth(left.getWidth());
		}

		if (left.getType() != -1) {
			clone.left.setType(left.getType());
		}

		if (right.getWidth() != -1) {
			clone.right.setWidth(right.getWidth());
		}

		if (right.getType() != -1) {
			clone.right.setType(right.getType());
		}

		return clone;
	}
	
}
