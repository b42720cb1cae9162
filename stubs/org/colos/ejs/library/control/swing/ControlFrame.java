// Stand-in for the runtime library's ControlFrame: a window. Closing one with "exit" true runs its
// onExit action and ends the program.
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlSwingElement;

public class ControlFrame extends ControlSwingElement {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e) {
        // a window whose visible is bound to a variable sets it false as it closes
        if (!b("exit", false)) { write("visible", false); fire("_ejs_SecondAction_"); return; }
        fire("onExit");
        System.exit(0);
      }
    });
  }

  /** A view's reset sets visible to the same constant again: a window the user opened or closed since stays so. */
  public org.colos.ejs.library.control.ControlElement setProperty(String property, String value) {
    if (property.equals("visible") && value != null && value.equals(String.valueOf(get("visible")))) return this;
    return super.setProperty(property, value);
  }

  public Object getObject() { return frame; }
  public JComponent getComponent() { return (JComponent) frame.getContentPane(); }
  public Container getContainer() { return frame.getContentPane(); }

  protected void propertyChanged(String property) {
    switch (property) {
      case "title": frame.setTitle(greek(s("title", ""))); break;
      case "layout": frame.getContentPane().setLayout(layout(s("layout", "border"), frame.getContentPane())); break;
      case "size":
        int[] size = pair("size");
        if (size != null) frame.setSize(size[0], size[1]);
        break;
      case "location":
        int[] location = pair("location");
        if (location == null) break;
        frame.setLocation(location[0], location[1]);
        // a window just shown may not have been placed yet: placed again once it has
        javax.swing.SwingUtilities.invokeLater(() -> frame.setLocation(location[0], location[1]));
        break;
      case "resizable": frame.setResizable(b("resizable", true)); break;
      case "background": frame.getContentPane().setBackground(color("background", null)); break;
      case "visible":
        boolean visible = b("visible", true) && !control.isEmbedded(name);
        Runnable show = () -> { frame.validate(); frame.setVisible(visible); };
        if (javax.swing.SwingUtilities.isEventDispatchThread()) show.run();
        else javax.swing.SwingUtilities.invokeLater(show);
        break;
      default: super.propertyChanged(property);
    }
  }
}
