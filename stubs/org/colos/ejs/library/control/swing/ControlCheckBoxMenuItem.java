// Stand-in for the runtime library's ControlCheckBoxMenuItem: a check box item in a menu, bound to a
// boolean, that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;

public class ControlCheckBoxMenuItem extends ControlCheckBox {
  protected AbstractButton createButton() { return new JCheckBoxMenuItem(); }
}
