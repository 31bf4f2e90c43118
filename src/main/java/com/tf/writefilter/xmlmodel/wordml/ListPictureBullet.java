/*
 * Writes a w:listPicBullet element that carries the bullet id as an attribute and the wrapped
 * picture as its content. setPicture hands the VML element to the Pict created with this object,
 * so the Pict is never null when writeXml runs.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.vml.Pict;
import com.tf.writefilter.xmlmodel.vml.VmlElement;

public class ListPictureBullet implements XmlWritable {
    private Pict picture = new Pict();
    /**
     * Written in decimal, and stays 0 unless setBulletId is called.
     */
    private int bulletId = 0;
        
    public void writeXml(WordDocument doc,
                         XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        writer.writeStartElement("w:listPicBullet");
        writer.writeAttribute("w:listPicBulletId", getBulletId()+"");
        
        this.picture.writeXml(doc, writer);
        
        writer.writeEndElement();
    }

    public void setPicture(VmlElement picture) {
        this.picture.setPicture(picture);
    }
    
    public int getBulletId() {
        return bulletId;
    }

    public void setBulletId(int bulletId) {
        this.bulletId = bulletId;
    }
}
