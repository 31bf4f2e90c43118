/*
 * Adds page-level settings to the four edges of AbstractBorders and writes them as w:pgBorders:
 * the z-order, which pages show the border, and what the offset is measured from. writeAttributes
 * writes the attributes first, then the base class writes the edges. clone builds a new instance
 * through the checking setters and copies every existing edge.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public final class PageBorders extends AbstractBorders implements Cloneable{
    public static final int ZORDER_FRONT = 0;
    public static final int ZORDER_BACK = 1;
    public static final int DISPLAY_ALL_PAGES = 0;
    /**
     * OFFSET_FROM_PAGE shares the value 0 with OFFSET_DEFAULT, DISPLAY_ALL_PAGES and ZORDER_FRONT,
     * so the defaults are front, all pages and offset from the page.
     */
    public static final int OFFSET_FROM_PAGE = 0;
    public static final int DISPLAY_FIRST_PAGE = 1;
    public static final int DISPLAY_NOT_FIRST_PAGE = 2;
    
    public static final int ZORDER_DEFAULT = 0;
    public static final int DISPLAY_DEFAULT = 0;
    public static final int OFFSET_FROM_TEXT = 1;
    public static final int OFFSET_DEFAULT = 0;
    
    private int zOrder = ZORDER_DEFAULT;
    private int display = DISPLAY_DEFAULT;
    private int offsetFrom = OFFSET_DEFAULT;
    
    public PageBorders(){
        
    }
    
    /**
     * The value is checked only when Debug is enabled; with Debug disabled, any int is stored.
     */
    public void setZOrder(int order){
        if(Debug.enabled)Debug.check(order == ZORDER_FRONT || order == ZORDER_BACK, 
                "invalid z_order("+order+")", true);
        zOrder = order;
    }
    
    public void setDisplay(int val){
        if(Debug.enabled)Debug.check(val == DISPLAY_ALL_PAGES || val == DISPLAY_FIRST_PAGE ||
            val == DISPLAY_NOT_FIRST_PAGE , "invalid display("+val+")", true);
        display = val;
    }
    
    public void setOffsetFrom(int val){
        if(Debug.enabled)Debug.check(val == OFFSET_FROM_PAGE || val == OFFSET_FROM_TEXT , 
                "invalid offset-from("+val+")", true);
        offsetFrom = val;
    }
    
    public int getZOrder(){
        return zOrder;
    }
    
    public int getDisplay(){
        return display;
    }
    
    public int getOffsetFrom(){
        return offsetFrom;
    }
    
    //------------------------------------------
    // override XmlWritable
    //------------------------------------------
    public void writeXml(WordDocument docinfo, XMLStreamWriter writer)
            throws XMLStreamException {

        writer.writeStartElement("w:pgBorders");
        // Attributes must be written before any child element. w:offset-from="page" is written for
        // every value except OFFSET_FROM_TEXT, so the default (0) writes it and the from-text
        // setting omits it.
        writeAttributes(docinfo, writer);

        super.writeXml(docinfo, writer);
        writer.writeEndElement();

    }
    //------------------------------------------
    // private methods
    //------------------------------------------
    private void writeAttributes(WordDocument docinfo, XMLStreamWriter writer)
            throws XMLStreamException {
        //zOrder
        if(getZOrder() != ZORDER_DEFAULT){
            // Any non-default value writes "back"; front is the default and is expressed by
            // leaving the attribute out.
            writer.writeAttribute("w:z-order", "back");
        }
        
        //display
        switch(getDisplay()){
        // All pages is the default and writes nothing; a value not listed here also writes
        // nothing.
        case DISPLAY_ALL_PAGES:
            //all-pages
            break;
        case DISPLAY_FIRST_PAGE:
            writer.writeAttribute("w:display", "first-page");
            break;
        case DISPLAY_NOT_FIRST_PAGE:
            writer.writeAttribute("w:display", "not-first-page");
            break;
        }
        //offsetFrom
        if(getOffsetFrom() != OFFSET_FROM_TEXT){
            //page
            writer.writeAttribute("w:offset-from", "page");
        }
    }
    
    //========================================================================
    // clone
    //========================================================================
    public Object clone(){
        // Goes through the setters, so Debug checks apply to the copied values. The flags byte is
        // copied directly, so the clone's lazy accessors treat the same edges as present.
        PageBorders clone = new PageBorders();
        clone.setZOrder(getZOrder());
        clone.setDisplay(getDisplay());
        clone.setOffsetFrom(getOffsetFrom());
        
        clone.flags = flags;
        // Each existing edge is copied through its own clone method; null edges stay null.
        if(top != null)
            clone.top = (BorderEdge)top.clone();
        if(bottom != null)
            clone.bottom = (BorderEdge)bottom.clone();
        if(left != null)
            clone.left = (BorderEdge)left.clone();
        if(right != null)
            clone.right = (BorderEdge)right.clone();
        
        return clone;
    }
    
}
