// Stand-in for the runtime library's ControlShapeSet2D: one shape per entry of its x and y arrays; a
// drag of one writes that entry.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlShape2D {
  protected Object createObject() { return new Set(); }
}
