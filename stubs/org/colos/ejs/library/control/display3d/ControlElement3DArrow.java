// Stand-in for the runtime library's ControlElement3DArrow: an arrow from (x, y, z) with components (sizeX, sizeY, sizeZ).
package org.colos.ejs.library.control.display3d;

import java.awt.Graphics2D;

public class ControlElement3DArrow extends ControlElement3D {
  private final Object object = new org.opensourcephysics.display3d.core.ElementArrow();

  public Object getObject() { return object; }

  protected void drawOne(Graphics2D g, int k) {
    g.setColor(lines(k));
    line(g, at(k, 0, 0, 0), at(k, sizeX(k), sizeY(k), sizeZ(k)), true);
  }
}
