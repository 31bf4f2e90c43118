package com.tf.writefilter.xmlmodel.wordml;

/**
 *  This interface allows that the WritableElement
 *  can be inserted, as a object implemented this.
 */
public interface ItemContainer {

	public void addItem(WritableElement item);

	/**
	 * Returns an ElementList2 rather than a single WritableElement.
	 */
	ElementList2 getItem();	
}
