// Stand-in for the runtime library's ControlElement3DCylinder: a cylinder along its z axis centred at (x, y, z): its two end circles and four sides.
package org.colos.ejs.library.control.display3d;

import java.awt.Graphics2D;

public class ControlElement3DCylinder extends ControlElement3D {
  private final Object object = new org.opensourcephysics.display3d.core.ElementCylinder();

  public Object getObject() { return object; }

  protected void drawOne(Graphics2D g, int k) {
    g.setColor(lines(k));
    double a = sizeX(k) / 2, b = sizeY(k) / 2, c = sizeZ(k) / 2;
    ellipse(g, k, a, b, -c);
    ellipse(g, k, a, b, c);
    line(g, at(k, a, 0, -c), at(k, a, 0, c), false);
    line(g, at(k, -a, 0, -c), at(k, -a, 0, c), false);
    line(g, at(k, 0, b, -c), at(k, 0, b, c), false);
    line(g, at(k, 0, -b, -c), at(k, 0, -b, c), false);
  }
}
