// Stand-in for the runtime library's ElementPolygon: the object of a 2D polygon or analytic curve, which its control element paints.
package org.opensourcephysics.drawing2d;

public class ElementPolygon { }
