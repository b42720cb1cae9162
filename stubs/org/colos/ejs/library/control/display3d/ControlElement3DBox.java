// Stand-in for the runtime library's ControlElement3DBox: the twelve edges of a box centred at (x, y, z).
package org.colos.ejs.library.control.display3d;

import java.awt.Graphics2D;

public class ControlElement3DBox extends ControlElement3D {
  private final Object object = new org.opensourcephysics.display3d.core.ElementBox();

  public Object getObject() { return object; }

  protected void drawOne(Graphics2D g, int k) {
    g.setColor(lines(k));
    double a = sizeX(k) / 2, b = sizeY(k) / 2, c = sizeZ(k) / 2;
    for (int i = -1; i <= 1; i += 2) for (int j = -1; j <= 1; j += 2) {
      line(g, at(k, -a, i * b, j * c), at(k, a, i * b, j * c), false);
      line(g, at(k, i * a, -b, j * c), at(k, i * a, b, j * c), false);
      line(g, at(k, i * a, j * b, -c), at(k, i * a, j * b, c), false);
    }
  }
}
