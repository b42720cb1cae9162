// Stand-in for the runtime library's ControlTwoStateButton: a button with two faces. While its
// variable is true it shows the "on" face and a click runs actionOn; else the "off" face and actionOff.
// A variable given as the constant true or false keeps the button in that state.
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  private boolean fixed = false;

  public org.colos.ejs.library.control.ControlElement setProperty(String property, String value) {
    if (property.equals("variable")) fixed = "true".equals(value) || "false".equals(value);
    return super.setProperty(property, value);
  }

  protected void clicked() {
    boolean on = b("variable", true);
    if (!fixed) write("variable", !on);
    showState();
    fireAndUpdate(on ? "actionOn" : "actionOff");
  }

  private void showState() {
    boolean on = b("variable", true);
    showFace(s(on ? "textOn" : "textOff", null), s(on ? "imageOn" : "imageOff", null));
  }

  protected void propertyChanged(String property) {
    switch (property) {
      case "variable": case "textOn": case "textOff": case "imageOn": case "imageOff": showState(); break;
      default: super.propertyChanged(property);
    }
  }
}
