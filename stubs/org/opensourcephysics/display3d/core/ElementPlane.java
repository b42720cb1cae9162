// Stand-in for the runtime library's ElementPlane: the object of a 3D plane, which its control element paints.
package org.opensourcephysics.display3d.core;

public class ElementPlane { }
