/*
 * Joins a base text with its offset in lowercase hex, e.g. offset 26 adds "1a"; offset -1 yields
 * the bare text.
 */
package com.tf.writefilter.xmlmodel.wordml;

class HexSuffixedName{
    
    private final UniqueNameMapper owner;
    
	public HexSuffixedName(UniqueNameMapper owner, String text, int offset) {
		this.owner = owner;
		this.text = text;
		this.offset = offset;
	}
	public String getNameWithSuffix(){
		if(offset==-1)
			return text;
		else
			return text +Integer.toHexString(offset);
	}
	public String text;
	public int offset;
}
