// Stand-in for the runtime library's 3D ElementPolygon: the object of a 3D polygon, which its control element paints.
package org.opensourcephysics.display3d.core;

public class ElementPolygon { }
