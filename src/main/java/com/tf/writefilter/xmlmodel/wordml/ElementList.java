/*
 * Wraps a Vector so callers store and read CellItem objects by zero-based index. Every method
 * passes straight through to the matching Vector call.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A list of CellItem elements.
 */
public class ElementList {
	private Vector elements;
	
	public ElementList() {
    	elements = new Vector();
    }
    
	public void setSize(int size) {
		elements.setSize(size);
	}
	
	public int size() {
    	return elements.size();
    }
		    
    public boolean isEmpty() {
    	return elements.isEmpty();
    }
    
    public void addElement(CellItem obj) {
		elements.addElement(obj);
    }
    
    public void insertElement(CellItem obj, int index){
		elements.insertElementAt(obj, index);
    }

	public void setElement(CellItem obj, int index){
		elements.setElementAt(obj, index);
	}
		    
    public CellItem getElement(int index) {
    	// Only CellItem objects go in through the add, insert and set methods, so the cast holds.
    	// Slots padded by setSize hold null, and null is returned for them.
    	return (CellItem) elements.elementAt(index);
    }
    
    public void removeElement(int index) {
    	elements.removeElementAt(index);
    }
    
    public void clear() {
    	elements.removeAllElements();
    }
		    
    public Enumeration elements() {
    	return elements.elements();
    }  
}
