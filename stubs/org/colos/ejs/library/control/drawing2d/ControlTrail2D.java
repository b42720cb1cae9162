// Stand-in for the runtime library's ControlTrail2D: at each update, while active, it adds the point
// (inputX, inputY) to its trail (at most maximumPoints, skipping a repeat with norepeat) and paints
// the trail as a polyline. Reset and clearData empty it.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlDrawable {
  private final ElementTrail trail = new ElementTrail();

  public Object getObject() { return trail; }

  protected void propertyChanged(String property) {
    if (property.equals("maximumPoints")) trail.setMaximumPoints(i("maximumPoints", 0));
    if (property.equals("xLabel") || property.equals("yLabel")) trail.setLabels(greek(s("xLabel", "x")), greek(s("yLabel", "y")));
    super.propertyChanged(property);
  }

  protected void refresh() {
    if (b("active", true) && has("inputX") && has("inputY")) {
      double x = d("inputX", 0), y = d("inputY", 0);
      if (!(b("norepeat", false) && repeats(trail.getRows(), x, y))) trail.addPoint(x, y);
    }
    super.refresh();
  }

  protected void clearData() { trail.clear(); }

  public double[] bounds() { return bounds(trail.getRows()); }

  /** Trails of no colour of their own take one colour each in their panel: black, red, blue... */
  private Color defaultColor() {
    Color[] colors = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN.darker(), Color.MAGENTA};
    int index = 0;
    for (ControlDrawable drawable : panel.getDrawables()) {
      if (drawable == this) break;
      if (drawable instanceof ControlTrail2D && !drawable.has("lineColor")) index++;
    }
    return colors[index % colors.length];
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    stroke(g, 0);
    g.setColor(lineColor(0, defaultColor()));
    List<double[]> points = new ArrayList<double[]>();
    for (double[] p : trail.getRows()) points.add(new double[] {p[0] + x(0), p[1] + y(0), 0});
    polyline(g, points, false);
  }
}
