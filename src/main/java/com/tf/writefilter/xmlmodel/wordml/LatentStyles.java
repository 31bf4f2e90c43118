package com.tf.writefilter.xmlmodel.wordml;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Latent style settings, written as w:latentStyles.
 */
public class LatentStyles implements com.tf.writefilter.xmlmodel.XmlWritable {

    /**
     * Written as latentStyleCount until setStyleCount changes it.
     */
    public static final int
    DEFAULT_STYLE_COUNT = 156;

    private int styleCount = DEFAULT_STYLE_COUNT;
    private boolean defaultLocked = false;
    private Vector/* <LatentStyleException> */ entries = new Vector();

    public LatentStyles() {
    }// LatentStyles

    /**
     * @param entry entry to add
     */
    public void addEntry(LatentStyleException entry) {
        entries.add(entry);
    }// addEntry

    /**
     * Get EntryCount.
     */
    public int getEntryCount() {
        return entries.size();
    }// getEntryCount

    /**
     * Set defaultLocked.
     */
    public void setDefaultLocked(boolean lock) {
        // default is false
        defaultLocked = lock;
    }// setDefaultLocked

    /**
     * Set styleCount.
     */
    public void setStyleCount(int count) {
        // default is 156
        styleCount = count;
    }// setStyleCount

    /**
     * Get defaultLocked
     */
    public boolean isDefaultLocked() {
        return defaultLocked;
    }// isDefaultLocked

    /**
     * Get styleCount
     */
    public int getStyleCount() {
        return styleCount;
    }// getStyleCount

    public void writeXml(com.tf.writefilter.xmlmodel.wordml.WordDocument doc,
            javax.xml.stream.XMLStreamWriter writer)
            throws com.tf.writefilter.xmlmodel.XmlModelException,
            javax.xml.stream.XMLStreamException {
        // LatentStyles marshalling.
        writer.writeStartElement("w:latentStyles");
        // defLockedState is always written, as "on" or "off".
        if (isDefaultLocked()) { // default is false
            writer.writeAttribute("w:defLockedState", "on");
        } else {
            writer.writeAttribute("w:defLockedState", "off");
        }// end if
        writer.writeAttribute("w:latentStyleCount", "" + getStyleCount());
        // With no entries the element is closed here and the later close is skipped, so exactly
        // one end element is written either way.
        if (getEntryCount() == 0) {
            writer.writeEndElement();
        }// end if

        // Entries are written in the order they were added.
        Enumeration enu = entries.elements();
        while (enu.hasMoreElements()) {
            LatentStyleException lse = (LatentStyleException) enu.nextElement();
            lse.writeXml(doc, writer);
        }// end while

        if (getEntryCount() != 0) {
            writer.writeEndElement();
        }// end if
    }// method writeXml
}// class LatentStyles
