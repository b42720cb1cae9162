// Stand-in for the runtime library's ControlRadioButton: like a check box, but selecting one clears
// the other radio buttons of its panel.
package org.colos.ejs.library.control.swing;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlCheckBox {

  protected AbstractButton createButton() { return new JRadioButton(); }

  protected void clicked() {
    if (!box.isSelected()) { box.setSelected(true); return; }
    for (ControlElement element : control.getElements()) {
      if (element == this || !(element instanceof ControlRadioButton)) continue;
      ControlRadioButton other = (ControlRadioButton) element;
      if (other.box.getParent() != box.getParent() || !other.box.isSelected()) continue;
      other.box.setSelected(false);
      other.write("variable", false);
    }
    super.clicked();
  }

  /** Selected as a property (as a reset does): the other radio buttons of its panel are cleared. */
  protected void propertyChanged(String property) {
    super.propertyChanged(property);
    if (!property.equals("selected") || !box.isSelected()) return;
    for (ControlElement element : control.getElements()) {
      if (element != this && element instanceof ControlRadioButton && ((ControlRadioButton) element).box.getParent() == box.getParent()) ((ControlRadioButton) element).box.setSelected(false);
    }
  }
}
