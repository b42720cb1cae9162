// Stand-in for the runtime library's EjsControl: the base of every view. It keeps the view variables,
// the targets that actions and expressions name, and the elements; update() pushes the model's values
// to the elements, and an element that the user changes writes its variable back through read(name).
package org.colos.ejs.library.control;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

public class EjsControl {
  private final Object simulation;
  private final String embeddedWindow;
  private final Map<String, Object> variables = new LinkedHashMap<String, Object>();
  private final Map<String, Object> targets = new LinkedHashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();

  /** frame and windowName given: that window is shown inside the caller's frame, not on its own. */
  public EjsControl(Object simulation, String windowName, java.awt.Frame frame) {
    this.simulation = simulation;
    this.embeddedWindow = frame != null ? windowName : null;
  }

  /** Windows open on the one screen there is. */
  public static void setDefaultScreen(int screen) { }

  public boolean isEmbedded(String windowName) { return windowName != null && windowName.equals(embeddedWindow); }

  // ---- Elements ----

  public ControlElement addElement(ControlElement element, String name) {
    element.setControl(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public List<ControlElement> getElements() { return new ArrayList<ControlElement>(elements.values()); }

  /** The Swing component of the named element; for a window, the pane that holds its content. */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    if (element == null) return null;
    Object object = element.getObject();
    if (object instanceof javax.swing.RootPaneContainer) return ((javax.swing.RootPaneContainer) object).getContentPane();
    return object instanceof Component ? (Component) object : null;
  }

  // ---- Variables ----

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void addListener(String variable, String method) { }
  public void initialize() { }
  public void setUpdateSimulation(boolean update) { }
  public void setUserCodebase(java.net.URL codebase) { }

  public boolean hasVariable(String name) { return variables.containsKey(name); }
  public Object getVariable(String name) { return variables.get(name); }

  /** The value of a view variable, as getValue(name).getObject() reads it. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  public Value getValue(String name) { return new Value(variables.get(name)); }
  public double getDouble(String name) { return ControlElement.toDouble(variables.get(name), 0); }
  public int getInt(String name) { return (int) Math.round(getDouble(name)); }
  public boolean getBoolean(String name) { return Boolean.TRUE.equals(variables.get(name)); }
  public String getString(String name) { Object v = variables.get(name); return v == null ? null : String.valueOf(v); }

  public void setValue(String name, Object value) { variables.put(name, value); }
  public void setValue(String name, boolean value) { variables.put(name, value); }
  public void setValue(String name, int value) { variables.put(name, value); }
  public void setValue(String name, double value) { variables.put(name, value); }

  /** A user's change: sets the variable and copies it into the model through the view's read(name). */
  void writeVariable(String name, Object value) {
    variables.put(name, value);
    if (this instanceof View) ((View) this).read(name);
  }

  // ---- Expressions and actions ----

  /** "_model.m()" calls the model's public method m; a variable's name gives its value. */
  Object evaluate(String expression) {
    if (!expression.endsWith(")")) return variables.get(expression);
    return call(expression);
  }

  /** "_model.m()" or "_simulation.m()" calls that target's method; a bare "m()" the simulation's. */
  void invokeAction(String action) { call(action); }

  private Object call(String expression) {
    String text = expression.trim();
    if (text.endsWith(";")) text = text.substring(0, text.length() - 1);
    int dot = text.indexOf('.');
    Object target = simulation;
    if (dot > 0 && targets.containsKey(text.substring(0, dot))) {
      target = targets.get(text.substring(0, dot));
      text = text.substring(dot + 1);
    }
    String method = text.substring(0, text.indexOf('(')).trim();
    try {
      return target.getClass().getMethod(method).invoke(target);
    } catch (java.lang.reflect.InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (Exception exc) {
      System.err.println("Cannot call " + expression + ": " + exc);
    }
    return null;
  }

  // ---- Update, reset and data ----

  public void propagateValues() { }

  /** Pushes the model's values to the view's variables, then to every element, then repaints. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.updateBindings();
  }

  public void reset() { clearData(); }

  public void clearData() {
    for (ControlElement element : elements.values()) element.clearData();
  }

  public String format(double value, String pattern) {
    return new java.text.DecimalFormat(pattern, java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(value);
  }

  /** Shows a message over the named element. */
  public void alert(String elementName, String title, String message) {
    javax.swing.JOptionPane.showMessageDialog(getComponent(elementName), message, title, javax.swing.JOptionPane.WARNING_MESSAGE);
  }

  /** A right-click menu on every drawing panel that lists the simulation's windows; choosing one shows it. */
  public void addElementsMenuEntries() {
    if (!(simulation instanceof Simulation)) return;
    for (ControlElement element : elements.values()) {
      Object object = element.getObject();
      if (!(object instanceof org.opensourcephysics.drawing2d.DrawingPanel2D)) continue;
      JPopupMenu menu = new JPopupMenu();
      for (String window : ((Simulation) simulation).getWindowsList()) {
        JMenuItem item = new JMenuItem(window);
        item.addActionListener(e -> showWindow(window));
        menu.add(item);
      }
      ((JComponent) object).setComponentPopupMenu(menu);
    }
  }

  private void showWindow(String name) {
    ControlElement element = elements.get(name);
    if (element != null && element.getObject() instanceof java.awt.Window) {
      java.awt.Window window = (java.awt.Window) element.getObject();
      window.setVisible(true);
      window.toFront();
    }
  }
}
