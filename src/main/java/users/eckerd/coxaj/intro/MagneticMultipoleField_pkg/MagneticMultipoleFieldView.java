/*
 * Builds the windows of a magnetic multipole field simulation and keeps its controls and the
 * model's variables in step. The constructor resets the model, builds every element on the Swing
 * event thread, initializes the solvers and then registers one listener per variable. Values move
 * in two directions: read(String) copies one value from a view element into the model, and
 * propagateValues pushes every model value back to the view. Twenty-one boolean flags, one per
 * variable, decide which values propagateValues may push. blockVariable clears a flag, and read of
 * the same name or reset sets it again. Element properties are either constants, model variable
 * names, or "%...%" expressions that call the model.
 */
package users.eckerd.coxaj.intro.MagneticMultipoleField_pkg;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;
import org.opensourcephysics.drawing2d.VectorField;

// View of the multipole field simulation
class MagneticMultipoleFieldView extends EjsControl implements View {
  /**
   * Both references are set once in the constructor and used by read, propagateValues and the
   * constructor steps that follow.
   */
  private MagneticMultipoleFieldSimulation _simulation = null;
  private MagneticMultipoleField          _model      = null;

// --------------------------
// Public variables
// --------------------------

  public java.awt.Component mainFrame;
  /**
   * Each public element field is assigned in createControl from the matching element's
   * getObject(), cast to its Swing or drawing type, so it stays null until createControl has run.
   */
  public PlottingPanel2D vectorFieldPlottingPanel;
  public VectorField vectorField2D;
  public Group compassGroup;
  public ElementShape backGroundShape;
  public ElementImage imageCircle;
  public ElementArrow arrow;
  public ElementShape dragShape;
  public ElementShape textBoxShape;
  public ElementText fieldText;
  public Set multipleDipolesArrowSet;
  public JPanel upperPanel;
  public JRadioButton dipoleRadioButton;
  public JRadioButton quadrupoleRadioButton;
  public JRadioButton multipleRadioButton;
  public JPanel controlPanel;
  public JButton resetButton;
  public JPanel dipoleControlPanel;
  public JSliderDouble angleSlider;
  public JLabel angleLabel;
  public JTextField angleField;
  public JPanel dipoleNumberControlPanel;
  public JLabel dipoleNumberLabel;
  public JTextField dipoleNumberField;
  public java.awt.Component recordDataFrame;
  public JTable dataTable;
  public JPanel buttonPanel;
  public JButton recordDataButton;
  public JButton dataToolButton;
  public JButton clearButton;
  public java.awt.Component hiddenFrame;
  public PlottingPanel2D plottingPanel;
  public ElementTrail xytrail;
  public ElementTrail Btrail;

  /**
   * There is one flag per variable that propagateValues handles. While a flag is true the model
   * value is pushed to the view on every propagateValues call. blockVariable sets it to false, and
   * it becomes true again only when read(String) gets that same name or reset runs. Adding a
   * variable means adding a flag here and a branch in read, propagateValues, blockVariable, reset
   * and the listener list.
   */
  private boolean __nd_canBeChanged__ = true,
          __dipoles_canBeChanged__ = true,
          __angle_canBeChanged__ = true,
          __size_canBeChanged__ = true,
          __xmin_canBeChanged__ = true,
          __xmax_canBeChanged__ = true,
          __ymin_canBeChanged__ = true,
          __ymax_canBeChanged__ = true,
          __nx_canBeChanged__ = true,
          __ny_canBeChanged__ = true,
          __xField_canBeChanged__ = true,
          __yField_canBeChanged__ = true,
          __magField_canBeChanged__ = true,
          __fieldValue_canBeChanged__ = true,
          __xCompass_canBeChanged__ = true,
          __yCompass_canBeChanged__ = true,
          __xSizeArrow_canBeChanged__ = true,
          __ySizeArrow_canBeChanged__ = true,
          __collectData_canBeChanged__ = true,
          __magRow_canBeChanged__ = true,
          __phi_canBeChanged__ = true;

// --------------------------
// Constructor
// --------------------------

  // Constructor of MagneticMultipoleFieldView
  public MagneticMultipoleFieldView(MagneticMultipoleFieldSimulation simulation, String _name, java.awt.Frame _frame) {
    // The superclass receives the simulation, name and frame before any local field is set, so the
    // local references are not yet available during that call.
    super(simulation, _name, _frame);
    _simulation = simulation;
    // The cast requires the simulation to already hold a MagneticMultipoleField model; any other
    // model type throws ClassCastException here. The model is then given this view as its own
    // _view.
    _model      = (MagneticMultipoleField) simulation.getModel();
    _model._view = this;
    // Add target objects
    addTarget("_simulation",_simulation);
    // Registering the two targets under these names lets action strings such as
    // "_model._method_for_resetButton_action()" and the "%_model...%" property expressions in
    // createControl reach the model.
    addTarget("_model",_model);
    // initialize before creating elements
    _model._resetModel();
    // _resetModel runs before createControl, so the model variables such as xmin, xmax, nd and the
    // field arrays already hold values when elements are created and bound to them.
    initialize();
    // create the elements
    setUpdateSimulation(false);
    // An unset jnlp.codebase property makes System.getProperty return null, and building a URL
    // from it throws. The empty catch ignores that and any other exception, so the user codebase
    // is only set when the property holds a valid URL.
    try {
      setUserCodebase(new java.net.URL (System.getProperty ("jnlp.codebase")));
    } catch (Exception exc) { }
    update();
    // Swing elements are built on the event dispatch thread. When already on it, createControl is
    // called directly, because invokeAndWait cannot be called from that thread. Otherwise
    // invokeAndWait blocks until createControl has finished, so the steps below see every element.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      // If createControl throws, or the wait is interrupted, the exception is only printed and
      // construction continues, possibly with some element fields still null.
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { createControl(); }
      });
    } catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
    } catch (InterruptedException exc) { exc.printStackTrace(); }
    // This runs after createControl, so the menu entries can refer to elements that already exist.
    addElementsMenuEntries();
    // Solvers are initialized only after the view exists and the model holds this view, and before
    // the second update, which therefore sees the state as it stands after initialization.
    _model._initializeSolvers();
    update();
    // Updates to the simulation are enabled only after every element exists and the model is
    // initialized.
    setUpdateSimulation(true);
    // Add listeners
    addListener("nd","apply(\"nd\")");
    addListener("dipoles","apply(\"dipoles\")");
    addListener("angle","apply(\"angle\")");
    addListener("size","apply(\"size\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("nx","apply(\"nx\")");
    addListener("ny","apply(\"ny\")");
    addListener("xField","apply(\"xField\")");
    addListener("yField","apply(\"yField\")");
    addListener("magField","apply(\"magField\")");
    addListener("fieldValue","apply(\"fieldValue\")");
    addListener("xCompass","apply(\"xCompass\")");
    addListener("yCompass","apply(\"yCompass\")");
    addListener("xSizeArrow","apply(\"xSizeArrow\")");
    addListener("ySizeArrow","apply(\"ySizeArrow\")");
    addListener("collectData","apply(\"collectData\")");
    addListener("magRow","apply(\"magRow\")");
    addListener("phi","apply(\"phi\")");
  }

  /**
   * The no-argument form does nothing; values are read one variable at a time through
   * read(String).
   */
  public void read () { }

  // Read variables from view and write them to the corresponding variable in the model
  public void read (String _name) {
    // The tests are independent ifs, not else-ifs, but a name can match at most one of them. An
    // unknown name, or null, matches none and changes nothing, because each test calls equals on a
    // literal.
    if ("nd".equals(_name)) {
      _model.nd = getInt("nd");
      __nd_canBeChanged__ = true;
    }
    if ("dipoles".equals(_name)) {
      // The cast assumes the view holds a double[][] under this name, otherwise ClassCastException
      // is thrown. The copy writes into the model's existing array rather than replacing it.
      double [][] custom_array = (double [][]) getValue("dipoles").getObject();
      int _length_1 = custom_array.length;
      // The row count is clipped to the shorter of the two arrays. For example, with 7 rows from
      // the view and 5 in the model, only rows 0 to 4 are copied. With 3 from the view, rows 3 and
      // 4 of the model keep their old values.
      if (_length_1>_model.dipoles.length) _length_1 = _model.dipoles.length;
      for (int i = 0; i < _length_1; i++) {
        int _length_2 = custom_array[i].length;
        // Each row's length is clipped in the same way, so a ragged or shorter view row only
        // overwrites that row's leading entries.
        if (_length_2>_model.dipoles[i].length) _length_2 = _model.dipoles[i].length;
        for (int j = 0; j < _length_2; j++) _model.dipoles[i][j] = custom_array[i][j];
      }
      __dipoles_canBeChanged__ = true;
    }
    if ("angle".equals(_name)) {
      // The one-dimensional arrays angle and magRow follow the same rule: at most min(view length,
      // model length) entries are copied, and the model array keeps its own length.
      double [] custom_array = (double []) getValue("angle").getObject();
      int _length_1 = custom_array.length;
      if (_length_1>_model.angle.length) _length_1 = _model.angle.length;
      for (int i = 0; i < _length_1; i++) _model.angle[i] = custom_array[i];
      __angle_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      // Scalar variables are read with the typed getter that matches the model field: getInt for
      // counts, getDouble for coordinates and sizes, getString for fieldValue and getBoolean for
      // collectData.
      _model.size = getDouble("size");
      // Setting the flag to true after a read lifts any block, so propagateValues pushes this
      // variable again from the next call on.
      __size_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("nx".equals(_name)) {
      _model.nx = getInt("nx");
      __nx_canBeChanged__ = true;
    }
    if ("ny".equals(_name)) {
      _model.ny = getInt("ny");
      __ny_canBeChanged__ = true;
    }
    if ("xField".equals(_name)) {
      double [][] custom_array = (double [][]) getValue("xField").getObject();
      int _length_1 = custom_array.length;
      if (_length_1>_model.xField.length) _length_1 = _model.xField.length;
      for (int i = 0; i < _length_1; i++) {
        int _length_2 = custom_array[i].length;
        if (_length_2>_model.xField[i].length) _length_2 = _model.xField[i].length;
        for (int j = 0; j < _length_2; j++) _model.xField[i][j] = custom_array[i][j];
      }
      __xField_canBeChanged__ = true;
    }
    if ("yField".equals(_name)) {
      double [][] custom_array = (double [][]) getValue("yField").getObject();
      int _length_1 = custom_array.length;
      if (_length_1>_model.yField.length) _length_1 = _model.yField.length;
      for (int i = 0; i < _length_1; i++) {
        int _length_2 = custom_array[i].length;
        if (_length_2>_model.yField[i].length) _length_2 = _model.yField[i].length;
        for (int j = 0; j < _length_2; j++) _model.yField[i][j] = custom_array[i][j];
      }
      __yField_canBeChanged__ = true;
    }
    if ("magField".equals(_name)) {
      double [][] custom_array = (double [][]) getValue("magField").getObject();
      int _length_1 = custom_array.length;
      if (_length_1>_model.magField.length) _length_1 = _model.magField.length;
      for (int i = 0; i < _length_1; i++) {
        int _length_2 = custom_array[i].length;
        if (_length_2>_model.magField[i].length) _length_2 = _model.magField[i].length;
        for (int j = 0; j < _length_2; j++) _model.magField[i][j] = custom_array[i][j];
      }
      __magField_canBeChanged__ = true;
    }
    if ("fieldValue".equals(_name)) {
      // fieldValue is the string that the fieldText element shows through its "%fieldValue%" text
      // property.
      _model.fieldValue = getString("fieldValue");
      __fieldValue_canBeChanged__ = true;
    }
    if ("xCompass".equals(_name)) {
      _model.xCompass = getDouble("xCompass");
      __xCompass_canBeChanged__ = true;
    }
    if ("yCompass".equals(_name)) {
      _model.yCompass = getDouble("yCompass");
      __yCompass_canBeChanged__ = true;
    }
    if ("xSizeArrow".equals(_name)) {
      _model.xSizeArrow = getDouble("xSizeArrow");
      __xSizeArrow_canBeChanged__ = true;
    }
    if ("ySizeArrow".equals(_name)) {
      _model.ySizeArrow = getDouble("ySizeArrow");
      __ySizeArrow_canBeChanged__ = true;
    }
    if ("collectData".equals(_name)) {
      _model.collectData = getBoolean("collectData");
      __collectData_canBeChanged__ = true;
    }
    if ("magRow".equals(_name)) {
      double [] custom_array = (double []) getValue("magRow").getObject();
      int _length_1 = custom_array.length;
      if (_length_1>_model.magRow.length) _length_1 = _model.magRow.length;
      for (int i = 0; i < _length_1; i++) _model.magRow[i] = custom_array[i];
      __magRow_canBeChanged__ = true;
    }
    if ("phi".equals(_name)) {
      _model.phi = getDouble("phi");
      __phi_canBeChanged__ = true;
    }
  }
  
  // Propagate from the model to the view
  public void propagateValues () {
    // The playing and paused states are sent on every call and no flag can block them.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each variable is pushed only while its flag is true. The arrays are passed as the model's
    // own references, and the same names bind element properties in createControl, such as "xmax"
    // on the plotting panel and "xField" on the vector field.
    if (__nd_canBeChanged__) setValue("nd",_model.nd);
    if (__dipoles_canBeChanged__) setValue("dipoles",_model.dipoles);
    if (__angle_canBeChanged__) setValue("angle",_model.angle);
    if (__size_canBeChanged__) setValue("size",_model.size);
    if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if (__nx_canBeChanged__) setValue("nx",_model.nx);
    if (__ny_canBeChanged__) setValue("ny",_model.ny);
    if (__xField_canBeChanged__) setValue("xField",_model.xField);
    if (__yField_canBeChanged__) setValue("yField",_model.yField);
    if (__magField_canBeChanged__) setValue("magField",_model.magField);
    if (__fieldValue_canBeChanged__) setValue("fieldValue",_model.fieldValue);
    if (__xCompass_canBeChanged__) setValue("xCompass",_model.xCompass);
    if (__yCompass_canBeChanged__) setValue("yCompass",_model.yCompass);
    if (__xSizeArrow_canBeChanged__) setValue("xSizeArrow",_model.xSizeArrow);
    if (__ySizeArrow_canBeChanged__) setValue("ySizeArrow",_model.ySizeArrow);
    if (__collectData_canBeChanged__) setValue("collectData",_model.collectData);
    if (__magRow_canBeChanged__) setValue("magRow",_model.magRow);
    if (__phi_canBeChanged__) setValue("phi",_model.phi);
  }
  
  // Define what variables can be changed
  public void blockVariable (String _name) {
    // Only the variable whose name matches is blocked. An unknown name blocks nothing. A block
    // lasts until read of that same name or the next reset.
    if ("nd".equals(_name)) __nd_canBeChanged__ = false;
    if ("dipoles".equals(_name)) __dipoles_canBeChanged__ = false;
    if ("angle".equals(_name)) __angle_canBeChanged__ = false;
    if ("size".equals(_name)) __size_canBeChanged__ = false;
    if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if ("nx".equals(_name)) __nx_canBeChanged__ = false;
    if ("ny".equals(_name)) __ny_canBeChanged__ = false;
    if ("xField".equals(_name)) __xField_canBeChanged__ = false;
    if ("yField".equals(_name)) __yField_canBeChanged__ = false;
    if ("magField".equals(_name)) __magField_canBeChanged__ = false;
    if ("fieldValue".equals(_name)) __fieldValue_canBeChanged__ = false;
    if ("xCompass".equals(_name)) __xCompass_canBeChanged__ = false;
    if ("yCompass".equals(_name)) __yCompass_canBeChanged__ = false;
    if ("xSizeArrow".equals(_name)) __xSizeArrow_canBeChanged__ = false;
    if ("ySizeArrow".equals(_name)) __ySizeArrow_canBeChanged__ = false;
    if ("collectData".equals(_name)) __collectData_canBeChanged__ = false;
    if ("magRow".equals(_name)) __magRow_canBeChanged__ = false;
    if ("phi".equals(_name)) __phi_canBeChanged__ = false;
  }
  
  // --------------------------
  // Private methods
  // --------------------------
  private void createControl () {
    // An invisible 100 by 100 frame with a green background under the name "_TOP_SECRET_". It has
    // waitForReset set like mainFrame, has no parent and no bound variables.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
          .setProperty("waitForReset", "true")
          .setProperty("visible", "false")
          .setProperty("background", "green")
          .setProperty("size", "100,100");
    // The source choice sits above the field; reset and the controls of the chosen source below.
    mainFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "mainFrame")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("exit", "true")
          .setProperty("onExit", "_model._onExit()")
          .setProperty("waitForReset", "true")
          .setProperty("title", "Multipole Field")
          .setProperty("layout", "border")
          .setProperty("visible", "true")
          .setProperty("location", "10,10")
          .setProperty("size", "470,524")
          .setProperty("resizable", "false").getObject();
    // The x range runs from a model method's value to the model variable xmax, and the y range
    // runs from another method's value to ymax. Autoscaling is off, so the panel keeps these
    // limits, and square is requested for equal scales. The vector field and compass are drawn
    // inside it.
    vectorFieldPlottingPanel = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "vectorFieldPlottingPanel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "center")
          .setProperty("parent", "mainFrame")
          .setProperty("autoscaleX", "false")
          .setProperty("autoscaleY", "false")
          .setProperty("minimumX", "%_model._method_for_vectorFieldPlottingPanel_minimumX()%")
          .setProperty("maximumX", "xmax")
          .setProperty("minimumY", "%_model._method_for_vectorFieldPlottingPanel_minimumY()%")
          .setProperty("maximumY", "ymax")
          .setProperty("square", "true")
          .setProperty("majorTicksX", "false")
          .setProperty("majorTicksY", "false")
          .setProperty("fixedGutters", "false")
          .setProperty("interiorBackground", "BLACK").getObject();
    // The grid spans xmin..xmax by ymin..ymax; the model asks it for the point of each index.
    vectorField2D = (VectorField) addElement(new org.colos.ejs.library.control.drawing2d.ControlVectorField2D(), "vectorField2D")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "vectorFieldPlottingPanel")
          .setProperty("minimumX", "xmin")
          .setProperty("maximumX", "xmax")
          .setProperty("minimumY", "ymin")
          .setProperty("maximumY", "ymax")
          .setProperty("xcomponent", "xField")
          .setProperty("ycomponent", "yField")
          .setProperty("length", "0.1")
          .setProperty("style", "RHOMBUS")
          .setProperty("elementposition", "CENTERED")
          .setProperty("colormode", "RED")
          .setProperty("magnitude", "magField")
          .setProperty("autoscale", "false")
          .setProperty("minimum", "0")
          .setProperty("maximum", "4").getObject();
    // The group's position is bound to (xCompass, yCompass). The backdrop, dial image, needle,
    // pivot, label box and text all give offsets from that point, so they move together as one
    // compass.
    compassGroup = (Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(), "compassGroup")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "vectorFieldPlottingPanel")
          .setProperty("x", "xCompass")
          .setProperty("y", "yCompass").getObject();
    // A light gray backdrop 0.35 units on a side. It is slightly smaller than the 0.4-unit dial
    // image that shares its centre.
    backGroundShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "backGroundShape")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("sizeX", "0.35")
          .setProperty("sizeY", "0.35")
          .setProperty("fillColor", "LIGHTGRAY").getObject();
    // With trueSize off, the image is scaled to 0.4 by 0.4 in plot units instead of keeping its
    // pixel size, so the dial grows and shrinks with the panel's scale.
    imageCircle = (ElementImage) addElement(new org.colos.ejs.library.control.drawing2d.ControlImage2D(), "imageCircle")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("x", "0")
          .setProperty("trueSize", "false")
          .setProperty("sizeX", "0.4")
          .setProperty("sizeY", "0.4")
          .setProperty("imageFile", "./MagneticMultipoleField/circle.gif").getObject();
    // The needle is the unit field direction from _constraints1, shrunk to 0.24.
    arrow = (ElementArrow) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "arrow")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", "xSizeArrow")
          .setProperty("sizeY", "ySizeArrow")
          .setProperty("scalex", "0.24")
          .setProperty("scaley", "0.24")
          .setProperty("style", "RHOMBUS")
          .setProperty("elementposition", "CENTERED")
          .setProperty("fillColor", "RED")
          .setProperty("extraColor", "BLUE").getObject();
    // movesGroup makes a drag on the pivot move the whole compass group.
    dragShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "dragShape")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", "0.028")
          .setProperty("sizeY", "0.028")
          .setProperty("enabledPosition", "true")
          .setProperty("movesGroup", "true")
          .setProperty("sensitivity", "15")
          .setProperty("lineColor", "BLACK")
          .setProperty("fillColor", "BLACK").getObject();
    // A yellow rounded box 0.25 wide and 0.08 high, centred 0.21 units below the compass point. It
    // sits behind the field value text, which is placed 0.22 units below that point.
    textBoxShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "textBoxShape")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("y", "-.21")
          .setProperty("sizeX", "0.25")
          .setProperty("sizeY", "0.08")
          .setProperty("style", "ROUND_RECTANGLE")
          .setProperty("fillColor", "YELLOW").getObject();
    // pixelSize makes the text size fixed in pixels rather than in plot units, so the label stays
    // readable at any zoom. The shown string follows the model's fieldValue.
    fieldText = (ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "fieldText")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("x", "0")
          .setProperty("y", "-0.22")
          .setProperty("pixelSize", "true")
          .setProperty("text", "%fieldValue%")
          .setProperty("elementposition", "CENTERED").getObject();
    // One arrow per dipole of the ring, from the centre along each dipole's angle.
    multipleDipolesArrowSet = (Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrowSet2D(), "multipleDipolesArrowSet")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "vectorFieldPlottingPanel")
          .setProperty("numberOfElements", "nd")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", "0.15")
          .setProperty("sizeY", "0")
          .setProperty("transformation", "angle")
          .setProperty("visible", "%_model._method_for_multipleDipolesArrowSet_visible()%")
          .setProperty("lineColor", "CYAN")
          .setProperty("fillColor", "CYAN").getObject();
    // Sits north of the plot in mainFrame's border layout. Its flow layout centres the three
    // source buttons with an 8-pixel horizontal gap and no vertical gap.
    upperPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "upperPanel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "north")
          .setProperty("parent", "mainFrame")
          .setProperty("layout", "FLOW:center,8,0")
          .setProperty("borderType", "LOWERED_ETCHED").getObject();
    // Starts selected. Each radio button calls its own model method when it is switched on, and
    // that method sets the model up for that source type.
    dipoleRadioButton = (JRadioButton) addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(), "dipoleRadioButton")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "upperPanel")
          .setProperty("selected", "true")
          .setProperty("text", "dipole")
          .setProperty("actionon", "_model._method_for_dipoleRadioButton_actionon()").getObject();
    quadrupoleRadioButton = (JRadioButton) addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(), "quadrupoleRadioButton")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "upperPanel")
          .setProperty("text", "quadrupole")
          .setProperty("actionon", "_model._method_for_quadrupoleRadioButton_actionon()").getObject();
    multipleRadioButton = (JRadioButton) addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(), "multipleRadioButton")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "upperPanel")
          .setProperty("text", "multiple dipoles")
          .setProperty("actionon", "_model._method_for_multipleRadioButton_actionon()").getObject();
    // Sits south of the plot and holds the reset button and the two source-specific panels.
    // Whether each panel is visible comes from a model method, so the panel shown follows the
    // chosen source.
    controlPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "controlPanel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "south")
          .setProperty("parent", "mainFrame")
          .setProperty("layout", "FLOW:center,4,0").getObject();
    // A 33 by 25 button that shows the shared reset image and calls the model's reset-button
    // method.
    resetButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "controlPanel")
          .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
          .setProperty("action", "_model._method_for_resetButton_action()")
          .setProperty("size", "33,25")
          .setProperty("tooltip", "Reset button").getObject();
    // Shown for one dipole only; the slider and the field both set its angle phi in radians.
    dipoleControlPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "dipoleControlPanel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "controlPanel")
          .setProperty("layout", "border")
          .setProperty("visible", "%_model._method_for_dipoleControlPanel_visible()%").getObject();
    // The range 0 to 6.28 sits just under 2π (about 6.2832), so the slider stops about 0.003
    // radians short of a full turn. The slider and the angleField are both bound to phi, so moving
    // one updates the other.
    angleSlider = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "angleSlider")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "center")
          .setProperty("parent", "dipoleControlPanel")
          .setProperty("variable", "phi")
          .setProperty("minimum", "0")
          .setProperty("maximum", "6.28")
          .setProperty("action", "_model._method_for_angleSlider_action()")
          .setProperty("tooltip", "Magnetic moment").getObject();
    // Placed west of the slider in the border layout, with the number field to the east and the
    // slider filling the centre.
    angleLabel = (JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "angleLabel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "west")
          .setProperty("parent", "dipoleControlPanel")
          .setProperty("text", " Dipole angle= ")
          .setProperty("tooltip", "Magnetic moment").getObject();
    // The format shows phi to two decimals; for example, 1.5708 is shown as 1.57. The field sets
    // no range of its own, so a typed value outside 0 to 6.28 goes straight to phi and then to the
    // model's action.
    angleField = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "angleField")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "east")
          .setProperty("parent", "dipoleControlPanel")
          .setProperty("variable", "phi")
          .setProperty("format", "0.00")
          .setProperty("action", "_model._method_for_angleField_action()")
          .setProperty("columns", "4")
          .setProperty("tooltip", "Angular orientation").getObject();
    // Shown for three or more dipoles; the model clamps the number to 3..10.
    dipoleNumberControlPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "dipoleNumberControlPanel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "controlPanel")
          .setProperty("layout", "FLOW:center,0,0")
          .setProperty("visible", "%_model._method_for_dipoleNumberControlPanel_visible()%").getObject();
    dipoleNumberLabel = (JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "dipoleNumberLabel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "dipoleNumberControlPanel")
          .setProperty("text", "Number of Dipoles (between 3 and 10) ").getObject();
    // Bound to nd and shown as a whole number in three columns. The entered value goes into nd,
    // and then the model's action runs; the limits are handled in the model.
    dipoleNumberField = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "dipoleNumberField")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "dipoleNumberControlPanel")
          .setProperty("variable", "nd")
          .setProperty("format", "0")
          .setProperty("action", "_model._method_for_dipoleNumberField_action()")
          .setProperty("columns", "3").getObject();
    // mainFrame sits at x 10 and is 470 pixels wide, so it ends at x 480. Placing this frame at x
    // 490 leaves a 10-pixel gap to its right, with the tops aligned at y 10.
    recordDataFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "recordDataFrame")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("title", "Data Table")
          .setProperty("layout", "border")
          .setProperty("visible", "true")
          .setProperty("location", "490,10")
          .setProperty("size", "240,280").getObject();
    // recordData fills magRow and sets collectData; a row equal to the last one taken is not
    // added again.
    dataTable = (JTable) addElement(new org.colos.ejs.library.control.swing.ControlDataTable(), "dataTable")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "center")
          .setProperty("parent", "recordDataFrame")
          .setProperty("input", "magRow")
          .setProperty("active", "collectData")
          .setProperty("norepeat", "true")
          .setProperty("columnNames", "%_model._method_for_dataTable_columnNames()%")
          .setProperty("format", "0.000").getObject();
    // A one-row, three-column grid with no gaps. It gives equal width to the record, data-tool and
    // clear buttons, in the order they are added.
    buttonPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "buttonPanel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "south")
          .setProperty("parent", "recordDataFrame")
          .setProperty("layout", "GRID:1,3,0,0").getObject();
    // The button stays in its off state, so every press records.
    recordDataButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "recordDataButton")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "buttonPanel")
          .setProperty("variable", "false")
          .setProperty("textOff", "Record Data")
          .setProperty("actionOff", "_model._method_for_recordDataButton_actionOff()").getObject();
    // Shows the wrench image and calls the model's data-tool method.
    dataToolButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "dataToolButton")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "buttonPanel")
          .setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
          .setProperty("action", "_model._method_for_dataToolButton_action()").getObject();
    // Shows the erase image and calls the model's clear method, which is separate from the reset
    // button on the main frame.
    clearButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "clearButton")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "buttonPanel")
          .setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif")
          .setProperty("action", "_model._method_for_clearButton_action()").getObject();
    // Never shown: its trails only keep the recorded points for the data tool.
    hiddenFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "hiddenFrame")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("title", "hiddenFrame")
          .setProperty("layout", "border")
          .setProperty("visible", "false")
          .setProperty("size", "300,300").getObject();
    // Both axes autoscale to whatever the trails hold, since no fixed range is given. The panel
    // sits in the hidden frame and is never shown.
    plottingPanel = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "plottingPanel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "center")
          .setProperty("parent", "hiddenFrame")
          .setProperty("title", "plottingPanel")
          .setProperty("autoscaleX", "true")
          .setProperty("autoscaleY", "true").getObject();
    // The axis labels x and y name the two columns this trail holds.
    xytrail = (ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "xytrail")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "plottingPanel")
          .setProperty("xLabel", "x")
          .setProperty("yLabel", "y").getObject();
    // Holds x against B, sharing its x label with xytrail.
    Btrail = (ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "Btrail")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "plottingPanel")
          .setProperty("xLabel", "x")
          .setProperty("yLabel", "B").getObject();
  }
  
  /**
   * Only constant properties are set again here. Properties bound to model variables or methods
   * are left as they are, because they follow the model.
   */
  public void reset() {
    // Only the constant properties are set again. mainFrame's location "10,10" and size "470,524"
    // from createControl are not set again, so the frame keeps any position or size it has.
    getElement("mainFrame")
          .setProperty("title", "Multipole Field")
          .setProperty("visible", "true")
          .setProperty("resizable", "false");
    // The bound range properties minimumX, maximumX, minimumY and maximumY are left alone, so
    // after a reset the limits come from the model's xmin/xmax methods and variables.
    getElement("vectorFieldPlottingPanel")
          .setProperty("autoscaleX", "false")
          .setProperty("autoscaleY", "false")
          .setProperty("square", "true")
          .setProperty("majorTicksX", "false")
          .setProperty("majorTicksY", "false")
          .setProperty("fixedGutters", "false")
          .setProperty("interiorBackground", "BLACK");
    // The bindings to xmin..ymax, xField, yField and magField are left as they are. Only the
    // drawing style and the fixed 0 to 4 magnitude range are restored.
    getElement("vectorField2D")
          .setProperty("length", "0.1")
          .setProperty("style", "RHOMBUS")
          .setProperty("elementposition", "CENTERED")
          .setProperty("colormode", "RED")
          .setProperty("autoscale", "false")
          .setProperty("minimum", "0")
          .setProperty("maximum", "4");
    // Elements with no constant property of their own are only looked up here, and nothing is set
    // on them.
    getElement("compassGroup");
    getElement("backGroundShape")
          .setProperty("sizeX", "0.35")
          .setProperty("sizeY", "0.35")
          .setProperty("fillColor", "LIGHTGRAY");
    // The dial's offset, size and image file are restored, while its parent group keeps its bound
    // position.
    getElement("imageCircle")
          .setProperty("x", "0")
          .setProperty("trueSize", "false")
          .setProperty("sizeX", "0.4")
          .setProperty("sizeY", "0.4")
          .setProperty("imageFile", "./MagneticMultipoleField/circle.gif");
    // sizeX and sizeY, which are bound to xSizeArrow and ySizeArrow, are not reset here, so the
    // needle keeps following the model.
    getElement("arrow")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("scalex", "0.24")
          .setProperty("scaley", "0.24")
          .setProperty("style", "RHOMBUS")
          .setProperty("elementposition", "CENTERED")
          .setProperty("fillColor", "RED")
          .setProperty("extraColor", "BLUE");
    // Restoring enabledPosition and movesGroup keeps the pivot draggable and keeps a drag moving
    // the whole compass after a reset.
    getElement("dragShape")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", "0.028")
          .setProperty("sizeY", "0.028")
          .setProperty("enabledPosition", "true")
          .setProperty("movesGroup", "true")
          .setProperty("sensitivity", "15")
          .setProperty("lineColor", "BLACK")
          .setProperty("fillColor", "BLACK");
    // The label box returns to 0.21 units below the compass point at its 0.25 by 0.08 size.
    getElement("textBoxShape")
          .setProperty("y", "-.21")
          .setProperty("sizeX", "0.25")
          .setProperty("sizeY", "0.08")
          .setProperty("style", "ROUND_RECTANGLE")
          .setProperty("fillColor", "YELLOW");
    // Only the text's placement is restored; its content stays bound to fieldValue.
    getElement("fieldText")
          .setProperty("x", "0")
          .setProperty("y", "-0.22")
          .setProperty("pixelSize", "true")
          .setProperty("elementposition", "CENTERED");
    // numberOfElements, transformation and visible stay bound to nd, angle and the model method,
    // so after a reset the arrow count and directions follow the model.
    getElement("multipleDipolesArrowSet")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", "0.15")
          .setProperty("sizeY", "0")
          .setProperty("lineColor", "CYAN")
          .setProperty("fillColor", "CYAN");
    getElement("upperPanel")
          .setProperty("borderType", "LOWERED_ETCHED");
    // The model starts again with one dipole, so the dipole button is the one selected.
    getElement("dipoleRadioButton")
          .setProperty("selected", "true")
          .setProperty("text", "dipole");
    // Only the label is restored; this button's selected state is not set here.
    getElement("quadrupoleRadioButton")
          .setProperty("text", "quadrupole");
    getElement("multipleRadioButton")
          .setProperty("text", "multiple dipoles");
    getElement("controlPanel");
    // The button's image, 33 by 25 size and tooltip come back, and its action binding is kept.
    getElement("resetButton")
          .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
          .setProperty("size", "33,25")
          .setProperty("tooltip", "Reset button");
    getElement("dipoleControlPanel");
    // The 0 to 6.28 range is restored; the binding to phi and the action are kept.
    getElement("angleSlider")
          .setProperty("minimum", "0")
          .setProperty("maximum", "6.28")
          .setProperty("tooltip", "Magnetic moment");
    getElement("angleLabel")
          .setProperty("text", " Dipole angle= ")
          .setProperty("tooltip", "Magnetic moment");
    // Restores the two-decimal format and four-column width of the phi field.
    getElement("angleField")
          .setProperty("format", "0.00")
          .setProperty("columns", "4")
          .setProperty("tooltip", "Angular orientation");
    getElement("dipoleNumberControlPanel");
    getElement("dipoleNumberLabel")
          .setProperty("text", "Number of Dipoles (between 3 and 10) ");
    // Restores the whole-number format and three-column width of the nd field.
    getElement("dipoleNumberField")
          .setProperty("format", "0")
          .setProperty("columns", "3");
    // Only the title is set again; the data frame's location "490,10", size and visibility are not
    // restored.
    getElement("recordDataFrame")
          .setProperty("title", "Data Table");
    // The input, active and columnNames bindings to magRow, collectData and the model method are
    // kept. Only no-repeat and the three-decimal format are restored.
    getElement("dataTable")
          .setProperty("norepeat", "true")
          .setProperty("format", "0.000");
    getElement("buttonPanel");
    // The variable is set back to the constant false, so the button is in its off state again
    // after a reset.
    getElement("recordDataButton")
          .setProperty("variable", "false")
          .setProperty("textOff", "Record Data");
    getElement("dataToolButton")
          .setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
    getElement("clearButton")
          .setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif");
    // Setting visible to false again keeps the trail frame hidden after every reset.
    getElement("hiddenFrame")
          .setProperty("title", "hiddenFrame")
          .setProperty("visible", "false");
    // Restores the title and autoscaling of the hidden panel that holds the trails.
    getElement("plottingPanel")
          .setProperty("title", "plottingPanel")
          .setProperty("autoscaleX", "true")
          .setProperty("autoscaleY", "true");
    // The trail labels are restored, while the points the trails hold are not cleared by any call
    // here.
    getElement("xytrail")
          .setProperty("xLabel", "x")
          .setProperty("yLabel", "y");
    getElement("Btrail")
          .setProperty("xLabel", "x")
          .setProperty("yLabel", "B");
    // Allow all variables to be changed again
    __nd_canBeChanged__ = true;
    // Each of the 21 flags becomes true, which undoes any blockVariable call, so the next
    // propagateValues pushes every model value to the view.
    __dipoles_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __yField_canBeChanged__ = true;
    __magField_canBeChanged__ = true;
    __fieldValue_canBeChanged__ = true;
    __xCompass_canBeChanged__ = true;
    __yCompass_canBeChanged__ = true;
    __xSizeArrow_canBeChanged__ = true;
    __ySizeArrow_canBeChanged__ = true;
    __collectData_canBeChanged__ = true;
    __magRow_canBeChanged__ = true;
    __phi_canBeChanged__ = true;
    // The base reset runs last, after every constant property is restored and every flag is set
    // back to true.
    super.reset();
  }
}
