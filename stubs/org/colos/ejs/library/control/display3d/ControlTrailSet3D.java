// Stand-in for the runtime library's ControlTrailSet3D: one 3D trail per entry of its input arrays,
// each of at most maximumPoints points, emptied by reset and clearData.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display3d.core.Group;

public class ControlTrailSet3D extends ControlElement3D {
  private final Group group = new Group();
  private final List<List<double[]>> trails = new ArrayList<List<double[]>>();

  public Object getObject() { return group; }

  protected synchronized void refresh() {
    int n = count(), maximum = i("maximumPoints", 0);
    while (trails.size() < n) trails.add(new ArrayList<double[]>());
    for (int k = 0; k < n; k++) {
      List<double[]> trail = trails.get(k);
      trail.add(new double[] {d("inputX", k, 0), d("inputY", k, 0), d("inputZ", k, 0)});
      while (maximum > 0 && trail.size() > maximum) trail.remove(0);
    }
    super.refresh();
  }

  protected synchronized void clearData() { trails.clear(); }

  protected synchronized void drawOne(Graphics2D g, int k) {
    if (k >= trails.size()) return;
    g.setColor(lineColor(k, Color.BLACK));
    List<double[]> points = new ArrayList<double[]>();
    for (double[] p : trails.get(k)) points.add(new double[] {p[0] + x(k), p[1] + y(k), p[2] + z(k)});
    polyline(g, points, false);
  }
}
