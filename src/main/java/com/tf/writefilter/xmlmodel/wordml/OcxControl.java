/*
 * Holds the attributes of an embedded control as optional strings and writes them as one empty
 * w:ocx element. Every field starts null, and only non-null fields become attributes, written in a
 * fixed order. Through the TextValue interface, getText and setText read and write the shape id,
 * which is emitted as w:shapeid.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.TextValue;
import com.tf.writefilter.xmlmodel.XmlModelException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class OcxControl implements TextValue {

    private String id = null;
    private String name = null;
    private String classId = null;
    private String shapeId = null;
    private String className = null;
    private String width = null;
    private String height = null;
    private String align = null;
    private String data = null;

	public OcxControl() {
		super();
	}

	/**
	 * Attributes are written in the order data, id, name, classid, shapeid, class, w, h, align.
	 * When every field is null the output is a bare w:ocx element. All values go to writeAttribute
	 * unchanged except the class id.
	 */
	public void writeXml(WordDocument document, XMLStreamWriter xmlStreamWriter)
			throws XmlModelException, XMLStreamException {

		xmlStreamWriter.writeStartElement("w:ocx");

		if(data != null) {
			xmlStreamWriter.writeAttribute("w:data", data);
		}
		if(id != null) {
			xmlStreamWriter.writeAttribute("w:id", id);
		}
		if(name != null) {
			xmlStreamWriter.writeAttribute("w:name", name);
		}
		if(classId != null) {
			// The stored class id is written with a CLSID: prefix, so a stored value X gives the
			// attribute CLSID:X. Store the id without the prefix.
			xmlStreamWriter.writeAttribute("w:classid", "CLSID:" + classId);
		}
		if(shapeId != null) {
			xmlStreamWriter.writeAttribute("w:shapeid", shapeId);
		}
		if(className != null) {
			xmlStreamWriter.writeAttribute("w:class", className);
		}
		if(width != null) {
			xmlStreamWriter.writeAttribute("w:w", width);
		}
		if(height != null) {
			xmlStreamWriter.writeAttribute("w:h", height);
		}
		if(align != null) {
			xmlStreamWriter.writeAttribute("w:align", align);
		}
		xmlStreamWriter.writeEndElement();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

    public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	/**
	 * Returns the shape id, which serves as this element's text value.
	 */
	public String getText() {
		return shapeId;
	}

	public void setText(String text) {
		this.shapeId = text;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
