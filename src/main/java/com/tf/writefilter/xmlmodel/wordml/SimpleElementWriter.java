package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.aml.Annotation;

/**
 * Implementation of {@link RowItem} that simply writes the annotation
 * as it is, ignoring the counts.
 */
public class SimpleElementWriter
    extends Annotation
    implements RowItem
{
    public SimpleElementWriter() {
        super(3);
    }

    /**
     * counts is never read, so the output is the same for any counts, null included.
     */
    public void write( WordDocument doc, 
                       XMLStreamWriter writer,
                       IntegerVector counts   )
        throws XMLStreamException, XmlModelException
    {
        super.writeXml( doc, writer );
    }

    /**
     * Returns true for every instance.
     */
    public boolean isHidden3() {
        return true;
    }

}
