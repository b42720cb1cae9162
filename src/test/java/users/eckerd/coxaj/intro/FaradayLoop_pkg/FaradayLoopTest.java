/*
 * Tests the exercise version of the Faraday loop: the field B is driven and plotted, but the emf
 * stays at zero and the "textIncomplete" element is shown. A second test checks that toggling play
 * and pause does not move the triangle wave.
 */
package users.eckerd.coxaj.intro.FaradayLoop_pkg;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class FaradayLoopTest {
  private FaradayLoop model;

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  @Test
  public void theExerciseDrawsBButKeepsTheEmfAtZeroAndSaysSo() throws Exception {
    model = new FaradayLoop(null, null, null, null, null, true);
    model._view.freq.setDoubleValue(100);
    model._view.squareWave.doClick();
    model._pause();
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model.squareWave);
    assertFalse(model._view.sinWave.isSelected());
    for (int k = 0; k < 100; k++) {
      model._simulation.step();
      assertEquals(model.BAmplitude / 1000, Math.abs(model.Bx), 1e-15);
      // In this version the emf is exactly zero at every step.
      assertEquals(0, model.emf, 0);
    }
    assertTrue(model._view.B_plot.getRows().size() > 50);
    // The "textIncomplete" element is visible, telling the user the emf part is not finished.
    assertTrue(model._view.getElement("textIncomplete").b("visible", false));
  }

  @Test
  public void pressingPauseAndPlayLeavesTheTriangleWaveWhereItWas() throws Exception {
    model = new FaradayLoop(null, null, null, null, null, true);
    model._view.triangularWave.doClick();
    model._pause();
    SwingUtilities.invokeAndWait(() -> { });
    for (int k = 0; k < 10; k++) model._simulation.step();
    double bx = model.Bx;
    SwingUtilities.invokeAndWait(() -> {
      // Ten clicks, an even number, all in one event-thread task; Bx must be the same afterwards.
      for (int k = 0; k < 10; k++) model._view.playPauseButton.doClick();
    });
    assertEquals(bx, model.Bx, 1e-15);
  }
}
