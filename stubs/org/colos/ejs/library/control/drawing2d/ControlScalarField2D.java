// Stand-in for the runtime library's ControlScalarField2D: the values of "data" (data[i][j] at column
// i along x, row j along y) on a grid of cells over minimumX..maximumX by minimumY..maximumY, each
// cell painted in a colour from mincolor to maxcolor by its value between minimum and maximum (the
// data's own range when autoscale is true or no range is given).
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ScalarField;

public class ControlScalarField2D extends ControlDrawable {
  private final ScalarField field = new ScalarField();

  public Object getObject() { return field; }

  public double[] bounds() {
    return new double[] {d("minimumX", -1), d("maximumX", 1), d("minimumY", -1), d("maximumY", 1)};
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (!(get("data") instanceof double[][])) return;
    double[][] data = (double[][]) get("data");
    if (data.length == 0 || data[0].length == 0) return;
    double min = d("minimum", 0), max = d("maximum", 1);
    if (b("autoscale", !has("maximum"))) {
      min = Double.MAX_VALUE;
      max = -Double.MAX_VALUE;
      for (double[] column : data) for (double v : column) {
        if (Double.isNaN(v) || Double.isInfinite(v)) continue;
        min = Math.min(min, v);
        max = Math.max(max, v);
      }
    }
    Color low = color("mincolor", Color.BLUE), high = color("maxcolor", Color.RED);
    double x0 = d("minimumX", -1), y0 = d("minimumY", -1);
    double dx = (d("maximumX", 1) - x0) / data.length, dy = (d("maximumY", 1) - y0) / data[0].length;
    for (int i = 0; i < data.length; i++) {
      for (int j = 0; j < data[i].length; j++) {
        double v = data[i][j];
        if (Double.isNaN(v)) continue;
        double level = max > min ? Math.max(0, Math.min(1, (v - min) / (max - min))) : 1;
        g.setColor(mix(low, high, level));
        int[] a = panel.toPixel(x0 + i * dx + x(0), y0 + (j + 1) * dy + y(0), 0);
        int[] b = panel.toPixel(x0 + (i + 1) * dx + x(0), y0 + j * dy + y(0), 0);
        g.fillRect(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.abs(b[0] - a[0]) + 1, Math.abs(b[1] - a[1]) + 1);
      }
    }
  }
}
