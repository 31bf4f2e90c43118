/*
 * Integer codes and names for shading fills. Percent codes equal their percentage, for example
 * PCT_37 is 37.
 */
package com.tf.writefilter.xmlmodel.wordml;

/**
 * 쉐이딩 패턴을 정의한다.
 */
public interface ShadingPatterns {

	  int PCT_0 = 0;
	  int PCT_5 = 5;
	  int PCT_10 = 10;
	  int PCT_12 = 12;
	  int PCT_15 = 15;
	  int PCT_20 = 20;
	  int PCT_25 = 25;
	  int PCT_30 = 30;
	  int PCT_35 = 35;
	  int PCT_37 = 37;
	  int PCT_40 = 40;
	  int PCT_45 = 45;
	  int PCT_50 = 50;
	  int PCT_55 = 55;
	  int PCT_60 = 60;
	  int PCT_62 = 62;
	  int PCT_65 = 65;
	  int PCT_70 = 70;
	  int PCT_75 = 75;
	  int PCT_80 = 80;
	  int PCT_85 = 85;
	  int PCT_87 = 87;
	  int PCT_90 = 90;
	  int PCT_95 = 95;
	  int PCT_100 = 100;

	  /**
	   * Pattern codes run from 101 to 113, above the highest percent code of 100, so one int holds
	   * either kind without clashing.
	   */
	  int PATTERN_1 = 101;
	  int PATTERN_2 = 102;
	  int PATTERN_3 = 103;
	  int PATTERN_4 = 104;
	  int PATTERN_5 = 105;
	  int PATTERN_6 = 106;
	  int PATTERN_7 = 107;
	  int PATTERN_8 = 108;
	  int PATTERN_9 = 109;
	  int PATTERN_10 = 110;
	  int PATTERN_11 = 111;
	  int PATTERN_12 = 112;
	  int PATTERN_13 = 113;

	  /**
	   * Holds fourteen names ending with "nil", one more than the thirteen pattern codes.
	   */
	  String[] PATTERN_NAMES = {"solid", "horz-stripe", "vert-stripe", "reverse-diag-stripe", "diag-stripe",
	    "horz-cross", "diag-cross", "thin-horz-stripe", "thin-vert-stripe", "thin-reverse-diag-stripe",
	    "thin-diag-stripe", "thin-horz-cross", "thin-diag-cross", "nil"};

	  /** Clear fill value constant */
	  String CLEAR_VALUE = "clear";
	  
	  /** Percents values name prefix */
	  String PERCENT_PREFIX = "pct-";

}
