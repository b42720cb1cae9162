// Stand-in for the runtime library's OSP3DFactory: there is one plain 3D implementation, so the
// choice changes nothing.
package org.opensourcephysics.display3d.factory;

public class OSP3DFactory {
  public static void setImplementation(int implementation) { }
}
