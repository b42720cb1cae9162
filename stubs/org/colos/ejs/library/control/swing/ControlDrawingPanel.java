// Stand-in for the runtime library's ControlDrawingPanel: a DrawingPanel2D without axes.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlPlottingPanel {
  protected DrawingPanel2D createPanel() { return new DrawingPanel2D(this); }
}
