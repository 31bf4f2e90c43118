/*
 * Holds the built-in document properties and writes them as one o:DocumentProperties element. Each
 * property is a nullable field; most are written only when set. Revision, TotalTime, Created and
 * LastSaved are always written, with defaults when unset. Numeric setters take int and box the
 * value, with debug-only range checks. Dates are formatted through DateTimeProperty.formatDate, so
 * they come out in UTC.
 */
package com.tf.writefilter.xmlmodel.o;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;
import com.tf.writefilter.xmlmodel.dt.DateTimeProperty;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class DocumentProperties implements XmlWritable{

    /**
     * Null means unset; writeXml skips the element for any unset text property.
     */
    private String title = null;
    private String subject = null;
    private String author = null;
    private String keywords = null;
    private String description = null;
    private String lastAuthor = null;
    /**
     * Counts are boxed so that null can mark unset, which is distinct from a real zero.
     */
    private Integer revision = null;
    private Integer totalTime = null;
    private Date lastPrinted = null;
    private Date created = null;
    private Date lastSaved = null;
    private Integer pages = null;
    private Integer words = null;
    private Integer characters = null;
    private String category = null;
    private String presentationFormat = null;
    private String manager = null;
    private String company = null;
    private String hyperlinkBase = null;
    private Integer bytes = null;
    private Integer lines = null;
    private Integer paragraphs = null;
    private Integer charactersWithSpaces = null;
    private String version = null;

    /**
     * Name-keyed map reported by the custom property accessors below; writeXml does not read it.
     */
    private Hashtable customProperties = new Hashtable();

	public DocumentProperties() {

	}
    


    /**
     * Write an XML representation of the element.
     */
    public void writeXml(WordDocument wdoc, XMLStreamWriter xsw) throws XmlModelException,
                                                                        XMLStreamException {
        // Child elements follow a fixed order, and the wrapper is written even when every field is
        // null, since four children always appear.
        xsw.writeStartElement("o:DocumentProperties");

        if (getTitle() != null) {
            xsw.writeStartElement("o:Title");
            xsw.writeCharacters(XmlEscaper.escape(getTitle()));
            xsw.writeEndElement();
        }

        if (getSubject() != null) {
            xsw.writeStartElement("o:Subject");
            xsw.writeCharacters(XmlEscaper.escape(getSubject()));
            xsw.writeEndElement();
        }

        if (getAuthor() != null) {
            xsw.writeStartElement("o:Author");
            xsw.writeCharacters(XmlEscaper.escape(getAuthor()));
            xsw.writeEndElement();
        }

        if (getKeywords() != null) {
            xsw.writeStartElement("o:Keywords");
            xsw.writeCharacters(XmlEscaper.escape(getKeywords()));
            xsw.writeEndElement();
        }

        if (getDescription() != null) {
            xsw.writeStartElement("o:Description");
            xsw.writeCharacters(XmlEscaper.escape(getDescription()));
            xsw.writeEndElement();
        }

        if (getLastAuthor() != null) {
            xsw.writeStartElement("o:LastAuthor");
            xsw.writeCharacters(XmlEscaper.escape(getLastAuthor()));
            xsw.writeEndElement();
        }

        // An unset revision is written as 1, the lowest value setRevision accepts.
        xsw.writeStartElement("o:Revision");
        if (getRevision() == null) {
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(1)));
        } else {
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(getRevision())));
        }
        xsw.writeEndElement();

        // An unset total time is written as 0.
        xsw.writeStartElement("o:TotalTime");
        if (getTotalTime() == null) {
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(0)));
        } else {
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(getTotalTime())));
        }
        xsw.writeEndElement();

        // LastPrinted is optional, unlike Created and LastSaved.
        if ((getLastPrinted() != null)) {
            xsw.writeStartElement("o:LastPrinted");
            xsw.writeCharacters(XmlEscaper.escape(DateTimeProperty.formatDate(getLastPrinted())));
            xsw.writeEndElement();
        }

        // An unset creation time falls back to the current time at the moment of writing, so
        // repeated writes give different values.
        xsw.writeStartElement("o:Created");
        if ((getCreated() == null)) {
            xsw.writeCharacters(XmlEscaper.escape(DateTimeProperty.formatDate(new Date())));
        } else {
            xsw.writeCharacters(XmlEscaper.escape(DateTimeProperty.formatDate(getCreated())));
        }
        xsw.writeEndElement();

        // Takes a separate new Date, so Created and LastSaved can differ by a second when the
        // clock ticks over between them.
        xsw.writeStartElement("o:LastSaved");
        if ((getLastSaved() == null)) {
            xsw.writeCharacters(XmlEscaper.escape(DateTimeProperty.formatDate(new Date())));
        } else {
            xsw.writeCharacters(XmlEscaper.escape(DateTimeProperty.formatDate(getLastSaved())));
        }
        xsw.writeEndElement();

        // Counts are written as plain decimal text.
        if (getPages() != null) {
            xsw.writeStartElement("o:Pages");
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(getPages())));
            xsw.writeEndElement();
        }

        if (getWords() != null) {
            xsw.writeStartElement("o:Words");
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(getWords())));
            xsw.writeEndElement();
        }

        if (getCharacters() != null) {
            xsw.writeStartElement("o:Characters");
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(getCharacters())));
            xsw.writeEndElement();
        }

        if (getCategory() != null) {
            xsw.writeStartElement("o:Category");
            xsw.writeCharacters(XmlEscaper.escape(getCategory()));
            xsw.writeEndElement();
        }

        if (getPresentationFormat() != null) {
            xsw.writeStartElement("o:PresentationFormat");
            xsw.writeCharacters(XmlEscaper.escape(getPresentationFormat()));
            xsw.writeEndElement();
        }

        if (getManager() != null) {
            xsw.writeStartElement("o:Manager");
            xsw.writeCharacters(XmlEscaper.escape(getManager()));
            xsw.writeEndElement();
        }

        if (getCompany() != null) {
            xsw.writeStartElement("o:Company");
            xsw.writeCharacters(XmlEscaper.escape(getCompany()));
            xsw.writeEndElement();
        }

        if (getHyperlinkBase() != null) {
            xsw.writeStartElement("o:HyperlinkBase");
            xsw.writeCharacters(XmlEscaper.escape(getHyperlinkBase()));
            xsw.writeEndElement();
        }

        if (getBytes() != null) {
            xsw.writeStartElement("o:Bytes");
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(getBytes())));
            xsw.writeEndElement();
        }

        if (getLines() != null) {
            xsw.writeStartElement("o:Lines");
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(getLines())));
            xsw.writeEndElement();
        }

        if (getParagraphs() != null) {
            xsw.writeStartElement("o:Paragraphs");
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(getParagraphs())));
            xsw.writeEndElement();
        }

        if (getCharactersWithSpaces() != null) {
            xsw.writeStartElement("o:CharactersWithSpaces");
            xsw.writeCharacters(XmlEscaper.escape(String.valueOf(getCharactersWithSpaces())));
            xsw.writeEndElement();
        }

        if (getVersion() != null) {
            xsw.writeStartElement("o:Version");
            xsw.writeCharacters(XmlEscaper.escape(getVersion()));
            xsw.writeEndElement();
        }

        xsw.writeEndElement();

    }

	public String getAuthor() {
		return author;
	}

	public String getCategory() {
		return category;
	}

	public Integer getCharacters() {
		return characters;
	}

	public Integer getCharactersWithSpaces() {
		return charactersWithSpaces;
	}

	public String getCompany() {
		return company;
	}

	public Date getCreated() {
		return created;
	}

	public String getDescription() {
		return description;
	}

	public String getHyperlinkBase() {
		return hyperlinkBase;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getLastAuthor() {
		return lastAuthor;
	}

	public Date getLastPrinted() {
		return lastPrinted;
	}

	public Date getLastSaved() {
		return lastSaved;
	}

	public Integer getLines() {
		return lines;
	}

	public String getManager() {
		return manager;
	}

	public Integer getPages() {
		return pages;
	}

	public Integer getParagraphs() {
		return paragraphs;
	}

	public Integer getRevision() {
		return revision;
	}

	public String getSubject() {
		return subject;
	}

	public String getTitle() {
		return title;
	}

	public Integer getTotalTime() {
		return totalTime;
	}

	public String getVersion() {
		return version;
	}

	public Integer getWords() {
		return words;
	}

	public Integer getBytes() {
		return bytes;
	}

	public String getPresentationFormat() {
		return presentationFormat;
	}

	public void setAuthor(String string) {
		author = string;
	}

	public void setCategory(String string) {
		category = string;
	}

	/**
	 * Stores the count boxed; when Debug.enabled is set, negative values are reported but still
	 * stored.
	 */
	public void setCharacters(int characters) {
		if (Debug.enabled) {
			Debug.check(characters >= 0, "Invalid characters....", true);
		}
		this.characters = new Integer(characters);
	}

	public void setCharactersWithSpaces(int charactersWithSpaces) {
		if (Debug.enabled) {
			Debug.check(charactersWithSpaces >= 0, "Invalid charactersWithSpaces...", true);
		}
		this.charactersWithSpaces = new Integer(charactersWithSpaces);
	}

	public void setCompany(String string) {
		company = string;
	}

	public void setCreated(Date date) {
		created = date;
	}

	/**
	 * Keeps only the calendar's instant; its time zone is lost, and output is rendered in UTC
	 * anyway.
	 */
	public void setCreated(Calendar calendar) {
        created = calendar.getTime();
	}

	public void setDescription(String string) {
		description = string;
	}

	public void setHyperlinkBase(String string) {
		hyperlinkBase = string;
	}

	public void setKeywords(String string) {
		keywords = string;
	}

	public void setLastAuthor(String string) {
		lastAuthor = string;
	}

	public void setLastPrinted(Date date) {
		lastPrinted = date;
	}

	public void setLastPrinted(Calendar calendar) {
		lastPrinted = calendar.getTime();
	}

	public void setLastSaved(Date date) {
		lastSaved = date;
	}

	public void setLastSaved(Calendar calendar) {
		lastSaved = calendar.getTime();
	}

	public void setLines(int lines) {
		if (Debug.enabled) {
			Debug.check(lines >= 0, "Invalid lines...", true);
		}
		this.lines = new Integer(lines);
	}

	public void setManager(String string) {
		manager = string;
	}

	/**
	 * Pages must be greater than 0, stricter than the other counts, which allow 0.
	 */
	public void setPages(int pages) {
		if (Debug.enabled) {
			Debug.check(pages > 0, "Invalid pages...", true);
		}
		this.pages = new Integer(pages);
	}

	public void setParagraphs(int paragraphs) {
		if (Debug.enabled) {
			Debug.check(paragraphs >= 0, "Invalid paragraphs...", true);
		}
		this.paragraphs = new Integer(paragraphs);
	}

	/**
	 * Revision must be at least 1, which matches the default written when none is set.
	 */
	public void setRevision(int revision) {
		if (Debug.enabled) {
			Debug.check(revision >= 1, "Invalid revision...", true);
		}
		this.revision = new Integer(revision);
	}

	public void setSubject(String string) {
		subject = string;
	}

	public void setTitle(String string) {
		title = string;
	}

	/**
	 * Any non-negative value is accepted; the stored number is written as is under o:TotalTime.
	 */
	public void setTotalTime(int minutes) {
		if (Debug.enabled) {
			Debug.check(minutes >= 0, "Invalid totalTime...", true);
		}
		totalTime =  new Integer(minutes);
	}

	public void setVersion(String string) {
		version = string;
	}

	public void setWords(int words) {
		if (Debug.enabled) {
			Debug.check(words >= 0, "Invalid words...", true);
		}
		this.words = new Integer(words);
	}

	public void setBytes(int bytes) {
		if (Debug.enabled) {
			Debug.check(bytes >= 0, "Invalid bytes...", true);
		}
		this.bytes = new Integer(bytes);
	}

	public void setPresentationFormat(String string) {
		presentationFormat = string;
	}

	/**
	 * Enumerates the values of the custom property map in Hashtable order.
	 */
	public Enumeration getCustomPropertyEnumeration() {
		return customProperties.elements();
	}

	/**
	 * Number of entries in the custom property map.
	 */
	public int getCustomPropertyCount() {
		return customProperties.size();
	}
    
}
