/*
 * Holds the base-text runs of a ruby element and writes them in order inside w:rubyBase. When
 * DebugLog is enabled, it first walks the runs to check that field characters nest correctly and
 * that markers fall inside an open field.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.DebugLog;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

public class RubyBase implements XmlWritable {

    protected ContentList2 runs;

    public RubyBase() {
        this.runs = new ContentList2();
    }

    public void addRun(TextRun run) {
        this.runs.add(run);
    }

    public void writeXml(WordDocument doc, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        if (DebugLog.enabled) {
            // An empty run list is only reported. The w:rubyBase element is still written, with no
            // children.
            DebugLog.check(this.runs.size() != 0, "HRubyBase must have at least one run or more...", true);
        }

        if (DebugLog.enabled) {
            // Tracks whether a field is open: type 0 opens it, type 2 closes it.
            int sp = 0x00;

            // Each field begin must find no field open, and each separate or end must find one
            // open; a marker also needs an open field. Trace begin, separate, end: 0 to 1, stays
            // 1, back to 0, and the check passes. A second begin before an end fails.
            for (int i = 0; i < this.runs.size(); i++) {
                WordElement o = this.runs.get(i);

				if (o instanceof TextRun) {
					TextRun r = (TextRun) o;
					
                    // Runs whose note is not a field character leave the state unchanged.
                    if (r.getNote() instanceof FldChar) {
						FldChar fc = (FldChar) r.getNote();
                        if (fc.getFldCharType().intValue() == FldChar.FLDCHAR_BEGIN) {
                            if (DebugLog.enabled) {
                                DebugLog.check(sp == 0x00);
                            }
                            sp = 0x01;
                        } else if (fc.getFldCharType().intValue() == FldChar.FLDCHAR_END) {
                            if (DebugLog.enabled) {
                                DebugLog.check(sp == 0x01);
                            }
                            sp = 0x00;
                        } else if (fc.getFldCharType().intValue() == FldChar.FLDCHAR_SEPARATE) {
                            if (DebugLog.enabled) {
                                DebugLog.check(sp == 0x01);
                            }
                        }
                    }
                } else if (o instanceof Marker) {
					if (DebugLog.enabled) {
                        DebugLog.check(sp == 0x01);
                    }
				}
            }
                
            if (DebugLog.enabled) {
                DebugLog.check(sp == 0x00);
            }
        }

        writer.writeStartElement("w:rubyBase");

        // Runs are written in insertion order after the debug walk, which reports problems but
        // does not reorder anything.
        for (int i = 0; i < this.runs.size(); i++) {
            this.runs.get(i).writeXml(doc, writer);
        }

        writer.writeEndElement();
    }
}
