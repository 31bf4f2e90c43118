package com.tf.writefilter.xmlmodel;

import java.util.Vector;

/**
 * A simple, inefficient implementation of an object pool.
 * <p>
 * The pool retains references until clear() is called.
 */
class ObjectPool {

    private Vector items = new Vector();

    public ObjectPool() { }

    /**
     * Returns an equivalent object from the pool, else adds this one to the
     * end. Only the ten most recently added items are compared, since
     * equality checking becomes prohibitively slow for large sets.
     */
    public Object intern(Object another) {
        // the most recently added objects are the most likely
        // objects to be reused.
        int searchLimit = 10;
        // Compares with equals on the pooled item; an equal object older than the last ten is
        // added again.
        for (int i = items.size() - 1; i >= 0 && searchLimit-- > 0; --i) {
            if (items.get(i).equals(another))
                return items.get(i);
        }
        items.add(another);
        return another;
    }

    /**
     * Removes all items from the pool.
     */
    public void clear() {
        // Releases every reference; later interns start from an empty pool.
        items.setSize(0);
    }
    
    /**
     * Returns the live vector itself for the statistics code.
     */
    static Vector itemsOf(ObjectPool pool) {
    	return pool.items;
    }
}
