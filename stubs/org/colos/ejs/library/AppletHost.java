// Stand-in for the web browser that hosts an applet: gives it a code base, calls init() and start(),
// and shows it in a frame. Usage: AppletHost <applet class> [width height]
package org.colos.ejs.library;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

@SuppressWarnings({"deprecation", "removal"})
public class AppletHost {

  public static java.applet.Applet start(String className, int width, int height) throws Exception {
    java.applet.Applet applet = (java.applet.Applet) Class.forName(className).getDeclaredConstructor().newInstance();
    URL codebase = new java.io.File(".").toURI().toURL();
    // Unlike a browser's applet runtime, this stub gives every parameter as null, provides no
    // applet context, and ignores resize requests.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int w, int h) { }
    });
    JFrame[] frame = new JFrame[1];
    javax.swing.SwingUtilities.invokeAndWait(() -> {
      frame[0] = new JFrame(className);
      frame[0].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame[0].getContentPane().add(applet);
      frame[0].setSize(width, height);
    });
    applet.init();
    applet.start();
    javax.swing.SwingUtilities.invokeAndWait(() -> { frame[0].validate(); frame[0].setVisible(true); });
    frame[0].addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e) { applet.stop(); System.exit(0); }
    });
    return applet;
  }

  public static void main(String[] args) throws Exception {
    int width = args.length > 2 ? Integer.parseInt(args[1]) : 740;
    int height = args.length > 2 ? Integer.parseInt(args[2]) : 540;
    start(args[0], width, height);
  }
}
