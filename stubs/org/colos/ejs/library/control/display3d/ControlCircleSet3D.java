// Stand-in for the runtime library's ControlCircleSet3D: one dot per array entry.
package org.colos.ejs.library.control.display3d;

public class ControlCircleSet3D extends ControlElement3DCircle {
  private final Object object = new org.opensourcephysics.display3d.core.Group();

  public Object getObject() { return object; }
}
