// Stand-in for the runtime library's ControlTrailSet2D: one trail per entry of its inputX and inputY
// arrays, each of at most maximumPoints points, emptied by reset and clearData.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Set;

public class ControlTrailSet2D extends ControlDrawable {
  private final Set set = new Set();
  private final List<List<double[]>> trails = new ArrayList<List<double[]>>();

  public Object getObject() { return set; }

  public int count() { return Math.max(0, Math.min(length("inputX"), length("inputY"))); }

  protected synchronized void refresh() {
    int n = count(), maximum = i("maximumPoints", 0);
    while (trails.size() < n) trails.add(new ArrayList<double[]>());
    for (int k = 0; k < n; k++) {
      List<double[]> trail = trails.get(k);
      double[] point = {d("inputX", k, 0), d("inputY", k, 0), 0};
      if (b("norepeat", false) && repeats(trail, point[0], point[1])) continue;
      trail.add(point);
      while (maximum > 0 && trail.size() > maximum) trail.remove(0);
    }
    super.refresh();
  }

  protected synchronized void clearData() { trails.clear(); }

  public synchronized void draw(Graphics2D g, DrawingPanel2D panel) {
    stroke(g, 0);
    for (int k = 0; k < trails.size() && k < count(); k++) {
      g.setColor(lineColor(k, Color.BLACK));
      polyline(g, trails.get(k), false);
    }
  }
}
