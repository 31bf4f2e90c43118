package com.tf.writefilter.xmlmodel.wordml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlWritable;

/**
 * Writes w:sig from six four-byte fields. Each field becomes eight upper-case hex digits.
 */
public class FontSignature implements XmlWritable {

	private byte[] usb0 = new byte[4];
	private byte[] usb1 = new byte[4];
	private byte[] usb2 = new byte[4];
	private byte[] usb3 = new byte[4];
	private byte[] csb0 = new byte[4];
	private byte[] csb1 = new byte[4];

	/**
	 * Stores the given arrays without copying. Each array needs at least four bytes, or toHex
	 * throws ArrayIndexOutOfBoundsException when writing.
	 */
	public FontSignature(byte[] usb0, byte[] usb1,
			byte[] usb2, byte[] usb3,
			byte[] csb0, byte[] csb1) {
		this.usb0 = usb0;
		this.usb1 = usb1;
		this.usb2 = usb2;
		this.usb3 = usb3;
		this.csb0 = csb0;
		this.csb1 = csb1;
	}
	
	/**
	 * Writes itself to the specified XMLStreamWriter, using data
	 * from the specified WordDocument.
	 * @param doc A WordDocument
	 * @param out An XMLStreamWriter where the XML data will be written
	 * @exception XMLStreamException When to XMLStreamWriter can't write properly
	 */
	public void writeXml(WordDocument doc, XMLStreamWriter out) throws XMLStreamException {
		out.writeStartElement("w:sig");
		
		out.writeAttribute("w:usb-0", toHex(usb0).toUpperCase());
		out.writeAttribute("w:usb-1", toHex(usb1).toUpperCase());
		out.writeAttribute("w:usb-2", toHex(usb2).toUpperCase());
		out.writeAttribute("w:usb-3", toHex(usb3).toUpperCase());
		
		out.writeAttribute("w:csb-0", toHex(csb0).toUpperCase());
		out.writeAttribute("w:csb-1", toHex(csb1).toUpperCase());
		
		out.writeEndElement();
	}
	
	public String toHex(byte[] b) {
		String buffer = new String();
		// Reads bytes 0 to 3 in order. Bytes past index 3 are ignored.
		for (int i = 0; i < 4; ++i) {
			// The mask reads the byte as unsigned, so (byte)0xF3 gives 243 and then "f3". Values
			// below 0x10 are zero-padded, so 7 gives "07".
			int value = b[i] & 0xFF;
		
			if (value < 0x10) {
				buffer = buffer + "0" + Integer.toHexString(value);
			}
			
			else {
				buffer = buffer + "" + Integer.toHexString(value);
			}
		}
		
		return buffer;	
	}
}
