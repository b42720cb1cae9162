// Stand-in for the runtime library's DrawingPanel3D: a plain panel, not a renderer. It shows the box
// minimumX..maximumZ in one fixed oblique projection (right = x + y/2, up = z + y/2) and paints its
// elements as dots, lines and polylines; no camera, lighting, rotation or hidden surfaces. A drag
// moves an element across x and z, or across x and y when the camera looks down from above.
package org.opensourcephysics.display3d.core;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class DrawingPanel3D extends DrawingPanel2D {
  private static final long serialVersionUID = 1L;

  public DrawingPanel3D(ControlElement owner) {
    super(owner);
    left = right = top = bottom = 20;
  }

  public boolean is3D() { return true; }

  public double[] project(double x, double y, double z) { return new double[] {x + y / 2, z + y / 2}; }

  /** Whether a drag moves x and y (the camera looks down from above) rather than x and z. */
  public boolean dragsInXY() { return Math.abs(owner.d("cameraAltitude", 0)) > 1; }

  private double[] box() {
    return new double[] {owner.d("minimumX", -1), owner.d("maximumX", 1), owner.d("minimumY", -1),
      owner.d("maximumY", 1), owner.d("minimumZ", -1), owner.d("maximumZ", 1)};
  }

  protected void computeBounds() {
    double[] b = box();
    xmin = b[0] + Math.min(b[2], b[3]) / 2; xmax = b[1] + Math.max(b[2], b[3]) / 2;
    ymin = b[4] + Math.min(b[2], b[3]) / 2; ymax = b[5] + Math.max(b[2], b[3]) / 2;
    fit(true);
  }

  public double[] toWorld(int px, int py, double[] reference) {
    double[] uv = super.toWorld(px, py, reference);
    if (dragsInXY()) {
      double y = 2 * (uv[1] - reference[2]);
      return new double[] {uv[0] - y / 2, y, reference[2]};
    }
    return new double[] {uv[0] - reference[1] / 2, reference[1], uv[1] - reference[1] / 2};
  }

  /** The edges of the box, and the names of the axes (axesLabels, or X, Y, Z). */
  protected void paintDecoration(Graphics2D g) {
    if ("NONE".equalsIgnoreCase(owner.s("decorationType", ""))) return;
    double[] b = box();
    g.setColor(Color.LIGHT_GRAY);
    for (int i = 0; i < 2; i++) for (int j = 0; j < 2; j++) {
      edge(g, b[0], b[2 + i], b[4 + j], b[1], b[2 + i], b[4 + j]);
      edge(g, b[i], b[2], b[4 + j], b[i], b[3], b[4 + j]);
      edge(g, b[i], b[2 + j], b[4], b[i], b[2 + j], b[5]);
    }
    g.setColor(Color.GRAY);
    String[] names = org.colos.ejs.library.control.ControlElement.greek(owner.s("axesLabels", "X,Y,Z")).split(",");
    if (names.length < 3) names = new String[] {"X", "Y", "Z"};
    label(g, names[0], b[1], b[2], b[4]);
    label(g, names[1], b[0], b[3], b[4]);
    label(g, names[2], b[0], b[2], b[5]);
  }

  private void edge(Graphics2D g, double x1, double y1, double z1, double x2, double y2, double z2) {
    int[] a = toPixel(x1, y1, z1), c = toPixel(x2, y2, z2);
    g.drawLine(a[0], a[1], c[0], c[1]);
  }

  private void label(Graphics2D g, String text, double x, double y, double z) {
    int[] p = toPixel(x, y, z);
    g.drawString(text, p[0] + 3, p[1] - 3);
  }
}
