// Stand-in for the runtime library's ControlTextSet3D: one text per array entry.
package org.colos.ejs.library.control.display3d;

public class ControlTextSet3D extends ControlElement3DText {
  private final Object object = new org.opensourcephysics.display3d.core.Group();

  public Object getObject() { return object; }
}
