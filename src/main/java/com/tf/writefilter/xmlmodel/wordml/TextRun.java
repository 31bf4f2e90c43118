/*
 * Models one WordML run and serialises it as a w:r element. Simple flags (break type and clear,
 * reference markers, separators, hyphens, page number) live in a string-keyed Hashtable, where a
 * missing key means not set. Richer children are held in fields. writeXml emits, in a fixed order:
 * an optional StartFragment instruction, the pooled run properties, a w:br, the marker elements,
 * the footnote and endnote children, the hyphen and page-number markers, the note, w:cr, and an
 * optional EndFragment instruction.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.PropertyPool;
import com.tf.writefilter.xmlmodel.XmlModelException;

/**
 * Run element (w:r).
 * <br><b> Property keys </b>
 * <br> br_type, br_clear, annotationRef, endnoteRef, footnoteRef,
 * continuationSeparator, separator, softHyphen, noBreakHyphen, pgNum
 */
public final class TextRun implements WordElement {

  /**
   * Codes for the w:type attribute of w:br; setBreakType checks against these only when Debug is
   * enabled.
   */
  public static final int BR_COLUMN        = 0;   // w:br
  public static final int BR_TEXT_WRAPPING = 1;
  public static final int BR_PAGE          = 2;

  /**
   * Codes for the w:clear attribute, which is written only inside a w:br, so it needs a break type
   * as well.
   */
  public static final int BR_CLEAR_NONE    = 0; // w:clear
  public static final int BR_CLEAR_LEFT    = 1;
  public static final int BR_CLEAR_RIGHT   = 2;
  public static final int BR_CLEAR_ALL     = 3;

  // properties
  private Hashtable properties                = new Hashtable();

  // elements
  protected RunProperties content             = null;     // w:rPr
  /**
   * A generic child written near the end of the run; setNote's debug check rejects ValuedProperty
   * instances.
   */
  protected TableElement note                      = null;
  /**
   * Returned by getTab and written before the endnote field.
   */
  private Footnote footnote                   = null;
  /**
   * Returned by getSymbol and written right after the footnote field.
   */
  private Endnote endnote                     = null;

  /**
   * When true, an empty w:cr becomes the last child of the run.
   */
  private boolean continuation = false;

  /** StartFragment / EndFragment processing instructions */
  private boolean startFragment         = false;
  /**
   * Set through setEnabled, while startFragment is set through setVisible.
   */
  private boolean endFragment           = false;

  Boolean annotationHint;
  Boolean footnoteHint;

  /**
   * Both checks run only with Debug enabled; with it disabled, any argument, null included, is
   * stored.
   */
  public void setNote(TableElement e) {
    if (Debug.enabled)
      Debug.check(e != null);
    if (Debug.enabled)
      Debug.check(!(e instanceof ValuedProperty), "Use set_footnote/endnote " +
          "when assigning foot/endnote elements.", true
      );
    note = e;

  }

  public TableElement getNote() {
    return note;
  }

  public void writeXml(WordDocument document, XMLStreamWriter eventWriter) throws XmlModelException,
      XMLStreamException {

    // The instruction is written outside the run, before the w:r start tag.
    if (startFragment) {
      eventWriter.writeProcessingInstruction("StartFragment");
    } 

    eventWriter.writeStartElement("w:r");
    // Run properties come first, so w:rPr comes before all other run content.
    if (content != null) {
      content.writeXml(document, eventWriter);
    }

    // w:br
    if (getBreakType() != null) {
      eventWriter.writeStartElement("w:br");
      // For example, break type 2 (BR_PAGE) writes w:type="page"; an unknown code writes no w:type
      // and reaches a failing Debug.check.
      switch (getBreakType().intValue()) {
        case BR_COLUMN :
          eventWriter.writeAttribute("w:type", "column");
          break;
        case BR_TEXT_WRAPPING :
          eventWriter.writeAttribute("w:type", "text-wrapping");
          break;
        case BR_PAGE :
          eventWriter.writeAttribute("w:type", "page");
          break;
        default :
          Debug.check(false, true);
      }
      // Clear is only looked at inside a break; storing br_clear without br_type writes nothing.
      if (getBreakClear() != null) {
        switch (getBreakClear().intValue()) {
          case BR_CLEAR_NONE:
            eventWriter.writeAttribute("w:clear", "none");
            break;
          case BR_CLEAR_LEFT :
            eventWriter.writeAttribute("w:clear", "left");
            break;
          case BR_CLEAR_RIGHT :
            eventWriter.writeAttribute("w:clear", "right");
            break;
          case BR_CLEAR_ALL :
            eventWriter.writeAttribute("w:clear", "all");
            break;
          default :
            Debug.check(false, true);
        }
      }
      eventWriter.writeEndElement();
    }

    // These flags have three states: null and false both skip the element, and only true writes
    // it.
    if (isAnnotationRef() != null && isAnnotationRef().booleanValue()) {
      eventWriter.writeEmptyElement("w:annotationRef");
    }
    if (isEndnoteRef() != null && isEndnoteRef().booleanValue()) {
      eventWriter.writeEmptyElement("w:endnoteRef");
    }
    if (isFootnoteRef() != null && isFootnoteRef().booleanValue()) {
      eventWriter.writeEmptyElement("w:footnoteRef");
    }
    if (isContinuationSeparator() != null &&
        isContinuationSeparator().booleanValue()) {
      eventWriter.writeEmptyElement("w:continuationSeparator");
    }
    if (isSeparator() != null && isSeparator().booleanValue()) {
      eventWriter.writeEmptyElement("w:separator");
    }

    if (getTab() != null) {
      getTab().writeXml(document, eventWriter);
    }
    if (getSymbol() != null) {
      getSymbol().writeXml(document, eventWriter);
    }
    // Unlike the flags above, these three are written whenever their key exists, since their
    // setters only ever store true.
    if (isPageNumber() != null) {
      eventWriter.writeEmptyElement("w:pgNum");
    } 
    if (isSoftHyphen() != null) {
      eventWriter.writeEmptyElement("w:softHyphen");
    } 
    if (isNoBreakHyphen() != null) {
      eventWriter.writeEmptyElement("w:noBreakHyphen");
    }

    // The note comes after the hyphen and page-number markers and before w:cr.
    if (note != null) {
      note.writeXml(document, eventWriter);
    } 
    
    if (isContinuation()) {
      eventWriter.writeEmptyElement("w:cr");
    }
    
    eventWriter.writeEndElement();

    // Written after the run's end tag, mirroring the StartFragment instruction.
    if (endFragment) {
      eventWriter.writeProcessingInstruction("EndFragment");
    } 
  }

  /**
   * @return
   */
  public RunProperties getContent() {
    return content;
  }

  /**
   * @param properties
   */
  public void setContent(RunProperties properties) {
    // Stores whatever PropertyPool.poolRPr returns, which need not be the argument passed in.
    this.content = PropertyPool.getInstance().poolRPr(properties);
  }

  public Integer getBreakType() {
    return (Integer) properties.get("br_type");
  }

  /**
   * Validation runs only with Debug enabled; otherwise any int is stored and shows up only in
   * writeXml.
   */
  public void setBreakType(int type) {
    if (Debug.enabled) {
      switch (type) {
        case BR_COLUMN :
        case BR_TEXT_WRAPPING :
        case BR_PAGE :
          break;
        default :
          Debug.check(false, true);
      }
    }
    properties.put("br_type", new Integer(type));
  }

  public Integer getBreakClear() {
    return (Integer) properties.get("br_clear");
  }

  /**
   * Same as setBreakType: an out-of-range code is stored when Debug is disabled and reaches the
   * default branch in writeXml.
   */
  public void setBreakClear(int clear) {
    if (Debug.enabled) {
      switch (clear) {
        case BR_CLEAR_NONE :
        case BR_CLEAR_LEFT :
        case BR_CLEAR_RIGHT :
        case BR_CLEAR_ALL :
          break;
        default :
          Debug.check(false, true);
      }
    }
    properties.put("br_clear", new Integer(clear));
  }

  /**
   * Reads the endnote field, which setSymbol sets.
   */
  public Endnote getSymbol() {
    return endnote;
  }

  /**
   * Reads the footnote field, which setTab sets.
   */
  public Footnote getTab() {
    return footnote;
  }

  public void setSymbol(Endnote endnote) {
    this.endnote = endnote;
  }

  public void setTab(Footnote footnote) {
    this.footnote = footnote;
  }

  public Boolean isAnnotationRef() {
    return (Boolean) properties.get("annotationRef");
  }

  public Boolean isEndnoteRef() {
    return (Boolean) properties.get("endnoteRef");
  }

  public Boolean isFootnoteRef() {
    return (Boolean) properties.get("footnoteRef");
  }

  /**
   * Storing false keeps the key present, so the getter returns FALSE instead of null and writeXml
   * skips the element.
   */
  public void setAnnotationRef(boolean flag) {
    properties.put("annotationRef", new Boolean(flag));
  }

  public void setEndnoteRef(boolean flag) {
    properties.put("endnoteRef", new Boolean(flag));
  }

  public void setFootnoteRef(boolean flag) {
    properties.put("footnoteRef", new Boolean(flag));
  }

  public Boolean isContinuationSeparator() {
    return (Boolean) properties.get("continuationSeparator");
  }

  public Boolean isSeparator() {
    return (Boolean) properties.get("separator");
  }

  public void setContinuationSeparator(boolean flag) {
    properties.put("continuationSeparator", new Boolean(flag));
  }

  public void setSeparator(boolean flag) {
    properties.put("separator", new Boolean(flag));
  }

  /**
   * Nothing here removes the key, so once set, w:softHyphen is written on every writeXml call; the
   * same holds for noBreakHyphen and pgNum.
   */
  public void setSoftHyphen() {
    properties.put("softHyphen", new Boolean(true));
  }
  
  public Boolean isSoftHyphen() {
    return (Boolean) properties.get("softHyphen");
  }  
  
  public void setNoBreakHyphen() {
    properties.put("noBreakHyphen", new Boolean(true));
  }  
  
  public Boolean isNoBreakHyphen() {
    return (Boolean) properties.get("noBreakHyphen");
  }
  
  public void setPageNumber() {
    properties.put("pgNum", new Boolean(true));
  }
  
  public Boolean isPageNumber() {
    return (Boolean) properties.get("pgNum");
  }
  
 

  public boolean isContinuation() {
    return continuation;
  }

  public void setContinuation(boolean continuation) {
    this.continuation = continuation;
  }

  /**
   * Sets startFragment, which makes writeXml emit a StartFragment instruction before the run.
   */
  public void setVisible(boolean visible) {
    this.startFragment = visible;
  }

  /**
   * Sets endFragment, so an EndFragment instruction follows the run's end tag.
   */
  public void setEnabled(boolean enabled) {
    this.endFragment = enabled;
  }
  
}
