package com.tf.writefilter.xmlmodel.vml;

public interface FillHolder {
		
	public void setFill(Fill fill);
	
	public Fill getFill();
	
}
