package com.tf.writefilter.xmlmodel.wordml;

import static com.tf.writefilter.xmlmodel.WordXml.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.wx.Borders;
import com.tf.writefilter.xmlmodel.wx.Section;

/** Jobs 12 to 14: sections and page setup, headers and footers, paragraph border groups. */
public class SectionsTest {
    private WordDocument doc = new WordDocument();

    private Section section(SectionProperties props, WritableElement... items) {
        Section section = new Section();
        if (props != null)
            section.setSectionProps(props);
        for (WritableElement item : items)
            section.addItem(item);
        doc.addBodyItem(section);
        return section;
    }

    @Test
    public void writesPageSetup() throws Exception {
        SectionProperties props = new SectionProperties();
        PageSize size = new PageSize();
        size.setWidth(16838);
        size.setHeight(11906);
        size.setOrient(1);
        props.setPageSize(size);
        PageMargin margins = new PageMargin();
        margins.setTop(1440);
        props.setPageMargins(margins);
        Columns columns = new Columns();
        columns.setCount(2);
        columns.setSpace(425);
        columns.setEqualWidth(false);
        columns.add(new Column(4000, 425));
        columns.add(new Column(5000, 0));
        props.setColumns(columns);
        DocGrid grid = new DocGrid();
        grid.setType(DocGrid.GRID_LINES);
        props.setFootnotes(grid);
        LineNumbering lines = new LineNumbering();
        lines.setCountBy(5);
        props.setTextDirection(lines);
        DocGrid2 pageNumbers = new DocGrid2();
        pageNumbers.setFormat(2);
        pageNumbers.setStart(3);
        props.setDocGrid(pageNumbers);
        PageBorders pageBorders = new PageBorders();
        pageBorders.top().setStyle(3);
        props.setPageNumbering(pageBorders);
        PaperSource paper = new PaperSource();
        paper.setFirst(7);
        props.setPageBorders(paper);
        VerticalAlignment valign = new VerticalAlignment();
        valign.setValue(VerticalAlignment.CENTER);
        props.setLineNumbering(valign);
        props.setPaperSource(new TextFlow(TextDirection.TB_RL));
        props.setType(2);
        props.setTitlePage(true);
        section(props, paragraph(run("x")));
        Element sectPr = first(write(doc), "w:sectPr");

        assertEquals(Arrays.asList("w:type", "w:pgSz", "w:pgMar", "w:paperSrc", "w:pgBorders", "w:lnNumType",
                "w:pgNumType", "w:cols", "w:vAlign", "w:titlePg", "w:textFlow", "w:docGrid"), childNames(sectPr));
        assertEquals("continuous", val(sectPr, "w:type"));
        Element pgSz = first(sectPr, "w:pgSz");
        assertEquals("16838", pgSz.getAttribute("w:w"));
        assertEquals("landscape", pgSz.getAttribute("w:orient"));
        assertEquals("1440", first(sectPr, "w:pgMar").getAttribute("w:top"));
        assertEquals("7", first(sectPr, "w:paperSrc").getAttribute("w:first"));
        assertEquals("thick", val(first(sectPr, "w:pgBorders"), "w:top"));
        assertEquals("5", first(sectPr, "w:lnNumType").getAttribute("w:count-by"));
        assertEquals("lower-roman", first(sectPr, "w:pgNumType").getAttribute("w:fmt"));
        Element cols = first(sectPr, "w:cols");
        assertEquals("2", cols.getAttribute("w:num"));
        assertEquals("off", cols.getAttribute("w:equalWidth"));
        assertEquals("4000", first(cols, "w:col").getAttribute("w:w"));
        assertEquals("center", val(sectPr, "w:vAlign"));
        assertEquals("tb-rl", val(sectPr, "w:textFlow"));
        assertEquals("lines", first(sectPr, "w:docGrid").getAttribute("w:type"));
    }

    @Test
    public void writesHeadersFootersAndPageNumberFrames() throws Exception {
        SectionProperties props = new SectionProperties();
        HeaderFooter header = new HeaderFooter(true);
        header.setType(SectionTypes.FIRST_MASK);
        header.addItem(paragraph(run("Title page")));
        props.addHeader(header);
        HeaderFooter footer = new HeaderFooter(false);
        footer.setType(SectionTypes.ODD_PAGE);
        footer.addItem(paragraph(run("Footer")));
        props.addFooter(footer);
        HeaderFooter2 firstFooter = new HeaderFooter2(false);
        firstFooter.setType(SectionTypes.FIRST_MASK);
        firstFooter.setJc(HeaderFooter2.JC_CENTER);
        props.addFooter(firstFooter);
        props.addSection(0, 2, null, true);
        section(props, paragraph(run("x")));
        Element sectPr = first(write(doc), "w:sectPr");

        assertEquals(Arrays.asList("w:hdr", "w:ftr", "w:ftr", "w:hdr", "w:hdr"), childNames(sectPr).subList(0, 5));
        List<Element> hdrs = all(sectPr, "w:hdr");
        assertEquals("first", hdrs.get(0).getAttribute("w:type"));
        assertEquals("Title page", hdrs.get(0).getTextContent());
        assertEquals("odd", first(sectPr, "w:ftr").getAttribute("w:type"));
        assertEquals("first", all(sectPr, "w:ftr").get(1).getAttribute("w:type"));
        Element frame = hdrs.get(1);
        assertEquals("odd", frame.getAttribute("w:type"));
        assertEquals("even", hdrs.get(2).getAttribute("w:type"));
        assertEquals("right", first(first(frame, "wx:apo"), "wx:jc").getAttribute("wx:val"));
        Element framePr = first(frame, "w:framePr");
        assertEquals("around", framePr.getAttribute("w:wrap"));
        assertEquals("margin", framePr.getAttribute("w:hanchor"));
        assertEquals("text", framePr.getAttribute("w:vanchor"));
        assertEquals("right", framePr.getAttribute("w:x-align"));
        List<Element> runs = all(frame, "w:r");
        assertEquals("begin", first(runs.get(1), "w:fldChar").getAttribute("w:fldCharType"));
        assertEquals("PAGE ", first(runs.get(2), "w:instrText").getTextContent());
        assertEquals("end", first(runs.get(3), "w:fldChar").getAttribute("w:fldCharType"));
        assertEquals("\u2015 ", runs.get(0).getTextContent());
    }

    @Test
    public void countsFramesAsHeadersOrFootersAndRefusesBadArguments() {
        SectionProperties props = new SectionProperties();
        props.addSection(0, 0, null, false);
        assertEquals(false, props.hasRoom(1, 0));
        assertEquals(true, props.hasRoom(0, 2));
        props.addSection(9, 0, null, false);
        props.addSection(1, 9, null, false);
        assertEquals(true, props.hasRoom(0, 2));
    }

    @Test
    public void writesParagraphBorderGroups() throws Exception {
        Borders borders = new Borders();
        borders.getTop();
        borders.clearAll(); // a cleared edge is made anew
        borders.getTop().setStyle(2);
        borders.getBetween().setStyle(5);
        borders.setWidth(0.5);
        borders.applyAttributes(Color2.BLUE);
        Section first = section(null, paragraph(run("before")));
        first.accepts(borders);
        first.addItem(paragraph(run("grouped 1")));
        first.addItem(paragraph(run("grouped 2")));
        first.hasChildren();
        section(null, paragraph(run("next section")));
        Document xml = write(doc);

        Element sect = first(xml, "wx:sect");
        assertEquals(Arrays.asList("w:p", "wx:pBdrGroup"), childNames(sect));
        Element group = first(sect, "wx:pBdrGroup");
        assertEquals(Arrays.asList("wx:borders", "w:p", "w:p"), childNames(group));
        assertEquals(Arrays.asList("wx:top", "wx:between"), childNames(first(group, "wx:borders")));
        Element top = first(group, "wx:top");
        assertEquals("single", top.getAttribute("w:val"));
        assertEquals("4", top.getAttribute("w:sz"));
        assertEquals("0000FF", top.getAttribute("w:color"));
        // the group is the last child of a section that is not the last: it hands on the sectPr
        assertEquals("w:pPr", first(all(group, "w:p").get(1), "w:sectPr").getParentNode().getNodeName());
        assertNull(first(all(group, "w:p").get(0), "w:sectPr"));
    }
}
