package com.tf.writefilter.xmlmodel.vml;

/**
 * v:stroke 엘리먼트를 생성하기 위한 인터페이스이다.
 */
public interface LineStyleHolder {
	
	/**
	 * Takes the whole LineStyleProperty object, not just its int style code.
	 */
	public void setLineStyle(LineStyleProperty lineStyle);
	
	public LineStyleProperty getLineStyle();
}
