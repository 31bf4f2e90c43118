/*
 * Keeps one process-wide, ordered list of distinct colors, where a color's position is its index.
 * reset empties the list and registers AUTO again, so after reset AUTO is at index 0. register,
 * getColor and indexOf share the static Vector, but only reset is synchronized.
 */
package com.tf.writefilter.xmlmodel;

import java.util.Vector;

import com.tf.writefilter.Debug;

public class ColorRegistry {
    private static Vector colors = new Vector();
    public final static synchronized void reset() {

        colors.clear();
        register(Color2.AUTO);
    }

    public final static int register(Color2 color) throws IllegalArgumentException{
        if(Debug.enabled) Debug.check(colors != null, "The color manager is not yet initialized...", true);
        if(color == null) throw new IllegalArgumentException("parameter is null...");
        
        if(colors != null) {
            // Duplicates are found through Color2.equals, so registering a second instance with an
            // existing value adds nothing and returns the first one's index.
            if(!colors.contains(color)) colors.add(color);
            return indexOf(color);
        }
        return -1;
    }
    
    public final static Color2[] getColors() {
        return (Color2[])colors.toArray(new Color2[colors.size()]);
    }
    
    public final static Color2 getColor(int index) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the list.
        return (Color2)colors.elementAt(index);
    }
    
    public final static int indexOf(Color2 color) {
        // Returns -1 when no registered color has an equal value.
        return colors.indexOf(color);
    }
}
