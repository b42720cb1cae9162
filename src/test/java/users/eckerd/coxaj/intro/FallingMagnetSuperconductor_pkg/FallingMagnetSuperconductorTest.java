/*
 * Tests the simulation of a magnet falling onto a loop: the loop's induced current slows the
 * magnet and throws it back up. Other tests check the flux against a numerical Neumann integral,
 * the radius and inductance controls, and the damp, step, data-tool and reset buttons. start()
 * builds the model without pausing it. lowestZ() steps a given number of times and returns the
 * lowest height reached. After each test the model is paused and every window is disposed.
 */
package users.eckerd.coxaj.intro.FallingMagnetSuperconductor_pkg;

import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlDrawable;
import org.junit.After;
import org.junit.Test;

public class FallingMagnetSuperconductorTest {
  private FallingMagnetSuperconductor model;

  private FallingMagnetSuperconductor start() {
    model = new FallingMagnetSuperconductor(null, null, null, null, null, true);
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (Window window : Window.getWindows()) window.dispose();
  }

  private double lowestZ(int steps) {
    double low = model.z;
    for (int i = 0; i < steps; i++) { model._simulation.step(); low = Math.min(low, model.z); }
    return low;
  }

  @Test
  public void playDropsTheMagnetWhichBouncesAboveTheLoopAndIsPlotted() throws Exception {
    start();
    // An empty invokeAndWait waits until the event thread has handled pending work, so the frames
    // are showing before the check.
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._view.drawingFrame.isShowing() && model._view.dataPlotFrame.isShowing());
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    // Waits up to 5 s for t to reach 0.01; the second click then pauses the run.
    for (int i = 0; i < 100 && model.t < 0.01; i++) Thread.sleep(50);
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    assertTrue(model._isPaused() && model.t > 0 && model.z < 13);
    assertEquals(model._view.format(model.z, "0.0"), model._view.zField.getText());
    double low = lowestZ(30);
    lowestZ(20);
    // The lowest point over 30 steps stays above 3, and 20 steps later the magnet is more than 3
    // higher, so it has bounced.
    assertTrue(low > 3 && model.z > low + 3);
    assertTrue(model._view.zTrail.getRows().size() > 50);
    model._view.showVZcheckBox.doClick();
    // The checkbox must set showVZ and also make the vzTrail element visible.
    assertTrue(model.showVZ && ((ControlDrawable) model._view.getElement("vzTrail")).isVisible());
  }

  /** Near the loop the induced current makes a field against the magnet's (+z) and pushes it up. */
  @Test
  public void theLoopsCurrentOpposesTheChangeOfFlux() {
    start();
    lowestZ(25);
    assertTrue(model.vz < 0 && model.z < 9);
    // At the loop's centre, the z component of the loop current's field is negative, against the
    // magnet's +z field.
    assertTrue(model.getB(0, 0, 0, model.current)[2] < 0);
    // az above -g means the net force on the magnet points up compared with free fall.
    assertTrue(model.az > -model.g);
  }

  /** getFlux is the flux of the magnet's ring through the loop, as Neumann's double line integral gives it. */
  @Test
  public void theFluxIsTheRingsFieldThroughTheLoop() {
    start();
    int n = 400;
    double rm = model.rmagnet, a = model.a, dth = 2 * Math.PI / n;
    for (double z : new double[] {5, 13}) {
      double flux = 0;
      // Sums over 400 points on the magnet ring of radius rm and 400 on the loop of radius a, a
      // height z apart; cos((i-j)·dth) is the dot product of the two tangent directions.
      for (int i = 0; i < n; i++) for (int j = 0; j < n; j++) {
        double dx = a * Math.cos(j * dth) - rm * Math.cos(i * dth), dy = a * Math.sin(j * dth) - rm * Math.sin(i * dth);
        flux -= model.iOverMu * rm * a * Math.cos((i - j) * dth) * dth * dth / Math.sqrt(dx * dx + dy * dy + z * z);
      }
      // Checked at two heights, 5 and 13, to within 10% of the numerical sum.
      assertEquals(flux, model.getFlux(z), 0.1 * Math.abs(flux));
    }
  }

  @Test
  public void theRadiusIsClampedSetsLAndChangesTheMotion() {
    start();
    double low = lowestZ(40), L = model.L;
    model._reset();
    model._view.radiusField.setText("10");
    model._view.radiusField.postActionEvent();
    // A typed radius of 10 is clamped to 8.
    assertEquals(8, model.a, 0);
    // With a = 8: ln(6400) − 2 ≈ 6.764, and 4π·10⁻⁷ · 0.08 · 6.764 ≈ 6.80·10⁻⁷.
    assertEquals(4e-7 * Math.PI * 0.08 * (Math.log(800 * 8) - 2), model.L, 1e-15);
    // The field shows L times 10⁶ to two decimals, so 6.80·10⁻⁷ appears as 0.68.
    assertEquals("0.68", model._view.LField.getText());
    model._view.radiusSlider.setDoubleValue(3);
    assertEquals(3, model.a, 1e-9);
    assertTrue(model.L < L);
    // A smaller loop changes the lowest point of the bounce by more than 0.1.
    assertNotEquals(low, lowestZ(40), 0.1);
  }

  @Test
  public void dampZeroesVzTypedValuesStepDataToolAndReset() throws Exception {
    start();
    lowestZ(10);
    model._view.dampButton.doClick();
    assertEquals(0, model.vz, 0);
    model._view.zField.setText("8");
    model._view.zField.postActionEvent();
    assertEquals(8, model.z, 0);
    model._view.stepButton.doClick();
    // Starting from rest at z = 8, a single step must already move the magnet down.
    assertTrue(model.z < 8 && model.vz < 0);
    model._view.dataToolButton.doClick();
    boolean tool = false;
    for (Window w : Window.getWindows()) tool |= w.isShowing() && w instanceof javax.swing.JFrame && "Data Tool".equals(((javax.swing.JFrame) w).getTitle());
    assertTrue(tool);
    model._view.resetButton.doClick();
    // Reset restores the starting state: t = 0 and z = 13, with vz and the current zero.
    assertTrue(model.t == 0 && model.z == 13 && model.vz == 0 && model.current == 0);
  }
}
