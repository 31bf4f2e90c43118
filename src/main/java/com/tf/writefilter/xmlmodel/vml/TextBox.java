package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlStreamWriterFactory;
import com.tf.writefilter.xmlmodel.wordml.ElementList2;
import com.tf.writefilter.xmlmodel.wordml.StructuredContainer;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;
import com.tf.writefilter.xmlmodel.wordml.WordElement;
import com.tf.writefilter.xmlmodel.wordml.WritableElement;
import com.tf.writefilter.xmlmodel.wx.Borders;
import com.tf.writefilter.xmlmodel.wx.PBdrGroup;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <P>  'v:textbox' element</P>
 *
 * <P>@see      XMLStreamWriter
 * @see         PBdrGroup
 */
public class TextBox implements StructuredContainer {

  /* Attributes */
  private Hashtable attributes = new Hashtable();

  /**
   * The elements contained in this text box.
   */
  protected ElementList2 elements = new ElementList2();

  /**
    * The open PBdrGroup
    */
  private PBdrGroup openBdrGroup = null;

  boolean bdrGroupFlag;

  /**
   * Writes a textbox element into the specified writer using XML
   *
   * @param doc  the document being written.
   * @param w    the XML stream writer.
   */
  public void write(WordDocument doc, XMLStreamWriter w)throws XMLStreamException, XmlModelException{
    // A border group must not still be open when writing. This is checked only in debug mode.
    if (Debug.enabled)
      Debug.check(!isHidden(), "The last pBdrGroup is not closed...", true);

    w.writeStartElement("v:textbox");
    // Only the left inset is tested, but setInsets stores all four together, so the others are set
    // whenever it is. For example, insets 5, 3, 5, 3 give inset="5,3,5,3".
    if (getInsetLeft() != null)
      w.writeAttribute("inset", new StringBuffer().append(getInsetLeft().intValue()).append(",").append(getInsetTop().intValue()).append(",").append(getInsetRight().intValue()).append( ",").append(getInsetBottom().intValue()).toString());
    // The style is written only when the flag was set to true.
    if (isFitShapeToText())
      w.writeAttribute("style", "mso-fit-shape-to-text:t");

    // Attributes must all be written before the first child element starts.
    writeContent(doc, w);
    w.writeEndElement();
  }

  public String toXmlString(WordDocument doc) throws XMLStreamException, XmlModelException{
    // The buffer is decoded as UTF-8 below, so the writer must encode UTF-8.
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    XMLStreamWriter w = XmlStreamWriterFactory.createWriter(buf);
    this.write(doc, w);
    // The writer must be flushed before the buffer is read, or buffered output would be missing.
    w.flush();
    try{
      buf.flush();
      return new String(buf.toByteArray(), "UTF-8");
    }
    catch(java.io.IOException ie){
      // Rethrown as XMLStreamException with the original kept as the cause.
      XMLStreamException xe = new XMLStreamException(ie.getMessage());
      xe.initCause(ie);
      throw xe;
    }
  }
  private void writeContent(WordDocument doc, XMLStreamWriter w) throws XMLStreamException, XmlModelException {
    w.writeStartElement("w:txbxContent");
    // In debug mode, checks that the field char markers are balanced
    if (Debug.enabled) {
      // Tracks whether a field is open. BEGIN needs none open, SEPARATE and END need one open, and
      // markers must sit inside a field. Fields therefore never nest.
      boolean hasField = false;
      for (int i = 0; i < elements.size(); ++i) {
        WritableElement content = elements.get(i);
        if (content instanceof com.tf.writefilter.xmlmodel.wordml.Paragraph) {
          com.tf.writefilter.xmlmodel.wordml.Paragraph para = (com.tf.writefilter.xmlmodel.wordml.Paragraph)content;
          Enumeration items = para.getItems();
          while (items.hasMoreElements()) {
            WordElement element = (WordElement)items.nextElement();
            if (element instanceof com.tf.writefilter.xmlmodel.wordml.TextRun) {
              com.tf.writefilter.xmlmodel.wordml.TextRun text = (com.tf.writefilter.xmlmodel.wordml.TextRun)element;
              if (text.getNote() instanceof com.tf.writefilter.xmlmodel.wordml.FldChar) {
                com.tf.writefilter.xmlmodel.wordml.FldChar fld = (com.tf.writefilter.xmlmodel.wordml.FldChar)text.getNote();
                if (fld.getFldCharType().intValue() == com.tf.writefilter.xmlmodel.wordml.FldChar.FLDCHAR_BEGIN) {
                  if (Debug.enabled) Debug.check(hasField == false); hasField = true;
                }
                else if (fld.getFldCharType().intValue() == com.tf.writefilter.xmlmodel.wordml.FldChar.FLDCHAR_END) {
                  if (Debug.enabled) Debug.check(hasField == true); hasField = false;
                }
                else if (fld.getFldCharType().intValue() == com.tf.writefilter.xmlmodel.wordml.FldChar.FLDCHAR_SEPARATE) {
                  if (Debug.enabled) Debug.check(hasField == true);
                }
              }
            }
            else if (element instanceof com.tf.writefilter.xmlmodel.wordml.Marker) {
              if (Debug.enabled) Debug.check(hasField == true);
            }
          }
        }
      }
      // Every field begun must also have ended.
      Debug.check(hasField == false);
    }
    // Elements are written in insertion order. A border group writes the items added while it was
    // open.
    for (int i = 0; i < elements.size(); ++i)
      elements.get(i).writeXml(doc, w);
    w.writeEndElement();
  }

  /**
   * Adds an object to the open PBdrGroup if there is one, otherwise to the
   * end of this text box's elements.
   *
   * @param  aItem  the object to add to the container
   */
  public void addItem(com.tf.writefilter.xmlmodel.wordml.WritableElement aItem) {
    // Border groups must enter through accepts(), which adds them and opens them.
    if (Debug.enabled)
      Debug.check((aItem instanceof PBdrGroup) == false, "HPBdrGroup instances cannot be inserted into the HParagraphVector directly, though they implement IParaElt. Use method beginBdrGroup in order to insert a new HPBdrGroup instance...", true);

    // While a group is open, items go into it instead of into elements.
    if(isHidden()) {
      openBdrGroup.addItem(aItem);
    }
    else
      elements.add(aItem);
  }

  public ElementList2 getItem() { return elements; }

  public boolean isFitShapeToText() {
    // Stored as a Boolean. A missing entry means false.
    Boolean b = (Boolean)attributes.get("mso_fit_shape_to_text");
	if(b==null) return false;
    return b.booleanValue();
  }

  public void setFitShapeToText(boolean t) {
    attributes.put("mso_fit_shape_to_text", new Boolean(t));
  }

  public void setInsets(int left, int top, int right, int bottom) {
    attributes.put("inset_left", new Integer(left));
    attributes.put("inset_top", new Integer(top));
    attributes.put("inset_right", new Integer(right));
    attributes.put("inset_bottom", new Integer(bottom));
  }

  public Integer getInsetLeft() { return (Integer)attributes.get("inset_left"); }
  public Integer getInsetTop() { return (Integer)attributes.get("inset_top"); }
  public Integer getInsetRight() { return (Integer)attributes.get("inset_right"); }
  public Integer getInsetBottom() { return (Integer)attributes.get("inset_bottom"); }

  /**
   * Starts a new PBdrGroup with the given borders. The group stays open
   * until hasChildren() is called.
   *
   * @return true if a new PBdrGroup was opened, false if one was already open
   */
  public boolean accepts(Borders aBdrs) {
    if (Debug.enabled)
      Debug.check(!isHidden(), "The previous pBdrGroup is not closed...", true);

    // Outside debug mode an open group makes this return false with nothing changed.
    if(isHidden())
      return false;
    PBdrGroup newBdrGroup = new PBdrGroup();

    // The group is added to elements before it is opened, so it keeps its position and later items
    // fill it.
    insertBdrGroup(newBdrGroup);
    openBdrGroup = newBdrGroup;
    openBdrGroup.setBorders(aBdrs);
    return true;
  }

   /**
    * Ends the current PBdrGroup.
    * @return true if the method was called for a previously open PBdrGroup,
    *         false otherwise.
    */
  public boolean hasChildren() {
    if (Debug.enabled)
      Debug.check(openBdrGroup != null, "No pBdrGroup is opened", true);
    // Closing when no group is open returns false and changes nothing.
    if (openBdrGroup == null)
      return false;

    // The group stays in elements; it only stops receiving new items.
    openBdrGroup = null;
    return true;
  }

   /**
    * Checks whether a PBdrGroup is currently opened.
    * @return true if a PBdrGroup is open, false otherwise.
    */
  public boolean isHidden() {
    if(openBdrGroup != null)
      return true;
    else
      return false;
  }

 /**
  * Inserts a new PBdrGroup into this text box
  */
  private void insertBdrGroup(PBdrGroup newBdrGroup) {
    if (Debug.enabled)
      Debug.check(newBdrGroup != null, "Null pointer...", true);
    if (Debug.enabled)
      Debug.check(!isHidden(), "The previous pBdrGroup is not closed...", true);
    // Any open group is closed first, so a new group is never placed inside another.
    if(isHidden())
      hasChildren();
    elements.add(newBdrGroup);
  }
}
