// Stand-in for the runtime library's ControlArrowSet3D: one arrow per array entry.
package org.colos.ejs.library.control.display3d;

public class ControlArrowSet3D extends ControlElement3DArrow {
  private final Object object = new org.opensourcephysics.display3d.core.Group();

  public Object getObject() { return object; }
}
