/*
 * Holds the settings of a document-protection element and writes them as a single
 * w:documentProtection element that has attributes only. The mode is one of five integer
 * constants, which modeName maps to the w:edit text. The password, when set, is written as
 * uppercase hex.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class DocumentProtection implements XmlWritable
{
  public static final int NONE             = 0;
  public static final int READ_ONLY        = 1;
  public static final int COMMENTS         = 2;
  public static final int TRACKED_CHANGES  = 3;
  public static final int FORMS            = 4;
    
  //=========================//
  // attributes
  // ========================//
  private int mode;
  private boolean formatting;
  private boolean enforcement;
  private HexValue password;
    
  //===========================//
  // constructors
  // ==========================//
  public DocumentProtection()
  {
    // Defaults: read-only mode, formatting and enforcement off, and no password.
    mode   = READ_ONLY;
    formatting   = false;
    enforcement   = false;
    password     = null;
  }
    
  //===========================//
  // public method
  // ==========================//
  public void setMode(int mode)
  {
    // Only the five constants are stored. Any other value leaves the current mode unchanged and,
    // when Debug is enabled, is reported through Debug.check.
    switch (mode)
    {
      case NONE:
      case READ_ONLY:
      case COMMENTS:
      case TRACKED_CHANGES:
      case FORMS:
        this.mode = mode;
        break;
        
      default:
        if(Debug.enabled) Debug.check(false, "illegal argument : " + mode, true);
    }

  }
    
  public void setFormatting(boolean format)
  {
    formatting = format;
  }
    
  public void setEnforcement(boolean enforcement_)
  {
    enforcement = enforcement_;
  }

  public void setPassword(HexValue password)
  {
    this.password = password;
  }
    
  public int getMode()
  {
    return mode;
  }
  
  public boolean isFormatting()
  {
    return formatting;
  }
    
  public boolean isEnforcement()
  {
    return enforcement;
  }
    
  public HexValue getPassword()
  {
    return password;
  }
    
  //------------------------------------------
  // XmlWritable interface
  //------------------------------------------
  public void writeXml(WordDocument docinfo, XMLStreamWriter writer)
          throws XmlModelException, XMLStreamException{
            
    // Formatting is written only when on, while enforcement is always written as "on" or "off".
    writer.writeStartElement("w:documentProtection");
    // The constructor and setMode store only the five constants, so modeName never returns null
    // here and w:edit is always written.
    if(modeName() != null)
      writer.writeAttribute("w:edit", modeName());
    if(formatting)
      writer.writeAttribute("w:formatting", "on");
    if(enforcement)
      writer.writeAttribute("w:enforcement", "on");
    else
      writer.writeAttribute("w:enforcement", "off");
    if(getPassword() != null)
    {
      // The hex text is upper-cased before writing, so "ab12" becomes "AB12".
      writer.writeAttribute("w:unprotectPassword", getPassword().toHexString().toUpperCase());
    }
    writer.writeEndElement();
  }
    
  /**
   * Maps the mode constant to its attribute text; for example, TRACKED_CHANGES (3) becomes
   * "tracked-changes".
   */
  private String modeName()
  {
    switch (getMode())
    {
      case NONE:
        return "none";
      case READ_ONLY:
        return "read-only";
      case COMMENTS:
        return "comments";
      case TRACKED_CHANGES:
        return "tracked-changes";
      case FORMS:
        return "forms";
      default:
        return null;
    }
  }
}
