/*
 * Builds the bar-magnet window (a plotting panel with a vector field, a draggable magnet, marker
 * shapes and a compass, plus reset, hide and randomize controls) and keeps its named view
 * variables in step with the fields of the MagneticBarField model. The constructor links view and
 * model, resets the model, builds every element on the Swing event thread, initializes the
 * solvers, then registers one listener per variable. After that, propagateValues copies model
 * fields into view variables, read(String) copies one edited view variable back, and blockVariable
 * stops a variable from being overwritten. The per-variable canBeChanged flags are the state these
 * three share.
 */
package users.eckerd.coxaj.intro.MagneticBarField_pkg;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

// View of the bar magnet simulation
class MagneticBarFieldView extends EjsControl implements View {
  /**
   * Set once in the constructor and never reassigned; propagateValues asks it whether the
   * simulation is playing or paused.
   */
  private MagneticBarFieldSimulation _simulation = null;
  /**
   * The model whose public fields read(String) writes and propagateValues reads. The constructor
   * casts the simulation's model to MagneticBarField, so any other model type fails there with a
   * ClassCastException.
   */
  private MagneticBarField          _model      = null;

// --------------------------
// Public variables
// --------------------------

  public java.awt.Component mainFrame;
  /**
   * Each public element field holds the object that getObject() returns for the element of the
   * same name, so other code can reach the plotting panel, shapes and Swing widgets directly. They
   * stay null until createControl has run in the constructor.
   */
  public PlottingPanel2D vectorFieldPlottingPanel;
  /**
   * Draws arrows over the grid whose components come from the xField and yField variables and
   * whose colour comes from magField.
   */
  public VectorField vectorField2D;
  public Group markerGroup;
  public ElementShape leftMarker;
  public ElementShape rightMarker;
  public ElementShape middleMarker;
  public ElementText dragMe;
  public ElementText toMagnetPosition;
  public ElementImage imageMagnet;
  public ElementText text;
  /**
   * Holds the compass parts; each part's x and y are given relative to the group's origin at
   * (xCompass, yCompass).
   */
  public Group compassGroup;
  public ElementShape backGroundShape;
  public ElementImage imageCircle;
  public ElementArrow compassArrow;
  public ElementShape compassPivotShape;
  public ElementShape textBoxShape;
  public ElementText fieldText;
  /**
   * A one-row, two-column grid holding controlPanel and controlVisibleFieldPanel.
   */
  public JPanel panel;
  public JPanel controlPanel;
  public JButton resetButton;
  public JButton hideMagnetButton;
  public JPanel controlVisibleFieldPanel;
  public JCheckBox randomPositionCheck;

  /**
   * One flag per model variable. While a flag is true, propagateValues overwrites the matching
   * view variable with the model value; while it is false, the view keeps its own value.
   * blockVariable clears a flag, and read(String) and reset set it again, so a variable stays
   * blocked only until its edited value has been copied into the model or the view is reset.
   */
  private boolean __nd_canBeChanged__ = true,
          __dipoles_canBeChanged__ = true,
          __fieldValue_canBeChanged__ = true,
          __m_canBeChanged__ = true,
          __xmax_canBeChanged__ = true,
          __ymax_canBeChanged__ = true,
          __nx_canBeChanged__ = true,
          __ny_canBeChanged__ = true,
          __xField_canBeChanged__ = true,
          __yField_canBeChanged__ = true,
          __magField_canBeChanged__ = true,
          __xMagnet_canBeChanged__ = true,
          __yMagnet_canBeChanged__ = true,
          __xCompass_canBeChanged__ = true,
          __yCompass_canBeChanged__ = true,
          __equilibriumTheta_canBeChanged__ = true,
          __hideField_canBeChanged__ = true,
          __randomMagnetLocation_canBeChanged__ = true,
          __k_canBeChanged__ = true,
          __b_canBeChanged__ = true,
          __theta_canBeChanged__ = true,
          __omega_canBeChanged__ = true,
          __t_canBeChanged__ = true,
          __dt_canBeChanged__ = true;

// --------------------------
// Constructor
// --------------------------

  // Constructor of MagneticBarFieldView
  public MagneticBarFieldView(MagneticBarFieldSimulation simulation, String _name, java.awt.Frame _frame) {
    super(simulation, _name, _frame);
    _simulation = simulation;
    _model      = (MagneticBarField) simulation.getModel();
    // Gives the model a back reference to this view before _resetModel and _initializeSolvers run
    // below.
    _model._view = this;
    // Add target objects
    addTarget("_simulation",_simulation);
    // Registers the simulation and model under the names that action strings in createControl use,
    // such as "_model._onExit()" and "_model._method_for_resetButton_action()".
    addTarget("_model",_model);
    // initialize before creating elements
    _model._resetModel();
    initialize();
    // create the elements
    setUpdateSimulation(false);
    try {
      // Uses the jnlp.codebase system property as the user codebase when it is set. If the
      // property is missing or is not a valid URL, the URL constructor throws and the catch leaves
      // the codebase unchanged.
      setUserCodebase(new java.net.URL (System.getProperty ("jnlp.codebase")));
    } catch (Exception exc) { }
    // Runs before any element exists, pushing the freshly reset model values ahead of
    // createControl.
    update();
    // Swing components must be created on the event dispatch thread. On that thread createControl
    // is called directly, because invokeAndWait called from the event thread throws an Error. On
    // any other thread invokeAndWait blocks until the elements exist, so the steps below see them.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { createControl(); }
      });
    } catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
    } catch (InterruptedException exc) { exc.printStackTrace(); }
    // The elements exist at this point on either branch above, since createControl has already
    // returned.
    addElementsMenuEntries();
    // Solvers are initialized only after the model reset and element creation. The update that
    // follows pushes the resulting state to the finished elements.
    _model._initializeSolvers();
    update();
    setUpdateSimulation(true);
    // Add listeners
    addListener("nd","apply(\"nd\")");
    addListener("dipoles","apply(\"dipoles\")");
    addListener("fieldValue","apply(\"fieldValue\")");
    addListener("m","apply(\"m\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("nx","apply(\"nx\")");
    addListener("ny","apply(\"ny\")");
    addListener("xField","apply(\"xField\")");
    addListener("yField","apply(\"yField\")");
    addListener("magField","apply(\"magField\")");
    addListener("xMagnet","apply(\"xMagnet\")");
    addListener("yMagnet","apply(\"yMagnet\")");
    addListener("xCompass","apply(\"xCompass\")");
    addListener("yCompass","apply(\"yCompass\")");
    addListener("equilibriumTheta","apply(\"equilibriumTheta\")");
    addListener("hideField","apply(\"hideField\")");
    addListener("randomMagnetLocation","apply(\"randomMagnetLocation\")");
    addListener("k","apply(\"k\")");
    addListener("b","apply(\"b\")");
    addListener("theta","apply(\"theta\")");
    addListener("omega","apply(\"omega\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
  }

  /**
   * Does nothing; values reach the model only through read(String), one variable at a time.
   */
  public void read () { }

  // Read variables from view and write them to the corresponding variable in the model
  public void read (String _name) {
    // Each test is independent and matches by equals. Because the names are distinct, one call
    // copies at most one variable; an unknown name or null matches nothing and leaves both model
    // and flags unchanged.
    if ("nd".equals(_name)) {
      // Copies the view value into the model field and sets the flag again, so a variable blocked
      // while it was edited receives model values again on the next propagateValues.
      _model.nd = getInt("nd");
      __nd_canBeChanged__ = true;
    }
    if ("dipoles".equals(_name)) {
      // Copied cell by cell into the model's existing array rather than replacing it, and only
      // over the overlap of the two sizes. For a 3x5 view array and a 2x4 model array, rows 0 and
      // 1 and columns 0 to 3 are copied, the third view row and fifth column are dropped, and
      // model cells the view array does not reach keep their old values.
      double [][] custom_array = (double [][]) getValue("dipoles").getObject();
      int _length_1 = custom_array.length;
      if (_length_1>_model.dipoles.length) _length_1 = _model.dipoles.length;
      for (int i = 0; i < _length_1; i++) {
        // The column limit is taken per row, so ragged arrays are copied row by row up to the
        // shorter of each pair of rows.
        int _length_2 = custom_array[i].length;
        if (_length_2>_model.dipoles[i].length) _length_2 = _model.dipoles[i].length;
        for (int j = 0; j < _length_2; j++) _model.dipoles[i][j] = custom_array[i][j];
      }
      __dipoles_canBeChanged__ = true;
    }
    if ("fieldValue".equals(_name)) {
      _model.fieldValue = getString("fieldValue");
      __fieldValue_canBeChanged__ = true;
    }
    if ("m".equals(_name)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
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
      // Same overlap copy as for dipoles, into the model's xField grid that vectorField2D takes
      // its x components from.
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
      // magField, the grid that vectorField2D uses for arrow magnitude and colour, is copied the
      // same way.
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
    if ("xMagnet".equals(_name)) {
      _model.xMagnet = getDouble("xMagnet");
      __xMagnet_canBeChanged__ = true;
    }
    if ("yMagnet".equals(_name)) {
      _model.yMagnet = getDouble("yMagnet");
      __yMagnet_canBeChanged__ = true;
    }
    if ("xCompass".equals(_name)) {
      _model.xCompass = getDouble("xCompass");
      __xCompass_canBeChanged__ = true;
    }
    if ("yCompass".equals(_name)) {
      _model.yCompass = getDouble("yCompass");
      __yCompass_canBeChanged__ = true;
    }
    if ("equilibriumTheta".equals(_name)) {
      _model.equilibriumTheta = getDouble("equilibriumTheta");
      __equilibriumTheta_canBeChanged__ = true;
    }
    if ("hideField".equals(_name)) {
      // hideField also drives markerGroup's visibility, so changing it here shows or hides the
      // markers once the value is propagated.
      _model.hideField = getBoolean("hideField");
      __hideField_canBeChanged__ = true;
    }
    if ("randomMagnetLocation".equals(_name)) {
      // randomPositionCheck is bound to this variable, so ticking the box ends up here.
      _model.randomMagnetLocation = getBoolean("randomMagnetLocation");
      __randomMagnetLocation_canBeChanged__ = true;
    }
    if ("k".equals(_name)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if ("b".equals(_name)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
    if ("theta".equals(_name)) {
      // theta is the angle that compassArrow's transformation is bound to.
      _model.theta = getDouble("theta");
      __theta_canBeChanged__ = true;
    }
    if ("omega".equals(_name)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
  }
  
  // Propagate from the model to the view
  public void propagateValues () {
    // The play and pause state is pushed on every call; no flag can block these two.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each model field is pushed only while its flag is true. For example, after
    // blockVariable("theta") this call skips theta, so the compass arrow keeps the view's angle
    // until read("theta") copies that angle into the model and sets the flag back.
    if (__nd_canBeChanged__) setValue("nd",_model.nd);
    if (__dipoles_canBeChanged__) setValue("dipoles",_model.dipoles);
    if (__fieldValue_canBeChanged__) setValue("fieldValue",_model.fieldValue);
    if (__m_canBeChanged__) setValue("m",_model.m);
    if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if (__nx_canBeChanged__) setValue("nx",_model.nx);
    if (__ny_canBeChanged__) setValue("ny",_model.ny);
    if (__xField_canBeChanged__) setValue("xField",_model.xField);
    if (__yField_canBeChanged__) setValue("yField",_model.yField);
    if (__magField_canBeChanged__) setValue("magField",_model.magField);
    if (__xMagnet_canBeChanged__) setValue("xMagnet",_model.xMagnet);
    if (__yMagnet_canBeChanged__) setValue("yMagnet",_model.yMagnet);
    if (__xCompass_canBeChanged__) setValue("xCompass",_model.xCompass);
    if (__yCompass_canBeChanged__) setValue("yCompass",_model.yCompass);
    if (__equilibriumTheta_canBeChanged__) setValue("equilibriumTheta",_model.equilibriumTheta);
    if (__hideField_canBeChanged__) setValue("hideField",_model.hideField);
    if (__randomMagnetLocation_canBeChanged__) setValue("randomMagnetLocation",_model.randomMagnetLocation);
    if (__k_canBeChanged__) setValue("k",_model.k);
    if (__b_canBeChanged__) setValue("b",_model.b);
    if (__theta_canBeChanged__) setValue("theta",_model.theta);
    if (__omega_canBeChanged__) setValue("omega",_model.omega);
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
  }

  // Define what variables can be changed
  public void blockVariable (String _name) {
    // Only clears flags and never sets one, so a blocked variable is freed only by read(String)
    // for the same name or by reset. An unknown or null name changes nothing.
    if ("nd".equals(_name)) __nd_canBeChanged__ = false;
    if ("dipoles".equals(_name)) __dipoles_canBeChanged__ = false;
    if ("fieldValue".equals(_name)) __fieldValue_canBeChanged__ = false;
    if ("m".equals(_name)) __m_canBeChanged__ = false;
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if ("nx".equals(_name)) __nx_canBeChanged__ = false;
    if ("ny".equals(_name)) __ny_canBeChanged__ = false;
    if ("xField".equals(_name)) __xField_canBeChanged__ = false;
    if ("yField".equals(_name)) __yField_canBeChanged__ = false;
    if ("magField".equals(_name)) __magField_canBeChanged__ = false;
    if ("xMagnet".equals(_name)) __xMagnet_canBeChanged__ = false;
    if ("yMagnet".equals(_name)) __yMagnet_canBeChanged__ = false;
    if ("xCompass".equals(_name)) __xCompass_canBeChanged__ = false;
    if ("yCompass".equals(_name)) __yCompass_canBeChanged__ = false;
    if ("equilibriumTheta".equals(_name)) __equilibriumTheta_canBeChanged__ = false;
    if ("hideField".equals(_name)) __hideField_canBeChanged__ = false;
    if ("randomMagnetLocation".equals(_name)) __randomMagnetLocation_canBeChanged__ = false;
    if ("k".equals(_name)) __k_canBeChanged__ = false;
    if ("b".equals(_name)) __b_canBeChanged__ = false;
    if ("theta".equals(_name)) __theta_canBeChanged__ = false;
    if ("omega".equals(_name)) __omega_canBeChanged__ = false;
    if ("t".equals(_name)) __t_canBeChanged__ = false;
    if ("dt".equals(_name)) __dt_canBeChanged__ = false;
  }
  
  // --------------------------
  // Private methods
  // --------------------------
  private void createControl () {
    // An invisible 100 by 100 frame, added before mainFrame under its own name, with waitForReset
    // set like mainFrame.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
          .setProperty("waitForReset", "true")
          .setProperty("visible", "false")
          .setProperty("background", "green")
          .setProperty("size", "100,100");
    // The main window is fixed at 731 by 498 pixels and cannot be resized. It uses a border
    // layout: the plotting panel goes in the center and the button panel in the south. Closing it
    // exits and runs _model._onExit().
    mainFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "mainFrame")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("exit", "true")
          .setProperty("onExit", "_model._onExit()")
          .setProperty("waitForReset", "true")
          .setProperty("title", "Bar Magnet")
          .setProperty("layout", "border")
          .setProperty("visible", "true")
          .setProperty("location", "169,12")
          .setProperty("size", "731,498")
          .setProperty("resizable", "false").getObject();
    // Autoscaling is off on both axes, so the visible region is exactly the bound limits. The
    // maxima come from the xmax and ymax variables and the minima from model methods. With square
    // set, both axes keep the same scale.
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
    // Covers the same limits as its panel. Each arrow's direction comes from the xField and yField
    // grids and its magnitude from magField, with the colour scale fixed from 0 to 4 because
    // autoscale is off.
    vectorField2D = (VectorField) addElement(new org.colos.ejs.library.control.drawing2d.ControlVectorField2D(), "vectorField2D")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "vectorFieldPlottingPanel")
          .setProperty("minimumX", "%_model._method_for_vectorField2D_minimumX()%")
          .setProperty("maximumX", "xmax")
          .setProperty("minimumY", "%_model._method_for_vectorField2D_minimumY()%")
          .setProperty("maximumY", "ymax")
          .setProperty("xcomponent", "xField")
          .setProperty("ycomponent", "yField")
          .setProperty("length", "0.1")
          .setProperty("visible", "%_model._method_for_vectorField2D_visible()%")
          .setProperty("style", "RHOMBUS")
          .setProperty("elementposition", "CENTERED")
          .setProperty("colormode", "RED")
          .setProperty("magnitude", "magField")
          .setProperty("autoscale", "false")
          .setProperty("minimum", "0")
          .setProperty("maximum", "4").getObject();
    // Shown only while hideField is true.
    markerGroup = (Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(), "markerGroup")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "vectorFieldPlottingPanel")
          .setProperty("visible", "hideField").getObject();
    // The three markers are each 0.56 by 0.22 and sit at x = -0.28, 0 and 0.28 relative to the
    // group. Only the middle one has dragging enabled.
    leftMarker = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "leftMarker")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "markerGroup")
          .setProperty("x", "-0.28")
          .setProperty("y", "0")
          .setProperty("sizeX", ".56")
          .setProperty("sizeY", ".22")
          .setProperty("style", "ROUND_RECTANGLE")
          .setProperty("lineColor", "GRAY")
          .setProperty("fillColor", "CYAN")
          .setProperty("lineWidth", "2").getObject();
    rightMarker = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "rightMarker")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "markerGroup")
          .setProperty("x", "0.28")
          .setProperty("y", "0")
          .setProperty("sizeX", ".56")
          .setProperty("sizeY", ".22")
          .setProperty("style", "ROUND_RECTANGLE")
          .setProperty("lineColor", "GRAY")
          .setProperty("fillColor", "MAGENTA")
          .setProperty("lineWidth", "2").getObject();
    // Position enabled with movesGroup set, so dragging this gray middle block moves the whole
    // markerGroup, labels included.
    middleMarker = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "middleMarker")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "markerGroup")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", ".56")
          .setProperty("sizeY", ".22")
          .setProperty("enabledPosition", "true")
          .setProperty("movesGroup", "true")
          .setProperty("sensitivity", "0")
          .setProperty("style", "RECTANGLE")
          .setProperty("lineColor", "GRAY")
          .setProperty("fillColor", "GRAY")
          .setProperty("lineWidth", "2").getObject();
    // pixelSize keeps the label text a fixed screen size rather than scaling with the plot.
    dragMe = (ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "dragMe")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "markerGroup")
          .setProperty("pixelSize", "true")
          .setProperty("text", "Drag Me")
          .setProperty("font", "Dialog,BOLD,12")
          .setProperty("elementposition", "SOUTH")
          .setProperty("lineColor", "YELLOW")
          .setProperty("fillColor", "YELLOW").getObject();
    toMagnetPosition = (ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "toMagnetPosition")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "markerGroup")
          .setProperty("pixelSize", "true")
          .setProperty("text", "(To Magnet Location)")
          .setProperty("font", "Dialog,BOLD,10")
          .setProperty("elementposition", "NORTH")
          .setProperty("lineColor", "YELLOW")
          .setProperty("fillColor", "YELLOW").getObject();
    // Drawn at (xMagnet, yMagnet) with a 1.08 by 0.22 footprint. Dragging is enabled and calls the
    // model's drag method. Its visibility comes from a model method rather than a plain variable.
    imageMagnet = (ElementImage) addElement(new org.colos.ejs.library.control.drawing2d.ControlImage2D(), "imageMagnet")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "vectorFieldPlottingPanel")
          .setProperty("x", "xMagnet")
          .setProperty("y", "yMagnet")
          .setProperty("sizeX", "1.08")
          .setProperty("sizeY", "0.22")
          .setProperty("visible", "%_model._method_for_imageMagnet_visible()%")
          .setProperty("enabledPosition", "true")
          .setProperty("sensitivity", "0")
          .setProperty("dragAction", "_model._method_for_imageMagnet_dragAction()")
          .setProperty("imageFile", "./MagneticBarField/magnet.gif").getObject();
    // A second "Drag me" label at the same point as the magnet image, with its own visibility
    // method.
    text = (ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "text")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "vectorFieldPlottingPanel")
          .setProperty("x", "xMagnet")
          .setProperty("y", "yMagnet")
          .setProperty("pixelSize", "true")
          .setProperty("visible", "%_model._method_for_text_visible()%")
          .setProperty("text", "Drag me")
          .setProperty("font", "Dialog,BOLD,14")
          .setProperty("lineColor", "YELLOW")
          .setProperty("fillColor", "YELLOW").getObject();
    // Every compass part is placed relative to this group, so changing xCompass or yCompass moves
    // them all together.
    compassGroup = (Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(), "compassGroup")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "vectorFieldPlottingPanel")
          .setProperty("x", "xCompass")
          .setProperty("y", "yCompass").getObject();
    backGroundShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "backGroundShape")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("sizeX", "0.35")
          .setProperty("sizeY", "0.35")
          .setProperty("fillColor", "LIGHTGRAY").getObject();
    imageCircle = (ElementImage) addElement(new org.colos.ejs.library.control.drawing2d.ControlImage2D(), "imageCircle")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("x", "0")
          .setProperty("trueSize", "false")
          .setProperty("sizeX", "0.4")
          .setProperty("sizeY", "0.4")
          .setProperty("imageFile", "./MagneticBarField/circle.gif").getObject();
    // A unit arrow along x (sizeX 1, sizeY 0) scaled by 0.24 gives a needle 0.24 long. It is
    // turned by the transformation bound to theta.
    compassArrow = (ElementArrow) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "compassArrow")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", "1")
          .setProperty("sizeY", "0")
          .setProperty("scalex", "0.24")
          .setProperty("scaley", "0.24")
          .setProperty("transformation", "theta")
          .setProperty("style", "RHOMBUS")
          .setProperty("elementposition", "CENTERED")
          .setProperty("fillColor", "RED")
          .setProperty("extraColor", "BLUE").getObject();
    // The small black pivot is the compass's drag handle; with movesGroup set, dragging it carries
    // the whole compassGroup. Its sensitivity is 15, unlike the 0 used on the magnet and middle
    // marker.
    compassPivotShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "compassPivotShape")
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
    // A yellow box 0.21 below the group origin, behind the field reading placed 0.22 below it.
    // Both get their visibility from model methods.
    textBoxShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "textBoxShape")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("y", "-.21")
          .setProperty("sizeX", "0.25")
          .setProperty("sizeY", "0.08")
          .setProperty("visible", "%_model._method_for_textBoxShape_visible()%")
          .setProperty("style", "ROUND_RECTANGLE")
          .setProperty("fillColor", "YELLOW").getObject();
    // Shows the model's fieldValue, which read(String) and propagateValues exchange as a plain
    // String.
    fieldText = (ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "fieldText")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "compassGroup")
          .setProperty("x", "0")
          .setProperty("y", "-0.22")
          .setProperty("pixelSize", "true")
          .setProperty("visible", "%_model._method_for_fieldText_visible()%")
          .setProperty("text", "%fieldValue%")
          .setProperty("elementposition", "CENTERED").getObject();
    // A one-row, two-column grid; controlPanel and controlVisibleFieldPanel fill its cells.
    panel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "panel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "south")
          .setProperty("parent", "mainFrame")
          .setProperty("layout", "GRID:1,2,0,0")
          .setProperty("borderType", "LOWERED_ETCHED").getObject();
    controlPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "controlPanel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "center")
          .setProperty("parent", "panel")
          .setProperty("layout", "FLOW:right,0,0").getObject();
    // Pressing it runs the model's reset action method.
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "controlPanel")
          .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
          .setProperty("action", "_model._method_for_resetButton_action()")
          .setProperty("size", "33,25")
          .setProperty("tooltip", "Reset button.").getObject();
    // A two-state button whose state comes from a model method. Pressing it calls the actionOn or
    // actionOff model method, with the labels Hide Field and Show Field.
    hideMagnetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "hideMagnetButton")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("parent", "controlPanel")
          .setProperty("variable", "%_model._method_for_hideMagnetButton_variable()%")
          .setProperty("size", "100,25")
          .setProperty("tooltip", "Hide magnet and field.")
          .setProperty("textOn", "Hide Field")
          .setProperty("actionOn", "_model._method_for_hideMagnetButton_actionOn()")
          .setProperty("textOff", "Show Field")
          .setProperty("actionOff", "_model._method_for_hideMagnetButton_actionOff()").getObject();
    // Visible only when its model method allows it; it holds the randomize checkbox.
    controlVisibleFieldPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "controlVisibleFieldPanel")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "east")
          .setProperty("parent", "panel")
          .setProperty("layout", "FLOW:left,0,0")
          .setProperty("visible", "%_model._method_for_controlVisibleFieldPanel_visible()%")
          .setProperty("size", "150,25").getObject();
    // Bound directly to randomMagnetLocation, so ticking it changes the view variable that
    // read(String) then copies into the model.
    randomPositionCheck = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "randomPositionCheck")
          .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty("position", "center")
          .setProperty("parent", "controlVisibleFieldPanel")
          .setProperty("variable", "randomMagnetLocation")
          .setProperty("text", "Randomize position").getObject();
  }
  
  /**
   * Re-applies only the fixed literal properties that createControl set. Properties bound to
   * variables or model methods (positions, visibility, axis limits, actions) are left out and keep
   * following their bindings. Then every canBeChanged flag is set true again, which undoes any
   * blockVariable calls.
   */
  public void reset() {
    getElement("mainFrame")
          .setProperty("title", "Bar Magnet")
          .setProperty("visible", "true")
          .setProperty("resizable", "false");
    getElement("vectorFieldPlottingPanel")
          .setProperty("autoscaleX", "false")
          .setProperty("autoscaleY", "false")
          .setProperty("square", "true")
          .setProperty("majorTicksX", "false")
          .setProperty("majorTicksY", "false")
          .setProperty("fixedGutters", "false")
          .setProperty("interiorBackground", "BLACK");
    getElement("vectorField2D")
          .setProperty("length", "0.1")
          .setProperty("style", "RHOMBUS")
          .setProperty("elementposition", "CENTERED")
          .setProperty("colormode", "RED")
          .setProperty("autoscale", "false")
          .setProperty("minimum", "0")
          .setProperty("maximum", "4");
    getElement("markerGroup");
    getElement("leftMarker")
          .setProperty("x", "-0.28")
          .setProperty("y", "0")
          .setProperty("sizeX", ".56")
          .setProperty("sizeY", ".22")
          .setProperty("style", "ROUND_RECTANGLE")
          .setProperty("lineColor", "GRAY")
          .setProperty("fillColor", "CYAN")
          .setProperty("lineWidth", "2");
    getElement("rightMarker")
          .setProperty("x", "0.28")
          .setProperty("y", "0")
          .setProperty("sizeX", ".56")
          .setProperty("sizeY", ".22")
          .setProperty("style", "ROUND_RECTANGLE")
          .setProperty("lineColor", "GRAY")
          .setProperty("fillColor", "MAGENTA")
          .setProperty("lineWidth", "2");
    getElement("middleMarker")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", ".56")
          .setProperty("sizeY", ".22")
          .setProperty("enabledPosition", "true")
          .setProperty("movesGroup", "true")
          .setProperty("sensitivity", "0")
          .setProperty("style", "RECTANGLE")
          .setProperty("lineColor", "GRAY")
          .setProperty("fillColor", "GRAY")
          .setProperty("lineWidth", "2");
    getElement("dragMe")
          .setProperty("pixelSize", "true")
          .setProperty("text", "Drag Me")
          .setProperty("font", "Dialog,BOLD,12")
          .setProperty("elementposition", "SOUTH")
          .setProperty("lineColor", "YELLOW")
          .setProperty("fillColor", "YELLOW");
    getElement("toMagnetPosition")
          .setProperty("pixelSize", "true")
          .setProperty("text", "(To Magnet Location)")
          .setProperty("font", "Dialog,BOLD,10")
          .setProperty("elementposition", "NORTH")
          .setProperty("lineColor", "YELLOW")
          .setProperty("fillColor", "YELLOW");
    getElement("imageMagnet")
          .setProperty("sizeX", "1.08")
          .setProperty("sizeY", "0.22")
          .setProperty("enabledPosition", "true")
          .setProperty("sensitivity", "0")
          .setProperty("imageFile", "./MagneticBarField/magnet.gif");
    getElement("text")
          .setProperty("pixelSize", "true")
          .setProperty("text", "Drag me")
          .setProperty("font", "Dialog,BOLD,14")
          .setProperty("lineColor", "YELLOW")
          .setProperty("fillColor", "YELLOW");
    getElement("compassGroup");
    getElement("backGroundShape")
          .setProperty("sizeX", "0.35")
          .setProperty("sizeY", "0.35")
          .setProperty("fillColor", "LIGHTGRAY");
    getElement("imageCircle")
          .setProperty("x", "0")
          .setProperty("trueSize", "false")
          .setProperty("sizeX", "0.4")
          .setProperty("sizeY", "0.4")
          .setProperty("imageFile", "./MagneticBarField/circle.gif");
    getElement("compassArrow")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", "1")
          .setProperty("sizeY", "0")
          .setProperty("scalex", "0.24")
          .setProperty("scaley", "0.24")
          .setProperty("style", "RHOMBUS")
          .setProperty("elementposition", "CENTERED")
          .setProperty("fillColor", "RED")
          .setProperty("extraColor", "BLUE");
    getElement("compassPivotShape")
          .setProperty("x", "0")
          .setProperty("y", "0")
          .setProperty("sizeX", "0.028")
          .setProperty("sizeY", "0.028")
          .setProperty("enabledPosition", "true")
          .setProperty("movesGroup", "true")
          .setProperty("sensitivity", "15")
          .setProperty("lineColor", "BLACK")
          .setProperty("fillColor", "BLACK");
    getElement("textBoxShape")
          .setProperty("y", "-.21")
          .setProperty("sizeX", "0.25")
          .setProperty("sizeY", "0.08")
          .setProperty("style", "ROUND_RECTANGLE")
          .setProperty("fillColor", "YELLOW");
    getElement("fieldText")
          .setProperty("x", "0")
          .setProperty("y", "-0.22")
          .setProperty("pixelSize", "true")
          .setProperty("elementposition", "CENTERED");
    getElement("panel")
          .setProperty("borderType", "LOWERED_ETCHED");
    getElement("controlPanel");
    getElement("resetButton")
          .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
          .setProperty("size", "33,25")
          .setProperty("tooltip", "Reset button.");
    getElement("hideMagnetButton")
          .setProperty("size", "100,25")
          .setProperty("tooltip", "Hide magnet and field.")
          .setProperty("textOn", "Hide Field")
          .setProperty("textOff", "Show Field");
    getElement("controlVisibleFieldPanel")
          .setProperty("size", "150,25");
    getElement("randomPositionCheck")
          .setProperty("text", "Randomize position");
    // Allow all variables to be changed again
    __nd_canBeChanged__ = true;
    __dipoles_canBeChanged__ = true;
    __fieldValue_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __yField_canBeChanged__ = true;
    __magField_canBeChanged__ = true;
    __xMagnet_canBeChanged__ = true;
    __yMagnet_canBeChanged__ = true;
    __xCompass_canBeChanged__ = true;
    __yCompass_canBeChanged__ = true;
    __equilibriumTheta_canBeChanged__ = true;
    __hideField_canBeChanged__ = true;
    __randomMagnetLocation_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __theta_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    // The superclass reset runs last, after every flag is true again.
    super.reset();
  }
}
