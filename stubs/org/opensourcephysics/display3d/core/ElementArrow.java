// Stand-in for the runtime library's ElementArrow: the object of a 3D arrow, which its control element paints.
package org.opensourcephysics.display3d.core;

public class ElementArrow { }
