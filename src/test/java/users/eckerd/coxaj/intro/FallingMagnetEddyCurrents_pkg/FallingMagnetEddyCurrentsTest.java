/*
 * Tests the falling magnet model, in which a magnet drops through a stack of conducting loops
 * whose induced currents slow it. start() builds a fresh model and pauses it, so only the test's
 * own steps move time; the @After hook pauses again and disposes every window. speedBelow() steps
 * until the magnet passes a height, and freeFall() gives the speed an unbraked drop over the same
 * distance would reach, so braking is judged by comparing the two. type() edits view fields on the
 * Swing thread so the view's handlers update the model.
 */
package users.eckerd.coxaj.intro.FallingMagnetEddyCurrents_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class FallingMagnetEddyCurrentsTest {
  private FallingMagnetEddyCurrents model;

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (Window window : Window.getWindows()) window.dispose();
  }

  private void start() {
    model = new FallingMagnetEddyCurrents(null, null, null, null, null, true);
    // Paused at once so that only explicit step calls advance time.
    model._pause();
  }

  /** Types text and Enter into a field of the view. */
  private void type(JTextField field, String text) throws Exception {
    SwingUtilities.invokeAndWait(() -> { field.setText(text); field.postActionEvent(); });
  }

  /** Steps until the magnet is below z and returns its speed there. */
  private double speedBelow(double z) {
    while (model.z > z) model._simulation.step();
    return -model.vz;
  }

  /**
   * v = sqrt(2 g h) with g = 980 cm/s^2; a 10 cm drop gives 140 cm/s.
   */
  private static double freeFall(double drop) { return Math.sqrt(2 * 980 * drop); }

  @Test
  public void playDropsTheMagnetWhichLightsEachLoopOneWayAboveAndTheOtherBelowAndFallsSlowerThanFreeFall() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    // Polls every 50 ms, up to 5 s, until play has moved time off 0.
    for (int i = 0; i < 100 && model.t == 0; i++) Thread.sleep(50);
    model._pause();
    assertTrue(model.t > 0 && model.z < 10 && model.vz < 0);
    boolean cwAbove = false, ccwAbove = false, cwBelow = false, ccwBelow = false;
    while (model.z > -8) {
      model._simulation.step();
      // Loop 1's direction flags are gathered separately for the magnet above 0.5 and below -0.5.
      if (model.z > 0.5) { cwAbove |= model.cw[1]; ccwAbove |= model.ccw[1]; }
      if (model.z < -0.5) { cwBelow |= model.cw[1]; ccwBelow |= model.ccw[1]; }
    }
    // The current ran one way only while the magnet was above and only the other way once it was
    // below.
    assertTrue(cwAbove && !ccwAbove && ccwBelow && !cwBelow);
    // The speed stays under 80% of free fall from the starting height of 10.
    assertTrue(-model.vz < 0.8 * freeFall(10 - model.z));
    double[] last = model._view.vzTrail.getRows().get(model._view.vzTrail.getRows().size() - 1);
    // The last plotted row is exactly the current (t, vz).
    assertArrayEquals(new double[] {model.t, model.vz}, last, 0);
    assertEquals(model._view.format(model.z, "0.0"), model._view.zField.getText());
    // The time field shows milliseconds.
    assertEquals(model._view.format(model.t * 1000, "0"), model._view.timeField.getText());
  }

  @Test
  public void uncheckingMagnetDropsANonMagnetInFreeFallWithNoCurrent() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> model._view.dropMagnetCheckBox.doClick());
    assertFalse(model.dropMagnet);
    assertEquals(10, model.z, 0);
    for (int i = 0; i < 40; i++) {
      model._simulation.step();
      // A non-magnet falls freely with vz = -980 t at every step, and no loop carries current.
      assertEquals(-980 * model.t, model.vz, 1e-9);
      for (int k = 0; k < model.nLoops; k++) assertTrue(model.i0[k] == 0 && !model.cw[k] && !model.ccw[k]);
    }
    assertTrue(model._view.getElement("nonMagnet").b("visible", false));
    assertFalse(model._view.getElement("magnetGroup3D").b("visible", true));
  }

  @Test
  public void moreLoopsOrLowerResistanceBrakeMoreAndTheLoopArraysFollowTheNumber() throws Exception {
    start();
    double threeLoops = speedBelow(-8);
    model._reset();
    type(model._view.nField, "5");
    assertEquals(5, model.nLoops);
    // Each per-loop array is resized to the new loop count.
    for (Object array : new Object[] {model.zLocation, model.i0, model.cw, model.ccw, model.width}) assertEquals(5, java.lang.reflect.Array.getLength(array));
    // Five loops sit 2 apart, centred on 0.
    assertArrayEquals(new double[] {4, 2, 0, -2, -4}, model.zLocation, 1e-12);
    assertEquals(5, ((org.colos.ejs.library.control.ControlDrawable) model._view.getElement("LoopSet3D")).count());
    double fiveLoops = speedBelow(-8);
    model._reset();
    type(model._view.resistanceField, "5");
    double highR = speedBelow(-8);
    // More loops brake harder and higher resistance brakes less, yet every case stays under the
    // free-fall speed for the 18 cm drop from 10 to -8.
    assertTrue(fiveLoops < threeLoops && threeLoops < highR && highR < freeFall(18));
    // 9 is rejected, leaving 5 loops, while 0 is raised to 1 loop.
    type(model._view.nField, "9");
    assertEquals(5, model.nLoops);
    type(model._view.nField, "0");
    assertEquals(1, model.nLoops);
    assertEquals(1, model.zLocation.length);
  }

  @Test
  public void zAndVzTypedWhilePausedTheDataToolStepAndReset() throws Exception {
    start();
    assertTrue(model._view.zField.isEditable() && model._view.vzField.isEditable());
    type(model._view.zField, "3");
    type(model._view.vzField, "-50");
    assertEquals(3, model.z, 0);
    assertEquals(-50, model.vz, 0);
    model._simulation.step();
    // One step lasts 0.005 s.
    assertEquals(0.005, model.t, 1e-12);
    // Within one step z drops by more than 0.005 * 50 = 0.25 cm.
    assertTrue(model.z < 3 - 0.005 * 50 && model.vz < -50 + 980 * 0.005);
    model._simulation.step();
    SwingUtilities.invokeAndWait(() -> model._view.dataToolButton.doClick());
    JTable table = null;
    for (Window window : Window.getWindows()) {
      if (window instanceof JFrame && "Data Tool".equals(((JFrame) window).getTitle())) table = find(window, JTable.class);
    }
    // The Data Tool table has one row per plotted point, and column 1 of its last row is the
    // current vz.
    assertEquals(model._view.vzTrail.getRows().size(), table.getRowCount());
    assertEquals(model.vz, (Double) table.getValueAt(table.getRowCount() - 1, 1), 0);
    SwingUtilities.invokeAndWait(() -> model._view.resetButton.doClick());
    assertEquals(10, model.z, 0);
    assertEquals(0, model.t, 0);
    // Reset leaves a single point in the plot.
    assertEquals(1, model._view.vzTrail.getRows().size());
  }

  /**
   * Depth-first search of the component tree that returns the first component of the given type,
   * or null if there is none.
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
