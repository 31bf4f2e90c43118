/*
 * Builds a two-paragraph Word 2003 XML document in memory and writes it to the file named by the
 * first argument. The main method fills a Section with paragraphs, each holding one TextRun from
 * the run and paragraph helpers, adds the section to the WordDocument, and only then serializes
 * it. Writing comes last, so every item must be added before writeDocument runs.
 */
import java.io.FileOutputStream;
import java.io.OutputStream;

import com.tf.writefilter.xmlmodel.Color2;
import com.tf.writefilter.xmlmodel.XmlStreamWriterFactory;
import com.tf.writefilter.xmlmodel.wordml.FieldCode;
import com.tf.writefilter.xmlmodel.wordml.Paragraph;
import com.tf.writefilter.xmlmodel.wordml.RunProperties;
import com.tf.writefilter.xmlmodel.wordml.TextRun;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;
import com.tf.writefilter.xmlmodel.wx.Section;

/** Writes a small Word 2003 XML document to the file named on the command line. */
public class WriteDocument {
    public static void main(String[] args) throws Exception {
        // The title is set through the document defaults before any body content is added.
        WordDocument doc = new WordDocument();
        doc.getDocDefaults().setTitle("Example");

        Section section = new Section();
        // A null properties argument makes run() leave the run's content unset, so this first
        // paragraph gets no explicit formatting.
        section.addItem(paragraph(run("Hello from com.tf.writefilter.xmlmodel.", null)));

        // One RunProperties instance carries both bold and red, and run() attaches it to the
        // second text.
        RunProperties bold = new RunProperties();
        bold.setBold(true);
        bold.setColor(Color2.RED);
        section.addItem(paragraph(run("This run is bold and red.", bold)));
        doc.addBodyItem(section);

        // Needs at least one argument; with none, args[0] throws ArrayIndexOutOfBoundsException
        // before any file is opened. The try-with-resources block closes the stream even if
        // writing fails.
        try (OutputStream out = new FileOutputStream(args[0])) {
            doc.writeDocument(XmlStreamWriterFactory.createWriter(out));
        }
    }

    /**
     * Wraps the text in a FieldCode set as the run's note; properties are attached only when
     * non-null.
     */
    private static TextRun run(String text, RunProperties properties) {
        TextRun run = new TextRun();
        FieldCode code = new FieldCode();
        code.setText(text);
        run.setNote(code);
        if (properties != null)
            run.setContent(properties);
        return run;
    }

    private static Paragraph paragraph(TextRun run) {
        Paragraph p = new Paragraph();
        p.addItem(run);
        return p;
    }
}
