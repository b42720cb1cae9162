// Stand-in for the runtime library's View interface: what the simulations and models call on a view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  java.awt.Component getComponent(String name);
  void read();
  void read(String variable);
  void blockVariable(String variable);
  void reset();
  void update();
  void clearData();
}
