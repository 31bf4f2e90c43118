/*
 * Adapts XMLStreamWriter calls into SAX events on a DefaultHandler. A started element is not
 * reported at once: writeStartElement pushes an ElementState and later writeAttribute calls
 * collect into a pending AttributesImpl. startElement is fired with those attributes only when a
 * child starts, text or a processing instruction arrives, or the element ends. After firing, the
 * attribute set is replaced, because the handler keeps the old object. Namespace declarations
 * become plain xmlns attributes, and no prefix or namespace context is tracked.
 */
package com.tf.writefilter.xmlmodel;

import java.util.EmptyStackException;
import java.util.Stack;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

public final class SaxStreamWriter implements XMLStreamWriter {
    final private DefaultHandler handler;
    /**
     * Open elements, innermost on top; whenever currentElement is non-null it is the same object
     * as the top.
     */
    final private Stack stack = new Stack();
    private ElementState currentElement = null;
    /**
     * Attributes waiting for the next startElement to be fired.
     */
    private AttributesImpl attributes = new AttributesImpl();

    private static final XMLStreamException toStreamException(final SAXException saxException) {
        // The SAX message is copied and the original kept as the cause, so callers see only
        // XMLStreamException.
        XMLStreamException streamException = new XMLStreamException(saxException.getMessage());
        streamException.initCause(saxException);
        return streamException;
    }

    public SaxStreamWriter(final DefaultHandler saxHandler) {
        super();
        this.handler = saxHandler;
    }

    public void writeStartDocument() throws XMLStreamException {
        // "finf" fills the encoding slot, but the three-argument form passes neither encoding nor
        // version to the handler and fires only startDocument.
        writeStartDocument("finf", "1.0");
    }

    public void writeStartDocument(final String version) throws XMLStreamException {
        writeStartDocument("finf", version);
    }

    public void writeStartDocument(final String encoding, final String version) throws XMLStreamException {
        try {
            this.handler.startDocument();
        } catch (SAXException e) {
            throw toStreamException(e);
        }
    }

    public void writeEndDocument() throws XMLStreamException {
        try {
            this.handler.endDocument();
        } catch (SAXException e) {
            throw toStreamException(e);
        }
    }

    public void writeStartElement(final String localName) throws XMLStreamException {
        writeStartElement(null, localName);
    }

    public void writeStartElement(final String namespaceUri, final String localName) throws XMLStreamException {
        // The two-argument form is (namespaceUri, localName), reordered here into (prefix,
        // localName, namespaceUri) with no prefix.
        writeStartElement(null, localName, namespaceUri);
    }

    public void writeStartElement(final String prefix, final String localName, final String namespaceUri) throws XMLStreamException {

        // A parent still pending gets its startElement before the child is created, so the
        // parent's attributes must all be written before its first child starts.
        if (this.currentElement != null && !ElementState.isStarted(currentElement)) {
            try {
                this.handler.startElement(
                                          ElementState.getNamespaceUri(this.currentElement),
                                          ElementState.getLocalName(this.currentElement),
                                          ElementState.getQualifiedName(this.currentElement),
                                          this.attributes);
                ElementState.setStarted(this.currentElement, true);
                this.attributes = new AttributesImpl();
            } catch (SAXException e) {
                throw toStreamException(e);
            }
        }

        // The new element stays unstarted, so writeAttribute calls that follow attach to it.
        this.currentElement = new ElementState(this, null);
        
        ElementState.setNamespaceUri(this.currentElement, namespaceUri);
        ElementState.setLocalName(this.currentElement, localName);
        // With prefix "w" and local name "p" the qualified name is "w:p"; without a prefix it is
        // just "p".
        ElementState.setQualifiedName(this.currentElement, prefix != null ? prefix + ":" + localName : localName);

        this.stack.push(this.currentElement);
    }

    public void writeEndElement() throws XMLStreamException {
        try {

            if (this.currentElement != null) {
                try {
                    // Because currentElement is the stack top here, this mainly asks whether
                    // startElement is still pending; an element with no children, text or
                    // instructions gets its start event right before its end event.
                    if (ElementState.getLocalName(this.currentElement).equals(ElementState.getLocalName((ElementState)stack.peek())) && !ElementState.isStarted((ElementState)stack.peek())) {
                        this.handler.startElement(
                                                  ElementState.getNamespaceUri(this.currentElement),
                                                  ElementState.getLocalName(this.currentElement),
                                                  ElementState.getQualifiedName(this.currentElement),
                                                  this.attributes);
                        ElementState.setStarted((ElementState)stack.peek(), true);
                        ElementState.setStarted(this.currentElement, true);
                    }
                } catch (EmptyStackException s) {
                }
                
                // endElement is fired for every non-null current element, whether or not the start
                // event fired here.
                this.handler.endElement(
                                        ElementState.getNamespaceUri(this.currentElement),
                                        ElementState.getLocalName(this.currentElement),
                                        ElementState.getQualifiedName(this.currentElement));
            }
        } catch (SAXException e) {
            throw toStreamException(e);
        }

        try {
            // Pop, then make the parent current; the parent has already been started, so the fresh
            // attribute set waits for the next element started.
            this.stack.pop();
            this.currentElement = (ElementState)this.stack.peek();
            this.attributes = new AttributesImpl();
        } catch (EmptyStackException s) {
            // Popping the last element makes peek throw and simply clears currentElement; the
            // message appears only when the end call found nothing open, where pop itself throws.
            if (this.currentElement == null) {
                System.err.println("[SAXStreamWriter].writeEndElement() EmptyStackException!!");
            }
            this.currentElement = null;
        }
    }

    public void writeEmptyElement(final String localName) throws XMLStreamException {
        // Start and end are issued back to back, so writeEndElement finds the element pending and
        // fires startElement just before endElement.
        writeStartElement(localName);
        writeEndElement();
    }

    public void writeEmptyElement(final String namespaceUri, final String localName) throws XMLStreamException {
        writeStartElement(namespaceUri, localName);
        writeEndElement();
    }

    public void writeEmptyElement(final String prefix, final String localName, final String namespaceUri) throws XMLStreamException {
        writeStartElement(prefix, localName, namespaceUri);
        writeEndElement();
    }

    public void writeAttribute(final String localName, final String value) throws XMLStreamException {
        writeAttribute(null, localName, value);
    }

    public void writeAttribute(final String namespaceUri, final String localName, final String value) throws XMLStreamException {
        writeAttribute(null, namespaceUri, localName, value);
    }

    public void writeAttribute(final String prefix, final String namespaceUri, final String localName, final String value) throws XMLStreamException {
        if(this.attributes == null) return;
        // The type argument is null, and the attribute reaches the handler only with the next
        // startElement fired, so writing one after an element's first child or text attaches it to
        // a later element.
        this.attributes.addAttribute(
                                     namespaceUri,
                                     localName,
                                     prefix != null ? prefix + ":" + localName : localName,
                                     null,
                                     value);
    }

    public void writeNamespace(final String prefix, final String namespaceUri) throws XMLStreamException {
        // Declarations become ordinary attributes: prefix "w" gives the qualified name "xmlns:w",
        // with the URI as the value and no attribute namespace.
        this.writeAttribute("xmlns:" + prefix, namespaceUri);
    }

    public void writeDefaultNamespace(final String namespaceUri) throws XMLStreamException {
        this.writeAttribute("xmlns", namespaceUri);
    }

    public void writeComment(final String data) throws XMLStreamException {
    }

    public void writeProcessingInstruction(final String target) throws XMLStreamException {
        // An instruction without data is sent with empty data.
        writeProcessingInstruction(target, "");
    }

    public void writeProcessingInstruction(final String target, final String data) throws XMLStreamException {
        try {
            try {
                if (this.currentElement != null) {
                    // Same deferred-start check as writeCharacters, so an instruction inside a
                    // pending element lands after its start tag.
                    if (ElementState.getLocalName(this.currentElement).equals(ElementState.getLocalName((ElementState) stack.peek())) && !ElementState.isStarted(this.currentElement)) {
                        this.handler.startElement(
                                                  ElementState.getNamespaceUri(this.currentElement),
                                                  ElementState.getLocalName(this.currentElement),
                                                  ElementState.getQualifiedName(this.currentElement),
                                                  this.attributes);
                        ElementState.setStarted(this.currentElement, true);
                        ElementState.setStarted((ElementState)stack.peek(), true);
                        this.attributes = new AttributesImpl();
                    }
                }
            } catch (EmptyStackException s) {
            }
            
            // Forwarded even when no element is open, for example before the root.
            this.handler.processingInstruction(target, data);
        } catch (SAXException e) {
            throw toStreamException(e);
        }
    }

    public void writeCData(String cData) throws XMLStreamException {
        // Throws an unchecked exception rather than XMLStreamException.
        throw new UnsupportedOperationException("notImplemented");
    }

    public void writeDTD(String dtd) throws XMLStreamException {
        throw new UnsupportedOperationException("notImplemented");
    }

    public void writeEntityRef(String entityRef) throws XMLStreamException {
        throw new UnsupportedOperationException("notImplemented");
    }



    public void writeCharacters(final String chars) throws XMLStreamException {
        try {
            try {
                if (this.currentElement != null) {
                    // The pending start is fired first so the text falls inside its element rather
                    // than before it.
                    if (ElementState.getLocalName(this.currentElement).equals(ElementState.getLocalName((ElementState) stack.peek())) && !ElementState.isStarted(this.currentElement)) {
                        this.handler.startElement(
                                                  ElementState.getNamespaceUri(this.currentElement),
                                                  ElementState.getLocalName(this.currentElement),
                                                  ElementState.getQualifiedName(this.currentElement),
                                                  this.attributes);
                        ElementState.setStarted((ElementState)stack.peek(), true);
                        this.attributes = new AttributesImpl();
                    }
                }
            } catch (EmptyStackException s) {
            }

            // The handler receives the string as returned by TextConverter.convert, not the raw
            // argument.
            final String current = TextConverter.convert(chars);
            final char[] charArray = new char[current.length()];
            // SAX takes a char array range, so the text is copied into a new array of exactly its
            // length.
            current.getChars(0, charArray.length, charArray, 0);
            this.handler.characters(charArray, 0, charArray.length);
        } catch (SAXException e2) {
            throw toStreamException(e2);
        }
    }

    public void writeCharacters(final char[] text, final int start, final int len) throws XMLStreamException {
        // Builds a String from the given range and takes the String path, including conversion.
        writeCharacters(new String(text, start, len));
    }

    public void close() throws XMLStreamException {
    }

    public String getPrefix(final String uri) throws XMLStreamException {
        // No prefix bindings are kept, so every lookup gives null.
        return null;
    }

    public void setPrefix(final String prefix, final String uri) throws XMLStreamException {
    }

    public void setDefaultNamespace(final String uri) throws XMLStreamException {
        this.setPrefix("", uri);
    }

    public void setNamespaceContext(final NamespaceContext context) throws XMLStreamException {
        throw new UnsupportedOperationException("setNamespaceContext");
    }

    public void flush() throws XMLStreamException {
    }

    public NamespaceContext getNamespaceContext() {
        return null;
    }

    public Object getProperty(final String name) throws java.lang.IllegalArgumentException {
        // Names are looked up in JVM system properties, not writer settings, and an unknown name
        // gives null.
        return System.getProperty(name);
    }

    public final int getDepth() {
        // Counts every element on the stack, including ones whose startElement has not yet been
        // fired.
        return this.stack.size();
    }
}
