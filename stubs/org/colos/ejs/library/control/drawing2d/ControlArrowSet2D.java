// Stand-in for the runtime library's ControlArrowSet2D: one arrow per entry of its arrays; with
// enabledSize, dragging a tip writes that entry of sizeX and sizeY.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

public class ControlArrowSet2D extends ControlArrow2D {
  protected Object createObject() { return new Set(); }
}
