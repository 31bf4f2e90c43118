/*
 * Adds no members to XmlWritable; it marks writable extended-fill objects.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlWritable;

public interface ExtendedFillHolder extends XmlWritable {
		
}
