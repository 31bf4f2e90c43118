package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.DebugLog;
import com.tf.writefilter.xmlmodel.Base64;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <P>symbolize binaray data
 * </P>
 *
 */
public class BinData {

  /**
   * Named values for the referenced flag.
   */
  public static final boolean TRUE_FLAG = true;
  public static final boolean FALSE_FLAG = false;


  public static final int TYPE_WORDML = 1;
  public static final int TYPE_OLE = 2;


  private String name      = null;
  private String encodedData = null;
  private byte[] data = null;
  private boolean referenced;
  private int type = TYPE_WORDML;

  /**
   * Creates a new BinData entity
   * @param nameOrId the unique id or name allocated to the object (can be picture or ole, whatever)
   * @param dataToEncode the byte[] of the binary object the string should represent
   */
  public BinData(String nameOrId, byte[] dataToEncode) {

    if (Debug.enabled)
      Debug.check(nameOrId!=null, "Must not be null.");
    if (Debug.enabled)
      Debug.check(dataToEncode!=null, "Must not be null.");

    name = nameOrId;

    // The caller's array is stored as is. Later changes to it show through getData() but not in
    // encodedData, which is fixed below.
    data = dataToEncode;

    // base64 encodes the binary data
    encodedData = Base64.encode(dataToEncode);

    // The flag will be set to FALSE until the BinData is explicitely referenced
    referenced = FALSE_FLAG;

    type = TYPE_WORDML;
  }

  /**
   * Leaves name null and referenced false. The data is decoded from the given text, and that text
   * is written back unchanged.
   */
  public BinData(String encodedData, int type) {
    if (Debug.enabled)
      Debug.check(encodedData!=null, "Must not be null.");
    this.encodedData = encodedData;
    data = Base64.decode(encodedData);
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public int getSize() {
    return data.length;
  }

  /**
   * Gets the sequence of bytes that the binary data represents
   */
  public byte[] getData() {
    return data;
  }

  /**
   * Gives whether the binary data has been referenced (to describe an image or
   * whatever else in the document)
   * @return TRUE_FLAG if it has been referenced, FALSE_FLAG otherwise
   */
  public boolean isReferenced() {
  	return referenced;
  }

  /**
   * Sets the referenced status for binary data
   * @param ref TRUE_FLAG if it has been referenced, FALSE_FLAG otherwise
   */
  public void setReferenced(boolean ref){
    referenced = ref;
  }

  /**
   * Writes the binary data as a 'w:binData' element
   * @param doc the document being written
   * @param w the XML stream writer
   */
  public void write(WordDocument doc, XMLStreamWriter w) throws XMLStreamException, XmlModelException{

    w.writeStartElement(BinData.NAME);
      // An unknown type adds nothing to ref, so w:name is then written as an empty string after
      // the debug report.
      String ref = "";

      switch (type) {
        case TYPE_WORDML: {
          ref += "wordml://";
          ref += getName();
          break;
        }

        case TYPE_OLE:
          ref += "oledata.mso";
          break;

        default:
          if (DebugLog.enabled)
            DebugLog.check(FALSE_FLAG, "Invalid Value", true);             
      }
      w.writeAttribute("w:name", ref);
      // The stored Base64 text becomes the element's character content.
      w.writeCharacters(encodedData);
    w.writeEndElement();
  }

  private static final String NAME = "w:binData";
}
