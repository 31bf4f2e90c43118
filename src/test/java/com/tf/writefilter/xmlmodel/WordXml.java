/*
 * Test helpers that write a WordDocument into memory through writeDocument, parse the bytes back
 * into a DOM and query it by tag name. The write overload that takes items wraps them in a new
 * Section added to the document body before writing. Each call therefore adds one more section to
 * the same document. Queries match qualified names such as w:binData literally, because the
 * default DocumentBuilderFactory parses without namespace awareness.
 */
package com.tf.writefilter.xmlmodel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.tf.writefilter.xmlmodel.wordml.FieldCode;
import com.tf.writefilter.xmlmodel.wordml.Paragraph;
import com.tf.writefilter.xmlmodel.wordml.TextRun;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;
import com.tf.writefilter.xmlmodel.wordml.WritableElement;
import com.tf.writefilter.xmlmodel.wx.Section;

/** Writes a model with writeDocument and reads the XML back for the tests. */
public final class WordXml {
    private WordXml() {
    }

    public static byte[] bytes(WordDocument doc) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.writeDocument(XmlStreamWriterFactory.createWriter(out));
        return out.toByteArray();
    }

    public static Document write(WordDocument doc) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(bytes(doc)));
    }

    /** A document of one section holding the given items. */
    public static Document write(WordDocument doc, WritableElement... items) throws Exception {
        // A fresh section is made on each call, so calling this twice on one document leaves both
        // sections in it.
        Section section = new Section();
        for (WritableElement item : items)
            section.addItem(item);
        doc.addBodyItem(section);
        return write(doc);
    }

    /**
     * The text is set on a FieldCode that becomes the run's note, not on the run itself.
     */
    public static TextRun run(String text) {
        TextRun run = new TextRun();
        FieldCode code = new FieldCode();
        code.setText(text);
        run.setNote(code);
        return run;
    }

    public static Paragraph paragraph(TextRun... runs) {
        Paragraph p = new Paragraph();
        for (TextRun run : runs)
            p.addItem(run);
        return p;
    }

    /**
     * getElementsByTagName searches descendants in document order and never matches the root
     * element itself; the live NodeList is copied into a plain list.
     */
    public static List<Element> all(Node root, String tag) {
        NodeList list = root instanceof Document ? ((Document) root).getElementsByTagName(tag)
                : ((Element) root).getElementsByTagName(tag);
        List<Element> result = new ArrayList<Element>();
        for (int i = 0; i < list.getLength(); i++)
            result.add((Element) list.item(i));
        return result;
    }

    public static Element first(Node root, String tag) {
        List<Element> list = all(root, tag);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The w:val of the first element of the tag, or null where there is none. */
    public static String val(Node root, String tag) {
        // DOM getAttribute gives an empty string for a missing attribute, so null here means there
        // is no element, and an empty string means an element without w:val.
        Element e = first(root, tag);
        return e == null ? null : e.getAttribute("w:val");
    }

    /**
     * Lists direct children only, text and processing-instruction nodes included, under their node
     * names such as #text.
     */
    public static List<String> childNames(Node parent) {
        List<String> names = new ArrayList<String>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            names.add(n.getNodeName());
        return names;
    }
}
