// Stand-in for the runtime library's ElementCylinder: the object of a 3D cylinder, which its control element paints.
package org.opensourcephysics.display3d.core;

public class ElementCylinder { }
