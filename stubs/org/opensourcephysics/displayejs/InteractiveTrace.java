// Stand-in for the runtime library's InteractiveTrace: the points of a 2D trace, added by its control
// element from its x and y at each update or by the model's addPoint, and emptied by clear(); it keeps
// them as a 2D trail does.
package org.opensourcephysics.displayejs;

public class InteractiveTrace extends org.opensourcephysics.drawing2d.ElementTrail { }
