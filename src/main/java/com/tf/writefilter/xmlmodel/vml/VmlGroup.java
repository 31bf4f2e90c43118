/*
 * Models a VML group that holds child VML elements and writes them out as one v:group element.
 * Setters store the geometry: offsets go in a map, while size, coordinate space and id are plain
 * fields. writeXml reads these values only when it serializes. It writes the start tag, the id, a
 * style string built from position type, offsets and size, optional coordsize and coordorigin, and
 * then each child's own XML nested inside before closing the tag. A group with no children
 * produces no output.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import java.awt.Point;
import java.io.StringWriter;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class VmlGroup implements VmlElement {

    /**
     * A key is absent until its setter runs, so the getters return null, and writeXml uses that
     * null to tell an unset offset apart from a zero offset.
     */
    private Hashtable attributes = new Hashtable(); //to hold left, top, margin-left and margin-top

    public final static int TYPE_NONE = 0;
    public final static int TYPE_FIRST = 1;
    public final static int TYPE_SECOND = 2;

    public final static int STATE_ON = 1;
    public final static int STATE_UNSET = -1;

    public final static int ALIGN_NONE = 0;
    public final static int ALIGN_START = 1;
    public final static int ALIGN_CENTER = 2;
    public final static int ALIGN_END = 3; 


    /**
	 * Absolute positioning.
	 */
	public final static int POSITION_ABSOLUTE = 0;
    
    public int getPacked() {

        return packed;
    }

    /**
     * Shifts high into the upper 16 bits and masks low to 16 bits, so a negative low cannot
     * sign-extend over the high half; for example high=1, low=-1 gives 0x0001FFFF, which is
     * 131071.
     */
    public void setPacked(short high, short low) {

        packed = (high << 16) | (low & 0xffff);
    }

    public int getHeight() {

        return this.height;
    }

    public int getWidth() {

        return this.width;
    }

    public void setHeight(int v) {

        this.height = v;
    }

    public void setWidth(int v) {

        this.width = v;
    }

    public int getExtentY() {

        return this.extentY;
    }

    public int getShiftX() {

        return this.shiftX;
    }

    public int getExtentX() {

        return this.extentX;
    }

    public int getShiftY() {

        return this.shiftY;
    }

    public void setExtentY(int extentY) {

        this.extentY = extentY;
    }

    public void setShiftX(int shiftX) {

        this.shiftX = shiftX;
    }

    public void setExtentX(int extentX) {

        this.extentX = extentX;
    }

    public void setShiftY(int shiftY) {

        this.shiftY = shiftY;
    }

    /**
     * style setter
     * 
     * @param style
     */
    public void setStyle(String style) {

        this.style = style;
    }

    /**
     * style getter
     */
    public String getStyle() {

        return style;
    }

    /**
     * set id
     * 
     * @param id
     */
    public void setId(String id) {

        this.id = id;
    }

    /**
     * get id
     */
    public String getId() {

        return id;
    }

    /**
     * set label
     * 
     * @param label
     */
    public void setLabel(String label) {

        this.label = label;
    }

    /**
     * get label
     */
    public String getLabel() {

        return label;
    }

    /**
     * @return the positionType
     */
    public int getPositionType() {

        return positionType;
    }

    /**
     * @param positionType the positionType to set
     */
    public void setPositionType(int positionType) {

        // Only POSITION_ABSOLUTE passes the debug check, but the value is stored either way, and
        // writeXml writes no position entry for any other value.
        if ( Debug.enabled ) {
            switch ( positionType ) {
                case POSITION_ABSOLUTE:
                    break;
                default:
                    Debug.check(false, "invalid position type", true);
            }
        }

        this.positionType = positionType;
    }

    /**
     * Returns null until setLeft has been called, and writeXml reads that null as unset.
     */
    public Integer getLeft() {

        return (Integer)attributes.get("left");
    }

    public Integer getTop() {

        return (Integer)attributes.get("top");
    }

    /**
     * Storing the boxed value makes the key present, so even setLeft(0) sends writeXml into the
     * left/top branch when no margin has been set.
     */
    public void setLeft(int left) {

        attributes.put("left", new Integer(left));
    }

    public void setTop(int top) {

        attributes.put("top", new Integer(top));
    }

    public Integer getMarginLeft() {

        return (Integer)attributes.get("margin_left");
    }

    public Integer getMarginTop() {

        return (Integer)attributes.get("margin_top");
    }

    public void setMarginLeft(int left) {

        attributes.put("margin_left", new Integer(left));
    }

    public void setMarginTop(int top) {

        attributes.put("margin_top", new Integer(top));
    }

    /**
     * writeXml writes children in the order they were added; a null element is caught only by the
     * debug check.
     */
    public void addChild(VmlElement elem) {

        if ( Debug.enabled )
            Debug.check(elem != null, "null\uc744 \uc124\uc815\ud558\uc600\uc2b5\ub2c8\ub2e4.", true);

        children.add(elem);
    }

    ElementList children = new ElementList();

    public int childCount() {

        return children.size();
    }

    @Override
    public void writeXml(WordDocument doc, XMLStreamWriter xmlWriter) throws XmlModelException, XMLStreamException {

        // An empty group fails the debug check, and with debugging off the guard below skips the
        // whole element, so not even an empty tag is written.
        if ( Debug.enabled ) {
            Debug.check(children.size() > 0);
        }

        if ( children.size() > 0 ) {
            xmlWriter.writeStartElement("v:group");

            if ( Debug.enabled ) {
                Debug.check(this.getId() != null, "you have to assign id", true);
            }

            xmlWriter.writeAttribute("id", this.getId());

            StringWriter sw = new StringWriter();

            switch ( this.getPositionType() ) {
                case POSITION_ABSOLUTE:
                    sw.write("position:absolute;");
                    break;

                default:
                    if ( Debug.enabled ) {
                        Debug.check(false, "invalid position type", true);
                    }
                    break;
            }

            // Margins take precedence: if either margin is set, left and top are ignored.
            // Whichever margin is missing is written as 0pt, so both always appear; for example,
            // setting only the top margin yields
            // text-align:left;margin-left:0pt;margin-top:...pt;width:...pt;height:...pt.
            if ( (this.getMarginLeft() != null) || (this.getMarginTop() != null) ) {
                sw.write("text-align:left;");

                if ( this.getMarginLeft() != null ) {
                    // Write the value in pt units.
                    sw.write("margin-left:" + UnitConverter.convert(0, this.getMarginLeft().intValue(), 2) + "pt;");
                } else {
                    sw.write("margin-left:0pt;");
                }

                if ( this.getMarginTop() != null ) {
                    // Write the value in pt units.
                    sw.write("margin-top:" + UnitConverter.convert(0, this.getMarginTop().intValue(), 2) + "pt;");
                } else
                    sw.write("margin-top:0pt;");

                // The width and height are converted to pt units.
                sw.write("width:" + UnitConverter.convert(0, this.getWidth(), 2) + "pt;");
                // Height is the last entry, so it gets no trailing semicolon.
                sw.write("height:" + UnitConverter.convert(0, this.getHeight(), 2) + "pt");

            } else if ( (this.getLeft() != null) || (this.getTop() != null) ) {
                // Absolute position.

                if ( this.getLeft() != null ) {
                    // Write value in pt units.
                    sw.write("left:" + UnitConverter.convert(0, this.getLeft().intValue(), 2) + "pt;");
                } else {
                    sw.write("left:0pt;");
                }

                if ( this.getTop() != null ) {
                    // Write value in pt units.
                    sw.write("top:" + UnitConverter.convert(0, this.getTop().intValue(), 2) + "pt;");
                } else
                    sw.write("top:0pt;");

                // The width and height are written unconverted, without a unit.
                sw.write("width:" + this.getWidth() + ";");
                sw.write("height:" + this.getHeight() + "");
            }

            sw.flush();
            // The style attribute is written in every case, even when it is only
            // "position:absolute;".
            xmlWriter.writeAttribute("style", sw.toString());

            /* CoordSize, CoordOrigin 속성을 만든다. */
            if ( this.getCoordSize() != null ) {

                // Joins the two coordinates with a comma; for example setCoordSize(21600, 21600)
                // writes coordsize="21600,21600". The attribute is omitted while the size is null.
                xmlWriter.writeAttribute("coordsize", this.getCoordSize().x + "," + this.getCoordSize().y);
            }

            if ( this.getCoordOrigin() != null ) {

                xmlWriter.writeAttribute("coordorigin", this.getCoordOrigin().x + "," + this.getCoordOrigin().y);

            }

            // Each child writes into the same stream writer, so its markup lands inside this
            // v:group before the end tag.
            for ( int i = 0; i < children.size(); i++ ) { // write
                // children...
                VmlElement child = children.get(i);
                child.writeXml(doc, xmlWriter);
            }

            xmlWriter.writeEndElement(); // close tag

        }
    }

    
    public Point getCoordOrigin() {
    
        return coordOrigin;
    }

    
    public Point getCoordSize() {
    
        return coordSize;
    }
    
    /**
     * Replaces any earlier origin with a new Point. getCoordOrigin returns null until this runs,
     * and only after that does writeXml emit coordorigin.
     */
    public void setCoordOrigin(int x, int y) {
        
        this.coordOrigin = new Point(x, y);
    }

    public void setCoordSize(int x, int y) {
        this.coordSize = new Point(x, y);
    }

    private int order = -1;
    /* 그림의 id */
    private String id = null;
    private int packed = 0;
    private int width = 0;
    private int height = 0;
    /**
     * Defaults to absolute, so a group that never calls setPositionType still writes
     * position:absolute.
     */
    private int positionType = POSITION_ABSOLUTE;
    private int flag = 0;
    private int version = 1;
    private int count = 0;

    /**
     * Both points stay null until their setters run, and writeXml leaves out the matching
     * attribute while they are null.
     */
    private Point coordSize = null;
    private Point coordOrigin = null;
    
    private String style = null;
    private String label = null;
    private int shiftX = 0;
    private int shiftY = 0;
    private int extentX = 0;
    private int extentY = 0;
}
