// Stand-in for the runtime library's ControlElement3DPolygon: a polyline through the points of
// "coordinates" (rows {x, y, z}) in its own frame, at (x, y, z); joined back to the first point when
// "closed" is true.
package org.colos.ejs.library.control.display3d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class ControlElement3DPolygon extends ControlElement3D {
  private final Object object = new org.opensourcephysics.display3d.core.ElementPolygon();

  public Object getObject() { return object; }

  protected void drawOne(Graphics2D g, int k) {
    if (!(get("coordinates") instanceof double[][])) return;
    List<double[]> points = new ArrayList<double[]>();
    for (double[] p : (double[][]) get("coordinates")) {
      if (p.length >= 3) points.add(at(k, p[0], p[1], p[2]));
    }
    if (points.size() < 2) return;
    g.setColor(lines(k));
    polyline(g, points, b("closed", false));
  }
}
