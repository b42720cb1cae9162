// Stand-in for the runtime library's 2D ScalarField: the object of a 2D scalar field, which its control element paints.
package org.opensourcephysics.drawing2d;

public class ScalarField { }
