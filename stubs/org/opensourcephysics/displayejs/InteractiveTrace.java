// Stand-in for the runtime library's InteractiveTrace: the points of a 2D trace, added by its control
// element from its x and y at each update or by the model's addPoint, and emptied by clear().
package org.opensourcephysics.displayejs;

import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.tools.ToolForData;

public class InteractiveTrace implements ToolForData.Data {
  private final List<double[]> points = new ArrayList<double[]>();
  private int maximum = 0;

  public synchronized void addPoint(double x, double y) {
    points.add(new double[] {x, y});
    while (maximum > 0 && points.size() > maximum) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized List<double[]> getRows() { return new ArrayList<double[]>(points); }

  public String[] getColumnNames() { return new String[] {"x", "y"}; }

  public void setMaximumPoints(int maximum) { this.maximum = maximum; }
}
