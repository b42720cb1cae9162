// Stand-in for the runtime library's ElementShape: the object of a 2D shape, which its control element paints.
package org.opensourcephysics.drawing2d;

public class ElementShape { }
