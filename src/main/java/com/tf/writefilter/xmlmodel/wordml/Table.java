/*
 * Writes a w:tbl element: properties first, then a w:tblGrid of column widths, then every row. The
 * grid is a sorted list of column edge positions built once, either by merging the rows' own grid
 * columns or by summing cell widths per row, and the same grid object is passed to each row's
 * write. Widths in tblGrid are the differences between neighbouring edges. setVisible and
 * setEnabled add StartFragment and EndFragment instructions, each paired with a w:p paragraph.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.EnableableSetter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Table implements WritableElement, EnableableSetter {
    /**
     * Expected to be set before writeXml; when it is null the properties section is skipped.
     */
    TableProperties properties = null;
    
    /**
     * Holds RowItem entries; getRow and the grid builders cast them to TableRow.
     */
    ContentList rows = new ContentList();

    private boolean fragmentStart = false;
    private boolean fragmentEnd = false;
    
    public void addRow(RowItem row) {
        rows.add(row);
    }
    
    public TableRow getRow(int i) {
        // Indexes past the last row return null; e.g. with three rows, getRow(3) is null.
        if (i > rows.size()-1) return null;

        return (TableRow)rows.get(i) ;
    }
    
    public TableRow getLastRow(){
    	return (TableRow)rows.get(rows.size()-1);
    }
    
    public int getRowCount(){
    	return rows.size();
    }
    
    public void setProperties(TableProperties prop) {
        properties = prop;
    }
    
    public TableProperties getProperties() {
        return properties;
    }

	public void writeXml(WordDocument doc, XMLStreamWriter stm)
			throws XmlModelException, XMLStreamException {
        // An empty paragraph follows the instruction, so the fragment begins before the table.
        if (fragmentStart) {
            stm.writeProcessingInstruction("StartFragment");
            stm.writeEmptyElement("w:p");
        }

        stm.writeStartElement("w:tbl");
        
        if(Debug.enabled) Debug.check(properties != null, "The table property isn't initialized.(null)", true);
        
        if (properties != null) {
        	properties.writeXml(doc, stm);
        }
        
        // Sorted, duplicate-free edge positions, shared with every row's write call.
        IntegerVector grid = new IntegerVector();

        // The grid comes from the rows' grid columns when the first row has them, otherwise from cell widths.
        int first = 0; // table-level annotation items come before the first row
        while (first < rows.size() && rows.get(first).isHidden3()) first++;
        // Only the first visible row decides; if it has grid columns, every visible row is read
        // through getGridCols.
        if(first < rows.size() && ((TableRow)rows.get(first)).getGridCols() != null){
        	collectGridColumns(grid);
        	writeGridFromFirst(stm, grid);
        }else{
        	collectGridFromCells(grid);
        	writeGridFromZero(stm, grid);
        }

        // Hidden rows are skipped when building the grid but are still written here.
        for(int i = 0; i < rows.size(); i++) {
            rows.get(i).write(doc, stm, grid);
        }
        
        stm.writeEndElement();  // w:tbl
                
        if (fragmentEnd) {
            // The EndFragment instruction sits inside a paragraph after the table.
            stm.writeStartElement("w:p");
            stm.writeProcessingInstruction("EndFragment");
            stm.writeEndElement();  // w:p
        }        
    }

    // Merges the grid column positions of every visible row into the sorted grid.
    public void collectGridColumns(IntegerVector grid) {
                
        for(int j=0; j < rows.size(); j++) {
        	if (rows.get(j).isHidden3()) continue;
            TableRow row = (TableRow)rows.get(j);
            // k is not reset between a row's values, so each search resumes after the previous
            // match; this relies on the row's columns being in ascending order.
            int k = 0;
            for(int i = 0; i < row.getGridCols().size(); i++) {
                int v = row.getGridCols().get(i);
                
                for(; k < grid.size(); k++) {
                    int v2 = grid.get(k);
                    // Example: for grid [0,3000], value 1500 is inserted at index 1, giving
                    // [0,1500,3000]; value 3000 matches an entry and is skipped.
                    if(v < v2) {
                        grid.insert(new Integer(v), k);
                        break;
                    }
                    if(v == v2) {
                        break;
                    }
                }
                
                // Values above every grid entry are appended at the end.
                if(k == grid.size()) {
                    grid.add(new Integer(v));
                }
            }
        }
	}

    //0번째 row이 gridCol을 가지지 않으면 서는 메소드가 됨.
    // TODO: just prev place is considered..
	 private void collectGridFromCells(IntegerVector grid) {
        // tolerance for matching a cell edge to an existing grid position
        int margin = (int) (UnitConverter.convert(3, 1.0f, 0) / 2.0f);
        for (int j = 0; j < rows.size(); j++) {
        	if (rows.get(j).isHidden3()) continue;
            TableRow row = (TableRow)rows.get(j);
            // value is the running right edge of the cells so far; e.g. widths 2000 and 3000 give
            // edges 2000 and 5000.
            int value = 0;
            int k = 0;
            for (int i = 0; i < row.getCellCount(); i++) {
                // Hidden cells add no width and create no edge.
                if (row.getCell(i).isHidden2()) continue;
                TableCell aCell = (TableCell)row.getCell(i);
                if(Debug.enabled) Debug.check(aCell.getTcPr().getWidth() != null, true);
                value += aCell.getTcPr().getWidth().intValue();
                for (; k < grid.size(); k++) {
                    int v = grid.get(k);
                    // An edge within margin of an existing position reuses that position instead
                    // of adding a near-duplicate.
                    if (value >= v - margin && value <= v + margin) {
                        break;
                    }
                    if (value < v) {
                        grid.insert(new Integer(value), k);
                        break;
                    }
                }
                if (k == grid.size()) {
                    grid.add(new Integer(value));
                }
            }
        }
	}
	
	private void writeGridFromZero(XMLStreamWriter stm, IntegerVector grid) throws XMLStreamException {
		// An empty grid means no tblGrid element at all.
		if(grid.size() == 0) return;
		// Edges built from cell widths start from an implicit 0, so grid [2000,5000] writes widths
		// 2000 and 3000.
		int prev = 0;
		stm.writeStartElement("w:tblGrid");
		for(int i = 0; i < grid.size(); i++) {
			int val = grid.get(i);
			stm.writeStartElement("w:gridCol");
            stm.writeAttribute("w:w", Integer.toString(val - prev));
            stm.writeEndElement(); // gridCol
            prev = val;
		}
		stm.writeEndElement(); // tblGrid
	}

	private void writeGridFromFirst(XMLStreamWriter stm, IntegerVector grid) throws XMLStreamException {
		if(grid.size() == 0) return;
		// The first position is the baseline, so n positions yield n-1 widths; [0,2000,5000]
		// writes 2000 and 3000.
		int prev = grid.get(0);
		stm.writeStartElement("w:tblGrid");
		for(int i = 1; i < grid.size(); i++) {
			int val = grid.get(i);
			stm.writeStartElement("w:gridCol");
            stm.writeAttribute("w:w", Integer.toString(val - prev));
            stm.writeEndElement(); // gridCol
            prev = val;
		}
		stm.writeEndElement(); // tblGrid
	}

	/**
	 * Section properties are not used; the table is written the same way either way.
	 */
	public void write(WordDocument doc, XMLStreamWriter stm, SectionProperties sectionProperties) throws XMLStreamException, XmlModelException {
		writeXml(doc, stm);
	}

	/**
	 * Turns on the StartFragment instruction and its empty paragraph.
	 */
	public void setVisible(boolean flag) {
		fragmentStart = flag;
	}

	public void setEnabled(boolean flag) {
		fragmentEnd = flag;
	}
}
