// Stand-in for the runtime library's 2D VectorField: arrows on a grid over the element's
// minimumX..maximumX by minimumY..maximumY, one per cell, at the cell's centre.
package org.opensourcephysics.drawing2d;

import org.colos.ejs.library.control.ControlElement;

public class VectorField {
  private final ControlElement element;

  public VectorField(ControlElement element) { this.element = element; }

  private int size(int dimension) {
    Object data = element.get("xcomponent");
    if (!(data instanceof double[][]) || ((double[][]) data).length == 0) return 1;
    return dimension == 0 ? ((double[][]) data).length : ((double[][]) data)[0].length;
  }

  public double indexToX(int i) {
    double min = element.d("minimumX", -1), max = element.d("maximumX", 1);
    return min + (i + 0.5) * (max - min) / size(0);
  }

  public double indexToY(int j) {
    double min = element.d("minimumY", -1), max = element.d("maximumY", 1);
    return min + (j + 0.5) * (max - min) / size(1);
  }
}
