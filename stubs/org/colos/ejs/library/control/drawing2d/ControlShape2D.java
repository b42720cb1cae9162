// Stand-in for the runtime library's ControlShape2D: an ellipse, rectangle, rounded rectangle or
// rhombus of size sizeX by sizeY at (x, y), placed by its elementposition.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlDrawable {
  private final Object object = createObject();

  protected Object createObject() { return new ElementShape(); }

  public Object getObject() { return object; }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    for (int k = 0; k < count(); k++) {
      int[] p = panel.toPixel(x(k), y(k), z(k));
      boolean pixels = b("pixelSize", false);
      double w = Math.abs(d("sizeX", k, 0.1)) * (pixels ? 1 : panel.scaleX());
      double h = Math.abs(d("sizeY", k, 0.1)) * (pixels ? 1 : panel.scaleY());
      double[] c = anchor(p, w, h, s("elementposition", "CENTERED"));
      Shape shape;
      switch (s("style", "ELLIPSE").toUpperCase()) {
        case "RECTANGLE": shape = new Rectangle2D.Double(c[0] - w / 2, c[1] - h / 2, w, h); break;
        case "ROUND_RECTANGLE": shape = new RoundRectangle2D.Double(c[0] - w / 2, c[1] - h / 2, w, h, w / 4, h / 2); break;
        case "RHOMBUS":
          Path2D.Double rhombus = new Path2D.Double();
          rhombus.moveTo(c[0] - w / 2, c[1]); rhombus.lineTo(c[0], c[1] - h / 2);
          rhombus.lineTo(c[0] + w / 2, c[1]); rhombus.lineTo(c[0], c[1] + h / 2); rhombus.closePath();
          shape = rhombus;
          break;
        default: shape = new Ellipse2D.Double(c[0] - w / 2, c[1] - h / 2, w, h);
      }
      Color fill = fillColor(k, Color.BLUE), line = lineColor(k, Color.BLACK);
      if (fill != null) { g.setColor(fill); g.fill(shape); }
      if (line != null) { stroke(g, k); g.setColor(line); g.draw(shape); }
    }
  }

  /** The pixel centre of a w by h element whose anchor point is p. */
  static double[] anchor(int[] p, double w, double h, String position) {
    double cx = p[0], cy = p[1];
    String where = position.toUpperCase();
    if (where.contains("EAST")) cx -= w / 2;
    if (where.contains("WEST")) cx += w / 2;
    if (where.startsWith("NORTH")) cy += h / 2;
    if (where.startsWith("SOUTH")) cy -= h / 2;
    return new double[] {cx, cy};
  }

  public int count() {
    if (!(getObject() instanceof org.opensourcephysics.drawing2d.Set)) return 1;
    if (has("numberOfElements")) return i("numberOfElements", 1);
    return Math.max(0, Math.max(Math.max(length("x"), length("y")), Math.max(length("inputX"), length("inputY"))));
  }
}
