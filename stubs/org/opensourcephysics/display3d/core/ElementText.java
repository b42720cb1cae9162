// Stand-in for the runtime library's ElementText: the object of a 3D text, which its control element paints.
package org.opensourcephysics.display3d.core;

public class ElementText { }
