/*
 * Tests the Faraday disk dynamo in several setups. With constant ω the disk turns at the value in
 * the angular-velocity field; the external-field, coil and capacitor experiments change how the
 * current grows; constant torque lets the speed settle. A current that grows too large raises a
 * "Current Too Big" dialog and pauses the run. Modal dialogs would block the steps, so
 * dialogCloser starts a thread that disposes any showing JDialog every 20 ms and stores the first
 * title in a one-element array shared with the test. Each test must interrupt that thread once its
 * steps are done.
 */
package users.eckerd.coxaj.intro.FaradayDiskDynamo_pkg;

import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class FaradayDiskDynamoTest {
  private FaradayDiskDynamo model;

  private FaradayDiskDynamo start() {
    model = new FaradayDiskDynamo(null, null, null, null, null, true);
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (Window window : Window.getWindows()) window.dispose();
  }

  private void steps(int n) { for (int i = 0; i < n; i++) model._simulation.step(); }

  /** Closes each dialog that shows up, until interrupted, and keeps the first one's title. */
  private Thread dialogCloser(String[] title) {
    // The loop ends only when an interrupt hits the sleep. An interrupt that arrives during the
    // window scan stays flagged, so the next sleep throws at once.
    Thread closer = new Thread(() -> {
      while (true) {
        // Only the first title is kept, so a title still null afterwards means no dialog appeared.
        for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) { if (title[0] == null) title[0] = ((JDialog) w).getTitle(); w.dispose(); }
        try { Thread.sleep(20); } catch (InterruptedException e) { return; }
      }
    });
    closer.start();
    return closer;
  }

  /** The torque box opens on "constant ω", so the first run holds ω (constantw used to start false). */
  @Test
  public void playTurnsTheDiskAtTheBoxsConstantOmegaAndPlotsCurrentAndOmega() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._view.mainFrame.isShowing() && model._view.dataPlotFrame.isShowing());
    assertEquals("constant $\\omega$", model._view.torqueSelection.getSelectedItem());
    SwingUtilities.invokeAndWait(() -> model._view.startStopButton.doClick());
    // Waits up to 5 s for t to reach 0.2; the second click then stops the run.
    for (int i = 0; i < 100 && model.t < 0.2; i++) Thread.sleep(50);
    SwingUtilities.invokeAndWait(() -> model._view.startStopButton.doClick());
    assertTrue(model._isPaused() && model.t > 0 && model.theta > 0);
    // In constant-ω mode, ω stays at 3 while the disk turns.
    assertEquals(3, model.w, 1e-9);
    assertTrue(model._view.currentTrail.getRows().size() > 4 && model._view.angularVelocityTrail.getRows().size() > 4);
    assertEquals(model._view.format(model.T, "0.0"), model._view.torque.getText());
  }

  @Test
  public void theExternalFieldSettlesTheCoilGrowsTheCurrentTheCapacitorCharges() {
    start();
    steps(200);
    // After 200 steps the current in the external-field setup has settled at 3.
    assertEquals(3, model.current, 1e-3);
    String[] title = {null};
    Thread closer = dialogCloser(title);
    model._view.angularVelocity.setText("0");
    model._view.angularVelocity.postActionEvent();
    steps(20);
    closer.interrupt();
    assertNull(title[0]);
    // With ω set to 0, both the current and the torque fall to zero and no dialog appears.
    assertTrue(model.t > 0 && model.current == 0 && model.T == 0);
    model._view.angularVelocity.setText("3");
    model._view.angularVelocity.postActionEvent();
    model._view.expSelection.setSelectedItem("Coil");
    // Choosing Coil restarts the run at t = 0 with a current of 1.
    assertTrue(model.showCoil && model.t == 0 && model.current == 1);
    steps(20);
    // In 20 steps the coil's current grows from 1 to e² ≈ 7.39.
    assertEquals(Math.exp(2), model.current, 0.01);
    model._view.expSelection.setSelectedItem("Capacitor");
    steps(10);
    assertTrue(model.showCapacitor && model.q > 0.3);
    // Posting the ω field's action again, without changing its text, restarts the run and clears
    // the charge.
    model._view.angularVelocity.postActionEvent();
    assertTrue(model.t == 0 && model.q == 0);
  }

  @Test
  public void constantTorqueLetsTheTauFieldSetTheSpeed() {
    start();
    model._view.torqueSelection.setSelectedItem("constant torque");
    model._view.torque.setText("2");
    model._view.torque.postActionEvent();
    assertEquals(2, model.T, 0);
    steps(400);
    // Under a constant torque of 2, ω settles at 2 within 400 steps, and T keeps its typed value.
    assertEquals(2, model.w, 1e-3);
    assertEquals(2, model.T, 0);
  }

  @Test
  public void tooBigACurrentShowsTheMessageSetsTheCurrentBackAndPauses() throws Exception {
    start();
    String[] title = {null};
    Thread closer = dialogCloser(title);
    model._view.expSelection.setSelectedItem("Coil");
    SwingUtilities.invokeAndWait(() -> model._view.startStopButton.doClick());
    // Waits up to 1000 × 20 ms = 20 s for the alert to appear.
    for (int i = 0; i < 1000 && title[0] == null; i++) Thread.sleep(20);
    closer.interrupt();
    // the alert is modal: the event's pause comes once the closed dialog returns
    for (int i = 0; i < 250 && !model._isPaused(); i++) Thread.sleep(20);
    assertEquals("Current Too Big", title[0]);
    assertTrue(model._isPaused());
    // After the alert, the current is set back to about 1 (within 0.2).
    assertEquals(1, model.current, 0.2);
  }

  @Test
  public void withTheEventPageDisabledTheCurrentGrowsPast25WithNoAlert() {
    start();
    model._view.expSelection.setSelectedItem("Coil");
    // Turning off the "Event" page removes the check, so the coil current passes 25 in 40 steps
    // and no dialog appears.
    model._setPageEnabled("Event", false);
    String[] title = {null};
    Thread closer = dialogCloser(title);
    steps(40);
    closer.interrupt();
    assertNull(title[0]);
    assertTrue(model.current > 25);
  }

  @Test
  public void phaseSpaceWindowClearDataToolStepAndReset() throws Exception {
    start();
    model._view.expSelection.setSelectedItem("Capacitor");
    model._view.phaseSpace.doClick();
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._view.phaseSpacePlotFrame.isShowing());
    steps(5);
    org.opensourcephysics.drawing3d.MultiTrail trail3D = model._view.phaseSpaceTrail3D;
    // Each step adds a point to the 3D phase-space trail, so five steps give at least five points.
    assertTrue(trail3D.getPoints().size() >= 5);
    model._view.clearDataButton.doClick();
    // Clearing leaves at most one row or point in each trail.
    assertTrue(model._view.currentTrail.getRows().size() <= 1 && trail3D.getPoints().size() <= 1);
    model._view.dataToolButton.doClick();
    boolean tool = false;
    for (Window w : Window.getWindows()) tool |= w.isShowing() && w instanceof javax.swing.JFrame && "Data Tool".equals(((javax.swing.JFrame) w).getTitle());
    assertTrue(tool);
    double t = model.t;
    model._view.stepButton.doClick();
    // One click of the step button advances t by 0.05.
    assertEquals(t + 0.05, model.t, 1e-9);
    model._view.resetButton.doClick();
    // Reset returns to the "Ext B" experiment with constant ω and hides the phase-space window.
    assertTrue(model.t == 0 && "Ext B".equals(model.selectExp) && model.constantw && !model.showPhaseSpace);
    SwingUtilities.invokeAndWait(() -> { });
    assertFalse(model._view.phaseSpacePlotFrame.isShowing());
  }
}
