// Stand-in for the runtime library's ElementCircle: the object of a 3D point drawn as a small circle, which its control element paints.
package org.opensourcephysics.display3d.core;

public class ElementCircle { }
