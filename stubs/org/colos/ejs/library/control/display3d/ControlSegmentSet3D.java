// Stand-in for the runtime library's ControlSegmentSet3D: one segment per array entry.
package org.colos.ejs.library.control.display3d;

public class ControlSegmentSet3D extends ControlElement3DSegment {
  private final Object object = new org.opensourcephysics.display3d.core.Group();

  public Object getObject() { return object; }
}
