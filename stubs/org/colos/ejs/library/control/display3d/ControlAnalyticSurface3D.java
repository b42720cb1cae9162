// Stand-in for the runtime library's ControlAnalyticSurface3D: the surface (functionx, functiony,
// functionz) of variable1 from min1 to max1 and variable2 from min2 to max2, evaluated with exp4j and
// drawn as the mesh of its parameter lines.
package org.colos.ejs.library.control.display3d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.control.Expression;
import org.opensourcephysics.display3d.core.Group;

public class ControlAnalyticSurface3D extends ControlElement3D {
  private final Group group = new Group();

  public Object getObject() { return group; }

  protected void drawOne(Graphics2D g, int index) {
    String u = s("variable1", "u"), v = s("variable2", "v");
    Expression[] f = {new Expression(s("functionx", "0"), control, u, v), new Expression(s("functiony", "0"), control, u, v),
      new Expression(s("functionz", "0"), control, u, v)};
    int n1 = Math.max(2, i("points1", 10)), n2 = Math.max(2, i("points2", 10));
    double[][][] mesh = new double[n1][n2][];
    Map<String, Double> at = new HashMap<String, Double>();
    for (int a = 0; a < n1; a++) for (int b = 0; b < n2; b++) {
      at.put(u, d("min1", 0) + a * (d("max1", 1) - d("min1", 0)) / (n1 - 1));
      at.put(v, d("min2", 0) + b * (d("max2", 1) - d("min2", 0)) / (n2 - 1));
      mesh[a][b] = at(0, f[0].evaluate(control, at), f[1].evaluate(control, at), f[2].evaluate(control, at));
    }
    g.setColor(lines(0));
    for (int a = 0; a < n1; a++) {
      List<double[]> line = new ArrayList<double[]>();
      for (int b = 0; b < n2; b++) line.add(mesh[a][b]);
      polyline(g, line, false);
    }
    for (int b = 0; b < n2; b++) {
      List<double[]> line = new ArrayList<double[]>();
      for (int a = 0; a < n1; a++) line.add(mesh[a][b]);
      polyline(g, line, false);
    }
  }
}
