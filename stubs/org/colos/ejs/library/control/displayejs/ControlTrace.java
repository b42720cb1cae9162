// Stand-in for the runtime library's ControlTrace: a trace in a 2D panel that adds the point (x, y)
// at each update (at most maxpoints, skipping a repeat with norepeat), and whose InteractiveTrace the
// model may also clear and add points to. Drawn as a polyline, or as dots when not connected.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlTrace extends ControlDrawable {
  private final InteractiveTrace trace = new InteractiveTrace();

  public Object getObject() { return trace; }

  protected void propertyChanged(String property) {
    if (property.equals("maxpoints")) trace.setMaximumPoints(i("maxpoints", 0));
    super.propertyChanged(property);
  }

  protected void refresh() {
    if (has("x") && has("y")) {
      double x = d("x", 0), y = d("y", 0);
      if (!(b("norepeat", false) && repeats(trace.getRows(), x, y))) trace.addPoint(x, y);
    }
    super.refresh();
  }

  protected void clearData() { trace.clear(); }

  public double[] bounds() { return bounds(trace.getRows()); }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setColor(color("color", Color.BLACK));
    g.setStroke(new java.awt.BasicStroke((float) Math.max(1, d("stroke", 1))));
    List<double[]> points = new ArrayList<double[]>();
    for (double[] p : trace.getRows()) points.add(new double[] {p[0], p[1], 0});
    if (b("connected", true)) { polyline(g, points, false); return; }
    int size = Math.max(2, i("markersize", 2));
    for (double[] p : points) {
      int[] q = panel.toPixel(p[0], p[1], 0);
      g.fillOval(q[0] - size, q[1] - size, 2 * size, 2 * size);
    }
  }
}
