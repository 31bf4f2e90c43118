package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <P>items wrapper of vector which maintain the binData items
 *
 */
public class BinaryDataTable {

    /**
     * Maps each name to its BinData. Hashtable rejects null keys, so a null name throws in
     * containsData even when debug checks are off.
     */
    private java.util.Hashtable entries = new java.util.Hashtable();

  /**
   * Adds new binary data to the kit. If you try to add data with a name which
   * already exists in the kit, the input data array must be exactly the same
   * as the old data array associated with the same name, or you
   * will get a BinaryDataException.
   *
   * @param name a non-null String containing the name of the array
   * @param data a non-null byte array
   */
  public void addData(String name, byte[] data) throws BinaryDataException {
    if (Debug.enabled)
      Debug.check(name != null, "name must not be null", true);
    if (Debug.enabled)
      Debug.check(data != null, "data must not be null", true);
    // A name may be added again only with identical bytes: the lengths are compared first, then
    // each byte in turn.
    if(containsData(name)) {
      if(getData(name).length != data.length)
        throw new BinaryDataException("They(Binary data) have the same name...(same name, different size)");

	      byte[] dat = getData(name);
	      for(int i=0;i<data.length;i++) {
	        if(data[i] != dat[i])
	          throw new BinaryDataException("They(Binary data) have the same name...(same name, same size)");
	      }
    }

    // An existing entry is never replaced, so its referenced flag survives a repeated add.
    if(!containsData(name)) {
      entries.put(name, new BinData(name, data));
    }
  }


  /**
  * Query whether the given binary data is already in the kit
  * @param name the name of the binary data
  * @return true if the data is already in, false otherwise
  */
  public boolean containsData(String name) {
    return entries.containsKey(name);
  }

  /**
   * Gives whether the binary data have already been referenced by some image in the document
   */
  public boolean isReferenced(String name) {
    if(!containsData(name)) {
      if (Debug.enabled)
        Debug.check(false, "There is no data with the name...", true);
      // unknown names are reported as referenced
      return true;
    }
    return ((BinData)entries.get(name)).isReferenced();
  }

  /**
   * Gives the array of bytes associated with its name
   *
   * @param name a non-null String containing the name of the array
   * @return the Array of the bytes, or null if there is no data with this name
   */
  public byte[] getData(String name) {
    if(!containsData(name))
      return null;

    return ((BinData)entries.get(name)).getData();
  }

  /**
   * Gives the binary data associated with its name and records that it has been referenced
   */
  public BinData takeReferenced(String name) {
    // Unknown names give null. A known name is marked referenced even if it already was, which is
    // reported only in debug mode.
    if(!containsData(name))
      return null;
    if (Debug.enabled)
      Debug.check(!isReferenced(name), "This data was already referenced...", true);

    BinData bd = (BinData)entries.get(name);
    bd.setReferenced(true);
    return bd;
  }

  /**
   * Check whether all items in this table have been referenced
   * @return true if all entries have been referenced, otherwise false
   */
  public boolean allReferenced() {
    // Stops at the first unreferenced entry. An empty table returns true.
    Enumeration e = entries.keys();
    while(e.hasMoreElements()) {
      Object key = e.nextElement();
      BinData data = (BinData)entries.get((String)key);
      if(!data.isReferenced())
        return false;
      // Only entries reached before any unreferenced one are logged.
      if (Debug.enabled)
        Debug.log("Binary Data " + data.getName() + " was referenced");
    }
    return true;
  }

  /**
   * Gets the number of binary data objects in this table.
   *
   * @return the number of binary data objects in this table
   */
  public int size() {
    return entries.size();
  }
}
