// Stand-in for the runtime library's ControlElement3DText: a text at (x, y, z), kept within
// the panel.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import java.awt.Graphics2D;

public class ControlElement3DText extends ControlElement3D {
  private final Object object = new org.opensourcephysics.display3d.core.ElementText();

  public Object getObject() { return object; }

  protected void drawOne(Graphics2D g, int k) {
    Object texts = get("text");
    String text = texts instanceof String[] ? ((String[]) texts)[k] : greek(s("text", ""));
    g.setFont(font("font", g.getFont()));
    g.setColor(lineColor(k, Color.BLACK));
    int[] p = panel.toPixel(x(k), y(k), z(k));
    int width = g.getFontMetrics().stringWidth(text);
    int left = Math.max(0, Math.min(p[0] - width / 2, panel.getWidth() - width));
    g.drawString(text, left, p[1] + g.getFontMetrics().getAscent() / 2);
  }
}
