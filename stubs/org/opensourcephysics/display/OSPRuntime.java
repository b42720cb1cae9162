// Stand-in for the runtime library's OSPRuntime: the switches the applets set and the look and feel.
package org.opensourcephysics.display;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;

  /** Sets the look and feel by name or class name; returns whether it was set. */
  public static boolean setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    try {
      for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
        if (info.getName().equalsIgnoreCase(lookAndFeel)) lookAndFeel = info.getClassName();
      }
      javax.swing.UIManager.setLookAndFeel(lookAndFeel);
      return true;
    } catch (Exception exc) {
      return false;
    }
  }
}
