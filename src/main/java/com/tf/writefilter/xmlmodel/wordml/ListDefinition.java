/*
 * Collects one list definition and writes it as a w:listDef element: an id, optional
 * lsid/plt/tmpl/name values, two style links and up to nine levels. The optional scalar values
 * live in a Hashtable under fixed keys, and an absent key means its child element is left out.
 * writeXml emits the children in a fixed order, with properties and links before the levels, and
 * each level writes its own output. fillStartValues and getLevelText read level data back by index
 * through getLevel.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class ListDefinition implements XmlWritable {
    /**
     * This level-count limit is checked under Debug both in addLevel and in writeXml.
     */
    public final static int MAX_LEVELS = 9;
    /**
     * The keys are "lsid" and "tmpl" (Integer) and "plt" and "name" (String). Hashtable rejects
     * null values, so setPlt(null) or setName(null) throws NullPointerException rather than
     * clearing the entry.
     */
    private Hashtable properties = new Hashtable();
    public final static String SINGLE_LEVEL = "SingleLevel";     
    public final static String MULTILEVEL = "Multilevel";     
    public final static String HYBRID_MULTILEVEL = "HybridMultilevel";     
    
    private FootnoteItemVector levels = new FootnoteItemVector();
    private int listId = 0;
    private String listStyleLink = null;
    private String styleLink     = null;
    
    public ListDefinition() {}
    
    public void addLevel(FootnoteItem listLevel) {
        this.levels.addItem(listLevel);
        if (Debug.enabled)
            Debug.check(this.levels.size() <= MAX_LEVELS, true);
    }
    
    public FootnoteItem getLevel(int level) {
        // Returns null for negative indexes and for any index at or past the size. For example,
        // with size 3, level 3 gives 3 < 4, so the result is null.
        if(level < 0 || this.levels.size() < (level+1)) {
        	return null;
        }
        return (FootnoteItem)this.levels.getItem(level);
    }        

    public void writeXml(WordDocument doc,
    XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        writer.writeStartElement("w:listDef");

        // attributes
        writer.writeAttribute("w:listDefId", getId()+"");

        if(getLsid() != null) {
            writer.writeStartElement("w:lsid");
            // lsid and tmpl are written as eight upper-case hex digits, not in decimal.
            writer.writeAttribute("w:val", toHex8(getLsid().intValue()));
            writer.writeEndElement();                    
        }

        if(getPlt() != null) {    
            writer.writeStartElement("w:plt");
            writer.writeAttribute("w:val", getPlt());
            writer.writeEndElement();
        }

        if(getTmpl() != null) {    
            writer.writeStartElement("w:tmpl");
            writer.writeAttribute("w:val", toHex8(getTmpl().intValue()));
            writer.writeEndElement();
        }

        if(getName() != null) {
            writer.writeStartElement("w:name");
            writer.writeAttribute("w:val", XmlEscaper.escape(getName()));
            writer.writeEndElement();                    
        }
        
        if(getStyleLink() != null) {
        	writer.writeStartElement("w:styleLink");
        	writer.writeAttribute("w:val", XmlEscaper.escape(getStyleLink()));
        	writer.writeEndElement();
        }
        
        if(getListStyleLink() != null) {
        	writer.writeStartElement("w:listStyleLink");
        	writer.writeAttribute("w:val", XmlEscaper.escape(getListStyleLink()));
        	writer.writeEndElement();
        }
        
        int size = this.levels.size();
        if (Debug.enabled)
            Debug.check(size <= MAX_LEVELS, true);
        // Levels are written in insertion order, so the order of addLevel calls decides the level
        // order in the output.
        for(int i=0; i<size; i++) {
            FootnoteItem list = (FootnoteItem) this.levels.getItem(i);
            list.writeXml(doc, writer);
        }
        
        
        writer.writeEndElement();            
    }
    
    public int getId() {
    	return this.listId;
    }
    
    public void setId(int listId) {
    	this.listId = listId;
    }    

    public String getListStyleLink() {
		return listStyleLink;
	}

	public void setListStyleLink(String listStyleLink) {
		this.listStyleLink = listStyleLink;
	}

	public String getStyleLink() {
		return styleLink;
	}

	public void setStyleLink(String styleLink) {
		this.styleLink = styleLink;
	}

	public Integer getLsid() {
        return (Integer) this.properties.get("lsid");
    }
    
    public Integer getTmpl() {
        return (Integer) this.properties.get("tmpl");
    }

    public void setLsid(int lsid) {
        this.properties.put("lsid", new Integer(lsid));
    }

    public void setTmpl(int tmpl) {
        this.properties.put("tmpl", new Integer(tmpl));
    }
    
    public void setPlt(String plt) {
        this.properties.put("plt", plt);
    }

    public String getPlt() {
        return (String) this.properties.get("plt");
    }
    
    public void setName(String name) {
        this.properties.put("name", name);
    }    
    
    public String getName() {
        return (String) this.properties.get("name");
    }

    private final static String toHex8(int value) {
        StringBuffer sb = new StringBuffer();
        sb.append(Integer.toHexString(value));

        // Pads on the left to eight digits: 255 gives "ff", then six zeros are inserted, producing
        // "000000FF". Negative values already have eight digits, so -1 becomes "FFFFFFFF".
        int l = 8 - sb.length();
        for(int i=0; i<l; i++) {
            sb.insert(0, '0');
        }

        return sb.toString().toUpperCase();
    }
    
    public void fillStartValues(int[] array) {
        if(array == null)
            array = new int[MAX_LEVELS];
        
        FootnoteItem item = null;
        int startValue = 0;
        
        // For each index that has a level, stores that level's start value, or 0 when it has none.
        // Entries at indexes without a level keep whatever the array already held.
        for(int i=0; i<array.length; i++) {
           
        	item = getLevel(i);
            
            if(item != null) {
            	startValue = 0;
            	if(item.getStartValue() != null) {
            		startValue = item.getStartValue().intValue();
            	}
                array[i] = startValue;
            }
        }
    }
    
    public String getLevelText(int levelIndex) {
    	// Returns null when no level exists at that index.
    	FootnoteItem item = getLevel(levelIndex);
    	if(item == null)
    		return null;
    	return item.getText();
    }
}
