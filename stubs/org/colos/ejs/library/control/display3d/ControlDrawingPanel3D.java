// Stand-in for the runtime library's ControlDrawingPanel3D: a plain DrawingPanel3D that keeps every
// property (camera, decoration, bounds) and paints its elements in one fixed oblique projection.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel3D extends ControlPlottingPanel {
  protected DrawingPanel2D createPanel() { return new DrawingPanel3D(this); }
}
