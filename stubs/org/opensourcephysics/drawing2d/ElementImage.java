// Stand-in for the runtime library's ElementImage: the object of a 2D image, which its control element paints.
package org.opensourcephysics.drawing2d;

public class ElementImage { }
