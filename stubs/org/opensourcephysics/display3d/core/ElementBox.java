// Stand-in for the runtime library's ElementBox: the object of a 3D box, which its control element paints.
package org.opensourcephysics.display3d.core;

public class ElementBox { }
