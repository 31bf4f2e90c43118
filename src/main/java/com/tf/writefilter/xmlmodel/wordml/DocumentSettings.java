/*
 * Holds the document-level options of a WordprocessingML document and writes them out as one
 * w:docPr element. Most yes/no options are packed as bits into two int masks: one for layout,
 * printing and proofing options, and one for web, schema and XML options. Setters set or clear one
 * bit, and is-getters test it. Other options are plain int, String or object fields. The
 * constructor sets starting values, and writeXml later reads everything through the getters in a
 * fixed order, leaving out many elements whose value is at its default or unset; writeZoom,
 * writeHyphenation and three name lookups help it.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.common.awt.ScreenInfo;
import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Implements XmlWritable through writeXml. The 32 SETTING_ masks below use every bit of an int,
 * and SETTING_STRICT_FIRST_AND_LAST_CHARS is 0x80000000, the sign bit, so settingFlags turns
 * negative when that option is on. That does no harm because every is-getter tests (mask & bit) !=
 * 0 rather than > 0.
 */
public class DocumentSettings implements XmlWritable {

    // SettingFlags
    private static final int
      SETTING_AUTO_HYPHENATION = 0x0001,
      SETTING_DO_NOT_HYPHENATE_CAPS = 0x0002,
      SETTING_REMOVE_PERSONAL_INFORMATION = 0x0004,
      SETTING_DONT_DISPLAY_PAGE_BOUNDARIES = 0x0008,
      SETTING_DISPLAY_BACKGROUND_SHAPE = 0x0010,
      SETTING_PRINT_POSTSCRIPT_OVER_TEXT = 0x0020,
      SETTING_PRINT_FRACTIONAL_CHARACTER_WIDTH = 0x0040,
      SETTING_PRINT_FORMS_DATA = 0x0080,
      SETTING_EMBED_TRUETYPE_FONTS = 0x0100,
      SETTING_DO_NOT_EMBED_SYSTEM_FONTS = 0x0200,
      SETTING_SAVE_SUBSET_FONTS = 0x0400,
      SETTING_SAVE_FORMS_DATA = 0x0800,
      SETTING_MIRROR_MARGINS = 0x1000,
      SETTING_ALIGN_BORDERS_AND_EDGES = 0x2000,
      SETTING_BORDERS_DONT_SURROUND_HEADER = 0x4000,
      SETTING_BORDERS_DONT_SURROUND_FOOTER = 0x8000,
      SETTING_GUTTER_AT_TOP = 0x10000,
      SETTING_HIDE_SPELLING_ERRORS = 0x20000,
      SETTING_HIDE_GRAMMATICAL_ERRORS = 0x40000,
      SETTING_FORMS_DESIGN = 0x80000,
      SETTING_LINK_STYLES = 0x100000,
      SETTING_TRACK_REVISIONS = 0x200000,
      SETTING_AUTO_FORMAT_OVERRIDE = 0x400000,
      SETTING_SHOW_ENVELOPE = 0x800000,
      SETTING_EVEN_AND_ODD_HEADERS = 0x1000000,
      SETTING_BOOK_FOLD_REV_PRINTING = 0x2000000,
      SETTING_BOOK_FOLD_PRINTING = 0x4000000,
      SETTING_USE_MARGINS_FOR_DRAWING_GRID_ORIGIN = 0x8000000,
      SETTING_DO_NOT_SHADE_FORM_DATA = 0x10000000,
      SETTING_PUNCTUATION_KERNING = 0x20000000,
      SETTING_PRINT_TWO_ON_ONE = 0x40000000,
      SETTING_STRICT_FIRST_AND_LAST_CHARS = 0x80000000;

    /**
     * Bits of extraFlags. Only the low 17 bits (0x1 to 0x10000) are used, so this mask never
     * reaches the sign bit. The web, schema and XML setters touch only extraFlags, and the others
     * touch only settingFlags.
     */
    private static final int
      EXTRA_OPTIMIZE_FOR_BROWSER = 0x1,
      EXTRA_RELY_ON_VML = 0x2,
      EXTRA_ALLOW_PNG = 0x4,
      EXTRA_DO_NOT_RELY_ON_CSS = 0x8,
      EXTRA_DO_NOT_SAVE_WEB_PAGES_AS_SINGLE_FILE = 0x10,
      EXTRA_DO_NOT_ORGANIZE_IN_FOLDER = 0x20,
      EXTRA_DO_NOT_USE_LONG_FILE_NAMES = 0x40,
      EXTRA_SAVE_PREVIEW_PICTURE = 0x80,
      EXTRA_VALIDATE_AGAINST_SCHEMA = 0x100,
      EXTRA_SAVE_INVALID_XML = 0x200,
      EXTRA_IGNORE_MIXED_CONTENT = 0x400,
      EXTRA_ALWAYS_SHOW_PLACEHOLDER_TEXT = 0x800,
      EXTRA_DO_NOT_UNDERLINE_INVALID_XML = 0x1000,
      EXTRA_REMOVE_WORD_SCHEMA_ON_SAVE = 0x2000,
      EXTRA_USE_XSLT_WHEN_SAVING = 0x4000,
      EXTRA_SHOW_XML_TAGS = 0x8000,
      EXTRA_ALWAYS_MERGE_EMPTY_NAMESPACE = 0x10000;

    /**
     * Public defaults, ranges and the codes accepted by setView, setZoomType and setDocumentType.
     * Several of them are compared with fields in writeXml to decide whether an element is
     * written, so changing a value here changes what a fresh instance emits.
     */
    public static final int DEFAULT_SETTING_1 = 0;
    /**
     * setHyphenationZone checks against the literal 31680 rather than this constant, so the two
     * must be changed together.
     */
    public static final int MAX_HYPHENATION_ZONE = 31680;
    /**
     * writeHyphenation leaves out w:hyphenationZone when the field equals this value; the
     * constructor also starts the field at 360, so a fresh instance writes no zone.
     */
    public static final int DEFAULT_HYPHENATION_ZONE = 360;
    public static final int MIN_CONSECUTIVE_HYPHEN_LIMIT = 0;
    /**
     * setConsecutiveHyphenLimit checks the literals 0 and 32767, the same bounds as these two
     * constants.
     */
    public static final int MAX_CONSECUTIVE_HYPHEN_LIMIT = 32767;
    public static final int DEFAULT_BOOK_FOLD_SHEETS = 0;
    public static final int DEFAULT_ZOOM_TYPE = 0;
    public static final boolean DEFAULT_SETTING_8 = false;
    public static final boolean DEFAULT_SETTING_9 = false;
    /**
     * The constructor uses the literal 720, and writeXml writes w:defaultTabStop whatever its
     * value, so this constant does not suppress output.
     */
    public static final int DEFAULT_TAB_STOP = 720;
    /**
     * viewName maps each of these six codes to its attribute text; any other int gives null, and
     * writeXml then leaves out w:view.
     */
    public static final int VIEW_NONE = 0;
    public static final int VIEW_PRINT = 1;
    public static final int VIEW_OUTLINE = 2;
    public static final int VIEW_MASTER_PAGES = 3;
    public static final int VIEW_NORMAL = 4;
    public static final int VIEW_WEB = 5;
    public static final int DEFAULT_SETTING_17 = 1;
    /**
     * Under Debug.enabled, setZoomPercent accepts 10 to 500 or ZOOM_PERCENT_UNSET (0); writeZoom
     * writes the stored number as w:percent without clamping it.
     */
    public static final int MIN_ZOOM_PERCENT = 10;
    public static final int MAX_ZOOM_PERCENT = 500;
    public static final int ZOOM_PERCENT_UNSET = 0;
    public static final int DEFAULT_ZOOM_PERCENT = 100;
    /**
     * zoomTypeName maps these codes to attribute text, but writeZoom adds w:val only for codes
     * other than ZOOM_NONE.
     */
    public static final int ZOOM_NONE = 0;
    public static final int ZOOM_FULL_PAGE = 1;
    public static final int ZOOM_BEST_FIT = 2;
    public static final int ZOOM_TEXT_FIT = 3;
    public static final int DEFAULT_SETTING_26 = 0;
    public static final boolean DEFAULT_SETTING_27 = false;
    public static final boolean DEFAULT_SETTING_28 = false;
    public static final boolean DEFAULT_SETTING_29 = false;
    public static final boolean DEFAULT_SETTING_30 = false;
    public static final boolean DEFAULT_SETTING_31 = false; 
    public static final boolean DEFAULT_SETTING_32 = false;
    public static final boolean DEFAULT_SETTING_33 = false;
    public static final boolean DEFAULT_SETTING_34 = false;
    public static final boolean DEFAULT_SETTING_35 = false;
    public static final boolean DEFAULT_SETTING_36 = false;
    public static final boolean DEFAULT_SETTING_37 = false;
    public static final boolean DEFAULT_SETTING_38 = false;
    public static final boolean DEFAULT_SETTING_39 = false;
    public static final boolean DEFAULT_SETTING_40 = false;
    public static final boolean DEFAULT_SETTING_41 = false;
    public static final boolean DEFAULT_SETTING_42 = false; 
    public static final boolean DEFAULT_SETTING_43 = false; 
    public static final boolean DEFAULT_SETTING_44 = false; 
    public static final String DEFAULT_SETTING_45 = "";
    public static final boolean DEFAULT_SETTING_46 = false;
    /**
     * Only LETTER and EMAIL reach the output: writeXml skips w:documentType for NOT_SPECIFIED and
     * for any code that documentTypeName cannot name.
     */
    public static final int DOCUMENT_TYPE_NOT_SPECIFIED = 0;
    public static final int DOCUMENT_TYPE_LETTER = 1;
    public static final int DOCUMENT_TYPE_EMAIL = 2;
    public static final int DEFAULT_SETTING_50 = 0; 
    public static final boolean DEFAULT_SETTING_51 = false; 
    public static final boolean DEFAULT_SETTING_52 = false; 
    public static final boolean DEFAULT_SETTING_53 = false; 
    public static final boolean DEFAULT_SETTING_54 = false; 
    public static final boolean DEFAULT_SETTING_55 = false;
    public static final boolean DEFAULT_SETTING_56 = false;

    /**
     * setBookFoldSheets accepts multiples of four that are not below this bound, for example -4,
     * 0, 4 and 8, and checks this only under Debug.enabled.
     */
    public static final int MIN_BOOK_FOLD_SHEETS = -4;   
    public static final int DEFAULT_SETTING_58 = 0; 
    public static final int DEFAULT_SETTING_59 = 0;
    /**
     * The constructor starts both spacings at 180, equal to these defaults, so a fresh instance
     * writes neither w:drawingGridHorizontalSpacing nor w:drawingGridVerticalSpacing.
     */
    public static final int DEFAULT_DRAWING_GRID_HORIZONTAL_SPACING = 180;
    public static final int DEFAULT_DRAWING_GRID_VERTICAL_SPACING = 180;   
    /**
     * writeXml writes each display-every element whenever its field differs from 1. The
     * constructor sets the horizontal field to 0 and the vertical field to 2, so a fresh instance
     * writes both elements.
     */
    public static final int DEFAULT_DISPLAY_HORIZONTAL_GRID_EVERY = 1;
    public static final int DEFAULT_DISPLAY_VERTICAL_GRID_EVERY = 1;
    public static final boolean DEFAULT_SETTING_64 = false;
    /**
     * The constructor copies 1701 and 1985 into the origin fields; writeXml writes the origins
     * only when the useMarginsForDrawingGridOrigin bit is set, without comparing them to these
     * values.
     */
    public static final int DEFAULT_DRAWING_GRID_HORIZONTAL_ORIGIN = 1701;
    public static final int DEFAULT_DRAWING_GRID_VERTICAL_ORIGIN = 1985;
    
    public static final boolean DEFAULT_SETTING_67 = false;
    public static final boolean DEFAULT_SETTING_68 = false;
    public static final boolean DEFAULT_SETTING_69 = false;
    public static final boolean DEFAULT_SETTING_70 = false; 
    public static final boolean DEFAULT_SETTING_71 = false;
    public static final boolean DEFAULT_SETTING_72 = false;
    public static final boolean DEFAULT_SETTING_73 = false;
    public static final boolean DEFAULT_SETTING_74 = false; 
    public static final boolean DEFAULT_SETTING_75 = false; 
    public static final boolean DEFAULT_SETTING_76 = false; 
    public static final boolean DEFAULT_SETTING_77 = false;
    
    /**
     * Read once from ScreenInfo when the class is initialised, so every instance compares against
     * the same number. The constructor copies it into pixelsPerInch, so w:pixelsPerInch appears
     * only after setPixelsPerInch stores a different value.
     */
    public static final int DEFAULT_PIXELS_PER_INCH = ScreenInfo.getPixelsPerInch();
    public static final boolean DEFAULT_SETTING_79 = false;
    public static final boolean DEFAULT_SETTING_80 = true;
    public static final boolean DEFAULT_SETTING_81 = false;
    public static final boolean DEFAULT_SETTING_82 = false;
    public static final boolean DEFAULT_SETTING_83 = false;
    public static final boolean DEFAULT_SETTING_84 = false;
    public static final boolean DEFAULT_SETTING_85 = false;
    public static final boolean DEFAULT_SETTING_86 = false;
    public static final boolean DEFAULT_SETTING_87 = false;
    public static final boolean DEFAULT_SETTING_88 = false;

    // Fields    
    private int settingFlags;
    
    /**
     * Mask of EXTRA_ bits, while settingFlags above holds SETTING_ bits; both start at 0, and the
     * constructor then turns on a few defaults.
     */
    private int extraFlags;

    /**
     * Zero means writeHyphenation leaves out w:consecutiveHyphenLimit.
     */
    private int consecutiveHyphenLimit;

    private int hyphenationZone;

    private int defaultTabStop;

    /**
     * One of the VIEW_ codes; the constructor chooses VIEW_PRINT, so a fresh instance writes
     * w:view with "print".
     */
    private int view; 

    /**
     * Always written as the w:percent attribute of w:zoom, even when it is 0.
     */
    private int zoomPercent;

    private int zoomType;

    /**
     * Stored by setDocumentProtection and read by getDocumentProtection; when non-null, writeXml
     * has it write itself right after the hideGrammaticalErrors element.
     */
    private ProofState proofState;

    /**
     * Only null suppresses w:attachedTemplate; any other string is passed through
     * XmlEscaper.escape before it becomes the w:val attribute.
     */
    private String attachedTemplate; 

    private int documentType;

    /**
     * Stored by setFootnoteProperties and read by getFootnoteProperties; writeXml writes it after
     * w:documentType when non-null.
     */
    private RevisionView revisionView;

    /**
     * Stored by setTrackRevisionSettings and read by getTrackRevisionSettings; written right after
     * the w:trackRevisions flag element.
     */
    private DocumentProtection documentProtection;

    /**
     * Stored by setEnvelopeSettings and read by getEnvelopeSettings; written right after
     * w:showEnvelope.
     */
    private ClickAndTypeStyle clickAndTypeStyle;

    /**
     * Stored by setSecondarySettings and read by getSecondarySettings; written after the envelope
     * object.
     */
    private DefaultTableStyle defaultTableStyle;

    /**
     * Stored by setXmlSettings and read by getXmlSettings; written near the end, after the XML
     * flag elements.
     */
    private FootnotePr footnotePr;

    /**
     * Stored by setXmlSchemaSettings and read by getXmlSchemaSettings; written just before the
     * compat settings.
     */
    private EndnotePr endnotePr;

    /**
     * Zero leaves out w:bookFoldPrintingSheets; any other value, negative ones included, is
     * written as is.
     */
    private int bookFoldSheets;

    private int drawingGridHorizontalSpacing;

    private int drawingGridVerticalSpacing;

    /**
     * Compared with DEFAULT_DISPLAY_HORIZONTAL_GRID_EVERY (1) in writeXml.
     */
    private int displayHorizontalDrawingGridEvery;
    
    private int displayVerticalDrawingGridEvery;

    /**
     * Written only together with the useMarginsForDrawingGridOrigin flag, in the order horizontal
     * then vertical.
     */
    private int drawingGridHorizontalOrigin;

    private int drawingGridVerticalOrigin;
    
    /**
     * Stored by setKerningSettings and read by getKerningSettings; the constructor gives it a
     * CharacterSpacingControl built with 0, so a fresh instance writes it.
     */
    private CharacterSpacingControl characterSpacingControl;

    /**
     * No getter reads this or noLineBreaksBefore; only writeXml does, wrapping each in its own
     * element.
     */
    private KinsokuProperty noLineBreaksAfter;
    
    private KinsokuProperty noLineBreaksBefore;
    
    /**
     * Compared with DEFAULT_PIXELS_PER_INCH to decide whether w:pixelsPerInch is written.
     */
    private int pixelsPerInch;

    /**
     * Stored by setPictureSettings and read by getPictureSettings; written after w:pixelsPerInch.
     */
    private TargetScreenSize targetScreenSize;    

    /**
     * Stored by setExtraSettings and read by getExtraSettings; the constructor creates one, and
     * writeXml writes it as the last child of w:docPr.
     */
    private CompatSettings compatSettings;

    // Constructors
    public DocumentSettings()
    {
        // The plain assignments come first and the setter calls after them; if the order were
        // swapped, the flag and field resets would undo the bits and objects that the later calls
        // add.
        settingFlags = 0;
        extraFlags = 0;
        consecutiveHyphenLimit = 0;
        hyphenationZone = 360;
        defaultTabStop = 720;
        view = VIEW_PRINT;
        zoomPercent = 100;
        zoomType = 0;
        proofState = null;
        attachedTemplate = ""; //$NON-NLS-1$
        documentType = 0;
        revisionView = null;
        documentProtection = null;
        clickAndTypeStyle = null;
        defaultTableStyle = null;
        footnotePr = null;
        endnotePr = null;
        bookFoldSheets = 0;
        drawingGridHorizontalSpacing = 180;
        drawingGridVerticalSpacing = 180;
        // These differ from DEFAULT_DISPLAY_HORIZONTAL_GRID_EVERY and
        // DEFAULT_DISPLAY_VERTICAL_GRID_EVERY (both 1), so writeXml emits both display-every
        // elements for a fresh instance.
        displayHorizontalDrawingGridEvery = 0;
        displayVerticalDrawingGridEvery = 2;
        drawingGridHorizontalOrigin = 1701;
        drawingGridVerticalOrigin = 1985;
        characterSpacingControl = null;
        noLineBreaksAfter = null;
        noLineBreaksBefore = null;
        pixelsPerInch = DEFAULT_PIXELS_PER_INCH;
        targetScreenSize = null;
        compatSettings = null;

        // After these five calls, settingFlags is 0x4000 | 0x8000 | 0x0010 = 0xC010 and extraFlags
        // is 0x0001 | 0x0100 = 0x0101.
        setBordersDontSurroundHeader(true);
        setBordersDontSurroundFooter(true);
        setDisplayBackgroundShape(true);
        setOptimizeForBrowser(true);
        setValidateAgainstSchema(true);
        // Replaces the null values assigned above, so getKerningSettings and getExtraSettings
        // return objects on a fresh instance, and writeXml calls both of their writeXml methods.
        characterSpacingControl = new CharacterSpacingControl(0);
        compatSettings = new CompatSettings();
    }

    /**
     * The children of w:docPr follow the order of the statements below, so moving a block moves
     * its element in the output. A flag-only option becomes an empty element only when its bit is
     * set. Four XML options are always written, either empty or with w:val="off". Child objects
     * write themselves with the same document and serializer. An XMLStreamException or
     * XmlModelException is not caught here, so a failure leaves w:docPr unclosed in the stream.
     */
    public void writeXml(WordDocument document, XMLStreamWriter serializer) throws XmlModelException, XMLStreamException
    {
        serializer.writeStartElement("w:docPr");

        // viewName is called twice, once to test and once for the value; for the constructor's
        // VIEW_PRINT this writes w:view with w:val="print".
        if (viewName() != null) {
            serializer.writeStartElement("w:view");
            serializer.writeAttribute("w:val", viewName());
            serializer.writeEndElement();
        }

        // w:zoom is always written, even at the default zoom; see writeZoom.
        writeZoom(document, serializer);

        if (isRemovePersonalInformation())
            serializer.writeEmptyElement("w:removePersonalInformation");

        if (isDontDisplayPageBoundaries())
            serializer.writeEmptyElement("w:dontDisplayPageBoundaries");

        // The constructor sets this bit, so a fresh instance writes w:displayBackgroundShape.
        if (isDisplayBackgroundShape())
            serializer.writeEmptyElement("w:displayBackgroundShape");

        if (isPrintPostScriptOverText())
            serializer.writeEmptyElement("w:printPostScriptOverText");

        if (isPrintFractionalCharacterWidth())
            serializer.writeEmptyElement("w:printFractionalCharacterWidth");

        if (isPrintFormsData())
            serializer.writeEmptyElement("w:printFormsData");

        if (isEmbedTrueTypeFonts())
            serializer.writeEmptyElement("w:embedTrueTypeFonts");

        if (isDoNotEmbedSystemFonts())
            serializer.writeEmptyElement("w:doNotEmbedSystemFonts");

        if (isSaveSubsetFonts())
            serializer.writeEmptyElement("w:saveSubsetFonts");

        if (isSaveFormsData())
            serializer.writeEmptyElement("w:saveFormsData");
        if (isMirrorMargins())
            serializer.writeEmptyElement("w:mirrorMargins");
        
        if (isAlignBordersAndEdges())
            serializer.writeEmptyElement("w:alignBordersAndEdges");

        // The constructor sets both the header and footer bits, so both elements appear by
        // default.
        if (isBordersDontSurroundHeader())
            serializer.writeEmptyElement("w:bordersDontSurroundHeader");
        if (isBordersDontSurroundFooter())
            serializer.writeEmptyElement("w:bordersDontSurroundFooter");
        if (isGutterAtTop())
            serializer.writeEmptyElement("w:gutterAtTop");
        if (isHideSpellingErrors())
            serializer.writeEmptyElement("w:hideSpellingErrors");

        if (isHideGrammaticalErrors())
            serializer.writeEmptyElement("w:hideGrammaticalErrors");

        // The getter is called twice and returns the object stored by setDocumentProtection.
        if (getDocumentProtection() != null)
            getDocumentProtection().writeXml(document,serializer);

        if (isFormsDesign())
            serializer.writeEmptyElement("w:formsDesign");

        // A null template omits the element; a non-null one, even an empty one, is written after
        // escaping.
        if (getAttachedTemplate() != null) {
            serializer.writeStartElement("w:attachedTemplate");
            serializer.writeAttribute("w:val", XmlEscaper.escape(getAttachedTemplate()));
            serializer.writeEndElement();
        }

        if (isLinkStyles())
            serializer.writeEmptyElement("w:linkStyles");

        // Both tests are needed: NOT_SPECIFIED is skipped by the first, and an unknown code, whose
        // name is null, is skipped by the second.
        if (getDocumentType() != DOCUMENT_TYPE_NOT_SPECIFIED && documentTypeName() != null) {
            serializer.writeStartElement("w:documentType");
            serializer.writeAttribute("w:val", documentTypeName());
            serializer.writeEndElement();
        }

        // Writes the object stored through setFootnoteProperties, when present.
        if (getFootnoteProperties() != null)
            getFootnoteProperties().writeXml(document, serializer);

        if (isTrackRevisions())
            serializer.writeEmptyElement("w:trackRevisions");
        
        if (getTrackRevisionSettings() != null)
            getTrackRevisionSettings().writeXml(document, serializer);

        if (isAutoFormatOverride())
            serializer.writeEmptyElement("w:autoFormatOverride");

        // Written unconditionally, so even the default 720 appears in the output.
        serializer.writeStartElement("w:defaultTabStop");
        serializer.writeAttribute("w:val", Integer.toString(getDefaultTabStop()));
        serializer.writeEndElement();

        // Writes the hyphenation elements as one group between w:defaultTabStop and
        // w:showEnvelope.
        writeHyphenation(document, serializer);

        if (isShowEnvelope())
            serializer.writeEmptyElement("w:showEnvelope");

        if (getEnvelopeSettings() != null)
            getEnvelopeSettings().writeXml(document, serializer);
        
        if (getSecondarySettings() != null)
            getSecondarySettings().writeXml(document, serializer);

        if (isEvenAndOddHeaders())
            serializer.writeEmptyElement("w:evenAndOddHeaders");
        
        if (isBookFoldRevPrinting())
            serializer.writeEmptyElement("w:bookFoldRevPrinting");

        if (isBookFoldPrinting())
            serializer.writeEmptyElement("w:bookFoldPrinting");

        // For example, bookFoldSheets of 8 writes w:val="8", and -4 writes w:val="-4"; only 0 is
        // skipped.
        if (getBookFoldSheets() != 0) {
            serializer.writeStartElement("w:bookFoldPrintingSheets");
            serializer.writeAttribute("w:val", Integer.toString(getBookFoldSheets()));
            serializer.writeEndElement();
        }

        // Only a spacing other than 180 is written; 240, for example, gives w:val="240".
        if (getDrawingGridHorizontalSpacing() != DEFAULT_DRAWING_GRID_HORIZONTAL_SPACING) {
            serializer.writeStartElement("w:drawingGridHorizontalSpacing");
            serializer.writeAttribute("w:val", Integer.toString(getDrawingGridHorizontalSpacing()));
            serializer.writeEndElement();
        }

        if (getDrawingGridVerticalSpacing() != DEFAULT_DRAWING_GRID_VERTICAL_SPACING) {
            serializer.writeStartElement("w:drawingGridVerticalSpacing");
            serializer.writeAttribute("w:val", Integer.toString(getDrawingGridVerticalSpacing()));
            serializer.writeEndElement();
        }

        // With the constructor value 0 this writes w:val="0", and the vertical block below writes
        // w:val="2".
        if (getDisplayHorizontalDrawingGridEvery() != DEFAULT_DISPLAY_HORIZONTAL_GRID_EVERY) {
            serializer.writeStartElement("w:displayHorizontalDrawingGridEvery");
            serializer.writeAttribute("w:val", Integer.toString(getDisplayHorizontalDrawingGridEvery()));
            serializer.writeEndElement();
        }

        if (getDisplayVerticalDrawingGridEvery() != DEFAULT_DISPLAY_VERTICAL_GRID_EVERY) {
            serializer.writeStartElement("w:displayVerticalDrawingGridEvery");
            serializer.writeAttribute("w:val", Integer.toString(getDisplayVerticalDrawingGridEvery()));
            serializer.writeEndElement();
        }

        // The flag element and both origins go together. With the constructor values, setting the
        // flag writes the origins 1701 and 1985.
        if (isUseMarginsForDrawingGridOrigin()) {
            serializer.writeEmptyElement("w:useMarginsForDrawingGridOrigin");

            serializer.writeStartElement("w:drawingGridHorizontalOrigin");
            serializer.writeAttribute("w:val", Integer.toString(getDrawingGridHorizontalOrigin()));
            serializer.writeEndElement();

            serializer.writeStartElement("w:drawingGridVerticalOrigin");
            serializer.writeAttribute("w:val", Integer.toString(getDrawingGridVerticalOrigin()));
            serializer.writeEndElement();
        }

        if (isDoNotShadeFormData())
            serializer.writeEmptyElement("w:doNotShadeFormData");

        if (isPunctuationKerning())
            serializer.writeEmptyElement("w:punctuationKerning");

        // Non-null on a fresh instance because the constructor creates a CharacterSpacingControl.
        if (getKerningSettings() != null)
            getKerningSettings().writeXml(document, serializer);

        if (isPrintTwoOnOne())
            serializer.writeEmptyElement("w:printTwoOnOne");

        if (isStrictFirstAndLastChars())
            serializer.writeEmptyElement("w:strictFirstAndLastChars");

        // The wrapper start tag must be written before KinsokuProperty writes its content and
        // closed after it, so its output lands inside w:noLineBreaksAfter.
        if (noLineBreaksAfter != null) {
            serializer.writeStartElement("w:noLineBreaksAfter");
            noLineBreaksAfter.writeXml(document, serializer);
            serializer.writeEndElement();
        }

        if (noLineBreaksBefore != null) {
            serializer.writeStartElement("w:noLineBreaksBefore");
            noLineBreaksBefore.writeXml(document, serializer);
            serializer.writeEndElement();
        }

        // The constructor sets this bit, so w:optimizeForBrowser is written by default.
        if (isOptimizeForBrowser())
            serializer.writeEmptyElement("w:optimizeForBrowser");

        if (isRelyOnVML())
            serializer.writeEmptyElement("w:relyOnVML");

        if (isAllowPNG())
            serializer.writeEmptyElement("w:allowPNG");

        if (isDoNotRelyOnCSS())
            serializer.writeEmptyElement("w:doNotRelyOnCSS");

        if (isDoNotSaveWebPagesAsSingleFile())
            serializer.writeEmptyElement("w:doNotSaveWebPagesAsSingleFile");

        if (isDoNotOrganizeInFolder())
            serializer.writeEmptyElement("w:doNotOrganizeInFolder");

        if (isDoNotUseLongFileNames())
            serializer.writeEmptyElement("w:doNotUseLongFileNames");

        // Equal to the class-load screen value by default, so nothing is written until
        // setPixelsPerInch stores another number.
        if (getPixelsPerInch() != DEFAULT_PIXELS_PER_INCH) {
            serializer.writeStartElement("w:pixelsPerInch");
            serializer.writeAttribute("w:val", Integer.toString(getPixelsPerInch()));
            serializer.writeEndElement();
        }

        if (getPictureSettings() != null)
            getPictureSettings().writeXml(document, serializer);

        if (isSavePreviewPicture())
            serializer.writeEmptyElement("w:savePreviewPicture");

        // The constructor sets this bit, so the empty form is written by default; clearing it
        // writes w:validateAgainstSchema with w:val="off" rather than omitting it.
        if (isValidateAgainstSchema())
            serializer.writeEmptyElement("w:validateAgainstSchema");
        else {
            serializer.writeStartElement("w:validateAgainstSchema");
            serializer.writeAttribute("w:val", "off");
            serializer.writeEndElement();
        }

        // This bit is clear after construction, so a fresh instance writes w:saveInvalidXML with
        // w:val="off".
        if (isSaveInvalidXML())
            serializer.writeEmptyElement("w:saveInvalidXML");
        else {
            serializer.writeStartElement("w:saveInvalidXML");
            serializer.writeAttribute("w:val", "off");
            serializer.writeEndElement();
        }

        // Also clear by default, giving w:ignoreMixedContent w:val="off".
        if (isIgnoreMixedContent())
            serializer.writeEmptyElement("w:ignoreMixedContent");
        else {
            serializer.writeStartElement("w:ignoreMixedContent");
            serializer.writeAttribute("w:val", "off");
            serializer.writeEndElement();
        }

        // Also clear by default, giving w:alwaysShowPlaceholderText w:val="off".
        if (isAlwaysShowPlaceholderText())
            serializer.writeEmptyElement("w:alwaysShowPlaceholderText");
        else {
            serializer.writeStartElement("w:alwaysShowPlaceholderText");
            serializer.writeAttribute("w:val", "off");
            serializer.writeEndElement();
        }

        if (isDoNotUnderlineInvalidXML())
            serializer.writeEmptyElement("w:doNotUnderlineInvalidXML");

        if (isRemoveWordSchemaOnSave())
            serializer.writeEmptyElement("w:removeWordSchemaOnSave");

        if (isUseXSLTWhenSaving())
            serializer.writeEmptyElement("w:useXSLTWhenSaving");

        if (isShowXMLTags())
            serializer.writeEmptyElement("w:showXMLTags");

        if (isAlwaysMergeEmptyNamespace())
            serializer.writeEmptyElement("w:alwaysMergeEmptyNamespace");

        // Writes the object stored by setXmlSettings, when present.
        if (getXmlSettings() != null)
            getXmlSettings().writeXml(document, serializer);
        
        if (getXmlSchemaSettings() != null)
            getXmlSchemaSettings().writeXml(document, serializer);

        // Non-null by default because the constructor creates CompatSettings;
        // setExtraSettings(null) removes this last child.
        if (getExtraSettings() != null)
            getExtraSettings().writeXml(document, serializer);        

        // Closes the w:docPr element opened at the top. Every start element above is closed inside
        // its own block, so this end tag pairs with that first one.
        serializer.writeEndElement();
    }

    /**
     * Always emits w:zoom with w:percent, and adds w:val only for a non-zero zoom type that has a
     * name. For example, zoomType 2 and zoomPercent 100 give w:val="best-fit" w:percent="100",
     * while zoomType 0 gives only w:percent="100". Both attributes must be written before
     * writeEndElement, while the start tag is still open.
     */
    private void writeZoom(WordDocument document, XMLStreamWriter serializer) throws XMLStreamException
    {
        serializer.writeStartElement("w:zoom");
        if (getZoomType() != ZOOM_NONE && zoomTypeName() != null)
            serializer.writeAttribute("w:val", zoomTypeName());
        serializer.writeAttribute("w:percent", Integer.toString(getZoomPercent()));
        serializer.writeEndElement();
    }

    /**
     * Writes, in order, w:autoHyphenation, w:consecutiveHyphenLimit when it is not 0,
     * w:hyphenationZone when it is not 360, and w:doNotHyphenateCaps. With the constructor's
     * values (bit clear, limit 0, zone 360) it writes nothing.
     */
    private void writeHyphenation(WordDocument document, XMLStreamWriter serializer) throws XMLStreamException
    {
        if (isAutoHyphenation())
            serializer.writeEmptyElement("w:autoHyphenation");

        if (getConsecutiveHyphenLimit() != 0) {
            serializer.writeStartElement("w:consecutiveHyphenLimit");
            serializer.writeAttribute("w:val", Integer.toString(getConsecutiveHyphenLimit()));
            serializer.writeEndElement();
        }

        if (getHyphenationZone() != DEFAULT_HYPHENATION_ZONE) {
            serializer.writeStartElement("w:hyphenationZone");
            serializer.writeAttribute("w:val", Integer.toString(getHyphenationZone()));
            serializer.writeEndElement();
        }

        if (isDoNotHyphenateCaps())
            serializer.writeEmptyElement("w:doNotHyphenateCaps");
    }
    
    /**
     * Checks the code against the six VIEW_ constants only when Debug.enabled is true; otherwise
     * any int is stored, and viewName later returns null for it, so w:view is left out.
     */
    public void setView(int view) {
    	if (Debug.enabled){
    		Debug.check(view==VIEW_NONE || view==VIEW_NORMAL || view==VIEW_PRINT || view==VIEW_OUTLINE || view==VIEW_WEB || view==VIEW_MASTER_PAGES, "invalid", true);    		
    	}
    	this.view = view;    	
    }
    
    /**
     * Accepts 10 to 500, or 0, only under Debug.enabled; the stored number is written as is by
     * writeZoom.
     */
    public void setZoomPercent(int zoomPercent) {
    	if (Debug.enabled){
    		Debug.check(zoomPercent >=10 && zoomPercent <=500 || zoomPercent==0, "invalid", true);
    	}
    	this.zoomPercent = zoomPercent;
    }

    /**
     * The literals 0 to 3 match ZOOM_NONE, ZOOM_FULL_PAGE, ZOOM_BEST_FIT and ZOOM_TEXT_FIT; this
     * check also runs only when Debug.enabled is true.
     */
    public void setZoomType(int zoomType) {
    	if (Debug.enabled){
    		Debug.check(zoomType==0 || zoomType==1 || zoomType==2 || zoomType==3, "invalid", true);
    	}

    	this.zoomType = zoomType;
    }

    /**
     * Sets the bit with OR and clears it with AND of the complement, leaving every other bit as it
     * was. For example, 0xC010 becomes 0xC014 when this bit (0x0004) is set and returns to 0xC010
     * when it is cleared. The flag setters below work the same way on their own bit.
     */
    public void setRemovePersonalInformation(boolean removePersonalInformation) {
        if (removePersonalInformation) {
            settingFlags |= SETTING_REMOVE_PERSONAL_INFORMATION;
        }
        else {
            settingFlags &= ~SETTING_REMOVE_PERSONAL_INFORMATION;
        }
    }

    public void setDontDisplayPageBoundaries(boolean dontDisplayPageBoundaries) {
        if (dontDisplayPageBoundaries) {
            settingFlags |= SETTING_DONT_DISPLAY_PAGE_BOUNDARIES;
        }
        else {
            settingFlags &= ~SETTING_DONT_DISPLAY_PAGE_BOUNDARIES;
        }
    }

    public void setDisplayBackgroundShape(boolean displayBackgroundShape) {
        if (displayBackgroundShape) {
            settingFlags |= SETTING_DISPLAY_BACKGROUND_SHAPE;
        }
        else {
            settingFlags &= ~SETTING_DISPLAY_BACKGROUND_SHAPE;
        }
    }

    public void setPrintPostScriptOverText(boolean printPostScriptOverText) {
        if (printPostScriptOverText) {
            settingFlags |= SETTING_PRINT_POSTSCRIPT_OVER_TEXT;
        }
        else {
            settingFlags &= ~SETTING_PRINT_POSTSCRIPT_OVER_TEXT;
        }
    }

    public void setPrintFractionalCharacterWidth(boolean printFractionalCharacterWidth) {
        if (printFractionalCharacterWidth) {
            settingFlags |= SETTING_PRINT_FRACTIONAL_CHARACTER_WIDTH;
        }
        else {
            settingFlags &= ~SETTING_PRINT_FRACTIONAL_CHARACTER_WIDTH;
        }
    }

    public void setPrintFormsData(boolean printFormsData) {
        if (printFormsData) {
            settingFlags |= SETTING_PRINT_FORMS_DATA;
        }
        else {
            settingFlags &= ~SETTING_PRINT_FORMS_DATA;
        }
    }

    public void setEmbedTrueTypeFonts(boolean embedTrueTypeFonts) {
        if (embedTrueTypeFonts) {
            settingFlags |= SETTING_EMBED_TRUETYPE_FONTS;
        }
        else {
            settingFlags &= ~SETTING_EMBED_TRUETYPE_FONTS;
        }
    }

    public void setDoNotEmbedSystemFonts(boolean doNotEmbedSystemFonts) {
        if (doNotEmbedSystemFonts) {
            settingFlags |= SETTING_DO_NOT_EMBED_SYSTEM_FONTS;
        }
        else {
            settingFlags &= ~SETTING_DO_NOT_EMBED_SYSTEM_FONTS;
        }
    }

    public void setSaveSubsetFonts(boolean saveSubsetFonts) {
        if (saveSubsetFonts) {
            settingFlags |= SETTING_SAVE_SUBSET_FONTS;
        }
        else {
            settingFlags &= ~SETTING_SAVE_SUBSET_FONTS;
        }
    }

    public void setSaveFormsData(boolean saveFormsData) {
        if (saveFormsData) {
            settingFlags |= SETTING_SAVE_FORMS_DATA;
        }
        else {
            settingFlags &= ~SETTING_SAVE_FORMS_DATA;
        }
    }

    public void setMirrorMargins(boolean mirrorMargins) {
        if (mirrorMargins) {
            settingFlags |= SETTING_MIRROR_MARGINS;
        }
        else {
            settingFlags &= ~SETTING_MIRROR_MARGINS;
        }
    }

    public void setAlignBordersAndEdges(boolean alignBordersAndEdges) {
        if (alignBordersAndEdges) {
            settingFlags |= SETTING_ALIGN_BORDERS_AND_EDGES;
        }
        else {
            settingFlags &= ~SETTING_ALIGN_BORDERS_AND_EDGES;
        }
    }

    /**
     * Called by the constructor with true, together with the footer setter.
     */
    public void setBordersDontSurroundHeader(boolean bordersDontSurroundHeader) {
        if (bordersDontSurroundHeader) {
            settingFlags |= SETTING_BORDERS_DONT_SURROUND_HEADER;
        }
        else {
            settingFlags &= ~SETTING_BORDERS_DONT_SURROUND_HEADER;
        }
    }

    public void setBordersDontSurroundFooter(boolean bordersDontSurroundFooter) {
        if (bordersDontSurroundFooter) {
            settingFlags |= SETTING_BORDERS_DONT_SURROUND_FOOTER;
        }
        else {
            settingFlags &= ~SETTING_BORDERS_DONT_SURROUND_FOOTER;
        }
    }

    public void setGutterAtTop(boolean gutterAtTop) {
        if (gutterAtTop) {
            settingFlags |= SETTING_GUTTER_AT_TOP;
        }
        else {
            settingFlags &= ~SETTING_GUTTER_AT_TOP;
        }
    }

    public void setHideSpellingErrors(boolean hideSpellingErrors) {
        if (hideSpellingErrors) {
            settingFlags |= SETTING_HIDE_SPELLING_ERRORS;
        }
        else {
            settingFlags &= ~SETTING_HIDE_SPELLING_ERRORS;
        }
    }

    public void setHideGrammaticalErrors(boolean hideGrammaticalErrors) {
        if (hideGrammaticalErrors) {
            settingFlags |= SETTING_HIDE_GRAMMATICAL_ERRORS;
        }
        else {
            settingFlags &= ~SETTING_HIDE_GRAMMATICAL_ERRORS;
        }
    }

    /**
     * Stores a ProofState in proofState; getDocumentProtection returns it, and null removes it
     * from the output.
     */
    public void setDocumentProtection(ProofState proofState) {
        this.proofState = proofState;
    }

    public void setFormsDesign(boolean formsDesign) {
        if (formsDesign) {
            settingFlags |= SETTING_FORMS_DESIGN;
        }
        else {
            settingFlags &= ~SETTING_FORMS_DESIGN;
        }
    }

    /**
     * Storing null removes w:attachedTemplate from the output; any string is escaped when written.
     */
    public void setAttachedTemplate(String attachedTemplate) {
        this.attachedTemplate = attachedTemplate;
    }

    public void setLinkStyles(boolean linkStyles) {
        if (linkStyles) {
            settingFlags |= SETTING_LINK_STYLES;
        }
        else {
            settingFlags &= ~SETTING_LINK_STYLES;
        }
    }

    /**
     * Checks the code against the three DOCUMENT_TYPE_ constants only when Debug.enabled is true.
     */
    public void setDocumentType(int documentType) {
        if (Debug.enabled){
            Debug.check(documentType==DOCUMENT_TYPE_NOT_SPECIFIED || documentType==DOCUMENT_TYPE_LETTER || documentType==DOCUMENT_TYPE_EMAIL, "invalid", true);
        }
        this.documentType = documentType;
    }

    /**
     * Stores a RevisionView in revisionView; getFootnoteProperties returns it.
     */
    public void setFootnoteProperties(RevisionView revisionView) {
        this.revisionView = revisionView;
    }

    public void setTrackRevisions(boolean trackRevisions) {
        if (trackRevisions) {
            settingFlags |= SETTING_TRACK_REVISIONS;
        }
        else {
            settingFlags &= ~SETTING_TRACK_REVISIONS;
        }
    }
    
    /**
     * Stores a DocumentProtection in documentProtection; getTrackRevisionSettings returns it.
     */
    public void setTrackRevisionSettings(DocumentProtection documentProtection) {
        this.documentProtection = documentProtection;
    }

    public void setAutoFormatOverride(boolean autoFormatOverride) {
        if (autoFormatOverride) {
            settingFlags |= SETTING_AUTO_FORMAT_OVERRIDE;
        }
        else {
            settingFlags &= ~SETTING_AUTO_FORMAT_OVERRIDE;
        }
    }

    /**
     * No range check; the value is written as is.
     */
    public void setDefaultTabStop(int defaultTabStop) {
        this.defaultTabStop = defaultTabStop;
    }

    public void setAutoHyphenation(boolean autoHyphenation) {
        if (autoHyphenation) {
            settingFlags |= SETTING_AUTO_HYPHENATION;
        }
        else {
            settingFlags &= ~SETTING_AUTO_HYPHENATION;
        }
    }

    /**
     * Checks 0 to 32767 only under Debug.enabled; a stored 0 leaves out the element.
     */
    public void setConsecutiveHyphenLimit(int consecutiveHyphenLimit) {
        if (Debug.enabled){
            Debug.check(consecutiveHyphenLimit >=0 && consecutiveHyphenLimit <=32767, "invalid", true);
        }

        this.consecutiveHyphenLimit = consecutiveHyphenLimit;
    }
    
    /**
     * Checks 0 to 31680 only under Debug.enabled; storing 360 leaves out w:hyphenationZone.
     */
    public void setHyphenationZone(int hyphenationZone) {
        if (Debug.enabled){
            Debug.check(hyphenationZone >=0 && hyphenationZone <=31680, "invalid", true);
        }
        
        this.hyphenationZone = hyphenationZone;
    }

    public void setDoNotHyphenateCaps(boolean doNotHyphenateCaps) {
        if (doNotHyphenateCaps) {
            settingFlags |= SETTING_DO_NOT_HYPHENATE_CAPS;
        }
        else {
            settingFlags &= ~SETTING_DO_NOT_HYPHENATE_CAPS;
        }
    }

    public void setShowEnvelope(boolean showEnvelope) {
        if (showEnvelope) {
            settingFlags |= SETTING_SHOW_ENVELOPE;
        }
        else {
            settingFlags &= ~SETTING_SHOW_ENVELOPE;
        }
    }

    /**
     * Stores a ClickAndTypeStyle in clickAndTypeStyle; getEnvelopeSettings returns it.
     */
    public void setEnvelopeSettings(ClickAndTypeStyle clickAndTypeStyle) {
        this.clickAndTypeStyle = clickAndTypeStyle;
    }

    public void setSecondarySettings(DefaultTableStyle defaultTableStyle) {
        this.defaultTableStyle = defaultTableStyle;
    }

    public void setEvenAndOddHeaders(boolean evenAndOddHeaders) {
        if (evenAndOddHeaders) {
            settingFlags |= SETTING_EVEN_AND_ODD_HEADERS;
        }
        else {
            settingFlags &= ~SETTING_EVEN_AND_ODD_HEADERS;
        }
    }

    public void setBookFoldRevPrinting(boolean bookFoldRevPrinting) {
        if (bookFoldRevPrinting) {
            settingFlags |= SETTING_BOOK_FOLD_REV_PRINTING;
        }
        else {
            settingFlags &= ~SETTING_BOOK_FOLD_REV_PRINTING;
        }
    }

    public void setBookFoldPrinting(boolean bookFoldPrinting) {
        if (bookFoldPrinting) {
            settingFlags |= SETTING_BOOK_FOLD_PRINTING;
        }
        else {
            settingFlags &= ~SETTING_BOOK_FOLD_PRINTING;
        }
    }

    /**
     * Java's % keeps the sign of the dividend, so -4 % 4 is 0 and -4 passes both checks. 6 fails
     * the first check (6 % 4 is 2), and -8 passes the first but fails the second. The value is
     * stored even when a check fails.
     */
    public void setBookFoldSheets(int bookFoldSheets) {
        if (Debug.enabled){
            if ((bookFoldSheets % 4) != 0) Debug.check(false,"the parameter is not a multiple of four.",true);            
            if (bookFoldSheets < MIN_BOOK_FOLD_SHEETS) Debug.check(false,"the parameter is less than -4",true);
        }
        this.bookFoldSheets = bookFoldSheets;
    }

    /**
     * No validation; only a value other than 180 is written.
     */
    public void setDrawingGridHorizontalSpacing(int gridHorizontalSpacing) {
        this.drawingGridHorizontalSpacing = gridHorizontalSpacing;
    }

    public void setDrawingGridVerticalSpacing(int gridVerticalSpacing) {
        this.drawingGridVerticalSpacing = gridVerticalSpacing;
    }

    public void setDisplayHorizontalDrawingGridEvery(int displayHorizontalDrawingGridEvery) {
        this.displayHorizontalDrawingGridEvery = displayHorizontalDrawingGridEvery;
    }

    public void setDisplayVerticalDrawingGridEvery(int displayVerticalDrawingGridEvery) {
        this.displayVerticalDrawingGridEvery = displayVerticalDrawingGridEvery;
    }

    /**
     * Controls both this flag element and whether the two origin values are written at all.
     */
    public void setUseMarginsForDrawingGridOrigin(boolean useMarginsForDrawingGridOrigin) {
        if (useMarginsForDrawingGridOrigin) {
            settingFlags |= SETTING_USE_MARGINS_FOR_DRAWING_GRID_ORIGIN;
        }
        else {
            settingFlags &= ~SETTING_USE_MARGINS_FOR_DRAWING_GRID_ORIGIN;
        }
    }

    public void setDrawingGridHorizontalOrigin(int gridHorizontalOrigin) {
        this.drawingGridHorizontalOrigin = gridHorizontalOrigin;
    }

    public void setDrawingGridVerticalOrigin(int gridVerticalOrigin) {
        this.drawingGridVerticalOrigin = gridVerticalOrigin;
    }
    
    public void setDoNotShadeFormData(boolean doNotShadeFormData) {
        if (doNotShadeFormData) {
            settingFlags |= SETTING_DO_NOT_SHADE_FORM_DATA;
        }
        else {
            settingFlags &= ~(SETTING_DO_NOT_SHADE_FORM_DATA);
        }
    }

    public void setPunctuationKerning(boolean punctuationKerning) {
        if (punctuationKerning) {
            settingFlags |= SETTING_PUNCTUATION_KERNING;
        }
        else {
            settingFlags &= ~(SETTING_PUNCTUATION_KERNING);
        }
    }

    /**
     * Stores the object; null stops writeXml from calling its writeXml.
     */
    public void setKerningSettings(CharacterSpacingControl characterSpacingControl) {
        this.characterSpacingControl = characterSpacingControl;
    }

    public void setPrintTwoOnOne(boolean printTwoOnOne) {
        if (printTwoOnOne) {
            settingFlags |= SETTING_PRINT_TWO_ON_ONE;
        }
        else {
            settingFlags &= ~SETTING_PRINT_TWO_ON_ONE;
        }
    }

    /**
     * Sets the sign bit of settingFlags, so the mask becomes negative; the is-getter still reports
     * true because it tests != 0.
     */
    public void setStrictFirstAndLastChars(boolean strictFirstAndLastChars) {
        if (strictFirstAndLastChars) {
            settingFlags |= SETTING_STRICT_FIRST_AND_LAST_CHARS;
        }
        else {
            settingFlags &= ~SETTING_STRICT_FIRST_AND_LAST_CHARS;
        }
    }

    /**
     * Works on extraFlags; the constructor calls it with true.
     */
    public void setOptimizeForBrowser(boolean optimizeForBrowser) {
        if (optimizeForBrowser) {
            extraFlags |= EXTRA_OPTIMIZE_FOR_BROWSER;
        }
        else {
            extraFlags &= ~EXTRA_OPTIMIZE_FOR_BROWSER;
        }
    }

    public void setRelyOnVML(boolean relyOnVML) {
        if (relyOnVML) {
            extraFlags |= EXTRA_RELY_ON_VML;
        }
        else {
            extraFlags &= ~EXTRA_RELY_ON_VML;
        }
    }

    public void setAllowPNG(boolean allowPNG) {
        if (allowPNG) {
            extraFlags |= EXTRA_ALLOW_PNG;
        }
        else {
            extraFlags &= ~EXTRA_ALLOW_PNG;
        }
    }

    public void setDoNotRelyOnCSS(boolean doNotRelyOnCSS) {
        if (doNotRelyOnCSS) {
            extraFlags |= EXTRA_DO_NOT_RELY_ON_CSS;
        }
        else {
            extraFlags &= ~EXTRA_DO_NOT_RELY_ON_CSS;
        }
    }

    public void setDoNotSaveWebPagesAsSingleFile(boolean doNotSaveWebPagesAsSingleFile) {
        if (doNotSaveWebPagesAsSingleFile) {
            extraFlags |= EXTRA_DO_NOT_SAVE_WEB_PAGES_AS_SINGLE_FILE;
        }
        else {
            extraFlags &= ~EXTRA_DO_NOT_SAVE_WEB_PAGES_AS_SINGLE_FILE;
        }
    }

    public void setDoNotOrganizeInFolder(boolean doNotOrganizeInFolder) {
        if (doNotOrganizeInFolder) {
            extraFlags |= EXTRA_DO_NOT_ORGANIZE_IN_FOLDER;
        }
        else {
            extraFlags &= ~EXTRA_DO_NOT_ORGANIZE_IN_FOLDER;
        }
    }

    public void setDoNotUseLongFileNames(boolean doNotUseLongFileNames) {
        if (doNotUseLongFileNames) {
            extraFlags |= EXTRA_DO_NOT_USE_LONG_FILE_NAMES;
        }
        else {
            extraFlags &= ~EXTRA_DO_NOT_USE_LONG_FILE_NAMES;
        }
    }

    /**
     * A value equal to DEFAULT_PIXELS_PER_INCH leaves out w:pixelsPerInch.
     */
    public void setPixelsPerInch(int pixelsPerInch) {
        this.pixelsPerInch = pixelsPerInch;
    }

    public void setPictureSettings(TargetScreenSize targetScreenSize) {
        this.targetScreenSize = targetScreenSize;
    }    

    public void setSavePreviewPicture(boolean savePreviewPicture) {
        if (savePreviewPicture) {
            extraFlags |= EXTRA_SAVE_PREVIEW_PICTURE;
        }
        else {
            extraFlags &= ~EXTRA_SAVE_PREVIEW_PICTURE;
        }
    }

    /**
     * Called with true by the constructor; clearing it makes writeXml emit w:val="off" instead of
     * dropping the element.
     */
    public void setValidateAgainstSchema(boolean validateAgainstSchema) {
        if (validateAgainstSchema) {
            extraFlags |= EXTRA_VALIDATE_AGAINST_SCHEMA;
        }
        else {
            extraFlags &= ~EXTRA_VALIDATE_AGAINST_SCHEMA;
        }
    }

    /**
     * Either state is written, as an empty element when set or with w:val="off" when clear.
     */
    public void setSaveInvalidXML(boolean saveInvalidXML) {
        if (saveInvalidXML) {
            extraFlags |= EXTRA_SAVE_INVALID_XML;
        }
        else {
            extraFlags &= ~EXTRA_SAVE_INVALID_XML;
        }
    }

    public void setIgnoreMixedContent(boolean ignoreMixedContent) {
        if (ignoreMixedContent) {
            extraFlags |= EXTRA_IGNORE_MIXED_CONTENT;
        }
        else {
            extraFlags &= ~EXTRA_IGNORE_MIXED_CONTENT;
        }
    }

    public void setAlwaysShowPlaceholderText(boolean alwaysShowPlaceholderText) {
        if (alwaysShowPlaceholderText) {
            extraFlags |= EXTRA_ALWAYS_SHOW_PLACEHOLDER_TEXT;
        }
        else {
            extraFlags &= ~EXTRA_ALWAYS_SHOW_PLACEHOLDER_TEXT;
        }
    }

    public void setDoNotUnderlineInvalidXML(boolean doNotUnderlineInvalidXML) {
        if (doNotUnderlineInvalidXML) {
            extraFlags |= EXTRA_DO_NOT_UNDERLINE_INVALID_XML;
        }
        else {
            extraFlags &= ~EXTRA_DO_NOT_UNDERLINE_INVALID_XML;
        }
    }

    public void setRemoveWordSchemaOnSave(boolean removeWordSchemaOnSave) {
        if (removeWordSchemaOnSave) {
            extraFlags |= EXTRA_REMOVE_WORD_SCHEMA_ON_SAVE;
        }
        else {
            extraFlags &= ~EXTRA_REMOVE_WORD_SCHEMA_ON_SAVE;
        }
    }

    public void setUseXSLTWhenSaving(boolean useXSLTWhenSaving) {
        if (useXSLTWhenSaving) {
            extraFlags |= EXTRA_USE_XSLT_WHEN_SAVING;
        }
        else {
            extraFlags &= ~EXTRA_USE_XSLT_WHEN_SAVING;
        }
    }

    public void setShowXMLTags(boolean showXMLTags) {
        if (showXMLTags) {
            extraFlags |= EXTRA_SHOW_XML_TAGS;
        }
        else {
            extraFlags &= ~EXTRA_SHOW_XML_TAGS;
        }
    }

    public void setAlwaysMergeEmptyNamespace(boolean alwaysMergeEmptyNamespace) {
        if (alwaysMergeEmptyNamespace) {
            extraFlags |= EXTRA_ALWAYS_MERGE_EMPTY_NAMESPACE;
        }
        else {
            extraFlags &= ~EXTRA_ALWAYS_MERGE_EMPTY_NAMESPACE;
        }
    }

    /**
     * Stores a FootnotePr in footnotePr; getXmlSettings returns it.
     */
    public void setXmlSettings(FootnotePr footnotePr) {
        this.footnotePr = footnotePr;
    }
    
    /**
     * Stores an EndnotePr in endnotePr; getXmlSchemaSettings returns it.
     */
    public void setXmlSchemaSettings(EndnotePr endnotePr) {
        this.endnotePr = endnotePr;
    }
    
    /**
     * Replaces the CompatSettings created by the constructor; null removes the last child of
     * w:docPr.
     */
    public void setExtraSettings(CompatSettings compatSettings) {
        this.compatSettings = compatSettings;
    }

    public int getView() {
        return view;
    }

    public int getZoomPercent() {
        return zoomPercent;
    }

    public int getZoomType() {
        return zoomType;
    }

    /**
     * The is-getters test a single bit with != 0, so each one ignores every other bit, the sign
     * bit included.
     */
    public boolean isRemovePersonalInformation() {
        return (settingFlags & SETTING_REMOVE_PERSONAL_INFORMATION) != 0;
    }

    public boolean isDontDisplayPageBoundaries() {
        return (settingFlags & SETTING_DONT_DISPLAY_PAGE_BOUNDARIES) != 0;
    }

    public boolean isDisplayBackgroundShape() {
        return (settingFlags & SETTING_DISPLAY_BACKGROUND_SHAPE) != 0;
    }

    public boolean isPrintPostScriptOverText() {
        return (settingFlags & SETTING_PRINT_POSTSCRIPT_OVER_TEXT) != 0;
    }

    public boolean isPrintFractionalCharacterWidth() {
        return (settingFlags & SETTING_PRINT_FRACTIONAL_CHARACTER_WIDTH) != 0;
    }

    public boolean isPrintFormsData() {
        return (settingFlags & SETTING_PRINT_FORMS_DATA) != 0;
    }

    public boolean isEmbedTrueTypeFonts() {
        return (settingFlags & SETTING_EMBED_TRUETYPE_FONTS) != 0;
    }

    public boolean isDoNotEmbedSystemFonts() {
        return (settingFlags & SETTING_DO_NOT_EMBED_SYSTEM_FONTS) != 0;
    }

    public boolean isSaveSubsetFonts() {
        return (settingFlags & SETTING_SAVE_SUBSET_FONTS) != 0;
    }

    public boolean isSaveFormsData() {
        return (settingFlags & SETTING_SAVE_FORMS_DATA) != 0;
    }

    public boolean isMirrorMargins() {
        return (settingFlags & SETTING_MIRROR_MARGINS) != 0;
    }

    public boolean isAlignBordersAndEdges() {
        return (settingFlags & SETTING_ALIGN_BORDERS_AND_EDGES) != 0;
    }

    public boolean isBordersDontSurroundHeader() {
        return (settingFlags & SETTING_BORDERS_DONT_SURROUND_HEADER) != 0;
    }

    public boolean isBordersDontSurroundFooter() {
        return (settingFlags & SETTING_BORDERS_DONT_SURROUND_FOOTER) != 0;
    }

    public boolean isGutterAtTop() {
        return (settingFlags & SETTING_GUTTER_AT_TOP) != 0;
    }

    public boolean isHideSpellingErrors() {
        return (settingFlags & SETTING_HIDE_SPELLING_ERRORS) != 0;
    }

    public boolean isHideGrammaticalErrors() {
        return (settingFlags & SETTING_HIDE_GRAMMATICAL_ERRORS) != 0;
    }

    /**
     * Returns the ProofState stored by setDocumentProtection, or null.
     */
    public ProofState getDocumentProtection() {
        return proofState;
    }

    public boolean isFormsDesign() {
        return (settingFlags & SETTING_FORMS_DESIGN) != 0;
    }

    public String getAttachedTemplate() {
        return attachedTemplate;
    }

    public boolean isLinkStyles() {
        return (settingFlags & SETTING_LINK_STYLES) != 0;
    }

    public int getDocumentType() {
        return documentType;
    }

    /**
     * Returns the RevisionView stored by setFootnoteProperties, or null.
     */
    public RevisionView getFootnoteProperties() {
        return revisionView;
    }

    public boolean isTrackRevisions() {
        return (settingFlags & SETTING_TRACK_REVISIONS) != 0;
    }

    /**
     * Returns the DocumentProtection stored by setTrackRevisionSettings, or null.
     */
    public DocumentProtection getTrackRevisionSettings() {
        return documentProtection;
    }

    public boolean isAutoFormatOverride() {
        return (settingFlags & SETTING_AUTO_FORMAT_OVERRIDE) != 0;
    }

    public int getDefaultTabStop() {
        return defaultTabStop;
    }

    public boolean isAutoHyphenation() {
        return (settingFlags & SETTING_AUTO_HYPHENATION) != 0;
    }

    public int getConsecutiveHyphenLimit() {
        return consecutiveHyphenLimit;
    }
    
    public int getHyphenationZone() {
        return hyphenationZone;
    }

    public boolean isDoNotHyphenateCaps() {
        return (settingFlags & SETTING_DO_NOT_HYPHENATE_CAPS) != 0;
    }

    public boolean isShowEnvelope() {
        return (settingFlags & SETTING_SHOW_ENVELOPE) != 0;
    }

    /**
     * Returns the ClickAndTypeStyle stored by setEnvelopeSettings, or null.
     */
    public ClickAndTypeStyle getEnvelopeSettings() {
        return clickAndTypeStyle;
    }

    /**
     * Returns the DefaultTableStyle stored by setSecondarySettings, or null.
     */
    public DefaultTableStyle getSecondarySettings() {
        return defaultTableStyle;
    }

    public boolean isEvenAndOddHeaders() {
        return (settingFlags & SETTING_EVEN_AND_ODD_HEADERS) != 0;
    }

    public boolean isBookFoldRevPrinting() {
        return (settingFlags & SETTING_BOOK_FOLD_REV_PRINTING) != 0;
    }

    public boolean isBookFoldPrinting() {
        return (settingFlags & SETTING_BOOK_FOLD_PRINTING) != 0;
    }

    public int getBookFoldSheets() {
        return bookFoldSheets;
    }

    public int getDrawingGridHorizontalSpacing() {
        return drawingGridHorizontalSpacing;
    }

    public int getDrawingGridVerticalSpacing() {
        return drawingGridVerticalSpacing;
    }

    public int getDisplayHorizontalDrawingGridEvery() {
        return displayHorizontalDrawingGridEvery;
    }

    public int getDisplayVerticalDrawingGridEvery() {
        return displayVerticalDrawingGridEvery;
    }

    public boolean isUseMarginsForDrawingGridOrigin() {
        return (settingFlags & SETTING_USE_MARGINS_FOR_DRAWING_GRID_ORIGIN) != 0;
    }

    public int getDrawingGridHorizontalOrigin() {
        return drawingGridHorizontalOrigin;
    }

    public int getDrawingGridVerticalOrigin() {
        return drawingGridVerticalOrigin;
    }

    public boolean isDoNotShadeFormData() {
        return (settingFlags & SETTING_DO_NOT_SHADE_FORM_DATA) != 0;
    }

    public boolean isPunctuationKerning() {
        return (settingFlags & SETTING_PUNCTUATION_KERNING) != 0;
    }

    /**
     * Returns the CharacterSpacingControl, non-null unless setKerningSettings stored null.
     */
    public CharacterSpacingControl getKerningSettings() {
        return characterSpacingControl;
    }

    public boolean isPrintTwoOnOne() {
        return (settingFlags & SETTING_PRINT_TWO_ON_ONE) != 0;
    }

    public boolean isStrictFirstAndLastChars() {
        // Returns true even though settingFlags is negative when this bit is set.
        return (settingFlags & SETTING_STRICT_FIRST_AND_LAST_CHARS) != 0;
    }

    public boolean isOptimizeForBrowser() {
        return (extraFlags & EXTRA_OPTIMIZE_FOR_BROWSER) != 0;
    }

    public boolean isRelyOnVML() {
        return (extraFlags & EXTRA_RELY_ON_VML) != 0;
    }

    public boolean isAllowPNG() {
        return (extraFlags & EXTRA_ALLOW_PNG) != 0;
    }

    public boolean isDoNotRelyOnCSS() {
        return (extraFlags & EXTRA_DO_NOT_RELY_ON_CSS) != 0;
    }

    public boolean isDoNotSaveWebPagesAsSingleFile() {
        return (extraFlags & EXTRA_DO_NOT_SAVE_WEB_PAGES_AS_SINGLE_FILE) != 0;
    }

    public boolean isDoNotOrganizeInFolder() {
        return (extraFlags & EXTRA_DO_NOT_ORGANIZE_IN_FOLDER) != 0;
    }

    public boolean isDoNotUseLongFileNames() {
        return (extraFlags & EXTRA_DO_NOT_USE_LONG_FILE_NAMES) != 0;
    }
    
    public int getPixelsPerInch() {
        return pixelsPerInch;
    }

    /**
     * Returns the TargetScreenSize stored by setPictureSettings, or null.
     */
    public TargetScreenSize getPictureSettings() {
        return targetScreenSize;
    }

    public boolean isSavePreviewPicture() {
        return (extraFlags & EXTRA_SAVE_PREVIEW_PICTURE) != 0;
    }

    public boolean isValidateAgainstSchema() {
        return (extraFlags & EXTRA_VALIDATE_AGAINST_SCHEMA) != 0;
    }

    public boolean isSaveInvalidXML() {
        return (extraFlags & EXTRA_SAVE_INVALID_XML) != 0;
    }

    public boolean isIgnoreMixedContent() {
        return (extraFlags & EXTRA_IGNORE_MIXED_CONTENT) != 0;
    }

    public boolean isAlwaysShowPlaceholderText() {
        return (extraFlags & EXTRA_ALWAYS_SHOW_PLACEHOLDER_TEXT) != 0;
    }

    public boolean isDoNotUnderlineInvalidXML() {
        return (extraFlags & EXTRA_DO_NOT_UNDERLINE_INVALID_XML) != 0;
    }

    public boolean isRemoveWordSchemaOnSave() {
        return (extraFlags & EXTRA_REMOVE_WORD_SCHEMA_ON_SAVE) != 0;
    }

    public boolean isUseXSLTWhenSaving() {
        return (extraFlags & EXTRA_USE_XSLT_WHEN_SAVING) != 0;
    }

    public boolean isShowXMLTags() {
        return (extraFlags & EXTRA_SHOW_XML_TAGS) != 0;
    }

    public boolean isAlwaysMergeEmptyNamespace() {
        return (extraFlags & EXTRA_ALWAYS_MERGE_EMPTY_NAMESPACE) != 0;
    }

    /**
     * Returns the FootnotePr stored by setXmlSettings, or null.
     */
    public FootnotePr getXmlSettings() {
        return footnotePr;
    }
 
    /**
     * Returns the EndnotePr stored by setXmlSchemaSettings, or null.
     */
    public EndnotePr getXmlSchemaSettings() {
        return endnotePr;
    }

    /**
     * Returns the CompatSettings, non-null unless setExtraSettings stored null.
     */
    public CompatSettings getExtraSettings() {
        return compatSettings;
    }

    /**
     * Only writeXml reads this value; null leaves out w:noLineBreaksAfter.
     */
    public void setNoLineBreaksAfter(KinsokuProperty noLineBreaksAfter) {
        this.noLineBreaksAfter = noLineBreaksAfter;
    }
    
    public void setNoLineBreaksBefore(KinsokuProperty noLineBreaksBefore) {
        this.noLineBreaksBefore = noLineBreaksBefore;
    }
    
    /**
     * Maps the view code to its attribute text. For an unknown code the default branch runs the
     * debug check, breaks out of the switch and returns null, which writeXml treats as "leave out
     * w:view".
     */
    private String viewName() {
        switch (getView()) {
            case VIEW_NONE: return "none";
            case VIEW_PRINT: return "print";
            case VIEW_OUTLINE: return "outline";
            case VIEW_MASTER_PAGES: return "master-pages";
            case VIEW_NORMAL: return "normal";
            case VIEW_WEB: return "web";
            default:
                if (Debug.enabled) {
                    Debug.check(false, "invalid", true);
                }
            break;
        }
        return null;
    }
    
    /**
     * writeZoom calls this only for a non-zero zoom type, so in practice it returns "full-page",
     * "best-fit" or "text-fit", or null for an unknown code.
     */
    private String zoomTypeName() {
        switch (getZoomType()) {
            case ZOOM_NONE: return "none";
            case ZOOM_FULL_PAGE: return "full-page";
            case ZOOM_BEST_FIT: return "best-fit";
            case ZOOM_TEXT_FIT: return "text-fit";
            default:
                if (Debug.enabled) {
                    Debug.check(false, "invalid", true);
                }
            break;
        }
        return null;
    }

    /**
     * writeXml calls this only when the type is not NOT_SPECIFIED, so in output it supplies
     * "letter" or "e-mail", or null for an unknown code, which suppresses w:documentType.
     */
    private String documentTypeName() {
        switch (getDocumentType()) {
            case DOCUMENT_TYPE_NOT_SPECIFIED: return "not-specified";
            case DOCUMENT_TYPE_LETTER: return "letter";
            case DOCUMENT_TYPE_EMAIL: return "e-mail";
            default:
                if (Debug.enabled) {
                    Debug.check(false, "invalid", true);
                }
            break;
        }
        return null;
    }
}
