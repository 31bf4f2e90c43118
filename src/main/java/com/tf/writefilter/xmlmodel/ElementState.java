/*
 * Records one open element for SaxStreamWriter: its namespace URI, local name, qualified name and
 * whether startElement has already been sent to the SAX handler. All access goes through static
 * methods that take the instance, and each setter returns the value it assigned. The started flag
 * lets the writer hold back the start event until the element's attributes have been gathered.
 */
package com.tf.writefilter.xmlmodel;

class ElementState {
    private String namespaceUri;
    private String localName;
    private String qualifiedName;
    private boolean started;
    private final SaxStreamWriter writer;

    private ElementState(SaxStreamWriter writer) {
        this.writer = writer;
        this.namespaceUri = null;
        this.localName = null;
        this.qualifiedName = null;
        // A new state is never started, so the writer fires startElement for it later.
        this.started = false;
    }

    static boolean isStarted(ElementState es) {
        return es.started;
    }

    static String getNamespaceUri(ElementState es) {
        return (es.namespaceUri);
    }

    static String getLocalName(ElementState es) {
        return (es.localName);
    }

    static String getQualifiedName(ElementState es) {
        return (es.qualifiedName);
    }

    static boolean setStarted(ElementState es, boolean started) {
        return (es.started = started);
    }

    ElementState(SaxStreamWriter writer, ConstructorMarker marker) {
        // The marker is ignored; SaxStreamWriter passes null for it.
        this(writer);
    }

    static String setNamespaceUri(ElementState es, String uri) {
        return (es.namespaceUri = uri);
    }

    static String setLocalName(ElementState es, String localName) {
        return (es.localName = localName);
    }

    static String setQualifiedName(ElementState es, String qualifiedName) {
        return (es.qualifiedName = qualifiedName);
    }
}
