/*
 * Builds a pair of HeaderFooter2 objects, the first given setType(1) and the second setType(2),
 * each holding one paragraph with frame properties and a run sequence of field begin, page marker
 * and field end, optionally flanked by dash runs. Every shorter overload fills in defaults (type
 * 1, align 2, no dashes and, when rpr is absent, new run properties) and calls the four-argument
 * createFrames. That method validates its arguments, builds one FrameProperties, clones it for the
 * second frame, and hands each copy to buildFrameParagraph.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;

/**
 * Creates the pair of frames (odd and even pages) used for headers and
 * footers.  Each frame holds a single paragraph with a field, optionally
 * surrounded by dashes.
 */
class FrameFactory 
{
    private FrameFactory() {
        // not constructable
    }

        // createFrames() methods take a type (0 to 4) selecting where the
        // frame is anchored and an align value (0 to 4) used both for the
        // frame's x alignment and the paragraph justification.

    public static HeaderFooter2[] createFrames() {
        // Type 1 and align 2 are the defaults for every overload that omits them. With align 2,
        // both frames get setJc(2) and an x alignment of 2.
        return createFrames(1, 2, null, false);
    }

    public static HeaderFooter2[] createFrames(boolean dashes) {
        return createFrames(1, 2, null, dashes);
    }

    /**
     * The first parameter is named locator here, but it is passed straight through as the type.
     */
    public static HeaderFooter2[] createFrames(int locator, int align) {
        return createFrames(locator, align, null, false);
    }

    public static HeaderFooter2[] createFrames(int type, int align,
                                               boolean dashes) {
        return createFrames(type, align, null, dashes);
    }

    public static HeaderFooter2[] createFrames(RunProperties rpr) {
        return createFrames(1, 2, rpr, false);
    }

    public static HeaderFooter2[] createFrames(RunProperties rpr,
                                               boolean dashes) {
        return createFrames(1, 2, rpr, dashes);
    }

    public static HeaderFooter2[] createFrames(int type, int align,
                                               RunProperties rpr) {
        return createFrames(type, align, rpr, false);
    }

    public static HeaderFooter2[] createFrames(int type, int align,
                                              RunProperties rpr, boolean dashes) {
        // The Debug checks run only when Debug.enabled is set, while the test below always runs. A
        // bad type or align therefore yields null whether or not debugging is on, so callers must
        // handle a null array.
        if(Debug.enabled) {
            Debug.check( HeaderFooter2.isValidType(type), "Invalid position...",true );
        }

        if(Debug.enabled) {
            Debug.check( FrameProperties.isValidAlign(align), "Invalid align...",true );
        }

        if( ! (HeaderFooter2.isValidType(type)) || 
            ! (FrameProperties.isValidAlign(align))) {
            return null;
        }

        // A null rpr is replaced with a new RunProperties, because it is set on paragraphs and
        // cloned further down.
        if(rpr == null) {
            rpr = new RunProperties();
        }

        FrameProperties frpl = createFrameProperties(type, align);
        // The second frame gets a clone of the first frame's properties rather than the same
        // object.
        FrameProperties frpr = (FrameProperties)frpl.clone();

        // FIXME: fix possible NPE

        HeaderFooter2 frl = null;
        HeaderFooter2 frr = null;

        // Type 0 constructs both frames with true and types 1 to 4 with false; the type also
        // selects the anchoring in createFrameProperties.
        switch(type) { 
            case 0:
                frl = new HeaderFooter2(true);
                frr = new HeaderFooter2(true);
                break;

            case 1:
            case 2:
            case 3:
            case 4:
                frl = new HeaderFooter2(false);
                frr = new HeaderFooter2(false);
                break;
        }

        // Whatever type was requested, the first frame is always setType(1) and the second
        // setType(2).
        frl.setType(1);
        frr.setType(2);

        // Align selects the paragraph justification: 0 and 3 give setJc(0), 1 gives setJc(1), and
        // 2 and 4 give setJc(2). The raw align value also becomes the frame's x alignment.
        switch(align) { 
            case 0:
            case 3:
                frl.setJc(0);
                frr.setJc(0);
                break;

            case 1:
                frl.setJc(1);
                frr.setJc(1);
                break;

            case 2:
            case 4:
                frl.setJc(2);
                frr.setJc(2);
                break;
        }

        frl.addItem(buildFrameParagraph(frpl, rpr, dashes));
        // The first paragraph takes rpr itself, while the second takes a clone of it.
        frr.addItem(buildFrameParagraph(frpr, (RunProperties)rpr.clone(), 
                                             dashes));

        HeaderFooter2[] frs = new HeaderFooter2[2];
        frs[0] = frl;
        frs[1] = frr;
        return frs;
    }

    /**
     * Items are added in a fixed order: an optional leading dash run, a run with a begin FldChar,
     * a run with the page Marker, a run with an end FldChar, then an optional trailing dash run.
     * The same rpr object goes on both the paragraph properties and the marker run, while each
     * dash run gets its own clone.
     */
    private static Paragraph buildFrameParagraph(FrameProperties fpr, 
                                                 RunProperties rpr, 
                                                 boolean dashes) {
        Paragraph p = new Paragraph();
        ParagraphProperties pr = new ParagraphProperties();
        pr.setFrameProperties(fpr);
        pr.setRunProperties(rpr);            
        p.setProperties(pr);

        if( dashes ) {
            TextRun dash = new TextRun();

            FieldCode fld = new FieldCode();
            // The leading text is U+2015 followed by a space, and the trailing text below is a
            // space followed by U+2015, so the page marker sits between them with one space on
            // each side.
            fld.setText("\u2015 ");
            dash.setNote(fld);
            dash.setContent((RunProperties)rpr.clone());
            p.addItem(dash);
        }

        TextRun r = new TextRun();
        // The begin and end field runs get no run properties; only the marker and dash runs do.
        r.setNote(new FldChar(FldChar.FLDCHAR_BEGIN));
        p.addItem(r);

        r = new TextRun();

        r.setNote(new Marker(Marker.TYPE_PAGE));
        r.setContent(rpr);
        p.addItem(r);

        r = new TextRun();
        r.setNote(new FldChar(FldChar.FLDCHAR_END));
        p.addItem(r);

        if( dashes ) {
            TextRun dash = new TextRun();

            FieldCode fld = new FieldCode();
            fld.setText(" \u2015");
            dash.setNote(fld);
            dash.setContent((RunProperties)rpr.clone());
            p.addItem(dash);
        }

        return p;
    }

    /**
     * Every type sets wrap 2 and passes align through as the x alignment; the types differ only in
     * their anchors and one position value.
     */
    private static FrameProperties createFrameProperties( int type, int align )
    {
        FrameProperties fpr = new FrameProperties();

        switch(type) {
            // Types 0 and 1 share this case, so their frames differ only in the boolean passed to
            // the HeaderFooter2 constructor.
            case 0:
            case 1:
                {
                    fpr.setWrap(2);
                    fpr.setHAnchor(0);
                    fpr.setVAnchor(1);
                    fpr.setXAlign(align);    
                    fpr.setYPosition(1);
                }
                break;

             case 2:
                 {
                     fpr.setWrap(2);
                     fpr.setHAnchor(2);
                     fpr.setVAnchor(2);
                     fpr.setXAlign(align);
                     fpr.setXPosition(2);
                 }
                 break;

             case 3:
                 {
                     fpr.setWrap(2);
                     fpr.setHAnchor(2);
                     fpr.setVAnchor(1);
                     fpr.setXAlign(align);
                     fpr.setXPosition(4);
                 }            
                 break;

              case 4:
                  {
                      fpr.setWrap(2);
                      fpr.setHAnchor(2);
                      fpr.setVAnchor(1);
                      fpr.setXAlign(align);
                      // Type 4 is the only case that sets a negative position.
                      fpr.setYPosition(-20);
                  }
                  break;
        }

        return fpr;
    }

}
