// Stand-in for the runtime library's ControlPlottingPanel: a PlottingPanel2D with axes and titles.
package org.colos.ejs.library.control.swing;

import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlSwingElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlSwingElement {
  private final DrawingPanel2D panel = createPanel();

  protected DrawingPanel2D createPanel() { return new PlottingPanel2D(this); }

  public JComponent getComponent() { return panel; }

  protected void propertyChanged(String property) {
    super.propertyChanged(property);
    panel.repaint();
  }
}
