// Stand-in for the runtime library's DrawingPanel2D: a panel that maps its world box (minimumX ..
// maximumY of its element, or the data's range when autoscaled) to pixels and paints its elements
// plainly; the user drags the elements that allow it.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlDrawable;
import org.colos.ejs.library.control.ControlElement;

public class DrawingPanel2D extends JPanel {
  private static final long serialVersionUID = 1L;
  protected final ControlElement owner;
  private final List<ControlDrawable> drawables = new ArrayList<ControlDrawable>();
  protected double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  protected int left = 10, right = 10, top = 10, bottom = 10;
  private ControlDrawable dragging = null;
  private int draggingIndex = -1;

  public DrawingPanel2D(ControlElement owner) {
    this.owner = owner;
    setBackground(Color.WHITE);
    setPreferredSize(new java.awt.Dimension(300, 300));
    java.awt.event.MouseAdapter mouse = new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent e) { press(e.getX(), e.getY()); }
      public void mouseDragged(java.awt.event.MouseEvent e) { drag(e.getX(), e.getY()); }
      public void mouseReleased(java.awt.event.MouseEvent e) { release(); }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(ControlDrawable drawable) { if (!drawables.contains(drawable)) drawables.add(drawable); }
  public void removeDrawable(ControlDrawable drawable) { drawables.remove(drawable); }
  public List<ControlDrawable> getDrawables() { return drawables; }

  public boolean is3D() { return false; }

  // ---- Mapping ----

  /** The 2D world point that a world point (x, y, z) is drawn at. */
  public double[] project(double x, double y, double z) { return new double[] {x, y}; }

  /** Sets the world box that is shown, from the panel's properties or its elements. */
  protected void computeBounds() {
    xmin = owner.d("minimumX", -1); xmax = owner.d("maximumX", 1);
    ymin = owner.d("minimumY", -1); ymax = owner.d("maximumY", 1);
    boolean autoX = owner.b("autoscaleX", false), autoY = owner.b("autoscaleY", false);
    if (autoX || autoY) {
      double[] range = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
      for (ControlDrawable drawable : drawables) {
        double[] b = drawable.isVisible() ? drawable.bounds() : null;
        if (b == null) continue;
        range[0] = Math.min(range[0], b[0]); range[1] = Math.max(range[1], b[1]);
        range[2] = Math.min(range[2], b[2]); range[3] = Math.max(range[3], b[3]);
      }
      if (autoX && range[0] <= range[1]) { xmin = range[0]; xmax = range[1]; }
      if (autoY && range[2] <= range[3]) {
        double margin = (range[3] - range[2]) * owner.d("yMarginPercentage", 0) / 100;
        ymin = range[2] - margin; ymax = range[3] + margin;
      }
    }
    fit(owner.b("square", false));
  }

  /** Widens an empty range, and with square true widens one range so a unit is as long on both axes. */
  protected void fit(boolean square) {
    if (xmax - xmin < 1e-12) { xmin -= 0.5; xmax += 0.5; }
    if (ymax - ymin < 1e-12) { ymin -= 0.5; ymax += 0.5; }
    if (!square) return;
    double sx = (getWidth() - left - right) / (xmax - xmin), sy = (getHeight() - top - bottom) / (ymax - ymin);
    if (sx > sy) { double grow = (xmax - xmin) * (sx / sy - 1) / 2; xmin -= grow; xmax += grow; }
    else { double grow = (ymax - ymin) * (sy / sx - 1) / 2; ymin -= grow; ymax += grow; }
  }

  /** Pixels per world unit along x and y. */
  public double scaleX() { return (getWidth() - left - right) / (xmax - xmin); }
  public double scaleY() { return (getHeight() - top - bottom) / (ymax - ymin); }

  public int[] toPixel(double x, double y, double z) {
    double[] p = project(x, y, z);
    return new int[] {(int) Math.round(left + (p[0] - xmin) * scaleX()), (int) Math.round(getHeight() - bottom - (p[1] - ymin) * scaleY())};
  }

  /** The world point under a pixel; in 3D, in the plane through reference parallel to x and z. */
  public double[] toWorld(int px, int py, double[] reference) {
    return new double[] {xmin + (px - left) / scaleX(), ymin + (getHeight() - bottom - py) / scaleY(), 0};
  }

  // ---- Painting ----

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    computeBounds();
    Color interior = owner.color("interiorBackground", null);
    if (interior != null) {
      g2.setColor(interior);
      g2.fillRect(left, top, getWidth() - left - right, getHeight() - top - bottom);
    }
    paintDecoration(g2);
    if (!is3D()) g2.clipRect(left, top, getWidth() - left - right, getHeight() - top - bottom);
    for (ControlDrawable drawable : new ArrayList<ControlDrawable>(drawables)) {
      if (!drawable.isVisible()) continue;
      try {
        drawable.draw((Graphics2D) g2.create(), this);
      } catch (RuntimeException exc) {
        // an element whose data is being replaced is drawn at the next repaint
      }
    }
    g2.dispose();
  }

  /** Axes, titles or a box behind the elements; none here. */
  protected void paintDecoration(Graphics2D g) { }

  // ---- Dragging ----

  private void press(int px, int py) {
    dragging = null;
    for (int k = drawables.size() - 1; k >= 0 && dragging == null; k--) {
      ControlDrawable drawable = drawables.get(k);
      if (!drawable.isVisible()) continue;
      int index = drawable.hit(px, py);
      if (index >= 0) { dragging = drawable; draggingIndex = index; }
    }
    if (dragging != null) dragging.pressed(draggingIndex);
  }

  private void drag(int px, int py) {
    if (dragging == null) return;
    int k = draggingIndex;
    dragging.dragged(k, toWorld(px, py, new double[] {dragging.x(k), dragging.y(k), dragging.z(k)}));
    repaint();
  }

  private void release() {
    if (dragging != null) dragging.released(draggingIndex);
    dragging = null;
  }
}
