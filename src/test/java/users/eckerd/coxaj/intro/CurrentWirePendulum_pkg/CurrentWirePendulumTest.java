/*
 * JUnit tests drive the two-wire pendulum through its view and its simulation stepper, checking
 * that the wire angles in phi answer to the currents, buttons, sliders, text fields and dragged
 * markers. Each test builds a fresh model with start(), and the @After hook pauses that model and
 * then disposes every open window. Tests that need exact numbers call steps() to advance time on
 * the test thread. Tests that look at the shown window or at pixels first let queued Swing work
 * finish with an empty invokeAndWait.
 */
package users.eckerd.coxaj.intro.CurrentWirePendulum_pkg;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlDrawable;
import org.junit.After;
import org.junit.Test;

public class CurrentWirePendulumTest {
  private CurrentWirePendulum model;

  private CurrentWirePendulum start() {
    model = new CurrentWirePendulum(null, null, null, null, null, true);
    return model;
  }

  @After
  public void closeWindows() {
    // Pausing first stops play before its windows are disposed.
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  /**
   * Advances the model n steps on the calling thread, so results don't depend on timing as timed
   * play does.
   */
  private void steps(int n) { for (int i = 0; i < n; i++) model._simulation.step(); }

  private static void mouse(JComponent panel, int id, int[] p) {
    // Press and drag carry the left-button down mask and the release carries none, as a real mouse
    // reports them.
    int modifiers = id == MouseEvent.MOUSE_RELEASED ? 0 : MouseEvent.BUTTON1_DOWN_MASK;
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), modifiers, p[0], p[1], 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void playSwingsTheWiresTheAngleFieldsFollowAndPauseStepResetWork() throws Exception {
    start();
    // An empty task on the Swing thread returns only after the Swing events already queued have
    // run, so the window can be checked as showing.
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._view.drawingPanel3D.isShowing());
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    assertTrue(model._isPlaying());
    // Polls every 20 ms, at most 100 times (about 2 s), until the playing model passes t = 0.3.
    for (int i = 0; i < 100 && model.t < 0.3; i++) Thread.sleep(20);
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    assertTrue(model._isPaused());
    assertTrue(model.t > 0);
    assertNotEquals(-1, model.phi[0], 1e-3);
    // The angle fields show phi in degrees plus 90, so a wire hanging at -pi/2 reads 0.
    assertEquals(model._view.format(model.phi[0] * 180 / Math.PI + 90, "0"), model._view.phi0.getText());
    assertEquals(model._view.format(model.phi[1] * 180 / Math.PI + 90, "0"), model._view.phi1.getText());
    double t = model.t;
    model._view.stepButton.doClick();
    // One click of step advances t by exactly 0.05.
    assertEquals(t + 0.05, model.t, 1e-9);
    model._view.resetButton.doClick();
    assertEquals(-1, model.phi[0], 0);
    assertEquals(-2.5, model.phi[1], 0);
    // Reset puts phi[0] at -1 rad, which is -57.3 + 90 = 32.7 degrees, shown rounded as 33.
    assertEquals("33", model._view.phi0.getText());
  }

  /** The sliders set the sizes (200..800) of two opposite currents; a like current is one reversed in the model. */
  @Test
  public void oppositeCurrentsRepelAndLikeCurrentsAttract() {
    start();
    // Wires start 0.3 rad either side of straight down, 0.6 rad apart.
    model.phi[0] = -Math.PI / 2 + 0.3;
    model.phi[1] = -Math.PI / 2 - 0.3;
    steps(3);
    assertTrue(model.phi[0] - model.phi[1] > 0.65);
    model._reset();
    model.phi[0] = -Math.PI / 2 + 0.3;
    model.phi[1] = -Math.PI / 2 - 0.3;
    // A negative red current turns the currents into like ones, so the wires pull together and the
    // gap shrinks below 0.45.
    model.currentRed = -300;
    steps(3);
    assertTrue(model.phi[0] - model.phi[1] < 0.45);
  }

  @Test
  public void theCurrentSlidersAndFieldsChangeEachCurrentAndSoTheMotion() {
    start();
    steps(10);
    // Separation after ten steps with the default currents, the baseline for the larger currents
    // below.
    double apart = model.phi[0] - model.phi[1];
    model._reset();
    model._view.greenSlider.setDoubleValue(800);
    assertEquals(800, model.currentGreen, 1e-9);
    model._view.redCurrentField.setText("650");
    model._view.redCurrentField.postActionEvent();
    assertEquals(650, model.currentRed, 0);
    model._view.redCurrentField.setText("950");
    model._view.redCurrentField.postActionEvent();
    // 950 lies above the range, so the value is clamped to 800 and the field shows 800.
    assertEquals(800, model.currentRed, 0);
    assertEquals("800", model._view.redCurrentField.getText());
    steps(10);
    assertTrue(model.phi[0] - model.phi[1] > apart + 0.1);
  }

  @Test
  public void theDampButtonStopsTheSwingAndTheWiresSettleApart() {
    start();
    steps(10);
    model._view.dampButton.doClick();
    assertEquals(0, model.omega[0], 0);
    assertEquals(0, model.omega[1], 0);
    // Damping every four steps drains the swing; doClick(0) clicks with no press delay.
    for (int i = 0; i < 15; i++) { steps(4); model._view.dampButton.doClick(0); }
    steps(3);
    assertEquals(0, model.omega[0], 0.05);
    assertEquals(0, model.omega[1], 0.05);
    // The wires settle at least 0.5 rad apart, held there by the repelling currents.
    assertTrue(model.phi[0] - model.phi[1] > 0.5);
  }

  @Test
  public void whilePausedDraggingAMarkerSetsItsWiresStartingAngle() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> { });
    steps(5);
    JComponent panel = model._view.drawingPanel3D;
    ControlDrawable markers = (ControlDrawable) model._view.getElement("dragParticleSet3D");
    int[] to = new int[2];
    SwingUtilities.invokeAndWait(() -> { // on the Swing thread, so no repaint moves the pixels between press and drag
      // Pixel position of marker 0, and of the target point at radius 0.5 and angle -0.3 from the
      // pivot.
      int[] from = markers.getPanel().toPixel(model.xDrag[0], model.yDrag[0], 0);
      System.arraycopy(markers.getPanel().toPixel(0.5 * Math.cos(-0.3), 0.5 * Math.sin(-0.3), 0), 0, to, 0, 2);
      mouse(panel, MouseEvent.MOUSE_PRESSED, from);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, to);
      mouse(panel, MouseEvent.MOUSE_RELEASED, to);
    });
    assertEquals(-0.3, model.phi[0], 0.03);
    assertEquals(0, model.omega[0], 0);
    // A drag while paused zeroes that wire's angular velocity and sets time back to 0.
    assertEquals(0, model.t, 0);
    double phi = model.phi[0];
    model._view.stepButton.doClick();
    assertEquals(phi, model.phi[0], 0.05);
    model._view.playPauseButton.doClick();
    // Once playing, a hit test at the drop point finds no marker, returning -1.
    assertEquals(-1, markers.hit(to[0], to[1]));
  }

  @Test
  public void aDragWritesTheBoundArraysEntryByEntry() {
    start();
    double[] xDrag = model.xDrag, yDrag = model.yDrag;
    double x0 = xDrag[0], y0 = yDrag[0];
    ((ControlDrawable) model._view.getElement("dragParticleSet3D")).dragged(1, new double[] {-0.2, -0.2, 0});
    // The drag writes into the same arrays the view is bound to rather than replacing them.
    assertSame(xDrag, model.xDrag);
    assertSame(yDrag, model.yDrag);
    // Marker 1 dragged to (-0.2, -0.2) sits at angle -3pi/4 and is moved onto the radius 0.5
    // circle: y = 0.5 sin(-3pi/4) = -0.5/sqrt2.
    assertEquals(-3 * Math.PI / 4, model.phi[1], 1e-9);
    assertEquals(-0.5 / Math.sqrt(2), model.yDrag[1], 1e-9);
    assertEquals(x0, model.xDrag[0], 1e-12);
    assertEquals(y0, model.yDrag[0], 1e-12);
  }

  @Test
  public void aFieldThatDoesNotParseLeavesTheCurrentAlone() {
    start();
    model._view.greenCurrentField.setText("4o0");
    model._view.greenCurrentField.postActionEvent();
    // "4o0" does not parse, so currentGreen keeps its starting 300 and the field shows 300 again.
    assertEquals(300, model.currentGreen, 0);
    assertEquals("300", model._view.greenCurrentField.getText());
  }
}
