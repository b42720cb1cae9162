// Stand-in for the runtime library's MultiTrail: the points of a 3D trail, which its control element
// adds from its inputs at each update and paints as a polyline.
package org.opensourcephysics.drawing3d;

import java.util.ArrayList;
import java.util.List;

public class MultiTrail {
  private final List<double[]> points = new ArrayList<double[]>();
  private int maximum = 0;

  public synchronized void addPoint(double x, double y, double z) {
    points.add(new double[] {x, y, z});
    while (maximum > 0 && points.size() > maximum) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized List<double[]> getPoints() { return new ArrayList<double[]>(points); }

  public void setMaximumPoints(int maximum) { this.maximum = maximum; }
}
