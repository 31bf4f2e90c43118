/*
 * Checks, through WordXml.write, that a WordDocument's document-level parts reach the
 * WordprocessingML output: o:DocumentProperties, o:CustomDocumentProperties, the w:fonts table,
 * w:styles with latent-style exceptions, and the w:docPr settings. Each test fills the doc field
 * through its getters and setters. It writes the doc with one single-run paragraph through the
 * write helper. It then finds elements by qualified name with the statically imported first, all,
 * val and childNames helpers. The time-zone test swaps the JVM default zone and puts it back in a
 * finally block.
 */
package com.tf.writefilter.xmlmodel.wordml;

import static com.tf.writefilter.xmlmodel.WordXml.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.tf.writefilter.xmlmodel.dt.BooleanProperty;
import com.tf.writefilter.xmlmodel.dt.DateTimeProperty;
import com.tf.writefilter.xmlmodel.dt.FloatProperty;
import com.tf.writefilter.xmlmodel.dt.StringProperty;
import com.tf.writefilter.xmlmodel.o.CustomProperty;

/** Jobs 7 to 11: document and custom properties, fonts, styles, settings. */
public class DocumentPartsTest {
    /**
     * JUnit 4 makes a new instance of the class for each test method, so every test starts from
     * its own empty document and no setting leaks into another test.
     */
    private WordDocument doc = new WordDocument();

    private Document write() throws Exception {
        // The name is qualified because the no-argument write method declared here shadows the
        // statically imported write methods of the same name, so an unqualified call would resolve
        // to this method.
        return com.tf.writefilter.xmlmodel.WordXml.write(doc, paragraph(run("x")));
    }

    @Test
    public void writesDocumentProperties() throws Exception {
        // Only six properties are set, yet the expected child list also has o:TotalTime and
        // o:LastSaved. So the writer emits those even when unset, in a fixed order that is not the
        // order of these setters.
        doc.getDocDefaults().setTitle("Q&A");
        doc.getDocDefaults().setAuthor("Kim");
        doc.getDocDefaults().setRevision(3);
        // 30 * 60 * 1000 = 1,800,000 ms after the epoch, expected below as 1970-01-01T00:30:00Z.
        doc.getDocDefaults().setCreated(new Date(30L * 60 * 1000));
        doc.getDocDefaults().setWords(42);
        doc.getDocDefaults().setCompany("TF");
        Element props = first(write(), "o:DocumentProperties");

        assertEquals(Arrays.asList("o:Title", "o:Author", "o:Revision", "o:TotalTime", "o:Created",
                "o:LastSaved", "o:Words", "o:Company"), childNames(props));
        // The ampersand in the title comes back as plain text, so it was escaped on write and
        // unescaped by the parser.
        assertEquals("Q&A", first(props, "o:Title").getTextContent());
        assertEquals("3", first(props, "o:Revision").getTextContent());
        assertEquals("1970-01-01T00:30:00Z", first(props, "o:Created").getTextContent());
    }

    @Test
    public void writesCustomProperties() throws Exception {
        // Custom properties go in through getParagraphDefaults and are expected under
        // o:CustomDocumentProperties, each with a dt:dt type attribute naming its kind.
        doc.getParagraphDefaults().addProperty(new StringProperty("Client Name", "A <B>"));
        doc.getParagraphDefaults().addProperty(new BooleanProperty("Done", true));
        doc.getParagraphDefaults().addProperty(new FloatProperty("Rate", 1.5));
        doc.getParagraphDefaults().addProperty(new DateTimeProperty("Due", new Date(0)));
        doc.getParagraphDefaults().addProperty(new DateTimeProperty("Day", "2004-05-06"));
        Element custom = first(write(), "o:CustomDocumentProperties");

        // The space in the property name is written as _x0020_, giving o:Client_x0020_Name, while
        // the < and > in the value survive as text content.
        assertEquals("A <B>", first(custom, "o:Client_x0020_Name").getTextContent());
        assertEquals("string", first(custom, "o:Client_x0020_Name").getAttribute("dt:dt"));
        // Boolean true is written as 1, not as true.
        assertEquals("1", first(custom, "o:Done").getTextContent());
        assertEquals("boolean", first(custom, "o:Done").getAttribute("dt:dt"));
        assertEquals("1.5", first(custom, "o:Rate").getTextContent());
        assertEquals("float", first(custom, "o:Rate").getAttribute("dt:dt"));
        assertEquals("1970-01-01T00:00:00Z", first(custom, "o:Due").getTextContent());
        assertEquals("dateTime.tz", first(custom, "o:Due").getAttribute("dt:dt"));
        // GregorianCalendar months count from zero, so 4 is May. The date-only string is taken as
        // local midnight on 2004-05-06 and formatted as formatDate formats any Date, so the check
        // holds in any time zone.
        assertEquals(DateTimeProperty.formatDate(new GregorianCalendar(2004, 4, 6).getTime()),
                first(custom, "o:Day").getTextContent());
        // Only a full year-month-day string is accepted. 2004-May must throw
        // IllegalArgumentException from the constructor, and reaching fail means it did not.
        try {
            new DateTimeProperty("Bad", "2004-May");
            fail("a date that is not year-month-day is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void encodesCustomPropertyNamesAndFormatsDatesInUtc() {
        // Both the digit 1 (0x31) and the non-ASCII é (0xE9) become _xHHHH_ with four upper-case
        // hex digits, while the leading letter a is kept as is.
        assertEquals("a_x0031__x00E9_", CustomProperty.encodeName("a1\u00e9"));
        TimeZone zone = TimeZone.getDefault();
        // Seoul is nine hours ahead of UTC. 86,399,000 ms is 23:59:59 on the first day in UTC but
        // 08:59:59 the next day in Seoul, so expecting the UTC text shows both formatters ignore
        // the default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        try {
            assertEquals("1970-01-01T23:59:59Z", DateTimeProperty.formatDate(new Date(86399000L)));
            assertEquals("1970-01-01T00:30:00Z", new IsoDateTime(30L * 60 * 1000).toIsoString());
        } finally {
            // Restoring the zone in finally keeps the change from reaching later tests in the same
            // JVM, even when an assertion above fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void writesFontTable() throws Exception {
        byte[] b = { 1, 2, 3, 4 };
        Font font = new Font("Times New Roman", 0, "Roman",
                new Panose(new byte[] { 2, 2, 6, 3, 5, 4, 5, 2, 3, 4 }));
        // All six signature fields share the same four bytes. Only csb-1 is checked, as the hex
        // text 01020304.
        font.setExtension(new FontSignature(b, b, b, b, b, b));
        // The font goes in through addSectionProperty, and the default fonts through
        // getSectionProperties().setHeader. The assertions show both land under w:fonts.
        doc.addSectionProperty(font);
        DefaultFonts defaults = new DefaultFonts();
        defaults.setAscii("Times New Roman");
        doc.getSectionProperties().setHeader(defaults);
        Element fonts = first(write(), "w:fonts");

        // w:defaultFonts is expected before w:font, although the font was added first.
        assertEquals(Arrays.asList("w:defaultFonts", "w:font"), childNames(fonts));
        assertEquals("Times New Roman", first(fonts, "w:defaultFonts").getAttribute("w:ascii"));
        Element f = first(fonts, "w:font");
        assertEquals("Times New Roman", f.getAttribute("w:name"));
        // Each of the ten panose bytes is written as two hex digits, in order.
        assertEquals("02020603050405020304", val(f, "w:panose-1"));
        // Charset 0 is padded to two hex digits, 00.
        assertEquals("00", val(f, "w:charset"));
        assertEquals("Roman", val(f, "w:family"));
        assertEquals("01020304", first(f, "w:sig").getAttribute("w:csb-1"));
    }

    @Test
    public void writesFourKindsOfStyleAndLatentStyles() throws Exception {
        // A ParagraphStyle holding only run properties. The assertions expect it written with
        // w:type character.
        ParagraphStyle character = new ParagraphStyle();
        character.setStyleId("Strong");
        character.setName("Strong");
        RunProperties bold = new RunProperties();
        bold.setBold(true);
        character.setProps(bold);
        // ParagraphStyle2 is expected as w:type paragraph, TableStyle2 as table and TableStyle as
        // list.
        ParagraphStyle2 paragraph = new ParagraphStyle2();
        paragraph.setStyleId("Normal");
        paragraph.setName("Normal");
        paragraph.setDefault(true);
        ParagraphProperties pp = new ParagraphProperties();
        pp.setJustification(ParagraphProperties.JC_BOTH2);
        paragraph.setParagraphProperties(pp);
        TableStyle2 table = new TableStyle2();
        table.setStyleId("Grid");
        table.setName("Table Grid");
        table.setBasedOn("Normal");
        TableStyleConditional firstRow = new TableStyleConditional();
        RunProperties italic = new RunProperties();
        italic.setItalic(true);
        firstRow.setRunProps(italic);
        table.setLevel(TableStyleConditional.TYPE_FIRST_ROW, firstRow);
        TableStyle list = new TableStyle();
        list.setStyleId("Outline");
        list.setName("Outline List");
        list.setProps(new ParagraphProperties());
        // The writer keeps the order in which styles were added. The i-th style added is checked
        // against types[i] below.
        for (Style style : new Style[] { character, paragraph, table, list })
            doc.addStyle(style);
        // The exception is expected as a w:lsdException inside w:latentStyles, named by its first
        // argument.
        doc.getStyles().getDefaults().addEntry(new LatentStyleException("Heading 1", false));
        Element styles = first(write(), "w:styles");

        List<Element> all = all(styles, "w:style");
        assertEquals(4, all.size());
        String[] types = { "character", "paragraph", "table", "list" };
        for (int i = 0; i < 4; i++)
            assertEquals(types[i], all.get(i).getAttribute("w:type"));
        assertNotNull(first(first(all.get(0), "w:rPr"), "w:b"));
        // setDefault(true) is written as w:default on, and JC_BOTH2 as both.
        assertEquals("on", all.get(1).getAttribute("w:default"));
        assertEquals("both", val(all.get(1), "w:jc"));
        assertEquals("Normal", val(all.get(2), "w:basedOn"));
        // The conditional set for TYPE_FIRST_ROW becomes a w:tblStylePr with w:type firstRow
        // inside the table style.
        assertEquals("firstRow", first(all.get(2), "w:tblStylePr").getAttribute("w:type"));
        assertEquals("Outline", all.get(3).getAttribute("w:styleId"));
        Element latent = first(first(styles, "w:latentStyles"), "w:lsdException");
        assertEquals("Heading 1", latent.getAttribute("w:name"));
    }

    @Test
    public void writesDocumentSettings() throws Exception {
        // This is the document's own settings object, so every setter below changes what write()
        // puts in w:docPr.
        DocumentSettings settings = doc.getSettings();
        settings.setView(DocumentSettings.VIEW_WEB);
        settings.setZoomPercent(150);
        settings.setDefaultTabStop(360);
        DocumentProtection protection = new DocumentProtection();
        protection.setMode(DocumentProtection.FORMS);
        protection.setEnforcement(true);
        // The assertions fix which element each setter fills. This call gives w:documentProtection
        // with w:edit forms, setDocumentProtection gives w:proofState, and setFootnoteProperties
        // gives w:revisionView with w:comments off.
        settings.setTrackRevisionSettings(protection);
        ProofState proof = new ProofState();
        proof.setSpellingClean(true);
        proof.setGrammarClean(true);
        settings.setDocumentProtection(proof);
        RevisionView revisions = new RevisionView();
        revisions.setCommentsVisible(false);
        settings.setFootnoteProperties(revisions);
        // The first argument goes to the w:sti attribute and the style name to w:val.
        settings.setEnvelopeSettings(new ClickAndTypeStyle("0", "Normal"));
        // The ampersand in the table style name checks escaping, as with the title.
        settings.setSecondarySettings(new DefaultTableStyle("105", "Q&A Table"));
        settings.setKerningSettings(new CharacterSpacingControl(CharacterSpacingControl.COMPRESS_PUNCTUATION));
        settings.setExtraSettings(new CompatSettings(CompatSettings.COMPAT_MODE_0));
        KinsokuProperty after = new KinsokuProperty();
        // LCID_KO is written as the language tag KO in w:lang.
        after.setLangId(LcidTable.LCID_KO);
        after.setValue("([{<");
        settings.setNoLineBreaksAfter(after);
        Element docPr = first(write(), "w:docPr");

        assertEquals("web", val(docPr, "w:view"));
        assertEquals("150", first(docPr, "w:zoom").getAttribute("w:percent"));
        assertEquals("360", val(docPr, "w:defaultTabStop"));
        assertEquals("forms", first(docPr, "w:documentProtection").getAttribute("w:edit"));
        assertEquals("clean", first(docPr, "w:proofState").getAttribute("w:spelling"));
        assertEquals("off", first(docPr, "w:revisionView").getAttribute("w:comments"));
        assertEquals("Normal", val(docPr, "w:clickAndTypeStyle"));
        assertEquals("0", first(docPr, "w:clickAndTypeStyle").getAttribute("w:sti"));
        assertEquals("Q&A Table", val(docPr, "w:defaultTableStyle"));
        assertEquals("CompressPunctuation", val(docPr, "w:characterSpacingControl"));
        // Mode 0 must still write a w:compat element, but with no child nodes at all.
        assertEquals(0, all(docPr, "w:compat").get(0).getChildNodes().getLength());
        assertEquals("KO", first(docPr, "w:noLineBreaksAfter").getAttribute("w:lang"));
        assertEquals("([{<", val(docPr, "w:noLineBreaksAfter"));
    }

    @Test
    public void appliesCompatProfiles() throws Exception {
        // Mode 2 switches on useWord2002TableStyleRules and leaves dontGrowAutofit out. assertNull
        // relies on first giving null when no such child exists.
        doc.getSettings().setExtraSettings(new CompatSettings(CompatSettings.COMPAT_MODE_2));
        Element compat = first(write(), "w:compat");
        assertNotNull(first(compat, "w:useWord2002TableStyleRules"));
        assertNull(first(compat, "w:dontGrowAutofit"));
    }
}
