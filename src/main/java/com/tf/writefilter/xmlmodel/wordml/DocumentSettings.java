package com.tf.writefilter.xmlmodel.wordml;

import com.tf.common.awt.ScreenInfo;
import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class DocumentSettings implements XmlWritable {

    // SettingFlags
    private static final int
      SETTING_BIT_0 = 0x0001,
      SETTING_BIT_1 = 0x0002,
      SETTING_BIT_2 = 0x0004,
      SETTING_BIT_3 = 0x0008,
      SETTING_BIT_4 = 0x0010,
      SETTING_BIT_5 = 0x0020,
      SETTING_BIT_6 = 0x0040,
      SETTING_BIT_7 = 0x0080,
      SETTING_BIT_8 = 0x0100,
      SETTING_BIT_9 = 0x0200,
      SETTING_BIT_10 = 0x0400,
      SETTING_BIT_11 = 0x0800,
      SETTING_BIT_12 = 0x1000,
      SETTING_BIT_13 = 0x2000,
      SETTING_BIT_14 = 0x4000,
      SETTING_BIT_15 = 0x8000,
      SETTING_BIT_16 = 0x10000,
      SETTING_BIT_17 = 0x20000,
      SETTING_BIT_18 = 0x40000,
      SETTING_BIT_19 = 0x80000,
      SETTING_BIT_20 = 0x100000,
      SETTING_BIT_21 = 0x200000,
      SETTING_BIT_22 = 0x400000,
      SETTING_BIT_23 = 0x800000,
      SETTING_BIT_24 = 0x1000000,
      SETTING_BIT_25 = 0x2000000,
      SETTING_BIT_26 = 0x4000000,
      SETTING_BIT_27 = 0x8000000,
      SETTING_BIT_28 = 0x10000000,
      SETTING_BIT_29 = 0x20000000,
      SETTING_BIT_30 = 0x40000000,
      SETTING_BIT_31 = 0x80000000;

    private static final int
      EXTRA_BIT_0 = 0x1,
      EXTRA_BIT_1 = 0x2,
      EXTRA_BIT_2 = 0x4,
      EXTRA_BIT_3 = 0x8,
      EXTRA_BIT_4 = 0x10,
      EXTRA_BIT_5 = 0x20,
      EXTRA_BIT_6 = 0x40,
      EXTRA_BIT_7 = 0x80,
      EXTRA_BIT_8 = 0x100,
      EXTRA_BIT_9 = 0x200,
      EXTRA_BIT_10 = 0x400,
      EXTRA_BIT_11 = 0x800,
      EXTRA_BIT_12 = 0x1000,
      EXTRA_BIT_13 = 0x2000,
      EXTRA_BIT_14 = 0x4000,
      EXTRA_BIT_15 = 0x8000,
      EXTRA_BIT_16 = 0x10000;

    public static final int DEFAULT_SETTING_1 = 0;
    public static final int MAX_HYPHENATION_ZONE = 31680;
    public static final int DEFAULT_HYPHENATION_ZONE = 360;
    public static final int MIN_CONSECUTIVE_HYPHEN_LIMIT = 0;
    public static final int MAX_CONSECUTIVE_HYPHEN_LIMIT = 32767;
    public static final int DEFAULT_BOOK_FOLD_SHEETS = 0;
    public static final int DEFAULT_ZOOM_TYPE = 0;
    public static final boolean DEFAULT_SETTING_8 = false;
    public static final boolean DEFAULT_SETTING_9 = false;
    public static final int DEFAULT_TAB_STOP = 720;
    public static final int VIEW_NONE = 0;
    public static final int VIEW_PRINT = 1;
    public static final int VIEW_OUTLINE = 2;
    public static final int VIEW_MASTER_PAGES = 3;
    public static final int VIEW_NORMAL = 4;
    public static final int VIEW_WEB = 5;
    public static final int DEFAULT_SETTING_17 = 1;
    public static final int MIN_ZOOM_PERCENT = 10;
    public static final int MAX_ZOOM_PERCENT = 500;
    public static final int ZOOM_PERCENT_UNSET = 0;
    public static final int DEFAULT_ZOOM_PERCENT = 100;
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

    public static final int MIN_BOOK_FOLD_SHEETS = -4;   
    public static final int DEFAULT_SETTING_58 = 0; 
    public static final int DEFAULT_SETTING_59 = 0;
    public static final int DEFAULT_DRAWING_GRID_HORIZONTAL_SPACING = 180;
    public static final int DEFAULT_DRAWING_GRID_VERTICAL_SPACING = 180;   
    public static final int DEFAULT_DISPLAY_HORIZONTAL_GRID_EVERY = 1;
    public static final int DEFAULT_DISPLAY_VERTICAL_GRID_EVERY = 1;
    public static final boolean DEFAULT_SETTING_64 = false;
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
    
    private int extraFlags;

    private int consecutiveHyphenLimit;

    private int hyphenationZone;

    private int defaultTabStop;

    private int view; 

    private int zoomPercent;

    private int zoomType;

    private ProofState documentProtection;

    private String attachedTemplate; 

    private int documentType;

    private RevisionView footnoteProperties;

    private DocumentProtection trackRevisionSettings;

    private ClickAndTypeStyle envelopeSettings;

    private DefaultTableStyle secondarySettings;

    private FootnotePr xmlSettings;

    private EndnotePr xmlSchemaSettings;

    private int bookFoldSheets;

    private int drawingGridHorizontalSpacing;

    private int drawingGridVerticalSpacing;

    private int displayHorizontalDrawingGridEvery;
    
    private int displayVerticalDrawingGridEvery;

    private int drawingGridHorizontalOrigin;

    private int drawingGridVerticalOrigin;
    
    private CharacterSpacingControl kerningSettings;

    private KinsokuProperty noLineBreaksAfter;
    
    private KinsokuProperty noLineBreaksBefore;
    
    private int pixelsPerInch;

    private TargetScreenSize pictureSettings;    

    private CompatSettings extraSettings;

    // Constructors
    public DocumentSettings()
    {
        settingFlags = 0;
        extraFlags = 0;
        consecutiveHyphenLimit = 0;
        hyphenationZone = 360;
        defaultTabStop = 720;
        view = VIEW_PRINT;
        zoomPercent = 100;
        zoomType = 0;
        documentProtection = null;
        attachedTemplate = ""; //$NON-NLS-1$
        documentType = 0;
        footnoteProperties = null;
        trackRevisionSettings = null;
        envelopeSettings = null;
        secondarySettings = null;
        xmlSettings = null;
        xmlSchemaSettings = null;
        bookFoldSheets = 0;
        drawingGridHorizontalSpacing = 180;
        drawingGridVerticalSpacing = 180;
        displayHorizontalDrawingGridEvery = 0;
        displayVerticalDrawingGridEvery = 2;
        drawingGridHorizontalOrigin = 1701;
        drawingGridVerticalOrigin = 1985;
        kerningSettings = null;
        noLineBreaksAfter = null;
        noLineBreaksBefore = null;
        pixelsPerInch = DEFAULT_PIXELS_PER_INCH;
        pictureSettings = null;
        extraSettings = null;

        setBordersDontSurroundHeader(true);
        setBordersDontSurroundFooter(true);
        setDisplayBackgroundShape(true);
        setOptimizeForBrowser(true);
        setValidateAgainstSchema(true);
        kerningSettings = new CharacterSpacingControl(0);
        extraSettings = new CompatSettings();
    }

    public void writeXml(WordDocument document, XMLStreamWriter serializer) throws XmlModelException, XMLStreamException
    {
        serializer.writeStartElement("w:docPr");

        if (viewName() != null) {
            serializer.writeStartElement("w:view");
            serializer.writeAttribute("w:val", viewName());
            serializer.writeEndElement();
        }

        writeZoom(document, serializer);

        if (isRemovePersonalInformation())
            serializer.writeEmptyElement("w:removePersonalInformation");

        if (isDontDisplayPageBoundaries())
            serializer.writeEmptyElement("w:dontDisplayPageBoundaries");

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

        if (getDocumentProtection() != null)
            getDocumentProtection().writeXml(document,serializer);

        if (isFormsDesign())
            serializer.writeEmptyElement("w:formsDesign");

        if (getAttachedTemplate() != null) {
            serializer.writeStartElement("w:attachedTemplate");
            serializer.writeAttribute("w:val", XmlEscaper.escape(getAttachedTemplate()));
            serializer.writeEndElement();
        }

        if (isLinkStyles())
            serializer.writeEmptyElement("w:linkStyles");

        if (getDocumentType() != DOCUMENT_TYPE_NOT_SPECIFIED && documentTypeName() != null) {
            serializer.writeStartElement("w:documentType");
            serializer.writeAttribute("w:val", documentTypeName());
            serializer.writeEndElement();
        }

        if (getFootnoteProperties() != null)
            getFootnoteProperties().writeXml(document, serializer);

        if (isTrackRevisions())
            serializer.writeEmptyElement("w:trackRevisions");
        
        if (getTrackRevisionSettings() != null)
            getTrackRevisionSettings().writeXml(document, serializer);

        if (isAutoFormatOverride())
            serializer.writeEmptyElement("w:autoFormatOverride");

        serializer.writeStartElement("w:defaultTabStop");
        serializer.writeAttribute("w:val", Integer.toString(getDefaultTabStop()));
        serializer.writeEndElement();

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

        if (getBookFoldSheets() != 0) {
            serializer.writeStartElement("w:bookFoldPrintingSheets");
            serializer.writeAttribute("w:val", Integer.toString(getBookFoldSheets()));
            serializer.writeEndElement();
        }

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

        if (getKerningSettings() != null)
            getKerningSettings().writeXml(document, serializer);

        if (isPrintTwoOnOne())
            serializer.writeEmptyElement("w:printTwoOnOne");

        if (isStrictFirstAndLastChars())
            serializer.writeEmptyElement("w:strictFirstAndLastChars");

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

        if (getPixelsPerInch() != DEFAULT_PIXELS_PER_INCH) {
            serializer.writeStartElement("w:pixelsPerInch");
            serializer.writeAttribute("w:val", Integer.toString(getPixelsPerInch()));
            serializer.writeEndElement();
        }

        if (getPictureSettings() != null)
            getPictureSettings().writeXml(document, serializer);

        if (isSavePreviewPicture())
            serializer.writeEmptyElement("w:savePreviewPicture");

        if (isValidateAgainstSchema())
            serializer.writeEmptyElement("w:validateAgainstSchema");
        else {
            serializer.writeStartElement("w:validateAgainstSchema");
            serializer.writeAttribute("w:val", "off");
            serializer.writeEndElement();
        }

        if (isSaveInvalidXML())
            serializer.writeEmptyElement("w:saveInvalidXML");
        else {
            serializer.writeStartElement("w:saveInvalidXML");
            serializer.writeAttribute("w:val", "off");
            serializer.writeEndElement();
        }

        if (isIgnoreMixedContent())
            serializer.writeEmptyElement("w:ignoreMixedContent");
        else {
            serializer.writeStartElement("w:ignoreMixedContent");
            serializer.writeAttribute("w:val", "off");
            serializer.writeEndElement();
        }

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

        if (getXmlSettings() != null)
            getXmlSettings().writeXml(document, serializer);
        
        if (getXmlSchemaSettings() != null)
            getXmlSchemaSettings().writeXml(document, serializer);

        if (getExtraSettings() != null)
            getExtraSettings().writeXml(document, serializer);        

        serializer.writeEndElement();
    }

    private void writeZoom(WordDocument document, XMLStreamWriter serializer) throws XMLStreamException
    {
        serializer.writeStartElement("w:zoom");
        if (getZoomType() != 0 && zoomTypeName() != null)
            serializer.writeAttribute("w:val", zoomTypeName());
        serializer.writeAttribute("w:percent", Integer.toString(getZoomPercent()));
        serializer.writeEndElement();
    }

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
    
    public void setView(int view) {
    	if (Debug.enabled){
    		Debug.check(view==VIEW_NONE || view==VIEW_NORMAL || view==VIEW_PRINT || view==VIEW_OUTLINE || view==VIEW_WEB || view==VIEW_MASTER_PAGES, "invalid", true);    		
    	}
    	this.view = view;    	
    }
    
    public void setZoomPercent(int zoomPercent) {
    	if (Debug.enabled){
    		Debug.check(zoomPercent >=10 && zoomPercent <=500 || zoomPercent==0, "invalid", true);
    	}
    	this.zoomPercent = zoomPercent;
    }

    public void setZoomType(int zoomType) {
    	if (Debug.enabled){
    		Debug.check(zoomType==0 || zoomType==1 || zoomType==2 || zoomType==3, "invalid", true);
    	}

    	this.zoomType = zoomType;
    }

    public void setRemovePersonalInformation(boolean removePersonalInformation) {
        if (removePersonalInformation) {
            settingFlags |= SETTING_BIT_2;
        }
        else {
            settingFlags &= ~SETTING_BIT_2;
        }
    }

    public void setDontDisplayPageBoundaries(boolean dontDisplayPageBoundaries) {
        if (dontDisplayPageBoundaries) {
            settingFlags |= SETTING_BIT_3;
        }
        else {
            settingFlags &= ~SETTING_BIT_3;
        }
    }

    public void setDisplayBackgroundShape(boolean displayBackgroundShape) {
        if (displayBackgroundShape) {
            settingFlags |= SETTING_BIT_4;
        }
        else {
            settingFlags &= ~SETTING_BIT_4;
        }
    }

    public void setPrintPostScriptOverText(boolean printPostScriptOverText) {
        if (printPostScriptOverText) {
            settingFlags |= SETTING_BIT_5;
        }
        else {
            settingFlags &= ~SETTING_BIT_5;
        }
    }

    public void setPrintFractionalCharacterWidth(boolean printFractionalCharacterWidth) {
        if (printFractionalCharacterWidth) {
            settingFlags |= SETTING_BIT_6;
        }
        else {
            settingFlags &= ~SETTING_BIT_6;
        }
    }

    public void setPrintFormsData(boolean printFormsData) {
        if (printFormsData) {
            settingFlags |= SETTING_BIT_7;
        }
        else {
            settingFlags &= ~SETTING_BIT_7;
        }
    }

    public void setEmbedTrueTypeFonts(boolean embedTrueTypeFonts) {
        if (embedTrueTypeFonts) {
            settingFlags |= SETTING_BIT_8;
        }
        else {
            settingFlags &= ~SETTING_BIT_8;
        }
    }

    public void setDoNotEmbedSystemFonts(boolean doNotEmbedSystemFonts) {
        if (doNotEmbedSystemFonts) {
            settingFlags |= SETTING_BIT_9;
        }
        else {
            settingFlags &= ~SETTING_BIT_9;
        }
    }

    public void setSaveSubsetFonts(boolean saveSubsetFonts) {
        if (saveSubsetFonts) {
            settingFlags |= SETTING_BIT_10;
        }
        else {
            settingFlags &= ~SETTING_BIT_10;
        }
    }

    public void setSaveFormsData(boolean saveFormsData) {
        if (saveFormsData) {
            settingFlags |= SETTING_BIT_11;
        }
        else {
            settingFlags &= ~SETTING_BIT_11;
        }
    }

    public void setMirrorMargins(boolean mirrorMargins) {
        if (mirrorMargins) {
            settingFlags |= SETTING_BIT_12;
        }
        else {
            settingFlags &= ~SETTING_BIT_12;
        }
    }

    public void setAlignBordersAndEdges(boolean alignBordersAndEdges) {
        if (alignBordersAndEdges) {
            settingFlags |= SETTING_BIT_13;
        }
        else {
            settingFlags &= ~SETTING_BIT_13;
        }
    }

    public void setBordersDontSurroundHeader(boolean bordersDontSurroundHeader) {
        if (bordersDontSurroundHeader) {
            settingFlags |= SETTING_BIT_14;
        }
        else {
            settingFlags &= ~SETTING_BIT_14;
        }
    }

    public void setBordersDontSurroundFooter(boolean bordersDontSurroundFooter) {
        if (bordersDontSurroundFooter) {
            settingFlags |= SETTING_BIT_15;
        }
        else {
            settingFlags &= ~SETTING_BIT_15;
        }
    }

    public void setGutterAtTop(boolean gutterAtTop) {
        if (gutterAtTop) {
            settingFlags |= SETTING_BIT_16;
        }
        else {
            settingFlags &= ~SETTING_BIT_16;
        }
    }

    public void setHideSpellingErrors(boolean hideSpellingErrors) {
        if (hideSpellingErrors) {
            settingFlags |= SETTING_BIT_17;
        }
        else {
            settingFlags &= ~SETTING_BIT_17;
        }
    }

    public void setHideGrammaticalErrors(boolean hideGrammaticalErrors) {
        if (hideGrammaticalErrors) {
            settingFlags |= SETTING_BIT_18;
        }
        else {
            settingFlags &= ~SETTING_BIT_18;
        }
    }

    public void setDocumentProtection(ProofState documentProtection) {
        this.documentProtection = documentProtection;
    }

    public void setFormsDesign(boolean formsDesign) {
        if (formsDesign) {
            settingFlags |= SETTING_BIT_19;
        }
        else {
            settingFlags &= ~SETTING_BIT_19;
        }
    }

    public void setAttachedTemplate(String attachedTemplate) {
        this.attachedTemplate = attachedTemplate;
    }

    public void setLinkStyles(boolean linkStyles) {
        if (linkStyles) {
            settingFlags |= SETTING_BIT_20;
        }
        else {
            settingFlags &= ~SETTING_BIT_20;
        }
    }

    public void setDocumentType(int documentType) {
        if (Debug.enabled){
            Debug.check(documentType==DOCUMENT_TYPE_NOT_SPECIFIED || documentType==DOCUMENT_TYPE_LETTER || documentType==DOCUMENT_TYPE_EMAIL, "invalid", true);
        }
        this.documentType = documentType;
    }

    public void setFootnoteProperties(RevisionView footnoteProperties) {
        this.footnoteProperties = footnoteProperties;
    }

    public void setTrackRevisions(boolean trackRevisions) {
        if (trackRevisions) {
            settingFlags |= SETTING_BIT_21;
        }
        else {
            settingFlags &= ~SETTING_BIT_21;
        }
    }
    
    public void setTrackRevisionSettings(DocumentProtection trackRevisionSettings) {
        this.trackRevisionSettings = trackRevisionSettings;
    }

    public void setAutoFormatOverride(boolean autoFormatOverride) {
        if (autoFormatOverride) {
            settingFlags |= SETTING_BIT_22;
        }
        else {
            settingFlags &= ~SETTING_BIT_22;
        }
    }

    public void setDefaultTabStop(int defaultTabStop) {
        this.defaultTabStop = defaultTabStop;
    }

    public void setAutoHyphenation(boolean autoHyphenation) {
        if (autoHyphenation) {
            settingFlags |= SETTING_BIT_0;
        }
        else {
            settingFlags &= ~SETTING_BIT_0;
        }
    }

    public void setConsecutiveHyphenLimit(int consecutiveHyphenLimit) {
        if (Debug.enabled){
            Debug.check(consecutiveHyphenLimit >=0 && consecutiveHyphenLimit <=32767, "invalid", true);
        }

        this.consecutiveHyphenLimit = consecutiveHyphenLimit;
    }
    
    public void setHyphenationZone(int hyphenationZone) {
        if (Debug.enabled){
            Debug.check(hyphenationZone >=0 && hyphenationZone <=31680, "invalid", true);
        }
        
        this.hyphenationZone = hyphenationZone;
    }

    public void setDoNotHyphenateCaps(boolean doNotHyphenateCaps) {
        if (doNotHyphenateCaps) {
            settingFlags |= SETTING_BIT_1;
        }
        else {
            settingFlags &= ~SETTING_BIT_1;
        }
    }

    public void setShowEnvelope(boolean showEnvelope) {
        if (showEnvelope) {
            settingFlags |= SETTING_BIT_23;
        }
        else {
            settingFlags &= ~SETTING_BIT_23;
        }
    }

    public void setEnvelopeSettings(ClickAndTypeStyle envelopeSettings) {
        this.envelopeSettings = envelopeSettings;
    }

    public void setSecondarySettings(DefaultTableStyle secondarySettings) {
        this.secondarySettings = secondarySettings;
    }

    public void setEvenAndOddHeaders(boolean evenAndOddHeaders) {
        if (evenAndOddHeaders) {
            settingFlags |= SETTING_BIT_24;
        }
        else {
            settingFlags &= ~SETTING_BIT_24;
        }
    }

    public void setBookFoldRevPrinting(boolean bookFoldRevPrinting) {
        if (bookFoldRevPrinting) {
            settingFlags |= SETTING_BIT_25;
        }
        else {
            settingFlags &= ~SETTING_BIT_25;
        }
    }

    public void setBookFoldPrinting(boolean bookFoldPrinting) {
        if (bookFoldPrinting) {
            settingFlags |= SETTING_BIT_26;
        }
        else {
            settingFlags &= ~SETTING_BIT_26;
        }
    }

    public void setBookFoldSheets(int bookFoldSheets) {
        if (Debug.enabled){
            if ((bookFoldSheets % 4) != 0) Debug.check(false,"the parameter is not a multiple of four.",true);            
            if (bookFoldSheets < MIN_BOOK_FOLD_SHEETS) Debug.check(false,"the parameter is less than -4",true);
        }
        this.bookFoldSheets = bookFoldSheets;
    }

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

    public void setUseMarginsForDrawingGridOrigin(boolean useMarginsForDrawingGridOrigin) {
        if (useMarginsForDrawingGridOrigin) {
            settingFlags |= SETTING_BIT_27;
        }
        else {
            settingFlags &= ~SETTING_BIT_27;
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
            settingFlags |= SETTING_BIT_28;
        }
        else {
            settingFlags &= ~(SETTING_BIT_28);
        }
    }

    public void setPunctuationKerning(boolean punctuationKerning) {
        if (punctuationKerning) {
            settingFlags |= SETTING_BIT_29;
        }
        else {
            settingFlags &= ~(SETTING_BIT_29);
        }
    }

    public void setKerningSettings(CharacterSpacingControl kerningSettings) {
        this.kerningSettings = kerningSettings;
    }

    public void setPrintTwoOnOne(boolean printTwoOnOne) {
        if (printTwoOnOne) {
            settingFlags |= SETTING_BIT_30;
        }
        else {
            settingFlags &= ~SETTING_BIT_30;
        }
    }

    public void setStrictFirstAndLastChars(boolean strictFirstAndLastChars) {
        if (strictFirstAndLastChars) {
            settingFlags |= SETTING_BIT_31;
        }
        else {
            settingFlags &= ~SETTING_BIT_31;
        }
    }

    public void setOptimizeForBrowser(boolean optimizeForBrowser) {
        if (optimizeForBrowser) {
            extraFlags |= EXTRA_BIT_0;
        }
        else {
            extraFlags &= ~EXTRA_BIT_0;
        }
    }

    public void setRelyOnVML(boolean relyOnVML) {
        if (relyOnVML) {
            extraFlags |= EXTRA_BIT_1;
        }
        else {
            extraFlags &= ~EXTRA_BIT_1;
        }
    }

    public void setAllowPNG(boolean allowPNG) {
        if (allowPNG) {
            extraFlags |= EXTRA_BIT_2;
        }
        else {
            extraFlags &= ~EXTRA_BIT_2;
        }
    }

    public void setDoNotRelyOnCSS(boolean doNotRelyOnCSS) {
        if (doNotRelyOnCSS) {
            extraFlags |= EXTRA_BIT_3;
        }
        else {
            extraFlags &= ~EXTRA_BIT_3;
        }
    }

    public void setDoNotSaveWebPagesAsSingleFile(boolean doNotSaveWebPagesAsSingleFile) {
        if (doNotSaveWebPagesAsSingleFile) {
            extraFlags |= EXTRA_BIT_4;
        }
        else {
            extraFlags &= ~EXTRA_BIT_4;
        }
    }

    public void setDoNotOrganizeInFolder(boolean doNotOrganizeInFolder) {
        if (doNotOrganizeInFolder) {
            extraFlags |= EXTRA_BIT_5;
        }
        else {
            extraFlags &= ~EXTRA_BIT_5;
        }
    }

    public void setDoNotUseLongFileNames(boolean doNotUseLongFileNames) {
        if (doNotUseLongFileNames) {
            extraFlags |= EXTRA_BIT_6;
        }
        else {
            extraFlags &= ~EXTRA_BIT_6;
        }
    }

    public void setPixelsPerInch(int pixelsPerInch) {
        this.pixelsPerInch = pixelsPerInch;
    }

    public void setPictureSettings(TargetScreenSize pictureSettings) {
        this.pictureSettings = pictureSettings;
    }    

    public void setSavePreviewPicture(boolean savePreviewPicture) {
        if (savePreviewPicture) {
            extraFlags |= EXTRA_BIT_7;
        }
        else {
            extraFlags &= ~EXTRA_BIT_7;
        }
    }

    public void setValidateAgainstSchema(boolean validateAgainstSchema) {
        if (validateAgainstSchema) {
            extraFlags |= EXTRA_BIT_8;
        }
        else {
            extraFlags &= ~EXTRA_BIT_8;
        }
    }

    public void setSaveInvalidXML(boolean saveInvalidXML) {
        if (saveInvalidXML) {
            extraFlags |= EXTRA_BIT_9;
        }
        else {
            extraFlags &= ~EXTRA_BIT_9;
        }
    }

    public void setIgnoreMixedContent(boolean ignoreMixedContent) {
        if (ignoreMixedContent) {
            extraFlags |= EXTRA_BIT_10;
        }
        else {
            extraFlags &= ~EXTRA_BIT_10;
        }
    }

    public void setAlwaysShowPlaceholderText(boolean alwaysShowPlaceholderText) {
        if (alwaysShowPlaceholderText) {
            extraFlags |= EXTRA_BIT_11;
        }
        else {
            extraFlags &= ~EXTRA_BIT_11;
        }
    }

    public void setDoNotUnderlineInvalidXML(boolean doNotUnderlineInvalidXML) {
        if (doNotUnderlineInvalidXML) {
            extraFlags |= EXTRA_BIT_12;
        }
        else {
            extraFlags &= ~EXTRA_BIT_12;
        }
    }

    public void setRemoveWordSchemaOnSave(boolean removeWordSchemaOnSave) {
        if (removeWordSchemaOnSave) {
            extraFlags |= EXTRA_BIT_13;
        }
        else {
            extraFlags &= ~EXTRA_BIT_13;
        }
    }

    public void setUseXSLTWhenSaving(boolean useXSLTWhenSaving) {
        if (useXSLTWhenSaving) {
            extraFlags |= EXTRA_BIT_14;
        }
        else {
            extraFlags &= ~EXTRA_BIT_14;
        }
    }

    public void setShowXMLTags(boolean showXMLTags) {
        if (showXMLTags) {
            extraFlags |= EXTRA_BIT_15;
        }
        else {
            extraFlags &= ~EXTRA_BIT_15;
        }
    }

    public void setAlwaysMergeEmptyNamespace(boolean alwaysMergeEmptyNamespace) {
        if (alwaysMergeEmptyNamespace) {
            extraFlags |= EXTRA_BIT_16;
        }
        else {
            extraFlags &= ~EXTRA_BIT_16;
        }
    }

    public void setXmlSettings(FootnotePr xmlSettings) {
        this.xmlSettings = xmlSettings;
    }
    
    public void setXmlSchemaSettings(EndnotePr xmlSchemaSettings) {
        this.xmlSchemaSettings = xmlSchemaSettings;
    }
    
    public void setExtraSettings(CompatSettings extraSettings) {
        this.extraSettings = extraSettings;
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

    public boolean isRemovePersonalInformation() {
        return (settingFlags & SETTING_BIT_2) != 0;
    }

    public boolean isDontDisplayPageBoundaries() {
        return (settingFlags & SETTING_BIT_3) != 0;
    }

    public boolean isDisplayBackgroundShape() {
        return (settingFlags & SETTING_BIT_4) != 0;
    }

    public boolean isPrintPostScriptOverText() {
        return (settingFlags & SETTING_BIT_5) != 0;
    }

    public boolean isPrintFractionalCharacterWidth() {
        return (settingFlags & SETTING_BIT_6) != 0;
    }

    public boolean isPrintFormsData() {
        return (settingFlags & SETTING_BIT_7) != 0;
    }

    public boolean isEmbedTrueTypeFonts() {
        return (settingFlags & SETTING_BIT_8) != 0;
    }

    public boolean isDoNotEmbedSystemFonts() {
        return (settingFlags & SETTING_BIT_9) != 0;
    }

    public boolean isSaveSubsetFonts() {
        return (settingFlags & SETTING_BIT_10) != 0;
    }

    public boolean isSaveFormsData() {
        return (settingFlags & SETTING_BIT_11) != 0;
    }

    public boolean isMirrorMargins() {
        return (settingFlags & SETTING_BIT_12) != 0;
    }

    public boolean isAlignBordersAndEdges() {
        return (settingFlags & SETTING_BIT_13) != 0;
    }

    public boolean isBordersDontSurroundHeader() {
        return (settingFlags & SETTING_BIT_14) != 0;
    }

    public boolean isBordersDontSurroundFooter() {
        return (settingFlags & SETTING_BIT_15) != 0;
    }

    public boolean isGutterAtTop() {
        return (settingFlags & SETTING_BIT_16) != 0;
    }

    public boolean isHideSpellingErrors() {
        return (settingFlags & SETTING_BIT_17) != 0;
    }

    public boolean isHideGrammaticalErrors() {
        return (settingFlags & SETTING_BIT_18) != 0;
    }

    public ProofState getDocumentProtection() {
        return documentProtection;
    }

    public boolean isFormsDesign() {
        return (settingFlags & SETTING_BIT_19) != 0;
    }

    public String getAttachedTemplate() {
        return attachedTemplate;
    }

    public boolean isLinkStyles() {
        return (settingFlags & SETTING_BIT_20) != 0;
    }

    public int getDocumentType() {
        return documentType;
    }

    public RevisionView getFootnoteProperties() {
        return footnoteProperties;
    }

    public boolean isTrackRevisions() {
        return (settingFlags & SETTING_BIT_21) != 0;
    }

    public DocumentProtection getTrackRevisionSettings() {
        return trackRevisionSettings;
    }

    public boolean isAutoFormatOverride() {
        return (settingFlags & SETTING_BIT_22) != 0;
    }

    public int getDefaultTabStop() {
        return defaultTabStop;
    }

    public boolean isAutoHyphenation() {
        return (settingFlags & SETTING_BIT_0) != 0;
    }

    public int getConsecutiveHyphenLimit() {
        return consecutiveHyphenLimit;
    }
    
    public int getHyphenationZone() {
        return hyphenationZone;
    }

    public boolean isDoNotHyphenateCaps() {
        return (settingFlags & SETTING_BIT_1) != 0;
    }

    public boolean isShowEnvelope() {
        return (settingFlags & SETTING_BIT_23) != 0;
    }

    public ClickAndTypeStyle getEnvelopeSettings() {
        return envelopeSettings;
    }

    public DefaultTableStyle getSecondarySettings() {
        return secondarySettings;
    }

    public boolean isEvenAndOddHeaders() {
        return (settingFlags & SETTING_BIT_24) != 0;
    }

    public boolean isBookFoldRevPrinting() {
        return (settingFlags & SETTING_BIT_25) != 0;
    }

    public boolean isBookFoldPrinting() {
        return (settingFlags & SETTING_BIT_26) != 0;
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
        return (settingFlags & SETTING_BIT_27) != 0;
    }

    public int getDrawingGridHorizontalOrigin() {
        return drawingGridHorizontalOrigin;
    }

    public int getDrawingGridVerticalOrigin() {
        return drawingGridVerticalOrigin;
    }

    public boolean isDoNotShadeFormData() {
        return (settingFlags & SETTING_BIT_28) != 0;
    }

    public boolean isPunctuationKerning() {
        return (settingFlags & SETTING_BIT_29) != 0;
    }

    public CharacterSpacingControl getKerningSettings() {
        return kerningSettings;
    }

    public boolean isPrintTwoOnOne() {
        return (settingFlags & SETTING_BIT_30) != 0;
    }

    public boolean isStrictFirstAndLastChars() {
        return (settingFlags & SETTING_BIT_31) != 0;
    }

    public boolean isOptimizeForBrowser() {
        return (extraFlags & EXTRA_BIT_0) != 0;
    }

    public boolean isRelyOnVML() {
        return (extraFlags & EXTRA_BIT_1) != 0;
    }

    public boolean isAllowPNG() {
        return (extraFlags & EXTRA_BIT_2) != 0;
    }

    public boolean isDoNotRelyOnCSS() {
        return (extraFlags & EXTRA_BIT_3) != 0;
    }

    public boolean isDoNotSaveWebPagesAsSingleFile() {
        return (extraFlags & EXTRA_BIT_4) != 0;
    }

    public boolean isDoNotOrganizeInFolder() {
        return (extraFlags & EXTRA_BIT_5) != 0;
    }

    public boolean isDoNotUseLongFileNames() {
        return (extraFlags & EXTRA_BIT_6) != 0;
    }
    
    public int getPixelsPerInch() {
        return pixelsPerInch;
    }

    public TargetScreenSize getPictureSettings() {
        return pictureSettings;
    }

    public boolean isSavePreviewPicture() {
        return (extraFlags & EXTRA_BIT_7) != 0;
    }

    public boolean isValidateAgainstSchema() {
        return (extraFlags & EXTRA_BIT_8) != 0;
    }

    public boolean isSaveInvalidXML() {
        return (extraFlags & EXTRA_BIT_9) != 0;
    }

    public boolean isIgnoreMixedContent() {
        return (extraFlags & EXTRA_BIT_10) != 0;
    }

    public boolean isAlwaysShowPlaceholderText() {
        return (extraFlags & EXTRA_BIT_11) != 0;
    }

    public boolean isDoNotUnderlineInvalidXML() {
        return (extraFlags & EXTRA_BIT_12) != 0;
    }

    public boolean isRemoveWordSchemaOnSave() {
        return (extraFlags & EXTRA_BIT_13) != 0;
    }

    public boolean isUseXSLTWhenSaving() {
        return (extraFlags & EXTRA_BIT_14) != 0;
    }

    public boolean isShowXMLTags() {
        return (extraFlags & EXTRA_BIT_15) != 0;
    }

    public boolean isAlwaysMergeEmptyNamespace() {
        return (extraFlags & EXTRA_BIT_16) != 0;
    }

    public FootnotePr getXmlSettings() {
        return xmlSettings;
    }
 
    public EndnotePr getXmlSchemaSettings() {
        return xmlSchemaSettings;
    }

    public CompatSettings getExtraSettings() {
        return extraSettings;
    }

    public void setNoLineBreaksAfter(KinsokuProperty noLineBreaksAfter) {
        this.noLineBreaksAfter = noLineBreaksAfter;
    }
    
    public void setNoLineBreaksBefore(KinsokuProperty noLineBreaksBefore) {
        this.noLineBreaksBefore = noLineBreaksBefore;
    }
    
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
