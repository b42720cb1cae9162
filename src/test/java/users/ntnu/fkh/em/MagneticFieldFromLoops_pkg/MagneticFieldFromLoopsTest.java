/*
 * Checks the field-from-loops simulation: the field on the slice at height zSlice through one or
 * more loops, the flux map window, and the slice moving through the coils when the run plays.
 * Tests set the number of loops by typing into varField and the slice height with Sliderz, then
 * read model.flux at grid cells found by middle() and argmax(). flush() waits for queued Swing
 * work before windows are checked.
 */
package users.ntnu.fkh.em.MagneticFieldFromLoops_pkg;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class MagneticFieldFromLoopsTest {
  private MagneticFieldFromLoops model;

  private MagneticFieldFromLoops start() {
    model = new MagneticFieldFromLoops(null, null, null, null, null, true);
    model._pause();
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  private static void flush() throws Exception {
    SwingUtilities.invokeAndWait(() -> { });
  }

  private void typeCoils(String text) {
    model._view.varField.setText(text);
    model._view.varField.postActionEvent();
  }

  /**
   * The tests treat this cell as the one on the loops' axis.
   */
  private int middle() { return model.nGrid / 2; }

  @Test
  public void oneLoopGivesTheTextbookAxisFieldAndMoreCoilsAStrongerMoreUniformOne() throws Exception {
    start();
    flush();
    assertTrue(model._view.Frame.isVisible());
    // The coil holds nSeg + 1 points for each loop, and there is one loop at the start.
    assertEquals(model.nSeg + 1, model.coil.length);
    model._view.Sliderz.setDoubleValue(0.5);
    double z = model.zSlice, R = model.R;
    // The slider sets zSlice only to within 0.05 of 0.5.
    assertEquals(0.5, z, 0.05);
    // This is the field on the axis of one loop of radius R at height z, mu0·I·R²/(2(R²+z²)^1.5),
    // matched within 2%.
    double textbook = model.mu0 * model.I * R * R / (2 * Math.pow(R * R + z * z, 1.5));
    assertEquals(textbook, model.flux[middle()][middle()], 0.02 * textbook);

    model._view.Sliderz.setDoubleValue(0);
    int off = middle() + 5; // about half the radius off the axis
    double one = model.flux[middle()][middle()], oneSpread = model.flux[off][middle()] / one;
    typeCoils("10");
    assertEquals(10, model.nLoops);
    assertEquals(10 * (model.nSeg + 1), model.coil.length);
    double ten = model.flux[middle()][middle()];
    // Ten loops must give more than 5 times the centre field of one loop.
    assertTrue(ten > 5 * one);
    // The off-axis cell's ratio to the centre must also be nearer 1 than it was for one loop.
    assertTrue(Math.abs(model.flux[off][middle()] / ten - 1) < Math.abs(oneSpread - 1));
    typeCoils("50");
    // Asking for 50 loops is capped at maxLoops.
    assertEquals(model.maxLoops, model.nLoops);
  }

  @Test
  public void showFluxOpensAMapStrongestInsideTheOutlineThatFollowsTheSlice() throws Exception {
    start();
    typeCoils("4");
    model._view.showFluxCheckBox.doClick();
    flush();
    assertTrue(model._view.MagnetciFlux.isVisible());
    int[] top = argmax(model.flux);
    // The strongest cell of the map must lie within radius R of the axis.
    assertTrue(Math.hypot(model.cellCentre(top[0]), model.cellCentre(top[1])) < model.R);
    double before = model.flux[middle()][middle()];
    model._view.Sliderz.setDoubleValue(1.5);
    assertEquals(model.zSlice, model._view.getElement("plane3D").d("z", 0), 1e-12);
    // At z = 1.5 the centre field must drop below half of what it was.
    assertTrue(model.flux[middle()][middle()] < 0.5 * before);
    top = argmax(model.flux);
    assertTrue(Math.hypot(model.cellCentre(top[0]), model.cellCentre(top[1])) < model.R);

    java.awt.Window window = (java.awt.Window) model._view.MagnetciFlux;
    // Closing the flux window the way a user would must clear showFlux and untick the checkbox.
    window.dispatchEvent(new java.awt.event.WindowEvent(window, java.awt.event.WindowEvent.WINDOW_CLOSING));
    assertFalse(model.showFlux);
    assertFalse(model._view.showFluxCheckBox.isSelected());
  }

  private static int[] argmax(double[][] a) {
    int[] best = {0, 0};
    // Strict > keeps the first maximum in row-major order; an empty array gives {0, 0}.
    for (int i = 0; i < a.length; i++) for (int j = 0; j < a[i].length; j++) if (a[i][j] > a[best[0]][best[1]]) best = new int[] {i, j};
    return best;
  }

  @Test
  public void playStepAndResetMoveTheSliceThroughTheCoilsAndBack() throws Exception {
    start();
    typeCoils("6");
    model._view.stepButton.doClick();
    // One step from zSlice = 0 moves the slice by vSlice·dt, and Sliderz follows to within 0.02.
    assertEquals(model.vSlice * model.dt, model.zSlice, 1e-12);
    assertEquals(model.zSlice, model._view.Sliderz.getDoubleValue(), 0.02);
    // Placed just below range, the slice must stay inside after the next step and turn back with a
    // negative vSlice.
    model.zSlice = model.range - 0.01;
    model._view.stepButton.doClick();
    assertTrue(model.zSlice <= model.range && model.vSlice < 0);
    model._view.playpause.doClick();
    assertTrue(model._simulation.isPlaying());
    double t0 = model.t;
    // Sleeping 400 ms lets the play timer fire, and flush waits for its queued work before t is
    // read.
    Thread.sleep(400);
    flush();
    assertTrue(model.t > t0);
    model._view.playpause.doClick();
    assertFalse(model._simulation.isPlaying());
    model._view.reset.doClick();
    // Reset brings back one loop, the slice at 0 and t at 0, and the field shows 1.
    assertEquals(1, model.nLoops);
    assertEquals(0, model.zSlice, 0);
    assertEquals(0, model.t, 0);
    assertEquals("1", model._view.varField.getText());
  }
}
