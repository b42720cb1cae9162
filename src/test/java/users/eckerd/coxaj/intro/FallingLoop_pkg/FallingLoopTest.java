package users.eckerd.coxaj.intro.FallingLoop_pkg;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Window;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlDrawable;
import org.junit.After;
import org.junit.Test;

public class FallingLoopTest {
  private FallingLoop model;

  /** The simulation as it opens: paused, the loop's bottom edge on the bottom of the field (0..10 cm). */
  private FallingLoop start() throws Exception {
    model = new FallingLoop(null, null, null, null, null, true);
    model._pause();
    SwingUtilities.invokeAndWait(() -> { });
    return model;
  }

  @After
  public void closeWindows() {
    if (model != null) model._pause();
    for (Window window : Window.getWindows()) window.dispose();
  }

  private void steps(int n) { for (int i = 0; i < n; i++) model._simulation.step(); }

  private static void type(JTextField field, String text) {
    field.setText(text);
    field.postActionEvent();
  }

  private List<double[]> plotted() { return model._view.vzTrail.getRows(); }

  @Test
  public void bothWindowsOpenAndStepAndResetWork() throws Exception {
    start();
    assertTrue(model._view.drawingPanel3D.isShowing());
    assertTrue(model._view.velocityPlottingPanel.isShowing());
    model._view.stepButton.doClick();
    assertEquals(0.001, model.t, 1e-12);
    assertTrue(model.vz < 0);
    model._view.resetButton.doClick();
    assertEquals(0, model.t, 0);
    assertEquals(2.5, model.z, 0);
    assertEquals(1, plotted().size());
  }

  /** Wholly above the field the loop falls at g (980 cm/s^2); z, vz, t and the plot follow. */
  @Test
  public void aLoopOutsideTheFieldFallsFreelyAndTheFieldsAndPlotFollow() throws Exception {
    start();
    type(model._view.zField, "30");
    steps(100);
    assertEquals(-98, model.vz, 1e-9);
    assertEquals(30 - 4.9, model.z, 1e-9);
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals("25.1", model._view.zField.getText());
    assertEquals("-98.0", model._view.vzField.getText());
    assertEquals("100", model._view.timeField.getText());
    assertEquals(101, plotted().size());
    assertArrayEquals(new double[] {0.1, -98}, plotted().get(100), 1e-9);
  }

  /** Braked only while one edge is in the field (terminal speed m g R / (B w)^2 = 39.2 cm/s). */
  @Test
  public void theLoopIsBrakedOnlyWhileOneEdgeIsInTheField() throws Exception {
    start();
    steps(100);
    assertEquals(-39.2 * (1 - Math.exp(-0.1 / 0.04)), model.vz, 0.05); // free fall would give -98
    while (model.z + model.topWire > 0) steps(1); // the top edge leaves the field too
    steps(1);
    double v = model.vz;
    steps(1);
    assertEquals(v - 0.98, model.vz, 1e-9);

    model._reset();
    type(model._view.zField, "7.5"); // wholly inside
    steps(10);
    assertEquals(-9.8, model.vz, 1e-9);
  }

  @Test
  public void theFieldRegionAndTheLoopHeightChangeTheBraking() throws Exception {
    start();
    type(model._view.CField, "-3");
    type(model._view.LField, "4"); // the field now spans -5..-1, below the loop
    steps(30);
    assertEquals(-29.4, model.vz, 1e-9);

    model._reset();
    steps(200);
    double shortLoop = model.vz; // out of the field again and falling freely
    model._reset();
    ((ControlDrawable) model._view.getElement("topHotSpot")).dragged(0, new double[] {0, 0, model.z + 4.5});
    assertEquals(9, model.height, 1e-9);
    assertEquals(-4.5, model.bottomWire, 1e-9);
    steps(200);
    assertEquals(-39.2 * (1 - Math.exp(-0.2 / 0.04)), model.vz, 0.05); // the taller loop is still braked
    assertTrue(shortLoop < -60);
  }

  /** With one edge in the field the braking force is (B w cos(angle))^2 |vz| / R: at 60 degrees a quarter. */
  @Test
  public void theAngleTiltsTheLoopWeakensTheBrakingAndClearsThePlot() throws Exception {
    start();
    type(model._view.zField, "0"); // the bottom edge below the field, the top edge in it
    type(model._view.vzField, "-100");
    steps(1);
    assertEquals(-100 + 1.501, model.vz, 0.005); // a = -980 + 2500, falling off as the loop slows
    model._reset();
    steps(10);
    model._view.angleSlider.setValueIsAdjusting(true);
    model._view.angleSlider.setDoubleValue(60);
    model._view.angleSlider.setValueIsAdjusting(false);
    assertEquals(60, model.angle, 0.1);
    assertEquals("y:90d & z:" + model.angle + "d", model._view.getElement("loop3D").get("transformation"));
    assertEquals(1, plotted().size());
    type(model._view.zField, "0");
    type(model._view.vzField, "-100");
    steps(1);
    assertEquals(-100 - 0.354, model.vz, 0.005); // a = -980 + 625

    type(model._view.angleField, "120");
    assertEquals(90, model.angle, 0);
    assertEquals(1, plotted().size());
  }

  @Test
  public void whilePausedTheLoopIsDraggedToItsStartAndZAndVzCanBeTyped() throws Exception {
    start();
    assertTrue(model._view.zField.isEditable() && model._view.vzField.isEditable());
    ((ControlDrawable) model._view.getElement("loop3D")).dragged(0, new double[] {1, 0, 6});
    assertEquals(6, model.z, 1e-9);
    assertEquals(0, model.loopX, 0);
    type(model._view.vzField, "-20");
    assertEquals(-20, model.vz, 0);
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    assertTrue(model._isPlaying());
    assertFalse(model._view.zField.isEditable() || model._view.vzField.isEditable());
    SwingUtilities.invokeAndWait(() -> model._view.playPauseButton.doClick());
    assertTrue(model._isPaused());
    assertTrue(model._view.zField.isEditable() && model._view.vzField.isEditable());
  }

  @Test
  public void theDataToolShowsTheTableOfThePlottedPoints() throws Exception {
    start();
    steps(20);
    SwingUtilities.invokeAndWait(() -> model._view.dataToolButton.doClick());
    SwingUtilities.invokeAndWait(() -> { });
    JTable table = null;
    for (Window window : Window.getWindows())
      if (window.isShowing() && window instanceof JFrame && "Data Tool".equals(((JFrame) window).getTitle())) table = find((Container) window);
    assertNotNull(table);
    assertEquals("t", table.getColumnName(0));
    assertEquals("vz", table.getColumnName(1));
    assertEquals(21, table.getRowCount());
    assertEquals(model.t, (Double) table.getValueAt(20, 0), 0);
    assertEquals(model.vz, (Double) table.getValueAt(20, 1), 0);
  }

  private static JTable find(Container container) {
    for (java.awt.Component c : container.getComponents()) {
      if (c instanceof JTable) return (JTable) c;
      if (c instanceof Container && find((Container) c) != null) return find((Container) c);
    }
    return null;
  }
}
