/*
 * Turns any string into a name made only of ASCII letters and digits, and remembers every name it
 * returns so that it never returns the same name twice. A clash is resolved by retrying with a
 * growing offset on a HexSuffixedName until its suffixed form is unused.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.HashMap;

public class UniqueNameMapper {
    /**
     * Maps each returned name to the HexSuffixedName that produced it.
     */
    private HashMap names = new HashMap();

    /**
     * Builds a name from the letters and digits of the given name,
     * made unique among the names returned so far.
     */
    public final String toUniqueName(String name) {
        // Only ASCII letters and digits are kept; for example, "My Name-1" becomes "MyName1".
        StringBuffer basicName = new StringBuffer();
        for(int i=0; i < name.length(); ++i) {
            char c = name.charAt(i);
            if (('0' <= c && c <= '9') 
                    || ('A' <= c && c <= 'Z')  
                    || ('a' <= c && c <= 'z')) {
                basicName.append(c);
            }
        }

        // A name with none of those characters, such as "-- " or a word in another script, falls
        // back to "a".
        if(basicName.length() == 0) {
            basicName.append('a');
        }

        // The first try uses offset -1, and each clash raises the offset by one. The first
        // suffixed form not yet taken is stored and returned.
        int offset = -1;
        HexSuffixedName add = new HexSuffixedName(this, basicName.toString(), offset);

        while(isNameTaken(add)){
            offset++;
            add.offset = offset;
        }
        this.names.put(add.getNameWithSuffix(), add);
        return add.getNameWithSuffix();
    }
    
    /**
     * Checks every stored value's suffixed form in turn against the candidate.
     */
    private boolean isNameTaken(HexSuffixedName add) {
        Object[] list = this.names.values().toArray(); 
        
        for (int i=0; i<list.length; i++) {
            HexSuffixedName hexSuffixedName = (HexSuffixedName) list[i]; 
            if (hexSuffixedName.getNameWithSuffix().equals(add.getNameWithSuffix())) {
                return true;
            }
        }
        return false;
    }
}
