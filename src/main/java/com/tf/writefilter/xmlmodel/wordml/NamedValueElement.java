/*
 * Holds a named integer value with a type code and writes it as w:<name> with w:w and w:type
 * attributes, the type name taken from TYPE_NAMES by index. Both type and value start at -1,
 * meaning unset, and reset returns them to that state. merge compares this element with another
 * one to clear a duplicate setting or to fill in defaults through applyDefaults.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlWritable;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class NamedValueElement implements XmlWritable, Cloneable,
                                                   NamedValueConstants {
    public final static int TYPE_DEFAULT = 3;
    public final static int VALUE_ZERO = 0;
    public final static int VALUE_DEFAULT = 108;

    private String name;
    /**
     * Must be set to a value from 0 to 3 before setValue and writeXml, because it indexes
     * TYPE_NAMES.
     */
    private int type = -1; // UNDEFINED
    
    private int value = -1; // UNDEFINED
    
    /**
     * All fields are primitives or a String, so the copy shares nothing mutable.
     */
    public Object clone() {
        NamedValueElement copy = new NamedValueElement(name);
        
        copy.name = this.name;
        copy.type = this.type;
        copy.value = this.value;
        
        return copy;
    }

    protected NamedValueElement(String name) {
        this.name = name; 
    }

    public int getType () {
        return type;
    }
    
    public int getValue () {
        return value;
    }

    public void setType(int type) {
        if(Debug.enabled) {
            switch (type) {
                case 0 :
                case 1 :
                case 2 :
                case 3 :
                    break;
                default :
                    Debug.check(false, "type 값이 적절하지 않습니다." + type, true);
                    break;
            }
        }
        this.type = type;
    }

    public void setValue (int value) {
        if (Debug.enabled)
            Debug.check(this.getType() != -1, "type이 설정되지 않았습니다.", true);
        
        // Accepted range is 0 to 31678 inclusive.
        if(Debug.enabled) Debug.check(value >= 0 && value <= 31678, "Invalid Value", true);
        
        this.value = value;
    }

    public void writeXml (WordDocument doc, XMLStreamWriter stm) throws XMLStreamException {
        if (Debug.enabled)
            Debug.check(this.getType() != -1, name+" 여백의 type 설정 안됨.", true);
        stm.writeStartElement("w:" + name);
        // The w attribute is written before the value check runs, so an unset value is written as
        // -1.
        stm.writeAttribute("w:w", String.valueOf(this.getValue()));

        if (Debug.enabled)
            Debug.check(this.getValue() != -1, name+" 여백의 값 설정 안됨", true);
        stm.writeAttribute("w:type", TYPE_NAMES[this.getType()]);
        stm.writeEndElement();
    }
    
    public void reset() {
        type = -1;
        value = -1;
    }

    public boolean equals(Object obj) {
        NamedValueElement valueObj = (NamedValueElement)obj;
        if (valueObj.name.equals(this.name) && valueObj.getType() == this.getType() && valueObj.getValue() == this.getValue() )
            return true;
        else
            return false;
    }
    
    public void merge(NamedValueElement elt) {
        // Cases: both set and equal clears this one, e.g. same name, type 3, value 108; elt set
        // but this unset, or neither set, fills in defaults; only this set leaves it unchanged.
        if (elt.getType() != -1) {
            if (this.getType() != -1)
                resetIfEqual(elt);
            else
                applyDefaults();
        } else if (this.getType() == -1) {
            applyDefaults();
        }
    }

    private void resetIfEqual(NamedValueElement elt) {
        if (this.equals(elt))
            reset();
    }
    
    public void applyDefaults() {
        // The type is set first because setValue checks that a type is present.
        this.setType(TYPE_DEFAULT);
        // The first two names in VALUE_NAMES default to 0, every other name to 108.
        if (name.equals(VALUE_NAMES[0])
            || name.equals(VALUE_NAMES[1]))
            this.setValue(VALUE_ZERO);
        else
            this.setValue(VALUE_DEFAULT);
    }
}
