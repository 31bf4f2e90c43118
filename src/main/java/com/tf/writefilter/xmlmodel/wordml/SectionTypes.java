package com.tf.writefilter.xmlmodel.wordml;

/**
 * @exclude
 * 
 * 페이지 종류(홀수, 짝수, 첫 페이지)의 마스크와 이름을 선언한다.
 */
public interface SectionTypes {
	/**
	 * 홀수 페이지.
	 */
	public final static int ODD_PAGE		= 0x01;
	/**
	 * 짝수 페이지.
	 */
	public final static int EVEN_PAGE	= 0x02;	
	/**
	 * equals ODD_PAGE.
	 */
	public final static int ODD_MASK		= ODD_PAGE;
	/**
	 * equals EVEN_PAGE.
	 */
	public final static int EVEN_MASK	= EVEN_PAGE;
	/**
	 * 첫 페이지.
	 */
	public final static int FIRST_MASK	= 0x04;
	/**
	 * String equals ODD_PAGE.
	 */
	public final static String ODD_NAME		= "odd";
	/**
	 * String equals EVEN_PAGE.
	 */
	public final static String EVEN_NAME	=	"even";
	/**
	 * String for FIRST_MASK.
	 */
	public final static String FIRST_NAME = "first";
}
