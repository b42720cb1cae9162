// Stand-in for the runtime library's ControlAnalyticVectorField3D: a 3D vector field whose components
// are expressions of variable1..variable3 (x, y, z by default) and the view's variables, evaluated
// with exp4j at points1 by points2 by points3 cells of the element's box.
package org.colos.ejs.library.control.display3d;

import java.util.HashMap;
import java.util.Map;

import org.colos.ejs.library.control.Expression;

public class ControlAnalyticVectorField3D extends ControlVectorField3DSimple {

  protected double[] fieldAt(int i, int j, int k) {
    String[] names = {s("variable1", "x"), s("variable2", "y"), s("variable3", "z")};
    Map<String, Double> point = new HashMap<String, Double>();
    point.put(names[0], field.indexToX(i));
    point.put(names[1], field.indexToY(j));
    point.put(names[2], field.indexToZ(k));
    double[] f = new double[3];
    String[] components = {"xcomponent", "ycomponent", "zcomponent"};
    for (int c = 0; c < 3; c++) {
      try {
        f[c] = new Expression(s(components[c], "0"), control, names).evaluate(control, point);
      } catch (RuntimeException exc) {
        return null;
      }
    }
    return f;
  }

  protected double magnitude(int i, int j, int k, double[] f) {
    return Math.sqrt(f[0] * f[0] + f[1] * f[1] + f[2] * f[2]);
  }
}
