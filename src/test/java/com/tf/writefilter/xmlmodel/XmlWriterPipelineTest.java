package com.tf.writefilter.xmlmodel;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlWriterPipelineTest {

    @Test
    public void writesNestedElementsEscapedTextAndInstructions() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLStreamWriter w = XmlStreamWriterFactory.createWriter(out);
        w.writeStartDocument("UTF-8", "1.0");
        w.writeStartElement("w:body");
        w.writeDefaultNamespace("urn:default");
        w.writeStartElement("w:p");
        w.writeAttribute("w:rsidR", XmlEscaper.escape("00\"AB\""));
        w.writeProcessingInstruction("StartFragment");
        w.writeStartElement("w:r");
        w.writeStartElement("w:t");
        w.writeCharacters(XmlEscaper.escape("a & b < c > d\u0001"));
        w.writeEndElement();
        w.writeEndElement();
        w.writeEndElement();
        w.writeEmptyElement("w:sectPr");
        w.writeEndElement();
        w.writeEndDocument();

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(out.toByteArray()));
        Element body = doc.getDocumentElement();
        assertEquals("w:body", body.getTagName());
        assertEquals("urn:default", body.getAttribute("xmlns"));
        Element p = (Element) body.getFirstChild();
        assertEquals("00\"AB\"", p.getAttribute("w:rsidR"));
        Node pi = p.getFirstChild();
        assertEquals(Node.PROCESSING_INSTRUCTION_NODE, pi.getNodeType());
        assertEquals("StartFragment", pi.getNodeName());
        Element r = (Element) pi.getNextSibling();
        assertEquals("w:r", r.getTagName());
        assertEquals(0, r.getAttributes().getLength());
        assertEquals("a & b < c > d", r.getTextContent());
        assertEquals("w:sectPr", body.getLastChild().getNodeName());
    }
}
