/*
 * Collects three kinds of list data (picture bullets, list definitions and list instances) and
 * writes them inside a single w:lists element in that order. Definitions are looked up either by
 * 0-based position or by matching an instance's template id against each definition's id, while
 * instances are looked up by 1-based position. When fragment is set, writeXml wraps the element in
 * StartFragment and EndFragment processing instructions.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.FragmentMarkers;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class ListsWriter implements XmlWritable, FragmentMarkers {
    /** graphical bullets in lists */
    private ListPictureBulletList pictureBullets = new ListPictureBulletList();
    /** cataloges of numbering info for lists */
    private ListDefinitionList abstractNums     = new ListDefinitionList();
    private ElementVector2 nums                 = new ElementVector2();

    /**
     * Read only by writeXml, so it must be set before writing to have any effect.
     */
    private boolean fragment                    = false;

    public ListsWriter() {
    }

    public void writeXml(WordDocument document, XMLStreamWriter writer)
        throws XmlModelException, XMLStreamException
    {
        if(fragment) {
            writer.writeProcessingInstruction("StartFragment");
        }

        writer.writeStartElement("w:lists");

        // every list instance must refer to a known abstract numbering
        if ( Debug.enabled ) { 
            // For each instance, the inner loop scans definitions until one with the same id is
            // found, and tindex reaching the size means no match. This check runs only with
            // Debug.enabled and does not change what is written.
            int cnt = 0;
            for ( int k=0; k<nums.size(); k++ )
            {
                ListInstance num = nums.getItem(k);
                int tindex = 0;
                for ( tindex=0; 
                tindex<abstractNums.size(); 
                tindex++ )
                {
                    if ( abstractNums.get(tindex).getId() ==
                         num.getTemplateId().intValue() ) break;
                }
                Debug.check( tindex < abstractNums.size(), true );
            }
        }

        // Picture bullets are written first, then definitions, then instances, and each element
        // writes its own XML.
        for ( int i=0; i<pictureBullets.size(); i++ ) {
            pictureBullets.get(i).writeXml( document, writer );
        }

        for ( int i=0; i<abstractNums.size(); i++ )
        {
                abstractNums.get(i).writeXml( document, writer );
        }

        for ( int i=0; i<nums.size(); i++ )
        {
            nums.getItem(i).writeXml( document, writer );
        }

        writer.writeEndElement();
        if(fragment) {
            writer.writeProcessingInstruction("EndFragment");
        }
        
    }

    public void addAbstractNum( ListDefinition templa )
    {
        abstractNums.add( templa );
    }

    public ListDefinition getAbstractNum( int index )
    {
        // Returns null when index is at or past the end; this index is 0-based, unlike the one in
        // getNum.
        if( abstractNums.size() > index ) {
            return abstractNums.get( index );
        }
        return null;
    }

    public ListDefinition getAbstractNum( ListInstance inst )
    {
        // the template id is the w:listDefId of the definition
        for ( int i=0; i<abstractNums.size(); i++ )
        {
            // If ids repeat, the first matching definition wins; the method returns null when none
            // match.
            if ( abstractNums.get(i).getId() == inst.getTemplateId().intValue() ) {
                return abstractNums.get(i);
            }
        }
        return null;
    }

    public void addNum( ListInstance num )
    {
        nums.addItem( num );
    }

    public int getNumCount()
    {
        return nums.size();
    }

    public ListInstance getLastNum()
    {
        // Returns null on an empty list, otherwise the most recently added instance.
        if ( nums.size() == 0 )
        {
            return null;
        }
        return nums.getItem( nums.size() - 1 );
    }

    /**
     * Get a list instance for a given index.
     *
     * @param index 1-based index of list instance.
     */
    public ListInstance getNum( int index )
    {
        // Shifts the 1-based argument to 0-based: getNum(1) returns the first instance, while
        // getNum(0) or getNum(size+1) returns null.
        index -= 1;
        if ( index < 0 || index >= nums.size() )
        {
            return null;
        }
        return nums.getItem( index );
    }

    /**
     * Add a graphical bullet
     */
    public void addNumOverride( ListPictureBullet bullet )
    {
        // The bullet goes into pictureBullets, which writeXml emits before definitions;
        // getNumOverrideCount counts this same list.
        pictureBullets.add( bullet );
    }

    public int getNumOverrideCount()
    {
        return pictureBullets.size();
    }

    public boolean isFragment() {
        return fragment;
    }

    public void setFragment(boolean fragment) {
        this.fragment = fragment;
    }
}
