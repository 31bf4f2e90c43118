package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.DebugLog;

/**
 * Ruby text runs, written as w:rt.
 */
public class RubyText implements com.tf.writefilter.xmlmodel.XmlWritable {
    protected ContentList2 runs = new ContentList2();

    /**
     * @param textRun run to add
     */
    public void addRun(TextRun textRun) {
        runs.add(textRun);
    }// addRun

    /**
     * Writes w:rt with every run in order. The checks below run only when debug logging is on;
     * writing does not depend on them.
     */
    public void writeXml(com.tf.writefilter.xmlmodel.wordml.WordDocument doc,
            javax.xml.stream.XMLStreamWriter writer)
            throws com.tf.writefilter.xmlmodel.XmlModelException,
            javax.xml.stream.XMLStreamException {
        // check : Complex field
        if (DebugLog.enabled)
            DebugLog.check(runs.size() != 0, "HRt must have at least one run or more...", true);

        if (DebugLog.enabled) {
            // True after a field begin until its end.
            boolean begin = false; // check: Complex field
            TextRun textRun;
            WordElement general;
            for (int ii = 0; ii < runs.size(); ii++) {
                general = runs.get(ii);
                if (general instanceof TextRun) {
                    textRun = (TextRun) general;
                    if (textRun.getNote() instanceof FldChar) {
                        FldChar fldChar = (FldChar) textRun.getNote();
                        // Fields may not nest: a second begin before an end fails the check.
                        if (fldChar.getFldCharType().intValue() == FldChar.FLDCHAR_BEGIN) {
                            // a begin must not follow an open begin
                            if (DebugLog.enabled)
                                DebugLog.check(begin == false);
                            begin = true;
                        } else if (fldChar.getFldCharType().intValue() == FldChar.FLDCHAR_END) {
                            // an end closes an open field
                            if (DebugLog.enabled)
                                DebugLog.check(begin == true);
                            begin = false;
                        } else if (fldChar.getFldCharType().intValue() == FldChar.FLDCHAR_SEPARATE) {
                            // a separator needs an open field
                            if (DebugLog.enabled)
                                DebugLog.check(begin == true);

                        }// end if
                    }// end if
                } else if (general instanceof Marker) {
                    if (DebugLog.enabled)
                        DebugLog.check(begin == true);
                }// end if
            }// end for

            // the field must be closed
            DebugLog.check(begin == false);
        }// end if

        writer.writeStartElement("w:rt");
        for (int ii = 0; ii < runs.size(); ii++) {
            runs.get(ii).writeXml(doc, writer);
        }// next ii
        writer.writeEndElement();
    }// method writeXml
}// class RubyText
