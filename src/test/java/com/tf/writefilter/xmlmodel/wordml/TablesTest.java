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

/** Job 15: tables. */
public class TablesTest {
    private WordDocument doc = new WordDocument();

    private static TableCell cell(int width, String text) {
        TableCellProperties tcPr = new TableCellProperties();
        tcPr.setWidthType(3);
        tcPr.setWidth(width);
        TableCell cell = new TableCell();
        cell.setTcPr(tcPr);
        if (text != null)
            cell.addItem(paragraph(run(text)));
        return cell;
    }

    private static TableRow row(TableCell... cells) {
        TableRow row = new TableRow();
        for (TableCell cell : cells)
            row.addCell(cell);
        return row;
    }

    private static IntegerVector edges(int... values) {
        IntegerVector v = new IntegerVector();
        for (int value : values)
            v.add(Integer.valueOf(value));
        return v;
    }

    private static TableProperties tblPr() {
        TableProperties tblPr = new TableProperties();
        tblPr.setWidthType(3);
        tblPr.setWidthValue(6000);
        return tblPr;
    }

    @Test
    public void writesTableWithPropertiesRowsCellsAndNestedTable() throws Exception {
        TableProperties tblPr = tblPr();
        tblPr.setStyleId("Grid");
        tblPr.setJustification(1);
        tblPr.setLayout(1);
        TableBorders borders = new TableBorders();
        borders.createAll();
        borders.clearAll();
        borders.createAll(); // cleared edges are made anew
        borders.setStyle(2);
        borders.setColor(Color2.GREEN);
        tblPr.setBorders(borders);
        TblCellMar margins = new TblCellMar();
        margins.left.setType(3);
        margins.left.setValue(100);
        tblPr.setCellMargins(margins);
        Table table = new Table();
        table.setProperties(tblPr);

        TableCell merged = cell(2000, "a");
        merged.getTcPr().setVMerge(TableCellProperties.VMERGE_RESTART);
        merged.getTcPr().setVAlign(TableCellProperties.VALIGN_CENTER);
        CellBorders cellBorders = new CellBorders();
        cellBorders.getOrCreateTl2br();
        cellBorders.clearAll();
        cellBorders.getOrCreateTl2br().setStyle(2);
        merged.getTcPr().setBorders(cellBorders);
        TableRow header = row(merged, cell(4000, "b"));
        header.getRowProps().setTblHeader(true);
        header.getRowProps().setHeightValue(400);
        table.addRow(header);
        TableCell continued = cell(2000, null);
        continued.getTcPr().setVMerge(TableCellProperties.VMERGE_CONTINUE);
        TableCell holder = cell(4000, null);
        Table nested = new Table();
        nested.setProperties(tblPr());
        TableRow inner = row(cell(4000, "inner"));
        TableRowExceptionProps own = new TableRowExceptionProps(nested.getProperties());
        TableBorders ownBorders = new TableBorders();
        ownBorders.top().setStyle(3);
        own.setBorders(ownBorders);
        TblCellMar ownMargins = new TblCellMar();
        ownMargins.left.setType(3);
        ownMargins.left.setValue(80);
        own.setCellMargins(ownMargins);
        inner.setHeaderProps(own); // what the row has and its table has not
        nested.addRow(inner);
        holder.addItem(nested);
        TableRow second = row(continued, holder);
        TableRowExceptionProps exception = new TableRowExceptionProps(tblPr);
        exception.setJustification(2);
        second.setHeaderProps(exception);
        table.addRow(second);
        Document xml = write(doc, table);

        Element tbl = first(xml, "w:tbl");
        Element pr = first(tbl, "w:tblPr");
        assertEquals("Grid", val(pr, "w:tblStyle"));
        assertEquals("6000", first(pr, "w:tblW").getAttribute("w:w"));
        assertEquals("dxa", first(pr, "w:tblW").getAttribute("w:type"));
        assertEquals("center", val(pr, "w:jc"));
        assertEquals("Fixed", first(pr, "w:tblLayout").getAttribute("w:type"));
        assertEquals("008000", first(first(pr, "w:tblBorders"), "w:insideV").getAttribute("w:color"));
        assertEquals("100", first(first(pr, "w:tblCellMar"), "w:left").getAttribute("w:w"));
        assertEquals(Arrays.asList("2000", "4000"), widths(first(tbl, "w:tblGrid")));
        List<Element> rows = childElements(tbl, "w:tr");
        assertEquals(2, rows.size());
        assertEquals("", first(rows.get(0), "w:tblHeader").getAttribute("w:val"));
        assertEquals("400", first(rows.get(0), "w:trHeight").getAttribute("w:val"));
        Element tc = first(rows.get(0), "w:tc");
        assertEquals("restart", val(tc, "w:vmerge"));
        assertEquals("center", val(tc, "w:vAlign"));
        assertEquals("single", val(first(tc, "w:tcBorders"), "w:tl2br"));
        assertEquals("w:tblPrEx", rows.get(1).getFirstChild().getNodeName());
        assertEquals("right", val(rows.get(1).getFirstChild(), "w:jc"));
        assertEquals(1, all(first(rows.get(1), "w:tc"), "w:vmerge").size());
        assertEquals("inner", first(first(first(rows.get(1), "w:tbl"), "w:tc"), "w:t").getTextContent());
        Element ownPrEx = first(first(rows.get(1), "w:tbl"), "w:tblPrEx");
        assertEquals("thick", val(first(ownPrEx, "w:tblBorders"), "w:top"));
        assertEquals("80", first(first(ownPrEx, "w:tblCellMar"), "w:left").getAttribute("w:w"));
    }

    @Test
    public void computesGridAndSpansFromCellEdges() throws Exception {
        Table table = new Table();
        table.setProperties(tblPr());
        table.addRow(row(cell(2000, "a"), cell(4000, "b")));
        table.addRow(row(cell(4000, "c"), cell(2000, "d")));
        Element tbl = first(write(doc, table), "w:tbl");

        assertEquals(Arrays.asList("2000", "2000", "2000"), widths(first(tbl, "w:tblGrid")));
        List<Element> cells = all(tbl, "w:tc");
        assertEquals(null, first(cells.get(0), "w:gridSpan"));
        assertEquals("2", val(cells.get(1), "w:gridSpan"));
        assertEquals("2", val(cells.get(2), "w:gridSpan"));
        assertEquals(null, first(cells.get(3), "w:gridSpan"));
    }

    @Test
    public void alignsRowsToGivenGridColumns() throws Exception {
        Table table = new Table();
        table.setProperties(tblPr());
        TableRow first = row(cell(3000, "a"), cell(3000, "b"));
        first.setGridCols(edges(0, 3000, 6000));
        TableRow second = row(cell(3000, "c"));
        second.setGridCols(edges(1000, 4000));
        table.addRow(first);
        table.addRow(second);
        Element tbl = first(write(doc, table), "w:tbl");

        assertEquals(Arrays.asList("1000", "2000", "1000", "2000"), widths(first(tbl, "w:tblGrid")));
        List<Element> rows = childElements(tbl, "w:tr");
        assertEquals("2", val(all(rows.get(0), "w:tc").get(0), "w:gridSpan"));
        Element trPr = first(rows.get(1), "w:trPr");
        assertEquals("1", val(trPr, "w:gridBefore"));
        assertEquals("1000", first(trPr, "w:wBefore").getAttribute("w:w"));
        assertEquals("2", val(all(rows.get(1), "w:tc").get(0), "w:gridSpan"));
        assertEquals("1", val(trPr, "w:gridAfter"));
    }

    @Test
    public void writesTableAndRowLevelBookmarksBesideRowsAndCells() throws Exception {
        for (boolean grid : new boolean[] { false, true }) {
            doc = new WordDocument();
            Table table = new Table();
            table.setProperties(tblPr());
            SimpleElementWriter start = new SimpleElementWriter();
            start.setAnnotationId("0");
            start.setName("table");
            table.addRow(start);
            TableRow r = new TableRow();
            TypeOneElement comment = new TypeOneElement();
            comment.setAnnotationId("1");
            r.addCell(comment);
            r.addCell(cell(3000, "a"));
            r.addCell(cell(3000, "b"));
            if (grid)
                r.setGridCols(edges(0, 3000, 6000));
            table.addRow(r);
            Element tbl = first(write(doc, table), "w:tbl");

            assertEquals(Arrays.asList("w:tblPr", "w:tblGrid", "aml:annotation", "w:tr"), childNames(tbl));
            assertEquals("Word.Bookmark.Start", first(tbl, "aml:annotation").getAttribute("w:type"));
            Element tr = first(tbl, "w:tr");
            assertEquals("Word.Comment.Start", first(tr, "aml:annotation").getAttribute("w:type"));
            assertEquals(2, all(tr, "w:tc").size());
            assertEquals(Arrays.asList("3000", "3000"), widths(first(tbl, "w:tblGrid")));
        }

        doc = new WordDocument();
        Table bookmarkOnly = new Table();
        bookmarkOnly.setProperties(tblPr());
        SimpleElementWriter start = new SimpleElementWriter();
        start.setAnnotationId("0");
        start.setName("table");
        bookmarkOnly.addRow(start);
        assertEquals(Arrays.asList("w:tblPr", "aml:annotation"),
                childNames(first(write(doc, bookmarkOnly), "w:tbl")));
    }

    @Test
    public void namesCellMarginSides() throws Exception {
        TableProperties tblPr = tblPr();
        TblCellMar margins = new TblCellMar();
        margins.setType(3);
        margins.setValue(50);
        tblPr.setCellMargins(margins);
        Table table = new Table();
        table.setProperties(tblPr);
        TableCell cell = cell(6000, "a");
        TcMar tcMar = new TcMar();
        tcMar.bottom.setType(3);
        tcMar.bottom.setValue(7);
        cell.getTcPr().setMargins(tcMar);
        table.addRow(row(cell));
        Element tbl = first(write(doc, table), "w:tbl");

        Element tcMarElement = first(tbl, "w:tcMar");
        assertEquals(Arrays.asList("w:bottom"), childNames(tcMarElement));
        assertEquals("7", first(tcMarElement, "w:bottom").getAttribute("w:w"));
        assertEquals(Arrays.asList("w:top", "w:left", "w:bottom", "w:right"),
                childNames(first(first(tbl, "w:tblPr"), "w:tblCellMar")));
    }

    @Test
    public void clonesRowWidthsAndRowsWithoutThem() {
        TableRowProperties trPr = new TableRowProperties();
        assertNull(((TableRowProperties) trPr.clone()).getWBefore());
        trPr.setWBefore(new TableWidthBefore(3, 720));
        trPr.setWAfter(new TableWidthAfter(3, 360));
        TableRowProperties copy = (TableRowProperties) trPr.clone();
        assertEquals(Integer.valueOf(720), copy.getWBefore().getWidthTypeValue());
        assertEquals("dxa", copy.getWBefore().getWidthTypeName());
        assertEquals(Integer.valueOf(360), copy.getWAfter().getWidthTypeValue());
    }

    private static List<Element> childElements(Element parent, String tag) {
        List<Element> list = new java.util.ArrayList<Element>();
        for (Element e : all(parent, tag))
            if (e.getParentNode() == parent)
                list.add(e);
        return list;
    }

    private static List<String> widths(Element grid) {
        List<String> list = new java.util.ArrayList<String>();
        for (Element col : all(grid, "w:gridCol"))
            list.add(col.getAttribute("w:w"));
        return list;
    }
}
