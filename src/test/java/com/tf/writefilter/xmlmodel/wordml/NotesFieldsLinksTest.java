/*
 * Exercises the WordML writer on notes, comments, bookmarks, fields, hyperlinks and ruby. Each
 * test builds model objects on the shared WordDocument, serialises them with the statically
 * imported write helper, then walks the resulting DOM with first, all, childNames and val.
 * runContents flattens a paragraph's runs into one list of field-character types and texts, so a
 * whole field sequence can be checked in a single assertion.
 */
package com.tf.writefilter.xmlmodel.wordml;

import static com.tf.writefilter.xmlmodel.WordXml.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.tf.writefilter.xmlmodel.aml.Annotation;
import com.tf.writefilter.xmlmodel.wx.Section;

/** Jobs 17 to 21: notes, comments and bookmarks, fields, hyperlinks, ruby. */
public class NotesFieldsLinksTest {
    /**
     * JUnit makes a new test-class instance per test method, so each test starts from an empty
     * WordDocument.
     */
    private WordDocument doc = new WordDocument();

    /** What each run of the element holds: its fldChar type, instrText or text. */
    private static List<String> runContents(Element parent) {
        List<String> list = new ArrayList<String>();
        for (Element r : all(parent, "w:r")) {
            Element fld = first(r, "w:fldChar");
            // A run with a w:fldChar contributes its w:fldCharType (an absent attribute yields ""
            // under DOM rules); any other run contributes all its text, so instrText runs show
            // their instruction.
            list.add(fld != null ? fld.getAttribute("w:fldCharType") : r.getTextContent());
        }
        return list;
    }

    @Test
    public void writesFootnotesEndnotesAndSeparators() throws Exception {
        Footnote footnote = new Footnote();
        TextRun ref = new TextRun();
        ref.setFootnoteRef(true);
        footnote.addItem(paragraph(ref, run("A note.")));
        TextRun noted = run("text");
        // Attaching the footnote to a run is what places the w:footnote element inside a w:r,
        // which the parent-name check below relies on.
        noted.setTab(footnote);
        Endnote endnote = new Endnote();
        endnote.addItem(paragraph(run("An endnote.")));
        TextRun endnoted = new TextRun();
        endnoted.setSymbol(endnote);
        FootnotePr settingsNotes = new FootnotePr();
        Footnote separator = new Footnote();
        // The separator, continuation-separator and notice footnotes go into document settings,
        // not the body, and come out in this insertion order.
        separator.setLevel(FootnoteTypeConstants.FOOTNOTE_TYPE_SEPARATOR);
        TextRun sep = new TextRun();
        sep.setSeparator(true);
        separator.addItem(paragraph(sep));
        settingsNotes.addFootnote(separator);
        Footnote continuation = new Footnote();
        continuation.setLevel(FootnoteTypeConstants.FOOTNOTE_TYPE_CONTINUATION_SEPARATOR);
        TextRun cont = new TextRun();
        cont.setContinuationSeparator(true);
        continuation.addItem(paragraph(cont));
        settingsNotes.addFootnote(continuation);
        Footnote notice = new Footnote();
        notice.setLevel(FootnoteTypeConstants.FOOTNOTE_TYPE_NOTICE);
        settingsNotes.addFootnote(notice);
        // The footnote settings land under w:docPr/w:footnotePr; the endnote settings set on the
        // next lines are found as w:endnotePr.
        doc.getSettings().setXmlSettings(settingsNotes);
        EndnotePr endnoteSettings = new EndnotePr();
        Endnote endnoteNotice = new Endnote();
        endnoteNotice.setLevel(FootnoteTypeConstants.FOOTNOTE_TYPE_NOTICE);
        endnoteSettings.addEndnote(endnoteNotice);
        doc.getSettings().setXmlSchemaSettings(endnoteSettings);
        SectionProperties props = new SectionProperties();
        // Section-level note settings must be written as the first two children of w:sectPr,
        // footnotePr before endnotePr.
        props.setHeader(new FootnotePr());
        props.setFooter(new EndnotePr());
        Section section = new Section();
        section.setSectionProps(props);
        section.addItem(paragraph(noted, endnoted));
        doc.addBodyItem(section);
        Document xml = write(doc);

        Element body = first(xml, "w:body");
        // The settings footnotes sit outside w:body, so the first w:footnote in the body is the
        // one attached to the "text" run.
        Element note = first(body, "w:footnote");
        assertEquals("w:r", note.getParentNode().getNodeName());
        assertEquals(1, all(note, "w:footnoteRef").size());
        assertEquals("A note.", first(note, "w:t").getTextContent());
        assertEquals("An endnote.", first(first(body, "w:endnote"), "w:t").getTextContent());
        Element footnotePr = first(first(xml, "w:docPr"), "w:footnotePr");
        List<Element> separators = all(footnotePr, "w:footnote");
        assertEquals("separator", separators.get(0).getAttribute("w:type"));
        assertEquals(1, all(separators.get(0), "w:separator").size());
        assertEquals("continuation-separator", separators.get(1).getAttribute("w:type"));
        assertEquals(1, all(separators.get(1), "w:continuationSeparator").size());
        // The notice level is written with the type name "continuation-notice", for footnotes and
        // endnotes alike.
        assertEquals("continuation-notice", separators.get(2).getAttribute("w:type"));
        assertEquals("continuation-notice", first(first(xml, "w:endnotePr"), "w:endnote").getAttribute("w:type"));
        Element sectPr = first(body, "w:sectPr");
        assertEquals(Arrays.asList("w:footnotePr", "w:endnotePr"), childNames(sectPr).subList(0, 2));
    }

    /**
     * Sets the annotation id and hands back the same object with its own type, so callers can keep
     * configuring it, as with setName below.
     */
    private static <T extends Annotation> T annotation(T a, String id) {
        a.setAnnotationId(id);
        return a;
    }

    @Test
    public void writesCommentsAndBookmarksAtEachLevel() throws Exception {
        Paragraph p = new Paragraph();
        p.addItem(annotation(new TableDefaultIndent(), "0"));
        p.addItem(annotation(new TableDefaultSpacing(), "1"));
        p.addItem(run("marked"));
        p.addItem(annotation(new ConstantTypeElement(), "1"));
        p.addItem(annotation(new ContentItem(), "0"));
        Comment comment = new Comment();
        comment.setId("0");
        comment.setAuthor("Lee & Co");
        comment.setInitials("L");
        comment.addItem(paragraph(run("Why?")));
        TextRun commentRun = new TextRun();
        commentRun.setNote(comment);
        p.addItem(commentRun);
        Type3Element start = annotation(new Type3Element(), "2");
        start.setName("block");
        // The section-level bookmark start and end come before and after the paragraph, so they
        // wrap it.
        Element body = first(write(doc, start, p, annotation(new SectionElement(), "2")), "w:body");

        List<String> types = new ArrayList<String>();
        for (Element a : all(body, "aml:annotation"))
            types.add(a.getAttribute("w:type"));
        // By document position the expected types pair up as Type3Element start,
        // TableDefaultIndent and ContentItem as comment range ids 0, TableDefaultSpacing and
        // ConstantTypeElement as bookmark ids 1, the comment body, then SectionElement closing
        // bookmark 2.
        assertEquals(Arrays.asList("Word.Bookmark.Start", "Word.Comment.Start", "Word.Bookmark.Start", "Word.Bookmark.End",
                "Word.Comment.End", "Word.Comment", "Word.Bookmark.End"), types);
        Element sect = first(body, "wx:sect");
        // Section children keep the order annotation, paragraph, annotation, and w:sectPr is
        // written last.
        assertEquals(Arrays.asList("aml:annotation", "w:p", "aml:annotation", "w:sectPr"), childNames(sect));
        assertEquals("block", first(sect, "aml:annotation").getAttribute("w:name"));
        // Index 1 is the run carrying the comment, since "marked" is the paragraph's first run.
        Element run = all(body, "w:r").get(1);
        Element body2 = first(run, "aml:annotation");
        assertEquals("Lee & Co", body2.getAttribute("aml:author"));
        assertEquals("Why?", first(first(body2, "aml:content"), "w:t").getTextContent());
        // Writing must not add to or remove from the comment's own paragraph list.
        assertEquals(1, comment.getItem().size());
    }

    @Test
    public void writesComplexSimpleAndEnclosedFields() throws Exception {
        Paragraph page = new Paragraph();
        Marker instr = new Marker(Marker.TYPE_PAGE);
        // The marker text is appended after its field keyword, giving the instruction "PAGE \*
        // ARABIC".
        instr.setText("\\* ARABIC");
        FieldRunWriter.appendFieldRuns(instr, page, new RunProperties());
        SimpleField file = new SimpleField(SimpleField.TYPE_FILENAME);
        file.appendFormat(SimpleField.FORMAT_UPPER);
        // The ampersand is checked after parsing, so it must be escaped on output and read back as
        // a plain "&".
        file.appendInstruction("\\p \"a&b\"");
        file.addChild(run("DOC.XML"));
        Paragraph simple = new Paragraph();
        simple.addItem(file);
        RunProperties rp = new RunProperties();
        // With a single RunProperties the enclosed characters go into one instruction run, and
        // there is no separate marker.
        Paragraph enclosed = paragraph(FieldCodeBuilder.build(new char[] { 'a', 'b' }, rp));
        TextRun caption = run("Table");
        // A top caption yields the caption text run first, then a SEQ field named after that text,
        // plus one keepNext so the caption stays with what follows.
        NumberedParagraph seq = new NumberedParagraph(new TextRun[] { caption }, NumberedParagraph.NUMBER_ARABIC,
                0, rp, NumberedParagraph.POSITION_TOP);
        List<Element> ps = all(write(doc, page, simple, enclosed, seq), "w:p");

        assertEquals(Arrays.asList("begin", " ", "PAGE \\* ARABIC", " ", "separate", "end"), runContents(ps.get(0)));
        Element fldSimple = first(ps.get(1), "w:fldSimple");
        // The format switch and the extra instruction are appended in call order, with two spaces
        // after the field name.
        assertEquals("FILENAME  \\* Upper \\p \"a&b\"", fldSimple.getAttribute("w:instr"));
        assertEquals("DOC.XML", fldSimple.getTextContent());
        assertEquals(Arrays.asList("begin", " ", "EQ \\o\\ac(a,b)", "end"), runContents(ps.get(2)));
        assertEquals(Arrays.asList("Table", "begin", " ", "SEQ Table \\*ARABIC", " ", "separate", "end"),
                runContents(ps.get(3)));
        assertEquals(1, all(ps.get(3), "w:keepNext").size());
    }

    @Test
    public void buildsEnclosedCharactersWithEachRunProperties() throws Exception {
        RunProperties bold = new RunProperties();
        bold.setBold(true);
        // One RunProperties per character splits the instruction: the opening "EQ \o\ac(", one run
        // per character with a comma after every character except the last, then a closing ")"
        // run.
        TextRun[] runs = FieldCodeBuilder.build(new char[] { 'x', 'y' }, new RunProperties[] { bold, bold });
        assertEquals(Arrays.asList("begin", " ", "EQ \\o\\ac(", "x,", "y", ")", "end"),
                runContents(first(write(doc, paragraph(runs)), "w:p")));
    }

    @Test
    public void writesHyperlinks() throws Exception {
        UrlHyperlink url = new UrlHyperlink();
        // The query-string ampersand must survive escaping in the w:dest attribute and be read
        // back unchanged.
        url.setUrl("http://example.com/?a=1&b=2");
        url.setScreenTip("Tom & Jerry");
        url.setTarget("_blank");
        url.setNoHistory(true);
        url.addRun(run("site"));
        EmailHyperlink mail = new EmailHyperlink();
        mail.setAddress("kim@example.com");
        mail.setSubject("Hi");
        mail.addRun(run("mail"));
        HyperlinkWithAnchor anchor = new HyperlinkWithAnchor();
        anchor.setAnchor("block");
        anchor.addRun(run("there"));
        Paragraph p = new Paragraph();
        p.addItem(url);
        p.addItem(mail);
        p.addItem(anchor);
        List<Element> links = all(write(doc, p), "w:hlink");

        assertEquals("http://example.com/?a=1&b=2", links.get(0).getAttribute("w:dest"));
        assertEquals("Tom & Jerry", links.get(0).getAttribute("w:screenTip"));
        assertEquals("_blank", links.get(0).getAttribute("w:target"));
        // A true boolean is written as the attribute value "on".
        assertEquals("on", links.get(0).getAttribute("w:noHistory"));
        assertEquals("site", links.get(0).getTextContent());
        // An email link's destination is built as "mailto:" plus the address, followed by
        // "?subject=" and the subject.
        assertEquals("mailto:kim@example.com?subject=Hi", links.get(1).getAttribute("w:dest"));
        assertEquals("block", links.get(2).getAttribute("w:bookmark"));
    }

    @Test
    public void writesRubyInWholeHalfPoints() throws Exception {
        Ruby ruby = new Ruby();
        ruby.addBaseRun(run("\u6F22"));
        ruby.addTextRun(run("\uD55C"));
        RubyProperties props = ruby.getRubyProperties();
        props.setRubyAlign(RubyProperties.CENTER);
        // The values are given in tenths and written as whole half-points, so 130 becomes "13",
        // 220 becomes "22" and 240 becomes "24".
        props.setHps(130);
        props.setHpsRaise(220);
        props.setHpsBaseText(240);
        props.setLid(LcidTable.LCID_KO);
        Paragraph p = new Paragraph();
        p.addItem(ruby);
        Element rubyElement = first(write(doc, p), "w:ruby");

        // Even though the base run is added first, the ruby text is written before the base.
        assertEquals(Arrays.asList("w:rubyPr", "w:rt", "w:rubyBase"), childNames(rubyElement));
        Element pr = first(rubyElement, "w:rubyPr");
        assertEquals("center", val(pr, "w:rubyAlign"));
        assertEquals("13", val(pr, "w:hps"));
        assertEquals("22", val(pr, "w:hpsRaise"));
        assertEquals("24", val(pr, "w:hpsBaseText"));
        assertEquals("\uD55C", first(rubyElement, "w:rt").getTextContent());
        assertEquals("\u6F22", first(rubyElement, "w:rubyBase").getTextContent());
    }
}
