// Stand-in for the runtime library's ControlElement3DPlane: the outline of a rectangle sizeX by sizeY in its own x-y plane, centred at (x, y, z).
package org.colos.ejs.library.control.display3d;

import java.awt.Graphics2D;

public class ControlElement3DPlane extends ControlElement3D {
  private final Object object = new org.opensourcephysics.display3d.core.ElementPlane();

  public Object getObject() { return object; }

  protected void drawOne(Graphics2D g, int k) {
    double a = sizeX(k) / 2, b = sizeY(k) / 2;
    java.util.List<double[]> corners = java.util.Arrays.asList(at(k, -a, -b, 0), at(k, a, -b, 0), at(k, a, b, 0), at(k, -a, b, 0));
    g.setColor(lines(k));
    polyline(g, corners, true);
  }
}
