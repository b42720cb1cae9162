// Stand-in for the runtime library's ElementText: the object of a 2D text, which its control element paints.
package org.opensourcephysics.drawing2d;

public class ElementText { }
