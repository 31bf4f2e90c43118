/*
 * Models a VML group: it holds an ordered list of child VML elements plus an optional coordinate
 * origin and size, and writes them as one v:group element through a StAX XMLStreamWriter. writeXml
 * drives the output. It writes the group's attributes, then each child in insertion order, then an
 * optional w10:wrap child and an optional w10:anchorlock element. Which attributes and style parts
 * appear depends on the integer wrap type and anchor values read through inherited getters, and
 * wrap types 0 and 7 skip most wrapping output. Each write step leaves out its output when a
 * property it needs is null, and the Debug.check calls run only when Debug.enabled is set.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import java.awt.Point;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class VmlGroup2 extends ShapeBase {
    
    /**
     * Children in the order they were added; writeXml writes them in this order, and an empty list
     * makes writeXml write nothing at all.
     */
    private ElementList children = new ElementList();
    /**
     * Both points stay null until their setter runs, and a null point makes writeCoordAttributes
     * leave out its attribute.
     */
    private Point coordOrigin;
    private Point coordSize;

    /**
     * Always returns 0 for a group, whatever its children or settings.
     */
    public int getShapeType() {
        return 0;
    }

    /**
     * Appends to the end of the list with no duplicate check, so adding one element twice makes
     * writeXml write it twice.
     */
    public void addChild(VmlElement child) {
        if (Debug.enabled) {
            Debug.check (child != null, "null을 설정하였습니다.", true);
        }
        
        children.add(child);
    }

    /**
     * Get the count of children.
     */
    public int getChildCount() {
        return children.size();
    }

    /**
     * When the group has no children this writes nothing, so an empty group leaves no v:group
     * element in the output.
     */
    public void writeXml(WordDocument document, XMLStreamWriter xmlWriter) 
        throws XmlModelException, XMLStreamException {
        
        if (Debug.enabled) {
            Debug.check(children.size() > 0);            
        }
        
        if (children.size() > 0) {
            
            xmlWriter.writeStartElement("v:group");
            // Attributes must be written before any child, because an XMLStreamWriter can only add
            // attributes to the start tag that is still open.
            writeCommonAttributes(xmlWriter);
            for(int i=0; i < children.size(); i++) {
                // Each child gets the same document and writer, so its element nests inside
                // v:group.
                children.get(i).writeXml(document, xmlWriter);
            }
            // The wrap and anchorlock elements come after all children and before the end tag
            // closes v:group.
            writeWrapElement(xmlWriter);
            writeAnchorLock(xmlWriter);
            
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Returns the stored Point itself rather than a copy, so changes a caller makes to it show up
     * in the next writeXml.
     */
    public Point getCoordOrigin(){
        return coordOrigin;
    }
    
    public Point getCoordSize(){
        return coordSize;
    }

    /**
     * The x and y locations of the upper leftmost point. 
     */
    public void setCoordOrigin(int x, int y){
        // Replaces any earlier origin; writeCoordAttributes writes it as "x,y", so (0, 0) gives
        // coordorigin="0,0".
        coordOrigin = new Point(x, y);
    }

    /**
     * Coordinates are defined in the routine
     * 이개는 child들의 절대 좌표 크기를 정의한다.
     */
    public void setCoordSize(int x, int y){
        // Replaces any earlier size; for example (1000, 500) is written as coordsize="1000,500".
        coordSize = new Point(x, y);
    }

    /**
     * Writes all v:group attributes in a fixed order: id when set, then style, then the optional
     * o:allowoverlap, o:allowincell, coordsize and coordorigin.
     */
    private void writeCommonAttributes(XMLStreamWriter xmlWriter) 
        throws XMLStreamException { 

        if (Debug.enabled) {
            Debug.check( getId() != null, "id must be assigned...", true);
        }
        
        if(getId() != null){
            xmlWriter.writeAttribute("id", ""+getId());
        }
        writeStyle(xmlWriter);
        writeAllowOverlap(xmlWriter);
        writeAllowInCell(xmlWriter);
        writeCoordAttributes(xmlWriter);
    }    

    /**
     * Each attribute is written only when its point is set, and coordsize comes before
     * coordorigin.
     */
    private void writeCoordAttributes(XMLStreamWriter xmlWriter) 
        throws XMLStreamException {
        
        // coordsize
        if (getCoordSize() != null) {
            xmlWriter.writeAttribute("coordsize", "" + getCoordSize().x + "," + 
                getCoordSize().y);
        }

        if (getCoordOrigin() != null) {
            xmlWriter.writeAttribute("coordorigin", "" + getCoordOrigin().x + "," + 
                getCoordOrigin().y);
        }
        
    }

    /**
     * Builds the whole style into one StringWriter and writes it as a single style attribute, in
     * the order position, size, z-index, relative position, wrap distances. For example, wrap type
     * 7 with left 10, top 20, width 100, height 50 and z-index 3 gives
     * "position:absolute;left:10;top:20;width:100;height:50;z-index:3;", because the relative and
     * wrap-distance steps add nothing for type 7.
     */
    private void writeStyle(XMLStreamWriter xmlWriter) 
        throws XMLStreamException {

        if (Debug.enabled) {
            Debug.check( getWrapType() != null, "wrap type must be assigned...", true);
        }

        try{
            StringWriter writer = new StringWriter();
            
            // A null wrap type or type 0 leaves out position:absolute, and every other value adds
            // it.
            if( (getWrapType() != null) && (getWrapType().intValue() != 0)){
                writer.write("position:absolute;");
            }
            
            writePositionStyle( writer);
            
            writeSizeStyle(writer);
            writeZIndex(writer);
            writeRelativeStyle(writer);
            writeWrapDistanceStyle(writer);
            
            writer.flush();
            xmlWriter.writeAttribute("style", writer.toString());
            
        } catch (IOException e) {
            XMLStreamException xse = new XMLStreamException(e.getMessage());
            xse.initCause(e); 
            throw xse;
        }
    }

    /**
     * Type 7 writes left and top as bare integers. Types 1 to 6 write a horizontal part and a
     * vertical part, each either a margin in pt or a named mso-position. A null type, 0 or any
     * other value writes nothing.
     */
    private void writePositionStyle(Writer writer) throws IOException {
        
        if (Debug.enabled) {
            Debug.check( getWrapType() != null, "wrap type must be assigned...", true );
        }
        
        if (getWrapType() != null){
            // The switch unboxes the Integer, which is why the null check above has to come first.
            switch( getWrapType() ) {
                case 7:
                    if (Debug.enabled) {
                        Debug.check( 
                            getLeft() != null && getTop() != null, 
                            "left & top must be assigned while the text wrapping " +
                            "style is none...", 
                            true
                        );
                    }
                    
                    if(getLeft() != null)
                        writer.write("left:"+getLeft().intValue()+";");
                    if(getTop() != null)
                        writer.write("top:"+getTop().intValue()+";");
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    if (Debug.enabled)
                        Debug.check( 
                            getMarginLeft() != null || getPositionHorizontal() != null, true
                        );
                    // The margin takes precedence over the named position when both are set. The
                    // named position is used only when the margin is null, and nothing is written
                    // if horizontalPositionName returns null.
                    if(getMarginLeft() != null){
                        // UnitConverter.convert with arguments 0 and 2 gives a float that is
                        // written in Java's float string form with a pt suffix, so a result of
                        // 12.0 becomes "margin-left:12.0pt;".
                        float dimension = 
                            UnitConverter.convert (
                                0,
                                getMarginLeft().intValue(),
                                2
                            );
                        writer.write("margin-left:" + dimension + "pt;");
                    } else if(getPositionHorizontal() != null){
                        String horizontalPosition = 
                            horizontalPositionName( getPositionHorizontal() );
                        if ( horizontalPosition != null ) {
                            writer.write(
                                "mso-position-horizontal:" + horizontalPosition + ";"
                            );
                        }
                    }
                    
                    if (Debug.enabled) {
                        Debug.check( 
                            getMarginTop() != null || getPositionVertical() != null, true
                        );
                    }
                    
                    // The vertical part follows the same rule: margin-top in pt first, otherwise
                    // mso-position-vertical when verticalPositionName returns a non-null name.
                    if(getMarginTop() != null){
                        float dimension =UnitConverter.convert(
                            0,
                            getMarginTop().intValue(),
                            2
                        );
                        writer.write("margin-top:" + dimension + "pt;");
                    } else if(getPositionVertical() != null){
                        String verticalPosition = 
                            verticalPositionName(getPositionVertical());
                            
                        if ( verticalPosition != null ) {
                            writer.write(
                                "mso-position-vertical:" + verticalPosition + ";"
                            );
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Written as a plain integer with no unit, so 3 gives "z-index:3;"; a null value writes
     * nothing.
     */
    private void writeZIndex(Writer writer) throws IOException{
        if( getZIndex() != null ){
            writer.write("z-index:" + getZIndex().intValue() + ";");
        }
    }

    /**
     * Writes nothing unless wrap type, width and height are all non-null. Type 7 writes the raw
     * integers with no unit. Every other type converts both values through UnitConverter.convert
     * and adds pt, so results of 72.0 and 36.0 give "width:72.0pt;height:36.0pt;".
     */
    private void writeSizeStyle(Writer writer) throws IOException {
        
        float dimension;
        
        if (Debug.enabled) {
            Debug.check( getWrapType() != null, "wrap type must be assigned...", true );
            Debug.check( 
                getWidth() != null && getHeight() != null,
                "width & height must be assigned...", 
                true
            );
        }
        
        if ( (getWrapType() != null) && (getWidth() != null) && (getHeight() != null) ) {
            if( getWrapType().intValue() == 7 ){
                writer.write(
                    "width:" + getWidth().intValue() + ";" + 
                    "height:" + getHeight().intValue() + ";"
                );
            } else {
                dimension = 
                    UnitConverter.convert(
                        0, 
                        getWidth().intValue(), 
                        2
                    );
                writer.write("width:" + dimension + "pt;");
                
                dimension = 
                    UnitConverter.convert(
                        0, 
                        getHeight().intValue(), 
                        2
                    );
                    
                writer.write("height:" + dimension + "pt;");
            }
        }
    }

    private void writeRelativeStyle(Writer writer) throws IOException{
        
        if (Debug.enabled) {
            Debug.check (getWrapType() != null, "wrap type must be assigned...", true);
        }
        
        if (getWrapType() != null) {
            int wrapping = getWrapType().intValue();
            
            // Wrap types 7 and 0 return before either anchor is read, so they never get
            // relative-position parts.
            if( (wrapping == 7) 
            || (wrapping == 0)){
                return;
            }
    
            if (Debug.enabled) {
                Debug.check(( getAnchorX() != null ) && ( getAnchorY() != null ), true);
            }
            
            // Neither part is written unless both anchors are set. An anchor value of 2 suppresses
            // only its own axis, and a null name from the lookup also writes nothing.
            if(( getAnchorX() != null ) && ( getAnchorY() != null )){
                if( getAnchorX().intValue() != 2 ){
                    String horizontalRelative = 
                        horizontalRelativeName(getAnchorX());
                    if ( horizontalRelative != null) {
                        writer.write(
                            "mso-position-horizontal-relative:" + 
                                horizontalRelative + ";"
                        );
                    }
                }
                if(getAnchorY().intValue() != 2){
                    String verticalRelative = 
                        verticalRelativeName(getAnchorY());
                    if ( verticalRelative != null) {
                        writer.write(
                            "mso-position-vertical-relative:" + verticalRelative + ";"
                        );
                    }
                }
            }
        }
    }

    /**
     * Chooses which wrap-distance sides to write from the wrap type: type 1 writes all four, types
     * 2 and 3 write left and right, type 4 writes top and bottom, and 0, 5, 6 and 7 write none.
     */
    private void writeWrapDistanceStyle(Writer writer) throws IOException{
        
        if (Debug.enabled) {
            Debug.check (getWrapType() != null, "wrap type must be assigned...", true);
        }
        
        if (getWrapType() != null) {
            switch (getWrapType()) {
                case 0:
                case 5:
                case 6:
                case 7:
                    break;
                    
                case 1:
                    writeWrapDistanceLeft( writer );
                    writeWrapDistanceRight( writer );
                    writeWrapDistanceTop( writer );
                    writeWrapDistanceBottom( writer );
                    break;

                case 2:
                    writeWrapDistanceLeft( writer );
                    writeWrapDistanceRight( writer );
                    break;

                case 3:
                    writeWrapDistanceLeft( writer );
                    writeWrapDistanceRight( writer );
                    break;
                    
                case 4:
                    writeWrapDistanceTop( writer );
                    writeWrapDistanceBottom( writer );
                    break;
                    
                // Any other wrap value writes no distances; its only effect is the Debug.check,
                // and only when Debug.enabled is set.
                default:
                    if (Debug.enabled) {
                        Debug.check( false, "Invalid text wrapping value", true);
                    }
            }
        }
    }

    /**
     * All four distance writers follow this pattern: a null distance writes nothing; otherwise the
     * value is converted and written in pt, unless it converts to exactly 0.0.
     */
    private void writeWrapDistanceLeft(Writer writer) throws IOException{
        
        if (Debug.enabled) {
            Debug.check(( getWrapDistanceLeft() != null ), 
                         "wrap distance left must be assigned...", 
                         true);
        }

        if( getWrapDistanceLeft() != null ){
            
            float distance = 
                UnitConverter.convert(
                    0, 
                    getWrapDistanceLeft().intValue(), 
                    2
                );
                
            // 0이면 스타일에 추가하지 않는다.
            if( distance != 0.0f ){
                writer.write("mso-wrap-distance-left:" + distance + "pt;");
            }
        }
    }

    /**
     * Same pattern as writeWrapDistanceLeft, for the right side.
     */
    private void writeWrapDistanceRight(Writer writer) throws IOException{

        if (Debug.enabled) {
            Debug.check( 
                getWrapDistanceRight() != null,
                "wrap distance right must be assigned...", true);
        }

        if( getWrapDistanceRight() != null ){
            
            float distance = 
                UnitConverter.convert(
                    0, 
                    getWrapDistanceRight().intValue(), 
                    2
                );
                
            // 0이면 스타일에 추가하지 않는다.
            if( distance != 0.0f ){
                writer.write("mso-wrap-distance-right:" + distance + "pt;");
            }
        }
    }

    /**
     * Same pattern as writeWrapDistanceLeft, for the top side.
     */
    private void writeWrapDistanceTop(Writer writer) throws IOException{
        if (Debug.enabled) {
            Debug.check( 
                getWrapDistanceTop() != null,
                "wrap distance top must be assigned...", true);
        }

        if( getWrapDistanceTop() != null ){
            
            float distance = 
                UnitConverter.convert(
                    0, 
                    getWrapDistanceTop().intValue(), 
                    2
                );
                
            // 0이면 스타일에 추가하지 않는다.
            if( distance != 0.0f ){
                writer.write("mso-wrap-distance-top:" + distance + "pt;");
            }
        }
    }

    /**
     * Same pattern as writeWrapDistanceLeft, for the bottom side.
     */
    private void writeWrapDistanceBottom(Writer writer) throws IOException{
        if (Debug.enabled) {
            Debug.check(
                getWrapDistanceBottom() != null,
                "wrap distance bottom must be assigned...", 
                true
            );
        }

        if( getWrapDistanceBottom() != null ){
            
            float distance = 
                UnitConverter.convert(
                    0, 
                    getWrapDistanceBottom().intValue(), 
                    2
                );
                
            // 0이면 스타일에 추가하지 않는다.
            if( distance != 0.0f ){
                writer.write("mso-wrap-distance-bottom:" + distance + "pt;");
            }
        }
    }

    /**
     * Writes the w10:wrap child only when hasWrapping is true. Its attributes are written in the
     * order type, side, anchorx and anchory, and then the element is closed.
     */
    private void writeWrapElement(XMLStreamWriter xmlWriter)
        throws XMLStreamException {

        if ( ! hasWrapping() ) {
            return;
        }
        
        xmlWriter.writeStartElement( "w10:wrap" );

        writeWrapType( xmlWriter );
        writeWrapSide( xmlWriter );
        writeAnchor( xmlWriter );

        // </w10:wrap>
        xmlWriter.writeEndElement();
    }    

    /**
     * Each axis is handled on its own. Only anchor values 0 and 1 produce an attribute, margin and
     * page respectively; null or any other value, such as 2, leaves that attribute out.
     */
    private void writeAnchor(XMLStreamWriter xmlWriter)
        throws XMLStreamException {

        if (Debug.enabled) {
            Debug.check( getAnchorX() != null && getAnchorY() != null , true);
        }

        if( getAnchorX() != null ){
            switch( getAnchorX() ){
                case 0:
                    xmlWriter.writeAttribute( "anchorx", "margin" );
                    break;
                case 1:
                    xmlWriter.writeAttribute( "anchorx", "page" );
                    break;
            }
        }
            
        if( getAnchorY() != null ) {
            switch( getAnchorY() ){
                case 0:
                    xmlWriter.writeAttribute( "anchory", "margin" );
                    break;
                case 1:
                    xmlWriter.writeAttribute( "anchory", "page" );
                    break;
            }
        }
    }    

    /**
     * Nothing is written unless isWrapSideApplicable accepts the wrap type. After that, side 1, 2
     * and 3 map to left, right and largest, while side 0 or null writes no side attribute.
     */
    private void writeWrapSide(XMLStreamWriter xmlWriter)
        throws XMLStreamException {

        if (Debug.enabled) {
            Debug.check (getWrapType() != null, "wrap type must be assigned...", true);
        }

        if( getWrapType() != null ){
            if( ! isWrapSideApplicable( getWrapType() ) ){
                return;
            }

            if (Debug.enabled) {
                Debug.check (getWrapSide() != null, "wrap side must be assigned...", true);
            }

            if( getWrapSide() != null ){
                switch( getWrapSide() ){
                case 2:
                    xmlWriter.writeAttribute( "side", "right" );
                    break;
                    
                case 1:
                    xmlWriter.writeAttribute( "side", "left" );
                    break;
                    
                case 3:
                    xmlWriter.writeAttribute( "side", "largest" );
                    break;
                    
                case 0:
                    break;
                    
                default:
                    if (Debug.enabled) {
                        Debug.check(false, "Invalid text wrapping style value", true);
                    }
                }
                
            }
        }
    }

    /**
     * Maps wrap types 1 to 4 to square, tight, through and topAndBottom. Any other type, including
     * 5 and 6 that hasWrapping can still accept, gives a w10:wrap with no type attribute.
     */
    private void writeWrapType(XMLStreamWriter xmlWriter)
        throws XMLStreamException {

        if (Debug.enabled) {
            Debug.check((getWrapType() != null), "wrap type must be assigned...", true);
        }

        if( getWrapType() != null ){
            switch( getWrapType() ){
                case 1:
                    xmlWriter.writeAttribute( "type", "square" );
                    break;
                case 3:
                    xmlWriter.writeAttribute( "type", "through" );
                    break;
                case 2:
                    xmlWriter.writeAttribute( "type", "tight" );
                    break;
                case 4:
                    xmlWriter.writeAttribute( "type", "topAndBottom" );
                    break;
            }
        }
    }

    /**
     * Decides whether w10:wrap is written. A null type, 0 or 7 gives false, and types 1 to 4 give
     * true. Any other type gives true only when anchorX or anchorY is 0 or 1; for example, type 5
     * with anchorX 2 and anchorY 1 returns true at the second check.
     */
    private boolean hasWrapping(){
        
        if (Debug.enabled) {
            Debug.check( getWrapType() != null, "wrap type must be assigned...", true);
        }
        
        if (getWrapType() != null) {
            switch( getWrapType() ){
            case 0:
            case 7:
                return false;
                    
            case 1:    
            case 2:
            case 3:
            case 4:
                return true;
                    
            default:
                // This branch unboxes anchorX and then anchorY, so both must be set for wrap types
                // outside 0 to 7.
                if( (getAnchorX().intValue() == 0) 
                || (getAnchorX().intValue() == 1)){
                    return true;
                }
    
                if( (getAnchorY().intValue() == 0) 
                || (getAnchorY().intValue() == 1)){
                    return true;
                }
                    
            }
        }
        

        return false;
    }
    
    /**
     * Writes an empty w10:anchorlock element only when the lock is TRUE. A null wrap type, wrap
     * types 7 and 0, or a null or false lock write nothing.
     */
    private void writeAnchorLock(XMLStreamWriter xmlWriter)
        throws XMLStreamException {

        if (Debug.enabled) {
            Debug.check( getWrapType() != null, "wrap type must be assigned...", true);
        }

        if (getWrapType() != null) {
            if( getWrapType().intValue() == 7 
            || getWrapType().intValue() == 0 )
                return;

            if (Debug.enabled) {
                Debug.check( 
                    isAnchorLock() != null, "anchorlock must be assigned...", true
                );
            }

            if (( isAnchorLock() != null ) && isAnchorLock()){
                xmlWriter.writeEmptyElement( "w10:anchorlock" );
            }
        }
    }
    
    /**
     * 도형이 다른 도형과 겹쳐서 그려질 수 있는지 여부를 기록한다.
     */
    private void writeAllowOverlap(XMLStreamWriter xmlWriter) 
        throws XMLStreamException {
        
        if (Debug.enabled) {
            Debug.check( getWrapType() != null, "wrap type must be assigned...", true);
        }

        // Only an explicit false is written, as o:allowoverlap="f". True or null leaves the
        // attribute out, and wrap types 7 and 0 skip this check entirely.
        if (getWrapType() != null) {
            if( getWrapType().intValue() == 7 
            ||	getWrapType().intValue() == 0 ) {
                return;
            }

            if (Debug.enabled) {
                Debug.check( 
                    isAllowOverlap() != null, "allowoverlap must be assigned...", true
                );
            }

            if (( isAllowOverlap() != null) && !isAllowOverlap()){
                xmlWriter.writeAttribute( "o:allowoverlap", "f" );
            }
        }
    }
    
    
    private void writeAllowInCell(XMLStreamWriter xmlWriter)throws XMLStreamException {

        if (Debug.enabled) {
            Debug.check( getWrapType() != null, "wrap type must be assigned...", true );
        }
        
        // Writes o:allowincell="f" only when anchorY is 3 and allow-in-cell is explicitly false. A
        // null wrap type or anchorY, wrap types 7 or 0, or any other anchorY value write nothing.
        if (getWrapType() != null && getAnchorY() != null) {
            if( getWrapType().intValue() == 7 
            || getWrapType().intValue() == 0 ) {
                return;
            }
        
            if (Debug.enabled) {
                Debug.check( 
                    getAnchorY() != null, "vertical relative must be assigned in advance.", true);
            }
            if( getAnchorY() != null ){
                if( getAnchorY().intValue() != 3){
                    return;
                }
                
                if (Debug.enabled) {
                    Debug.check( 
                        isAllowInCell() != null, "allowincell must be assigned...", true
                    );
                }

                if (( isAllowInCell() != null ) && !isAllowInCell()) {
                    xmlWriter.writeAttribute( "o:allowincell", "f" );
                }
            }
        }
    }

}
