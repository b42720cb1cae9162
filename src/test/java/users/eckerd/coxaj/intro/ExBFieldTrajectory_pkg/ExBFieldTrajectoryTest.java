/*
 * Tests the exercise version of the E x B model, whose window carries an "Incomplete Model" label
 * and whose motion leaves out the magnetic force. Each test builds a fresh model with start(), and
 * the @After hook pauses it and disposes every window.
 */
package users.eckerd.coxaj.intro.ExBFieldTrajectory_pkg;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.junit.After;
import org.junit.Test;

public class ExBFieldTrajectoryTest {
  private ExBFieldTrajectory model;

  private ExBFieldTrajectory start() {
    model = new ExBFieldTrajectory(null, null, null, null, null, true);
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  @Test
  public void theWindowShowsTheIncompleteModelText() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model._view.drawingPanel3D.isShowing());
    ControlElement text = model._view.getElement("Incomplete_Model");
    assertTrue(text.b("visible", false));
    assertEquals("Incomplete Model", text.s("text", ""));
    assertEquals("1.0", model._view.field.getText());
  }

  /** The exercise leaves out v x B: with B along z the particle still moves as under E alone. */
  @Test
  public void theParticleMovesUnderEOnly() throws Exception {
    start();
    // Typing into field9 on the Swing thread sets Bz through the view's action handler.
    SwingUtilities.invokeAndWait(() -> { model._view.field9.setText("1"); model._view.field9.postActionEvent(); });
    assertEquals(1, model.Bz, 0);
    model.vy = 1;
    for (int i = 0; i < 20; i++) model._simulation.step();
    // Twenty 0.05 steps make t = 1: the unit x acceleration brings vx to 1 and x to 0.5, while vy
    // stays 1 and y reaches 1, so Bz = 1 turns nothing.
    assertEquals(1, model.vx, 1e-9);
    assertEquals(1, model.vy, 1e-9);
    assertEquals(0.5, model.x, 1e-9);
    assertEquals(1, model.y, 1e-9);
  }

  @Test
  public void stepAdvancesOneStep() {
    start();
    model._view.stepButton.doClick();
    assertEquals(0.05, model.t, 1e-12);
    assertEquals(0.05, model.vx, 1e-12);
    // One 0.05 step under unit acceleration gives vx = 0.05 and x = 0.5 * 0.05^2, the exact
    // constant-acceleration values.
    assertEquals(0.5 * 0.05 * 0.05, model.x, 1e-12);
  }
}
