// Stand-in for the runtime library's base of its Swing elements: places the component in its parent
// (a window or a panel, at its "position") and applies the common properties.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;

public abstract class ControlSwingElement extends ControlElement {

  public abstract JComponent getComponent();

  public Object getObject() { return getComponent(); }

  /** The container that children of this element go in, or null when it takes none. */
  public Container getContainer() { return null; }

  protected void propertyChanged(String property) {
    JComponent component = getComponent();
    switch (property) {
      case "parent": case "position": place(); break;
      case "size":
        int[] size = pair("size");
        if (size != null) component.setPreferredSize(new Dimension(size[0], size[1]));
        revalidate();
        break;
      case "tooltip": component.setToolTipText(s("tooltip", null)); break;
      case "font": component.setFont(font("font", component.getFont())); break;
      case "foreground": component.setForeground(color("foreground", component.getForeground())); break;
      case "background": component.setBackground(color("background", component.getBackground())); break;
      case "visible": component.setVisible(b("visible", true)); revalidate(); break;
      case "enabled": component.setEnabled(b("enabled", true)); break;
      default:
    }
  }

  private void place() {
    ControlElement parent = control.getElement(s("parent", ""));
    if (!(parent instanceof ControlSwingElement)) return;
    Container container = ((ControlSwingElement) parent).getContainer();
    if (container == null) return;
    JComponent component = getComponent();
    if (component.getParent() != null) component.getParent().remove(component);
    if (container.getLayout() instanceof BorderLayout) container.add(component, borderPosition(s("position", "center")));
    else container.add(component);
    revalidate();
  }

  private static String borderPosition(String position) {
    switch (position.toLowerCase()) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }

  protected void revalidate() {
    JComponent component = getComponent();
    component.revalidate();
    component.repaint();
  }

  /** A layout from "border", "BORDER:h,v", "GRID:rows,cols,h,v", "FLOW:align,h,v", "hbox" or "vbox". */
  protected static java.awt.LayoutManager layout(String text, Container container) {
    String[] parts = text.split("[:,]");
    String kind = parts[0].trim().toLowerCase();
    int[] n = new int[parts.length];
    for (int k = 1; k < parts.length; k++) {
      try { n[k] = Integer.parseInt(parts[k].trim()); } catch (NumberFormatException exc) { n[k] = 0; }
    }
    switch (kind) {
      case "grid": return parts.length > 2 ? new java.awt.GridLayout(n[1], n[2], at(n, 3), at(n, 4)) : new java.awt.GridLayout();
      case "flow":
        int align = parts.length > 1 && parts[1].trim().equalsIgnoreCase("left") ? java.awt.FlowLayout.LEFT
          : parts.length > 1 && parts[1].trim().equalsIgnoreCase("right") ? java.awt.FlowLayout.RIGHT : java.awt.FlowLayout.CENTER;
        return parts.length > 2 ? new java.awt.FlowLayout(align, n[2], at(n, 3)) : new java.awt.FlowLayout(align);
      case "hbox": return new javax.swing.BoxLayout(container, javax.swing.BoxLayout.X_AXIS);
      case "vbox": return new javax.swing.BoxLayout(container, javax.swing.BoxLayout.Y_AXIS);
      default: return parts.length > 2 ? new BorderLayout(n[1], n[2]) : new BorderLayout();
    }
  }

  private static int at(int[] n, int k) { return k < n.length ? n[k] : 0; }
}
