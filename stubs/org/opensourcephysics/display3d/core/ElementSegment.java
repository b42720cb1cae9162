// Stand-in for the runtime library's ElementSegment: the object of a 3D segment, which its control element paints.
package org.opensourcephysics.display3d.core;

public class ElementSegment { }
