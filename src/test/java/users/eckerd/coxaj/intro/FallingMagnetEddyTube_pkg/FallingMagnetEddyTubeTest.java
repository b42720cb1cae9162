/*
 * Drives the falling-magnet eddy-tube simulation through its Swing controls and by stepping it
 * directly, then checks the motion, flux, current, loop direction flags and recorded trails.
 * start() builds a model and pauses it, so every later change of state comes only from explicit
 * _simulation.step() calls or control actions. type() imitates a user entering a value and
 * pressing Enter, and speedBelow() steps until the magnet passes a height. After each test the
 * model is paused and every window is disposed, so frames don't pile up from one test to the next.
 */
package users.eckerd.coxaj.intro.FallingMagnetEddyTube_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class FallingMagnetEddyTubeTest {
  private FallingMagnetEddyTube model;

  @After
  public void closeWindows() {
    // Pause first so the simulation stops updating the views before they are disposed.
    if (model != null) model._pause();
    for (Window window : Window.getWindows()) window.dispose();
  }

  private void start() {
    model = new FallingMagnetEddyTube(null, null, null, null, null, true);
    model._pause();
  }

  private void type(JTextField field, String text) throws Exception {
    // invokeAndWait runs both calls on the event thread and returns only after the field's action
    // has run, so the model already holds the typed value when type returns.
    SwingUtilities.invokeAndWait(() -> { field.setText(text); field.postActionEvent(); });
  }

  /** Steps until the magnet is below z and returns its speed there. */
  private double speedBelow(double z) {
    while (model.z > z) model._simulation.step();
    // vz is negative while falling, so negating it gives the downward speed as a positive number.
    return -model.vz;
  }

  @Test
  public void playDropsTheMagnetWhichTheTubeBrakesToASteadySpeedWhileTheFluxRisesAndFalls() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    // Polls for up to 100 × 50 ms = 5 s until the play thread has moved t off zero.
    for (int i = 0; i < 100 && model.t == 0; i++) Thread.sleep(50);
    model._pause();
    assertTrue(model.t > 0 && model.vz < 0);
    // slowest starts at the speed at z = 1, and the extremes are then tracked over the stretch
    // from z = 1 down to z = -1.
    double maxFlux = 0, slowest = speedBelow(1.0), fastest = 0;
    while (model.z > -1.0) {
      model._simulation.step();
      slowest = Math.min(slowest, -model.vz);
      fastest = Math.max(fastest, -model.vz);
      maxFlux = Math.max(maxFlux, model.flux);
      // An acceleration under a tenth of 980 in size means the braking nearly cancels the fall.
      assertTrue(Math.abs(model.az) < 0.1 * 980);
      assertTrue(model.cw[4] && model.ccw[0]);
    }
    // Free fall from z = 10 to 0 would reach sqrt(2·980·10) ≈ 140, so the braked speed must stay
    // under about 14 and vary by less than a factor of 1.5.
    assertTrue(fastest < 1.5 * slowest && fastest < 0.1 * Math.sqrt(2 * 980 * 10));
    // model.flux is 1000 times getFlux, and its peak must match getFlux(0) within 1%.
    assertEquals(model.getFlux(0) * 1000, maxFlux, 0.01 * maxFlux);
    speedBelow(-4);
    // By z = -4 the flux has dropped below 30% of its peak while the current is still positive.
    assertTrue(model.flux < 0.3 * maxFlux && model.current > 0);
    int rows = model._view.vzTrail.getRows().size();
    assertTrue(rows > 50 && model._view.fluxTrail.getRows().size() == rows && model._view.currentTrail.getRows().size() == rows);
    // The last row of the flux trail is (t, flux) for the current state, so the trail records each
    // step.
    assertArrayEquals(new double[] {model.t, model.flux}, model._view.fluxTrail.getRows().get(rows - 1), 0);
    assertEquals(model._view.format(model.vz, "0.0"), model._view.vzField.getText());
  }

  @Test
  public void uncheckingMagnetDropsANonMagnetInFreeFallWithNoCurrent() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> model._view.dropMagnetCheckBox.doClick());
    assertFalse(model.dropMagnet);
    while (model.z > -5) {
      model._simulation.step();
      // Without the magnet, vz = -980·t exactly, for example -490 at t = 0.5, and no loop carries
      // current or a direction flag.
      assertEquals(-980 * model.t, model.vz, 1e-9);
      assertTrue(model.flux == 0 && model.current == 0);
      for (int k = 0; k < model.nLoops; k++) assertTrue(!model.cw[k] && !model.ccw[k]);
    }
  }

  @Test
  public void resistanceAndLoopsChangeTheBrakingTypedValuesDataToolStepAndReset() throws Exception {
    start();
    type(model._view.resistanceField, "5");
    double highR = speedBelow(0);
    // Reset must undo the typed resistance and restart at z = 10 with one trail row.
    SwingUtilities.invokeAndWait(() -> model._view.resetButton.doClick());
    assertEquals(1, model.resistance, 0);
    assertEquals(10, model.z, 0);
    assertEquals(1, model._view.vzTrail.getRows().size());
    double lowR = speedBelow(0);
    model._reset();
    type(model._view.nField, "2");
    // Typing 2 into nField resizes zLocation to two entries.
    assertEquals(2, model.zLocation.length);
    double twoLoops = speedBelow(0);
    // The default settings brake hardest: both the larger resistance and the two loops let the
    // magnet pass z = 0 faster, though still slower than free fall.
    assertTrue(lowR < highR && lowR < twoLoops && highR < Math.sqrt(2 * 980 * 10));

    model._reset();
    type(model._view.zField, "0");
    type(model._view.vzField, "-20");
    model._simulation.step();
    assertEquals(0.01, model.t, 1e-12);
    // Moving at 20 for 0.01 would carry the magnet to -0.2; ending above that shows the braking
    // slowed it within one step.
    assertTrue(model.z < 0 && model.z > -0.2);
    SwingUtilities.invokeAndWait(() -> model._view.dataToolButton.doClick());
    JTabbedPane tabs = null;
    // Searches every window for the JFrame titled "Data Tool" and takes its tab pane.
    for (Window window : Window.getWindows()) {
      if (window instanceof JFrame && "Data Tool".equals(((JFrame) window).getTitle())) tabs = find(window, JTabbedPane.class);
    }
    assertEquals(3, tabs.getTabCount());
  }

  /**
   * Depth-first search that checks the component itself before its children and returns the first
   * match of the type, or null if there is none.
   */
  private static <T> T find(Component component, Class<T> type) {
    if (type.isInstance(component)) return type.cast(component);
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        T found = find(child, type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
