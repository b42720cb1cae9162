// Stand-in for the runtime library's ControlCheckBox: a check box bound to a boolean; a click runs
// action, then actionon or actionoff by the new state.
package org.colos.ejs.library.control.swing;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlSwingElement;

public class ControlCheckBox extends ControlSwingElement {
  protected final AbstractButton box = createButton();

  public ControlCheckBox() {
    box.addActionListener(e -> clicked());
  }

  protected AbstractButton createButton() { return new JCheckBox(); }

  public JComponent getComponent() { return box; }

  protected void clicked() {
    boolean selected = box.isSelected();
    write("variable", selected);
    fire("action");
    fireAndUpdate(selected ? "actionon" : "actionoff");
  }

  protected void propertyChanged(String property) {
    switch (property) {
      case "text": box.setText(greek(s("text", ""))); break;
      case "variable": case "selected": box.setSelected(b(property, false)); break;
      default: super.propertyChanged(property);
    }
  }
}
