/*
 * Tests the multipole field view. The compass reads the field of a dipole; the source can be
 * switched to a quadrupole or a ring of n dipoles; the dipole count is clamped; data rows are
 * recorded, cleared and reset. @Before builds a new model for each test, and @After disposes each
 * window the simulation lists. dragCompassTo sends only a drag event to "dragShape", and type()
 * sets a field's text and posts its action.
 */
package users.eckerd.coxaj.intro.MagneticMultipoleField_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.colos.ejs.library.control.ControlDrawable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MagneticMultipoleFieldTest {
  private MagneticMultipoleField model;
  private MagneticMultipoleFieldView view;

  @Before public void start() {
    model = new MagneticMultipoleField(null, null, null, null, null, true);
    view = model._view;
  }

  @After public void close() {
    // Each name from getWindowsList is the name of a view element whose object is a Window.
    for (String window : model._simulation.getWindowsList()) ((java.awt.Window) view.getElement(window).getObject()).dispose();
  }

  /** Drags the compass as the user does, by its pivot. */
  private void dragCompassTo(double x, double y) {
    ((ControlDrawable) view.getElement("dragShape")).dragged(0, new double[] {x, y, 0});
  }

  private void type(javax.swing.JTextField field, String text) {
    field.setText(text);
    field.postActionEvent();
  }

  @Test public void compassReadsTheDipoleField() {
    // on the axis of a unit dipole B = 2/r^3, across it 1/r^3 against the moment
    assertEquals("B=16.00", model.fieldValue);
    // The compass starts at (0.5, 0), on the axis, where 2/0.5³ = 16. Moved to (0, 0.5), across
    // the axis, it reads 1/0.125 = 8, with the arrow pointing along -x.
    dragCompassTo(0, 0.5);
    assertEquals(0, model.xCompass, 1e-12);
    assertEquals("B=8.00", model.fieldValue);
    assertEquals(-1, model.xSizeArrow, 1e-9);
    assertEquals(0, model.ySizeArrow, 1e-9);
  }

  @Test public void sourcesChangeTheFieldAndItsFallOff() {
    view.quadrupoleRadioButton.doClick();
    // The quadrupole source is made of two dipoles.
    assertEquals(2, model.nd);
    assertFalse(view.dipoleRadioButton.isSelected());
    // twice as far, a dipole's field is 8 times weaker, a quadrupole's about 16
    assertTrue(model.getB(0.4, 0)[2] / model.getB(0.8, 0)[2] > 14);
    // the arrows show the field of the new source
    assertEquals(model.getB(view.vectorField2D.indexToX(3), view.vectorField2D.indexToY(5))[2], model.magField[3][5], 1e-9);
    view.dipoleRadioButton.doClick();
    // With the dipole selected again, the ratio is exactly 2³ = 8.
    assertEquals(8, model.getB(0.4, 0)[2] / model.getB(0.8, 0)[2], 1e-9);
    // the angle field turns the single dipole: at (0.5, 0) a moment along y gives B along -y
    type(view.angleField, "1.5708");
    // 1.5708 ≈ π/2, so the moment points along y and the compass at (0.5, 0) reads 8 with the
    // arrow along -y.
    assertEquals(1.5708, model.phi, 1e-12);
    assertEquals("B=8.00", model.fieldValue);
    assertEquals(-1, model.ySizeArrow, 1e-4);
    assertEquals(model.getB(view.vectorField2D.indexToX(3), view.vectorField2D.indexToY(5))[0], model.xField[3][5], 1e-9);
  }

  @Test public void numberOfDipolesIsClampedAndMakesARing() {
    view.multipleRadioButton.doClick();
    assertTrue(view.dipoleNumberControlPanel.isVisible());
    type(view.dipoleNumberField, "12");
    // A typed 12 is clamped down to 10, a typed 1 is raised to 3, and 5 is kept.
    assertEquals(10, model.nd);
    type(view.dipoleNumberField, "1");
    assertEquals(3, model.nd);
    type(view.dipoleNumberField, "5");
    assertEquals(5, model.nd);
    for (int k = 0; k < 5; k++) {
      // The dipoles lie on a ring of radius 0.05, evenly spaced; for k = 1 the angle is 2π/5 ≈
      // 1.2566.
      assertEquals(0.05, Math.hypot(model.dipoles[k][0], model.dipoles[k][1]), 1e-12);
      assertEquals(2 * Math.PI * k / 5, model.angle[k], 1e-12);
    }
  }

  @Test public void recordAddsOneRowClearEmptiesResetStartsOver() {
    view.recordDataButton.doClick();
    assertEquals(1, view.dataTable.getRowCount());
    // The first row holds the starting compass x, 0.500, and the field, 16.000, to three decimals.
    assertEquals("0.500", view.dataTable.getValueAt(0, 1));
    assertEquals("16.000", view.dataTable.getValueAt(0, 3));
    dragCompassTo(0, 0.5);
    // Dragging the compass alone adds no row; only the record button does.
    assertEquals(1, view.dataTable.getRowCount());
    view.recordDataButton.doClick();
    assertEquals(2, view.dataTable.getRowCount());
    assertEquals(2, view.Btrail.getRows().size());
    view.clearButton.doClick();
    assertEquals(0, view.dataTable.getRowCount());
    // Clear empties both the table and the xy trail.
    assertEquals(0, view.xytrail.getRows().size());
    view.quadrupoleRadioButton.doClick();
    view.resetButton.doClick();
    // Reset returns to a single dipole with the compass at x = 0.5, even after switching to the
    // quadrupole.
    assertEquals(1, model.nd);
    assertEquals(0.5, model.xCompass, 0);
    assertTrue(view.dipoleRadioButton.isSelected());
    assertFalse(view.quadrupoleRadioButton.isSelected());
  }
}
