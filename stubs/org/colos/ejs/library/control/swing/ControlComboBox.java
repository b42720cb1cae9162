// Stand-in for the runtime library's ControlComboBox: a choice among "a;b;c" options; choosing one
// writes its text to the variable and runs the action.
package org.colos.ejs.library.control.swing;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlSwingElement;

public class ControlComboBox extends ControlSwingElement {
  private final JComboBox<String> combo = new JComboBox<String>();
  private boolean setting = false;

  public ControlComboBox() {
    combo.addActionListener(e -> {
      if (setting || combo.getSelectedItem() == null) return;
      write("variable", combo.getSelectedItem());
      fireAndUpdate("action");
    });
    // The options stay as written (the models compare them); only their display shows "$\omega$" as ω.
    combo.setRenderer(new javax.swing.DefaultListCellRenderer() {
      public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index, boolean selected, boolean focus) {
        return super.getListCellRendererComponent(list, greek(String.valueOf(value)), index, selected, focus);
      }
    });
  }

  public JComponent getComponent() { return combo; }

  protected void propertyChanged(String property) {
    setting = true;
    switch (property) {
      case "options":
        combo.removeAllItems();
        for (String option : s("options", "").split(";")) combo.addItem(option);
        break;
      case "value": case "variable":
        if (has(property)) combo.setSelectedItem(s(property, null));
        break;
      default: super.propertyChanged(property);
    }
    setting = false;
  }
}
