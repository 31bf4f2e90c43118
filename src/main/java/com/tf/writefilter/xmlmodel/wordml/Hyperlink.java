/*
 * Writes a w:hlink element: each non-null link property becomes an escaped attribute, then every
 * child run is written inside it in insertion order. Optional StartFragment and EndFragment
 * processing instructions surround the element, controlled by setVisible and setEnabled
 * respectively. Subclasses can reach the run list directly through the protected field.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Hyperlink implements WordElement {
    private String bookmark = null;
    private String target = null;
    private String screenTip = null;
    private String arbLocation = null;

    private Boolean noHistory = null;
    
    private String destination = null;
    /**
     * Child runs in insertion order; writeXml expects at least one.
     */
    protected ContentList2 runs = new ContentList2();
    
    /**
     * Set through setVisible and setEnabled; together they bracket the hlink with fragment
     * processing instructions.
     */
    private boolean fragmentStart = false;
    private boolean fragmentEnd = false;

    public void addRun(WordElement el) {
        runs.add(el);
    }
    
    public void writeXml(WordDocument doc, XMLStreamWriter stm) throws XmlModelException, XMLStreamException {
        // The instruction is written before w:hlink opens, so it sits outside the element.
        if (fragmentStart)
            stm.writeProcessingInstruction("StartFragment");
        
        stm.writeStartElement("w:hlink");
        // Null properties are omitted entirely rather than written as empty attributes.
        if (getBookmark() != null)
            stm.writeAttribute("w:bookmark", XmlEscaper.escape(getBookmark()));
        
        if (getTarget() != null)
            stm.writeAttribute("w:target", XmlEscaper.escape(getTarget()));

        if (getScreenTip() != null)
            stm.writeAttribute("w:screenTip", XmlEscaper.escape(getScreenTip()));
        
        if (getArbLocation() != null)
            stm.writeAttribute("w:arbLocation", XmlEscaper.escape(getArbLocation()));
        
        // Three states: null writes nothing, true writes on, false writes off.
        if (getNoHistory() != null) {
            if (getNoHistory())
                stm.writeAttribute("w:noHistory", "on");
            else
                stm.writeAttribute("w:noHistory", "off");
        }
        
        if(getDestination() != null) {
            stm.writeAttribute("w:dest", XmlEscaper.escape(getDestination()));
        }
        
        if(Debug.enabled) Debug.check(runs.size() >= 1, true);
        
        for(int i = 0; i < runs.size(); i++) {
            runs.get(i).writeXml(doc, stm);
        }
        
        stm.writeEndElement();
        
        // Written after the hlink is closed, mirroring the start instruction.
        if (fragmentEnd)
            stm.writeProcessingInstruction("EndFragment");
    }
    
    public String getBookmark() {
        return bookmark;
    }
    
    public String getDestination() {
        return destination;
    }

    public String getScreenTip() {
        return screenTip;
    }

    public String getTarget() {
        return target;
    }

    public Boolean getNoHistory() {
        return noHistory;
    }
    
    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }
    
    public void setDestination(String dest) {
        this.destination = dest;
    }

    public void setScreenTip(String tip) {
        this.screenTip = tip;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setNoHistory(boolean noHistory) {
        this.noHistory = new Boolean(noHistory);
    }
    
    public String getArbLocation() {
        return arbLocation;
    }
    
    public void setArbLocation(String arbLocation) {
        this.arbLocation = arbLocation;
    }
    
    /**
     * Despite its name, this controls only the StartFragment instruction.
     */
    public void setVisible(boolean flag) {
        fragmentStart = flag;
    }

    /**
     * Controls only the EndFragment instruction.
     */
    public void setEnabled(boolean flag) {
        fragmentEnd = flag;
    }

	public int getRunCount() {
		return runs.size();
	}

	public WordElement getRun(int index) {
		if(Debug.enabled) Debug.check(index < getRunCount(),
			"run 갯수보다 index가 크면 안됩니다!!!!", true);
		// An index equal to or above the run count returns null instead of reaching into the list,
		// e.g. index 2 when there are two runs.
		if(index < getRunCount()) {
			return runs.get(index);
		} else {
			return null;
		}
	}
}
