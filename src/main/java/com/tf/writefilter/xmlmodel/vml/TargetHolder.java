package com.tf.writefilter.xmlmodel.vml;

public interface TargetHolder {
	
	public void setTarget(Target value);
	
	public Target getTarget();
	
}
