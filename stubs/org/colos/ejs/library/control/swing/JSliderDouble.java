// Stand-in for the runtime library's JSliderDouble: a slider over a range of doubles, shown in its
// format above the bar.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final long serialVersionUID = 1L;
  static final int STEPS = 1000;
  private double minimum = 0, maximum = 1;

  public JSliderDouble() { super(0, STEPS, 0); }

  public void setRange(double minimum, double maximum) { this.minimum = minimum; this.maximum = maximum; }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }

  public void setDoubleValue(double value) {
    double fraction = maximum == minimum ? 0 : (value - minimum) / (maximum - minimum);
    setValue((int) Math.round(Math.max(0, Math.min(1, fraction)) * STEPS));
  }
}
