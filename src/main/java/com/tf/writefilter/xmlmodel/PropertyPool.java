/*
 * Deduplicates paragraph and run property objects so equal ones share one instance, through a
 * single lazily created shared instance holding one ObjectPool per kind. poolPPr and poolRPr
 * return an equal object found among that pool's ten most recently added items, or add the
 * argument and return it. printStatistics is the only member here that empties the pools: it can
 * print a histogram of property counts, and it then clears both pools.
 */
package com.tf.writefilter.xmlmodel;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.wordml.ParagraphProperties;
import com.tf.writefilter.xmlmodel.wordml.RunProperties;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Maps equivalent {@link ParagraphProperties} or {@link RunProperties} objects to a single
 * instance.
 * <p>
 * The pools retain their references until printStatistics() clears them.
 */
public class PropertyPool {
	static private PropertyPool instance = null;

	private ObjectPool pPrPool = new ObjectPool();
	private ObjectPool rPrPool = new ObjectPool();

	/**
	 * Created on the first call; every later call returns the same instance and therefore the same
	 * pools.
	 */
	static public PropertyPool getInstance() {
		if (instance == null)
			instance = new PropertyPool();
		return instance;
	}
	/**
	 * Callers should keep the returned object instead of the argument, since it may be an earlier
	 * equal instance.
	 */
	public ParagraphProperties poolPPr(ParagraphProperties pPr) {
		return (ParagraphProperties) pPrPool.intern(pPr);
	}
	public RunProperties poolRPr(RunProperties rPr) {
		return (RunProperties) rPrPool.intern(rPr);
	}
	public void printStatistics() {
	    // The histogram maps each property count to how many pooled objects have it; e.g. three
	    // objects with two properties each give 2 -> 3. Hashtable key order is unspecified, so the
	    // lines print in no fixed order.
	    if (Debug.enabled)
	    {
        	    int nTotal=ObjectPool.itemsOf(pPrPool).size();
        	    Hashtable pPr=new Hashtable();
        	    for (int i = 0; i < nTotal; i++) {
        	        int count = ((ParagraphProperties) ObjectPool.itemsOf(pPrPool).get(i)).getPropertyCount();
        	        Integer oldInteger = (Integer) pPr.get(new Integer(count));
        	        if (oldInteger != null) {
        	            pPr.put(new Integer(count), new Integer(oldInteger.intValue() + 1));
        	        }
        	        else {
        	            pPr.put(new Integer(count), new Integer(1));
        	        }
        	    }
        	    
        	    System.out.println("::::::::::::::::::::::::::: Pool pPr 통계 :::::::::::::::::::::::::::::");
        	    System.out.println ("Total pPr count : " + nTotal );
        	    Enumeration enums = pPr.keys();
        	    while(enums.hasMoreElements()) {
        	        Integer i = (Integer) enums.nextElement();
        	        Integer j = (Integer) pPr.get(i);
        	        System.out.println("\t" + i.intValue() + " property pPr : " + j.intValue() + "개");
        	    }
        	    
        	    nTotal=ObjectPool.itemsOf(rPrPool).size();
        	    Hashtable rPr=new Hashtable();
        	    for (int i = 0; i < nTotal; i++) {
        	        int count = ((RunProperties) ObjectPool.itemsOf(rPrPool).get(i)).propertyCount();
        	        Integer oldInteger = (Integer) rPr.get(new Integer(count));
        	        if (oldInteger != null) {
        	            rPr.put(new Integer(count), new Integer(oldInteger.intValue() + 1));
        	        }
        	        else {
        	            rPr.put(new Integer(count), new Integer(1));
        	        }
        	    }
        	    
        	    System.out.println("::::::::::::::::::::::::::: Pool rPr 통계 :::::::::::::::::::::::::::::");
        	    System.out.println ("Total rPr count : " + nTotal );
        	    Enumeration enums2 = rPr.keys();
        	    while(enums2.hasMoreElements()) {
        	        Integer i = (Integer) enums2.nextElement();
        	        Integer j = (Integer) rPr.get(i);
        	        System.out.println("\t" + i.intValue() + " property rPr : " + j.intValue() + "개");
        	    }
	    }
	    // Clearing runs whether or not debugging is enabled, so after this call new objects are no
	    // longer matched against earlier ones.
	    pPrPool.clear();
	    rPrPool.clear();
	}
}
