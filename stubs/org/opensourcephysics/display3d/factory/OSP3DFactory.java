// Stand-in for the runtime library's OSP3DFactory: there is one plain 3D implementation, so the
// choice is kept and changes nothing.
package org.opensourcephysics.display3d.factory;

public class OSP3DFactory {
  private static int implementation = 0;

  public static void setImplementation(int newImplementation) { implementation = newImplementation; }
  public static int getImplementation() { return implementation; }
}
