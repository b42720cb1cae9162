// Stand-in for the runtime library's ControlButton: a push button that runs its action. A button whose
// image can't be found shows the image file's name without extension as its text.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlSwingElement;

public class ControlButton extends ControlSwingElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> clicked());
    button.setMargin(new java.awt.Insets(0, 2, 0, 2));
  }

  public JComponent getComponent() { return button; }

  protected void clicked() { fireAndUpdate("action"); }

  protected void propertyChanged(String property) {
    switch (property) {
      case "text": case "image": showFace(s("text", null), s("image", null)); break;
      default: super.propertyChanged(property);
    }
  }

  /** Shows the text, or else the image, or else the image's name. */
  protected void showFace(String text, String image) {
    button.setIcon(null);
    if (text != null) { button.setText(greek(text)); return; }
    java.net.URL url = image == null ? null : org.opensourcephysics.tools.ResourceLoader.getResource(image);
    if (url != null) { button.setText(null); button.setIcon(new javax.swing.ImageIcon(url)); return; }
    if (image == null) { button.setText(""); return; }
    String file = image.substring(image.lastIndexOf('/') + 1);
    button.setFont(button.getFont().deriveFont(10f));
    button.setText(file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file);
  }
}
