/*
 * Checks the moving-magnet simulation through its own view: each test builds a model, steps it by
 * hand with _simulation.step() rather than the play timer, and reads back the model's fields and
 * the visibility of named view elements. start() and dragTo() set the order the tests rely on:
 * build, pause, switch to drag mode if asked, then step once so the model sees each change. Swing
 * clicks go through SwingUtilities.invokeAndWait, so they finish on the event thread before the
 * asserts run. closeWindows() pauses the model and disposes every window, so the next model starts
 * with no timer or frame left over.
 */
package users.eckerd.coxaj.intro.MovingMagnet_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlDrawable;
import org.junit.After;
import org.junit.Test;

public class MovingMagnetTest {
  /**
   * Set by start() or directly by a test, and read by closeWindows() to stop that model's timer.
   */
  private MovingMagnet model;

  /** The simulation as it opens, paused, in drag mode (Oscillate unticked) when drag is true. */
  private MovingMagnet start(boolean drag) throws Exception {
    model = new MovingMagnet(null, null, null, null, null, true);
    // The model opens playing, so pausing here keeps the play timer from stepping it while the
    // test sets it up; every later step is the test's own.
    model._pause();
    if (drag) SwingUtilities.invokeAndWait(() -> model._view.Oscillate.doClick());
    // One step, so the model takes up the mode chosen by the click before a test drives it.
    model._simulation.step();
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    // Window.getWindows() lists every window the JVM still holds, so frames from earlier models
    // are disposed too; tests also call this midway to start a second model from nothing.
    for (Window window : Window.getWindows()) window.dispose();
  }

  /** Drags the magnet to x and lets one step of the model see the motion. */
  private void dragTo(double x) {
    ControlDrawable magnet = (ControlDrawable) model._view.getElement("cylinder3Dmagnet");
    magnet.pressed(0);
    // The drag point is (x, 0, 0.3); the tests expect yz to stay 0 whatever the point's other
    // coordinates are.
    magnet.dragged(0, new double[] {x, 0, 0.3});
    magnet.released(0);
    model._simulation.step();
  }

  private boolean shown(String element) { return model._view.getElement(element).b("visible", false); }

  @Test
  public void opensPlayingWithOscillateTicked() throws Exception {
    model = new MovingMagnet(null, null, null, null, null, true);
    // Draining the event queue lets the window appear before isShowing() is checked.
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._simulation.isPlaying());
    assertTrue(model._view.Oscillate.isSelected());
    assertTrue(model._view.LoopAndMagnet.isShowing());
  }

  /** Away from the loop on the +x side is clockwise, whether dragged or oscillating; toward it counterclockwise. */
  @Test
  public void draggingAndOscillatingAwayFromTheLoopLightTheSameCurrent() throws Exception {
    start(true);
    dragTo(3);
    // Dragging from 3 to 4 moves the magnet one unit in one step, which the model is expected to
    // report as vx = 10.
    dragTo(4);
    assertEquals(4, model.x, 0);
    assertEquals(0, model.yz, 0);
    assertEquals(10, model.vx, 1e-9);
    assertTrue(model.currentCW && shown("CW") && !shown("CCW"));
    // Going back to 3.5 moves the magnet toward the loop, so the counterclockwise indicators
    // inside the loop must light.
    dragTo(3.5);
    assertTrue(model.currentCCW && shown("CCWinside") && !shown("CWinside"));
    // Closed here so the oscillating run below starts from a fresh model with no leftover window.
    closeWindows();

    start(false);
    // From x = 0, the first steps of the swing carry the magnet to +x with positive vx, away from
    // the loop, so the current must match the dragged case.
    for (int i = 0; i < 10; i++) model._simulation.step();
    assertTrue(model.x > 0 && model.vx > 0);
    assertTrue(model.currentCW && shown("CW") && !shown("CCW"));
  }

  @Test
  public void aMagnetAtRestLightsNoCurrent() throws Exception {
    start(false);
    for (int i = 0; i < 10; i++) model._simulation.step();
    // Unticking Oscillate stops the swing wherever it is; one step later the still magnet must
    // give no current.
    SwingUtilities.invokeAndWait(() -> model._view.Oscillate.doClick());
    model._simulation.step();
    assertFalse(model.currentCW || model.currentCCW);
    dragTo(5);
    // dragTo already stepped once with the move; this extra step sees a magnet that no longer
    // moves, so the current and both trails must go dark while the Drag_Me hint shows.
    model._simulation.step();
    assertFalse(model.currentCW || model.currentCCW);
    assertFalse(shown("CW") || shown("CCW") || shown("trailCurrentCW") || shown("trailCurrentCCW"));
    assertTrue(shown("Drag_Me"));
  }

  @Test
  public void oscillateSwingsTheMagnetThroughTheLoopAndTurnsTheCurrent() throws Exception {
    start(false);
    boolean cw = false, ccw = false;
    for (int i = 0; i < 320; i++) {
      // t is read before the step because x after the step must equal 10·sin(t/5) of that earlier
      // time; at t = 0 this gives x = 0.
      double t = model.t;
      model._simulation.step();
      assertEquals(10 * Math.sin(t / 5), model.x, 1e-12);
      cw |= model.currentCW;
      ccw |= model.currentCCW;
    }
    // Over 320 steps the swing must pass in both directions, so each current direction appears at
    // least once.
    assertTrue(cw && ccw);
  }

  /** The plot window, opened from the panel's right-click menu, plots x and vx against t; its buttons work. */
  @Test
  public void thePlotWindowOpensFromTheMenuAndItsButtonsWork() throws Exception {
    start(false);
    List<String> entries = new ArrayList<String>();
    for (Component item : model._view.drawingPanelCylinder.getComponentPopupMenu().getComponents()) {
      entries.add(((JMenuItem) item).getText());
      // The cast assumes every popup entry is a JMenuItem; clicking the plottingFrame entry opens
      // the plot window.
      if (((JMenuItem) item).getText().equals("plottingFrame")) ((JMenuItem) item).doClick();
    }
    assertTrue(entries.contains("plottingFrame"));
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._view.plottingFrame.isShowing());

    for (int i = 0; i < 5; i++) model._simulation.step();
    // The last row of each trail is its newest point, checked against the current t with x and
    // with vx.
    double[] x = model._view.trail.getRows().get(model._view.trail.getRows().size() - 1);
    double[] vx = model._view.trail2.getRows().get(model._view.trail2.getRows().size() - 1);
    assertArrayEquals(new double[] {model.t, model.x}, x, 0);
    assertArrayEquals(new double[] {model.t, model.vx}, vx, 0);

    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    assertTrue(model._simulation.isPlaying());
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    assertFalse(model._simulation.isPlaying());

    SwingUtilities.invokeAndWait(() -> model._view.resetButton2.doClick());
    // Pausing after the reset click keeps the timer from stepping before t and the trail are read;
    // after the reset the trail holds a single row.
    model._pause();
    assertEquals(0, model.t, 0);
    assertEquals(1, model._view.trail.getRows().size());
    for (int i = 0; i < 5; i++) model._simulation.step();
    SwingUtilities.invokeAndWait(() -> model._view.resetButton.doClick());
    model._pause();
    assertEquals(0, model.t, 0);
    // resetButton puts x back at 2 and leaves the plot window open.
    assertEquals(2, model.x, 0);
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._view.plottingFrame.isShowing());
  }
}
