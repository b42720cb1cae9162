// Stand-in for the runtime library's ControlElement3DCircle: a point drawn as a dot at (x, y, z), its size from sizeX.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import java.awt.Graphics2D;

public class ControlElement3DCircle extends ControlElement3D {
  private final Object object = new org.opensourcephysics.display3d.core.ElementCircle();

  public Object getObject() { return object; }

  protected void drawOne(Graphics2D g, int k) {
    int size = (int) Math.max(6, Math.min(40, Math.abs(sizeX(k)) * panel.scaleX()));
    dot(g, at(k, 0, 0, 0), size, fillColor(k, Color.BLUE), lineColor(k, Color.BLACK));
  }
}
