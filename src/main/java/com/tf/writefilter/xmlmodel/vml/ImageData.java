/*
 * Builds a VML v:imagedata element from a set of optional image properties and writes it to a StAX
 * writer. Setters store each property in one shared table keyed by attribute name, and getters
 * read it back, returning null when a property is unset. writeImageData opens the element, lets
 * writeSrc, writeTitle, writeCrop and writeEffects add attributes in that order, then closes it;
 * unset or zero crop values and gain or black level of 50 are omitted. Gain and black level are
 * given as percentages and turned into scaled integers with an 'f' suffix. setGain and
 * setBlackLevel expect setColor to have been called first, because their debug checks read the
 * stored color.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * VML <v:imagedata> element.
 * VML 이미지를 나타낸다.
 *
 */
public class ImageData {
    /**
     * Color effect codes; isValidColor accepts only these four, and writeEffects maps each one to
     * its own attributes.
     */
    public static final int COLOR_AUTO = 0; //auto
    public static final int COLOR_GRAYSCALE = 1; //gray scale
    public static final int COLOR_BILEVEL = 2; //black and white
    public static final int COLOR_WASHOUT = 3; //washout

    public static final int DEFAULT_COLOR = COLOR_AUTO;
    /**
     * Neutral percent level; it matches the literal 50 for which writeEffects leaves out gain and
     * black level.
     */
    public static final int DEFAULT_LEVEL = 50;
    public static final int MAX_LEVEL = 100;
    public static final int LOW_THRESHOLD = MAX_LEVEL * 15 / 100;
    public static final int HIGH_THRESHOLD = MAX_LEVEL * 85 / 100;

    /**
     * Holds every property under its attribute name; a missing key means unset, so each getter
     * returns null and the writers skip or default that attribute.
     */
    Hashtable attributes = new Hashtable();

    /**
     * writes v:imagedata element to the XMLStreamWriter.
     *
     * @param writer the XMLStreamWriter where the element will be written
     */
    public void writeImageData(WordDocument wordDoc, XMLStreamWriter writer) throws XMLStreamException, XmlModelException {
        // Attributes must follow the start tag before any child or end tag is written, so all four
        // attribute helpers run between start and end.
        writer.writeStartElement("v:imagedata");

        writeSrc(writer);
        writeTitle(writer);
        writeCrop(writer);
        writeEffects(writer);

        writer.writeEndElement();
    }

    /**
     * writes the 'src' attribute of v:imagedata element.
     *
     * @param writer the XMLStreamWriter where the attribute will be written
     */
    private void writeSrc(XMLStreamWriter writer) throws XMLStreamException {

        if(Debug.enabled) {
            Debug.check(getSrc() != null, "src must be assigned...", true);
        }

        if(getSrc() != null){
            writer.writeAttribute("src", "wordml://" + getSrc());
        }
    }

    /**
     * writes the 'o:title' attribute of v:imagedata element.
     *
     * @param writer the XMLStreamWriter where the attribute will be written
     */
    private void writeTitle(XMLStreamWriter writer) throws XMLStreamException {
        if(getTitle() != null){
            writer.writeAttribute("o:title", XmlEscaper.escape(getTitle()));
        }else{
            // o:title is always emitted, with an empty value when no title is set.
            writer.writeAttribute("o:title", "");
        }
    }

    /**
     * writes the cropping attributes of v:imagedata element.
     *
     * @param writer the XMLStreamWriter where the attributes will be written
     */
    private void writeCrop(XMLStreamWriter writer) throws XMLStreamException {
        // A crop of zero is left out just like an unset one; other values pass through
        // UnitConverter and get an 'f' suffix.
        if(getCropLeft() != null && getCropLeft().intValue() != 0){
            writer.writeAttribute("cropleft", UnitConverter.convert(0, getCropLeft().intValue(), 8) + "f");
        }

        if(getCropRight() != null && getCropRight().intValue() != 0){
            writer.writeAttribute("cropright", UnitConverter.convert(0, getCropRight().intValue(), 8) + "f");
        }

        if(getCropTop() != null && getCropTop().intValue() != 0){
            writer.writeAttribute("croptop", UnitConverter.convert(0, getCropTop().intValue(), 8) + "f");
        }

        if(getCropBottom() != null && getCropBottom().intValue() != 0){
            writer.writeAttribute("cropbottom", UnitConverter.convert(0, getCropBottom().intValue(), 8) + "f");
        }
    }

    /**
     * writes the color effects attributes of v:imagedata element.
     *
     * @param writer the XMLStreamWriter where the attributes will be written
     */
    private void writeEffects(XMLStreamWriter writer) throws XMLStreamException {
        
        // A gain of 50 percent would scale to 65536, so it is treated as neutral and not written.
        if(getGain() != null && getGain().intValue() != 50) {
            writer.writeAttribute("gain", toGainValue(getGain().intValue()) + "f");
        }

        if(getBlackLevel() != null && getBlackLevel().intValue() != 50) {
            writer.writeAttribute("blacklevel", toBlackLevelValue(getBlackLevel().intValue()) + "f");
        }

        if(Debug.enabled) {
            Debug.check(getColor() != null, "color must be assigned...", true);
        }

        if(getColor() != null){

            // Unboxes the stored color; the null check above keeps this from failing.
            switch(getColor()) {
                default:
                    if(Debug.enabled) {
                        Debug.check(false, "Invalid color effect value", true);
                    }
                    break;
                case COLOR_AUTO:
                    break;
                case COLOR_GRAYSCALE:
                    writer.writeAttribute("grayscale", "t");
                    break;
                case COLOR_BILEVEL:
                    writer.writeAttribute("grayscale", "t");
                    writer.writeAttribute("bilevel", "t");
                    break;
                // Washout writes fixed values whatever gain and black level are stored: gain 15
                // gives 19660 and black level 85 gives 22937.
                case COLOR_WASHOUT: // brightness 85%, contrast 15%
                    writer.writeAttribute("gain", toGainValue(15) + "f");
                    writer.writeAttribute("blacklevel", toBlackLevelValue(85) + "f");
                    break;
            }

        }
    }

    /**
     * Scales so that 100 percent maps to 131072; for example 15 gives 0.15 * 2 * 65536 = 19660.8,
     * truncated by the cast to 19660.
     */
    private int toGainValue(int percent) {
        return (int)(percent / 100.0 * 2 * 65536);
    }

    /**
     * Centers on 50: 50 gives 0, 0 gives -32768 and 100 gives 32768; 85 gives 0.35 * 65536 =
     * 22937.6, truncated to 22937.
     */
    private int toBlackLevelValue(int percent) {
        return (int)((percent - 50) / 100.0 * 65536);
    }

    public Integer getBlackLevel(){
        return (Integer)attributes.get("blacklevel");
    }

    public Integer getColor(){
        return (Integer)attributes.get("color");
    }

    public Integer getCropBottom(){
        return (Integer)attributes.get("cropbottom");
    }

    public Integer getCropLeft(){
        return (Integer)attributes.get("cropleft");
    }

    public Integer getCropRight(){
        return (Integer)attributes.get("cropright");
    }

    public Integer getCropTop(){
        return (Integer)attributes.get("croptop");
    }

    public Integer getGain(){
        return (Integer)attributes.get("gain");
    }

    public String getSrc(){
        return (String)attributes.get("src");
    }

    public String getTitle(){
        return (String)attributes.get("title");
    }

    /**
     * Crop setters store any int without a range check; a value of zero later means no crop
     * attribute is written.
     */
    public void setCropBottom(int size){
        attributes.put("cropbottom", new Integer(size));
    }

    public void setCropLeft(int size){
        attributes.put("cropleft", new Integer(size));
    }

    public void setCropRight(int size){
        attributes.put("cropright", new Integer(size));
    }

    public void setCropTop(int size){
        attributes.put("croptop", new Integer(size));
    }

    /**
     * The percent range and the color ordering are checked only when Debug.enabled is set;
     * otherwise any int is stored as it is.
     */
    public void setGain(int gain){

        if(Debug.enabled) {
            Debug.check(getColor() != null, "The color effect(using set_color()) must be assigned in advance.", true);
            Debug.check(getColor().intValue() != COLOR_WASHOUT, "It can't be assigned while the color effect is washout.", true);
            Debug.check(isValidPercent(gain), "Invalid contrast(gain) value", true);
        }

        attributes.put("gain", new Integer(gain));
    }

    public void setBlackLevel(int blacklevel){

        if(Debug.enabled) {
            Debug.check(getColor() != null, "The color effect(using set_color()) must be assigned in advance.", true);
            Debug.check(getColor().intValue() != COLOR_WASHOUT, "It can't be assigned while the color effect is washout.", true);
            Debug.check(isValidPercent(blacklevel), "Invalid brightness(blacklevel) value", true);
        }

        attributes.put("blacklevel", new Integer(blacklevel));
    }

    /**
     * Call this before setGain and setBlackLevel, since their debug checks read the color stored
     * here.
     */
    public void setColor(int color){

        if(Debug.enabled) {
            Debug.check(isValidColor(color), "Invalid Color Effect Value", true);
        }

        attributes.put("color", new Integer(color));
    }

    public void setSrc(String src){
        attributes.put("src", src);
    }

    public void setTitle(String title){
        attributes.put("title", title);
    }

    private boolean isValidColor(int color) {
        switch(color) {
            case COLOR_AUTO:
            case COLOR_GRAYSCALE:
            case COLOR_BILEVEL:
            case COLOR_WASHOUT:
                return true;
        }

        return false;
    }

    /**
     * Both bounds are inclusive, so 0 and 100 pass.
     */
    private boolean isValidPercent(int value) {
        return value >= 0 && value <= 100;
    }
}
