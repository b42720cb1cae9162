// Stand-in for the runtime library's ControlGroup3D: moves and shows or hides its elements together.
package org.colos.ejs.library.control.display3d;

import java.awt.Graphics2D;

public class ControlGroup3D extends ControlElement3D {
  private final Object object = new org.opensourcephysics.display3d.core.Group();

  public Object getObject() { return object; }

  protected void drawOne(Graphics2D g, int k) { }
}
