/*
 * Checks the charge-in-a-magnetic-field simulation by writing a charge's state into the model's
 * arrays, stepping by hand and reading the velocities back. The other tests drive the sliders,
 * drags and the reset button, and one runs the applet in AppletHost. start() pauses the model so
 * only the test's own steps move it.
 */
package users.ntnu.fkh.em.ChargeInBField_pkg;

import static org.junit.Assert.*;

import org.colos.ejs.library.AppletHost;
import org.colos.ejs.library.control.ControlDrawable;
import org.junit.After;
import org.junit.Test;

public class ChargeInBFieldTest {
  private ChargeInBField model;

  private ChargeInBField start() {
    model = new ChargeInBField(null, null, null, null, null, true);
    model._pause();
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  /** Puts charge 0 at (x, y) with velocity (vx, 0), the others far off in the field. */
  private void place(double x, double y, double vx) {
    model.x[0] = x; model.y[0] = y; model.vx[0] = vx; model.vy[0] = 0;
    model._resetSolvers();
  }

  @Test
  public void inTheFieldAChargeKeepsItsSpeedAndTurnsWithTheSignOfQB() {
    start();
    place(-120, 0, 30);
    for (int i = 0; i < 20; i++) model._simulation.step();
    // The field only turns the velocity: after 20 steps the speed is still 30 to within 1e-3.
    assertEquals(30, Math.hypot(model.vx[0], model.vy[0]), 1e-3);
    // With the opening q and B, a charge moving in +x turns toward -y; q = -1 must turn it the
    // other way.
    assertTrue(model.vy[0] < 0);
    model.q = -1;
    place(-120, 0, 30);
    for (int i = 0; i < 20; i++) model._simulation.step();
    assertTrue(model.vy[0] > 0);
  }

  @Test
  public void inTheGapAChargeGoesStraight() {
    start();
    place(-10, 0, 10);
    model._simulation.step();
    // Exact equality: in the gap no force acts, so vx and vy stay as placed.
    assertEquals(10, model.vx[0], 0);
    assertEquals(0, model.vy[0], 0);
    assertTrue(model.x[0] > -10);
  }

  @Test
  public void theSlidersChangeTheMotionAndDMovesTheMagnetEdgesAtOnce() {
    start();
    org.colos.ejs.library.control.swing.JSliderDouble gap = model._view.Sliderd;
    // With the slider still adjusting, the change must already reach ratio and the magnet edges x1
    // and x2.
    gap.setValueIsAdjusting(true);
    gap.setDoubleValue(0.5);
    assertEquals(0.5, model.ratio, 1e-9);
    assertEquals(-100, model.x1, 1e-6);
    assertEquals(100, model.x2, 1e-6);
    model._view.SliderB.setDoubleValue(2.0);
    assertEquals(2.0, model.B, 1e-9);
  }

  @Test
  public void draggingAChargeMovesItAndDraggingATipSetsItsVelocity() {
    start();
    ControlDrawable charges = (ControlDrawable) model._view.getElement("shapeSet");
    charges.dragged(3, new double[] {50, 20, 0});
    assertEquals(50, model.x[3], 0);
    assertEquals(20, model.y[3], 0);
    ControlDrawable arrows = (ControlDrawable) model._view.getElement("arrowSet");
    // The arrow's tip is at position plus velocity, and hit() at that pixel must return arrow 3.
    int[] tip = arrows.getPanel().toPixel(model.x[3] + model.vx[3], model.y[3] + model.vy[3], 0);
    assertEquals(3, arrows.hit(tip[0], tip[1]));
    // With the charge at (50, 20), dragging the tip to (60, 10) sets the velocity to the
    // difference, (10, -10).
    arrows.dragged(3, new double[] {60, 10, 0});
    assertEquals(10, model.vx[3], 1e-9);
    assertEquals(-10, model.vy[3], 1e-9);
  }

  @Test
  public void resetPlacesNewCharges() {
    start();
    double x0 = model.x[0];
    model._view.reset.doClick();
    // With a delta of 0, this fails only if x is exactly the same.
    assertNotEquals(x0, model.x[0], 0);
  }

  @Test
  public void theAppletRunsInItsHost() throws Exception {
    java.applet.Applet applet = AppletHost.start(ChargeInBFieldApplet.class.getName(), 660, 480);
    assertTrue(applet.isShowing());
    assertTrue(((javax.swing.JApplet) applet).getContentPane().getComponentCount() > 0);
    applet.stop();
  }
}
