// Stand-in for the runtime library's ControlCylinderSet3D: one cylinder per array entry.
package org.colos.ejs.library.control.display3d;

public class ControlCylinderSet3D extends ControlElement3DCylinder {
  private final Object object = new org.opensourcephysics.display3d.core.Group();

  public Object getObject() { return object; }
}
