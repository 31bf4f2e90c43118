/*
 * Builds the TextRuns for one field: a begin field char, a run holding an empty Marker(75), an
 * instruction marker starting with the text \o\ac(, the characters separated by commas, a closing
 * parenthesis, and an end field char. The per-character overload gives each character its own run
 * and RunProperties. The shared overload folds every character into the single instruction run,
 * which alone carries the properties. A null array yields null.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Vector;

import com.tf.writefilter.Debug;

public class FieldCodeBuilder {

    
    /**
     * 문자배열을 받아서, 필드코드를 반환합니다.(기본 rprops를 적용합니다.)
     * @param chars
     */
    public static TextRun[] build(char[] chars) {
        // Delegates to the shared-properties overload with a new default RunProperties.
        return build(chars, new RunProperties());
    }

    /**
     * 문자배열을 받아서, 필드코드를 반환합니다.(각각의 rprops를 적용합니다.)
     * @param chars
     * @param rprops
     */
    public static TextRun[] build(char[] chars, RunProperties[] rprops) {
        if (Debug.enabled) {
            Debug.check(chars != null, "chars cannot be null...", true);
        }
        // The Debug checks run only when Debug.enabled is set, so this test is what keeps a null
        // array away from chars.length.
        if (chars == null) {
            return null;
        }
        // rprops must have at least chars.length entries. Outside debug mode, a shorter array
        // throws ArrayIndexOutOfBoundsException in the loop, and a null rprops throws
        // NullPointerException once chars is non-empty.
        if (Debug.enabled) {
            Debug.check(chars.length == rprops.length,
                "chars'  and rPr's number must be equal...", true);
        }

        Vector run = new Vector();

        // construct run container
        TextRun r0 = new TextRun();
        FldChar fld_char_begin = new FldChar(FldChar.FLDCHAR_BEGIN);
        r0.setNote(fld_char_begin);
        run.add(r0);

        TextRun r1 = new TextRun();
        Marker seperate = new Marker(75);
        r1.setNote(seperate);
        run.add(r1);

        TextRun r2 = new TextRun();
        Marker instrText = new Marker(Marker.TYPE_EQ);
        instrText.setText("\\o\\ac(");
        r2.setNote(instrText);
        run.add(r2);

        // Example: chars {'a','b'} add the runs "a," and "b", giving seven runs in all; an empty
        // array gives five.
        for (int i = 0; i < chars.length; i++) {
            TextRun r = new TextRun();
            Marker marker = new Marker(75);
            marker.append(chars[i]);
            if (i < chars.length - 1) {
                marker.append(',');
            }
            r.setNote(marker);
            // Only the character runs receive properties; the begin, marker, prefix, suffix and
            // end runs get none here.
            r.setContent(rprops[i]);
            run.add(r);
        }

        TextRun r3 = new TextRun();
        Marker suffix = new Marker(75);
        suffix.append(')');
        r3.setNote(suffix);
        run.add(r3);

        TextRun r4 = new TextRun();
        FldChar fld_char_end = new FldChar(FldChar.FLDCHAR_END);
        r4.setNote(fld_char_end);
        run.add(r4);

        TextRun[] ret = new TextRun[run.size()];
        for (int i = 0; i < run.size(); i++) {
            ret[i] = (TextRun) run.elementAt(i);
        }

        return ret;
    }

    /**
     * 문자배열을 받아서, 필드코드를 반환합니다.(공통의 rprops를 적용합니다.)
     * @param chars
     * @param rprops
     */
    public static TextRun[] build(char[] chars, RunProperties rprops) {
        if (Debug.enabled) {
            Debug.check(chars != null, "chars cannot be null...", true);
        }
        if (chars == null) {
            return null;
        }

        // construct run container
        TextRun r0 = new TextRun();
        FldChar fld_char_begin = new FldChar(FldChar.FLDCHAR_BEGIN);
        r0.setNote(fld_char_begin);

        TextRun r1 = new TextRun();
        Marker seperate = new Marker(75);
        r1.setNote(seperate);

        TextRun r2 = new TextRun();
        Marker instrText = new Marker(Marker.TYPE_EQ);

        // Example: chars {'x','y','z'} produce the single instruction text \o\ac(x,y,z), and an
        // empty array gives \o\ac().
        String inst_text = "\\o\\ac(";
        for (int i = 0; i < chars.length; i++) {
            inst_text += chars[i];
            if (i != chars.length - 1) {
                inst_text += ",";
            }
        }

        inst_text += ")";
        instrText.setText(inst_text);
        r2.setNote(instrText);
        r2.setContent(rprops);

        TextRun r4 = new TextRun();
        FldChar fld_char_end = new FldChar(FldChar.FLDCHAR_END);
        r4.setNote(fld_char_end);

        // There are always four runs whatever chars.length is, with no separate suffix run,
        // because the closing parenthesis is already inside the instruction text.
        TextRun[] ret = new TextRun[4];
        ret[0] = r0;
        ret[1] = r1;
        ret[2] = r2;
        ret[3] = r4;

        return ret;
    }
}
