/*
 * Groups the four sides of a cell margin and applies each operation either to all sides at once or
 * to one side. A side whose type is -1 counts as unset, which isEmpty and resetIfEqual both rely
 * on. merge and resetIfEqual pair each side with the same side of another instance. Each side
 * takes its name from StyleConstants.SIDE_NAMES by index: top uses 0, bottom 1, left 2 and right
 * 3.
 */
package com.tf.writefilter.xmlmodel.wordml;

/**
 * Base class for cell margin elements with top, left, bottom and right values.
 */
public abstract class CellMarginBase implements StyleConstants
{

    public static final int VALUE_ZERO = 0;
    
    public static final int VALUE_DEFAULT = 31678;
    
    public NamedValueElement top = new NamedValueElement(StyleConstants.SIDE_NAMES[0]);
    public NamedValueElement left = new NamedValueElement(StyleConstants.SIDE_NAMES[2]);
    public NamedValueElement bottom = new NamedValueElement(StyleConstants.SIDE_NAMES[1]);
    public NamedValueElement right = new NamedValueElement(StyleConstants.SIDE_NAMES[3]);
    
    /**
     * Gives all four sides the same type, so a later isEmpty returns false unless that type is -1.
     */
    public void setType(int type)
    {
        this.top.setType(type);
        this.bottom.setType(type);
        this.left.setType(type);
        this.right.setType(type);
    }
    
    public void setValue(int value)
    {
        this.top.setValue(value);
        this.bottom.setValue(value);
        this.left.setValue(value);
        this.right.setValue(value);
    }
    
    public void clearTop()
    {
        this.top.reset();
    }
    
    public void clearBottom()
    {
        this.bottom.reset();
    }
    
    public void clearLeft()
    {
        this.left.reset();
    }
    
    public void clearRight()
    {
        this.right.reset();
    }
    
    /**
     * Returns true only when every side's type is -1; a single side with a type set makes the
     * margin non-empty.
     */
    public boolean isEmpty()
    {
        if (this.top.getType() == -1 &&
                this.bottom.getType() == -1 &&
                this.left.getType() == -1 &&
                this.right.getType() == -1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Compares side by side using NamedValueElement.equals, and a null argument returns false.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        
        // The cast is made without a type test, so the argument is expected to be a
        // CellMarginBase.
        CellMarginBase other = (CellMarginBase)obj;
        
        if (this.top.equals(other.top) &&
            this.bottom.equals(other.bottom) &&
            this.left.equals(other.left) &&
            this.right.equals(other.right))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Merges each side with the matching side of the specified base instance
     * 
     * @param base
     */
    public void merge(CellMarginBase base)
    {
        // base must not be null, because each of its sides is read directly.
        this.top.merge(base.top);
        this.bottom.merge(base.bottom);
        this.left.merge(base.left);
        this.right.merge(base.right);
    }

    /**
     * Applies defaults to each side whose type is not set in the specified base instance
     * 
     * @param base
     */
    public void resetIfEqual(CellMarginBase base)
    {
        // The test reads base rather than this, so a side of this is reset even when its own type
        // is set, and is kept whenever the matching base side has a type.
        if (base.top.getType() == -1)
        {
            this.top.applyDefaults();
        }
        if (base.bottom.getType() == -1)
        {
            this.bottom.applyDefaults();
        }
        if (base.left.getType() == -1)
        {
            this.left.applyDefaults();
        }
        if (base.right.getType() == -1)
        {
            this.right.applyDefaults();
        }
        
    }
    
}
