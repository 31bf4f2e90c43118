package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.xmlmodel.wx.Borders;

/**
 * Item container that also reports on its borders, children and visibility.
 */
public interface StructuredContainer extends ItemContainer {

    /**
     * addItem and getItem come from ItemContainer.
     */
    public boolean accepts(Borders b);

    public boolean hasChildren();

    public boolean isHidden();
}
