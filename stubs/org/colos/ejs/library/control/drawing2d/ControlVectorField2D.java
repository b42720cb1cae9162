// Stand-in for the runtime library's ControlVectorField2D: an arrow of fixed length per grid cell,
// along the field (xcomponent, ycomponent), brighter where its magnitude is larger.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

public class ControlVectorField2D extends ControlDrawable {
  private final VectorField field = new VectorField(this);

  public Object getObject() { return field; }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (!(get("xcomponent") instanceof double[][]) || !(get("ycomponent") instanceof double[][])) return;
    double[][] fx = (double[][]) get("xcomponent"), fy = (double[][]) get("ycomponent");
    double[][] magnitude = get("magnitude") instanceof double[][] ? (double[][]) get("magnitude") : null;
    double cell = Math.min(Math.abs(field.indexToX(1) - field.indexToX(0)), Math.abs(field.indexToY(1) - field.indexToY(0)));
    double length = d("length", 0.8 * cell);
    double min = d("minimum", 0), max = d("maximum", 1);
    for (int i = 0; i < fx.length; i++) {
      for (int j = 0; j < fx[i].length && j < fy[i].length; j++) {
        double size = Math.hypot(fx[i][j], fy[i][j]);
        if (size == 0 || Double.isNaN(size)) continue;
        double m = magnitude != null ? magnitude[i][j] : size;
        g.setColor(shade(Math.max(0, Math.min(1, (m - min) / (max - min)))));
        double x = field.indexToX(i), y = field.indexToY(j);
        double ux = fx[i][j] / size * length / 2, uy = fy[i][j] / size * length / 2;
        line(g, new double[] {x - ux, y - uy, 0}, new double[] {x + ux, y + uy, 0}, true);
      }
    }
  }

  /** A shade of the colour mode's colour (red unless another is named), from dim to full. */
  private Color shade(double level) {
    Color base = toColor(s("colormode", "RED"), Color.RED);
    if (base == null) base = Color.RED;
    float f = (float) (0.25 + 0.75 * level);
    return new Color(base.getRed() / 255f * f, base.getGreen() / 255f * f, base.getBlue() / 255f * f);
  }
}
