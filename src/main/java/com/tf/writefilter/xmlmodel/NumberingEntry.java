package com.tf.writefilter.xmlmodel;

import com.tf.writefilter.xmlmodel.wordml.ListProperties;

/** Holds a list key and its {@link ListProperties} state. */
class NumberingEntry {
    /**
     * Changed in place by NumberingStack, so its numbers carry over between lookups with the same
     * key.
     */
    ListProperties levelState;
    String listKey;
    private final NumberingStack owner;

    public NumberingEntry(NumberingStack owner, ListProperties state, String listKey) {
        this.owner = owner;
        this.levelState = state;
        this.listKey = listKey;
    }
}
