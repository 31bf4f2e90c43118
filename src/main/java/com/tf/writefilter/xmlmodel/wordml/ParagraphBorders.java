/*
 * Extends the four-edge set with between and bar edges and writes all six as w:pBdr: base edges
 * first, then between, then bar. The two extra edges use the same lazy creation as the base edges,
 * with bits 16 and 32 in the shared flags byte. Each group setter and clear method covers them
 * after delegating to the base. createAll and createDefault create all six edges, while createBase
 * creates only the base four.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.Color2;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ParagraphBorders extends AbstractBorders implements WritableNode, Cloneable
{
  /**
   * These bits sit above the four base flags (1 to 8), so all six edges fit in the inherited byte;
   * with every edge created, the byte is 63.
   */
  protected static final byte BETWEEN_FLAG = 16;
  protected static final byte BAR_FLAG     = 32;

  protected BorderEdge between = null;
  protected BorderEdge bar     = null;

  public BorderEdge between()
  {
    if ((flags & BETWEEN_FLAG) == 0)
    {
      flags |= BETWEEN_FLAG;
      between = new BorderEdge("between");
    }
    return between;
  }
	
  public BorderEdge bar()
  {
    if ((flags & BAR_FLAG) == 0)
    {
      flags |= BAR_FLAG;
      bar = new BorderEdge("bar");
    }
    return bar;
  }
	
  public void createAll()
  {
    super.createAll();
    between();
    bar();
  }
  /**
   * Creates only top, bottom, left and right, leaving between and bar as they are.
   */
  public void createBase()
  {
    super.createAll();
  }
  public BorderEdge getBetween()
  {
    return between;
  }
	
  public void clearBetween()
  {
    between = null;
    flags &= ~BETWEEN_FLAG;
  }
	
  public BorderEdge getBar()
  {
    return bar;
  }
	
  public void clearBar()
  {
    bar = null;
    flags &= ~BAR_FLAG;
  }
	
  public void clearAll()
  {
    super.clearAll();
    clearBetween();
    clearBar();
  }
	
  public void setSpace(int space)
  {
    super.setSpace(space);
    if (between != null)
      between.setSpace(space);
    if (bar != null)
      bar.setSpace(space);
  }
	
  public void setWidth(double width)
  {
    super.setWidth(width);
    if (between != null)
      between.setWidth(width);
    if (bar != null)
      bar.setWidth(width);
  }
	
  public void setStyle(int style)
  {
    super.setStyle(style);
    if (between != null)
      between.setStyle(style);
    if (bar != null)
      bar.setStyle(style);
  }
	
  public void setColor(Color2 color)
  {
    super.setColor(color);
    if (between != null)
      between.setColor(color);
    if (bar != null)
      bar.setColor(color);
  }
	
  public void setFrame(boolean frame)
  {
    super.setFrame(frame);
    if (between != null)
      between.setFrame(frame);
    if (bar != null)
      bar.setFrame(frame);
  }

  public void writeXml(WordDocument docinfo, XMLStreamWriter writer) throws XMLStreamException
  {
    // w:pBdr
    writer.writeStartElement("w:pBdr");
    super.writeXml(docinfo, writer);

    if (getBetween() != null)
      getBetween().writeXml(docinfo, writer);
    if (getBar() != null)
      getBar().writeXml(docinfo, writer);
    writer.writeEndElement();
  }

  public Object clone()
  {
    ParagraphBorders clone = new ParagraphBorders();
    // Copying the flags first keeps the between and bar bits, since those two edges are assigned
    // below without setters; the setTop-style calls only set base bits that were already copied.
    clone.flags = flags;
    if (top != null)
    {
      clone.setTop((BorderEdge)top.clone());
    }
    if (bottom != null)
    {
      clone.setBottom((BorderEdge)bottom.clone());
    }
    if (left != null)
    {
      clone.setLeft((BorderEdge)left.clone());
    }
    if (right != null)
    {
      clone.setRight((BorderEdge)right.clone());
    }
    if (between != null)
    {
      clone.between = (BorderEdge)between.clone();
    }
    if (bar != null)
    {
      clone.bar = (BorderEdge)bar.clone();
    }

    return clone;
  }

  /**
   * Unlike equals, compares all six edges. A null argument gives false; between and bar are
   * compared null-safely, then super.equals checks the base edges.
   */
  public boolean equalsBorders(ParagraphBorders ano)
  {
    if (ano == null)
      return false;
    boolean betweenequal, barequal;
        
    if (between == null)
      if (ano.between == null)
        betweenequal = true;
      else
        betweenequal = false;
    else
      betweenequal=between.equals(ano.between);
        
    if (bar == null)
      if (ano.bar == null)
        barequal = true;
      else
        barequal = false;
    else
      barequal=bar.equals(ano.bar);
        
    if (super.equals(ano) && betweenequal && barequal)
      return true;
    else
      return false;
  }

  /**
   * Returns a set with all six edges created, each in the initial state of a new BorderEdge.
   */
  public static ParagraphBorders createDefault()
  {
    ParagraphBorders ret = new ParagraphBorders();
    ret.createAll();
	  
    return ret;
  }
}
