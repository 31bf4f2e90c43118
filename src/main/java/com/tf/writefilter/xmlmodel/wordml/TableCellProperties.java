/*
 * Holds one table cell's properties in a Hashtable keyed by the shared NamedValue constants below,
 * whose second argument serves as that key's default value. Setters store boxed values and getters
 * cast them back. writeXml serializes whatever is present as a w:tcPr element with its children in
 * a fixed order, and each private writer emits nothing when its value is absent or needs no
 * output. matchesProperty and compactProperties use the parent TableStyle2 chain and the key
 * defaults to drop entries that only restate an inherited or default value.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.IntegerFactory;
import com.tf.writefilter.xmlmodel.NamedValue;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * 셀에 대한 전반적인 속성을 나타냄.
 *
 */
public class TableCellProperties implements XmlWritable, Cloneable, WidthTypes {

    // 너비 값의 범위 (dxa)
    public static final int MIN_TWIPS = 0;
    /**
     * Upper bound used by setWidth's debug check when the width type is 3.
     */
    public static final int MAX_TWIPS = 31678;
    // 너비 값의 범위 (pct)
    public static final int MIN_PCT = 0;
    public static final int MAX_PCT = 5000;
    // vAlign 값
    public static final int VALIGN_TOP = 0;
    public static final int VALIGN_CENTER = 1;
    public static final int VALIGN_BOTTOM = 2;
    public static final int DEFAULT_GRID_SPAN = 1;
    public static final int MIN_CELL_WIDTH = 0;
    public static final int DEFAULT_CELL_WIDTH = 1213;
    // vmerge 값
    public static final int VMERGE_NONE = 0;
    /**
     * writeVMerge emits an element only for RESTART and CONTINUE; VMERGE_NONE, the vmergeKey
     * default, produces nothing.
     */
    public static final int VMERGE_RESTART = 1;
    public static final int VMERGE_CONTINUE = 2;
    // hmerge 값
    public static final int HMERGE_RESTART = 1;
    /**
     * There is no hmerge "none" value: setHMerge accepts only these two, so an hmerge is dropped
     * only through removeProperty(hmergeKey).
     */
    public static final int HMERGE_CONTINUE = 2;

    /**
     * A missing key means the property is not set. Hashtable rejects null values, which is why the
     * object setters remove the key on null instead of storing it.
     */
    private Hashtable properties = new Hashtable();

    /**
     * Consulted only by matchesProperty to find inherited values; clone shares it rather than
     * copying it.
     */
    private TableStyle2 parent;
    /**
     * Set only while Debug.enabled, so outside debug mode writeXml may be called repeatedly.
     */
    private boolean inUse = false;

    // comparePropertyValue의 결과값
    public static final int PROPERTY_NOT_DECLARED = 0;
    /**
     * comparePropertyValue returns these codes as the literals 0, 1 and 2.
     */
    public static final int PROPERTY_SAME_VALUE = 1;
    public static final int PROPERTY_DIFFERENT_VALUE = 2;

    /** key for properties */
    public static final NamedValue
        cnfStyleKey = new NamedValue("cnfStyle", null),
        tcWKey = new NamedValue("tcW", null),
        tcWWidthKey = new NamedValue("tcW-w", null),
        tcWTypeKey = new NamedValue("tcW-type", null),
        gridSpanKey = new NamedValue("gridSpan", IntegerFactory.valueOf(1)), // Default: 1
        hmergeKey = new NamedValue("hmerge", null),
        vmergeKey = new NamedValue("vmerge", IntegerFactory.valueOf(VMERGE_NONE)), 
        tcBordersKey = new NamedValue("tcBorders", CellBorders.DEFAULT_INSTANCE),
        shadingKey = new NamedValue("shd", Shading.DEFAULT),
        noWrapKey = new NamedValue("noWrap", null), 
        tcMarginsKey = new NamedValue("tcMar", null),
        textFlowKey = new NamedValue("textFlow", null),
        tcFitTextKey = new NamedValue("tcFitText", null), 
        vAlignKey = new NamedValue("vAlign", null),
        //self defined
        gridColKey = new NamedValue("gridCol", null);


    /**
     * The Hashtable copy shares its values, so borders, shading, margins and text flow are then
     * replaced in the copy by their own clones. The other setters store only Integer and Boolean
     * values, which cannot change. The copy's inUse starts false, so it can be written even after
     * the source was.
     */
    public Object clone(){
    	TableCellProperties copy = new TableCellProperties();	
    	copy.properties = (Hashtable) properties.clone(); //FIXME 얕은 복사이다.
    	copy.parent = parent;
    	if(getBorders()!=null){
    		CellBorders borders =(CellBorders) TableCellProperties.this.getBorders().clone();
    		copy.setBorders(borders);
    	}
    	if(getShading()!=null){
    		Shading shading =(Shading) TableCellProperties.this.getShading().clone();
    		copy.setShading(shading);
    	}
    	if(getMargins()!=null){
    		TcMar margins =(TcMar) TableCellProperties.this.getMargins().clone();
    		copy.setMargins(margins);
    	}
    	
    	if(getTextFlow()!=null){
    		TextFlow textFlow =(TextFlow) TableCellProperties.this.getTextFlow().clone();
    		copy.setTextFlow(textFlow);
    	}
    	
    	return copy;
    }
    
    private void writeTcW(XMLStreamWriter sw) throws XMLStreamException{
        if(getWidth() !=null){
            if(Debug.enabled){
                Debug.check(getWidth() != null,
                    "cell의 너비가 설정안됨.", true);
            }
            
            sw.writeStartElement("w:tcW");
            
            if(getWidth() !=null){
                sw.writeAttribute("w:w",
                    getWidth().toString());
            }
            // Requires setWidthType whenever a width is set: the type's int value indexes
            // WidthTypes.TYPE_NAMES, so a missing type throws NullPointerException here.
            sw.writeAttribute("w:type",
                    WidthTypes.TYPE_NAMES[getWidthType().intValue()]);
            
            sw.writeEndElement();
        }
    }
    
    private void writeGridSpan(XMLStreamWriter sw) throws XMLStreamException{
        // A span of 1, the gridSpanKey default, is omitted; e.g. span 3 writes w:gridSpan with
        // w:val="3".
        if(getGridSpan() !=null 
              && getGridSpan().intValue() !=1){
            sw.writeStartElement("w:gridSpan");
            sw.writeAttribute("w:val", 
                  getGridSpan().toString());
            sw.writeEndElement();
        }
    }
    
    private void writeVMerge(XMLStreamWriter sw) throws XMLStreamException{
        if(getVMerge()==null)
            return;
        switch(getVMerge().intValue()){
        case VMERGE_RESTART:
            // RESTART carries w:val="restart", while CONTINUE is written as a bare w:vmerge with
            // no attribute.
            sw.writeStartElement("w:vmerge")   ;
            sw.writeAttribute("w:val", "restart");
            sw.writeEndElement();
        break;
        case VMERGE_CONTINUE:
            sw.writeEmptyElement("w:vmerge")   ;
            break;
        default:
            break;
        }
    }
    
    private void writeHMerge(XMLStreamWriter sw) throws XMLStreamException{
        if(getHMerge()==null)
            return;
        // Uses the same encoding as writeVMerge; any other value writes nothing and only fails the
        // debug check.
        switch(getHMerge().intValue()){
        case HMERGE_RESTART:
            sw.writeStartElement("w:hmerge")   ;
            sw.writeAttribute("w:val", "restart");
            sw.writeEndElement();
        break;
        case HMERGE_CONTINUE:
            sw.writeEmptyElement("w:hmerge")   ;
            break;
        default:
            if(Debug.enabled){
                Debug.check(false, "Invalid Value",true);
            }
        }
 
    }
    
    private void writeBorders(WordDocument doc, XMLStreamWriter sw) 
            throws XMLStreamException{
       // Writes the TcMar margins, which writeXml emits right after the borders.
       if(getMargins() !=null){
          getMargins().writeXml(doc, sw);
       } 
    }
    
    private void writeVAlign(XMLStreamWriter sw) throws XMLStreamException{
        if(getVAlign() !=null){
            // Top, value 0, writes nothing, so top and unset alignment give identical output;
            // other values write nothing and fail the debug check.
            switch(getVAlign().intValue()){
            case VALIGN_TOP:
                break;
            case VALIGN_CENTER:
                sw.writeStartElement("w:vAlign");
                sw.writeAttribute("w:val", "center");
                sw.writeEndElement();
                break;
            case VALIGN_BOTTOM:
                sw.writeStartElement("w:vAlign");
                sw.writeAttribute("w:val", "bottom");
                sw.writeEndElement();    
                break;
            default:
                if(Debug.enabled){
                    Debug.check(false, "cell의 수평정렬 값이 올바르지 않음.",true);
                }
            break;
            }
          
        }
        
    }
    
    private void writeNoWrap(XMLStreamWriter sw) throws XMLStreamException{
        // This flag and tcFitText are written only when true, so false and unset give the same
        // output.
        if(getNoWrap() !=null && getNoWrap().booleanValue()){
            sw.writeEmptyElement("w:noWrap");
        }
    }
    private void writeFitText(XMLStreamWriter sw) throws XMLStreamException{
        if(getFitText() !=null && getFitText().booleanValue()){
            sw.writeEmptyElement("w:tcFitText");
        }
    }
    
    
  /*====================================================================
   * Public Getter Methods
   *====================================================================*/
    /**
    * border을 return한다. 없으면 null.
    */
   public CellBorders getBorders(){
       return (CellBorders)properties.get(tcBordersKey);
   }
   
   public Shading getShading(){
       return (Shading) properties.get(shadingKey);
   }
   
   public TcMar getMargins(){
       return (TcMar) properties.get(tcMarginsKey);
   }
   
   public Integer getWidth(){
       return (Integer) properties.get(tcWWidthKey);
   }
   
   public Integer getWidthType(){
       return (Integer) properties.get(tcWTypeKey);
   }
   
   public Integer getGridSpan(){
       return(Integer) properties.get(gridSpanKey);
   }
   
   public Integer getVAlign(){
       return (Integer) properties.get(vAlignKey);
   }
   
   public Boolean getNoWrap(){
       return (Boolean) properties.get(noWrapKey);
   }
   
   public TextFlow getTextFlow(){
       return (TextFlow) properties.get(textFlowKey);
   }
   
   public Boolean getFitText(){
       return (Boolean) properties.get(tcFitTextKey);
   }
   
   // self defined property
   public Integer getGridCol(){
       // Set by both setGridCol and setWidth, so it holds whichever of the two ran last; writeXml
       // never writes it.
       return (Integer) properties.get(gridColKey);
   }



    //========================================================================
    //PUBLIC SETTERs
    //========================================================================
    /**
    * Border을 설정한다. null을 입력하면 제거한다.
    */
    public void setBorders(CellBorders borderProp){
        if(borderProp==null){
            properties.remove(tcBordersKey);
            return;
        }
        properties.put(tcBordersKey, borderProp);
    }

    public void setShading(Shading shadingProp){
        // Like setBorders, null removes the entry, since Hashtable.put would throw on a null
        // value.
        if(shadingProp==null){
            properties.remove(shadingKey);
            return;
        }
        properties.put(shadingKey, shadingProp);
    }
    public void setMargins(TcMar marginProp){
        if(marginProp==null){
            properties.remove(tcMarginsKey);
            return;
        }
        properties.put(tcMarginsKey, marginProp);
    }
    
    public void setTextFlow(TextFlow marginProp){
        if(marginProp==null){
            properties.remove(textFlowKey);
            return;
        }
        properties.put(textFlowKey, marginProp);
    }

    public void setWidth(int width){
        if(Debug.enabled){
            Debug.check(true, "cell 타입이 설정안됨.", true);
            // Under Debug.enabled the width type must already be set, or getWidthType().intValue()
            // throws. Type 2 is limited to 0..5000 and type 3 to 0..MAX_TWIPS; other types go
            // unchecked.
            if(getWidthType().intValue()==2)
            	Debug.check((width>=0 && width<=5000), "Invalid Value", true);
            if(getWidthType().intValue()==3)
            	Debug.check((width>=0 && width<= MAX_TWIPS), "Invalid Value", true);
        }
        // The width is mirrored into gridCol as well as tcW-w; e.g. setWidth(2400) makes both
        // getWidth() and getGridCol() return 2400.
        properties.put(gridColKey, IntegerFactory.valueOf(width));
        properties.put(tcWWidthKey, IntegerFactory.valueOf(width));
    }
    
    /**
     * tcW type을 설정한다.
    * @param tcWType
    */
    public void setWidthType(int tcWType){
        // Only debug mode rejects values outside 0 to 3. Any value is stored and later used by
        // writeTcW as an index into WidthTypes.TYPE_NAMES.
        if(Debug.enabled){
            switch(tcWType){
            case 0:
            case 1:
            case 2:
            case 3:
            	break;
            default:
                Debug.check(false, "tcW type값이 바르지 않음.", true);
            }
        }
        properties.put(tcWTypeKey, 
                IntegerFactory.valueOf(tcWType));
    }

    /**
     * grid span을 설정한다.
     */
    public void setGridSpan(int span){
         // There is no range check. A span of 1 is stored but not written, and without a parent
         // compactProperties removes it as the default.
         properties.put(gridSpanKey, 
                 IntegerFactory.valueOf(span));
     }

    public void setVAlign(int valignProp){
        if(Debug.enabled){
            Debug.check((valignProp>=VALIGN_TOP && valignProp <= VALIGN_BOTTOM) 
                    , "Invalid Value", true);
        }
        properties.put(vAlignKey, 
                IntegerFactory.valueOf(valignProp));
    }
    
    public void setNoWrap(boolean noWrap){
        // The primitive is autoboxed to Boolean, matching the cast in getNoWrap.
        properties.put(noWrapKey,
                noWrap);
    }
    public void setFitText(boolean fitText){
        properties.put(tcFitTextKey, 
                fitText);
    }
    
    /**
     * @return the vMerge
     */
   public Integer getVMerge() {
       return (Integer) properties.get(vmergeKey);
   }
   public Integer getHMerge() {
       return (Integer) properties.get(hmergeKey);
   }

   /**
     * @param merge the vMerge to set
     */
   public void setVMerge(int merge) {
       // The range 0 to 2 covers VMERGE_NONE, VMERGE_RESTART and VMERGE_CONTINUE, and it is
       // checked only in debug mode.
       if(Debug.enabled)
           Debug.check( merge>=0 && merge <= 2
                   , "Invalid Value", true);
       properties.put(vmergeKey, IntegerFactory.valueOf(merge));
   }
   public void setHMerge(int merge) {
       if(Debug.enabled)
           Debug.check( merge>=1 && merge <= 2
                   , "Invalid Value", true);
       properties.put(hmergeKey, IntegerFactory.valueOf(merge));
   }

   public void setGridCol(int gridCol) {
      properties.put(gridColKey, IntegerFactory.valueOf(gridCol));
   }
    
    public void writeXml(WordDocument doc, XMLStreamWriter sw)
            throws XmlModelException, XMLStreamException {
        
        // A second writeXml on the same instance fails this check.
        if(Debug.enabled){
            Debug.check(!inUse, "이미 사용된 instance입니다.", true);
            inUse = true;
        }
        
        // 표에 대한 처리0. 없을 경우 write하지 않는다.
        if(properties.isEmpty()){
            // Nothing is written, not even an empty w:tcPr, when no property is stored. Properties
            // holding only gridCol, which no writer emits, still produce an empty w:tcPr.
            return;
        }
        
        // Children follow in this order: tcW, gridSpan, hmerge, vmerge, borders, margins, shading,
        // vAlign, noWrap, textFlow, tcFitText.
        sw.writeStartElement("w:tcPr");
  
        //표에 대한 r처리2
        writeTcW(sw);
            
        // 표에 대한 r처리 3
        writeGridSpan(sw);
        // 표에 대한 r처리 4
        writeHMerge(sw);
        // 표에 대한 r처리 5
        writeVMerge(sw);
       // 표에 대한 r처리 6
       if(getBorders()!=null){
           getBorders().writeXml(doc, sw);
       }
        // 표에 대한 r처리 7
       writeBorders(doc, sw);
        // 표에 대한 r처리 8
       if(getShading()!=null){
           getShading().writeXml(doc, sw);
       }
       // 표에 대한 r처리 9
       writeVAlign(sw);
       // 표에 대한 r처리 10
           writeNoWrap(sw);
            
       // 표에 대한 r처리 11
       if(getTextFlow()!=null){
           getTextFlow().writeXml(doc,sw);
       }
       // 표에 대한 r처리 12
       writeFitText(sw);
 
            
        sw.writeEndElement();
    }

    /**
     * parent style 을 반환한다.
     * @return Returns the parent.
     */
    public TableStyle2 getParent() {
        return parent;
    }
    /**
     * parent style을 설정한다.
     * @param parent The parent to set.
     */
    public void setParent(TableStyle2 parent) {
        this.parent = parent;
    }


    /**
     * # 0: not declared in this properties
     * # 1: declared and has same value
     * # 2: declared but has different value
     */
    public int comparePropertyValue(Object key, Object value){
        // The Hashtable holds no null values, so the stored value's equals cannot throw. E.g. a
        // stored gridSpan 2 compared with 2 gives 1, compared with 3 gives 2, and an absent key
        // gives 0.
        if(properties.containsKey(key)){
            if(properties.get(key).equals(value))
                return 1;
            else
                return 2;
        }
        return 0;
    }

    /**
     * 지정된 key, value를 가진 property가 있는지, 또는
     * parents에서 load되는 property를 비교한다.
     * @param property
     * @param value
     */
    public boolean matchesProperty(NamedValue property, Object value){
        // parent가 있는 경우 parent에서 가져와 비교한다.
        if(parent !=null){

            // The parent's getShading() here yields a TableCellProperties. When it is null, the
            // search moves to the parent's own parent style, provided that style is a TableStyle2.
            TableCellProperties tcProp = parent.getShading();
            if(tcProp == null){

                // 없으니 TableStyle에서 찾는다.
                Style parentStyle = parent.getParent();
                
                if(parentStyle!=null &&
                    parentStyle instanceof TableStyle2 &&
                    ((TableStyle2)parentStyle).getShading() !=null && 
                          (((TableStyle2)parentStyle).getShading()).matchesProperty( property,  value))
                      return true;

            } else {
                int resultType = tcProp.comparePropertyValue(property,
                        value);

                // 1 and 2 settle the answer from the nearer declaration. 0 means that level is
                // silent, so the search continues through tcProp's own parent chain.
                switch(resultType){
                case 1:
                    return true;
                case 2:
                    return false;
                case 0:
                default:
                    if(tcProp.matchesProperty(property, value))
                        return true;
                }
            }
            // default value값인지 체크한다.
            if(value.equals(property.getValue()))
                return true;
            // Reached when no ancestor settles the value and it differs from the key's default.
            // value must be non-null above, which putPropertyIfChanged guarantees.
            return false;
        } else{
        	// Without a parent only the key's default counts, and keys with a null default never
        	// match; e.g. gridSpan 1 matches, gridSpan 2 does not.
        	if(property.getValue()!=null && property.getValue().equals(value))
        		return true;
        	else
        		return false;
        }
    }

    public void removeProperty(NamedValue property){
        properties.remove(property);
    }
    
    public Object getProperty(NamedValue property){
        return properties.get(property);
    }
    
    private void putPropertyIfChanged(NamedValue property, Object value){
        // Null is ignored. A value equal to what the parent chain or default would supply is
        // removed; anything else is stored.
        if(value==null)
            return;
        if(matchesProperty(property, value)){
            removeProperty(property);
        }else{
            properties.put(property, value);
        }
    }

    /**
     * properties내의 중복되는 것을 지워준다.
     *
     */
    public void compactProperties(){
        // Each entry is re-put or removed through putPropertyIfChanged, leaving only real
        // overrides; put on an existing key only replaces its value.
        Enumeration enumeration = properties.keys();
        while(enumeration.hasMoreElements()){
            NamedValue key = (NamedValue) enumeration.nextElement();
            putPropertyIfChanged(key, properties.get(key));
        }
    }
    
    
}
