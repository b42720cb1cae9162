// Stand-in for the runtime library's LauncherApplet: an applet that can take a simulation's window
// into itself. AppletHost stands in for the browser that hosts it.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  private static final long serialVersionUID = 1L;
  protected Model _model = null;
  protected Simulation _simulation = null;
  protected View _view = null;

  public LauncherApplet() { }

  /** The frame the applet shows in, found up its parents; null when it has none. */
  protected Frame getParentFrame() {
    java.awt.Container c = getParent();
    while (c != null && !(c instanceof Frame)) c = c.getParent();
    return (Frame) c;
  }

  /** Moves the content of that window into the applet and hides the window. */
  public void captureWindow(Model model, String windowName) {
    java.awt.Component window = model._getView().getComponent(windowName);
    if (!(window instanceof JComponent)) return;
    java.awt.Window frame = javax.swing.SwingUtilities.getWindowAncestor(window);
    getContentPane().removeAll();
    getContentPane().add(window);
    if (frame instanceof JFrame && frame != getParentFrame()) frame.setVisible(false);
    validate();
  }
}
