// Stand-in for the runtime library's ControlImage2D: an image file, found through the resource search
// path, drawn at (x, y) with size sizeX by sizeY (its own size in pixels when trueSize is true).
package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage2D extends ControlDrawable {
  private final ElementImage element = new ElementImage();
  private Image image = null;

  public Object getObject() { return element; }

  protected void propertyChanged(String property) {
    if (property.equals("imageFile")) image = ResourceLoader.getImage(s("imageFile", null));
    super.propertyChanged(property);
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    int[] p = panel.toPixel(x(0), y(0), z(0));
    boolean trueSize = b("trueSize", false) && image != null;
    int w = trueSize ? image.getWidth(null) : (int) Math.round(Math.abs(d("sizeX", 0.1)) * panel.scaleX());
    int h = trueSize ? image.getHeight(null) : (int) Math.round(Math.abs(d("sizeY", 0.1)) * panel.scaleY());
    if (image != null) g.drawImage(image, p[0] - w / 2, p[1] - h / 2, w, h, null);
  }
}
