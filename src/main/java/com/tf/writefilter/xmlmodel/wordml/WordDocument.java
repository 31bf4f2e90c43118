/*
 * Root model of the output document. It owns the property lists, font table, numbering, styles,
 * settings, body, an optional pair of VML parts and a binary data table, and hands itself to each
 * part as it writes. Both constructors build empty parts, leave the VML parts null and the mode at
 * -1, and reset the shared ColorRegistry. writeDocument writes the parts in a fixed order under
 * one root element, and the body write sets mode to 0, which isComplete then reads.
 */
package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.ColorRegistry;
import com.tf.writefilter.xmlmodel.NumberingStack;
import com.tf.writefilter.xmlmodel.PropertyPool;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.o.CustomPropertyList;
import com.tf.writefilter.xmlmodel.o.DocumentProperties;
import com.tf.writefilter.xmlmodel.vml.BgFill;
import com.tf.writefilter.xmlmodel.vml.BinaryDataTable;
import com.tf.writefilter.xmlmodel.vml.DocOleData;
import com.tf.writefilter.xmlmodel.wx.Section;

/**
 * Represents the Word document itself..
 *
 */
public class WordDocument implements XmlWritable {

    private DocumentProperties documentProperties;
    private CustomPropertyList customProperties;
    private FontTable fontTable;
    private ListsWriter numbering;
    private Styles styles;
    private DocumentSettings settings;
    private Body body;
    private BgFill vmlHead;
    private DocOleData vmlTail;
    private BinaryDataTable binaryDataTable;

    /**
     * Set only by the boolean constructor and exposed through isCompact.
     */
    private boolean compact = false;

    private String name;
    private String path;
    private String location;
    /**
     * -1 until Body.writeXml sets it to 0. isComplete rejects both -1 and 1.
     */
    private int mode;
    /**
     * Created on first call to getBinaryReferences and reused after that.
     */
    private NumberingStack numberingStack;

    public WordDocument() {
        this.documentProperties = new DocumentProperties();
        this.customProperties = new CustomPropertyList();
        this.fontTable = new FontTable();
        this.numbering = new ListsWriter();
        this.styles = new Styles();
        this.settings = new DocumentSettings();
        this.body = new Body();
        this.vmlHead = null;
        this.vmlTail = null;

        this.binaryDataTable = new BinaryDataTable();

        this.name = null;
        this.path = null;
        this.location = null;
        this.mode = -1;

        this.numberingStack = null;

        // reset is called on the class, so its state is shared across documents. Creating another
        // document while one is being written clears it.
        ColorRegistry.reset();
    }

    /**
     * Same setup as the no-argument constructor except that compact comes from c.
     */
    public WordDocument(boolean c) {
        this.documentProperties = new DocumentProperties();
        this.customProperties = new CustomPropertyList();
        this.fontTable = new FontTable();
        this.numbering = new ListsWriter();
        this.styles = new Styles();
        this.settings = new DocumentSettings();
        this.body = new Body();
        this.vmlHead = null;
        this.vmlTail = null;

        this.binaryDataTable = new BinaryDataTable();

        this.compact = c;

        this.name = null;
        this.path = null;
        this.location = null;
        this.mode = -1;

        this.numberingStack = null;

        ColorRegistry.reset();
    }

    public BinaryDataTable getVmlDefaults() {
        return this.binaryDataTable;
    }

    public void addStyle(Style style) {
        this.styles.addStyle(style);
    }

    public int getStyleCount() {
        return this.styles.getStyleCount();
    }

    public Style getStyleByName(String name) {
        return this.styles.getStyle(name);
    }

    /**
     * Adds the font to the font table that writeDocument writes.
     */
    public void addSectionProperty(Font font) {
        this.fontTable.addFont(font);
    }

    public void addAbstractList(ListDefinition l) {
        this.numbering.addAbstractNum(l);
    }

    public void addListInstance(ListInstance l) {
        this.numbering.addNum(l);
    }

    public void addBodyItem(Section item) {
        this.body.addItem(item);
    }

    /**
     * A null value makes writeDocument throw when it reaches the settings part.
     */
    public void setSettings(DocumentSettings settings) {
        this.settings = settings;
    }

    public DocumentSettings getSettings() {
        return this.settings;
    }

    public Section getFirstBodyItem() {
        return this.body.getFirstItem();
    }

    public Styles getStyles() {
        return this.styles;
    }

    public BgFill getVmlHead() {
        return this.vmlHead;
    }

    public void setVmlHead(BgFill head) {
        this.vmlHead = head;
    }

    public DocOleData getVmlTail() {
        return this.vmlTail;
    }

    public void setVmlTail(DocOleData tail) {
        this.vmlTail = tail;
    }

    /** Not used; the document is written through {@link #writeDocument}. */
    public void writeXml(WordDocument doc, XMLStreamWriter writer)
            throws XMLStreamException, XmlModelException {
        if (Debug.enabled) {
            Debug.check(false, "not used");
        }
    }

    /**
     * Parts are written in this order: properties, custom properties, font table, numbering,
     * styles, the optional tail, the optional head, settings, body. Reordering changes the
     * document's element order.
     */
    public void writeDocument(XMLStreamWriter writer) throws XMLStreamException, XmlModelException {
        writer.writeStartDocument("UTF-8", "1.0");
        // The mso-application processing instruction is written only when Debug.released is false.
        if (Debug.released)
        {
        }
        else
        {
            writer.writeProcessingInstruction("mso-application", "progid=\"Word.Document\"");
        }
        writer.writeStartElement("w:wordDocument");
        writer.writeNamespace("w", "http://schemas.microsoft.com/office/word/2003/wordml");
        writer.writeNamespace("v", "urn:schemas-microsoft-com:vml");
        writer.writeNamespace("w10", "urn:schemas-microsoft-com:office:word");
        writer.writeNamespace("sl", "http://schemas.microsoft.com/schemaLibrary/2003/core");
        writer.writeNamespace("aml", "http://schemas.microsoft.com/aml/2001/core");
        writer.writeNamespace("wx", "http://schemas.microsoft.com/office/word/2003/auxHint");
        writer.writeNamespace("o", "urn:schemas-microsoft-com:office:office");
        writer.writeNamespace("dt", "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882");
        // xml:space="preserve" on the root tells XML consumers to keep whitespace in every
        // descendant's text.
        writer.writeAttribute("xml:space", "preserve");

        this.documentProperties.writeXml(this, writer);
        this.customProperties.writeXml(this, writer);
        this.fontTable.writeXml(this, writer);
        this.numbering.writeXml(this, writer);
        this.styles.writeXml(this, writer);

        // Both VML parts are optional and skipped when null. The tail is written before the head.
        if (getVmlTail() != null) {
            getVmlTail().writeXml(this, writer);
        }

        if (getVmlHead() != null) {
            getVmlHead().writeXml(this, writer);
        }

        this.settings.writeXml(this, writer);
        // The body goes last; its write also sets mode to 0.
        this.body.writeXml(this, writer);

        writer.writeEndElement();

        // Runs after the root element is closed, so every binary entry should have been referenced
        // by some part during writing.
        if (Debug.enabled) {
            Debug.check(this.binaryDataTable.allReferenced(),
                "There is(are) binary data without referencing...");
        }

        PropertyPool.getInstance().printStatistics();

        // StAX's writeEndDocument also closes any elements still open.
        writer.writeEndDocument();
    }

    /**
     * Returns the font table, the same object that addSectionProperty fills.
     */
    public FontTable getSectionProperties() {
        return this.fontTable;
    }

    public ListsWriter getNumbering() {
        return numbering;
    }

    /**
     * Returns the document properties written first by writeDocument.
     */
    public DocumentProperties getDocDefaults() {
        return documentProperties;
    }

    public void setDocDefaults(DocumentProperties v) {
        documentProperties = v;
    }

    public CustomPropertyList getParagraphDefaults() {
        return customProperties;
    }

    public void setParagraphDefaults(CustomPropertyList v) {
        customProperties = v;
    }

    public boolean isCompact() {
        return this.compact;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String v) {
        this.name = v;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String v) {
        this.path = v;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int v) {
        this.mode = v;
    }

    /** True when a name is set and the mode is neither 1 nor unset (-1). */
    public boolean isComplete() {
        // numbering is set by both constructors and has no setter, so in practice mode and name
        // decide. A new document with a name set gives false, because mode is -1. After
        // writeDocument has set mode to 0, the same document gives true.
        if (this.name == null
            || this.numbering == null
            || this.mode == 1
            || this.mode == -1) {
            return false;
        }
        return true;
    }

    /**
     * Created on first use, so repeated calls return the same NumberingStack.
     */
    public NumberingStack getBinaryReferences() {
        if (this.numberingStack == null) {
            this.numberingStack = new NumberingStack();
        }
        return this.numberingStack;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String v) {
        this.location = v;
    }

    public Body getBody() {
        return this.body;
    }
}
