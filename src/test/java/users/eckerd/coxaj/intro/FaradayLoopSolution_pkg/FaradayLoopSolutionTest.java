/*
 * Tests the solved Faraday loop: a loop of radius r, tilted by angle, sits in a time-varying
 * field. The tests check the emf against −dΦ/dt, the waveform buttons, the y-range box and reset.
 * Control actions restart the run, so after changing controls a test calls pause() before it steps
 * the simulation directly. emfFollowsFaraday() compares the emf with the analytic sine-wave result
 * at each step.
 */
package users.eckerd.coxaj.intro.FaradayLoopSolution_pkg;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class FaradayLoopSolutionTest {
  private FaradayLoopSolution model;

  private FaradayLoopSolution start() {
    model = new FaradayLoopSolution(null, null, null, null, null, true);
    return model;
  }

  /** The controls' actions restart the run (resetWave plays): pause it so the test steps alone. */
  private void pause() throws Exception {
    model._pause();
    SwingUtilities.invokeAndWait(() -> { });
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  /** Over two periods the emf at each t is -dPhi/dt = -w*B0*pi*r^2*sin(angle)*cos(w*t), within 8% of its amplitude. */
  private void emfFollowsFaraday() {
    // Bx runs at BAmplitude/1000, and the flux uses sin(angle in degrees); at angle 30 the factor
    // is 0.5.
    double amplitude = model.w * model.BAmplitude / 1000 * Math.PI * model.r * model.r * Math.sin(Math.toRadians(model.angle));
    // With dt = 0.1/w, each step advances the phase by 0.1 rad, so 130 steps cover 13 rad, about
    // 2.07 periods.
    for (int k = 0; k < 130; k++) {
      model._simulation.step();
      assertEquals(-amplitude * Math.cos(model.w * model.t), model.emf, 0.08 * amplitude);
    }
  }

  @Test
  public void theEmfOfASineFieldIsMinusTheRateOfFluxAndTheArrowsFollowB() throws Exception {
    start();
    pause();
    // dt is tied to the frequency, so each period always takes the same number of steps.
    assertEquals(0.1 / model.w, model.dt, 1e-15);
    emfFollowsFaraday();
    model._view.freq.setDoubleValue(100);
    model._view.BAmpl.setDoubleValue(2);
    model._view.radius.setDoubleValue(2);
    model._view.angleSlider.setDoubleValue(30);
    pause();
    assertEquals(30, model.angle);
    assertEquals(0.1 / model.w, model.dt, 1e-15);
    emfFollowsFaraday();
    // The length of the field arrow along x is Bx scaled back up by 1000.
    assertEquals(model.Bx * 1000, model._view.getElement("BField").d("sizeX", 0), 1e-12);
    // The loop's transform is a rotation about y by the angle in degrees.
    assertEquals("y:30d", model.transform);
  }

  @Test
  public void theEmfVanishesWhenTheLoopLiesAlongTheField() throws Exception {
    start();
    model._view.angleSlider.setDoubleValue(0);
    pause();
    assertEquals(0, model.angle);
    // At angle 0 the amplitude and the tolerance are both zero, so the emf must be exactly 0 at
    // every step.
    emfFollowsFaraday();
  }

  @Test
  public void aWaveformButtonSwitchesTheShapeAndRestartsThePlot() throws Exception {
    start();
    for (int k = 0; k < 20; k++) model._simulation.step();
    model._view.squareWave.doClick();
    pause();
    assertTrue(model.squareWave);
    assertFalse(model.sinWave);
    assertFalse(model._view.sinWave.isSelected());
    assertTrue(model._view.squareWave.isSelected());
    // A waveform click restarts the run at t = 0 and leaves at most one plot row.
    assertEquals(0, model.t, 0);
    assertTrue(model._view.plot.getRows().size() <= 1);
    for (int k = 0; k < 100; k++) {
      model._simulation.step();
      // For the square wave, |Bx| equals the full amplitude at every step.
      assertEquals(model.BAmplitude / 1000, Math.abs(model.Bx), 1e-15);
    }
  }

  @Test
  public void theYRangeBoxWritesItsExponentAndRescalesThePlot() throws Exception {
    start();
    model._view.comboBox.setSelectedItem("-2");
    pause();
    assertEquals(-2, model.yExp);
    // An exponent of -2 sets the plot's y range to ±10⁻², that is ±0.01.
    assertEquals(0.01, model._view.getElement("plottingPanel").d("maximumY", 0), 1e-15);
    assertEquals(-0.01, model._view.getElement("plottingPanel").d("minimumY", 0), 1e-15);
  }

  @Test
  public void resetStartsOver() throws Exception {
    start();
    model._view.triangularWave.doClick();
    model._view.radius.setDoubleValue(3);
    pause();
    for (int k = 0; k < 20; k++) model._simulation.step();
    model._view.resetButton.doClick();
    assertEquals(0, model.t, 0);
    // Reset restores radius 1.0 and the sine wave, and clears the trace.
    assertEquals(1.0, model.r, 0);
    assertTrue(model.sinWave);
    assertFalse(model.triangleWave);
    assertTrue(model._view.sinWave.isSelected());
    assertFalse(model._view.triangularWave.isSelected());
    assertTrue(model._view.trace.getRows().size() <= 1);
  }
}
