package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Represents a VML shape(picture) of the shape type "#_x0000_t75".
 * <p>User can embed an image into a document by this class.</p>
 */
public class Shape extends ShapeBase implements BgPart, FillHolder, ShapeFeatures {
    private Shadow shadow = null;
    private String name = null;

    private BinData picture = null;
    private ExtendedFillHolder clientData = null;
    private ImageData imageData = new ImageData();
    private Fill2 fill = null;

    public int getShapeTypeId() {
        return 75;
    }

    public void setShadow(Shadow shadow) {
        this.shadow = shadow;
    }

    public Shadow getShadow() {
        return this.shadow;
    }

    public void setFill(Fill2 fill) {
        this.fill = fill;
    }

    public Fill2 getFill() {
        return fill;
    }

    /**
     * returns this class's picture.
     *
     * @return this class's picture. There is only one.
     */
    public BinData getPicture() {
        return picture;
    }


    /**
     * assigns an image to this class.
     *
     * @param fileName image's name. Must have the extension.
     * @param data image's binary data. The binary can be a BMP, JPG or other files.
     * @param doc  the WordDocument where the image will be written in a later point.
     */
    public void loadPicture(String fileName, byte[] data, WordDocument doc) {

        if(Debug.enabled) {
            Debug.check(fileName != null, "invalid parameter");
        }

        if(Debug.enabled) {
            Debug.check(data != null, "invalid parameter");
        }

        if(Debug.enabled) {
            Debug.check(fileName.indexOf(".") >= 0, "extension이 있어야 한다.", true);
        }

        this.name = fileName;

        if(Debug.enabled) {
            String temp = getName().toLowerCase();
            Debug.check(temp.indexOf("wordml://", 0) == -1, true);
            Debug.check(temp.indexOf(".", 0) >= 0, true);
        }

        // attempts to store a BinData that has made from given file name and data.
        BinaryDataTable bdTable = doc.getVmlDefaults();
        try {
            bdTable.addData(fileName, data);
        } catch(BinaryDataException e) {
            if(Debug.enabled) {
                e.printStackTrace();
            }
        }

        // takes the stored data only when it exists and is not yet referenced by another object.
        if(bdTable.containsData(fileName) && !bdTable.isReferenced(fileName)) {
            picture = bdTable.takeReferenced(fileName);
            if(Debug.enabled) {
                Debug.log("picture " + fileName + " added to a HPicture object....");
            }
        }
    }

    /**
     * returns picture file's name.
     *
     * @return picture file's name.
     */
    public String getName() {
        return name;
    }

    /**
     * assigns the client data.
     *
     * @param clientData the client data.
     */
    public void setClientData(ExtendedFillHolder clientData) {
        this.clientData = clientData;
    }

    /**
     * returns the client data.
     *
     * @return clientData
     */
    public ExtendedFillHolder getClientData() {
        return this.clientData;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    /**
     * Assigns the given name as the source of the image data.
     */
    public void setName(String name) {
        if(Debug.enabled) {
            Debug.check(name != null, true);
        }
        this.imageData.setSrc(name);
    }

    public void writeXml(WordDocument wordDoc, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {

        if(Debug.enabled) {
            Debug.check(getName() != null, "you have to assign the picture's name.");
            String t = getName().toLowerCase();
            Debug.check(t.indexOf("wordml://", 0) == -1, true);
            Debug.check(t.indexOf(".", 0) >= 0, true);
        }

        // writes a particular picture binary denoted by this class's picture field.
        if(this.picture != null) {
            picture.write(wordDoc, writer);
        }

        writeShapeElement(wordDoc, writer, getName());
    }


    private void writeShapeElement(WordDocument wordDoc, XMLStreamWriter writer, String name) throws XMLStreamException, XmlModelException {
        setName(name);
        // root element
        writer.writeStartElement("v:shape");

        writeShapeAttributes(writer);
        if(this.imageData.getSrc() != null) {
            this.imageData.writeImageData(wordDoc, writer);
        }

        writeWrap(writer);
        writeAnchorLock(writer);

        if(this.clientData != null) {
            this.clientData.writeXml(wordDoc, writer);
        }

        writer.writeEndElement();
    }

    /**
     * writes shape's attributes into the XMLStreamWriter.
     *
     * @param writer the XMLStreamWriter where the attributes will be written.
     */
    private void writeShapeAttributes(XMLStreamWriter writer) throws XMLStreamException {
        if(Debug.enabled) {
            Debug.check(getId() != null, "id must be assigned...", true);
        }

        if(getId() != null){
            writer.writeAttribute("id", getId());
        }

        // Type, Href, Style
        if(Debug.enabled) {
            Debug.check(getShapeTypeId() >= 0, true);
        }

        writer.writeAttribute("type", "#_x0000_t" + getShapeTypeId());

        writeHref(writer);
        writeStyle(writer);

        // Allow Overlap
        writeAllowOverlap(writer);

        // Allow in Cell
        writeAllowInCell(writer);
    }

    /**
     * Writes "href" attribute...
     *
     * @param writer the XMLStreamWriter where the attribute will be written
     */
    private void writeHref(XMLStreamWriter writer) throws XMLStreamException {

        if(getHref() != null) {

            if(Debug.enabled) {
                Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
                Debug.check(getWrapType().intValue() != 0, "use HHyperLink class when in line with text...", true);
            }

            if(getWrapType() != null && getWrapType().intValue() != 0) {

                String href = getHref().toLowerCase();

                if(Debug.enabled) {
                    Debug.check(href.startsWith("http://"), "Invalid Address Type...", true);
                }

                if(href.startsWith("http://")) {
                    try {
                        StringWriter w = new StringWriter();
                        XmlEscaper.escape(w, getHref());
                        w.flush();
                        writer.writeAttribute("href", w.toString());
                    } catch(IOException ioe) {
                        XMLStreamException ee = new XMLStreamException(ioe.getMessage());
                        ee.initCause(ioe);
                        throw ee;
                    }
                }
            }
        }
    }

    /**
     * Writes style attribute to the XMLStreamWriter.
     *
     * @param writer the XMLStreamWriter where the attribute will be written
     */
    private void writeStyle(XMLStreamWriter writer) throws XMLStreamException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        try {
            StringWriter sw = new StringWriter();
            // absolute
            if(getWrapType() != null && getWrapType().intValue() != 0) {
                sw.write("position:absolute;");
            }

            // position
            writePosition(sw);
            writeSize(sw);
            writeZIndex(sw);
            writePositionRelative(sw);
            writeWrapDistances(sw);

            sw.flush();

            writer.writeAttribute("style", sw.toString());

        } catch(IOException ioe) {
            XMLStreamException ee = new XMLStreamException(ioe.getMessage());
            ee.initCause(ioe);
            throw ee;
        }
    }

    /**
     * Writes style's position attribute to the style writer.
     *
     * @param writer the writer that collects the style text
     */
    private void writePosition(Writer writer) throws IOException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        if(getWrapType() != null) {

            switch(getWrapType()) {
                default:
                    break;
                case 0:
                    break;

                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // horizontal position
                    if(Debug.enabled) {
                        Debug.check(getMarginLeft() != null || getPositionHorizontal() != null, true);
                    }

                    if(getMarginLeft() != null) {
                        float marginleft = UnitConverter.convert(0, getMarginLeft().intValue(), 2);
                        writer.write("margin-left:" + marginleft + "pt;");

                    } else if(getPositionHorizontal() != null) {
                        String horizontal = horizontalPositionName(getPositionHorizontal());

                        if(horizontal != null) {
                            writer.write("mso-position-horizontal:" + horizontal + ";");
                        }
                    }

                    // vertical position
                    if(Debug.enabled) {
                        Debug.check(getMarginTop() != null || getPositionVertical() != null, true);
                    }

                    if(getMarginTop() != null) {
                        float margintop = UnitConverter.convert(0, getMarginTop().intValue(), 2);
                        writer.write("margin-top:" + margintop + "pt;");

                    } else if(getPositionVertical() != null) {
                        String vertical = verticalPositionName(getPositionVertical());

                        if(vertical != null) {
                            writer.write("mso-position-vertical:" + vertical + ";");
                        }
                    }
                    break;

                case 7:
                    if(Debug.enabled) {
                        Debug.check(getLeft() != null && getTop() != null, "left & top must be assigned while the text wrapping style is none...", true);
                    }
                    if(getLeft() != null)
                        writer.write("left:" + getLeft().intValue() + ";");
                    if(getTop() != null)
                        writer.write("top:" + getTop().intValue() + ";");
                    break;
            }
        }
    }

    /**
     * Writes style's size attribute to the style writer.
     *
     * @param writer the writer that collects the style text
     */
    private void writeSize(Writer writer) throws IOException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
            Debug.check(getWidth() != null && getHeight() != null, "width & height must be assigned...", true);
        }

        if(getWrapType() != null && getWidth() != null && getHeight() != null) {

            if(getWrapType().intValue() == 7) {
                // wrap type 7 writes the raw values without unit conversion.
                writer.write("width:" + getWidth().intValue() + ";height:" + getHeight().intValue() + ";");
            } else {
                float width = UnitConverter.convert(0, getWidth().intValue(), 2);
                float height = UnitConverter.convert(0, getHeight().intValue(), 2);
                writer.write("width:" + width + "pt;height:" + height + "pt;");
            }
        }
    }

    /**
     * Writes style's z-index attribute to the style writer.
     *
     * @param writer the writer that collects the style text
     */
    private void writeZIndex(Writer writer) throws IOException {
        // z-index
        if(getZIndex() != null) {
            writer.write("z-index:" + getZIndex().intValue() + ";");
        }
    }

    /**
     * Writes style's relative position attribute to the style writer.
     *
     * @param writer the writer that collects the style text
     */
    private void writePositionRelative(Writer writer) throws IOException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        if(getWrapType() != null) {

            switch(getWrapType()) {
                case 0:
                case 7:
                    return;
            }

            if(Debug.enabled) {
                Debug.check(getAnchorX() != null && getAnchorY() != null, true);
            }

            if(getAnchorX() != null && getAnchorY() != null) {

                // horizontal
                if(getAnchorX().intValue() != 2) {
                    String relative = horizontalRelativeName(getAnchorX());

                    if(relative != null) {
                        writer.write("mso-position-horizontal-relative:" + relative + ";");
                    }
                }

                // vertical
                if(getAnchorY().intValue() != 2) {
                    String relative = verticalRelativeName(getAnchorY());

                    if(relative != null) {
                        writer.write("mso-position-vertical-relative:" + relative + ";");
                    }
                }
            }
        }
    }

    /**
     * Writes style's wrap distance attribute to the style writer.
     *
     * @param writer the writer that collects the style text
     */
    private void writeWrapDistances(Writer writer) throws IOException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        if(getWrapType() != null) {
            switch(getWrapType()) {
                default :
                    if(Debug.enabled) {
                        Debug.check(false, "Invalid text wrapping value", true);
                    }
                    break;

                case 0:
                case 5:
                case 6:
                case 7:
                    break;

                case 1:
                    writeWrapDistanceLeft(writer);
                    writeWrapDistanceRight(writer);
                    writeWrapDistanceTop(writer);
                    writeWrapDistanceBottom(writer);
                    break;

                case 2:
                    writeWrapDistanceLeft(writer);
                    writeWrapDistanceRight(writer);
                    break;

                case 3:
                    writeWrapDistanceLeft(writer);
                    writeWrapDistanceRight(writer);
                    break;

                case 4:
                    writeWrapDistanceTop(writer);
                    writeWrapDistanceBottom(writer);
                    break;
            }
        }
    }

    /**
     * Writes style's wrap distance left attribute to the style writer.
     *
     * @param writer the writer that collects the style text
     */
    private void writeWrapDistanceLeft(Writer writer) throws IOException {

        if(Debug.enabled) {
            Debug.check(getWrapDistanceLeft() != null, "wrap distance left must be assigned...", true);
        }

        if(getWrapDistanceLeft() != null) {
            float size = UnitConverter.convert(0, getWrapDistanceLeft().intValue(), 2);

            if(size != 0) {
                writer.write("mso-wrap-distance-left:" + size + "pt;");
            }
        }
    }

    /**
     * Writes style's wrap distance right attribute to the style writer.
     *
     * @param writer the writer that collects the style text
     */
    private void writeWrapDistanceRight(Writer writer) throws IOException {

        if(Debug.enabled) {
            Debug.check(getWrapDistanceRight() != null, "wrap distance right must be assigned...", true);
        }

        if(getWrapDistanceRight() != null) {
            float size = UnitConverter.convert(0, getWrapDistanceRight().intValue(), 2);

            if(size != 0) {
                writer.write("mso-wrap-distance-right:" + size + "pt;");
            }
        }
    }

    /**
     * Writes style's wrap distance top attribute to the style writer.
     *
     * @param writer the writer that collects the style text
     */
    private void writeWrapDistanceTop(Writer writer) throws IOException {

        if(Debug.enabled) {
            Debug.check(getWrapDistanceTop() != null, "wrap distance top must be assigned...", true);
        }

        if(getWrapDistanceTop() != null) {
            float size = UnitConverter.convert(0, getWrapDistanceTop().intValue(), 2);

            if(size != 0) {
                writer.write("mso-wrap-distance-top:" + size + "pt;");
            }
        }
    }

    /**
     * Writes style's wrap distance bottom attribute to the style writer.
     *
     * @param writer the writer that collects the style text
     */
    private void writeWrapDistanceBottom(Writer writer) throws IOException {

        if(Debug.enabled) {
            Debug.check(getWrapDistanceBottom() != null, "wrap distance bottom must be assigned...", true);
        }

        if(getWrapDistanceBottom() != null) {
            float size = UnitConverter.convert(0, getWrapDistanceBottom().intValue(), 2);

            if(size != 0) {
                writer.write("mso-wrap-distance-bottom:" + size + "pt;");
            }
        }
    }

    /**
     * Writes wrap element to the XMLStreamWriter.
     *
     * @param writer the XMLStreamWriter where the element will be written
     */
    private void writeWrap(XMLStreamWriter writer) throws XMLStreamException {

        if(needsWrapElement() == false) {
            return;
        }

        // start element
        writer.writeStartElement("w10:wrap");
        writeWrapType(writer);
        writeWrapSide(writer);
        writeAnchor(writer);

        // end element
        writer.writeEndElement();
    }

    /**
     * Writes wrap's anchor attribute to the XMLStreamWriter.
     *
     * @param writer the XMLStreamWriter where the attributes will be written
     */
    private void writeAnchor(XMLStreamWriter writer) throws XMLStreamException {

        if(Debug.enabled) {
            Debug.check(getAnchorX() != null && getAnchorY() != null, true);
        }

        if(getAnchorX() != null) {
            switch(getAnchorX().intValue()) {
                default:
                    break;

                case 0:
                    writer.writeAttribute("anchorx", "margin");
                    break;

                case 1:
                    writer.writeAttribute("anchorx", "page");
                    break;
            }
        }

        if(getAnchorY() != null) {
            switch(getAnchorY().intValue()) {
                default:
                    break;

                case 0:
                    writer.writeAttribute("anchory", "margin");
                    break;

                case 1:
                    writer.writeAttribute("anchory", "page");
                    break;
            }
        }
    }

    /**
     * Writes wrap's side attribute to the XMLStreamWriter.
     *
     * @param writer the XMLStreamWriter where the attribute will be written
     */
    private void writeWrapSide(XMLStreamWriter writer) throws XMLStreamException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        if(getWrapType() != null) {

            if(isWrapSideApplicable(getWrapType()) == false) {
                return;
            }

            if(Debug.enabled) {
                Debug.check(getWrapSide() != null, "wrap side must be assigned...", true);
            }

            if(getWrapSide() != null) {
                String side = null;

                switch(getWrapSide()) {
                    default:
                        if(Debug.enabled) {
                            Debug.check(false, "Invalid text wrapping style value", true);
                        }
                        break;

                    case 0:
                        break;

                    case 1:
                        side = "left";
                        break;

                    case 2:
                        side = "right";
                        break;

                    case 3:
                        side = "largest";
                        break;
                }

                if(side != null) {
                    writer.writeAttribute("side", side);
                }

            }
        }
    }

    /**
     * Writes wrap's type attribute to the XMLStreamWriter.
     *
     *  @param writer the XMLStreamWriter where the attribute will be written
     */
    private void writeWrapType(XMLStreamWriter writer) throws XMLStreamException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        if(getWrapType() != null) {

            switch(getWrapType()) {
                default:
                    break;

                case 1:
                    writer.writeAttribute("type", "square");
                    break;

                case 2:
                    writer.writeAttribute("type", "tight");
                    break;

                case 3:
                    writer.writeAttribute("type", "through");
                    break;

                case 4:
                    writer.writeAttribute("type", "topAndBottom");
                    break;
            }
        }
    }

    /**
     * Checks if "wrap element" should be exported or not.
     *
     *@return If writes the "wrap element" or not.
     */
    private boolean needsWrapElement() {
        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        if(getWrapType() != null) {
            switch(getWrapType()) {
                case 0:
                case 7:
                    return false;

                case 1:
                case 2:
                case 3:
                case 4:
                    return true;

                default:
                    if(getAnchorX() != null && (getAnchorX().intValue() == 0 || getAnchorX().intValue() == 1)) {
                        return true;
                    } else if(getAnchorY() != null && (getAnchorY().intValue() == 0 || getAnchorY().intValue() == 1)) {
                        return true;
                    } else {
                        return false;
                    }
            }
        }

        return false;
    }

    /**
     * Writes "anchor lock" element to the XMLStreamWriter.
     *
     * @param writer the XMLStreamWriter where the element will be written
     */
    private void writeAnchorLock(XMLStreamWriter writer) throws XMLStreamException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        if(getWrapType() != null) {

            if(getWrapType().intValue() == 7 || getWrapType().intValue() == 0) {
                return;
            }

            if(Debug.enabled) {
                Debug.check(isAnchorLock() != null, "anchorlock must be assigned...", true);
            }

            if(isAnchorLock() != null) {
                if(isAnchorLock().booleanValue() == true) {
                    writer.writeEmptyElement("w10:anchorlock");
                }
            }
        }
    }

    /**
     * Writes allow overlap attribute to the XMLStreamWriter.
     *
     * @param writer the XMLStreamWriter where the attribute will be written
     */
    private void writeAllowOverlap(XMLStreamWriter writer) throws XMLStreamException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        if(getWrapType() != null) {

            if(getWrapType().intValue() == 7 || getWrapType().intValue() == 0) {
                return;
            }

            if(Debug.enabled) {
                Debug.check(isAllowOverlap() != null, "allowoverlap must be assigned...", true);
            }

            if(isAllowOverlap() != null) {
                if(isAllowOverlap().booleanValue() == false) {
                    writer.writeAttribute("o:allowoverlap", "f");
                }
            }
        }
    }

    /**
     * Writes allow in cell attribute to the XMLStreamWriter.
     *
     * @param writer the XMLStreamWriter where the attribute will be written
     */
    private void writeAllowInCell(XMLStreamWriter writer) throws XMLStreamException {

        if(Debug.enabled) {
            Debug.check(getWrapType() != null, "wrap type must be assigned...", true);
        }

        if(getWrapType() != null && getAnchorY() != null) {

            if(getWrapType().intValue() == 7 || getWrapType().intValue() == 0) {
                return;
            }

            if(Debug.enabled) {
                Debug.check(getAnchorY() != null, "vertical relative must be assigned in advance.", true);
            }

            if(getAnchorY() != null) {

                if(getAnchorY().intValue() != 3) {
                    return;
                }

                if(Debug.enabled) {
                    Debug.check(isAllowInCell() != null, "allowincell must be assigned...", true);
                }

                if(isAllowInCell() != null) {
                    if(isAllowInCell().booleanValue() == false) {
                        writer.writeAttribute("o:allowincell", "f");
                    }

                }

            }
        }
    }
}
