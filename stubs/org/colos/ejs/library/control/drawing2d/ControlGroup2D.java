// Stand-in for the runtime library's ControlGroup2D: moves and shows or hides its elements together.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlDrawable {
  private final Group group = new Group();

  public Object getObject() { return group; }

  public void draw(Graphics2D g, DrawingPanel2D panel) { }
}
