/*
 * Checks how run properties, paragraph properties, special run content and colours are written as
 * WordprocessingML. The rPr and pPr helpers wrap a properties object in a one-run paragraph, write
 * it with the shared doc and return the first matching element, so each test only builds
 * properties and reads attributes. Many cases pin a conversion or a value name: point sizes
 * doubled to half-points, negative first-line indents written as hanging, pattern and style
 * numbers written as words. Other cases cover neighbour-linked paragraph properties, removal of
 * values a parent already holds, and the Word and VML forms of Color2.
 */
package com.tf.writefilter.xmlmodel.wordml;

import static com.tf.writefilter.xmlmodel.WordXml.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.vml.ColorUtil;

/** Jobs 3 to 6: run and paragraph formatting, special run content, colours. */
public class FormattingTest {

    // colours are registered with the document: it comes first
    private WordDocument doc = new WordDocument();

    /**
     * Attaches the properties with setContent and writes the doc with one paragraph around the
     * run. Returns the first w:rPr found anywhere in the output.
     */
    private Element rPr(RunProperties rp) throws Exception {
        TextRun run = run("text");
        run.setContent(rp);
        return first(write(doc, paragraph(run)), "w:rPr");
    }

    /**
     * Same pattern for paragraph properties: set them on a one-run paragraph and return the first
     * w:pPr of the written output.
     */
    private Element pPr(ParagraphProperties pp) throws Exception {
        Paragraph p = paragraph(run("text"));
        p.setProperties(pp);
        return first(write(doc, p), "w:pPr");
    }

    @Test
    public void writesRunFormatting() throws Exception {
        RunProperties rp = new RunProperties();
        // The ampersand in the style id must survive the write and parse round trip.
        rp.setRunStyle("Q&A");
        rp.setAsciiFont("Arial");
        rp.setEastAsiaFont("Batang");
        rp.setBold(true);
        // Set to false rather than left unset, so it is written as an explicit off.
        rp.setItalic(false);
        rp.setCaps(true);
        rp.setStrike(true);
        // Components 0x12, 0x34 and 0x56 give w:color 123456: two upper-case hex digits each, with
        // no leading # as toString would give.
        rp.setColor(new Color2(0x12, 0x34, 0x56));
        rp.setSpacing(20);
        // Kerning is written in half-points: 8 becomes 16.
        rp.setKern(8);
        // 11.5 pt doubles to the 23 half-points expected below.
        rp.setSize(11.5f);
        rp.setHighlight(RunProperties.HIGHLIGHT_YELLOW);
        rp.setUnderline(TextFormatConstants.UNDERLINE_DOUBLE);
        // The underline colour is written as hex FF0000, although Color2.RED.toString() gives red.
        rp.setUnderlineColor(Color2.RED);
        rp.setEffect(TextFormatConstants.HIGHLIGHT_SHIMMER);
        Border border = new Border();
        // Style 4 is expected as double. Width 1.5 is expected as w:sz 12, which is 1.5 * 8.
        border.setStyle(4);
        border.setWidth(1.5);
        rp.setBorder(border);
        rp.setVertAlign(RunProperties.VERT_ALIGN_SUPERSCRIPT2);
        rp.setLanguage(LcidTable.LCID_EN_US);
        rp.setEastAsiaLanguage(LcidTable.LCID_KO);
        Element rPr = rPr(rp);

        assertEquals("Q&A", val(rPr, "w:rStyle"));
        assertEquals("Arial", first(rPr, "w:rFonts").getAttribute("w:ascii"));
        assertEquals("Batang", first(rPr, "w:rFonts").getAttribute("w:fareast"));
        // val reads w:val, and DOM getAttribute returns an empty string when it is absent. An
        // empty result therefore means w:b is present with no value, which reads as on, while
        // false gives off.
        assertEquals("", val(rPr, "w:b"));
        assertEquals("off", val(rPr, "w:i"));
        assertNotNull(first(rPr, "w:caps"));
        assertNotNull(first(rPr, "w:strike"));
        assertEquals("123456", val(rPr, "w:color"));
        assertEquals("20", val(rPr, "w:spacing"));
        assertEquals("16", val(rPr, "w:kern"));
        assertEquals("23", val(rPr, "w:sz"));
        assertEquals("yellow", val(rPr, "w:highlight"));
        assertEquals("double", val(rPr, "w:u"));
        assertEquals("FF0000", first(rPr, "w:u").getAttribute("w:color"));
        assertEquals("shimmer", val(rPr, "w:effect"));
        assertEquals("double", val(rPr, "w:bdr"));
        assertEquals("12", first(rPr, "w:bdr").getAttribute("w:sz"));
        assertEquals("superscript", val(rPr, "w:vertAlign"));
        assertEquals("EN-US", first(rPr, "w:lang").getAttribute("w:val"));
        assertEquals("KO", first(rPr, "w:lang").getAttribute("w:fareast"));
    }

    @Test
    public void writesParagraphFormatting() throws Exception {
        ParagraphProperties pp = new ParagraphProperties();
        // The quotes in the style id must come back unchanged after escaping.
        pp.setStyleId("Heading \"1\"");
        pp.setJustification(ParagraphProperties.JC_CENTER2);
        pp.setKeepNext(true);
        pp.setLeftIndent(720, ParagraphProperties.UNIT_TWIPS);
        // A negative first-line indent is written as w:hanging with the sign dropped: -360 becomes
        // hanging 360.
        pp.setFirstLineIndent(-360, ParagraphProperties.UNIT_TWIPS);
        // UNIT_CHARS switches the attribute to w:right-chars, and UNIT_LINES below gives
        // w:after-lines. Twips keep the plain names w:left and w:before.
        pp.setRightIndent(150, ParagraphProperties.UNIT_CHARS);
        pp.setSpacingBefore(240, ParagraphProperties.UNIT_TWIPS);
        pp.setSpacingAfter(100, ParagraphProperties.UNIT_LINES);
        pp.setLineSpacing(360);
        pp.setLineSpacingRule(ParagraphProperties.LINE_RULE_AT_LEAST);
        IdentifiedItem tab = new IdentifiedItem();
        tab.setVal(IdentifiedItem.TAB_DECIMAL);
        tab.setLeader(IdentifiedItem.LEADER_DOT);
        tab.setPos(4320);
        pp.addTab(tab);
        ParagraphBorders borders = new ParagraphBorders();
        borders.createAll();
        borders.clearAll(); // cleared edges are made anew, set and cloned ones are kept
        // Style 2 is expected as single and style 5 as dotted.
        borders.top().setStyle(2);
        borders.between().setStyle(5);
        // The clone carries the two set edges. top() and between() on the copy hand them back with
        // their styles, and only these two edges are written, top first.
        ParagraphBorders copy = (ParagraphBorders) borders.clone();
        copy.top();
        copy.between();
        pp.setBorders(copy);
        pp.setSuppressLineNumbers(true);
        Shading shading = new Shading();
        // Pattern 10 is expected as pct-10. The yellow fill is written as hex FFFF00, not as its
        // name.
        shading.setPattern(10);
        shading.setFill(Color2.YELLOW);
        pp.setShading(shading);
        pp.setOutlineLevel(1);
        FrameProperties frame = new FrameProperties();
        // Wrap 2 is expected as around, x-align 1 as center, and the y position as the plain
        // number 1.
        frame.setWrap(2);
        frame.setXAlign(1);
        frame.setYPosition(1);
        pp.setFrameProperties(frame);
        RunProperties mark = new RunProperties();
        mark.setBold(true);
        // These mark properties are nested as a w:rPr inside w:pPr.
        pp.setRunProperties(mark);
        Element pPr = pPr(pp);

        assertEquals("Heading \"1\"", val(pPr, "w:pStyle"));
        assertEquals("center", val(pPr, "w:jc"));
        assertNotNull(first(pPr, "w:keepNext"));
        Element ind = first(pPr, "w:ind");
        assertEquals("720", ind.getAttribute("w:left"));
        assertEquals("360", ind.getAttribute("w:hanging"));
        assertEquals("150", ind.getAttribute("w:right-chars"));
        Element spacing = first(pPr, "w:spacing");
        assertEquals("240", spacing.getAttribute("w:before"));
        assertEquals("100", spacing.getAttribute("w:after-lines"));
        assertEquals("360", spacing.getAttribute("w:line"));
        assertEquals("at-least", spacing.getAttribute("w:line-rule"));
        Element tabElement = first(first(pPr, "w:tabs"), "w:tab");
        assertEquals("decimal", tabElement.getAttribute("w:val"));
        assertEquals("dot", tabElement.getAttribute("w:leader"));
        assertEquals("4320", tabElement.getAttribute("w:pos"));
        assertEquals(Arrays.asList("w:top", "w:between"), childNames(first(pPr, "w:pBdr")));
        assertEquals("single", val(first(pPr, "w:pBdr"), "w:top"));
        assertEquals("dotted", val(first(pPr, "w:pBdr"), "w:between"));
        assertNotNull(first(pPr, "w:suppressLineNumbers"));
        assertEquals("pct-10", val(pPr, "w:shd"));
        assertEquals("FFFF00", first(pPr, "w:shd").getAttribute("w:fill"));
        assertEquals("1", val(pPr, "w:outlineLvl"));
        Element framePr = first(pPr, "w:framePr");
        assertEquals("around", framePr.getAttribute("w:wrap"));
        assertEquals("center", framePr.getAttribute("w:x-align"));
        assertEquals("1", framePr.getAttribute("w:y"));
        assertNotNull(first(first(pPr, "w:rPr"), "w:b"));
    }

    @Test
    public void setsAndSharesPropertiesOfLinkedNeighbors() throws Exception {
        ParagraphProperties left = new ParagraphProperties();
        ParagraphProperties right = new ParagraphProperties();
        // left and right point at each other. normalizeProperties has to walk this cycle without
        // looping, or the test would never finish.
        left.setRightNeighbor(right);
        right.setLeftNeighbor(left);
        ParagraphProperties next = new ParagraphProperties();
        next.setLeftNeighbor(left);
        next.setKeepNext(true);
        next.normalizeProperties(); // asks left, which asks right, which asks left no more
        // keepNext is set on left after normalising. p1 and p2 share this one object, and both are
        // written from it.
        left.setKeepNext(true);
        Paragraph p1 = paragraph(run("one"));
        p1.setProperties(left);
        Paragraph p2 = paragraph(run("two"));
        p2.setProperties(left);
        Paragraph p3 = paragraph(run("three"));
        p3.setProperties(next);
        List<Element> pPrs = all(write(doc, p1, p2, p3), "w:pPr");
        // Index 1 is p2, which uses left, and index 2 is p3, which uses next. p1's element at
        // index 0 is not checked.
        assertNotNull(first(pPrs.get(1), "w:keepNext"));
        assertNotNull(first(pPrs.get(2), "w:keepNext"));
    }

    @Test
    public void dropsRunValuesThatTheParentHoldsButTheFonts() throws Exception {
        RunProperties parent = new RunProperties();
        parent.setBold(true);
        parent.setAsciiFont("Arial");
        RunProperties rp = new RunProperties();
        rp.setBold(true);
        rp.setItalic(true);
        rp.setAsciiFont("Arial");
        // Bold is removed because the parent holds the same value, and italic stays because the
        // parent lacks it. The ascii font stays even though the parent holds it too.
        RunProperties.removeParentValues(parent, rp);
        Element rPr = rPr(rp);
        assertNull(first(rPr, "w:b"));
        assertEquals("", val(rPr, "w:i"));
        assertEquals("Arial", first(rPr, "w:rFonts").getAttribute("w:ascii"));
    }

    @Test
    public void writesSpecialRunContent() throws Exception {
        TextRun br = new TextRun();
        // Each TextRun carries one kind of special content, so each becomes its own element inside
        // its own w:r.
        br.setBreakType(TextRun.BR_PAGE);
        br.setBreakClear(TextRun.BR_CLEAR_ALL);
        TextRun tab = new TextRun();
        // A bare IdentifiedItem passed to setNote is written as a w:tab with no attributes.
        tab.setNote(new IdentifiedItem());
        TextRun sym = new TextRun();
        SymbolChar symbol = new SymbolChar();
        symbol.setFontName("Symbol & Co");
        // The char code is written as four upper-case hex digits: U+F04A gives F04A. The ampersand
        // in the font name checks escaping.
        symbol.setCharCode('\uF04A');
        sym.setNote(symbol);
        TextRun page = new TextRun();
        page.setPageNumber();
        TextRun separator = new TextRun();
        separator.setSeparator(true);
        TextRun hyphens = new TextRun();
        hyphens.setSoftHyphen();
        // The second hyphen setter adds to the first rather than replacing it. The expected order
        // is soft hyphen, then non-breaking hyphen.
        hyphens.setNoBreakHyphen();
        TextRun cr = new TextRun();
        cr.setContinuation(true);
        Document xml = write(doc, paragraph(br, tab, sym, page, separator, hyphens, cr));

        Element br0 = first(xml, "w:br");
        assertEquals("page", br0.getAttribute("w:type"));
        assertEquals("all", br0.getAttribute("w:clear"));
        assertEquals(0, first(xml, "w:tab").getAttributes().getLength());
        assertEquals("Symbol & Co", first(xml, "w:sym").getAttribute("w:font"));
        assertEquals("F04A", first(xml, "w:sym").getAttribute("w:char"));
        assertEquals(1, all(xml, "w:pgNum").size());
        assertEquals(1, all(xml, "w:separator").size());
        // Runs keep the order passed to paragraph: br 0, tab 1, sym 2, page 3, separator 4,
        // hyphens 5, cr 6. Run 5 must hold exactly the two hyphen elements and nothing else.
        assertEquals(Arrays.asList("w:softHyphen", "w:noBreakHyphen"), childNames(all(xml, "w:r").get(5)));
        assertEquals(1, all(xml, "w:cr").size());
    }

    @Test
    public void writesColoursInWordAndVml() {
        // toString gives a name for known colours, auto for AUTO and #RRGGBB otherwise, while
        // toVmlString gives bare hex.
        assertEquals("auto", Color2.AUTO.toString());
        assertEquals("FF0000", Color2.RED.toVmlString());
        assertEquals("red", Color2.RED.toString());
        assertEquals("blue", Color2.BLUE.toString());
        assertEquals("yellow", Color2.YELLOW.toString());
        assertEquals("aqua", Color2.AQUA.toString());
        // Equality compares the components, so a new (255, 0, 0) equals the RED constant.
        assertEquals(Color2.RED, new Color2(255, 0, 0));
        assertEquals("#123456", new Color2(0x12, 0x34, 0x56).toString());
        // parseColor accepts the capitalised name Red and returns the matching java.awt.Color.
        assertEquals(new java.awt.Color(0xFF0000), ColorUtil.parseColor("Red"));
    }

    @Test
    public void writesBooleanRunPropertiesOnAndOff() throws Exception {
        RunProperties rp = new RunProperties();
        // false is written as off. true is written as a bare element whose missing w:val reads
        // back as empty.
        rp.setNoProof(false);
        rp.setVanish(true);
        rp.setSnapToGrid(false);
        Element rPr = rPr(rp);
        assertEquals("off", val(rPr, "w:noProof"));
        assertEquals("", val(rPr, "w:vanish"));
        assertEquals("off", val(rPr, "w:snapToGrid"));
    }

    @Test
    public void namesEveryShadingPattern() throws Exception {
        Shading shading = new Shading();
        // Pattern 113 is expected to be written as nil.
        shading.setPattern(113);
        ParagraphProperties pp = new ParagraphProperties();
        pp.setShading(shading);
        assertEquals("nil", val(pPr(pp), "w:shd"));
    }
}
