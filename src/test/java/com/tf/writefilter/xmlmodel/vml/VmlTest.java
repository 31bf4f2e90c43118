/*
 * Tests the VML output by building shapes, text boxes, lines, groups, fills, backgrounds and OLE
 * data, then writing a whole document through WordXml and checking the parsed DOM. Each element
 * goes into its own w:pict run within a single paragraph, so the n-th element becomes the n-th
 * w:pict in document order. Pictures load their bytes against the doc field, which is the document
 * written afterwards. Lengths set in twips come back in points at 20 twips a point. The last test
 * drives BinaryDataTable directly.
 */
package com.tf.writefilter.xmlmodel.vml;

import static com.tf.writefilter.xmlmodel.WordXml.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.tf.writefilter.xmlmodel.Base64;
import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.wordml.Paragraph;
import com.tf.writefilter.xmlmodel.wordml.TextRun;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

/** Jobs 22 to 27: pictures, text boxes, lines and groups, fills, page background, OLE data. */
public class VmlTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty document;
     * namesWrapTypesSidesAndAnchors replaces the document itself because it writes several times
     * in one test.
     */
    private WordDocument doc = new WordDocument();

    /**
     * Every element gets its own Pict, set as the note of its own TextRun, and all of them sit in
     * one paragraph inside one new section of doc.
     */
    private Document write(VmlElement... elements) throws Exception {
        Paragraph p = new Paragraph();
        for (VmlElement element : elements) {
            Pict pict = new Pict();
            pict.setPicture(element);
            TextRun run = new TextRun();
            run.setNote(pict);
            p.addItem(run);
        }
        return com.tf.writefilter.xmlmodel.WordXml.write(doc, p);
    }

    /**
     * Common geometry: 1440 by 720 twips, that is 72pt by 36pt, with anchor lock off and overlap
     * and placement in cells allowed; callers change any of it afterwards.
     */
    private static void place(ShapeBase shape, String id, int wrapType) {
        shape.setId(id);
        shape.setWrapType(wrapType);
        shape.setWidth(1440);
        shape.setHeight(720);
        shape.setAnchorLock(false);
        shape.setAllowOverlap(true);
        shape.setAllowInCell(true);
    }

    private Shape picture(String id, int wrapType) {
        Shape shape = new Shape();
        place(shape, id, wrapType);
        shape.loadPicture("photo.png", new byte[] { 1, 2, 3, 4 }, doc);
        return shape;
    }

    /**
     * Splits the style attribute on semicolons and returns what follows the property name plus a
     * colon, or null when no part starts with it; parts are not trimmed, and the colon keeps a
     * short name from matching a longer property.
     */
    private static String style(Element shape, String property) {
        for (String part : shape.getAttribute("style").split(";"))
            if (part.startsWith(property + ":"))
                return part.substring(property.length() + 1);
        return null;
    }

    @Test
    public void writesInlineAndFloatingPicturesWithTheirDataOnce() throws Exception {
        // Wrap type 0 keeps the picture in line, so its style is expected to carry no position,
        // while type 1 below gives absolute.
        Shape inline = picture("p1", 0);
        // Crops are in 1/65536 fractions and are written unchanged, so 6554 comes out as 6554.0f.
        inline.getImageData().setCropLeft(6554);
        inline.getImageData().setColor(ImageData.COLOR_GRAYSCALE);
        // The title holds & and <; the parsed attribute must equal the raw text, which would fail
        // if escaping ran twice, because it would then read &amp;.
        inline.getImageData().setTitle("Tom & Jerry <1>");
        Shape floating = picture("p2", 1);
        floating.setMarginLeft(200);
        floating.setMarginTop(300);
        floating.setAnchorX(0);
        floating.setAnchorY(1);
        // In the assertions below, side 3 names largest, anchor X 0 names margin and anchor Y 1
        // names page.
        floating.setWrapSide(3);
        floating.setWrapDistanceLeft(100);
        floating.setWrapDistanceRight(100);
        floating.setAnchorLock(true);
        floating.setAllowOverlap(false);
        floating.setHref("http://example.com/?a=1&b=2");
        List<Element> picts = all(write(inline, floating), "w:pict");

        // Both pictures share the name photo.png, and the data is expected only once: in the first
        // w:pict, with none in the second.
        Element binData = first(picts.get(0), "w:binData");
        assertEquals("wordml://photo.png", binData.getAttribute("w:name"));
        assertEquals(Arrays.toString(new byte[] { 1, 2, 3, 4 }), Arrays.toString(Base64.decode(binData.getTextContent())));
        assertEquals(0, all(picts.get(1), "w:binData").size());
        Element shape = first(picts.get(0), "v:shape");
        assertEquals("#_x0000_t75", shape.getAttribute("type"));
        assertNull(style(shape, "position"));
        // 1440 twips / 20 = 72.0pt.
        assertEquals("72.0pt", style(shape, "width"));
        Element imagedata = first(shape, "v:imagedata");
        assertEquals("wordml://photo.png", imagedata.getAttribute("src"));
        assertEquals("6554.0f", imagedata.getAttribute("cropleft"));
        assertEquals("t", imagedata.getAttribute("grayscale"));
        assertEquals("Tom & Jerry <1>", imagedata.getAttribute("o:title"));
        Element floated = first(picts.get(1), "v:shape");
        assertEquals("absolute", style(floated, "position"));
        // 200 twips is 10.0pt, and the wrap distance of 100 twips is 5.0pt.
        assertEquals("10.0pt", style(floated, "margin-left"));
        assertEquals("margin", style(floated, "mso-position-horizontal-relative"));
        assertEquals("page", style(floated, "mso-position-vertical-relative"));
        assertEquals("5.0pt", style(floated, "mso-wrap-distance-left"));
        // The & in the link survives as a single & after parsing.
        assertEquals("http://example.com/?a=1&b=2", floated.getAttribute("href"));
        // allowOverlap false is written as f, and anchor lock true yields one w10:anchorlock
        // child.
        assertEquals("f", floated.getAttribute("o:allowoverlap"));
        Element wrap = first(floated, "w10:wrap");
        assertEquals("square", wrap.getAttribute("type"));
        assertEquals("largest", wrap.getAttribute("side"));
        assertEquals("margin", wrap.getAttribute("anchorx"));
        assertEquals(1, all(floated, "w10:anchorlock").size());
    }

    @Test
    public void namesWrapTypesSidesAndAnchors() throws Exception {
        // Index 0 is unused, since the loop runs over wrap types 1 to 4.
        String[] types = { null, "square", "tight", "through", "topAndBottom" };
        for (int wrapType = 1; wrapType <= 4; wrapType++) {
            // A fresh document is made each round, because WordXml.write adds a section to the
            // document on every call.
            doc = new WordDocument();
            Shape shape = picture("p", wrapType);
            shape.setPositionHorizontal(1);
            shape.setPositionVertical(2);
            shape.setAnchorX(3);
            shape.setAnchorY(2);
            shape.setWrapSide(1);
            shape.setWrapDistanceLeft(20);
            shape.setWrapDistanceRight(20);
            shape.setWrapDistanceTop(40);
            shape.setWrapDistanceBottom(40);
            Element v = first(write(shape), "v:shape");
            Element wrap = first(v, "w10:wrap");
            assertEquals(types[wrapType], wrap.getAttribute("type"));
            // Only types 1 to 3 take a side, the range that isWrapSideApplicable accepts; for type
            // 4 the attribute is absent, and DOM returns an empty string.
            assertEquals(wrapType == 4 ? "" : "left", wrap.getAttribute("side"));
            assertEquals("center", style(v, "mso-position-horizontal"));
            assertEquals("bottom", style(v, "mso-position-vertical"));
            // Anchor X 3 names char; anchor Y 2 is text, the default, and the test expects no
            // vertical-relative property for it.
            assertEquals("char", style(v, "mso-position-horizontal-relative"));
            assertNull(style(v, "mso-position-vertical-relative"));
            // Distances of 20 twips are 1.0pt and 40 twips are 2.0pt; the left distance is
            // expected for types 1 to 3, and the top distance for types 1 and 4 only.
            assertEquals(wrapType == 4 ? null : "1.0pt", style(v, "mso-wrap-distance-left"));
            assertEquals(wrapType == 1 || wrapType == 4 ? "2.0pt" : null, style(v, "mso-wrap-distance-top"));
        }

        // in front of or behind text with no anchors, and no wrapping with no left and top
        doc = new WordDocument();
        // Wrap type 5 and type 7 write no w10:wrap. Type 7 writes its width bare, 1440 rather than
        // 72.0pt. The first v:shape is the type-5 shape, so indices 1 and 2 are the two type-7
        // ones.
        VmlShape front = new VmlShape();
        place(front, "s5", 5);
        VmlShape free = new VmlShape();
        place(free, "s7", 7);
        Document xml = write(front, free, picture("p7", 7));
        assertEquals(0, all(xml, "w10:wrap").size());
        assertEquals("1440", style(all(xml, "v:shape").get(1), "width"));
        assertEquals("1440", style(all(xml, "v:shape").get(2), "width"));
    }

    @Test
    public void writesTextBoxWithParagraphsOutlineAndFill() throws Exception {
        VmlShape box = new VmlShape();
        place(box, "t1", 4);
        box.setPositionHorizontal(1);
        box.setPositionVertical(0);
        box.setAnchorX(2);
        box.setAnchorY(2);
        box.setWrapDistanceTop(50);
        box.setWrapDistanceBottom(50);
        TextBox text = new TextBox();
        // The insets are expected verbatim as 72,36,72,36, with no unit conversion.
        text.setInsets(72, 36, 72, 36);
        text.setFitShapeToText(true);
        text.addItem(paragraph(run("boxed")));
        // The test expects the Borders given between the two paragraphs to put the second
        // paragraph in a wx:pBdrGroup after the first w:p.
        text.accepts(new com.tf.writefilter.xmlmodel.wx.Borders());
        text.addItem(paragraph(run("bordered")));
        text.hasChildren();
        box.setTarget(text);
        // The expected output reads 20 as twips, giving 1.0pt, and 6 as the index of dash in
        // Stroke.DASH_NAMES.
        box.setLineStyle(new LineStyleProperty(Color2.RED, 20, 6, LineStyleProperty.STYLE_THIN_THICK));
        OpacityFill fill = new OpacityFill();
        fill.setColorIndex(Color2.YELLOW);
        fill.setOpacity(50);
        box.setFill(fill);
        Element shape = first(write(box), "v:shape");

        assertEquals("#_x0000_t202", shape.getAttribute("type"));
        assertEquals("red", shape.getAttribute("strokecolor"));
        assertEquals("1.0pt", shape.getAttribute("strokeweight"));
        assertEquals("yellow", shape.getAttribute("fillcolor"));
        Element stroke = first(shape, "v:stroke");
        assertEquals("dash", stroke.getAttribute("dashstyle"));
        assertEquals("thinThick", stroke.getAttribute("linestyle"));
        Element textbox = first(shape, "v:textbox");
        assertEquals("72,36,72,36", textbox.getAttribute("inset"));
        assertEquals("mso-fit-shape-to-text:t", textbox.getAttribute("style"));
        Element content = first(textbox, "w:txbxContent");
        assertEquals(Arrays.asList("w:p", "wx:pBdrGroup"), childNames(content));
        assertEquals("topAndBottom", first(shape, "w10:wrap").getAttribute("type"));
    }

    @Test
    public void writesLinesAndGroups() throws Exception {
        // Wrap type 7 inside a group: coordinates stay in the group's units, so from is 0,0 and to
        // is 100,50, with no conversion to points.
        VmlLine line = new VmlLine();
        line.setId("l1");
        line.setWrapType(7);
        line.setLeft(0);
        line.setTop(0);
        line.setWidth(100);
        line.setHeight(50);
        line.setArrowStyle(new ArrowStyle(ArrowStyle.STYLE_OVAL, ArrowStyle.LENGTH_SHORT, ArrowStyle.WIDTH_NARROW,
                2, ArrowStyle.LENGTH_LONG, ArrowStyle.WIDTH_WIDE));
        // Dash code 1 is shortdash in Stroke.DASH_NAMES.
        line.setLineStyle(new LineStyleProperty(Color2.BLUE, 10, 1, LineStyleProperty.STYLE_SINGLE));
        VmlGroup2 floating = new VmlGroup2();
        // Wrap type 3 is through, and anchor X 1 gives page below.
        place(floating, "g1", 3);
        floating.setMarginLeft(0);
        floating.setMarginTop(0);
        floating.setAnchorX(1);
        floating.setAnchorY(1);
        floating.setWrapSide(0);
        floating.setWrapDistanceLeft(0);
        floating.setWrapDistanceRight(0);
        floating.setCoordSize(100, 100);
        floating.setCoordOrigin(0, 0);
        floating.addChild(line);
        // A group with no wrap type set: its 100-twip margin is expected as 5.0pt, while its
        // child's from stays 1,2 in the group's 10 by 10 coordinate space.
        VmlGroup simple = new VmlGroup();
        simple.setId("g2");
        simple.setWidth(500);
        simple.setHeight(500);
        simple.setMarginLeft(100);
        simple.setMarginTop(100);
        simple.setCoordSize(10, 10);
        simple.setCoordOrigin(0, 0);
        VmlLine child = new VmlLine();
        child.setId("l2");
        child.setWrapType(7);
        child.setLeft(1);
        child.setTop(2);
        child.setWidth(3);
        child.setHeight(4);
        simple.addChild(child);
        List<Element> groups = all(write(floating, simple), "v:group");

        Element group = groups.get(0);
        assertEquals("100,100", group.getAttribute("coordsize"));
        assertEquals("page", style(group, "mso-position-horizontal-relative"));
        assertEquals("through", first(group, "w10:wrap").getAttribute("type"));
        Element v = first(group, "v:line");
        assertEquals("0,0", v.getAttribute("from"));
        assertEquals("100,50", v.getAttribute("to"));
        assertEquals("blue", v.getAttribute("strokecolor"));
        Element stroke = first(v, "v:stroke");
        assertEquals("shortdash", stroke.getAttribute("dashstyle"));
        assertEquals("oval", stroke.getAttribute("startarrow"));
        assertEquals("open", stroke.getAttribute("endarrow"));
        assertEquals("wide", stroke.getAttribute("endarrowwidth"));
        assertEquals("g2", groups.get(1).getAttribute("id"));
        assertEquals("5.0pt", style(groups.get(1), "margin-left"));
        assertEquals("1,2", first(groups.get(1), "v:line").getAttribute("from"));
    }

    @Test
    public void writesShapeAndBackgroundFills() throws Exception {
        VmlShape gradientBox = new VmlShape();
        place(gradientBox, "t1", 0);
        gradientBox.setTarget(new TextBox());
        GradientFill gradient = new GradientFill();
        // Colour 1 is expected as fillcolor on the parent v:shape, and colour 2 as color2 on
        // v:fill.
        gradient.setColor1Index(Color2.RED);
        gradient.setColor2Index(Color2.BLUE);
        gradient.setAngle(90);
        gradientBox.setFill(gradient);
        VmlShape radialBox = new VmlShape();
        place(radialBox, "t2", 0);
        radialBox.setTarget(new TextBox());
        RadialGradientFill radial = new RadialGradientFill(RadialGradientFill.TYPE_CENTER);
        radial.setColor1Index(Color2.WHITE);
        radial.setDarkenOrLighten(false, 50);
        // FocusPosition prints x,y, so 0.5 and 0.5 give 0.5,0.5.
        radial.setFocusPosition(new FocusPosition(0.5, 0.5));
        radialBox.setFill(radial);
        VmlShape patternBox = new VmlShape();
        place(patternBox, "t3", 0);
        patternBox.setTarget(new TextBox());
        PictureFill pattern = new PictureFill();
        // One byte is stored under dots.gif; its w:binData is expected in the third w:pict, the
        // one that holds this fill.
        pattern.loadPicture("dots.gif", new byte[] { 7 }, doc);
        patternBox.setFill(pattern);
        Background background = new Background("bg");
        background.setBgColor(Color2.YELLOW);
        GradientFill page = new GradientFill();
        page.setColor1Index(Color2.GREEN);
        page.setColor2Index(Color2.WHITE);
        background.setFill(page);
        // The head background is expected as w:bgPict holding a w:background with the colour in
        // hex and a v:background with the fill.
        doc.setVmlHead(background);
        Document xml = write(gradientBox, radialBox, patternBox);

        // The search is scoped to w:body because the page background's v:fill sits in w:bgPict, a
        // direct child of the document element, and would otherwise be counted.
        List<Element> fills = all(first(xml, "w:body"), "v:fill");
        assertEquals("gradient", fills.get(0).getAttribute("type"));
        assertEquals("blue", fills.get(0).getAttribute("color2"));
        assertEquals("red", ((Element) fills.get(0).getParentNode()).getAttribute("fillcolor"));
        assertEquals("gradientRadial", fills.get(1).getAttribute("type"));
        assertEquals("0.5,0.5", fills.get(1).getAttribute("focusposition"));
        assertEquals("gradientCenter", first(fills.get(1), "o:fill").getAttribute("type"));
        assertEquals("wordml://dots.gif", fills.get(2).getAttribute("src"));
        assertEquals("pattern", fills.get(2).getAttribute("type"));
        assertEquals("wordml://dots.gif", first(all(xml, "w:pict").get(2), "w:binData").getAttribute("w:name"));
        Element bgPict = first(xml, "w:bgPict");
        assertEquals("FFFF00", first(bgPict, "w:background").getAttribute("w:bgcolor"));
        Element vBackground = first(bgPict, "v:background");
        assertEquals("green", vBackground.getAttribute("fillcolor"));
        assertEquals("white", first(vBackground, "v:fill").getAttribute("color2"));
    }

    @Test
    public void writesPictureBackgroundAndOleData() throws Exception {
        Background background = new Background("bg");
        TileFill tile = new TileFill();
        tile.loadPicture("tile.png", new byte[] { 4, 5 }, doc);
        background.setFill(tile);
        doc.setVmlHead(background);
        DocOleData ole = new DocOleData();
        // Three bytes are Base64-encoded into an OLE BinData, and the test expects them back under
        // oledata.mso.
        ole.setData(new BinData(Base64.encode(new byte[] { 9, 9, 9 }), BinData.TYPE_OLE));
        doc.setVmlTail(ole);
        Document xml = com.tf.writefilter.xmlmodel.WordXml.write(doc, paragraph(run("x")));

        // Checks the order among the document element's children: w:styles, then w:docOleData
        // right after it, then w:bgPict right after that.
        List<String> parts = childNames(xml.getDocumentElement());
        assertEquals(parts.indexOf("w:styles") + 1, parts.indexOf("w:docOleData"));
        assertEquals(parts.indexOf("w:docOleData") + 1, parts.indexOf("w:bgPict"));
        Element oleData = first(first(xml, "w:docOleData"), "w:binData");
        assertEquals("oledata.mso", oleData.getAttribute("w:name"));
        assertEquals(Arrays.toString(new byte[] { 9, 9, 9 }), Arrays.toString(Base64.decode(oleData.getTextContent())));
        Element bgPict = first(xml, "w:bgPict");
        assertEquals("wordml://tile.png", first(bgPict, "w:binData").getAttribute("w:name"));
        assertEquals("wordml://tile.png", first(bgPict, "w:background").getAttribute("w:background"));
        Element fill = first(first(bgPict, "v:background"), "v:fill");
        assertEquals("tile", fill.getAttribute("type"));
        assertEquals("tile", fill.getAttribute("o:title"));
    }

    @Test
    public void sharesBinaryDataAndRefusesOtherDataUnderTheSameName() throws Exception {
        // Adding equal bytes twice under one name keeps one entry, which is not yet referenced.
        // takeReferenced hands out that entry and marks it, after which all entries count as
        // referenced.
        BinaryDataTable table = new BinaryDataTable();
        table.addData("a.png", new byte[] { 1, 2 });
        table.addData("a.png", new byte[] { 1, 2 });
        assertEquals(1, table.size());
        assertEquals(false, table.allReferenced());
        BinData data = table.takeReferenced("a.png");
        assertEquals(true, table.isReferenced("a.png"));
        assertEquals(true, table.allReferenced());
        // 2 is the number of bytes stored.
        assertEquals(2, data.getSize());
        try {
            table.addData("a.png", new byte[] { 1, 3 });
            // AssertionError is not a BinaryDataException, so it escapes the catch and fails the
            // test if addData accepts different bytes under a name already taken.
            throw new AssertionError("other data under the same name was taken");
        } catch (BinaryDataException expected) {
        }
    }
}
