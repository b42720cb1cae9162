// Stand-in for the runtime library's Set: the object of a set of 2D elements, one per array entry, which its control element paints.
package org.opensourcephysics.drawing2d;

public class Set { }
