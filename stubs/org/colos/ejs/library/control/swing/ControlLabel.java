// Stand-in for the runtime library's ControlLabel: a text label.
package org.colos.ejs.library.control.swing;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlSwingElement;

public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel();

  public JComponent getComponent() { return label; }

  protected void propertyChanged(String property) {
    switch (property) {
      case "text": label.setText(greek(s("text", ""))); break;
      case "alignment":
        String alignment = s("alignment", "").toLowerCase();
        label.setHorizontalAlignment(alignment.contains("right") || alignment.contains("east") ? JLabel.RIGHT
          : alignment.contains("left") || alignment.contains("west") ? JLabel.LEFT : JLabel.CENTER);
        break;
      default: super.propertyChanged(property);
    }
  }
}
