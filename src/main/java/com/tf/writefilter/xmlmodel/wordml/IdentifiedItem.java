/*
 * Models one tab stop with a position, a kind and a leader, each stored as an int where -1 means
 * unset. Setters check the kind and the leader against the declared constants. writeXml turns the
 * set values into w:val, w:leader and w:pos attributes in that order. equals and clone work on the
 * same three fields.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;

/**
 * Tab stop element (w:tab) with position, alignment value and leader.
 */
public class IdentifiedItem implements TableElement, Cloneable {

    /// position attribute
    private int pos = -1;
    
    /// val attribute
    private int val = -1;
    
    /// leader attribute
    private int leader = -1;

    /// Left tab.
    public static final int TAB_LEFT = 0;
    
    /// Center tab.
    public static final int TAB_CENTER = 1;
    
    /// Right tab.
    public static final int TAB_RIGHT = 2;
    
    /// Decimal tab.
    public static final int TAB_DECIMAL = 3;
    
    /// Tab stop at which a vertical bar is displayed.
    public static final int TAB_BAR = 4;
    
    /// List tab.
    public static final int TAB_LIST = 6;
    
    /// Clears the tab stop.
    public static final int TAB_CLEAR = 7;

    /**
     * Leader codes 0 to 5 are the only values setLeader accepts without calling Debug.check, and
     * the only ones writeXml turns into text.
     */
    public static final int LEADER_NONE = 0; /// None.
    public static final int LEADER_DOT = 1; /// Dot leader.
    public static final int LEADER_HYPHEN = 2; /// Hyphen leader.
    public static final int LEADER_UNDERSCORE = 3; /// Underscore leader.
    public static final int LEADER_MIDDLE_DOT = 4; /// Middle dot leader.
    public static final int LEADER_HEAVY = 5; /// Heavy leader.

    /// Constructor
    public IdentifiedItem(){}

    /// Returns the position attribute. Default value is (-1).
    public int getPos(){ return pos; }
    /// Returns the val attribute. Default value is (-1).
    public int getVal(){ return val; }
    /// Returns the leader attribute. Default value is (-1).
    public int getLeader(){ return leader; }

    /// Sets the position attribute.
    public void setPos( int pos ){ this.pos = pos; }
    /// Sets the val attribute.
    public void setVal( int _val ){
        // The kind check runs only while Debug is enabled, and the value is stored in any case; 5
        // has no constant and is rejected like any other unknown code.
        if( Debug.enabled )
            switch( _val ){
                case TAB_LEFT:
                case TAB_CENTER:
                case TAB_RIGHT:
                case TAB_DECIMAL:
                case TAB_BAR:
                case TAB_LIST:
                case TAB_CLEAR:
                    break;
                default:
                    Debug.check( false, "Invalid Value...HTab() : _val "); 
            };
        val = _val;
    }
    /// Sets the leader.
    public void setLeader( int _leader ){
        // Unlike setVal, this check is not guarded by Debug.enabled. Any value outside 0 to 5,
        // including the unset value -1, reaches Debug.check and is then stored anyway.
        switch( _leader ){
            case LEADER_NONE:
            case LEADER_DOT:
            case LEADER_HYPHEN:
            case LEADER_UNDERSCORE:
            case LEADER_MIDDLE_DOT:
            case LEADER_HEAVY:
                break;
            default:
                Debug.check( false, "Invalid Value...HTab() : _leader "); 
        }
        leader = _leader;
    }

    public boolean equals( Object obj ){
        // A null argument also fails the instanceof test and returns false.
        if( !(obj instanceof IdentifiedItem) ) return false;
        IdentifiedItem spos = (IdentifiedItem)obj;
        if( this.getPos() == spos.getPos() &&
            this.getLeader()  == spos.getLeader() &&
            this.getVal()  == spos.getVal() )
            return true;
        else
            return false;
    }
    
    /**
     * Copies through the setters, so both checks run again on the copied kind and leader.
     */
    public Object clone()
    {
        IdentifiedItem newobj = new IdentifiedItem();
        newobj.setPos(this.getPos());
        newobj.setVal(this.getVal());
        newobj.setLeader(this.getLeader());
        return newobj;
    }

	/**
	 * Writes this tab as a w:tab element.
	 */
	public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XMLStreamException{
		writer.writeStartElement("w:tab");
		// write attributes
		if ( getVal() != -1 ){
			switch ( getVal() ){
			case TAB_LEFT:
				writer.writeAttribute("w:val", "left");
				break;
			case TAB_CENTER:
				writer.writeAttribute("w:val", "center");
				break;
			case TAB_RIGHT:
				writer.writeAttribute("w:val", "right");
				break;
			case TAB_DECIMAL:
				writer.writeAttribute("w:val", "decimal");
				break;
			case TAB_BAR:
				writer.writeAttribute("w:val", "bar");
				break;
			case TAB_LIST:
				writer.writeAttribute("w:val", "list");
				break;
			case TAB_CLEAR:
				writer.writeAttribute("w:val", "clear");
				break;
			default:
				// unexpected
				if ( Debug.enabled )
					Debug.check( false, "Invalid Value...HTab() : val ");
			}
		}
		// A clear tab never gets a leader attribute, even when one is set.
		if ( getLeader() != -1  && getVal() != TAB_CLEAR){
			switch( getLeader() ){
			case LEADER_NONE:
				writer.writeAttribute("w:leader", "none");
				break;
			case LEADER_DOT:
				writer.writeAttribute("w:leader", "dot");
				break;
			case LEADER_HYPHEN:
				writer.writeAttribute("w:leader", "hyphen");
				break;
			case LEADER_UNDERSCORE:
				writer.writeAttribute("w:leader", "underscore");
				break;
			case LEADER_MIDDLE_DOT:
				writer.writeAttribute("w:leader", "middle-dot");
				break;
			case LEADER_HEAVY:
				writer.writeAttribute("w:leader", "heavy");
				break;
			default:
				// unexpected
				if ( Debug.enabled )
					Debug.check( false, "Invalid Value...HTab() : leader "); 
			}
		}
	    // The position is written as a plain decimal integer; -1 leaves it out.
	    if( getPos() != -1 )
	        writer.writeAttribute("w:pos", Integer.toString(getPos()) );
		
	    writer.writeEndElement();
	}

    public String toString(){

        // Prints the raw codes, with -1 for any field that was never set.
        return "TAB (pos="+ getPos()
                +", val=" + getVal()
                +", leader=" + getLeader()
                +")";
    }
	
}
