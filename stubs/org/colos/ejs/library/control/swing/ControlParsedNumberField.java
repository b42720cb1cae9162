// Stand-in for the runtime library's ControlParsedNumberField: a text field that shows its variable in
// its format; typing a number and Enter writes the variable and runs the action. A value that doesn't
// parse is not taken.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlSwingElement;

public class ControlParsedNumberField extends ControlSwingElement {
  private final JTextField field = new JTextField(5);
  private boolean editing = false;

  public ControlParsedNumberField() {
    field.addActionListener(e -> commit());
    field.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyTyped(java.awt.event.KeyEvent e) {
        if (e.getKeyChar() != '\n') { editing = true; field.setBackground(java.awt.Color.YELLOW); }
      }
    });
  }

  public JComponent getComponent() { return field; }

  private void commit() {
    Double value = parse(field.getText());
    editing = false;
    field.setBackground(java.awt.Color.WHITE);
    if (value == null) { java.awt.Toolkit.getDefaultToolkit().beep(); show(); return; }
    write("variable", value);
    show();
    fireAndUpdate("action");
  }

  private Double parse(String text) {
    try {
      return Double.parseDouble(text.trim());
    } catch (NumberFormatException exc) {
      try {
        java.text.ParsePosition position = new java.text.ParsePosition(0);
        Number number = format().parse(text.trim(), position);
        return number != null && position.getIndex() == text.trim().length() ? number.doubleValue() : null;
      } catch (Exception e) {
        return null;
      }
    }
  }

  private DecimalFormat format() {
    try {
      return new DecimalFormat(s("format", "0.00"), java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
    } catch (IllegalArgumentException exc) {
      return new DecimalFormat("0.00");
    }
  }

  private void show() {
    if (has("variable")) field.setText(format().format(d("variable", 0)));
  }

  protected void propertyChanged(String property) {
    switch (property) {
      case "variable": case "format": if (!editing) show(); break;
      case "value": if (!has("variable")) field.setText(s("value", "")); break;
      case "editable": field.setEditable(b("editable", true)); break;
      case "columns": field.setColumns(i("columns", 5)); break;
      default: super.propertyChanged(property);
    }
  }
}
