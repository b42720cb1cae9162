/*
 * Checks the E x B trajectory solution: first its window, then the integrated motion of a charged
 * particle in uniform fields against closed-form answers. start() builds a fresh model for each
 * test, and the @After hook pauses it and disposes every window. The physics tests set field and
 * velocity variables directly and call steps(), which advances the simulation on the test thread.
 * type() instead edits a text field on the Swing thread, so that the view's action handler is what
 * writes the model.
 */
package users.eckerd.coxaj.intro.ExBFieldTrajectorySolution_pkg;

import static org.junit.Assert.*;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlDrawable;
import org.junit.After;
import org.junit.Test;

public class ExBFieldTrajectorySolutionTest {
  private ExBFieldTrajectorySolution model;

  private ExBFieldTrajectorySolution start() {
    model = new ExBFieldTrajectorySolution(null, null, null, null, null, true);
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  private void steps(int n) { for (int i = 0; i < n; i++) model._simulation.step(); }

  private static void type(JTextField field, String text) throws Exception {
    // postActionEvent fires the field's action as pressing Enter would.
    SwingUtilities.invokeAndWait(() -> { field.setText(text); field.postActionEvent(); });
  }

  @Test
  public void theWindowShowsTheParticleTheEAndBArrowsAndTheNineFields() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._view.drawingPanel3D.isShowing());
    assertEquals(27, ((ControlDrawable) model._view.getElement("arrowSet3D")).count());
    assertEquals(27, ((ControlDrawable) model._view.getElement("arrowSet3D2")).count());
    // field4 holds vx and field holds Ex, as the typing test shows, so the expected text starts
    // the particle at rest with Ex = 1.
    JTextField[] fields = {model._view.field4, model._view.field5, model._view.field6, model._view.field,
      model._view.field2, model._view.field3, model._view.field7, model._view.field8, model._view.field9};
    String shown = "";
    for (JTextField field : fields) shown += field.getText() + " ";
    assertEquals("0.0 0.0 0.0 1.0 0.0 0.0 0.0 0.0 1.0 ", shown);
  }

  @Test
  public void playMovesTheParticleAndDrawsItsTrailAndResetStartsOver() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton2.doClick());
    // 600 ms of real play, enough for the particle to move and the trail to gain points.
    Thread.sleep(600);
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton2.doClick());
    assertTrue(model._isPaused());
    assertTrue(model.x > 0);
    assertTrue(model._view.trail3D.getPoints().size() > 2);
    SwingUtilities.invokeAndWait(() -> model._view.resetButton2.doClick());
    assertEquals(0, model.t, 0);
    assertEquals(0, model.x, 0);
    // After reset every trail point is at the origin.
    for (double[] point : model._view.trail3D.getPoints()) assertArrayEquals(new double[3], point, 0);
  }

  /** q = m = B = 1, v = 1 along x: a circle of radius 1 about (0, -1) in the plane across B. */
  @Test
  public void inAPureBFieldTheParticleKeepsItsSpeedAndCircles() {
    start();
    model.Ex = 0;
    model.vx = 1;
    for (int i = 0; i < 60; i++) {
      steps(1);
      // Speed and the distance from (0, -1) both stay 1 at every step, because the magnetic force
      // does no work.
      assertEquals(1, Math.hypot(model.vx, model.vy), 1e-6);
      assertEquals(1, Math.hypot(model.x, model.y + 1), 1e-6);
      // Nothing pushes along B and vz starts at 0, so z stays exactly 0.
      assertEquals(0, model.z, 0);
    }
  }

  /** From rest in Ex = 2, Bz = 1: the cycloid x = 2(1 - cos t), y = -2(t - sin t), a drift at E/B along E x B. */
  @Test
  public void inCrossedFieldsItDriftsAtEOverBAcrossBoth() {
    start();
    model.Ex = 2;
    steps(200);
    // 200 steps of 0.05 reach t = 10.
    assertEquals(10, model.t, 1e-9);
    assertEquals(2 * (1 - Math.cos(10)), model.x, 1e-4);
    // E along x and B along z give E x B along -y, so y drifts at -E/B = -2 per unit time.
    assertEquals(-2 * (10 - Math.sin(10)), model.y, 1e-4);
    assertEquals(0, model.z, 0);
  }

  @Test
  public void withEAlongBItSpiralsAndAcceleratesAlongB() {
    start();
    model.Ex = 0;
    model.Ez = 1;
    model.vx = 1;
    steps(100);
    // Ez = 1 with q = m = 1 accelerates uniformly along B: after 100 steps, t = 5, so vz = 5 and z
    // = 0.5 * 25 = 12.5.
    assertEquals(5, model.vz, 1e-9);
    assertEquals(12.5, model.z, 1e-9);
    // Across B the motion is unchanged: still the unit circle about (0, -1).
    assertEquals(1, Math.hypot(model.vx, model.vy), 1e-6);
    assertEquals(1, Math.hypot(model.x, model.y + 1), 1e-6);
  }

  @Test
  public void aValueTypedIntoAFieldReachesTheModelAndTheMotion() throws Exception {
    start();
    type(model._view.field, "0");
    type(model._view.field4, "1.5");
    assertEquals(0, model.Ex, 0);
    assertEquals(1.5, model.vx, 0);
    steps(20);
    // With Ex typed to 0 only B acts, so the typed speed of 1.5 is kept.
    assertEquals(1.5, Math.hypot(model.vx, model.vy), 1e-6);
    // v along x and B along z give v x B along -y, which turns the positive particle toward
    // negative y.
    assertTrue(model.y < 0);
    assertEquals(model._view.format(model.vx, "0.0"), model._view.field4.getText());
  }
}
