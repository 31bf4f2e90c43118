/*
 * Holds the placement state that every positioned VML element shares: identity, wrap type, box,
 * offsets, alignment and anchor codes, wrap distances and three flags. Each field is a boxed value
 * that stays null until its setter runs, so an unset value is kept apart from zero or false.
 * Static tables turn alignment and anchor codes into the names VML uses, and nameOf gives null for
 * any code outside a table. isWrapSideApplicable tells which wrap types take a side, and no order
 * is needed between setters.
 */
package com.tf.writefilter.xmlmodel.vml;

/**
 * The geometry and text wrapping that every positioned VML element writes:
 * id, wrap type, position, size, anchors, wrap distances and flags.
 * <p>Lengths are in twips. Wrap types: 0 in line with text, 1 square,
 * 2 tight, 3 through, 4 top and bottom, 5 and 6 behind or in front of text,
 * 7 none (a child of a group, in the group's units). Anchors: 0 margin,
 * 1 page, 2 text (the default), 3 character or line. Wrap sides: 0 both,
 * 1 left, 2 right, 3 largest.</p>
 */
public abstract class ShapeBase implements VmlElement {
    /**
     * Alignment names indexed by code 0 to 4; the two tables differ only at 0 and 2, so code 1
     * gives center on both axes and code 2 gives right or bottom.
     */
    private static final String[] HORIZONTAL_POSITION_NAMES = { "left", "center", "right", "inside", "outside" };
    private static final String[] VERTICAL_POSITION_NAMES = { "top", "center", "bottom", "inside", "outside" };
    /**
     * Anchor names indexed by the anchor codes of the class comment; only index 3 differs between
     * the axes, char across and line down.
     */
    private static final String[] HORIZONTAL_RELATIVE_NAMES = { "margin", "page", "text", "char" };
    private static final String[] VERTICAL_RELATIVE_NAMES = { "margin", "page", "text", "line" };

    private String id;
    /**
     * Meant to hold one of the wrap codes listed above, but the setter stores any int unchecked.
     */
    private Integer wrapType;
    /**
     * The box is in twips, except under wrap type 7, where the values are in the parent group's
     * units.
     */
    private Integer left;
    private Integer top;
    private Integer width;
    private Integer height;
    private Integer marginLeft;
    private Integer marginTop;
    private Integer positionHorizontal;
    private Integer positionVertical;
    private Integer zIndex;
    /**
     * Indexes into the anchor tables above; a code beyond a table's end has no name.
     */
    private Integer anchorX;
    private Integer anchorY;
    private Integer wrapDistanceLeft;
    private Integer wrapDistanceRight;
    private Integer wrapDistanceTop;
    private Integer wrapDistanceBottom;
    /**
     * Side code 0 to 3 as listed above; it only has meaning for wrap types 1 to 3, the ones
     * isWrapSideApplicable accepts.
     */
    private Integer wrapSide;
    /**
     * Boxed so that an unset flag (null) is kept apart from an explicit false.
     */
    private Boolean anchorLock;
    private Boolean allowOverlap;
    private Boolean allowInCell;
    private String href;

    /**
     * Returns names[code] only when code is non-null and within 0 to length-1, and null otherwise,
     * so a caller never indexes out of range. For example, code 3 in the horizontal anchor table
     * gives char, while 4, -1 or null give null.
     */
    private static String nameOf(String[] names, Integer code) {
        return code != null && code.intValue() >= 0 && code.intValue() < names.length ? names[code.intValue()] : null;
    }

    protected static String horizontalPositionName(Integer code) { return nameOf(HORIZONTAL_POSITION_NAMES, code); }
    protected static String verticalPositionName(Integer code) { return nameOf(VERTICAL_POSITION_NAMES, code); }
    protected static String horizontalRelativeName(Integer code) { return nameOf(HORIZONTAL_RELATIVE_NAMES, code); }
    protected static String verticalRelativeName(Integer code) { return nameOf(VERTICAL_RELATIVE_NAMES, code); }

    /** Whether w10:wrap takes a side for the wrap type: square, tight and through. */
    protected static boolean isWrapSideApplicable(Integer wrapType) {
        // Inclusive range 1 to 3: square, tight and through. Top and bottom (4), 0, 5, 6, 7 and
        // null all give false.
        return wrapType != null && wrapType.intValue() >= 1 && wrapType.intValue() <= 3;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Integer getWrapType() { return wrapType; }
    /**
     * Each setter boxes its argument and stores it with no range check, so a bad code only shows
     * up later as a null name.
     */
    public void setWrapType(int wrapType) { this.wrapType = new Integer(wrapType); }
    public Integer getLeft() { return left; }
    public void setLeft(int left) { this.left = new Integer(left); }
    public Integer getTop() { return top; }
    public void setTop(int top) { this.top = new Integer(top); }
    public Integer getWidth() { return width; }
    public void setWidth(int width) { this.width = new Integer(width); }
    public Integer getHeight() { return height; }
    public void setHeight(int height) { this.height = new Integer(height); }
    public Integer getMarginLeft() { return marginLeft; }
    public void setMarginLeft(int marginLeft) { this.marginLeft = new Integer(marginLeft); }
    public Integer getMarginTop() { return marginTop; }
    public void setMarginTop(int marginTop) { this.marginTop = new Integer(marginTop); }
    public Integer getPositionHorizontal() { return positionHorizontal; }
    public void setPositionHorizontal(int code) { this.positionHorizontal = new Integer(code); }
    public Integer getPositionVertical() { return positionVertical; }
    public void setPositionVertical(int code) { this.positionVertical = new Integer(code); }
    public Integer getZIndex() { return zIndex; }
    public void setZIndex(int zIndex) { this.zIndex = new Integer(zIndex); }
    public Integer getAnchorX() { return anchorX; }
    public void setAnchorX(int anchor) { this.anchorX = new Integer(anchor); }
    public Integer getAnchorY() { return anchorY; }
    public void setAnchorY(int anchor) { this.anchorY = new Integer(anchor); }
    public Integer getWrapDistanceLeft() { return wrapDistanceLeft; }
    public void setWrapDistanceLeft(int distance) { this.wrapDistanceLeft = new Integer(distance); }
    public Integer getWrapDistanceRight() { return wrapDistanceRight; }
    public void setWrapDistanceRight(int distance) { this.wrapDistanceRight = new Integer(distance); }
    public Integer getWrapDistanceTop() { return wrapDistanceTop; }
    public void setWrapDistanceTop(int distance) { this.wrapDistanceTop = new Integer(distance); }
    public Integer getWrapDistanceBottom() { return wrapDistanceBottom; }
    public void setWrapDistanceBottom(int distance) { this.wrapDistanceBottom = new Integer(distance); }
    public Integer getWrapSide() { return wrapSide; }
    public void setWrapSide(int side) { this.wrapSide = new Integer(side); }
    /**
     * The flag getters return the Boolean box and may give null, so unboxing an unset flag without
     * a check throws NullPointerException.
     */
    public Boolean isAnchorLock() { return anchorLock; }
    public void setAnchorLock(boolean lock) { this.anchorLock = new Boolean(lock); }
    public Boolean isAllowOverlap() { return allowOverlap; }
    public void setAllowOverlap(boolean allow) { this.allowOverlap = new Boolean(allow); }
    public Boolean isAllowInCell() { return allowInCell; }
    public void setAllowInCell(boolean allow) { this.allowInCell = new Boolean(allow); }
    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
}
