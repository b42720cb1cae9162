// Stand-in for the runtime library's Group: the object of a group of 3D elements or a set of 3D elements, which its control element paints.
package org.opensourcephysics.display3d.core;

public class Group { }
