/*
 * Checks list numbering: abstract list definitions, list instances that point at them, level
 * overrides, and the wx:t number text the writer computes for each numbered paragraph. The define
 * and instance helpers register definitions and instances with the doc field. item builds a
 * paragraph tied to an instance (ilfo) and a level (ilvl), and numbers writes such paragraphs in
 * one Section and collects every wx:t value in document order. The expectations show counters kept
 * per instance even when instances share a definition. A deeper level restarts after a shallower
 * one, and a start override applies only once, at the instance's first paragraph.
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

import com.tf.writefilter.xmlmodel.vml.Shape;
import com.tf.writefilter.xmlmodel.wx.Section;

/** Job 16: lists and numbering. */
public class ListsTest {
    private WordDocument doc = new WordDocument();

    /**
     * Every level starts at 1 unless a test changes it. nfc picks the counting style, and in the
     * pattern %n stands for the number of level n.
     */
    private static FootnoteItem level(int ilvl, int nfc, String pattern) {
        FootnoteItem level = new FootnoteItem(ilvl);
        level.setStartValue(1);
        level.setNumberFormat(nfc);
        level.setFormatPattern(pattern);
        return level;
    }

    /**
     * Registers the definition with whichever document doc holds now, so tests that replace doc
     * must call it again afterwards.
     */
    private ListDefinition define(int id, FootnoteItem... levels) {
        ListDefinition def = new ListDefinition();
        def.setId(id);
        for (FootnoteItem level : levels)
            def.addLevel(level);
        doc.addAbstractList(def);
        return def;
    }

    /**
     * ilfo is the number paragraphs use to refer to this instance, and template is the id given to
     * define. A null override leaves the definition's start values in force.
     */
    private ListInstance instance(int ilfo, int template, LevelOverride override) {
        ListInstance list = new ListInstance();
        list.setListId(ilfo);
        list.setTemplateId(template);
        if (override != null)
            list.addLevelOverride(override);
        doc.addListInstance(list);
        return list;
    }

    private static Paragraph item(int ilfo, int ilvl) {
        ListProperties listPr = new ListProperties();
        listPr.setIlfo(ilfo);
        listPr.setIlvl(ilvl);
        ParagraphProperties pPr = new ParagraphProperties();
        pPr.setListProperties(listPr);
        Paragraph p = paragraph(run("item"));
        p.setProperties(pPr);
        return p;
    }

    /** Writes the paragraphs (ilfo, ilvl pairs) and returns their wx:t texts. */
    private List<String> numbers(int... pairs) throws Exception {
        // Each call adds another Section through addBodyItem, so tests replace doc before
        // numbering a second set of paragraphs.
        doc.setName("lists.xml");
        Section section = new Section();
        for (int i = 0; i < pairs.length; i += 2)
            section.addItem(item(pairs[i], pairs[i + 1]));
        doc.addBodyItem(section);
        List<String> texts = new ArrayList<String>();
        for (Element t : all(write(doc), "wx:t"))
            texts.add(t.getAttribute("wx:val"));
        return texts;
    }

    @Test
    public void writesListDefinitionsInstancesAndNumberedParagraphs() throws Exception {
        FootnoteItem first = level(0, 0, "%1.");
        first.setJustification(0);
        ParagraphProperties indent = new ParagraphProperties();
        indent.setLeftIndent(360, ParagraphProperties.UNIT_TWIPS);
        first.setParagraphProperties(indent);
        RunProperties font = new RunProperties();
        font.setAsciiFont("Arial");
        first.setRunProperties(font);
        // The level's child order is checked below: w:lvlPicBulletId comes after w:lvlText and
        // before w:lvlJc, w:pPr and w:rPr.
        first.setPictureBulletId(0);
        define(5, first, level(1, 4, "%1.%2)"));
        instance(1, 5, null);
        ListPictureBullet bullet = new ListPictureBullet();
        Shape picture = new Shape();
        picture.setId("_x0000_i1025");
        picture.setWrapType(0);
        picture.setWidth(180);
        picture.setHeight(180);
        picture.loadPicture("bullet.gif", new byte[] { 71, 73, 70 }, doc);
        bullet.setPicture(picture);
        doc.getNumbering().addNumOverride(bullet);

        // Trace: (1,0) gives 1. and (1,0) gives 2.; (1,1) gives 2.a) and (1,1) gives 2.b), with
        // nfc 4 as lower-case letters and %1 still 2; then (1,0) gives 3.
        assertEquals(Arrays.asList("1.", "2.", "2.a)", "2.b)", "3."), numbers(1, 0, 1, 0, 1, 1, 1, 1, 1, 0));
        Document xml = write(doc);
        Element lists = first(xml, "w:lists");
        // Picture bullets are written first, then definitions, then instances, whatever order they
        // were added in.
        assertEquals(Arrays.asList("w:listPicBullet", "w:listDef", "w:list"), childNames(lists));
        assertEquals("bullet.gif", first(first(lists, "w:listPicBullet"), "v:imagedata").getAttribute("src")
                .replace("wordml://", ""));
        Element lvl = first(first(lists, "w:listDef"), "w:lvl");
        assertEquals(Arrays.asList("w:start", "w:nfc", "w:lvlText", "w:lvlPicBulletId", "w:lvlJc", "w:pPr", "w:rPr"),
                childNames(lvl));
        assertEquals("%1.", val(lvl, "w:lvlText"));
        // w:ilst holds the definition id 5 that instance 1 points at.
        assertEquals("5", val(first(lists, "w:list"), "w:ilst"));
        Element listPr = first(first(xml, "w:body"), "w:listPr");
        assertEquals("0", val(listPr, "w:ilvl"));
        assertEquals("1", val(listPr, "w:ilfo"));
        // wx:font in the paragraph's w:listPr takes the ascii font Arial from level 0's run
        // properties.
        assertEquals("Arial", first(listPr, "wx:font").getAttribute("wx:val"));
    }

    @Test
    public void formatsEachNumberFormat() throws Exception {
        int[] formats = { 1, 2, 3, 4, 5, 6, 7, 22, 24, 25, 41, 43 };
        FootnoteItem[] levels = new FootnoteItem[formats.length];
        for (int i = 0; i < formats.length; i++) {
            levels[i] = level(0, formats[i], "%1");
            // Every level starts at 12, so each expected text is 12 in that format. Format 1 gives
            // XII, 2 gives xii, 3 gives L, 4 gives l, 5 gives 12th, 6 gives Twelve, 7 gives
            // Twelfth, and 22 gives 12.
            levels[i].setStartValue(12);
        }
        List<String> expected = Arrays.asList("XII", "xii", "L", "l", "12th", "Twelve", "Twelfth", "12",
                "\uD0C0", "\u314C", "\uC77C\uC774", "\uC5F4\uB458");
        for (int i = 0; i < formats.length; i++) {
            // A fresh document per format, because define, instance and numbers all add to doc.
            doc = new WordDocument();
            define(0, levels[i]);
            instance(1, 0, null);
            assertEquals("nfc " + formats[i], expected.get(i), numbers(1, 0).get(0));
        }
    }

    @Test
    public void writesOrdinalsAndBullets() throws Exception {
        FootnoteItem ordinal = level(0, 5, "%1");
        ordinal.setStartValue(11);
        define(0, ordinal);
        instance(1, 0, null);
        // 11, 12 and 13 take th like 14, even though they end in 1, 2 and 3.
        assertEquals(Arrays.asList("11th", "12th", "13th", "14th"), numbers(1, 0, 1, 0, 1, 0, 1, 0));

        doc = new WordDocument();
        // With NFC_BULLET the pattern is the bullet text itself. The private-use U+F0B7 is
        // expected to come out as U+00B7, and a null pattern as empty text.
        define(0, level(0, FootnoteItem.NFC_BULLET, "\uF0B7"));
        instance(1, 0, null);
        assertEquals(Arrays.asList("\u00B7"), numbers(1, 0));

        doc = new WordDocument();
        define(0, level(0, FootnoteItem.NFC_BULLET, null));
        instance(1, 0, null);
        assertEquals(Arrays.asList(""), numbers(1, 0));
    }

    @Test
    public void restartsDeeperLevelsAndFollowsOverrides() throws Exception {
        FootnoteItem letters = level(1, 4, "%1.%2)");
        letters.setStartValue(3);
        define(0, level(0, 0, "%1."), letters);
        instance(1, 0, null);
        LevelOverride override = new LevelOverride();
        override.setIlvl(0);
        override.setStartOverride(7);
        instance(2, 0, override);
        // (1,0) 1.; (1,1) 1.c), since letters start at 3; (1,1) 1.d); (1,0) 2.; (1,1) 2.c), the
        // deeper level restarting at 3. Instance 2 shares definition 0 but starts level 0 at 7,
        // then 8, apart from instance 1.
        assertEquals(Arrays.asList("1.", "1.c)", "1.d)", "2.", "2.c)", "7.", "8."),
                numbers(1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 2, 0, 2, 0));
        // The second w:list is instance 2, the only one with an override.
        Element lvlOverride = first(all(write(doc), "w:list").get(1), "w:lvlOverride");
        assertEquals("0", lvlOverride.getAttribute("w:ilvl"));
        assertEquals("7", val(lvlOverride, "w:startOverride"));
    }

    @Test
    public void restartsOnlyTheParagraphsOwnListOnce() throws Exception {
        define(1, level(0, 0, "%1."));
        define(2, level(0, 0, "%1."));
        instance(1, 1, null);
        LevelOverride five = new LevelOverride();
        five.setStartOverride(5);
        // Instance 2 uses definition 2 and starts at 5. Instance 3 reuses definition 1 but starts
        // at 10.
        instance(2, 2, five);
        LevelOverride ten = new LevelOverride();
        ten.setStartOverride(10);
        instance(3, 1, ten);
        // Instance 1 goes 1, 2 and later 3, unaffected by instance 2 in between. Instance 2
        // restarts at 5 only once, then continues 6, 7. Instance 3 gives 10, 11 without moving
        // instance 1's counter.
        assertEquals(Arrays.asList("1.", "2.", "5.", "6.", "3.", "7.", "10.", "11."),
                numbers(1, 0, 1, 0, 2, 0, 2, 0, 1, 0, 2, 0, 3, 0, 3, 0));
    }
}
