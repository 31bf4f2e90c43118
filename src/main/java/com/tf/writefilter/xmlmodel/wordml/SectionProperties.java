/*
 * Models a w:sectPr element and writes its children in a fixed order. The order is: header and
 * footer entries, page number frames, footnote and endnote settings, section type, page setup
 * objects, columns, on/off flags, and finally the DocGrid. The section type and the on/off flags
 * live in the properties Hashtable under fixed keys, where a missing key means the element is left
 * out. Object settings live in fields, where null means the same. Page number frames come from
 * FrameFactory through the addSection overloads and are limited to two header and two footer
 * frames. The constructor supplies a default PageSize and PageMargin, so those are written unless
 * replaced with null.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * namespace w의 sectPr XML 엘리먼트에 대응되는 클래스이다. 
 * w:sectPr에는 페이지에 설정된 페이지 속성, 머리말, 꼬리말 등이 들어 있다.
 */
public class SectionProperties
implements XmlWritable, FootnoteTypeConstants, Cloneable {
	
	/**
	 * Keys used are type, formProt, noEndnote, titlePg, bidi and rtlGutter, holding one Integer or
	 * a Boolean each.
	 */
	private Hashtable properties;
	private ElementVector headers;
	private ElementVector footers;
	private FootnotePr footnotePr;
	private EndnotePr endnotePr;
	private PageSize pageSize;
	private PageMargin pageMargins;
	private PaperSource paperSource;
	private PageBorders pageBorders;
	private LineNumbering lineNumbering;
	private DocGrid2 pageNumberType;
	private Columns columns;
	private VerticalAlignment verticalAlignment;
	private TextFlow textFlow;
	private DocGrid docGrid;
	/**
	 * Page number frames appended by insertSections; canInsert and hasRoom cap them at two header
	 * and two footer frames.
	 */
	private ElementList3 pageNumberFields;
	
	public SectionProperties() {
		properties = new Hashtable();
		headers = new ElementVector();
		footers = new ElementVector();
		footnotePr = null;
		endnotePr = null;
		pageSize = null;
		pageMargins = null;
		paperSource = null;
		pageBorders = null;
		lineNumbering = null;
		pageNumberType = null;
		columns = null;
		verticalAlignment = null;
		textFlow = null;
		docGrid = null;
		pageNumberFields = new ElementList3();
		
		setPageSize(new PageSize());
		setPageMargins(new PageMargin());
	}
	
	public void writeXml(WordDocument doc, XMLStreamWriter writer)
	throws XmlModelException, XMLStreamException {
		
		// Header and footer types are bit masks, so a type of 3 counts toward both odd and even.
		// Within headers, and again within footers, each bit may appear at most once.
		if (Debug.enabled) {
			// 타입 마스크: 2 = 짝수, 4 = 첫 페이지, 1 = 홀수
			int evenCount = 0;
			int firstCount = 0;
			int oddCount	= 0;
			for (int i = 0; i < headers.size(); ++i) {
				HeaderFooter header = headers.get(i);
				if ((header.getType() & 2) == 2) {
					evenCount++;
				}
				if ((header.getType() & 4) == 4) {
					firstCount++;
				}
				if ((header.getType() & 1) == 1) {
					oddCount++;
				}
			}
			Debug.check(firstCount <= 1, "머리말에서 TYPE_FIRST가 중복되어 등록되어 있습니다.", true);  //$NON-NLS-1$
			Debug.check(evenCount <= 1, "머리말에서 TYPE_EVEN가 중복되어 등록되어 있습니다.", true);  //$NON-NLS-1$
			Debug.check(oddCount <= 1, "머리말에서 TYPE_ODD가 중복되어 등록되어 있습니다.", true); //$NON-NLS-1$
			
			evenCount = 0;
			firstCount = 0;
			oddCount = 0;
			for (int i = 0; i < footers.size(); ++i) {
				HeaderFooter footer = footers.get(i);
				if ((footer.getType() & 2) == 2) {
					evenCount++;
				}
				if ((footer.getType() & 4) == 4) {
					firstCount++;
				}
				if ((footer.getType() & 1) == 1) {
					oddCount++;
				}
			}
			Debug.check(firstCount <= 1, "꼬리말에서 TYPE_FIRST가 중복되어 등록되어 있습니다.", true); //$NON-NLS-1$
			Debug.check(evenCount <= 1, "꼬리말에서 TYPE_EVEN가 중복되어 등록되어 있습니다.", true); //$NON-NLS-1$
			Debug.check(oddCount <= 1, "꼬리말에서 TYPE_ODD가 중복되어 등록되어 있습니다.", true); //$NON-NLS-1$
		}
		
		writer.writeStartElement("w:sectPr"); //$NON-NLS-1$
		if (Debug.enabled) {
			Debug.check(headers.size() <= 3, true);
		}
		// Headers and footers are written in the order they were added; the Debug checks expect at
		// most three of each.
		if (headers.size() > 0) {
			for (int i = 0; i < headers.size(); ++i) {
				headers.get(i).writeXml(doc, writer);
			}
		}
		if (Debug.enabled) {
			Debug.check(footers.size() <= 3, true);
		}
		if (footers.size() > 0) {
			for (int i = 0; i < footers.size(); ++i) {
				footers.get(i).writeXml(doc, writer);
			}
		}
		if (Debug.enabled) {
			Debug.check(pageNumberFields.size() <= 4, "Page number fields exceeds 4...", true);
		}
		if (Debug.enabled) {
			// 일단, 여기 들어오는 시점에 이미 필드가 제대로 들어가 있어야 한다.
			Debug.check(pageNumberFields.countType2() <= 2 && pageNumberFields.countType1() <= 2, "Page number fields exceeds 4...", true);
		}
		if (pageNumberFields.size() > 0) {
			for (int i = 0; i < pageNumberFields.size(); ++i) {
				pageNumberFields.get(i).writeXml(doc, writer);
			}
		}
		// getHeader and getFooter return the FootnotePr and EndnotePr stored by setHeader and
		// setFooter, written right after the page number frames.
		if (getHeader() != null) {
			getHeader().writeXml(doc, writer);
		}
		if (getFooter() != null) {
			getFooter().writeXml(doc, writer);
		}
		
		// A missing type key and type 0 both write no w:type. Values 1 to 4 map to next-column,
		// continuous, even-page and odd-page, and any other value fails Debug.check.
		Integer type = getType();
		if (type != null) {
			switch (type.intValue()) {
			case 0:
				// do nothing...
				break;
			case 1:
				writer.writeStartElement("w:type"); //$NON-NLS-1$
				writer.writeAttribute("w:val","next-column"); //$NON-NLS-1$ //$NON-NLS-2$
				writer.writeEndElement();
				break;
			case 2: {
				writer.writeStartElement("w:type"); //$NON-NLS-1$
				writer.writeAttribute("w:val","continuous"); //$NON-NLS-1$ //$NON-NLS-2$
				writer.writeEndElement();
				break;
			}
			case 3: {
				writer.writeStartElement("w:type"); //$NON-NLS-1$
				writer.writeAttribute("w:val","even-page"); //$NON-NLS-1$ //$NON-NLS-2$
				writer.writeEndElement();
				break;
			}
			case 4: {
				writer.writeStartElement("w:type"); //$NON-NLS-1$
				writer.writeAttribute("w:val","odd-page"); //$NON-NLS-1$ //$NON-NLS-2$
				writer.writeEndElement();
				break;
			}
			default:
				Debug.check(false, true);
				break;
			}
		}
		// Each getter returns the field its same-named setter fills. getPageBorders gives the
		// PaperSource, getPageNumbering the PageBorders, getTextDirection the LineNumbering,
		// getDocGrid the DocGrid2, getLineNumbering the VerticalAlignment, getPaperSource the
		// TextFlow and getFootnotes the DocGrid.
		if (getPageSize()!=null) {
			getPageSize().writeXml(doc, writer);
		}
		if (getPageMargins()!=null) {
			getPageMargins().writeXml(doc, writer);
		}
		if(getPageBorders() != null) {
			getPageBorders().writeXml(doc, writer);
		}
		if (getPageNumbering()!=null) {
			getPageNumbering().writeXml(doc, writer);
		}
		if (getTextDirection() != null) {
			getTextDirection().writeXml(doc, writer);
		}
		if (getDocGrid() != null) {
			getDocGrid().writeXml(doc, writer);
		}
		if (getColumns() != null) {
			getColumns().writeXml(doc, writer);
		}
		// Each Boolean flag writes an empty element when true and the element with w:val="off"
		// when false.
		if (getFormProtection() != null) {
			if (getFormProtection().booleanValue() == true) {
				writer.writeEmptyElement("w:formProt"); //$NON-NLS-1$
			} else {
				writer.writeStartElement("w:formProt"); //$NON-NLS-1$
				writer.writeAttribute("w:val","off"); //$NON-NLS-1$ //$NON-NLS-2$
				writer.writeEndElement();
			}
		}
		if (getLineNumbering() != null) {
			getLineNumbering().writeXml(doc, writer);
		}
		if (getNoEndnote() != null) {
			if (getNoEndnote().booleanValue() == true) {
				writer.writeEmptyElement("w:noEndnote"); //$NON-NLS-1$
			} else {
				writer.writeStartElement("w:noEndnote"); //$NON-NLS-1$
				writer.writeAttribute("w:val","off"); //$NON-NLS-1$ //$NON-NLS-2$
				writer.writeEndElement();
			}
		}		
		if (getTitlePage() != null) {
			if (getTitlePage().booleanValue() == true) {
				writer.writeEmptyElement("w:titlePg"); //$NON-NLS-1$
			} else {
				writer.writeStartElement("w:titlePg"); //$NON-NLS-1$
				writer.writeAttribute("w:val", "off"); //$NON-NLS-1$ //$NON-NLS-2$
				writer.writeEndElement();
			}
		}		
		if (getPaperSource() != null) {
			getPaperSource().writeXml(doc, writer);
		}
		if (getBidi() != null) {
			if (getBidi().booleanValue() == true) {
				writer.writeEmptyElement("w:bidi"); //$NON-NLS-1$
			} else {
				writer.writeStartElement("w:bidi"); //$NON-NLS-1$
				writer.writeAttribute("w:val","off"); //$NON-NLS-1$ //$NON-NLS-2$
				writer.writeEndElement();
			}
		}
		if (getRtlGutter() != null) {
			if (getRtlGutter().booleanValue() == true) {
				writer.writeEmptyElement("w:rtlGutter"); //$NON-NLS-1$
			} else {
				writer.writeStartElement("w:rtlGutter"); //$NON-NLS-1$
				writer.writeAttribute("w:val", "off"); //$NON-NLS-1$ //$NON-NLS-2$ 
				writer.writeEndElement();
			}
		}		
		if (getFootnotes() != null) {
			getFootnotes().writeXml(doc, writer);
		}
		writer.writeEndElement();
	}

	/**
	 * 같은 타입의 머리말이 이미 있으면 지우고 새 머리말을 등록한다.
	 *  
	 * @param header the header
	 */
	public void addHeader(HeaderFooter header) {
		// Types are compared for exact equality, so adding a type 1 header does not replace a type
		// 3 one, and the mask check in writeXml would then report two odd headers.
		for (int i = 0; i < headers.size(); ++i) {
			HeaderFooter hf = headers.get(i);
			if (hf.getType() == header.getType()) {
				headers.removeAt(i);
			}
			// When a same-type header is found, the Debug check reports it as overwritten, and the
			// replacement still goes ahead.
			if(Debug.enabled) Debug.check(hf.getType() != header.getType(), "같은 타입의 머리말이 이미 등록되어 있습니다. 나중 것으로 덮어씁니다.", true); //$NON-NLS-1$
		}
		// The new header always goes to the end, so after a replacement the headers are written in
		// a different order than before.
		headers.add(header);
	}
	
	/**
	 * 같은 타입의 꼬리말이 이미 있으면 지우고 새 꼬리말을 등록한다.
	 *
	 * @param footer the footer
	 */
	public void addFooter(HeaderFooter footer) {
		for (int i = 0; i < footers.size(); ++i) {
			HeaderFooter hf = footers.get(i);
			if (hf.getType() == footer.getType()) {
				footers.removeAt(i);
			}
			if(Debug.enabled) Debug.check(hf.getType() != footer.getType(), "같은 타입 꼬리말이 이미 등록되어 있습니다. 나중 것으로 덮어씁니다.", true); //$NON-NLS-1$
		}
		this.footers.add(footer);
	}
	
	public void setType(int newType) {
		// Accepted values are 0 to 4, matching the cases writeXml handles; the value is stored
		// boxed under "type".
		if(Debug.enabled) Debug.check((newType == 0 || newType == 1 ||
			newType == 2 || newType == 4 ||
			newType == 3),
			"invalid sectPr type(" + Integer.toString(newType) + //$NON-NLS-1$
			")", true); //$NON-NLS-1$
		properties.put("type", new Integer(newType)); //$NON-NLS-1$
	}
	
	public void setPageSize(PageSize pgSize) {
		this.pageSize = pgSize;
	}
	
	public void setPageMargins(PageMargin pgMargins) {
		this.pageMargins = pgMargins;
	}
	
	public void setPageBorders(PaperSource paperSource) {
		this.paperSource = paperSource;
	}
	
	public void setPageNumbering(PageBorders pageBorders) {
		this.pageBorders = pageBorders;
	}
	
	public void setTextDirection(LineNumbering lineNumbering) {
		this.lineNumbering = lineNumbering;
	}
	
	public void setDocGrid(DocGrid2 pageNumberType) {
		this.pageNumberType = pageNumberType;
	}

	/**
	 * Stored boxed under "formProt"; from then on writeXml writes the element as on or off.
	 */
	public void setFormProtection(boolean val) {
		properties.put("formProt", new Boolean(val)); //$NON-NLS-1$
	}
	
	public void setLineNumbering(VerticalAlignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	
	public void setNoEndnote(boolean val) {		
		properties.put("noEndnote", new Boolean(val)); //$NON-NLS-1$
	}
	
	public void setTitlePage(boolean val) {
		properties.put("titlePg", new Boolean(val)); //$NON-NLS-1$
	}
	
	public void setPaperSource(TextFlow textFlow) {
		this.textFlow = textFlow;
	}
	
	public void setBidi(boolean val) {
		properties.put("bidi", new Boolean(val)); //$NON-NLS-1$
	}
	
	public void setRtlGutter(boolean val) {
		properties.put("rtlGutter", new Boolean(val)); //$NON-NLS-1$
	}
	
	public void setFootnotes(DocGrid docGrid) {
		this.docGrid = docGrid;
	}
	
	public void setFooter(EndnotePr endnotePr) {
		this.endnotePr = endnotePr;
	}
	
	public void setHeader(FootnotePr footnotePr) {
		this.footnotePr = footnotePr;
	}
	
	public void setColumns(Columns columns) {
		this.columns = columns;
	}
	
	public EndnotePr getFooter() {
		return endnotePr;
	}
	
	public FootnotePr getHeader() {
		return footnotePr;
	}
	
	public Integer getType() {
		return (Integer)properties.get("type"); //$NON-NLS-1$
	}
	
	public PageSize getPageSize() {
		return pageSize;
	}
	
	public PageMargin getPageMargins() {
		return pageMargins;
	}
	
	public PaperSource getPageBorders() {
		return paperSource;
	}
	
	public PageBorders getPageNumbering() {
		return pageBorders;
	}
	
	public LineNumbering getTextDirection() {
		return lineNumbering;
	}
	
	public DocGrid2 getDocGrid() {
		return pageNumberType;
	}

	public Columns getColumns() {
		return columns;
	}
	
	public Boolean getFormProtection() {
		return (Boolean)properties.get("formProt"); //$NON-NLS-1$
	}
	
	public VerticalAlignment getLineNumbering() {
		return verticalAlignment;
	}
	
	public Boolean getNoEndnote() {
		return (Boolean)properties.get("noEndnote"); //$NON-NLS-1$
	}
	
	public Boolean getTitlePage() {
		return (Boolean)properties.get("titlePg"); //$NON-NLS-1$
	}
	
	public TextFlow getPaperSource() {
		return textFlow;
	}
	
	public Boolean getBidi() {
		return (Boolean)properties.get("bidi"); //$NON-NLS-1$
	}
	
	public Boolean getRtlGutter() {
		return (Boolean)properties.get("rtlGutter"); //$NON-NLS-1$
	}
	
	public DocGrid getFootnotes() {
		return docGrid;
	}

	public ElementVector getHeaders() {
		return headers;
	}
	
	public ElementVector getFooters() {
		return footers;
	}
	
	public Object clone() {
		// The clone starts from a new instance, so members not copied below keep the constructor's
		// values. The Hashtable copy shares its Integer and Boolean values, which cannot change.
		SectionProperties cloned = new SectionProperties();
		cloned.properties = (Hashtable)properties.clone();
		if (getPageSize()!=null) {
			// Every set value object is replaced by its own clone() result rather than shared.
			cloned.setPageSize((PageSize)getPageSize().clone());
		}
		if (getPageMargins()!=null) {
			cloned.setPageMargins((PageMargin)getPageMargins().clone());
		}
		if ( getPageBorders() != null)
		{
		    cloned.setPageBorders((PaperSource)getPageBorders().clone());
		}
		if (getPageNumbering()!=null) {
			cloned.setPageNumbering((PageBorders)getPageNumbering().clone());
		}
		if (getTextDirection()!=null) {
			cloned.setTextDirection((LineNumbering)getTextDirection().clone());
		}
		if (getDocGrid()!=null) {
			cloned.setDocGrid((DocGrid2)getDocGrid().clone());
		}
		if (getColumns()!=null) {
			cloned.setColumns((Columns)getColumns().clone());
		}
		if (getLineNumbering()!=null) {
			cloned.setLineNumbering((VerticalAlignment)getLineNumbering().clone());
		}
		if (getPaperSource()!=null) {
			cloned.setPaperSource((TextFlow)getPaperSource().clone());
		}
		if (getFootnotes()!=null) {
			cloned.setFootnotes((DocGrid)getFootnotes().clone());
		}
		return cloned;
	}
	
	/**
	 * The shorter addSection overloads fill in pageNumberNamge 1, alignment 2, no RunProperties
	 * and restartPage false, and all end in the four-argument form.
	 */
	public void addDefaultSection() {
		addSection(1, 2, null, false);
	}
	
	public void addSection(boolean restartPage) {
		addSection(1, 2, null, restartPage);
	}
	
	public void addSection(int pageNumberNamge, int alignment) {
		addSection(pageNumberNamge, alignment, null, false);
	}
	
	public void addSection(int pageNumberNamge, int alignment, boolean restartPage) {
		addSection(pageNumberNamge, alignment, null, restartPage);
	}
	
	public void addSection(RunProperties space) {
		addSection(1, 2, space, false);
	}
	
	public void addSection(RunProperties space, boolean restartPage) {
		addSection(1, 2, space, restartPage);
	}
	
	public void addSection(int pageNumberNamge, int alignment, RunProperties space) {
		addSection(pageNumberNamge, alignment, space, false);
	}
	
	public void addSection(int pageNumberNamge, int alignment, RunProperties space, boolean restartPage) {
		// FrameFactory builds the frames from these values, and insertSections appends them to
		// pageNumberFields.
		HeaderFooter2[] thiz = FrameFactory.createFrames(pageNumberNamge, alignment, space, restartPage);
		insertSections(thiz);
	}
	
	/**
	 * The arguments act as starting counts, and each existing frame adds one on its side. For
	 * example, 1 and 0 with one header and one footer frame already held give 2 and 1, so the
	 * result is true.
	 */
	public boolean hasRoom(int headerType, int footerType) {
		for (int i = 0; i < pageNumberFields.size(); ++i) {
			if (pageNumberFields.get(i).isHeader()) {
				headerType++;
			} else {
				footerType++;
			}
		}
		if (headerType <= 2 && footerType <= 2) return true;
		return false;
	}
	
	private boolean canInsert(HeaderFooter2[] thiz) {
		// A null array or any null entry makes the frames uninsertable.
		if (thiz == null) return false;
		
		if (thiz != null) {
			for (int i = 0; i < thiz.length; ++i) {
				if (thiz[i] == null) {
					return false;
				}
			}
		}

		int headerType = 0;
		int footerType = 0;
		for (int i = 0; i < thiz.length; ++i) {
			if (thiz[i].isHeader()) {
				headerType++;
			} else {
				footerType++;
			}
		}
		
		for (int i = 0; i < pageNumberFields.size(); ++i) {
			if (pageNumberFields.get(i).isHeader()) {
				headerType++;
			} else {
				footerType++;
			}
		}
		// New and existing frames are counted together per side, so two new header frames plus one
		// header frame already held make 3 and return false.
		if (headerType <= 2 && footerType <= 2) return true;
		return false;
	}
	
	private void insertSections(HeaderFooter2[] thiz) {
		
		// The room check runs only under Debug.enabled; otherwise every non-null frame is appended
		// regardless of count.
		if (Debug.enabled) {
			Debug.check(canInsert(thiz), "can't insert...", true); //$NON-NLS-1$
		}

		if (thiz != null) {
			for (int i = 0; i < thiz.length; ++i) {
				if (thiz[i] != null) {
					pageNumberFields.add(thiz[i]);
				}
			}
		}
	}
}
