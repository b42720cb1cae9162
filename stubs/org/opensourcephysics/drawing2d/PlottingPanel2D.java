// Stand-in for the runtime library's PlottingPanel2D: a drawing panel with axes, tick values and
// titles.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;

public class PlottingPanel2D extends DrawingPanel2D {
  private static final long serialVersionUID = 1L;

  public PlottingPanel2D(ControlElement owner) {
    super(owner);
    left = 55; right = 15; top = 25; bottom = 40;
  }

  protected void paintDecoration(Graphics2D g) {
    int w = getWidth(), h = getHeight();
    g.setColor(Color.BLACK);
    g.drawRect(left, top, w - left - right, h - top - bottom);
    java.text.DecimalFormat format = new java.text.DecimalFormat("0.###", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
    // This stub always draws five ticks at the quarters of the shown range, while the library's
    // plotting panel places its ticks at round values.
    for (int k = 0; k <= 4; k++) {
      double x = xmin + k * (xmax - xmin) / 4, y = ymin + k * (ymax - ymin) / 4;
      int px = toPixel(x, 0, 0)[0], py = toPixel(0, y, 0)[1];
      g.drawLine(px, h - bottom, px, h - bottom + 4);
      g.drawString(format.format(x), px - 12, h - bottom + 16);
      g.drawLine(left - 4, py, left, py);
      g.drawString(format.format(y), 4, py + 4);
    }
    String title = ControlElement.greek(owner.s("title", "")), titleX = ControlElement.greek(owner.s("titleX", "")), titleY = ControlElement.greek(owner.s("titleY", ""));
    g.drawString(title, (w - g.getFontMetrics().stringWidth(title)) / 2, top - 8);
    g.drawString(titleX, (w - g.getFontMetrics().stringWidth(titleX)) / 2, h - 6);
    g.drawString(titleY, 4, top - 8);
  }
}
