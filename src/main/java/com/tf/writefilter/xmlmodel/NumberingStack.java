package com.tf.writefilter.xmlmodel;

import com.tf.writefilter.xmlmodel.wordml.LevelOverride;
import com.tf.writefilter.xmlmodel.wordml.ListProperties;

import java.util.Vector;

/**
 * Maintains the list item numbers using a stack of {@link ListProperties}
 * entries, each holding the numbering state of one list identified by a key.
 */
public class NumberingStack {
    /**
     * Manages state for each list.
     */
    private Vector entries = null;
    /** Level overrides already applied: each restarts its list once. */
    private Vector appliedOverrides = new Vector();

    public NumberingStack() {
    	entries = new Vector();
    }

    /**
     * Updates state for the numbered list indicated by the key with the level
     * of the given properties and returns the current list item numbers.
     */
    public int[] applyNumbering(ListProperties listProperties, String listKey) {
        ListProperties pPrNumProp = null;
        
        // Search for the list with the same key, most recent first
    	for(int i = entries.size() -1 ; i >= 0 ; i--){
            pPrNumProp = ((NumberingEntry) entries.get(i)).levelState;
            // listKey must not be null. Only the most recent entry with this key is updated.
            if (listKey.equals(((NumberingEntry) entries.get(i)).listKey)) {
                // Same level: the next item at that level.
                if (pPrNumProp.getIlvl() == listProperties.getIlvl()) {
                    pPrNumProp.incrementNumber(listProperties.getIlvl());
                } else if (pPrNumProp.getIlvl() > listProperties.getIlvl()) {
                    // Back to a shallower level: count on at that level, then reset levels below
                    // it up to index 8 from the incoming properties, so nested numbering restarts.
                    pPrNumProp.incrementNumber(listProperties.getIlvl());
                    pPrNumProp.setIlvl(listProperties.getIlvl());
                    
                    for (int j = pPrNumProp.getIlvl() + 1; j < 9; j += 1) {
                        pPrNumProp.setNumber(j, listProperties.getNumbers()[j]);
                    }
                } else { // moving to a deeper level
                    // A deeper level keeps its stored number; nothing is incremented.
                    pPrNumProp.setIlvl(listProperties.getIlvl());
                }
                
                // The returned array comes from the stored state, which later calls keep changing.
                return pPrNumProp.getNumbers();
            }
        }
    	
        // First item of an unseen key: store new properties built from the incoming ones and
        // return the incoming numbers.
        pushEntry(new ListProperties(listProperties.getIlvl(), listProperties.getIlfo(), listProperties.getNumbers()), listKey);
        return listProperties.getNumbers();
    }

    /**
     * Restarts the list of the key at a level override, once: its entry is
     * dropped, and the next lookup pushes the numbers that start the list.
     *
     * @param override
     * @param listKey
     */
    public void updateLast(LevelOverride override, String listKey) {
        // Overrides are compared by equals, so each override restarts its list only once.
        if (appliedOverrides.contains(override))
            return;
        appliedOverrides.add(override);
    	for(int i = entries.size() -1 ; i >= 0 ; i--){
            // Removes every entry with this key, not only the latest.
            if (listKey.equals(((NumberingEntry) entries.get(i)).listKey)) {
            	entries.remove(i);
            }
        }
    }

    // not currently used
    /** Removes all entries starting from index, inclusive. */
    private void truncateTo(int index) {
    	for (int i = entries.size() - 1; i >= index; i -= 1) {
        		entries.remove(i);
        }
    }

    /**
     * Pushes a new entry to the end of the stack.
     * 
     * @param state
     *            the ListProperties containing state for this list
     * @param listKey
     *            the key identifying this list
     */
    private void pushEntry(ListProperties state, String listKey) {
        // Appending keeps the newest entry last, where lookups start.
        entries.addElement(new NumberingEntry(this, state, listKey));
    }
}
