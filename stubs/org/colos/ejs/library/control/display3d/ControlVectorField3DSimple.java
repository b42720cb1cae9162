// Stand-in for the runtime library's ControlVectorField3DSimple: an arrow of fixed length per grid
// cell along the field (xcomponent, ycomponent, zcomponent) given as arrays, coloured from mincolor to
// maxcolor by its magnitude between minimum and maximum; below invisibleLevel none is drawn.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing3d.VectorField;

public class ControlVectorField3DSimple extends ControlElement3D {
  protected final VectorField field = new VectorField(this);

  public Object getObject() { return field; }

  /** The field at grid point (i, j, k): {fx, fy, fz}, or null where there is none. */
  protected double[] fieldAt(int i, int j, int k) {
    Object[] grids = {get("xcomponent"), get("ycomponent"), get("zcomponent")};
    double[] f = new double[3];
    for (int c = 0; c < 3; c++) {
      if (!(grids[c] instanceof double[][][])) return null;
      double[][][] grid = (double[][][]) grids[c];
      if (i >= grid.length || j >= grid[i].length || k >= grid[i][j].length) return null;
      f[c] = grid[i][j][k];
    }
    return f;
  }

  /** The magnitude that colours the arrow at (i, j, k). */
  protected double magnitude(int i, int j, int k, double[] f) {
    Object m = get("magnitude");
    if (m instanceof double[][][]) {
      double[][][] grid = (double[][][]) m;
      if (i < grid.length && j < grid[i].length && k < grid[i][j].length) return grid[i][j][k];
    }
    return Math.sqrt(f[0] * f[0] + f[1] * f[1] + f[2] * f[2]);
  }

  protected void drawOne(Graphics2D g, int index) {
    int nx = field.size(0), ny = field.size(1), nz = field.size(2);
    double[][][][] all = new double[nx][ny][nz][];
    double largest = 0;
    for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) for (int k = 0; k < nz; k++) {
      all[i][j][k] = fieldAt(i, j, k);
      if (all[i][j][k] != null) largest = Math.max(largest, magnitude(i, j, k, all[i][j][k]));
    }
    double cell = Math.min(Math.abs(field.indexToX(1) - field.indexToX(0)), Math.abs(field.indexToZ(1) - field.indexToZ(0)));
    if (nx == 1) cell = Math.abs(field.indexToZ(1) - field.indexToZ(0));
    double length = d("length", 0.8 * cell);
    boolean auto = b("autoscale", !has("maximum"));
    double min = auto ? 0 : d("minimum", 0), max = auto ? largest : d("maximum", 1);
    Color low = color("mincolor", Color.BLUE), high = color("maxcolor", Color.RED);
    for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) for (int k = 0; k < nz; k++) {
      double[] f = all[i][j][k];
      if (f == null) continue;
      double size = Math.sqrt(f[0] * f[0] + f[1] * f[1] + f[2] * f[2]);
      double m = magnitude(i, j, k, f);
      if (size == 0 || Double.isNaN(size) || m < d("invisibleLevel", 0)) continue;
      double level = max > min ? Math.max(0, Math.min(1, (m - min) / (max - min))) : 1;
      g.setColor(mix(low, high, level));
      double x = field.indexToX(i), y = field.indexToY(j), z = field.indexToZ(k), s = length / 2 / size;
      line(g, at(0, x - f[0] * s, y - f[1] * s, z - f[2] * s), at(0, x + f[0] * s, y + f[1] * s, z + f[2] * s), true);
    }
  }
}
