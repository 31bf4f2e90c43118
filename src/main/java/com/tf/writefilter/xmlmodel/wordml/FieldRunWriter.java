/*
 * Appends a complete field as six consecutive runs to a paragraph. The runs are a begin FldChar, a
 * Marker(75), the given node carrying the run properties, another Marker(75), a separate FldChar
 * and an end FldChar. Every run is a fresh TextRun, and their order inside the paragraph is the
 * order of the addItem calls.
 */
package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;

public class FieldRunWriter {
    public static void appendFieldRuns(Marker node, Paragraph parent, RunProperties runProp) {

        TextRun plainTextRun;
        // write field begin
        plainTextRun = new TextRun();
        plainTextRun.setNote(new FldChar(FldChar.FLDCHAR_BEGIN));
        parent.addItem(plainTextRun);

        plainTextRun = new TextRun();
        // The node is wrapped in two Marker(75) runs, so it sits between the field begin and the
        // separator.
        plainTextRun.setNote(new Marker(75));
        parent.addItem(plainTextRun);

        if (Debug.enabled) {
            // In debug builds only a node whose getType is 16 is accepted.
            Debug.check(node.getType() == 16);
        }
        // write the given node with its run properties
        plainTextRun = new TextRun();
        plainTextRun.setNote(node);
        // Only the node's run gets the run properties. The marker and FldChar runs are added
        // without content.
        plainTextRun.setContent(runProp);
        parent.addItem(plainTextRun);

        plainTextRun = new TextRun();
        plainTextRun.setNote(new Marker(75));
        parent.addItem(plainTextRun);

        // write field separator
        plainTextRun = new TextRun();
        plainTextRun.setNote(new FldChar(FldChar.FLDCHAR_SEPARATE));
        parent.addItem(plainTextRun);

        // write field end
        plainTextRun = new TextRun();
        plainTextRun.setNote(new FldChar(FldChar.FLDCHAR_END));
        parent.addItem(plainTextRun);
    }// method appendFieldRuns

}// class FieldRunWriter
