package com.tf.writefilter.xmlmodel.wordml;

/**
 * Integer value written as an 8-digit zero-padded hex string.
 */
public class HexValue {

  private int value;
  private StringBuffer hexBuffer = null;
    
  public HexValue(int value) {
    super();
    this.value = value;
  }

  public String toDecimalString() {
    return Integer.toString(value);
  }
  
  /**
   * Built on the first call and cached, since value never changes. For example, 255 gives
   * "000000ff" and -1 gives "ffffffff" with no padding.
   */
  public String toHexString() {
    if (hexBuffer == null) {
      hexBuffer = new StringBuffer(Integer.toHexString(value));
            
      // pad with leading zeros up to 8 digits
      int hexLength = hexBuffer.length();
      for (int i=0;i<8-hexLength;i++){
        hexBuffer.insert(0, "0");
      } 
    }
    
    return hexBuffer.toString();
  }
  
  public String toString() {
    return toHexString();
  }
  
}
