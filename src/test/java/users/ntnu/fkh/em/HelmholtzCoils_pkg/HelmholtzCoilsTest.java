/*
 * Checks the Helmholtz-coils simulation: a charged particle moving in the coils' field, and how
 * the radius and spacing controls change the coils and the field. Buttons are pressed with
 * doClick(0) and text fields fire with postActionEvent, so each action runs at once on the test
 * thread. start() pauses the model so only these steps move it.
 */
package users.ntnu.fkh.em.HelmholtzCoils_pkg;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class HelmholtzCoilsTest {
  private HelmholtzCoils model;

  private HelmholtzCoils start() {
    model = new HelmholtzCoils(null, null, null, null, null, true);
    model._pause();
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  private double speed() {
    return Math.sqrt(model.vx * model.vx + model.vy * model.vy + model.vz * model.vz);
  }

  @Test
  public void theParticleSpiralsAlongTheAxisAtConstantSpeedAndPauseStepResetWork() {
    start();
    assertTrue(model._view.mainFrame.isShowing());
    // doClick(0) presses without holding the button, so the toggle takes effect at once.
    model._view.playpause.doClick(0);
    assertTrue(model._isPlaying());
    model._view.playpause.doClick(0);
    assertTrue(model._isPaused());
    double speed = speed(), minX = 0, maxX = 0, maxR = 0;
    for (int i = 0; i < 100; i++) {
      model._view.stepButton.doClick(0);
      minX = Math.min(minX, model.x);
      maxX = Math.max(maxX, model.x);
      maxR = Math.max(maxR, Math.hypot(model.x, model.y));
    }
    // 100 step clicks bring t to 5, so each click advances t by 0.05.
    assertEquals(5.0, model.t, 1e-9);
    assertTrue(minX < -0.25 && maxX > 0.25 && maxR < 0.4); // it circles the axis
    assertTrue(model.z > 0.3); // and moves along it
    for (int i = 0; i < 300; i++) model._simulation.step();
    assertEquals(speed, speed(), 1e-5 * speed); // a magnetic field does no work
    assertTrue(model._view.trajectory.getPoints().size() > 300);
    model._view.reset.doClick(0);
    assertEquals(0, model.t, 0);
    assertEquals(model.x0, model.x, 0);
    assertTrue(model._view.trajectory.getPoints().size() < 5); // the trail starts over
  }

  @Test
  public void rAndDMoveTheCoilsAndDEqualToRGivesTheHelmholtzField() {
    start();
    model._view.SliderR.setDoubleValue(1.25);
    model._view.dField.setText("1.25");
    // postActionEvent fires the field's action as Enter would, and that is what sets D.
    model._view.dField.postActionEvent();
    assertEquals(1.25, model.R, 1e-9);
    assertEquals(1.25, model.D, 1e-9);
    // coilB sits at D/2 = 0.625, and coilA is 2R = 2.5 across.
    assertEquals(0.625, model._view.getElement("coilB").d("z", 0), 1e-9);
    assertEquals(2.5, model._view.getElement("coilA").d("sizeX", 0), 1e-9);
    // The expected field at the centre for D = R is mu0·I·(4/5)^1.5/R, and the gridded magField
    // must be within 2% of it.
    double helmholtz = model.mu0 * model.I * Math.pow(0.8, 1.5) / 1.25;
    int c = model.n / 2; // the grid point at the centre
    assertEquals(helmholtz, model.magField[c][0][c], 0.02 * helmholtz);
    // D = R: the field between the coils barely changes along the axis; D = 2R: it dips at the centre
    assertEquals(1, model.getB(0, 0, 0.3)[2] / model.getB(0, 0, 0)[2], 0.005);
    model._view.SliderD.setDoubleValue(3.0);
    assertTrue(model.getB(0, 0, 0.3)[2] / model.getB(0, 0, 0)[2] > 1.03);
  }

  @Test
  public void theStartSlidersPlaceTheParticleAndTheRotationSliderTurnsTheFieldPlane() throws Exception {
    start();
    for (int i = 0; i < 10; i++) model._simulation.step();
    model._view.Sliderx.setDoubleValue(-0.5);
    model._view.Slidervz.setDoubleValue(0.4);
    assertEquals(-0.5, model.x, 1e-9);
    assertEquals(0.4, model.vz, 1e-9);
    // Moving a start slider while paused restarts the run: t returns to 0 and the trail nearly
    // empties.
    assertEquals(0, model.t, 0);
    assertTrue(model._view.trajectory.getPoints().size() < 5);
    model._simulation.step();
    assertTrue(model.z > 0);
    // Play, slide and pause run in one event-thread task, so the check sees a slider moved during
    // play with no timer step in between.
    javax.swing.SwingUtilities.invokeAndWait(() -> {
      model._play();
      model._view.Sliderx.setDoubleValue(0.3);
      model._pause();
    });
    assertNotEquals(0.3, model.x, 1e-6); // a running particle keeps its course
    model._view.rotationSlider.setDoubleValue(90);
    // The rotation slider's 90 is written into group3D's transformation as a rotation about z.
    assertEquals("z:90.0d", model._view.getElement("group3D").s("transformation", ""));
  }
}
