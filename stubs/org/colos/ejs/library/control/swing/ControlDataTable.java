// Stand-in for the runtime library's data table element: a table in a scroll pane. While "active" is
// true, each update appends a row from the "input" array, with the row number in the first column
// (with "norepeat", an input equal to the last one taken is skipped); clearData() empties it.
package org.colos.ejs.library.control.swing;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.colos.ejs.library.control.ControlSwingElement;

public class ControlDataTable extends ControlSwingElement {
  private final DefaultTableModel rows = new DefaultTableModel(0, 0) {
    public boolean isCellEditable(int row, int column) { return false; }
  };
  private final JTable table = new JTable(rows);
  private final JScrollPane pane = new JScrollPane(table);
  private double[] lastTaken = null;

  public Object getObject() { return table; }
  public JComponent getComponent() { return pane; }

  protected void propertyChanged(String property) {
    switch (property) {
      case "columnNames": case "input": showColumns(); break;
      default: super.propertyChanged(property);
    }
  }

  /** The row number, then one column per input entry, named by columnNames where given. */
  private void showColumns() {
    Object names = get("columnNames");
    String[] given = names instanceof String[] ? (String[]) names : new String[0];
    Object[] header = new Object[Math.max(length("input") + 1, given.length)];
    for (int k = 0; k < header.length; k++) header[k] = k < given.length ? given[k] : (k == 0 ? "#" : String.valueOf(k));
    boolean same = header.length == rows.getColumnCount();
    for (int k = 0; same && k < header.length; k++) same = header[k].equals(rows.getColumnName(k));
    if (!same) rows.setColumnIdentifiers(header);
  }

  protected void refresh() {
    if (!b("active", false) || !(get("input") instanceof double[])) return;
    double[] input = ((double[]) get("input")).clone();
    if (b("norepeat", false) && java.util.Arrays.equals(input, lastTaken)) return;
    lastTaken = input;
    if (rows.getColumnCount() < input.length + 1) showColumns();
    Object[] row = new Object[rows.getColumnCount()];
    row[0] = rows.getRowCount() + 1;
    for (int k = 0; k < input.length && k + 1 < row.length; k++) row[k + 1] = format(input[k]);
    rows.addRow(row);
    table.scrollRectToVisible(table.getCellRect(rows.getRowCount() - 1, 0, true));
  }

  private Object format(double value) {
    if (!has("format")) return value;
    try {
      return new java.text.DecimalFormat(s("format", "0.00"), java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(value);
    } catch (IllegalArgumentException exc) {
      return value;
    }
  }

  /** Empties the table; the last input taken is kept, so a cleared table is not refilled with it. */
  protected void clearData() { rows.setRowCount(0); }
}
