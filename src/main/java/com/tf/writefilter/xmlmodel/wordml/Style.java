package com.tf.writefilter.xmlmodel.wordml;

import java.util.Hashtable;
import java.util.Vector;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * A class which contains style information and has a role of XML maker.
 */
public abstract class Style implements XmlWritable {	
	/** style information table */
	private Hashtable properties = new Hashtable();
	/**
	 * Parent and child links let refresh() run from a style down through every style that names it
	 * as parent.
	 */
	private Style parent;
	
	/** character style type */
	public static final int STYLE_CHARACTER = 0;

	/** paragraph style type */
	public static final int STYLE_PARAGRAPH = 1;

	/** table style type */
	public static final int STYLE_TABLE = 2;

	/** list style type */
	public static final int STYLE_LIST = 3;

	/** style type which this object represents */
	private int styleType = STYLE_PARAGRAPH;
	
	/**
	 * Created on the first addChild. Null means no children.
	 */
	private Vector children = null;
	
	/**
	 * Constructor
	 * @param type style type
	 */
	public Style(int type) {
		// An invalid type is reported only when Debug is enabled, and is stored either way.
		// getTypeName then returns null for it.
		if (Debug.enabled) {
			switch (type) {
				case STYLE_CHARACTER :
				case STYLE_PARAGRAPH :
				case STYLE_TABLE :
				case STYLE_LIST :
					break;

				default :
					Debug.check(false, "invalid style type...", true);
			}
		}

		styleType = type;
	}
	
	/**
	 * Whether it is equal to specified object.
	 * @param obj object to compare
	 * @return return true if specified object has same style id with this object. 
	 */
	public boolean equals(Object obj) {
		// Equality and hashCode depend only on styleId. Styles with equal ids are equal whatever
		// their other properties, and two styles without an id are also equal.
		if (!(obj instanceof Style)) {
			return false;
		}
		
		String id = ((Style) obj).getStyleId();
		return getStyleId() == null ? id == null : getStyleId().equals(id);
	}

	public int hashCode() {
		return getStyleId() == null ? 0 : getStyleId().hashCode();
	}

	/**
	 * Writes only the child elements common to all style types, without an enclosing element. The
	 * output order is the order of the blocks here, so moving a block changes the XML.
	 */
	public void writeXml(WordDocument doc, XMLStreamWriter out) throws XmlModelException, XMLStreamException {
		// print style informations
		if (getName() != null) {
			out.writeStartElement("w:name");
			out.writeAttribute("w:val", XmlEscaper.escape(getName()));
			out.writeEndElement(); // end of w:name
		}
		
		if (getAliases() != null) {
			out.writeStartElement("w:aliases");
			out.writeAttribute("w:val", XmlEscaper.escape(getAliases()));
			out.writeEndElement(); // end of w:aliases
		}
		
		if (getUiName() != null) {
			out.writeStartElement("wx:uiName");
			out.writeAttribute("wx:val", XmlEscaper.escape(getUiName()));
			out.writeEndElement(); // end of wx:uiName			
		}
		
		if (getBasedOn() != null) {
			out.writeStartElement("w:basedOn");
			out.writeAttribute("w:val", XmlEscaper.escape(getBasedOn()));
			out.writeEndElement(); // end of w:basedOn			
		}
		
		if (getNext() != null) {
			out.writeStartElement("w:next");
			out.writeAttribute("w:val", XmlEscaper.escape(getNext()));
			out.writeEndElement(); // end of w:next			
		}
		
		if (getLink() != null) {
			out.writeStartElement("w:link");
			out.writeAttribute("w:val", XmlEscaper.escape(getLink()));
			
			out.writeEndElement(); // end of w:link						
		}
		
		// A flag is written only when it is set and true. An explicit false and an unset flag
		// produce the same output: nothing.
		if (getAutoRedefine() != null && getAutoRedefine()) {
			out.writeEmptyElement("w:autoRedefine");
		}
		
		if (getHidden() != null && getHidden()) {
			out.writeEmptyElement("w:hidden");
		}

		if (getSemiHidden() != null && getSemiHidden()) {
			out.writeEmptyElement("w:semiHidden");
		}		
		
		if (getPersonal() != null && getPersonal()) {
			out.writeEmptyElement("w:personal");
		}

		if (getPersonalCompose() != null && getPersonalCompose()) {
			out.writeEmptyElement("w:personalCompose");
		}

		if (getPersonalReply() != null && getPersonalReply()) {
			out.writeEmptyElement("w:personalReply");
		}			
		
		// Written as eight upper-case hex digits by toHexId.
		if (getRsid() != null) {
			out.writeStartElement("w:rsid");
			out.writeAttribute("w:val", toHexId(getRsid().intValue()));			
			out.writeEndElement(); // end of w:rsid
		}
		
	}
	
	/**
	 * Returns null for an unrecognised type, which a Debug build also reports.
	 */
	public String getTypeName() {
		switch (getStyleType()) {
			case STYLE_CHARACTER :
				return "character";
			case STYLE_PARAGRAPH :
				return "paragraph";
			case STYLE_TABLE :
				return "table";
			case STYLE_LIST :
				return "list";
			default :
				if (Debug.enabled) {
					Debug.check(false, "invalid style type...", true);
				}
		}
			
		return null;
	}
	
	/**
	 * @return Returns the styleType.
	 */
	public int getStyleType() {
		return styleType;
	}
	
	/**
	 * @return Returns the name.
	 * @see #setName(String)
	 */
	public String getName() {
		return (String)properties.get("name");
	}
	
	/**
	 * @return Returns the styleId.
	 * @see #setStyleId(String)
	 */
	public String getStyleId() {
		return (String)properties.get("styleId");
	}	
	
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		// A null argument is ignored here and in the other String setters, so a String property
		// cannot be cleared once set.
		if(name != null) {
			properties.put("name", name);
		}
	}
	
	/**
	 * @param styleId The styleId to set.
	 */
	public void setStyleId(String styleId) {
		if(styleId != null) {
			properties.put("styleId", styleId);
		}
	}	
	
	/**
	 * @return Returns the uiName.
	 * @see #setUiName(String)
	 */
	public String getUiName() {
		return (String)properties.get("uiName");
	}
	
	/**
	 * @param uiName The uiName to set.
	 */
	public void setUiName(String uiName) {
		if(uiName != null) {
			properties.put("uiName", uiName);
		}
	}
	
	/**
	 * Stored in the table but not emitted by writeXml in this class.
	 */
	public Boolean getDefault() {
		return (Boolean)properties.get("default");
	}
	
	public void setDefault(boolean on) {
		properties.put("default", new Boolean(on));
	}
	
	/**
	 * @return Returns the basedOn.
	 * @see #setBasedOn(String)
	 */
	public String getBasedOn() {
		return (String)properties.get("basedOn");
	}
	
	/**
	 * @return Returns the next.
	 * @see #setNext(String)
	 */
	public String getNext() {
		return (String)properties.get("next");
	}	
	
	/**
	 * @param basedOn The basedOn to set.
	 */
	public void setBasedOn(String basedOn) {
		if(basedOn != null) {
			properties.put("basedOn", basedOn);
		}
	}
	
	/**
	 * @param next The next to set.
	 */
	public void setNext(String next) {
		if(next != null) {
			properties.put("next", next);
		}
	}	
	
	/**
	 * @return Returns the aliases.
	 * @see #setAliases(String)
	 */
	public String getAliases() {
		return (String)properties.get("aliases");
	}
	
	/**
	 * @param aliases The aliases to set.
	 */
	public void setAliases(String aliases) {
		if(aliases != null) {
			properties.put("aliases", aliases);
		}
	}
	
	/**
	 * @return Returns the autoRedefine.
	 * @see #setAutoRedefine(boolean)
	 */
	public Boolean getAutoRedefine() {
		return (Boolean)properties.get("autoRedefine");
	}
	
	/**
	 * @param autoRedefine The autoRedefine to set.
	 */
	public void setAutoRedefine(boolean autoRedefine) {
		properties.put("autoRedefine", new Boolean(autoRedefine));
	}
	
	/**
	 * @return Returns the hidden.
	 * @see #setHidden(boolean)
	 */
	public Boolean getHidden() {
		return (Boolean)properties.get("hidden");
	}
	
	/**
	 * @param hidden The hidden to set.
	 */
	public void setHidden(boolean hidden) {
		properties.put("hidden", new Boolean(hidden));
	}
	
	/**
	 * @return Returns the personal.
	 * @see #setPersonal(boolean)
	 */
	public Boolean getPersonal() {
		return (Boolean)properties.get("personal");
	}
	
	/**
	 * @param personal The personal to set.
	 */
	public void setPersonal(boolean personal) {
		properties.put("personal", new Boolean(personal));
	}

	/**
	 * @return Returns the personalCompose.
	 * @see #setPersonalCompose(boolean)
	 */
	public Boolean getPersonalCompose() {
		return (Boolean)properties.get("personalCompose");
	}
	
	/**
	 * @param personalCompose The personalCompose to set.
	 */
	public void setPersonalCompose(boolean personalCompose) {
		properties.put("personalCompose", new Boolean(personalCompose));
	}
	
	/**
	 * @return Returns the personalReply.
	 * @see #setPersonalReply(boolean)
	 */
	public Boolean getPersonalReply() {
		return (Boolean)properties.get("personalReply");
	}
	
	/**
	 * @param personalReply The personalReply to set.
	 */
	public void setPersonalReply(boolean personalReply) {
		properties.put("personalReply", new Boolean(personalReply));
	}
	
	/**
	 * @return Returns the semiHidden.
	 * @see #setSemiHidden(boolean)
	 */
	public Boolean getSemiHidden() {
		return (Boolean)properties.get("semiHidden");
	}
	
	/**
	 * @param semiHidden The semiHidden to set.
	 */
	public void setSemiHidden(boolean semiHidden) {
		properties.put("semiHidden", new Boolean(semiHidden));
	}
	
	/**
	 * @return Returns the link.
	 * @see #setLink(String)
	 */
	public String getLink() {
		return (String)properties.get("link");
	}
	
	/**
	 * @param link The link to set.
	 */
	public void setLink(String link) {
		if(link != null) {
			properties.put("link", link);
		}
	}
	
	/**
	 * @return Returns the rsid.
	 * @see #setRsid(int)
	 */
	public Integer getRsid() {
		return (Integer)properties.get("rsid");
	}
	
	/**
	 * @param rsid The rsid to set.
	 */
	public void setRsid(int rsid) {
		properties.put("rsid", new Integer(rsid));
	}
	
	// Upper-case hex of the value, left-padded with zeros to 8 digits.
	private static final String toHexId(int value) {
		String idBase = "00000000";	
		StringBuffer sb = new StringBuffer(idBase.length());
		sb.append(Integer.toHexString(value));
		// Zero or negative when toHexString already gives 8 digits, so no padding is added. For
		// example, 0x1A2B gives "00001A2B" and -1 gives "FFFFFFFF".
		int adLength = idBase.length() - sb.length();
		for (int i = 0; i < adLength; i++) {
			sb.insert(0, '0');
		}
		
		return sb.toString().toUpperCase();
	}
	
	/**
	 * Getter for parent style.
	 * @return The parent
	 */
	public Style getParent() {
		return parent;
	}
	
	/**
	 * Sets the parent style
	 * @param parent The parent
	 */
	public void setParent(Style parent) {
		// parent must not be null: the field is assigned first, and then addChild throws
		// NullPointerException. Each call adds one more child entry, with no duplicate check, and
		// any earlier parent keeps its entry.
		this.parent = parent;
		parent.addChild(this);
	}
	
	public void addChild(Style child) {
		if (children == null) {
			children = new Vector();
		}
		
		children.add(child);
	}
	
	/**
	 * Refreshes this style before its children, depth-first, so each child runs after its parent.
	 * Parent links must not form a cycle, because there is no visited check.
	 */
	public void refresh() {
		refreshSelf();
		refreshChildren();
	}
	
	private void refreshChildren() {
		if (children == null) return;
		
		for (int i = 0; i < children.size(); ++i) {
			Style style = (Style)children.get(i);
			style.refresh();
		}
	}
	
	public abstract void refreshSelf();
}
