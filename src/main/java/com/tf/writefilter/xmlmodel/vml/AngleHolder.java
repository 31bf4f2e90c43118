package com.tf.writefilter.xmlmodel.vml;

/**
 * 0도 ~ 359도까지의 각도를 갖는 객체를 표현한다.
 */
public interface AngleHolder {
	
	public static final int MIN_ANGLE = 0;
	
	/**
	 * Both bounds are inclusive, so valid angles run 0 through 359.
	 */
	public static final int MAX_ANGLE = 359;
	
	public void setAngle(int angle);
	
	public Integer getAngle();
			
}
