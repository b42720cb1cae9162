// Stand-in for the runtime library's ElementTrail: the points of a 2D trail, which its control
// element adds from its inputs at each update and paints as a polyline.
package org.opensourcephysics.drawing2d;

import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.tools.ToolForData;

public class ElementTrail implements ToolForData.Data {
  private final List<double[]> points = new ArrayList<double[]>();
  private int maximum = 0;
  private String xLabel = "x", yLabel = "y";

  public synchronized void addPoint(double x, double y) {
    points.add(new double[] {x, y});
    while (maximum > 0 && points.size() > maximum) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized List<double[]> getRows() { return new ArrayList<double[]>(points); }

  public String[] getColumnNames() { return new String[] {xLabel, yLabel}; }

  public void setMaximumPoints(int maximum) { this.maximum = maximum; }

  public void setLabels(String xLabel, String yLabel) { this.xLabel = xLabel; this.yLabel = yLabel; }
}
