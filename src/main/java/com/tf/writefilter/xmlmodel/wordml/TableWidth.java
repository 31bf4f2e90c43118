package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * 표의 너비를 나타내는 className 입니다.
 *
 */
public abstract class TableWidth implements XmlWritable, WidthTypes {
       
    private Integer widthType;
    
    private Integer widthValue;

    /**
     * 기본값: type 1, 값 0
     */
    public TableWidth(){
       // Stores 1 through setWidthValue and 0 through setWidthTypeValue.
       this(1, 0);
       
    }
    /**
     * The first argument is checked as a type 0..3 and indexes TYPE_NAMES in getWidthTypeName. The
     * second is the measure that TableRow reads back through getWidthTypeValue, as in
     * TableWidthBefore(3, twips).
     */
    public TableWidth(int width_value, int width_type){
        setWidthValue(width_value);
        setWidthTypeValue(width_type);
    }
    
    /**
     * 0, 1, 2, 3 중 하나의 width type을 반환한다.
     *  
     * @return
     */
    public Integer getWidthValue(){
        return widthValue;
    }
    
    /**
     * width 값을 반환한다.
     *  
     * @return
     */
    public Integer getWidthTypeValue(){
        return widthType;
    }
    
    /**
     * 0, 1, 2, 3 중 하나의 width type을 지정한다.
     *  
     * @param width_value
     */
    public void setWidthValue(int width_value){
        if(Debug.enabled){
            // Only debug builds reject values outside 0..3. Outside debug, getWidthTypeName would
            // throw ArrayIndexOutOfBoundsException.
            Debug.check(isValidWidthType(width_value), 
                "Invalid table width property's type...", true);
        }
        widthValue =  new Integer(width_value);
    }
   
    /**
     * width 값을 지정한다.
     *  
     * @param width_type
     */
    public void setWidthTypeValue(int width_type){
          widthType =new Integer(width_type);
    }
    
    public String getWidthTypeName(){
    	// Null only if no value was ever set, which the constructors never allow.
    	if(getWidthValue()==null)
    		return null;
        return WidthTypes.TYPE_NAMES[getWidthValue().intValue()];
    }
    
    /**
     * type이 0, 1, 2, 3 중 하나인지 체크한다.
     * @param type
     * @return
     */
    private static boolean isValidWidthType(int type){
        boolean isValid= true;
        switch(type){
        case 0:
        case 1:
        case 2:
        case 3:
            break;
        default:
            isValid = false;
        }
        
        return isValid;
    }
    
    /** 
     * equals method
     * 
     * TableWidth이고, widthType이 같으며 
     * widthType이 0이거나 widthValue가 같은 경우 true 반환.
     *  
     * @return
     */
    public boolean equals(Object obj){
        // Equal when the widthType fields match and either that field is 0 or the widthValue
        // fields match. So (2, 0) equals (3, 0).
        if(obj instanceof TableWidth){
            TableWidth tmp = (TableWidth)obj;
            if(widthType.equals(tmp.widthType)){
                if(widthType.equals(new Integer(0))
                        ||widthValue.equals(tmp.widthValue)) {
                    return true;
                }
            }
            
        }
        return false;
    }
    
}
