// Stand-in for the runtime library's ControlPanel: a panel with a layout, an optional border and title.
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlSwingElement;

public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel(new java.awt.BorderLayout());

  public JComponent getComponent() { return panel; }
  public Container getContainer() { return panel; }

  protected void propertyChanged(String property) {
    switch (property) {
      case "layout": panel.setLayout(layout(s("layout", "border"), panel)); break;
      case "borderType": case "borderTitle":
        String type = s("borderType", "");
        if (type.contains("TITLED")) panel.setBorder(BorderFactory.createTitledBorder(greek(s("borderTitle", ""))));
        else if (type.contains("ETCHED")) panel.setBorder(BorderFactory.createEtchedBorder());
        else if (!type.isEmpty()) panel.setBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY));
        break;
      default: super.propertyChanged(property);
    }
  }
}
