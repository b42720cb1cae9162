// Stand-in for the runtime library's ToolForData: shows the points of trails in a window with a table.
package org.opensourcephysics.tools;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ToolForData {
  private static ToolForData tool = null;

  public static void setTool(ToolForData newTool) { tool = newTool; }
  public static ToolForData getTool() { return tool == null ? new ToolForData() : tool; }

  /** Data that a data tool can show: columns of numbers with their names. */
  public interface Data {
    String[] getColumnNames();
    List<double[]> getRows();
  }

  /** Opens a window with one table per trail, a row per point; returns that window. */
  public JFrame showDataTool(Object... sources) {
    JFrame frame = new JFrame("Data Tool");
    javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
    int n = 0;
    for (Object source : sources) {
      if (!(source instanceof Data)) continue;
      Data data = (Data) source;
      DefaultTableModel model = new DefaultTableModel(data.getColumnNames(), 0);
      for (double[] row : data.getRows()) {
        Object[] cells = new Object[row.length];
        for (int i = 0; i < row.length; i++) cells[i] = row[i];
        model.addRow(cells);
      }
      tabs.addTab("Data " + (++n), new JScrollPane(new JTable(model)));
    }
    frame.getContentPane().add(tabs);
    frame.setSize(420, 360);
    frame.setLocationByPlatform(true);
    frame.setVisible(true);
    return frame;
  }
}
