// Stand-in for the runtime library's base of its 3D elements: an element, or a set of elements (one
// per array entry, each property a scalar or an array), at (x, y, z) with sizes sizeX, sizeY, sizeZ,
// offset by its groups and turned by a transformation such as "x:90d&z:-8d"; painted plainly.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class ControlElement3D extends ControlDrawable {

  /** Paints entry k of the element. */
  protected abstract void drawOne(Graphics2D g, int k);

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    for (int k = 0; k < count(); k++) {
      if (!b("visible", k, true)) continue;
      stroke(g, k);
      drawOne(g, k);
    }
  }

  /** A set shows one element per array entry: numberOfElements, or the longest array. */
  public int count() {
    if (!(getObject() instanceof org.opensourcephysics.display3d.core.Group)) return 1;
    if (has("numberOfElements")) return i("numberOfElements", 1);
    int n = 0;
    for (String property : new String[] {"x", "y", "z", "position", "sizeX", "sizeY", "sizeZ", "inputX", "inputY", "inputZ", "text"}) n = Math.max(n, length(property));
    return n;
  }

  public double x(int k) { return super.x(k) + position(k, 0); }
  public double y(int k) { return super.y(k) + position(k, 1); }
  public double z(int k) { return super.z(k) + position(k, 2); }

  /** Column c of row k of "position", the {x, y, z} rows that place a set; 0 without them. */
  private double position(int k, int c) {
    Object rows = get("position");
    if (!(rows instanceof double[][]) || k >= ((double[][]) rows).length || c >= ((double[][]) rows)[k].length) return 0;
    return ((double[][]) rows)[k][c];
  }

  /** The world point of a point (a, b, c) given in the element's own frame, for entry k. */
  protected double[] at(int k, double a, double b, double c) {
    double[] p = {a, b, c};
    String transformation = s("transformation", "");
    for (String part : transformation.split("&")) {
      String[] axisAngle = part.trim().split(":");
      if (axisAngle.length != 2) continue;
      String angle = axisAngle[1].trim();
      double radians;
      try {
        radians = angle.endsWith("d") ? Math.toRadians(Double.parseDouble(angle.substring(0, angle.length() - 1))) : Double.parseDouble(angle);
      } catch (NumberFormatException exc) {
        continue;
      }
      p = rotate(p, axisAngle[0].trim().toLowerCase(), radians);
    }
    if (!(group instanceof ControlElement3D)) return new double[] {x(k) + p[0], y(k) + p[1], z(k) + p[2]};
    // In a group the point is in the group's frame, so the group's own transformation turns it too.
    return ((ControlElement3D) group).at(0, d("x", k, 0) + position(k, 0) + p[0], d("y", k, 0) + position(k, 1) + p[1], d("z", k, 0) + position(k, 2) + p[2]);
  }

  private static double[] rotate(double[] p, String axis, double angle) {
    double c = Math.cos(angle), s = Math.sin(angle);
    switch (axis) {
      case "x": return new double[] {p[0], c * p[1] - s * p[2], s * p[1] + c * p[2]};
      case "y": return new double[] {c * p[0] + s * p[2], p[1], -s * p[0] + c * p[2]};
      case "z": return new double[] {c * p[0] - s * p[1], s * p[0] + c * p[1], p[2]};
      default: return p;
    }
  }

  protected double sizeX(int k) { return d("sizeX", k, 0.1); }
  protected double sizeY(int k) { return d("sizeY", k, 0.1); }
  protected double sizeZ(int k) { return d("sizeZ", k, 0.1); }

  /** The colour to draw lines of entry k in: lineColor, or else fillColor. */
  protected Color lines(int k) {
    Color line = lineColor(k, null);
    return line != null ? line : fillColor(k, Color.BLUE);
  }

  /** A closed ellipse of radii ra, rb in the element's own plane c = constant. */
  protected void ellipse(Graphics2D g, int k, double ra, double rb, double c) {
    List<double[]> points = new ArrayList<double[]>();
    for (int a = 0; a < 24; a++) {
      double t = 2 * Math.PI * a / 24;
      points.add(at(k, ra * Math.cos(t), rb * Math.sin(t), c));
    }
    polyline(g, points, true);
  }

  /** A filled dot of d pixels at a world point. */
  protected void dot(Graphics2D g, double[] p, int d, Color fill, Color line) {
    int[] q = panel.toPixel(p[0], p[1], p[2]);
    if (fill != null) { g.setColor(fill); g.fillOval(q[0] - d / 2, q[1] - d / 2, d, d); }
    if (line != null) { g.setColor(line); g.drawOval(q[0] - d / 2, q[1] - d / 2, d, d); }
  }
}
