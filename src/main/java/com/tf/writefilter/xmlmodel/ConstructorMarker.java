/*
 * Empty marker type; ElementState's package-visible constructor takes it as an extra, ignored
 * parameter.
 */
package com.tf.writefilter.xmlmodel;

class ConstructorMarker {
}
