package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.DebugLog;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlModelException;

public class TableRow implements RowItem {
    
    
    protected ElementList cells;
 
    protected TableRowProperties rowProps;   
    
    protected TableRowExceptionProps headerProps;
    
    protected IntegerVector gridCols;
    
    /**
     * Must match the number of visible cells, because setGridCols expects one more boundary than
     * this count.
     */
    protected int visibleCellCount = 0; // hideMark가 된 cell은 카운팅 하지 않는다.

    
    public TableRow(){
        cells = new ElementList();
        // init property containers.
        
        rowProps = new TableRowProperties();
        headerProps = null;
        
    }
    /**
     * cell을 추가한다.
     * @param cell
     */
    public void addCell(CellItem cell){
    	cells.addElement(cell);
        // isHidden2 items are annotation entries, not grid cells, so they do not take a grid
        // column.
        if(!cell.isHidden2())
        	visibleCellCount++; //hidden cell은 카운팅하지 않는다. grid col 처리를 위해서.
    }
    
    public CellItem getCell(int idx){
      return  cells.getElement(idx); 
    }

    public int getCellCount(){
        return cells.size();
    }
    
    public void removeCell(int idx){
    	cells.removeElement(idx);
    }
    
    public void writeXml(WordDocument doc, XMLStreamWriter sw)
            throws XmlModelException, XMLStreamException {
        if(Debug.enabled)
            Debug.check(false, "not use",true);
    }
    
    /**
     * A row with gridCols is aligned to the table grid. Without them, spans are derived from the
     * cell widths.
     */
    public void write(WordDocument doc, XMLStreamWriter sw
    		, IntegerVector gridColPos)
    		throws XMLStreamException, XmlModelException{
        sw.writeStartElement("w:tr");
        if(headerProps!=null)
            headerProps.writeXml(doc, sw);
        if(getGridCols()!=null)
        	writeGridRow(doc, sw, gridColPos);
        else
        	writeNonGridRow(doc, sw, gridColPos);
 
        sw.writeEndElement();
    }

    /**
     * Grid row인 경우 write
     * 
     * @param doc
     * @param sw
     * @throws XMLStreamException
     * @throws XmlModelException
     */
    
    private void writeGridRow(WordDocument doc, XMLStreamWriter sw
    		, IntegerVector gridColPos) 
	throws XMLStreamException, XmlModelException{
    	// Mutates the row and cell properties before they are written.
    	alignToGrid(gridColPos);
    
        if(getRowProps()!=null)
            rowProps.writeXml(doc, sw);

        // write cells
        for(int i=0; i<getCellCount(); i++){
           
            cells.getElement(i).writeXml(doc, sw);
        }
        
    }
    
    /**
     * grid를 고려해서 rowProperties및 각 cell의 속성을 새로 지정해준다.
     */
    public void alignToGrid(IntegerVector gridColPos){
    	// gridColPos holds the table's column boundary positions. Row boundaries from gridCols are
    	// matched against them to set gridBefore, each cell's gridSpan and gridAfter.
    	int gridStart = 0;  
    	if(getRowProps()!=null 
    		&&getRowProps().getWBefore()!=null){
    		//gridBefore필요..
    		
    		int gridWidth = getRowProps().getWBefore().getWidthTypeValue().intValue();
    		int cellSpacingWidth = 0;
    		
    		// Only a type 3 cell spacing counts. It is tripled and added to the before-width, so
    		// any other type adds 0.
    		if(getRowProps().getTblCellSpacingType()!=null && getRowProps().getTblCellSpacing()!=null){
    			if(getRowProps().getTblCellSpacingType().intValue()==3)
    				cellSpacingWidth = getRowProps().getTblCellSpacing().intValue();
    			cellSpacingWidth *= 3;
    		}
    		gridWidth += cellSpacingWidth;
    		
    		// Positions are compared relative to gridColPos[0]. An exact hit is used as is;
    		// otherwise the nearer of i-1 and i is chosen. With 0, 500, 1000 and a width of 600,
    		// 600-500 < 1000-600, so gridBefore becomes 1. A width past every position sets no
    		// gridBefore.
    		for(int i=gridStart; i<gridColPos.size(); i++){
    			int total = gridColPos.get(i)-gridColPos.get(0); //상대값 비교
    			if(gridWidth==total){
    				getRowProps().setGridBefore(i-gridStart);
    				gridStart= i;
    				break;
    			} else if(gridWidth< total){ // i-1과 차이를 비교해서 작으면 -1
    				 if(gridWidth - (gridColPos.get(i-1)-gridColPos.get(0))
    						< total-gridWidth)
    					i--;
    				getRowProps().setGridBefore(i-gridStart);
    				gridStart = i;
    				break;
    			}
    			
    		}
    	}else{
    		//hidden cell카운트하자.
    		int width = gridCols.get(0);
    		
    		// Counts the boundaries that lie before the row's start. With 0, 300, 800 and a row
    		// starting at 300: gridBefore 1 and a type 3 wBefore of 300.
    		int hiddenCount=0;
    		for(int i=0;i<gridColPos.size(); i++){
    			int curWidth =gridColPos.get(i);
    			if(width<=curWidth){//셀이 시작하는 곳
        			if(hiddenCount!=0){
        				rowProps.setGridBefore(hiddenCount);
        				int twips = gridColPos.get(hiddenCount).intValue()
    								- gridColPos.get(0).intValue();
        				TableWidthBefore before= new TableWidthBefore(3, twips);
        				rowProps.setWBefore(before);
        			}
    			gridStart = i;
    			break;      
    			}  else if(width>curWidth){
    			hiddenCount++;
    			continue;
    		}
    		}
    	}
    	
    	// When the grid cannot hold all visible cells, leading visible cells are removed until it
    	// can. Hidden items are skipped and kept.
    	if(getGridCols().size() < (countGridCells()+1)){
    		int needed = (countGridCells()+1)  -getGridCols().size();
    		int first = 0; // annotation items stay
    		while(needed>0){
    			if(!cells.getElement(first).isHidden2()){
    				cells.removeElement(first);
    				needed--;
    			}else{
    				first++;
    			}
    		}
    	}
    	
    	
    	int hiddenCount = 0; // 앞에 나온 hiddenCell 수
    	for(int j=0; j<getCellCount(); j++){
			if( !cells.getElement(j).isHidden2()){
				
				TableCell prev=(TableCell) cells.getElement(j);
				   
				int gridSpan = 0;
				// j-hiddenCount+1 maps the j-th element to the end boundary of its visible cell.
				// The span is set only on an exact position match; otherwise span and gridStart
				// stay unchanged.
				int gridColWidth = getGridCols().get(j-hiddenCount+1);
				for(int i=gridStart;i<gridColPos.size();i++){
					if(gridColWidth==gridColPos.get(i).intValue()){
						prev.getTcPr().setGridSpan(i-gridStart);
						gridStart = i;
						break;
					}
				}
				
			} else
				hiddenCount++;
	    		
		}
    	
    	//gridafter
    	if( getRowProps()!=null && getRowProps().getWAfter() !=null ){
    		//grid기반
    		getRowProps().setGridAfter(gridColPos.size()-1 - gridStart);
    	}else{
    		// Trailing boundaries past the row's end become gridAfter and a type 3 wAfter. With 0,
    		// 300, 800, 1200 and a row ending at 800: gridAfter 1, wAfter 400.
    		int finalWidth= gridCols.get(gridCols.size()-1);
        	int j=0;
    		int total=0;	
    		
    		for(int i= gridColPos.size()-1; i>=0;i--){
    			j=gridColPos.get(i).intValue();
    			if(finalWidth<j){
    				 total ++;
    				continue;
    			}
    			if(total!=0){
    				rowProps.setGridAfter(total);
    				int wtwip = gridColPos.get(gridColPos.size()-1).intValue()-gridColPos.get(i).intValue();
    				TableWidthAfter after= new TableWidthAfter(3, wtwip);
    				rowProps.setWAfter(after);
    			}
    			break;
    		}
    	}
    }
          
        
    /**
     * Running cell widths are matched to gridColPos within ±margin, where margin is half of what
     * UnitConverter.convert(3, 1F, 0) returns. Each matched cell's gridCol is replaced by the
     * distance between its matched boundary and the previous one. When nothing matches, the cell
     * spans the remaining positions.
     */
    private void writeNonGridRow(WordDocument doc, XMLStreamWriter sw
            , IntegerVector gridColPos)
    		throws XMLStreamException, XmlModelException{
        //write row properties
        if(getRowProps()!=null)
            rowProps.writeXml(doc, sw);
        
        // write cells - 셀 너비를 보고, gridSpan을 계산해준다.
        int currentWidth=0;
        int gridNumber=0;
        int prevGridMaxWidth = 0;
    	int margin = (int) (UnitConverter.convert(3, 1F, 0)/2);
        
        int spanTotal = 0; //gridspan 관련 정보.
    	int gridTotalWidth = 0;
    	
        	for(int i=0; i<cells.size(); i++){
        		// Hidden items are written in place and do not advance the running width or grid
        		// position.
        		if(cells.getElement(i).isHidden2()){ // an annotation item
        			cells.getElement(i).writeXml(doc, sw);
        			continue;
        		}
        		TableCell tcell = (TableCell)cells.getElement(i);
        		if(tcell==null)
        			continue;
        		
        		//start position을 구함.
        		int gridSpan;
        		int startPosition = gridNumber;
        		currentWidth +=  tcell.getTcPr().getGridCol().intValue();
        		
        		// 셀 끝과 맞는 grid 위치를 찾는다.
        		for(; gridNumber<gridColPos.size();gridNumber++){
        			gridTotalWidth = gridColPos.get(gridNumber).intValue();
        			if(currentWidth>= ( gridTotalWidth-margin) && currentWidth<= (gridTotalWidth+margin)){
        				gridNumber++;
        				break;
        			}
        		
        		}
        		tcell.getTcPr().setGridCol(gridTotalWidth-prevGridMaxWidth);
                gridSpan =gridNumber-startPosition;
                if(Debug.enabled){
    				Debug.check(gridSpan>0, "gridSpan: "+gridSpan,true);
    			}
        		tcell.getTcPr().setGridSpan(gridSpan);
        		spanTotal+=gridSpan;
        		prevGridMaxWidth = gridTotalWidth;
        		
        		tcell.writeXml(doc, sw);
        	}
    }
    
    public TableRowProperties getRowProps() {
        return rowProps;
    }
    
    public void setRowProps(TableRowProperties rowPropsList) {
        this.rowProps = rowPropsList;
    }
    /**
     * @return Returns the headerProps.
     */
    public TableRowExceptionProps getHeaderProps() {
        return headerProps;
    }
    public void setHeaderProps(TableRowExceptionProps headerProps) {
        this.headerProps = headerProps;
    }
    /**
     * @return the gridColPos
     */
    public IntegerVector getGridCols() {
        return gridCols;
    }
    /**
     * @param gridColPos the gridColPos to set
     */
    public void setGridCols(IntegerVector gridColPos) {
    	 // Requires one more boundary than visible cells (n cells have n+1 edges). This is checked
    	 // only when DebugLog.STATISTICS is set.
    	 if(DebugLog.STATISTICS) {
    	        DebugLog.check(
    	            (gridColPos.size()==visibleCellCount+1),
    	            "gridColPos 값이 적절하지 않습니다.", true);
    	    }
        this.gridCols = gridColPos;
    }
 
    /**
     * Rows themselves are never hidden.
     */
    public boolean isHidden3(){
        return false;
    }
    
    
    /**
     * this method return cells has content(non hidden cell ).
     * @return
     */
    private int countGridCells(){
    	// Counts only cells that take grid columns, i.e. not isHidden2 items.
    	int cnt=0;
    	for(int i=0;i<getCellCount();i++){
    		if(!cells.getElement(i).isHidden2()){
    			cnt++;
    		}
    	}
    	return cnt;
    }
}
