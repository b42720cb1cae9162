// Stand-in for the runtime library's base of its drawing elements (2D and 3D). It finds the panel
// and the group the element belongs to, offsets it by its groups, and lets the user drag it when its
// enabledPosition is true: x and y (in 3D also z) follow the mouse, the bound variables are written
// and pressAction, dragAction and releaseAction run.
package org.colos.ejs.library.control;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class ControlDrawable extends ControlElement {
  protected DrawingPanel2D panel = null;
  protected ControlDrawable group = null;

  /** Paints the element; it is visible and in a panel. */
  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** How many elements this one stands for (a set has one per array entry). */
  public int count() { return 1; }

  /** {minX, maxX, minY, maxY} of what the element shows, for an autoscaled panel; null for none. */
  public double[] bounds() { return null; }

  /** {minX, maxX, minY, maxY} of points {x, y, ...}; null when there are none. */
  protected static double[] bounds(java.util.List<double[]> points) {
    if (points.isEmpty()) return null;
    double[] b = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (double[] p : points) {
      b[0] = Math.min(b[0], p[0]); b[1] = Math.max(b[1], p[0]);
      b[2] = Math.min(b[2], p[1]); b[3] = Math.max(b[3], p[1]);
    }
    return b;
  }

  /** The colour a fraction t of the way from a to b (blue and red where none is given). */
  protected static Color mix(Color a, Color b, double t) {
    if (a == null) a = Color.BLUE;
    if (b == null) b = Color.RED;
    return new Color((int) (a.getRed() + t * (b.getRed() - a.getRed())), (int) (a.getGreen() + t * (b.getGreen() - a.getGreen())),
      (int) (a.getBlue() + t * (b.getBlue() - a.getBlue())));
  }

  /** Whether (x, y) is the last of the points. */
  protected static boolean repeats(java.util.List<double[]> points, double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    return last != null && last[0] == x && last[1] == y;
  }

  public DrawingPanel2D getPanel() { return panel; }

  protected void propertyChanged(String property) {
    if (property.equals("parent")) {
      ControlElement parent = control.getElement(s("parent", ""));
      if (panel != null) panel.removeDrawable(this);
      group = parent instanceof ControlDrawable ? (ControlDrawable) parent : null;
      panel = group != null ? group.panel : parent != null && parent.getObject() instanceof DrawingPanel2D ? (DrawingPanel2D) parent.getObject() : null;
      if (panel != null) panel.addDrawable(this);
    }
    if (panel != null) panel.repaint();
  }

  protected void refresh() {
    if (panel != null) panel.repaint();
  }

  /** A set whose visible is an array shows as a whole; its draw() skips the hidden entries. */
  public boolean isVisible() { return (length("visible") >= 0 || b("visible", true)) && (group == null || group.isVisible()); }

  /** The world position of entry index of the element: its own plus its groups'. */
  public double x(int index) { return d("x", index, 0) + (group == null ? 0 : group.x(0)); }
  public double y(int index) { return d("y", index, 0) + (group == null ? 0 : group.y(0)); }
  public double z(int index) { return d("z", index, 0) + (group == null ? 0 : group.z(0)); }

  // ---- Dragging ----

  /** The entry under the pixel that the user may drag, or -1; sensitivity 0 on a sized element: anywhere in its box. */
  public int hit(int px, int py) {
    int radius = Math.max(6, i("sensitivity", 6));
    boolean box = i("sensitivity", 6) == 0 && has("sizeX");
    for (int k = count() - 1; k >= 0; k--) {
      if (!b("enabledPosition", k, false)) continue;
      int[] p = panel.toPixel(x(k), y(k), z(k));
      double rx = box ? Math.abs(d("sizeX", k, 0)) * panel.scaleX() / 2 : radius;
      double ry = box ? Math.abs(d("sizeY", k, 0)) * panel.scaleY() / 2 : radius;
      if (Math.abs(p[0] - px) <= Math.max(radius, rx) && Math.abs(p[1] - py) <= Math.max(radius, ry)) return k;
    }
    return -1;
  }

  public void pressed(int index) { fireAndUpdate("pressAction"); }

  /** Moves entry index to the world point (x, y, z) that the mouse is at. */
  public void dragged(int index, double[] world) {
    ControlDrawable moved = b("movesGroup", false) && group != null ? group : this;
    int k = moved == this ? index : 0;
    double[] offset = moved.group == null ? new double[3] : new double[] {moved.group.x(0), moved.group.y(0), moved.group.z(0)};
    moved.write("x", k, world[0] - offset[0]);
    moved.write("y", k, world[1] - offset[1]);
    if (panel.is3D()) moved.write("z", k, world[2] - offset[2]);
    fireAndUpdate("dragAction");
  }

  public void released(int index) { fireAndUpdate("releaseAction"); }

  // ---- Painting helpers ----

  protected void stroke(Graphics2D g, int index) {
    g.setStroke(new BasicStroke((float) Math.max(1, d("lineWidth", index, 1))));
  }

  protected Color lineColor(int index, Color def) { return color("lineColor", index, def); }
  protected Color fillColor(int index, Color def) { return color("fillColor", index, def); }

  /** A line between two world points, with an arrow head at the second when head is true. */
  protected void line(Graphics2D g, double[] from, double[] to, boolean head) {
    int[] a = panel.toPixel(from[0], from[1], from[2]);
    int[] b = panel.toPixel(to[0], to[1], to[2]);
    g.drawLine(a[0], a[1], b[0], b[1]);
    double length = Math.hypot(b[0] - a[0], b[1] - a[1]);
    if (!head || length < 2) return;
    double ux = (b[0] - a[0]) / length, uy = (b[1] - a[1]) / length;
    double s = Math.min(8, length / 3);
    g.drawLine(b[0], b[1], (int) Math.round(b[0] - s * ux + s / 2 * uy), (int) Math.round(b[1] - s * uy - s / 2 * ux));
    g.drawLine(b[0], b[1], (int) Math.round(b[0] - s * ux - s / 2 * uy), (int) Math.round(b[1] - s * uy + s / 2 * ux));
  }

  /** A polyline through world points {x, y, z}. */
  protected void polyline(Graphics2D g, java.util.List<double[]> points, boolean closed) {
    int n = points.size();
    int[] xs = new int[n], ys = new int[n];
    for (int k = 0; k < n; k++) {
      double[] p = points.get(k);
      int[] q = panel.toPixel(p[0], p[1], p.length > 2 ? p[2] : 0);
      xs[k] = q[0];
      ys[k] = q[1];
    }
    if (closed) g.drawPolygon(xs, ys, n);
    else g.drawPolyline(xs, ys, n);
  }
}
