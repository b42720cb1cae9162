// Stand-in for the runtime library's ControlElement3DTrail: at each update it adds the point (inputX,
// inputY, inputZ) to its trail, at most maximumPoints, and paints it as a polyline; reset and
// clearData empty it.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing3d.MultiTrail;

public class ControlElement3DTrail extends ControlElement3D {
  private final MultiTrail trail = new MultiTrail();

  public Object getObject() { return trail; }

  protected void propertyChanged(String property) {
    if (property.equals("maximumPoints")) trail.setMaximumPoints(i("maximumPoints", 0));
    super.propertyChanged(property);
  }

  protected void refresh() {
    if (has("inputX") || has("inputY") || has("inputZ")) trail.addPoint(d("inputX", 0), d("inputY", 0), d("inputZ", 0));
    super.refresh();
  }

  protected void clearData() { trail.clear(); }

  protected void drawOne(Graphics2D g, int k) {
    g.setColor(lineColor(k, Color.BLACK));
    List<double[]> points = new ArrayList<double[]>();
    for (double[] p : trail.getPoints()) points.add(new double[] {p[0] + x(0), p[1] + y(0), p[2] + z(0)});
    polyline(g, points, false);
  }
}
