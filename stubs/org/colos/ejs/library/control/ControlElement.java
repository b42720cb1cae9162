// Stand-in for the runtime library's ControlElement: the base of every view element. It keeps the
// element's properties; a property is a constant, a view variable (bound both ways) or a "%...%"
// expression read on every update; action properties name a method to call.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public abstract class ControlElement {
  protected EjsControl control = null;
  protected String name = null;
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, String> bindings = new HashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  /** The object that this element shows: a Swing component or a drawing element. */
  public abstract Object getObject();

  /** Called when the value of a property has changed. */
  protected void propertyChanged(String property) { }

  /** Called once the element's bound properties have their new values in an update. */
  protected void refresh() { }

  /** Empties the element's trails and traces. */
  protected void clearData() { }

  void setControl(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  public String getName() { return name; }

  public ControlElement setProperty(String property, String value) {
    if (property.equals("_ejs_SecondAction_") || property.equals("onExit") || property.toLowerCase().contains("action")) {
      actions.put(property, value);
      return this;
    }
    bindings.remove(property);
    if (value == null) values.remove(property);
    else if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
      bindings.put(property, value.substring(1, value.length() - 1));
      values.put(property, control.evaluate(bindings.get(property)));
    }
    else if (!property.equals("parent") && control.hasVariable(value)) {
      bindings.put(property, value);
      values.put(property, control.getVariable(value));
    }
    else values.put(property, unquote(value));
    propertyChanged(property);
    return this;
  }

  private static String unquote(String value) {
    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    return value;
  }

  /** Gives every bound property its current value; called by the view's update(). */
  void updateBindings() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      Object value = control.evaluate(binding.getValue());
      Object old = values.put(binding.getKey(), value);
      if (value == null ? old != null : (value.getClass().isArray() || !value.equals(old))) propertyChanged(binding.getKey());
    }
    refresh();
  }

  // ---- Writing back, as the user changes the element ----

  /** Sets the property and, when it is bound to a view variable, that variable (and so the model). */
  protected void write(String property, Object value) {
    values.put(property, value);
    String variable = bindings.get(property);
    if (variable != null && control.hasVariable(variable)) {
      Object old = control.getVariable(variable);
      if (old instanceof Integer && value instanceof Number) value = (int) Math.round(((Number) value).doubleValue());
      else if (old instanceof Double && value instanceof Number) value = ((Number) value).doubleValue();
      control.writeVariable(variable, value);
    }
  }

  /** Sets entry index of a property bound to an array; a scalar property is set whole. */
  protected void write(String property, int index, double value) {
    Object current = values.get(property);
    if (current instanceof double[] && index < ((double[]) current).length) {
      ((double[]) current)[index] = value;
      write(property, current);
    }
    else if (current instanceof int[] && index < ((int[]) current).length) {
      ((int[]) current)[index] = (int) Math.round(value);
      write(property, current);
    }
    else write(property, value);
  }

  /** Runs the action of that property, if it has one. */
  protected void fire(String actionProperty) {
    String action = actions.get(actionProperty);
    if (action != null) control.invokeAction(action);
  }

  /** Runs the action of that property, then the element's second action. */
  protected void fireAndUpdate(String actionProperty) {
    fire(actionProperty);
    fire("_ejs_SecondAction_");
  }

  // ---- Reading properties ----

  public Object get(String property) { return values.get(property); }
  public boolean has(String property) { return values.containsKey(property); }

  public String s(String property, String def) {
    Object v = values.get(property);
    if (v == null) return def;
    return String.valueOf(v);
  }

  public double d(String property, double def) { return toDouble(values.get(property), def); }

  /** Entry index of an array-valued property, or the property itself when it is a scalar. */
  public double d(String property, int index, double def) {
    Object v = values.get(property);
    if (v instanceof double[]) return index < ((double[]) v).length ? ((double[]) v)[index] : def;
    if (v instanceof int[]) return index < ((int[]) v).length ? ((int[]) v)[index] : def;
    return toDouble(v, def);
  }

  public int i(String property, int def) { return (int) Math.round(d(property, def)); }

  public boolean b(String property, boolean def) { return b(property, 0, def); }

  public boolean b(String property, int index, boolean def) {
    Object v = values.get(property);
    if (v instanceof boolean[]) return index < ((boolean[]) v).length ? ((boolean[]) v)[index] : def;
    if (v instanceof Boolean) return (Boolean) v;
    if (v instanceof String) {
      if ("true".equalsIgnoreCase((String) v)) return true;
      if ("false".equalsIgnoreCase((String) v)) return false;
    }
    return def;
  }

  /** The length of an array-valued property, or -1 when it is not an array. */
  public int length(String property) {
    Object v = values.get(property);
    return v != null && v.getClass().isArray() ? java.lang.reflect.Array.getLength(v) : -1;
  }

  public Color color(String property, Color def) { return color(property, 0, def); }

  public Color color(String property, int index, Color def) {
    Object v = values.get(property);
    if (v != null && v.getClass().isArray()) v = index < java.lang.reflect.Array.getLength(v) ? java.lang.reflect.Array.get(v, index) : null;
    return v == null ? def : toColor(v, def);
  }

  public Font font(String property, Font def) {
    Object v = values.get(property);
    if (!(v instanceof String)) return def;
    String[] parts = ((String) v).split(",");
    try {
      int style = parts[1].contains("BOLD") ? Font.BOLD : 0;
      if (parts[1].contains("ITALIC")) style |= Font.ITALIC;
      return new Font(parts[0], style, Integer.parseInt(parts[2].trim()));
    } catch (Exception exc) {
      return def;
    }
  }

  /** Two numbers "a,b" (a size or a location), or null. */
  public int[] pair(String property) {
    Object v = values.get(property);
    if (!(v instanceof String)) return null;
    String[] parts = ((String) v).split(",");
    try {
      return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    } catch (Exception exc) {
      return null;
    }
  }

  public static double toDouble(Object v, double def) {
    if (v instanceof Number) return ((Number) v).doubleValue();
    if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
    if (v instanceof double[] && ((double[]) v).length > 0) return ((double[]) v)[0];
    if (v instanceof String) {
      try {
        return Double.parseDouble(((String) v).trim());
      } catch (NumberFormatException exc) {
        return def;
      }
    }
    return def;
  }

  private static final Color[] PALETTE = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.ORANGE, Color.PINK, Color.BLACK, Color.GRAY};

  /** A colour from a Color, an index into a palette, a name such as RED, or "r,g,b[,a]". */
  public static Color toColor(Object v, Color def) {
    if (v instanceof Color) return (Color) v;
    if (v instanceof Number) return PALETTE[Math.floorMod(((Number) v).intValue(), PALETTE.length)];
    String text = String.valueOf(v).trim();
    if (text.equalsIgnoreCase("null")) return null;
    String[] parts = text.split(",");
    try {
      if (parts.length >= 3) {
        int[] c = new int[4];
        c[3] = 255;
        for (int k = 0; k < parts.length && k < 4; k++) c[k] = Integer.parseInt(parts[k].trim());
        return new Color(c[0], c[1], c[2], c[3]);
      }
      if (text.matches("-?\\d+")) return PALETTE[Math.floorMod(Integer.parseInt(text), PALETTE.length)];
      java.lang.reflect.Field field = Color.class.getField(text.toUpperCase().replace("LIGHTGRAY", "LIGHT_GRAY").replace("DARKGRAY", "DARK_GRAY"));
      return (Color) field.get(null);
    } catch (Exception exc) {
      return def;
    }
  }

  /** Turns "$\phi$" and the like into the Greek letter. */
  public static String greek(String text) {
    if (text == null || !text.contains("$")) return text;
    String[][] letters = {{"alpha", "\u03b1"}, {"beta", "\u03b2"}, {"Delta", "\u0394"}, {"epsilon", "\u03b5"},
      {"theta", "\u03b8"}, {"lambda", "\u03bb"}, {"mu", "\u03bc"}, {"pi", "\u03c0"}, {"rho", "\u03c1"}, {"sigma", "\u03c3"},
      {"tau", "\u03c4"}, {"phi", "\u03c6"}, {"Phi", "\u03a6"}, {"omega", "\u03c9"}, {"Omega", "\u03a9"}};
    for (String[] letter : letters) text = text.replace("$\\" + letter[0] + "$", letter[1]);
    return text;
  }
}
