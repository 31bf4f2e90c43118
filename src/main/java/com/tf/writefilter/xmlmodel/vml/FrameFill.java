package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Constants;
import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * type이 frame인 v:fill 엘리먼트이다.
 */
public class FrameFill implements PictFill {	
			
	/**
	 * Set only by loadPicture. It stays null when the table lacks the source or reports it as
	 * already referenced, even though source is still set.
	 */
	private BinData picture = null;
	
	private String source = null;
	
	public BinData getPicture() {
		return picture;
	}
	
	public String getSource() {
		return source;
	}
	
	public void loadPicture(String source, byte[] pictData
			, WordDocument document) {
		if (Debug.enabled) {
			Debug.check(source != null, "invalid parameter");
		}
		
		if (Debug.enabled) {
			Debug.check(pictData != null, "invalid parameter");
		}
		
		// These checks run only when Debug.enabled is set. Otherwise a name with no dot is
		// accepted, and baseName then keeps the whole name as the title.
		if (Debug.enabled) {
			Debug.check(source.indexOf(".") >= 0
					, "extension이 있어야 한다."
					, true);
		}
		
		// Stored before any table work, so getSource returns the name even when adding the bytes
		// fails below.
		this.source = source;
		
		if (Debug.enabled) {
			String sourceName = getSource().toLowerCase();
			
			Debug.check(sourceName.indexOf("wordml://"
					, 0) == -1
					, true);
			
			Debug.check(sourceName.indexOf("."
					, 0) >= 0
					, true);
		}
				
		BinaryDataTable binDataTable 
			= document.getVmlDefaults();
		
		// A BinaryDataException is swallowed and printed only in debug mode. The containsData test
		// that follows then decides whether a picture is attached.
		try {
			binDataTable.addData(source, pictData);			
		} catch (BinaryDataException e) {
			if (Debug.enabled) {
				e.printStackTrace();
			}
		}
		
		// The picture is taken only when both conditions hold. Otherwise picture stays null, but
		// the source is still written by writeElement.
		if (binDataTable.containsData(source)
				&& !binDataTable.isReferenced(source)) {
			this.picture = binDataTable.takeReferenced(source);
			
			if (Debug.enabled) {
				Debug.log(new StringBuffer()
						.append("picture ")
						.append(source)
						.append(" added to a HPicture object....")
						.toString());
			}
		}		
	}
		
	public void writeElement(WordDocument document, XMLStreamWriter writer)
		throws XmlModelException, XMLStreamException {

		if (Debug.enabled) {
			Debug.check(getSource() != null, "picture fill must have the src name..."
					, true);
			
			String source = getSource().toLowerCase();
			
			Debug.check(source.indexOf("wordml://", 0) == -1, true);
			Debug.check(source.indexOf(".", 0) >= 0, true);
		}
			
		writer.writeStartElement("v:fill");
		
		// This guard lets writeElement run without a prior loadPicture. In that case the element
		// is opened and closed with no attributes.
		if (getSource() != null) {
			
			writer.writeAttribute("src"
					, new StringBuffer()
					.append("wordml://")
					.append(getSource()).toString());
			
			// Example: the source "a.b.png" gives the title "a.b", because only the part from the
			// last dot onward is dropped.
			writer.writeAttribute("o:title"
					, new StringBuffer()
					.append("")
					.append(baseName(getSource())).toString());	

			// recolor, rotate and type are written only inside the source guard. Recolor and
			// rotate set this frame fill apart from the tile and pattern fills, which write
			// neither.
			writer.writeAttribute("recolor", "t");
			writer.writeAttribute("rotate", "t");
			
			writer.writeAttribute("type", "frame");
		}			
		writer.writeEndElement();
	}
	
	/**
	 * First cuts everything up to and including the last Constants.PATH_SEPARATOR, then everything
	 * from the last dot on. Because the dot is searched after the cut, a dot in a directory part
	 * is ignored. "noext" comes back unchanged.
	 */
	private static String baseName(String filepath) {
        int sep = filepath.lastIndexOf(Constants.PATH_SEPARATOR);
        if (sep >= 0) {
            filepath = filepath.substring(sep + 1, filepath.length());
        }
        
        int extension = filepath.lastIndexOf('.');
        if (extension >= 0) {
            filepath = filepath.substring(0, extension);
        }
        return filepath;
    }	
}
