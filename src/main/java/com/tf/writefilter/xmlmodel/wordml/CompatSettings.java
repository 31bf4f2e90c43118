/*
 * Holds a set of compatibility switches as single bits in two int words and writes each switch
 * that is on as an empty child of a w:compat element. A profile number, given at construction or
 * later through applyCompatProfile, first clears both words and then turns on a fixed group of
 * switches through the public setters; callers may then toggle single switches with the same
 * setters. Every setter goes through setFlag or setExtraFlag and every getter through isFlagSet or
 * isExtraFlagSet, so the two int fields are the only state. writeXml reads the getters when it is
 * called, so the output reflects whatever the words hold at that moment.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * The w:compat settings, held as two words of flags.
 */
public class CompatSettings 
    implements XmlWritable
{
        // Settings word 1

    private static final int ORIG_WORD_TABLE_RULES_BIT          = 0x00000001;
    /**
     * Each word-1 mask occupies one distinct bit and is combined only with the flags field;
     * together with the mask above, they run from bit 0 upward without gaps.
     */
    private static final int WP_JUSTIFICATION_BIT               = 0x00000002;
    private static final int NO_TAB_HANG_IND_BIT                = 0x00000004;
    private static final int NO_LEADING_BIT                     = 0x00000008;
    private static final int SPACE_FOR_UL_BIT                   = 0x00000010;
    private static final int NO_COLUMN_BALANCE_BIT              = 0x00000020;
    private static final int BALANCE_SINGLE_BYTE_DOUBLE_BYTE_WIDTH_BIT
                                                                = 0x00000040;
    private static final int TRANSPARENT_METAFILES_BIT          = 0x00000080;
    
    private static final int NO_EXTRA_LINE_SPACING_BIT          = 0x00000100;

    private static final int DO_NOT_LEAVE_BACKSLASH_ALONE_BIT   = 0x00000200;
    private static final int UL_TRAIL_SPACE_BIT                 = 0x00000400;
    private static final int DO_NOT_EXPAND_SHIFT_RETURN_BIT     = 0x00000800;
    private static final int SPACING_IN_WHOLE_POINTS_BIT        = 0x00001000;

    private static final int LINE_WRAP_LIKE_WORD6_BIT           = 0x00002000;
    private static final int PRINT_BODY_TEXT_BEFORE_HEADER_BIT  = 0x00004000;
    private static final int PRINT_COL_BLACK_BIT                = 0x00008000;
    private static final int WP_SPACE_WIDTH_BIT                 = 0x00010000;
    private static final int SHOW_BREAKS_IN_FRAMES_BIT          = 0x00020000;
    private static final int SUB_FONT_BY_SIZE_BIT               = 0x00040000;
    private static final int SUPPRESS_BOTTOM_SPACING_BIT        = 0x00080000; 
    private static final int SUPPRESS_TOP_SPACING_BIT           = 0x00100000;
    private static final int SUPPRESS_TOP_SPACING_MAC5_BIT      = 0x00200000;
    private static final int SUPPRESS_TOP_SPACING_WP_BIT        = 0x00400000;
    private static final int SUPPRESS_SP_BF_AFTER_PG_BRK_BIT    = 0x00800000;
    private static final int SWAP_BORDERS_FACING_PAGES_BIT      = 0x01000000;
    private static final int CONV_MAIL_MERGE_ESC_BIT            = 0x02000000;
    
    private static final int TRUNCATE_FONT_HEIGHT_BIT           = 0x04000000;
    private static final int MW_SMALL_CAPS_BIT                  = 0x08000000;

    private static final int USE_PRINTER_METRICS_BIT            = 0x10000000;
    private static final int WW6_BORDER_RULES_BIT               = 0x20000000;
    private static final int WRAP_TRAIL_SPACES_BIT              = 0x40000000;
    /**
     * Bit 31 is the int sign bit, so flags turns negative whenever this switch is on; isFlagSet
     * compares against zero rather than testing for a positive value, so it still reads correctly.
     * With this mask all 32 bits of word 1 are taken, so any new switch has to go into word 2.
     */
    private static final int FOOTNOTE_LAYOUT_LIKE_WW8_BIT       = 0x80000000;

        // Settings word 2

    private static final int SHAPE_LAYOUT_LIKE_WW8_BIT          = 0x00000001;
    /**
     * Word-2 masks restart at the low bits, so 0x2 here has the same value as
     * WP_JUSTIFICATION_BIT. They mean something only when passed to setExtraFlag or
     * isExtraFlagSet; handing one to setFlag would toggle an unrelated word-1 switch.
     */
    private static final int ALIGN_TABLES_ROW_BY_ROW_BIT        = 0x00000002;
    private static final int FORGET_LAST_TAB_ALIGNMENT_BIT      = 0x00000004;
    private static final int ADJUST_LINE_HEIGHT_IN_TABLE_BIT    = 0x00000008;
    private static final int AUTO_SPACE_LIKE_WORD95_BIT         = 0x00000010;
    private static final int NO_SPACE_RAISE_LOWER_BIT           = 0x00000020;
    private static final int DO_NOT_USE_HTML_PARAGRAPH_AUTO_SPACING_BIT 
                                                                = 0x00000040;
                                                                
    private static final int LAYOUT_RAW_TABLE_WIDTH_BIT         = 0x00000080;
    private static final int LAYOUT_TABLE_ROWS_APART_BIT        = 0x00000100;
    private static final int USE_WORD97_LINE_BREAKING_RULES_BIT = 0x00000200;
    private static final int BREAK_WRAPPED_TABLES_BIT           = 0x00000400;
    
    private static final int SNAP_TO_GRID_IN_CELL_BIT           = 0x00000800;
    private static final int DONT_ALLOW_FIELD_END_SELECT_BIT    = 0x00001000;
    private static final int APPLY_BREAKING_RULES_BIT           = 0x00002000;
    private static final int WRAP_TEXT_WITH_PUNCT_BIT          = 0x00004000;
    private static final int USE_ASIAN_BREAK_RULES_BIT         = 0x00008000;
    
    private static final int USE_WORD2002_TABLE_STYLE_RULES_BIT = 0x00010000;
    private static final int DONT_GROW_AUTOFIT_BIT              = 0x00020000;
    /**
     * The highest word-2 bit in use is bit 18, which leaves bits 19 to 31 of extraFlags free for
     * new switches.
     */
    private static final int USE_FE_LAYOUT_BIT                  = 0x00040000;

        // Profiles accepted by applyCompatProfile()

    public static final int COMPAT_MODE_0                        = 0;
    
    /**
     * Profile numbers run without gaps from 0 to 10, and each one has its own case in
     * applyCompatProfile. COMPAT_MODE_1 is also the profile the no-argument constructor uses.
     */
    public static final int COMPAT_MODE_1                        = 1;

    public static final int COMPAT_MODE_2                        = 2;

    public static final int COMPAT_MODE_3                        = 3;

    public static final int COMPAT_MODE_4                        = 4;
    
    public static final int COMPAT_MODE_5                        = 5;
    
    public static final int COMPAT_MODE_6                        = 6;

    public static final int COMPAT_MODE_7                        = 7;

    public static final int COMPAT_MODE_8                        = 8;

    public static final int COMPAT_MODE_9                        = 9;

    public static final int COMPAT_MODE_10                       = 10;

    /**
     * Word 1: each of its 32 bits is one switch, written only through setFlag and read only
     * through isFlagSet.
     */
    private int flags = 0x0;
    /**
     * Word 2: only bits 0 to 18 carry switches, written only through setExtraFlag and read only
     * through isExtraFlagSet.
     */
    private int extraFlags = 0x0;

    public CompatSettings() {
        // The default profile 1 leaves flags = 0x00000E50 (the spaceForUL,
        // balanceSingleByteDoubleByteWidth, doNotLeaveBackslashAlone, ulTrailSpace and
        // doNotExpandShiftReturn bits: 0x10+0x40+0x200+0x400+0x800) and extraFlags = 0x0006CC08.
        this(COMPAT_MODE_1);
    }

    public CompatSettings(int compatProfile) { 
        // Delegates entirely to applyCompatProfile, so an unknown profile here yields an object
        // with every switch off, just as profile 0 does.
        applyCompatProfile( compatProfile );
    }

    /**
     * Clear out all flags then set this object to use the given
     * compat profile.
     */
    public void applyCompatProfile(int profile) {
        // Both words are zeroed first, so a profile replaces earlier state rather than merging
        // with it; any switch turned on by hand before this call is lost.
        flags = 0x0;
        extraFlags = 0x0;

        // Each case only turns switches on, and anything a case does not name stays off from the
        // reset above. The order of setter calls inside a case does not affect the result, because
        // each setter touches a different bit.
        switch( profile ) { 
            // Profile 0 keeps both words at zero.
            case COMPAT_MODE_0:
                // do nothing
                break;

            case COMPAT_MODE_1:
                setSpaceForUL(true);
                setBalanceSingleByteDoubleByteWidth(true);
                setDoNotLeaveBackslashAlone(true);
                setUlTrailSpace(true);
                setDoNotExpandShiftReturn(true);
                setAdjustLineHeightInTable(true);
                setBreakWrappedTables(true);
                setSnapToGridInCell(true);
                setWrapTextWithPunct(true);
                setUseAsianBreakRules(true);
                setDontGrowAutofit(true);
                setUseFELayout(true);
                break;

            // Profile 2 differs from profile 1 only in turning on useWord2002TableStyleRules in
            // place of dontGrowAutofit.
            case COMPAT_MODE_2:
                setSpaceForUL(true);
                setBalanceSingleByteDoubleByteWidth(true);
                setDoNotLeaveBackslashAlone(true);
                setUlTrailSpace(true);
                setDoNotExpandShiftReturn(true);
                setAdjustLineHeightInTable(true);
                setBreakWrappedTables(true);
                setSnapToGridInCell(true);
                setWrapTextWithPunct(true);
                setUseAsianBreakRules(true);
                setUseWord2002TableStyleRules(true);
                setUseFELayout(true);
                break;

            // Profile 3 keeps profile 2's five word-1 switches plus adjustLineHeightInTable,
            // useWord2002TableStyleRules and useFELayout. It drops breakWrappedTables,
            // snapToGridInCell, wrapTextWithPunct and useAsianBreakRules, and adds
            // dontAllowFieldEndSelect.
            case COMPAT_MODE_3:
                setSpaceForUL(true);
                setBalanceSingleByteDoubleByteWidth(true);
                setDoNotLeaveBackslashAlone(true);
                setUlTrailSpace(true);
                setDoNotExpandShiftReturn(true);
                setAdjustLineHeightInTable(true);
                setDontAllowFieldEndSelect(true);
                setUseWord2002TableStyleRules(true);
                setUseFELayout(true);
                break;

            // Profile 4 keeps profile 3's five word-1 switches plus dontAllowFieldEndSelect,
            // useWord2002TableStyleRules and useFELayout. It drops adjustLineHeightInTable and
            // adds footnoteLayoutLikeWW8 plus seven more word-2 switches.
            case COMPAT_MODE_4:
                setSpaceForUL(true);
                setBalanceSingleByteDoubleByteWidth(true);
                setDoNotLeaveBackslashAlone(true);
                setUlTrailSpace(true);
                setDoNotExpandShiftReturn(true);
                setFootnoteLayoutLikeWW8(true);
                setShapeLayoutLikeWW8(true);
                setAlignTablesRowByRow(true);
                setForgetLastTabAlignment(true);
                setDoNotUseHTMLParagraphAutoSpacing(true);
                setLayoutRawTableWidth(true);
                setLayoutTableRowsApart(true);
                setUseWord97LineBreakingRules(true);
                setDontAllowFieldEndSelect(true);
                setUseWord2002TableStyleRules(true);
                setUseFELayout(true);
                break;

            // Profile 5 sets exactly the switches of profile 4 except profile 4's first five
            // word-1 switches.
            case COMPAT_MODE_5:
                setFootnoteLayoutLikeWW8(true);
                setShapeLayoutLikeWW8(true);
                setAlignTablesRowByRow(true);
                setForgetLastTabAlignment(true);
                setDoNotUseHTMLParagraphAutoSpacing(true);
                setLayoutRawTableWidth(true);
                setLayoutTableRowsApart(true);
                setUseWord97LineBreakingRules(true);
                setDontAllowFieldEndSelect(true);
                setUseWord2002TableStyleRules(true);
                setUseFELayout(true);
                break;

            // Profile 6 is profile 4's set plus usePrinterMetrics, ww6BorderRules and
            // autoSpaceLikeWord95. The last two of these appear again only in profile 7;
            // usePrinterMetrics is also set by profiles 7 and 8.
            case COMPAT_MODE_6:
                setSpaceForUL(true);
                setBalanceSingleByteDoubleByteWidth(true);
                setDoNotLeaveBackslashAlone(true);
                setUlTrailSpace(true);
                setDoNotExpandShiftReturn(true);
                setUsePrinterMetrics(true);
                setWw6BorderRules(true);
                setFootnoteLayoutLikeWW8(true);
                setShapeLayoutLikeWW8(true);
                setAlignTablesRowByRow(true);
                setForgetLastTabAlignment(true);
                setAutoSpaceLikeWord95(true);
                setDoNotUseHTMLParagraphAutoSpacing(true);
                setLayoutRawTableWidth(true);
                setLayoutTableRowsApart(true);
                setUseWord97LineBreakingRules(true);
                setDontAllowFieldEndSelect(true);
                setUseWord2002TableStyleRules(true);
                setUseFELayout(true);
                break;

            // Profile 7 relates to profile 6 the way profile 5 relates to profile 4: it is profile
            // 6's list without the first five word-1 switches.
            case COMPAT_MODE_7:
                setUsePrinterMetrics(true);
                setWw6BorderRules(true);
                setFootnoteLayoutLikeWW8(true);
                setShapeLayoutLikeWW8(true);
                setAlignTablesRowByRow(true);
                setForgetLastTabAlignment(true);
                setAutoSpaceLikeWord95(true);
                setDoNotUseHTMLParagraphAutoSpacing(true);
                setLayoutRawTableWidth(true);
                setLayoutTableRowsApart(true);
                setUseWord97LineBreakingRules(true);
                setDontAllowFieldEndSelect(true);
                setUseWord2002TableStyleRules(true);
                setUseFELayout(true);
                break;

            // Profile 8 is the only profile that turns on printColBlack, swapBordersFacingPages
            // and convMailMergeEsc.
            case COMPAT_MODE_8:
                setPrintColBlack(true);
                setShowBreaksInFrames(true);
                setSuppressSpBfAfterPgBrk(true);
                setSwapBordersFacingPages(true);
                setConvMailMergeEsc(true);
                setUsePrinterMetrics(true);
                setFootnoteLayoutLikeWW8(true);
                setShapeLayoutLikeWW8(true);
                setAlignTablesRowByRow(true);
                setForgetLastTabAlignment(true);
                setNoSpaceRaiseLower(true);
                setDoNotUseHTMLParagraphAutoSpacing(true);
                setLayoutRawTableWidth(true);
                setLayoutTableRowsApart(true);
                setUseWord97LineBreakingRules(true);
                setDontAllowFieldEndSelect(true);
                setUseWord2002TableStyleRules(true);
                setUseFELayout(true);
                break;

            // Profile 9 is the only profile that sets origWordTableRules, noLeading,
            // spacingInWholePoints, suppressTopSpacing, suppressTopSpacingMac5 and mwSmallCaps.
            case COMPAT_MODE_9:
                setOrigWordTableRules(true);
                setNoLeading(true);
                setSpacingInWholePoints(true);
                setShowBreaksInFrames(true);
                setSuppressTopSpacing(true);
                setSuppressTopSpacingMac5(true);
                setMwSmallCaps(true);
                setForgetLastTabAlignment(true);
                setDoNotUseHTMLParagraphAutoSpacing(true);
                setBreakWrappedTables(true);
                setSnapToGridInCell(true);
                setWrapTextWithPunct(true);
                setUseAsianBreakRules(true);
                setDontGrowAutofit(true);
                setUseFELayout(true);
                break;

            // Profile 10 turns on 21 switches, nine in word 1 and twelve in word 2, which is the
            // largest set of any profile. It is also the only profile that sets noTabHangInd.
            case COMPAT_MODE_10:
                setNoTabHangInd(true);
                setSpaceForUL(true);
                setBalanceSingleByteDoubleByteWidth(true);
                setDoNotLeaveBackslashAlone(true);
                setUlTrailSpace(true);
                setDoNotExpandShiftReturn(true);
                setShowBreaksInFrames(true);
                setSuppressSpBfAfterPgBrk(true);
                setFootnoteLayoutLikeWW8(true);
                setShapeLayoutLikeWW8(true);
                setAlignTablesRowByRow(true);
                setForgetLastTabAlignment(true);
                setAdjustLineHeightInTable(true);
                setNoSpaceRaiseLower(true);
                setDoNotUseHTMLParagraphAutoSpacing(true);
                setLayoutRawTableWidth(true);
                setLayoutTableRowsApart(true);
                setUseWord97LineBreakingRules(true);
                setDontAllowFieldEndSelect(true);
                setUseWord2002TableStyleRules(true);
                setUseFELayout(true);
                break;
            // Any value outside 0 to 10 lands here. When Debug.enabled is on, it is reported
            // through Debug.check; either way both words stay at zero from the reset.
            default:
                if( Debug.enabled ) { 
                    Debug.check( false, "invalid", true );
                }
                break;
        }
    }

    /**
     * Child elements come out in ascending bit order: all of word 1 from bit 0 to bit 31, then
     * word 2 from bit 0 to bit 18. The order is fixed by the sequence of blocks here, not by the
     * order in which setters were called. Element names are passed with their w: prefix as plain
     * strings, and no namespace is declared in this method.
     */
    public void writeXml( WordDocument doc,
                          XMLStreamWriter writer )
        throws XmlModelException, XMLStreamException
    {
        // The start element is always written, so even with both words at zero the output contains
        // a w:compat element, just with no children.
        writer.writeStartElement("w:compat");

        // Each block pairs one getter with one element name. A new switch needs a mask, a setter,
        // a getter and a block here, placed where its bit falls so the ascending order is kept.
        if(isOrigWordTableRules()) {
            writer.writeEmptyElement("w:origWordTableRules");
        }

        if(isWpJustification()) {
            writer.writeEmptyElement("w:wpJustification");
        }

        if(isNoTabHangInd()) {
            writer.writeEmptyElement("w:noTabHangInd");
        }

        if(isNoLeading()) {
            writer.writeEmptyElement("w:noLeading");
        }

        if(isSpaceForUL()) {
            writer.writeEmptyElement("w:spaceForUL");
        }

        if(isNoColumnBalance()) {
            writer.writeEmptyElement("w:noColumnBalance");
        }

        if(isBalanceSingleByteDoubleByteWidth()) {
            writer.writeEmptyElement("w:balanceSingleByteDoubleByteWidth");
        }

        if(isTransparentMetafiles()) {
            writer.writeEmptyElement("w:transparentMetafiles");
        }

        if(isNoExtraLineSpacing()) {
            writer.writeEmptyElement("w:noExtraLineSpacing");
        }

        if(isDoNotLeaveBackslashAlone()) {
            writer.writeEmptyElement("w:doNotLeaveBackslashAlone");
        }

        if(isUlTrailSpace()) {
            writer.writeEmptyElement("w:ulTrailSpace");
        }

        if(isDoNotExpandShiftReturn()) {
            writer.writeEmptyElement("w:doNotExpandShiftReturn");
        }

        if(isSpacingInWholePoints()) {
            writer.writeEmptyElement("w:spacingInWholePoints");
        }

        if(isLineWrapLikeWord6()) {
            writer.writeEmptyElement("w:lineWrapLikeWord6");
        }

        if(isPrintBodyTextBeforeHeader()) {
            writer.writeEmptyElement("w:printBodyTextBeforeHeader");
        }

        if(isPrintColBlack()) {
            writer.writeEmptyElement("w:printColBlack");
        }

        if(isWpSpaceWidth()) {
            writer.writeEmptyElement("w:wpSpaceWidth");
        }

        if(isShowBreaksInFrames()) {
            writer.writeEmptyElement("w:showBreaksInFrames");
        }

        if(isSubFontBySize()) {
            writer.writeEmptyElement("w:subFontBySize");
        }

        if(isSuppressBottomSpacing()) {
            writer.writeEmptyElement("w:suppressBottomSpacing");
        }

        if(isSuppressTopSpacing()) {
            writer.writeEmptyElement("w:suppressTopSpacing");
        }

        if(isSuppressTopSpacingMac5()) {
            writer.writeEmptyElement("w:suppressTopSpacingMac5");
        }

        if(isSuppressTopSpacingWP()) {
            writer.writeEmptyElement("w:suppressTopSpacingWP");
        }

        if(isSuppressSpBfAfterPgBrk()) {
            writer.writeEmptyElement("w:suppressSpBfAfterPgBrk");
        }

        if(isSwapBordersFacingPages()) {
            writer.writeEmptyElement("w:swapBordersFacingPages");
        }

        if(isConvMailMergeEsc()) {
            writer.writeEmptyElement("w:convMailMergeEsc");
        }

        if(isTruncateFontHeight()) {
            writer.writeEmptyElement("w:truncateFontHeight");
        }

        if(isMwSmallCaps()) {
            writer.writeEmptyElement("w:mwSmallCaps");
        }

        if(isUsePrinterMetrics()) {
            writer.writeEmptyElement("w:usePrinterMetrics");
        }

        if(isWw6BorderRules()) {
            writer.writeEmptyElement("w:ww6BorderRules");
        }

        if(isWrapTrailSpaces()) {
            writer.writeEmptyElement("w:wrapTrailSpaces");
        }

        // This is the last word-1 switch (bit 31); every block after it tests extraFlags.
        if(isFootnoteLayoutLikeWW8()) {
            writer.writeEmptyElement("w:footnoteLayoutLikeWW8");
        }

        if(isShapeLayoutLikeWW8()) {
            writer.writeEmptyElement("w:shapeLayoutLikeWW8");
        }

        if(isAlignTablesRowByRow()) {
            writer.writeEmptyElement("w:alignTablesRowByRow");
        }

        if(isForgetLastTabAlignment()) {
            writer.writeEmptyElement("w:forgetLastTabAlignment");
        }

        if(isAdjustLineHeightInTable()) {
            writer.writeEmptyElement("w:adjustLineHeightInTable");
        }

        if(isAutoSpaceLikeWord95()) {
            writer.writeEmptyElement("w:autoSpaceLikeWord95");
        }

        if(isNoSpaceRaiseLower()) {
            writer.writeEmptyElement("w:noSpaceRaiseLower");
        }

        if(isDoNotUseHTMLParagraphAutoSpacing()) {
            writer.writeEmptyElement("w:doNotUseHTMLParagraphAutoSpacing");
        }

        if(isLayoutRawTableWidth()) {
            writer.writeEmptyElement("w:layoutRawTableWidth");
        }

        if(isLayoutTableRowsApart()) {
            writer.writeEmptyElement("w:layoutTableRowsApart");
        }

        if(isUseWord97LineBreakingRules()) {
            writer.writeEmptyElement("w:useWord97LineBreakingRules");
        }

        if(isBreakWrappedTables()) {
            writer.writeEmptyElement("w:breakWrappedTables");
        }

        if(isSnapToGridInCell()) {
            writer.writeEmptyElement("w:snapToGridInCell");
        }

        if(isDontAllowFieldEndSelect()) {
            writer.writeEmptyElement("w:dontAllowFieldEndSelect");
        }

        if(isApplyBreakingRules()) {
            writer.writeEmptyElement("w:applyBreakingRules");
        }

        if(isWrapTextWithPunct()) {
            writer.writeEmptyElement("w:wrapTextWithPunct");
        }

        if(isUseAsianBreakRules()) {
            writer.writeEmptyElement("w:useAsianBreakRules");
        }

        if(isUseWord2002TableStyleRules()) {
            writer.writeEmptyElement("w:useWord2002TableStyleRules");
        }

        if(isDontGrowAutofit()) {
            writer.writeEmptyElement("w:dontGrowAutofit");
        }

        if(isUseFELayout()) {
            writer.writeEmptyElement("w:useFELayout");
        }

        // If the writer throws partway through, the XMLStreamException propagates and this end tag
        // is never written.
        writer.writeEndElement(); 
    }

    /**
     * The setters from here down to setFootnoteLayoutLikeWW8 act on word 1 through setFlag: true
     * ORs the mask in, false masks it out, and repeating a call changes nothing.
     */
    public void setOrigWordTableRules( boolean on ) { 
        setFlag(ORIG_WORD_TABLE_RULES_BIT, on);
    }

    /**
     * No profile in applyCompatProfile turns this switch on. The same holds for noColumnBalance,
     * transparentMetafiles, noExtraLineSpacing, lineWrapLikeWord6, printBodyTextBeforeHeader,
     * wpSpaceWidth, subFontBySize, suppressBottomSpacing, suppressTopSpacingWP,
     * truncateFontHeight, wrapTrailSpaces and applyBreakingRules; these switches reach the output
     * only through their setters.
     */
    public void setWpJustification( boolean on ) { 
        setFlag(WP_JUSTIFICATION_BIT, on );
    }

    public void setNoTabHangInd( boolean on ) { 
        setFlag(NO_TAB_HANG_IND_BIT, on);
    }

    public void setNoLeading( boolean on ) { 
        setFlag(NO_LEADING_BIT, on);
    }

    /**
     * Example: starting from the profile-1 value 0xE50, setSpaceForUL(false) leaves 0xE50 & ~0x10
     * = 0xE40, and only w:spaceForUL disappears from the output.
     */
    public void setSpaceForUL( boolean on ) { 
        setFlag(SPACE_FOR_UL_BIT, on);
    }

    public void setNoColumnBalance( boolean on ) { 
        setFlag(NO_COLUMN_BALANCE_BIT, on);
    }

    public void setBalanceSingleByteDoubleByteWidth( boolean on ) { 
        setFlag( BALANCE_SINGLE_BYTE_DOUBLE_BYTE_WIDTH_BIT, on );
    }

    public void setTransparentMetafiles( boolean on ) { 
        setFlag( TRANSPARENT_METAFILES_BIT, on );
    }

    public void setNoExtraLineSpacing( boolean on ) { 
        setFlag(NO_EXTRA_LINE_SPACING_BIT, on);
    }

    public void setDoNotLeaveBackslashAlone( boolean on ) { 
        setFlag(DO_NOT_LEAVE_BACKSLASH_ALONE_BIT, on);
    }

    public void setUlTrailSpace( boolean on ) { 
        setFlag(UL_TRAIL_SPACE_BIT, on);
    }

    public void setDoNotExpandShiftReturn( boolean on ) { 
        setFlag(DO_NOT_EXPAND_SHIFT_RETURN_BIT, on);
    }

    public void setSpacingInWholePoints( boolean on ) { 
        setFlag(SPACING_IN_WHOLE_POINTS_BIT, on);
    }

    public void setLineWrapLikeWord6( boolean on ) { 
        setFlag(LINE_WRAP_LIKE_WORD6_BIT, on);
    }

    public void setPrintBodyTextBeforeHeader( boolean on ) { 
        setFlag(PRINT_BODY_TEXT_BEFORE_HEADER_BIT, on);
    }

    public void setPrintColBlack( boolean on ) { 
        setFlag( PRINT_COL_BLACK_BIT, on );
    }

    public void setWpSpaceWidth( boolean on ) { 
        setFlag(WP_SPACE_WIDTH_BIT, on);
    }

    public void setShowBreaksInFrames( boolean on ) { 
        setFlag(SHOW_BREAKS_IN_FRAMES_BIT, on);
    }

    public void setSubFontBySize( boolean on ) { 
        setFlag(SUB_FONT_BY_SIZE_BIT, on);
    }

    public void setSuppressBottomSpacing( boolean on ) { 
        setFlag(SUPPRESS_BOTTOM_SPACING_BIT, on);
                
    }

    public void setSuppressTopSpacing( boolean on ) { 
        setFlag(SUPPRESS_TOP_SPACING_BIT, on);
    }

    public void setSuppressTopSpacingMac5( boolean on ) { 
        setFlag(SUPPRESS_TOP_SPACING_MAC5_BIT, on);
    }

    public void setSuppressTopSpacingWP( boolean on ) { 
        setFlag(SUPPRESS_TOP_SPACING_WP_BIT, on);
    }

    public void setSuppressSpBfAfterPgBrk( boolean on ) { 
        setFlag(SUPPRESS_SP_BF_AFTER_PG_BRK_BIT, on);
    }

    public void setSwapBordersFacingPages( boolean on ) { 
        setFlag(SWAP_BORDERS_FACING_PAGES_BIT, on);
    }

    public void setConvMailMergeEsc( boolean on ) { 
        setFlag(CONV_MAIL_MERGE_ESC_BIT, on );
    }

    public void setTruncateFontHeight( boolean on ) { 
        setFlag(TRUNCATE_FONT_HEIGHT_BIT, on);
    }

    public void setMwSmallCaps( boolean on ) { 
        setFlag(MW_SMALL_CAPS_BIT, on);
    }

    public void setUsePrinterMetrics( boolean on ) { 
        setFlag(USE_PRINTER_METRICS_BIT, on);
    }

    public void setWw6BorderRules( boolean on ) { 
        setFlag(WW6_BORDER_RULES_BIT, on);
    }

    public void setWrapTrailSpaces( boolean on ) { 
        setFlag(WRAP_TRAIL_SPACES_BIT, on);
    }

    public void setFootnoteLayoutLikeWW8( boolean on ) { 
        setFlag(FOOTNOTE_LAYOUT_LIKE_WW8_BIT, on);
    }


    /**
     * From here on, the setters act on word 2 through setExtraFlag. Each mask must stay paired
     * with the extra variant, because the same numeric masks stand for other switches in word 1.
     */
    public void setShapeLayoutLikeWW8( boolean on ) { 
        setExtraFlag(SHAPE_LAYOUT_LIKE_WW8_BIT, on);
    }

    public void setAlignTablesRowByRow( boolean on ) { 
        setExtraFlag(ALIGN_TABLES_ROW_BY_ROW_BIT, on);
    }

    public void setForgetLastTabAlignment( boolean on ) { 
        setExtraFlag(FORGET_LAST_TAB_ALIGNMENT_BIT, on);
    }

    public void setAdjustLineHeightInTable( boolean on ) { 
        setExtraFlag(ADJUST_LINE_HEIGHT_IN_TABLE_BIT, on);
    }

    public void setAutoSpaceLikeWord95( boolean on ) { 
        setExtraFlag(AUTO_SPACE_LIKE_WORD95_BIT, on);
    }

    public void setNoSpaceRaiseLower( boolean on ) { 
        setExtraFlag(NO_SPACE_RAISE_LOWER_BIT, on);
    }

    public void setDoNotUseHTMLParagraphAutoSpacing( boolean on ) { 
        setExtraFlag(DO_NOT_USE_HTML_PARAGRAPH_AUTO_SPACING_BIT, on);
    }

    public void setLayoutRawTableWidth( boolean on ) { 
        setExtraFlag(LAYOUT_RAW_TABLE_WIDTH_BIT, on);
    }

    public void setLayoutTableRowsApart( boolean on ) { 
        setExtraFlag(LAYOUT_TABLE_ROWS_APART_BIT, on);
    }

    public void setUseWord97LineBreakingRules( boolean on ) { 
        setExtraFlag(USE_WORD97_LINE_BREAKING_RULES_BIT, on);
    }

    public void setBreakWrappedTables( boolean on ) { 
        setExtraFlag(BREAK_WRAPPED_TABLES_BIT, on);
    }

    public void setSnapToGridInCell( boolean on ) { 
        setExtraFlag(SNAP_TO_GRID_IN_CELL_BIT, on);
    }

    public void setDontAllowFieldEndSelect( boolean on ) { 
        setExtraFlag(DONT_ALLOW_FIELD_END_SELECT_BIT, on);
    }

    public void setApplyBreakingRules( boolean on ) { 
        setExtraFlag(APPLY_BREAKING_RULES_BIT, on);
    }

    public void setWrapTextWithPunct( boolean on ) { 
        setExtraFlag(WRAP_TEXT_WITH_PUNCT_BIT, on);
    }

    public void setUseAsianBreakRules( boolean on ) { 
        setExtraFlag(USE_ASIAN_BREAK_RULES_BIT, on);
    }

    public void setUseWord2002TableStyleRules( boolean on ) { 
        setExtraFlag(USE_WORD2002_TABLE_STYLE_RULES_BIT, on);
    }

    public void setDontGrowAutofit( boolean on ) { 
        setExtraFlag(DONT_GROW_AUTOFIT_BIT, on);
    }

    /**
     * Every profile from 1 to 10 turns this switch on, so only profile 0 or a later
     * setUseFELayout(false) leaves it off.
     */
    public void setUseFELayout( boolean on ) { 
        setExtraFlag(USE_FE_LAYOUT_BIT, on);
    }

    /**
     * The getters from here to isFootnoteLayoutLikeWW8 read word 1 through isFlagSet, each using
     * the same mask as its setter.
     */
    public boolean isOrigWordTableRules() { 
        return isFlagSet( ORIG_WORD_TABLE_RULES_BIT );
    }

    public boolean isWpJustification() { 
        return isFlagSet( WP_JUSTIFICATION_BIT );
    }

    public boolean isNoTabHangInd() { 
        return isFlagSet( NO_TAB_HANG_IND_BIT );
    }

    public boolean isNoLeading() { 
        return isFlagSet( NO_LEADING_BIT );
    }

    public boolean isSpaceForUL() { 
        return isFlagSet( SPACE_FOR_UL_BIT );
    }

    public boolean isNoColumnBalance() { 
        return isFlagSet(NO_COLUMN_BALANCE_BIT);
    }

    public boolean isBalanceSingleByteDoubleByteWidth() { 
        return isFlagSet(BALANCE_SINGLE_BYTE_DOUBLE_BYTE_WIDTH_BIT);
    }

    public boolean isTransparentMetafiles() { 
        return isFlagSet(TRANSPARENT_METAFILES_BIT);
    }


    public boolean isNoExtraLineSpacing() { 
        return isFlagSet( NO_EXTRA_LINE_SPACING_BIT);
    }

    public boolean isDoNotLeaveBackslashAlone() { 
        return isFlagSet( DO_NOT_LEAVE_BACKSLASH_ALONE_BIT  );
    }

    public boolean isUlTrailSpace() { 
        return isFlagSet( UL_TRAIL_SPACE_BIT );
    }

    public boolean isDoNotExpandShiftReturn() { 
        return isFlagSet( DO_NOT_EXPAND_SHIFT_RETURN_BIT );
    }

    public boolean isSpacingInWholePoints() { 
        return isFlagSet( SPACING_IN_WHOLE_POINTS_BIT );
    }


    public boolean isLineWrapLikeWord6() { 
        return isFlagSet( LINE_WRAP_LIKE_WORD6_BIT );
    }


    public boolean isPrintBodyTextBeforeHeader() { 
        return isFlagSet( PRINT_BODY_TEXT_BEFORE_HEADER_BIT );
    }

    public boolean isPrintColBlack() { 
        return isFlagSet( PRINT_COL_BLACK_BIT );
    }

    public boolean isWpSpaceWidth() { 
        return isFlagSet( WP_SPACE_WIDTH_BIT );
    }

    public boolean isShowBreaksInFrames() { 
        return isFlagSet( SHOW_BREAKS_IN_FRAMES_BIT );
    }

    public boolean isSubFontBySize() { 
        return isFlagSet(SUB_FONT_BY_SIZE_BIT);
    }

    public boolean isSuppressBottomSpacing() { 
        return isFlagSet(SUPPRESS_BOTTOM_SPACING_BIT);
    }

    public boolean isSuppressTopSpacing() { 
        return isFlagSet(SUPPRESS_TOP_SPACING_BIT);
    }

    public boolean isSuppressTopSpacingMac5() { 
        return isFlagSet(SUPPRESS_TOP_SPACING_MAC5_BIT);
    }

    public boolean isSuppressTopSpacingWP() { 
        return isFlagSet(SUPPRESS_TOP_SPACING_WP_BIT);
    }

    public boolean isSuppressSpBfAfterPgBrk() { 
        return isFlagSet(SUPPRESS_SP_BF_AFTER_PG_BRK_BIT);
    }

    public boolean isSwapBordersFacingPages() { 
        return isFlagSet(SWAP_BORDERS_FACING_PAGES_BIT);
    }

    public boolean isConvMailMergeEsc() { 
        return isFlagSet(CONV_MAIL_MERGE_ESC_BIT);
    }

    public boolean isTruncateFontHeight() { 
        return isFlagSet(TRUNCATE_FONT_HEIGHT_BIT);
    }

    public boolean isMwSmallCaps() { 
        return isFlagSet(MW_SMALL_CAPS_BIT);
    }

    public boolean isUsePrinterMetrics() { 
        return isFlagSet( USE_PRINTER_METRICS_BIT );
    }

    public boolean isWw6BorderRules() { 
        return isFlagSet(WW6_BORDER_RULES_BIT);
    }

    public boolean isWrapTrailSpaces() { 
        return isFlagSet(WRAP_TRAIL_SPACES_BIT);
    }

    public boolean isFootnoteLayoutLikeWW8() { 
        return isFlagSet(FOOTNOTE_LAYOUT_LIKE_WW8_BIT);
    }


    /**
     * The getters from here on read word 2 through isExtraFlagSet.
     */
    public boolean isShapeLayoutLikeWW8() { 
        return isExtraFlagSet(SHAPE_LAYOUT_LIKE_WW8_BIT);
    }

    public boolean isAlignTablesRowByRow() { 
        return isExtraFlagSet(ALIGN_TABLES_ROW_BY_ROW_BIT);
    }

    public boolean isForgetLastTabAlignment() { 
        return isExtraFlagSet(FORGET_LAST_TAB_ALIGNMENT_BIT);
    }

    public boolean isAdjustLineHeightInTable() { 
        return isExtraFlagSet(ADJUST_LINE_HEIGHT_IN_TABLE_BIT);
    }

    public boolean isAutoSpaceLikeWord95() { 
        return isExtraFlagSet(AUTO_SPACE_LIKE_WORD95_BIT);
    }

    public boolean isNoSpaceRaiseLower() { 
        return isExtraFlagSet(NO_SPACE_RAISE_LOWER_BIT);
    }


    public boolean isDoNotUseHTMLParagraphAutoSpacing() { 
        return isExtraFlagSet(DO_NOT_USE_HTML_PARAGRAPH_AUTO_SPACING_BIT);
    }

    public boolean isLayoutRawTableWidth() { 
        return isExtraFlagSet(LAYOUT_RAW_TABLE_WIDTH_BIT);
    }

    public boolean isLayoutTableRowsApart() { 
        return isExtraFlagSet(LAYOUT_TABLE_ROWS_APART_BIT);
    }

    public boolean isUseWord97LineBreakingRules() { 
        return isExtraFlagSet(USE_WORD97_LINE_BREAKING_RULES_BIT);
    }

    public boolean isBreakWrappedTables() { 
        return isExtraFlagSet(BREAK_WRAPPED_TABLES_BIT );
    }

    public boolean isSnapToGridInCell() { 
        return isExtraFlagSet(SNAP_TO_GRID_IN_CELL_BIT);
    }


    public boolean isDontAllowFieldEndSelect() { 
        return isExtraFlagSet(DONT_ALLOW_FIELD_END_SELECT_BIT);
    }


    public boolean isApplyBreakingRules() { 
        return isExtraFlagSet(APPLY_BREAKING_RULES_BIT);
    }


    public boolean isWrapTextWithPunct() { 
        return isExtraFlagSet(WRAP_TEXT_WITH_PUNCT_BIT);
    }

    public boolean isUseAsianBreakRules() { 
        return isExtraFlagSet(USE_ASIAN_BREAK_RULES_BIT);
    }

    public boolean isUseWord2002TableStyleRules() { 
        return isExtraFlagSet(USE_WORD2002_TABLE_STYLE_RULES_BIT);
    }


    public boolean isDontGrowAutofit() { 
        return isExtraFlagSet(DONT_GROW_AUTOFIT_BIT );
    }


    public boolean isUseFELayout() { 
        return isExtraFlagSet(USE_FE_LAYOUT_BIT);
    }

    /**
     * Sets or clears one bit of flags; a mask with several bits would switch them all together,
     * but the class only passes single-bit masks. Example: with flags = 0x0, setFlag(0x80000000,
     * true) gives 0x80000000, a negative int.
     */
    private void setFlag( int flag, boolean active ) { 
        if(active) {
            flags |= flag;
        }
        else { 
            flags &= ~flag;
        }
    }

    /**
     * Uses the same logic as setFlag but on extraFlags. The two methods are kept apart because the
     * word-1 and word-2 masks overlap in value.
     */
    private void setExtraFlag( int flag, boolean active ) { 
        if(active) {
            extraFlags |= flag;
        }
        else { 
            extraFlags &= ~flag;
        }
    }

    /**
     * A nonzero test rather than > 0 lets bit 31, the sign bit, read as set. Example: 0xE50 &
     * 0x400 = 0x400, so isUlTrailSpace returns true for profile 1.
     */
    private boolean isFlagSet( int flag ) {
        return (flags & flag) != 0;
    }

    /**
     * Word-2 counterpart of isFlagSet. With the profile-1 value 0x6CC08 and mask 0x40000, the AND
     * is 0x40000, so isUseFELayout returns true.
     */
    private boolean isExtraFlagSet( int flag ) {
        return (extraFlags & flag) != 0;
    }

}
