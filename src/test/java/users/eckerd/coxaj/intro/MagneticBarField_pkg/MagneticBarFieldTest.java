/*
 * Tests the bar-magnet field view. The compass is dragged to read B and its needle settles at an
 * equilibrium angle; the magnet can be dragged by its image, hidden, placed at random and reset;
 * the model runs in an applet host and as an embedded pane. start() pauses the model, so the tests
 * advance it only by explicit steps. drag() calls a drawable's press, drag and release handlers
 * directly. mouse() dispatches synthetic pixel mouse events to a panel.
 */
package users.eckerd.coxaj.intro.MagneticBarField_pkg;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.AppletHost;
import org.colos.ejs.library.control.ControlDrawable;
import org.junit.After;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.junit.Test;

public class MagneticBarFieldTest {
  private MagneticBarField model;

  private MagneticBarField start() {
    model = new MagneticBarField(null, null, null, null, null, true);
    model._pause();
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
  }

  private static void drag(ControlDrawable element, double x, double y) {
    // Press, drag, release, in the same order as a user's gesture.
    element.pressed(0);
    element.dragged(0, new double[] {x, y, 0});
    element.released(0);
  }

  @Test
  public void opensWithItsControlsAndPlaysOnItsOwn() throws Exception {
    model = new MagneticBarField(null, null, null, null, null, true);
    // Without a pause, the model is already playing right after it is built.
    assertTrue(model._simulation.isPlaying());
    double t0 = model.t;
    Thread.sleep(600);
    javax.swing.SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model.t > t0);
    assertEquals("Hide Field", model._view.hideMagnetButton.getText());
    assertEquals("Randomize position", model._view.randomPositionCheck.getText());
    assertTrue(model._view.mainFrame.isVisible());
  }

  @Test
  public void draggingTheCompassReadsTheFieldThereAndTheNeedleSettles() {
    start();
    String far = model.fieldValue;
    drag((ControlDrawable) model._view.getElement("compassPivotShape"), 0.7, -0.2);
    assertEquals(0.7, model.xCompass, 1e-12);
    assertEquals(-0.2, model.yCompass, 1e-12);
    // fieldValue is "B=" followed by the index-2 component of getB at the compass, formatted as
    // "0.00".
    assertEquals("B=" + model._view.format(model.getB(0.7, -0.2)[2], "0.00"), model.fieldValue);
    assertNotEquals(far, model.fieldValue);
    for (int i = 0; i < 300; i++) model._simulation.step();
    // After 300 steps the needle angle is within 1e-3 of equilibriumTheta.
    assertEquals(model.equilibriumTheta, model.theta, 1e-3);
  }

  private static void mouse(JComponent panel, int id, int[] p) {
    // Press and drag events carry the button-1 down mask and release carries none, as a real mouse
    // would.
    int modifiers = id == MouseEvent.MOUSE_RELEASED ? 0 : MouseEvent.BUTTON1_DOWN_MASK;
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), modifiers, p[0], p[1], 1, false, MouseEvent.BUTTON1));
  }

  /** The picture has sensitivity 0, so a press near one end of it grabs the magnet too. */
  @Test
  public void draggingTheMagnetByItsEndRecomputesTheField() throws Exception {
    start();
    SwingUtilities.invokeAndWait(() -> { });
    double before = model.magField[10][10];
    DrawingPanel2D panel = ((ControlDrawable) model._view.getElement("imageMagnet")).getPanel();
    SwingUtilities.invokeAndWait(() -> {
      int[] to = panel.toPixel(0.6, 0.5, 0);
      // The press lands 0.45 to the right of the magnet's centre, at its end; toPixel converts
      // world coordinates to pixels.
      mouse(panel, MouseEvent.MOUSE_PRESSED, panel.toPixel(model.xMagnet + 0.45, model.yMagnet, 0));
      mouse(panel, MouseEvent.MOUSE_DRAGGED, to);
      mouse(panel, MouseEvent.MOUSE_RELEASED, to);
    });
    assertEquals(0.6, model.xMagnet, 0.01);
    // After the drag, the arrow grid is recomputed: cell [10][10] holds getB at that grid point.
    assertEquals(model.getB(model._view.vectorField2D.indexToX(10), model._view.vectorField2D.indexToY(10))[2], model.magField[10][10], 1e-12);
    assertNotEquals(before, model.magField[10][10], 1e-6);
  }

  @Test
  public void hideRandomizeShowAndReset() {
    start();
    JCheckBox random = model._view.randomPositionCheck;
    JButton hide = model._view.hideMagnetButton;
    random.doClick();
    assertTrue(model.randomMagnetLocation);
    hide.doClick();
    assertTrue(model.hideField);
    assertFalse(((ControlDrawable) model._view.getElement("vectorField2D")).isVisible());
    assertFalse(((ControlDrawable) model._view.getElement("imageMagnet")).isVisible());
    // With randomize on, hiding the field moves the magnet away from its default position (0,
    // -0.2).
    assertTrue(model.xMagnet != 0.0 || model.yMagnet != -0.2);
    assertEquals("Show Field", hide.getText());
    hide.doClick();
    assertFalse(model.hideField);
    assertTrue(((ControlDrawable) model._view.getElement("imageMagnet")).isVisible());
    model._view.resetButton.doClick();
    // Pause after reset so the model does not run on while the asserts read it.
    model._pause();
    assertEquals(0.0, model.xMagnet, 0);
    assertEquals(-0.2, model.yMagnet, 0);
    assertEquals(0.4, model.xCompass, 0);
    assertFalse(model.randomMagnetLocation);
    assertFalse(random.isSelected());
  }

  @Test
  public void theMagnetIsCentredSoTheFieldIsSymmetric() {
    start();
    double[] left = model.getB(-0.9, -0.2), right = model.getB(0.9, -0.2);
    // The magnet sits at x = 0, so at its own height the field at x = ±0.9 is the same.
    assertEquals(left[2], right[2], 1e-9);
  }

  @Test
  public void theUndampedNeedleSwingsAsTheSmallAngleSolution() {
    start();
    model.b = 0;
    model._updateModel();
    double equilibrium = model.equilibriumTheta;
    model.theta = equilibrium + 0.01;
    model.omega = 0;
    for (int i = 0; i < 10; i++) model._simulation.step();
    // With b = 0, an offset of 0.01 released at rest must follow 0.01·cos(√k·t) within 1e-5 over
    // 10 steps.
    assertEquals(0.01 * Math.cos(Math.sqrt(model.k) * model.t), model.theta - equilibrium, 1e-5);
  }

  @Test
  public void theAppletRunsInItsHostAndThePaneEmbeds() throws Exception {
    // Hosts the applet at 740 × 540 pixels.
    java.applet.Applet applet = AppletHost.start(MagneticBarFieldApplet.class.getName(), 740, 540);
    assertTrue(applet.isShowing());
    java.awt.Container content = ((javax.swing.JApplet) applet).getContentPane();
    assertTrue(content.getComponentCount() > 0 && content.getComponent(0) instanceof JComponent);
    applet.stop();
    // The model pane can also be built into a new JFrame and has components.
    JComponent pane = MagneticBarField.getModelPane(null, new JFrame());
    assertTrue(pane.getComponentCount() > 0);
  }
}
