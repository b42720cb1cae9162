// Stand-in for the runtime library's ControlAnalyticCurve2D: the curve (functionx, functiony) of its
// variable from min to max, at the given number of points, drawn as a polyline.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.colos.ejs.library.control.ControlDrawable;
import org.colos.ejs.library.control.Expression;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlAnalyticCurve2D extends ControlDrawable {
  private final ElementPolygon polygon = new ElementPolygon();

  public Object getObject() { return polygon; }

  /** The curve's points, world coordinates. */
  public List<double[]> points() {
    String variable = s("variable", "t");
    Expression fx = new Expression(s("functionx", variable), control, variable);
    Expression fy = new Expression(s("functiony", variable), control, variable);
    int n = Math.max(2, i("points", 100));
    double min = d("min", 0), max = d("max", 1);
    List<double[]> points = new ArrayList<double[]>();
    for (int k = 0; k < n; k++) {
      double u = min + k * (max - min) / (n - 1);
      java.util.Map<String, Double> at = Collections.singletonMap(variable, u);
      double x = fx.evaluate(control, at), y = fy.evaluate(control, at);
      if (!Double.isNaN(x) && !Double.isNaN(y) && !Double.isInfinite(y)) points.add(new double[] {x + x(0), y + y(0), 0});
    }
    return points;
  }

  public double[] bounds() { return bounds(points()); }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    stroke(g, 0);
    g.setColor(lineColor(0, Color.BLACK));
    polyline(g, points(), false);
  }
}
