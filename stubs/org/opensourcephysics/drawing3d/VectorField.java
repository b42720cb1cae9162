// Stand-in for the runtime library's 3D VectorField: arrows on a grid over the element's
// minimumX..maximumZ box, one per cell, at the cell's centre.
package org.opensourcephysics.drawing3d;

import org.colos.ejs.library.control.ControlElement;

public class VectorField {
  private final ControlElement element;

  public VectorField(ControlElement element) { this.element = element; }

  /** Cells along x, y and z: the grid's sizes, or points1..points3. */
  public int size(int dimension) {
    Object data = element.get("xcomponent");
    if (data instanceof double[][][]) {
      double[][][] grid = (double[][][]) data;
      int n = dimension == 0 ? grid.length : dimension == 1 ? (grid.length > 0 ? grid[0].length : 0) : (grid.length > 0 && grid[0].length > 0 ? grid[0][0].length : 0);
      return Math.max(1, n);
    }
    return Math.max(1, element.i("points" + (dimension + 1), 5));
  }

  private double at(String axis, int dimension, int index) {
    double min = element.d("minimum" + axis, -1), max = element.d("maximum" + axis, 1);
    return min + (index + 0.5) * (max - min) / size(dimension);
  }

  public double indexToX(int i) { return at("X", 0, i); }
  public double indexToY(int j) { return at("Y", 1, j); }
  public double indexToZ(int k) { return at("Z", 2, k); }
}
