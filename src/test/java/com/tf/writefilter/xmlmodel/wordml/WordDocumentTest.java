package com.tf.writefilter.xmlmodel.wordml;

import static com.tf.writefilter.xmlmodel.WordXml.*;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.tf.writefilter.xmlmodel.wx.Section;

public class WordDocumentTest {

    @Test
    public void writesSectionsParagraphsAndEscapedText() throws Exception {
        WordDocument doc = new WordDocument();
        for (int i = 0; i < 2; i++) {
            Section section = new Section();
            section.addItem(paragraph(run("first " + i)));
            section.addItem(paragraph(run("A & B <c> \"d\" " + i)));
            doc.addBodyItem(section);
        }
        byte[] bytes = bytes(doc);
        String text = new String(bytes, StandardCharsets.UTF_8);
        assertEquals(true, text.startsWith("<?xml version='1.0' encoding='UTF-8'?>"));

        Document xml = write(doc);
        Node pi = xml.getFirstChild();
        assertEquals("mso-application", pi.getNodeName());
        assertEquals("progid=\"Word.Document\"", pi.getNodeValue().trim());
        Element root = xml.getDocumentElement();
        assertEquals("w:wordDocument", root.getTagName());
        assertEquals("http://schemas.microsoft.com/office/word/2003/wordml", root.getAttribute("xmlns:w"));
        assertEquals(Arrays.asList("o:DocumentProperties", "w:fonts", "w:lists", "w:styles", "w:docPr", "w:body"),
                childNames(root));

        List<Element> sections = all(xml, "wx:sect");
        assertEquals(2, sections.size());
        // a section that is not the last: its w:sectPr in its last paragraph's w:pPr
        List<Element> paragraphs = all(sections.get(0), "w:p");
        assertEquals(null, first(paragraphs.get(0), "w:sectPr"));
        assertEquals("w:pPr", first(paragraphs.get(1), "w:sectPr").getParentNode().getNodeName());
        // the last section: after its content
        assertEquals(Arrays.asList("w:p", "w:p", "w:sectPr"), childNames(sections.get(1)));
        assertEquals(null, first(first(sections.get(1), "w:p"), "w:sectPr"));
        assertEquals("A & B <c> \"d\" 1", all(xml, "w:t").get(3).getTextContent());
    }

    @Test
    public void writesClipboardFragmentMarkers() throws Exception {
        WordDocument doc = new WordDocument();
        Section section = new Section();
        section.setVisible(true);
        TextRun run = run("x");
        run.setVisible(true);
        run.setEnabled(true);
        Paragraph p = paragraph(run);
        p.setVisible(true);
        p.setEnabled(true);
        section.addItem(p);
        doc.addBodyItem(section);
        Element body = first(write(doc), "w:body");

        assertEquals(Arrays.asList("StartFragment", "wx:sect"), childNames(body));
        Element sect = first(body, "wx:sect");
        assertEquals(Arrays.asList("StartFragment", "w:p", "w:sectPr"), childNames(sect));
        Element paragraph = first(sect, "w:p");
        assertEquals(Arrays.asList("EndFragment", "StartFragment", "w:r", "EndFragment"), childNames(paragraph));
        assertEquals(0, paragraph.getAttributes().getLength());
    }
}
