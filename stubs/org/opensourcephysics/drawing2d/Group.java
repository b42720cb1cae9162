// Stand-in for the runtime library's Group: the object of a group of 2D elements, which its control element paints.
package org.opensourcephysics.drawing2d;

public class Group { }
