package com.tf.writefilter.xmlmodel.wordml;

/**
 * The ten PANOSE-1 classification bytes of a font, written as w:panose-1.
 */
public class Panose {
	private final byte[] bytes;

	public Panose(byte[] bytes) {
		this.bytes = bytes;
	}

	/** The ten bytes as hexadecimal digits, two a byte. */
	public String toString() {
		StringBuffer buffer = new StringBuffer(20);
		for (int i = 0; i < 10; ++i) {
			int value = bytes[i] & 0xFF;
			if (value < 0x10)
				buffer.append('0');
			buffer.append(Integer.toHexString(value));
		}
		return buffer.toString();
	}
}
