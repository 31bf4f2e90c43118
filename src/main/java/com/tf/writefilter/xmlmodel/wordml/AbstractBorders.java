/*
 * Holds up to four border edges (top, bottom, left and right) and writes whichever exist as child
 * elements inside an element that a subclass opens. The no-prefix accessors create an edge on
 * first use. The get methods read an edge without creating it, and the clear methods remove it.
 * The flags byte is kept in step so that each accessor creates its edge only once. The group
 * setters push one value to the edges that exist at call time, so edges created later do not
 * receive it.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.XmlWritable;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public abstract class AbstractBorders implements XmlWritable, WritableNode
{
  /**
   * One bit per edge, so all edges can be tracked in one byte; subclasses add higher bits, for
   * example 16 and 32 in ParagraphBorders.
   */
  protected static final byte TOP_FLAG    = 1;
  protected static final byte BOTTOM_FLAG = 2;
  protected static final byte LEFT_FLAG   = 4;
  protected static final byte RIGHT_FLAG  = 8;

  // bit set of the edges already created by the lazy accessors or set
  protected byte flags = 0;  

  protected BorderEdge top     = null;
  protected BorderEdge bottom  = null;
  protected BorderEdge left    = null;
  protected BorderEdge right   = null;

  /**
   * Creates the edge named "top" on the first call and returns the same instance afterwards, until
   * clearTop is called. For example, after top() and left() the flags byte is 1 | 4 = 5.
   */
  public BorderEdge top()
  {
    if ((flags & TOP_FLAG) == 0)
    {
      flags |= TOP_FLAG;
      top = new BorderEdge("top");
    }
    return top;
  }
	
  public BorderEdge bottom()
  {
    if ((flags & BOTTOM_FLAG) == 0)
    {
      flags |= BOTTOM_FLAG;
      bottom = new BorderEdge("bottom");
    }
    return bottom;
  }
	
  public BorderEdge left()
  {
    if ((flags & LEFT_FLAG) == 0)
    {
      flags |= LEFT_FLAG;
      left = new BorderEdge("left");
    }
    return left;
  }
	
  public BorderEdge right()
  {
    if ((flags & RIGHT_FLAG) == 0)
    {
      flags |= RIGHT_FLAG;
      right = new BorderEdge("right");
    }
    return right;
  }
	
  /**
   * Edges that already exist are kept, not replaced.
   */
  public void createAll()
  {
    top();
    bottom();
    left();
    right();
  }
	
  /**
   * Returns null when the edge was never created or set, whereas top() would create it.
   */
  public BorderEdge getTop()
  {
    return top;
  }
	
  public BorderEdge getBottom()
  {
    return bottom;
  }
	
  public BorderEdge getLeft()
  {
    return left;
  }
	
  public BorderEdge getRight()
  {
    return right;
  }
	
  /**
   * Clearing the bit as well as the field lets the next top() call create a fresh edge.
   */
  public void clearTop()
  {
    top = null;
    flags &= ~TOP_FLAG;
  }
	
  public void clearBottom()
  {
    bottom = null;
    flags &= ~BOTTOM_FLAG;
  }
	
  public void clearLeft()
  {
    left = null;
    flags &= ~LEFT_FLAG;
  }
	
  public void clearRight()
  {
    right = null;
    flags &= ~RIGHT_FLAG;
  }
	
  public void clearAll()
  {
    clearTop();
    clearBottom();
    clearLeft();
    clearRight();
  }
	
  /**
   * A null edge is skipped rather than created, so only edges that exist at call time change.
   */
  public void setSpace(int space)
  {
    if (top != null)
      top.setSpace(space);
    if (bottom != null)
      bottom.setSpace(space);
    if (left != null)
      left.setSpace(space);
    if (right != null)
      right.setSpace(space);
  }
	
  public void setWidth(double width)
  {
    if (top != null)
      top.setWidth(width);
    if (bottom != null)
      bottom.setWidth(width);
    if (left != null)
      left.setWidth(width);
    if (right != null)
      right.setWidth(width);
  }
	
  public void setStyle(int style)
  {
    if (top != null)
      top.setStyle(style);
    if (bottom != null)
      bottom.setStyle(style);
    if (left != null)
      left.setStyle(style);
    if (right != null)
      right.setStyle(style);
  }
	
  public void setColor(Color2 color)
  {
    if (top != null)
      top.setColor(color);
    if (bottom != null)
      bottom.setColor(color);
    if (left != null)
      left.setColor(color);
    if (right != null)
      right.setColor(color);
  }
	
  public void setFrame(boolean frame)
  {
    if (top != null)
      top.setFrame(frame);
    if(bottom != null)
      bottom.setFrame(frame);
    if(left != null)
      left.setFrame(frame);
    if(right != null)
      right.setFrame(frame);
  }

  /**
   * Writes in the order top, left, bottom, right, which differs from the field order; absent edges
   * produce no output. No enclosing element is written here, so the caller must open and close one
   * around this call.
   */
  public void writeXml(WordDocument docinfo, XMLStreamWriter writer) throws XMLStreamException
  {
    if (getTop() != null)
      getTop().writeXml(docinfo, writer);
    if (getLeft() != null)
      getLeft().writeXml(docinfo, writer);
    if (getBottom() != null)
      getBottom().writeXml(docinfo, writer);
    if (getRight() != null)
      getRight().writeXml(docinfo, writer);
  }

  /**
   * Marks the edge as present even when the argument is null; top() then returns null instead of
   * creating an edge, until clearTop is called.
   */
  public void setTop(BorderEdge top)
  {
    this.top = top;
    flags |= TOP_FLAG;
  }

  public void setBottom(BorderEdge bottom)
  {
    this.bottom = bottom;
    flags |= BOTTOM_FLAG;
  }

  public void setLeft(BorderEdge left)
  {
    this.left = left;
    flags |= LEFT_FLAG;
  }

  public void setRight(BorderEdge right)
  {
    this.right = right;
    flags |= RIGHT_FLAG;
  }
	
  /**
   * Compares only the four edges, each null-safely: two nulls are equal, otherwise
   * BorderEdge.equals decides. Flags and subclass fields are not compared.
   */
  public boolean equals(Object other)
  {
    if (!(other instanceof AbstractBorders))
      return false;
    AbstractBorders another = (AbstractBorders)other;

    boolean topequal, bottomequal, leftequal, rightequal;
        
    if (top == null)
      if (another.top == null)
        topequal = true;
      else
          topequal = false;
    else
      topequal = top.equals(another.top);
        
    if (bottom == null)
      if (another.bottom == null)
        bottomequal = true;
      else
        bottomequal = false;
    else
      bottomequal = bottom.equals(another.bottom);
		
    if (left == null)
      if (another.left == null)
        leftequal = true;
      else
        leftequal = false;
    else
      leftequal=left.equals(another.left);
        
    if (right == null)
      if (another.right == null)
        rightequal = true;
      else
        rightequal = false;
    else
      rightequal=right.equals(another.right);
        
    if (topequal && leftequal && bottomequal && rightequal)
      return true;
    else
      return false;
  }
}
