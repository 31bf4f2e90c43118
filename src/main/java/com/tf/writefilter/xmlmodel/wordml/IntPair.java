/*
 * Mutable pair of int start and end values with its own equality test.
 */
package com.tf.writefilter.xmlmodel.wordml;

public class IntPair {
    public final static int KIND_NONE = 0;
    public final static int KIND_FIRST = 1;
    public final static int KIND_SECOND = 2;
    
    private int start, end;
    
    public IntPair(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
    
    public void setStart(int start) {
        this.start = start;
    }
    
    public void setEnd(int end) {
        this.end = end;
    }
    
    public boolean equals(Object o) {
        if(o == null) return false;

        IntPair other = null;
        try {
            // An argument that is not an IntPair fails the cast, and equals returns false.
            other = (IntPair)o;
        } catch(ClassCastException cce) {
            return false;
        }

        // Any two pairs starting at 0 are equal whatever their ends, e.g. (0,5) equals (0,9);
        // otherwise both fields must match.
        if(this.start == 0 && other.start == 0) {
            return true;
        }
        if(this.start == other.start && this.end == other.end) {
            return true;
        }
        
        return false;        
    }
}
