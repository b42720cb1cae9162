// Stand-in for the runtime library's ControlText2D: a text at (x, y), placed by its elementposition.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlDrawable {
  private final ElementText text = new ElementText();

  public Object getObject() { return text; }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    String value = greek(s("text", ""));
    g.setFont(font("font", g.getFont()));
    Color color = lineColor(0, null);
    g.setColor(color != null ? color : fillColor(0, Color.BLACK));
    int w = g.getFontMetrics().stringWidth(value), h = g.getFontMetrics().getAscent();
    double[] c = ControlShape2D.anchor(panel.toPixel(x(0), y(0), z(0)), w, h, s("elementposition", "CENTERED"));
    g.drawString(value, (int) Math.round(c[0] - w / 2.0), (int) Math.round(c[1] + h / 2.0));
  }
}
