/*
 * Stand-in for com.tf.drawing.Drawing, the drawing model of the program that
 * embeds this library, which cannot be had here. XmlPart only names it as a
 * return type; the library uses nothing of it.
 */
package com.tf.drawing;

public class Drawing {
}
