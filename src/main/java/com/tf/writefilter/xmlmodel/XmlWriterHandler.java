/*
 * Writes SAX events straight back out as XML text in UTF-8. Character data is gathered in
 * pendingText across characters calls and written just before the next start or end tag, so
 * adjacent chunks come out as one run. Each tag and text run is flushed to the stream as soon as
 * it is written.
 */
package com.tf.writefilter.xmlmodel;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handles <code>ContentHandler</code> events in order to write XML back to an {@link OutputStream}.
 */
public class XmlWriterHandler extends DefaultHandler {
	private final Writer writer;

	/**
	 * A null stream sends output to System.out; an UnsupportedEncodingException is rethrown as an
	 * unchecked exception that keeps the original as its cause.
	 */
	public XmlWriterHandler(OutputStream output) {
		try {
			writer = new OutputStreamWriter (output != null ? output : System.out, "UTF8"); 
		} catch (UnsupportedEncodingException ex) {
			RuntimeException rex = new RuntimeException (ex.getMessage());
			rex.initCause(ex);
			throw rex;
		}
	}

    public void processingInstruction(String target, String data) throws SAXException {
        if (data != null && data.length() > 0)
            writeRaw("<?" + target + " " + data + " ?>");
        else
            writeRaw("<?" + target + "?>");
    }

	public void startDocument() throws SAXException {
		writeRaw("<?xml version='1.0' encoding='UTF-8'?>");
		writeNewline();
	}

	public void endDocument() throws SAXException {
		try {
			writeNewline();
			writer.flush();
		} catch (IOException ex) {
			throw new SAXException ("I/O error", ex);
		}
	}

	public void startElement(String namespaceUri, String localName,
							 String qualifiedName, Attributes attributes)
		throws SAXException
	{
		flushText();
		// The local name is used when the parser supplies one, with the qualified name as fallback
		// when it is empty; attribute names follow the same rule.
		String nodeName = (localName.equals("") ? qualifiedName : localName);

		writeRaw("<" + nodeName);
		if (attributes != null) {
			for (int i = 0; i < attributes.getLength(); i += 1) {
				String attrName = attributes.getLocalName(i);
				if ("".equals(attrName))
					attrName = attributes.getQName(i);
				
				writeRaw(" " + attrName + "=\"" + attributes.getValue(i) + "\"");
			}
		}
		writeRaw(">");
	}

	public void endElement(String namespaceUri, String localName, String qualifiedName)
		throws SAXException
	{
		flushText();
		String nodeName = localName;
		if ("".equals(nodeName))
			nodeName = qualifiedName;

		writeRaw("</" + nodeName + ">");
	}

	public void characters(char[] chars, int start, int length)
		throws SAXException
	{
		// Text can arrive in several chunks, so it is buffered until the next tag instead of being
		// written at once.
		String text = XmlText.fromChars(chars, start, length);

		if (pendingText == null) {
			pendingText = new StringBuffer (text);
		} else {
			pendingText.append(text);
		}
	}

	StringBuffer pendingText;

	private void flushText()
		throws SAXException
	{
		if (pendingText == null)
			return;
		writeRaw(pendingText.toString());
		pendingText = null;
	}
	
	private void writeRaw(String s)
		throws SAXException
	{
        try {
    		writer.write (s);
    		// Flushing after every write keeps the underlying stream current after each event.
    		writer.flush();
        } catch (IOException ex) {
            throw new SAXException ("I/O error", ex);
        }
	}
	
	private void writeNewline()
		throws SAXException
	{
		try {
		    // Uses the platform line separator and does not flush; endDocument flushes after
		    // writing it.
		    writer.write(System.getProperty("line.separator"));
		} catch (IOException ex) {
			throw new SAXException ("I/O error", ex);
		}
	}
}
