// Stand-in for the runtime library's ControlArrow2D: an arrow of components (sizeX, sizeY), times
// scalex and scaley, from (x, y) or centred there, turned by the angle of its transformation (an array
// of angles turns each arrow of a set). The RHOMBUS style is a two-coloured needle.
package org.colos.ejs.library.control.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlDrawable {
  private final Object object = createObject();
  private boolean draggingTip = false;

  protected Object createObject() { return new ElementArrow(); }

  public Object getObject() { return object; }

  public int count() {
    if (!(object instanceof org.opensourcephysics.drawing2d.Set)) return 1;
    if (has("numberOfElements")) return i("numberOfElements", 1);
    return Math.max(0, Math.max(length("x"), length("sizeX")));
  }

  /** The world components of arrow k, scaled and turned. */
  private double[] vector(int k) {
    double vx = d("sizeX", k, 0.1) * d("scalex", 1), vy = d("sizeY", k, 0.1) * d("scaley", 1);
    double angle = d("transformation", k, 0);
    return new double[] {vx * Math.cos(angle) - vy * Math.sin(angle), vx * Math.sin(angle) + vy * Math.cos(angle)};
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    boolean centred = s("elementposition", "").equalsIgnoreCase("CENTERED");
    for (int k = 0; k < count(); k++) {
      double[] v = vector(k);
      double x0 = x(k) - (centred ? v[0] / 2 : 0), y0 = y(k) - (centred ? v[1] / 2 : 0);
      double[] tail = {x0, y0, 0}, middle = {x0 + v[0] / 2, y0 + v[1] / 2, 0}, tip = {x0 + v[0], y0 + v[1], 0};
      if (s("style", "").equalsIgnoreCase("RHOMBUS")) {
        g.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.setColor(color("extraColor", Color.BLUE));
        line(g, tail, middle, false);
        g.setColor(fillColor(k, Color.RED));
        line(g, middle, tip, false);
      }
      else {
        stroke(g, k);
        g.setColor(lineColor(k, fillColor(k, Color.BLACK)));
        line(g, tail, tip, true);
      }
    }
  }

  /** With enabledSize true, the user may drag an arrow's tip. */
  public int hit(int px, int py) {
    draggingTip = false;
    for (int k = count() - 1; k >= 0 && b("enabledSize", k, false); k--) {
      double[] v = vector(k);
      int[] p = panel.toPixel(x(k) + v[0], y(k) + v[1], 0);
      if (Math.abs(p[0] - px) <= 6 && Math.abs(p[1] - py) <= 6) { draggingTip = true; return k; }
    }
    return super.hit(px, py);
  }

  public void dragged(int index, double[] world) {
    if (!draggingTip) { super.dragged(index, world); return; }
    write("sizeX", index, world[0] - x(index));
    write("sizeY", index, world[1] - y(index));
    fireAndUpdate("dragAction");
  }
}
