/*
 * Base for values that carry a name and a type, where the type is either TYPE_DEFAULT or
 * TYPE_CUSTOM.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;

public abstract class NamedTypedValue {
    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_CUSTOM = 1;

    private String name = null;
    /**
     * Null until setType runs, so getType can tell an unset type from 0.
     */
    private Integer type = null;

    public NamedTypedValue() {    
    }
    
    /**
     * The type is set before the name; both go through the setters and their debug checks.
     */
    public NamedTypedValue(int type, String name) {
        setType(type);
        setName(name);
    }

    public void setName(String name) {
        if(Debug.enabled) Debug.check(name != null);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setType(int type) {
        if(Debug.enabled) Debug.check(
            type == TYPE_DEFAULT || type == TYPE_CUSTOM, 
            "Invalid type...", true
        );
        this.type = new Integer(type);
    }

    public Integer getType() {
        return this.type;
    }
}
