/*
 * Writes a 'w:bgPict' element for a page background, with markup chosen by the kind of fill that
 * is set. The colour is kept as a ColorRegistry index and starts as the automatic colour. A
 * picture fill writes the picture data, then a 'w:background' that points to it, then a
 * 'v:background' that carries the fill. A gradient fill writes a colour-only 'w:background' and a
 * 'v:background' with the gradient. With no fill, only the colour is written.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.ColorRegistry;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.wordml.WordDocument;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <P>This symbolizes a 'w:bgPict' element which defines a background
 * </P>
 *
 * @see Fill2
 */
public class Background implements BgFill, BgPart {

  /**
   * An index into ColorRegistry, not an RGB value; setBgColor registers a colour to get it, and
   * writeXml turns it back into a colour with ColorRegistry.getColor.
   */
  private int bgColor;
  private Fill2 fill = null;
  private String id = null;

  /**
   * Creates an empty Background
   * @param identifier - the identifier of the background...
   */
  public Background(String identifier) {
    bgColor = ColorRegistry.indexOf(com.tf.writefilter.xmlmodel.Color2.AUTO);
    id = identifier;
  }

  public void setBgColor(com.tf.writefilter.xmlmodel.Color2 color) { bgColor = ColorRegistry.register(color); }
  public int getBgColor() { return bgColor; }

  public void setFill(Fill2 f) { fill = f; }
  public Fill2 getFill() { return fill; }

  public String getId() { return id; }

  /**
   * This outputs the background in the w: and v: sections
   */
  public void writeXml(WordDocument doc, XMLStreamWriter w)throws XmlModelException, XMLStreamException {

    w.writeStartElement("w:bgPict");
    if (getFill() != null) {

      // 'picture' type of background
      if (getFill() instanceof PictFill) {

        PictFill picFill = (PictFill)getFill();
	
        // Both the picture and its source name are needed; if either is missing, the 'w:bgPict'
        // element is closed with nothing inside.
        if (picFill.getPicture() != null && picFill.getSource() != null) {

		if (Debug.enabled) {
		  Debug.check(picFill.getSource() != null, "you have to assign the picture's name.");
		  String lcPictId = picFill.getSource().toLowerCase();
		  Debug.check(lcPictId.indexOf("wordml://", 0) == -1, true);
		  Debug.check(lcPictId.indexOf(".", 0) >= 0, true);
		}
	  
          picFill.getPicture().write(doc, w);

          // Outputs 'w:background'
          w.writeStartElement("w:background");
            w.writeAttribute("w:bgcolor", ColorRegistry.getColor(getBgColor()).toVmlString());
            w.writeAttribute("w:background", "wordml://"+picFill.getSource());
          w.writeEndElement();

          // Outputs 'v:background'
	  	if (Debug.enabled)
		  Debug.check(getId() != null, "id cannot be null...", true);	 
          w.writeStartElement("v:background");
            if (getId() != null)
              w.writeAttribute("id", getId());
            w.writeAttribute("o:bwmode", "white");
            picFill.writeElement(doc, w);
          w.writeEndElement();
        }

      } else if (getFill() instanceof GradientFill) {

        GradientFill gradFill = (GradientFill)getFill();

        // 'w:background' writing
        w.writeStartElement("w:background");
          w.writeAttribute("w:bgcolor", ColorRegistry.getColor(getBgColor()).toVmlString());
        w.writeEndElement();

        // 'v:background' writing
		if (Debug.enabled)
		  Debug.check(getId() != null, "id cannot be null...", true);	 
        if (Debug.enabled)
		  Debug.check(gradFill.getColor1Index() >= 0, "fillcolor cannot be null...", true);	 
        w.writeStartElement("v:background");
          if (getId() != null)
            w.writeAttribute("id", getId());
          w.writeAttribute("o:bwmode", "white");
          // A negative index means there is no first gradient colour, so the fillcolor attribute
          // is left out.
          if (gradFill.getColor1Index() >= 0)
             w.writeAttribute("fillcolor", ColorRegistry.getColor(gradFill.getColor1Index()).toString());
          gradFill.writeElement(doc, w);
        w.writeEndElement();

      }
    } else {

      // no fill defined: only the bgcolor attribute is written
      w.writeStartElement("w:background");
        w.writeAttribute("w:bgcolor", ColorRegistry.getColor(getBgColor()).toVmlString());
      w.writeEndElement();

    }
    // This closes 'w:bgPict' on every path; a fill that is neither PictFill nor GradientFill
    // leaves it empty.
    w.writeEndElement();
  }
}
