/*
 * Pair of an integer type and a rule limited to 0, 1 or 2, compared by value.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;

public class RulePair {
    public final static int RULE_ZERO = 0;
    public final static int RULE_TWO = 2;
    public final static int RULE_ONE = 1;

    private int type;
    private int rule;
    
    public RulePair() {
        // Defaults to type 0 with RULE_ZERO.
        this(0, 0);
    }
    
    public RulePair(int type, int rule) {
        setType(type);
        setRule(rule);
    }
    
    public int getType() {
        return type;
    }
    
    public int getRule() {
        return rule;
    }
    
    /**
     * The type accepts any int; only the rule is checked.
     */
    public void setType(int type) {
        this.type = type;
    }
    
    public void setRule(int rule) {
        if(Debug.enabled) Debug.check(rule == RULE_ZERO || rule == RULE_ONE || rule == RULE_TWO, "invalid rule...", true);
        this.rule = rule;
    }
    
    public boolean equals(Object obj) {
        // Objects that are not RulePairs, null included, are never equal, since instanceof is
        // false for null.
        if(obj instanceof RulePair) {
            RulePair other = (RulePair)obj;
            if(other.type == this.type && other.rule == this.rule)
                return true;
            else
                return false;
        }

        return false;
    }
}
