// Stand-in for the runtime library's ControlPolygon2D: a polyline through the points of "coordinates"
// (rows {x, y}) at (x, y); joined back to the first point when "closed" is true, and filled with
// fillColor when one is given.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlPolygon2D extends ControlDrawable {
  private final ElementPolygon polygon = new ElementPolygon();

  public Object getObject() { return polygon; }

  public double[] bounds() {
    if (!(get("coordinates") instanceof double[][])) return null;
    java.util.List<double[]> points = new java.util.ArrayList<double[]>();
    for (double[] p : (double[][]) get("coordinates")) if (p.length >= 2) points.add(new double[] {p[0] + x(0), p[1] + y(0)});
    return bounds(points);
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (!(get("coordinates") instanceof double[][])) return;
    double[][] points = (double[][]) get("coordinates");
    int n = 0;
    int[] xs = new int[points.length], ys = new int[points.length];
    for (double[] p : points) {
      if (p.length < 2) continue;
      int[] q = panel.toPixel(p[0] + x(0), p[1] + y(0), 0);
      xs[n] = q[0];
      ys[n++] = q[1];
    }
    if (n < 2) return;
    boolean closed = b("closed", false);
    Color fill = fillColor(0, null);
    if (fill != null && closed) { g.setColor(fill); g.fillPolygon(xs, ys, n); }
    stroke(g, 0);
    g.setColor(lineColor(0, Color.BLACK));
    if (closed) g.drawPolygon(xs, ys, n);
    else g.drawPolyline(xs, ys, n);
  }
}
