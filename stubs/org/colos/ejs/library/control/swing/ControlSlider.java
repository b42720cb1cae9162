// Stand-in for the runtime library's ControlSlider: a slider bound to a double between minimum and
// maximum; dragging writes the variable and runs dragaction, letting go runs action.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlSwingElement;

public class ControlSlider extends ControlSwingElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean setting = false;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (setting) return;
      write("variable", slider.getDoubleValue());
      showFormat();
      if (slider.getValueIsAdjusting()) fireAndUpdate("dragaction");
      else fireAndUpdate("action");
    });
  }

  public Object getObject() { return slider; }
  public JComponent getComponent() { return slider; }

  private void showValue() {
    setting = true;
    slider.setRange(d("minimum", 0), d("maximum", 1));
    slider.setDoubleValue(d(has("variable") ? "variable" : "value", d("minimum", 0)));
    setting = false;
    showFormat();
  }

  private void showFormat() {
    if (!has("format")) return;
    String text;
    try {
      DecimalFormat format = new DecimalFormat(s("format", "0.0"), java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
      if (!s("format", "").contains(";")) format.setNegativePrefix(format.getPositivePrefix() + "-"); // "x=-0.5", not "-x=0.5"
      text = format.format(slider.getDoubleValue());
    } catch (IllegalArgumentException exc) {
      text = s("format", "") + slider.getDoubleValue();
    }
    slider.setBorder(BorderFactory.createTitledBorder(text));
  }

  protected void propertyChanged(String property) {
    switch (property) {
      case "variable": case "value": case "minimum": case "maximum": case "format": showValue(); break;
      case "orientation": slider.setOrientation("VERTICAL".equalsIgnoreCase(s("orientation", "")) ? JSliderDouble.VERTICAL : JSliderDouble.HORIZONTAL); break;
      default: super.propertyChanged(property);
    }
  }
}
