/*
 * Checks the rail-gun simulation: a rod pushed along rails while in contact, an event that ends
 * the push, a fall under gravity, and a pause with the range once the rod lands. Most tests step
 * the model directly and then read its fields, view texts and element properties. Anything
 * involving play, sliders or buttons runs inside one onEdt task, so the play timer cannot fire
 * between an action and the check of its effect. land() is the shared way to run to the landing
 * and gives up after 2000 steps. The last test checks the library's ODEInterpolatorEventSolver
 * alone, on an equation with a known answer.
 */
package users.eckerd.coxaj.intro.RailGun_pkg;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;

public class RailGunTest {
  private RailGun model;

  private RailGun start() {
    // The run is not paused here; the tests expect the model to open paused, with the button
    // offering play.
    model = new RailGun(null, null, null, null, null, true);
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  /** Runs on the Swing thread, so the play timer can't step the model in between. */
  private static void onEdt(Runnable run) throws Exception { SwingUtilities.invokeAndWait(run); }

  /** Steps until the rod has hit the ground. */
  private void land() {
    // model.msg turns true once the rod has landed; the 2000 cap stops the loop if it never does.
    for (int i = 0; i < 2000 && !model.msg; i++) model._simulation.step();
  }

  /** The button's face: its image's file, or its text when the image is missing. */
  private String face() {
    javax.swing.Icon icon = model._view.playPauseButton.getIcon();
    return icon instanceof javax.swing.ImageIcon ? ((javax.swing.ImageIcon) icon).getDescription() : model._view.playPauseButton.getText();
  }

  @Test
  public void theContactEventEndsThePushOnceAtYIs5ThenTheRodFallsAndTheGroundPausesTheRunWithTheRange() throws Exception {
    start();
    double y0, vy0, t0;
    // _stepModel advances the state without updating the view; the loop keeps the values from just
    // before the step in which contact ended.
    do {
      y0 = model.y; vy0 = model.vy; t0 = model.t;
      model._stepModel();
    } while (model.contact);
    // In the step the event fell in, the rod was pushed with ay = 64 (I = 40) up to the event, then flew at a steady vy.
    double tEvent = t0 + (model.vy - vy0) / 64;
    // Stepping back from the end of the step by vy times the flight time after the event gives
    // where the rod was at the event.
    double yEvent = model.y - model.vy * (model.t - tEvent);
    assertTrue(y0 < 5);
    // With this tolerance the event must lie between y = 5 and y = 5.001.
    assertEquals(5.0005, yEvent, 0.0005 + 1e-9);
    assertEquals(-980, model.az, 0);
    assertEquals(-980 * (model.t - tEvent), model.vz, 1e-9);
    // Playing and landing in one task keeps the timer out, and the landing itself must pause the
    // run.
    onEdt(() -> { model._play(); land(); });
    assertFalse(model.contact);
    assertTrue(model._isPaused());
    assertTrue(model.z < -5 && model.z > -5.5);
    assertEquals(model.y - 5, model.range, 0.005);
    // A 5-unit fall at 980 takes sqrt(10/980), about 0.101, so the range is roughly vy times that.
    assertEquals(model.vy * Math.sqrt(2 * 5 / 980.0), model.range, 0.16);
    assertEquals("Hit Ground y=" + model.range, model._view.getElement("textRod").s("text", null));
    assertTrue(model._view.getElement("textRod").b("visible", false));
    assertFalse(model._view.getElement("BFieldVector").b("visible", true));
  }

  @Test
  public void withTheContactPageDisabledTheRailsKeepPushingPastY5() {
    start();
    model._setPageEnabled("Contact", false);
    // With the Contact event page off nothing ends the push, so contact stays true as y passes 6.
    for (int i = 0; i < 2000 && model.y < 6; i++) model._stepModel();
    assertTrue(model.y >= 6 && model.contact);
  }

  @Test
  public void theSlidersRestartTheLaunchAndALargerCurrentGivesALargerRange() throws Exception {
    start();
    // The first landing, at the opening current of 40, gives the range to compare against.
    onEdt(() -> land());
    double range40 = model.range;
    boolean[] restarted = new boolean[2];
    onEdt(() -> {
      model._view.sliderI.setDoubleValue(80);
      // Read in the same task as the slider change, before the timer can step: the change must
      // restart the launch and leave it playing.
      restarted[0] = model._isPlaying() && model.y == -5 && model.t == 0 && model.contact;
      land();
    });
    assertTrue(restarted[0]);
    assertEquals(80, model.I, 1e-9);
    assertEquals("80", model._view.field.getText());
    assertTrue(model.range > 1.9 * range40);
    onEdt(() -> {
      model._view.sliderL.setDoubleValue(2.5);
      restarted[1] = model._isPlaying() && model.y == -5 && model.t == 0 && !model.msg;
      // Paused here so the run the slider started stops before the checks.
      model._pause();
    });
    assertTrue(restarted[1]);
    assertEquals(2.5, model.L, 1e-9);
    assertEquals("2.5", model._view.field2.getText());
    // The rail sits at L/2 = 1.25 for L = 2.5.
    assertEquals(1.25, model._view.getElement("rail1").d("x", 0), 1e-9);
  }

  @Test
  public void thePlayPauseButtonFollowsTheRunAndOffersPlayOnceTheRodHasLanded() throws Exception {
    start();
    assertTrue(face().contains("play"));
    onEdt(() -> model._view.playPauseButton.doClick());
    assertTrue(model._isPlaying());
    assertTrue(face().contains("pause"));
    onEdt(() -> model._view.playPauseButton.doClick());
    assertTrue(model._isPaused());
    assertTrue(face().contains("play"));
    double t = model.t;
    onEdt(() -> model._view.stepButton.doClick());
    // One click of the step button advances t by 0.004.
    assertEquals(t + 0.004, model.t, 1e-9);
    onEdt(() -> { model._view.playPauseButton.doClick(); land(); });
    assertTrue(model._isPaused());
    assertTrue(face().contains("play"));
    boolean[] playing = new boolean[1];
    // After landing, play must start again; this is read in the same task, before any timer step
    // can change it.
    onEdt(() -> { model._view.playPauseButton.doClick(); playing[0] = model._isPlaying(); });
    assertTrue(playing[0]);
    // Reset must stop the run and put the rod back at y = -5, z = 0, on the rails, with the
    // landing message cleared.
    onEdt(() -> model._view.resetButton.doClick());
    assertTrue(model._isPaused());
    assertTrue(face().contains("play"));
    assertEquals(-5, model.y, 0);
    assertEquals(0, model.z, 0);
    assertTrue(model.contact);
    assertFalse(model.msg);
  }

  @Test
  public void showBOpensTheFieldPlotWithTheCurveOfBAcrossTheRails() throws Exception {
    start();
    assertFalse(model._view.magneticFieldPlot.isShowing());
    onEdt(() -> model._view.showBcheckBox.doClick());
    onEdt(() -> { }); // the window is shown once its elements are in place
    assertTrue(model._view.magneticFieldPlot.isShowing());
    java.util.List<double[]> curve = ((ControlAnalyticCurve2D) model._view.getElement("BFieldPlot")).points();
    assertEquals(20, curve.size());
    // 20 points from -1.8 to 1.8 are 3.6/19 apart, so point 9 lies at about -0.095.
    assertEquals(-1.8, curve.get(0)[0], 1e-9);
    assertEquals(1.8, curve.get(19)[0], 1e-9);
    // the model's B(x) with I = 40 and L = 4: the two rails' fields added, .001*I*(1/(L/2-x) + 1/(L/2+x))
    double x = curve.get(9)[0];
    assertEquals(.001 * 40 * (1 / (2 - x) + 1 / (2 + x)), curve.get(9)[1], 1e-12);
    onEdt(() -> model._view.showBcheckBox.doClick());
    onEdt(() -> { });
    assertFalse(model._view.magneticFieldPlot.isShowing());
  }

  /** dy/dt = y from y = 1 crosses y = 2 at t = ln 2; the event is found there within its tolerance, once. */
  @Test
  public void theEventSolverFindsAKnownCrossingByBisection() {
    // state is {y, t}: the rate gives y' = y and t' = 1, so t tracks time and y = e^t.
    final double[] state = {1, 0};
    ODE ode = new ODE() {
      public double[] getState() { return state; }
      public void getRate(double[] s, double[] rate) { rate[0] = s[0]; rate[1] = 1; }
    };
    final java.util.List<double[]> fired = new java.util.ArrayList<double[]>();
    ODEInterpolatorEventSolver solver = new ODEInterpolatorEventSolver(new RK4(ode));
    // initialize(1) makes one step() cover t from 0 to 1, taken in internal steps of 0.01.
    solver.initialize(1);
    solver.setInternalStepSize(0.01);
    solver.addEvent(new GeneralStateEvent() {
      public int getMaxIterations() { return 100; }
      public double getTolerance() { return 1e-6; }
      // This is zero at y = 2 and negative beyond it, so the crossing falls inside one internal
      // step.
      public double evaluate(double[] s) { return 2 - s[0]; }
      // The state is cloned because the same array keeps changing after the event.
      public boolean action() { fired.add(state.clone()); return false; }
    });
    assertEquals(1, solver.step(), 1e-12);
    assertEquals(1, fired.size());
    // The recorded state lies at or just past y = 2, within the 1e-6 tolerance, at t = ln 2 ≈
    // 0.6931.
    assertTrue(fired.get(0)[0] >= 2 && fired.get(0)[0] < 2 + 1e-6);
    assertEquals(Math.log(2), fired.get(0)[1], 1e-6);
    assertEquals(1, state[1], 1e-12);
    // The step still runs through to t = 1, where y = e.
    assertEquals(Math.E, state[0], 1e-8);
  }
}
