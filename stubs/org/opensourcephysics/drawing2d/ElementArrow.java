// Stand-in for the runtime library's ElementArrow: the object of a 2D arrow, which its control element paints.
package org.opensourcephysics.drawing2d;

public class ElementArrow { }
