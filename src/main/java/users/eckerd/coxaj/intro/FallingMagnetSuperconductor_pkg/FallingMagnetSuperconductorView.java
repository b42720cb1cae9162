/*
 * Builds the interface of a falling-magnet simulation with the EJS control library and keeps it in
 * step with the model: a 3D scene, control and readout panels, and a separate plot window. The
 * constructor links the view to the simulation and its model, resets the model, and builds every
 * element in createControl on the Swing event thread. It then registers one listener per model
 * variable. Widgets name model variables as strings. read(name) copies a value from the control's
 * variable table into the matching model field, and propagateValues copies model fields back out.
 * A per-variable flag lets blockVariable stop propagateValues from overwriting a variable until
 * read or reset clears the block.
 */
package users.eckerd.coxaj.intro.FallingMagnetSuperconductor_pkg;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DArrow;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.display3d.ControlGroup3D;
import org.colos.ejs.library.control.display3d.ControlVectorField3DSimple;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * Extends EjsControl, which holds the named elements and the variable table, and implements View,
 * so the simulation can call read, propagateValues, blockVariable and reset on this object.
 */
class FallingMagnetSuperconductorView extends EjsControl implements View
{
  /**
   * Set once in the constructor; it gives the play and pause state, looks up translated strings
   * through translateString, and is registered as the target named _simulation.
   */
  private FallingMagnetSuperconductorSimulation _simulation = null;
  /**
   * Model whose public fields are the variables this view reads and writes. The constructor casts
   * it from simulation.getModel() and stores this view in the model's _view field.
   */
  private FallingMagnetSuperconductor _model = null;
  // Public variables
  public Component drawingFrame;
  public org.opensourcephysics.display3d.core.DrawingPanel3D drawingPanel3D;
  public org.opensourcephysics.display3d.core.Group offsetGroup;
  public org.opensourcephysics.drawing3d.VectorField vectorField3D;
  public org.opensourcephysics.display3d.core.ElementCylinder magnet;
  public org.opensourcephysics.display3d.core.ElementCylinder loop;
  public org.opensourcephysics.display3d.core.ElementArrow arrow3D;
  public JPanel controlPanel;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton stepButton;
  public JButton resetButton;
  public JPanel radiusPanel;
  public JLabel radiusLabel;
  public org.colos.ejs.library.control.swing.JSliderDouble radiusSlider;
  public JTextField radiusField;
  public JPanel dampPanel;
  public JButton dampButton;
  public JPanel topPanel;
  public JPanel zPanel;
  public JLabel zLabel;
  public JTextField zField;
  public JLabel zUnits;
  public JPanel vzPanel;
  public JLabel vzLabel;
  public JTextField vzField;
  public JLabel vzUnitsLabel;
  public JPanel timePanel;
  public JLabel timeLabel;
  public JTextField timeField;
  public JLabel timeUnits;
  public JPanel LPanel;
  public JLabel LLabel;
  public JTextField LField;
  public JLabel LUnits;
  /**
   * Second top-level window, holding the time plot and its controls, separate from drawingFrame.
   */
  public Component dataPlotFrame;
  public org.opensourcephysics.drawing2d.PlottingPanel2D PlottingPanel;
  public org.opensourcephysics.drawing2d.ElementTrail zTrail;
  public org.opensourcephysics.drawing2d.ElementTrail vzTrail;
  public JPanel controlPanel2;
  public JButton dataToolButton;
  public JPanel trailControlPanel;
  public JCheckBox showZcheckBox;
  public JCheckBox showVZcheckBox;
  // Internal Variables
  private boolean __t_canBeChanged__= true;
  private boolean __dt_canBeChanged__= true;
  private boolean __z_canBeChanged__= true;
  private boolean __vz_canBeChanged__= true;
  private boolean __az_canBeChanged__= true;
  private boolean __current_canBeChanged__= true;
  private boolean __boxSize_canBeChanged__= true;
  private boolean __a_canBeChanged__= true;
  private boolean __rmagnet_canBeChanged__= true;
  private boolean __n_canBeChanged__= true;
  private boolean __xField_canBeChanged__= true;
  private boolean __yField_canBeChanged__= true;
  private boolean __zField_canBeChanged__= true;
  private boolean __magField_canBeChanged__= true;
  private boolean __g_canBeChanged__= true;
  private boolean __m_canBeChanged__= true;
  private boolean __L_canBeChanged__= true;
  private boolean __iOverMu_canBeChanged__= true;
  private boolean __showZ_canBeChanged__= true;
  private boolean __showVZ_canBeChanged__= true;
  
  /**
   * The order of steps matters. The model is reset and the view initialized before the first
   * update. Simulation updates are switched off while elements are built. Solvers are initialized
   * only after the controls exist, followed by a second update, and only then are simulation
   * updates switched back on and listeners added.
   */
  public FallingMagnetSuperconductorView(FallingMagnetSuperconductorSimulation simulation, String _name,  java.awt.Frame _frame)
  {
    super(simulation,_name,_frame);
    _simulation = simulation;
    // The cast expects getModel to return a FallingMagnetSuperconductor; any other model type
    // throws ClassCastException here, before any element is built.
    _model = (FallingMagnetSuperconductor) simulation.getModel();
    // Gives the model a reference to this view through its _view field, before any element exists.
    _model._view = this;
    // Registering both objects by name is what lets property strings in createControl, such as
    // "_model._method_for_stepButton_action()", resolve to calls on the model.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before the first update, so the values pushed out first are the model's
    // starting values and not leftovers.
    _model._resetModel();
    initialize();
    // Switched off for the whole of construction and switched back on near the end, once controls
    // and solvers exist.
    setUpdateSimulation(false);
    // When jnlp.codebase is not set, System.getProperty returns null and the URL constructor
    // throws. The empty catch swallows this and leaves the user codebase unset, so a plain desktop
    // launch still works.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { }
    update(); // For the first time always updates
    // Swing components must be created on the event dispatch thread. If the constructor already
    // runs there, createControl is called directly; otherwise the work is handed to that thread.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      // invokeAndWait blocks until createControl has finished, so the element fields are assigned
      // before the lines below use them. Either exception is printed and construction continues.
      try {
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
      } catch (java.lang.InterruptedException exc) { exc.printStackTrace(); }
    }
    addElementsMenuEntries();
    // Solvers are set up only after the controls exist. The update that follows pushes model
    // values into the widgets that have just been built.
    _model._initializeSolvers();
    update(); 
    // From here on, changes made in the controls are passed to the simulation again.
    setUpdateSimulation(true);
    // One listener per variable, using the same 20 names as read, propagateValues and
    // blockVariable. A model variable added later needs a flag field and an entry in all four
    // places, or its widget and model field drift apart.
    addListener("t","apply(\"t\")"); 
    addListener("dt","apply(\"dt\")"); 
    addListener("z","apply(\"z\")"); 
    addListener("vz","apply(\"vz\")"); 
    addListener("az","apply(\"az\")"); 
    addListener("current","apply(\"current\")"); 
    addListener("boxSize","apply(\"boxSize\")"); 
    addListener("a","apply(\"a\")"); 
    addListener("rmagnet","apply(\"rmagnet\")"); 
    addListener("n","apply(\"n\")"); 
    addListener("xField","apply(\"xField\")"); 
    addListener("yField","apply(\"yField\")"); 
    addListener("zField","apply(\"zField\")"); 
    addListener("magField","apply(\"magField\")"); 
    addListener("g","apply(\"g\")"); 
    addListener("m","apply(\"m\")"); 
    addListener("L","apply(\"L\")"); 
    addListener("iOverMu","apply(\"iOverMu\")"); 
    addListener("showZ","apply(\"showZ\")"); 
    addListener("showVZ","apply(\"showVZ\")"); 
  }
  
  /**
   * Left empty because every variable is read on its own through read(String).
   */
  public void read() {} // System calls this method to read extra variables. Override if needed
  
  /**
   * Copies one named variable from the control's variable table into the matching model field,
   * then sets that variable's flag back to true so propagateValues resumes writing it. The names
   * are distinct, so at most one branch matches. An unknown name matches none and changes nothing.
   */
  public void read(String _variableName) { // In this method there should be no call to isChanged or isValueChanged or similar
    if ("t".equals(_variableName)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_variableName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("z".equals(_variableName)) {
      _model.z = getDouble("z");
      __z_canBeChanged__ = true;
    }
    if ("vz".equals(_variableName)) {
      _model.vz = getDouble("vz");
      __vz_canBeChanged__ = true;
    }
    if ("az".equals(_variableName)) {
      _model.az = getDouble("az");
      __az_canBeChanged__ = true;
    }
    if ("current".equals(_variableName)) {
      _model.current = getDouble("current");
      __current_canBeChanged__ = true;
    }
    if ("boxSize".equals(_variableName)) {
      _model.boxSize = getDouble("boxSize");
      __boxSize_canBeChanged__ = true;
    }
    if ("a".equals(_variableName)) {
      _model.a = getDouble("a");
      __a_canBeChanged__ = true;
    }
    if ("rmagnet".equals(_variableName)) {
      _model.rmagnet = getDouble("rmagnet");
      __rmagnet_canBeChanged__ = true;
    }
    if ("n".equals(_variableName)) {
      // Read with getInt because the model field is an int; the other scalars use getDouble, and
      // showZ and showVZ use getBoolean.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("xField".equals(_variableName)) {
      // Copies element by element into the model's existing array, so its size and identity never
      // change. Each dimension copies only up to the smaller of the two lengths, row by row. For
      // example, a 10×10×10 input into an 8×10×12 model array fills i<8, j<10, k<10 and leaves
      // k=10..11 untouched. Extra input entries are dropped. A value that is not a double[][][]
      // fails the cast.
      double[][][] array = (double[][][]) getValue("xField").getObject();
      int len = array.length;
      if (len > _model.xField.length) len = _model.xField.length;
      for (int i = 0; i < len; i++) {
        int len2 = array[i].length;
        if (len2 > _model.xField[i].length) len2 = _model.xField[i].length;
        for (int j = 0; j < len2; j++) {
          int len3 = array[i][j].length;
          if (len3 > _model.xField[i][j].length) len3 = _model.xField[i][j].length;
          for (int k = 0; k < len3; k++) {
            _model.xField[i][j][k] = array[i][j][k];
          }
        }
      }
      __xField_canBeChanged__ = true;
    }
    if ("yField".equals(_variableName)) {
      // Same bounded element-by-element copy as for xField, here into the model's yField.
      double[][][] array = (double[][][]) getValue("yField").getObject();
      int len = array.length;
      if (len > _model.yField.length) len = _model.yField.length;
      for (int i = 0; i < len; i++) {
        int len2 = array[i].length;
        if (len2 > _model.yField[i].length) len2 = _model.yField[i].length;
        for (int j = 0; j < len2; j++) {
          int len3 = array[i][j].length;
          if (len3 > _model.yField[i][j].length) len3 = _model.yField[i][j].length;
          for (int k = 0; k < len3; k++) {
            _model.yField[i][j][k] = array[i][j][k];
          }
        }
      }
      __yField_canBeChanged__ = true;
    }
    if ("zField".equals(_variableName)) {
      // Same bounded element-by-element copy, into zField, the third component array drawn by
      // vectorField3D.
      double[][][] array = (double[][][]) getValue("zField").getObject();
      int len = array.length;
      if (len > _model.zField.length) len = _model.zField.length;
      for (int i = 0; i < len; i++) {
        int len2 = array[i].length;
        if (len2 > _model.zField[i].length) len2 = _model.zField[i].length;
        for (int j = 0; j < len2; j++) {
          int len3 = array[i][j].length;
          if (len3 > _model.zField[i][j].length) len3 = _model.zField[i][j].length;
          for (int k = 0; k < len3; k++) {
            _model.zField[i][j][k] = array[i][j][k];
          }
        }
      }
      __zField_canBeChanged__ = true;
    }
    if ("magField".equals(_variableName)) {
      // Same bounded element-by-element copy, into magField, the array that sets vectorField3D's
      // magnitude.
      double[][][] array = (double[][][]) getValue("magField").getObject();
      int len = array.length;
      if (len > _model.magField.length) len = _model.magField.length;
      for (int i = 0; i < len; i++) {
        int len2 = array[i].length;
        if (len2 > _model.magField[i].length) len2 = _model.magField[i].length;
        for (int j = 0; j < len2; j++) {
          int len3 = array[i][j].length;
          if (len3 > _model.magField[i][j].length) len3 = _model.magField[i][j].length;
          for (int k = 0; k < len3; k++) {
            _model.magField[i][j][k] = array[i][j][k];
          }
        }
      }
      __magField_canBeChanged__ = true;
    }
    if ("g".equals(_variableName)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if ("m".equals(_variableName)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("L".equals(_variableName)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    }
    if ("iOverMu".equals(_variableName)) {
      _model.iOverMu = getDouble("iOverMu");
      __iOverMu_canBeChanged__ = true;
    }
    if ("showZ".equals(_variableName)) {
      // The boolean read here also drives both the visibility and the activity of zTrail through
      // its property bindings.
      _model.showZ = getBoolean("showZ");
      __showZ_canBeChanged__ = true;
    }
    if ("showVZ".equals(_variableName)) {
      _model.showVZ = getBoolean("showVZ");
      __showVZ_canBeChanged__ = true;
    }
  }
  
  /**
   * Pushes model state out to the variable table. The play and paused state is written on every
   * call. Each model variable is written only while its flag is true, so a variable blocked
   * through blockVariable keeps whatever value the control holds.
   */
  public void propagateValues() { 
    // These two have no flag and are set on every call; playPauseButton's two states follow
    // _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__t_canBeChanged__)
    setValue("t",_model.t);
    if (__dt_canBeChanged__)
    setValue("dt",_model.dt);
    if (__z_canBeChanged__)
    setValue("z",_model.z);
    if (__vz_canBeChanged__)
    setValue("vz",_model.vz);
    if (__az_canBeChanged__)
    setValue("az",_model.az);
    if (__current_canBeChanged__)
    setValue("current",_model.current);
    if (__boxSize_canBeChanged__)
    setValue("boxSize",_model.boxSize);
    if (__a_canBeChanged__)
    setValue("a",_model.a);
    if (__rmagnet_canBeChanged__)
    setValue("rmagnet",_model.rmagnet);
    if (__n_canBeChanged__)
    setValue("n",_model.n);
    // The model's arrays are handed to setValue whole; read copies them back element by element,
    // bounded by the model's sizes.
    if (__xField_canBeChanged__)
    setValue("xField",_model.xField);
    if (__yField_canBeChanged__)
    setValue("yField",_model.yField);
    if (__zField_canBeChanged__)
    setValue("zField",_model.zField);
    if (__magField_canBeChanged__)
    setValue("magField",_model.magField);
    if (__g_canBeChanged__)
    setValue("g",_model.g);
    if (__m_canBeChanged__)
    setValue("m",_model.m);
    if (__L_canBeChanged__)
    setValue("L",_model.L);
    if (__iOverMu_canBeChanged__)
    setValue("iOverMu",_model.iOverMu);
    if (__showZ_canBeChanged__)
    setValue("showZ",_model.showZ);
    if (__showVZ_canBeChanged__)
    setValue("showVZ",_model.showVZ);
  }
  
  /**
   * Sets the named variable's flag to false, so propagateValues stops overwriting it until read of
   * the same name or reset sets it back. Unknown names are ignored, and repeated calls change
   * nothing more.
   */
  public void blockVariable(String _name) {
    if ("t".equals(_name))
      __t_canBeChanged__ = false;
    if ("dt".equals(_name))
      __dt_canBeChanged__ = false;
    if ("z".equals(_name))
      __z_canBeChanged__ = false;
    if ("vz".equals(_name))
      __vz_canBeChanged__ = false;
    if ("az".equals(_name))
      __az_canBeChanged__ = false;
    if ("current".equals(_name))
      __current_canBeChanged__ = false;
    if ("boxSize".equals(_name))
      __boxSize_canBeChanged__ = false;
    if ("a".equals(_name))
      __a_canBeChanged__ = false;
    if ("rmagnet".equals(_name))
      __rmagnet_canBeChanged__ = false;
    if ("n".equals(_name))
      __n_canBeChanged__ = false;
    if ("xField".equals(_name))
      __xField_canBeChanged__ = false;
    if ("yField".equals(_name))
      __yField_canBeChanged__ = false;
    if ("zField".equals(_name))
      __zField_canBeChanged__ = false;
    if ("magField".equals(_name))
      __magField_canBeChanged__ = false;
    if ("g".equals(_name))
      __g_canBeChanged__ = false;
    if ("m".equals(_name))
      __m_canBeChanged__ = false;
    if ("L".equals(_name))
      __L_canBeChanged__ = false;
    if ("iOverMu".equals(_name))
      __iOverMu_canBeChanged__ = false;
    if ("showZ".equals(_name))
      __showZ_canBeChanged__ = false;
    if ("showVZ".equals(_name))
      __showVZ_canBeChanged__ = false;
  }
  
  /**
   * Builds the element tree by name. Each element's parent property names an element added
   * earlier, and the code adds every parent before its children. A property value that is a
   * variable name, such as "a", "z" or "showZ", binds to that model variable. Values between %
   * signs call a model method. Action strings are run against the _model target. Every element
   * gets a second action, updateAfterModelAction().
   */
  private void createControl() {
    // ---- Element declaration
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window. exit is true and onExit calls the model's _onExit. Title and size pass through
    // translateString with a key and a default, so a translation can replace them; the default
    // size is 503 by 405 at location 7,-4.
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Falling Magnet\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","7,-4").setProperty("size",_simulation.translateString("View.drawingFrame.size","\"503,405\"")).getObject();
    // Called just before the 3D drawing panel is created below.
    org.opensourcephysics.display3d.factory.OSP3DFactory.setImplementation(1);
    // The maximum x, y and z all bind to boxSize, while the minimums come from model methods.
    // Camera angles, focus and rotation are zero and the distance to screen is 50, the same values
    // reset restores.
    drawingPanel3D = (org.opensourcephysics.display3d.core.DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("minimumX","%_model._method_for_drawingPanel3D_minimumX()%").setProperty("maximumX","boxSize").setProperty("minimumY","%_model._method_for_drawingPanel3D_minimumY()%").setProperty("maximumY","boxSize").setProperty("minimumZ","%_model._method_for_drawingPanel3D_minimumZ()%").setProperty("maximumZ","boxSize").setProperty("cameraAzimuth","0.0").setProperty("cameraAltitude","0.0").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","50.0").setProperty("implementation","SIMPLE3D").setProperty("allowQuickRedraw","false").getObject();
    // Every 3D body below uses this group as parent, so its z coordinate is taken relative to the
    // group's z of -3, which reset also sets back.
    offsetGroup = (org.opensourcephysics.display3d.core.Group) addElement(new ControlGroup3D(),"offsetGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("z","-3").getObject();
    // Arrow components come from xField, yField and zField, and the magnitude from magField, with
    // autoscale off over 0 to 1000 in 12 levels. The box bounds come from model methods. These are
    // the arrays read copies into.
    vectorField3D = (org.opensourcephysics.drawing3d.VectorField) addElement(new ControlVectorField3DSimple(),"vectorField3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","offsetGroup").setProperty("minimumX","%_model._method_for_vectorField3D_minimumX()%").setProperty("maximumX","%_model._method_for_vectorField3D_maximumX()%").setProperty("minimumY","%_model._method_for_vectorField3D_minimumY()%").setProperty("maximumY","%_model._method_for_vectorField3D_maximumY()%").setProperty("minimumZ","%_model._method_for_vectorField3D_minimumZ()%").setProperty("maximumZ","%_model._method_for_vectorField3D_maximumZ()%").setProperty("xcomponent","xField").setProperty("ycomponent","yField").setProperty("zcomponent","zField").setProperty("length","1").setProperty("magnitude","magField").setProperty("autoscale","false").setProperty("minimum","0").setProperty("maximum","1000").setProperty("levels","12").setProperty("invisibleLevel","1").getObject();
    // Its z follows the model's z and its x and y sizes follow rmagnet; sizeZ is not set here.
    magnet = (org.opensourcephysics.display3d.core.ElementCylinder) addElement(new ControlElement3DCylinder(),"magnet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","offsetGroup").setProperty("x","0").setProperty("y","0").setProperty("z","z").setProperty("sizeX","rmagnet").setProperty("sizeY","rmagnet").getObject();
    // Open-ended cylinder (closedTop and closedBottom false) at the group origin. Its x and y
    // sizes bind to a and its height is fixed at 0.5.
    loop = (org.opensourcephysics.display3d.core.ElementCylinder) addElement(new ControlElement3DCylinder(),"loop").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","offsetGroup").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","a").setProperty("sizeY","a").setProperty("sizeZ","0.5").setProperty("closedTop","false").setProperty("closedBottom","false").getObject();
    // Only sizeZ is nonzero, so the arrow points along z. Its length comes from a model method and
    // its base moves with z, like the magnet.
    arrow3D = (org.opensourcephysics.display3d.core.ElementArrow) addElement(new ControlElement3DArrow(),"arrow3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","offsetGroup").setProperty("x","0").setProperty("y","0").setProperty("z","z").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","%_model._method_for_arrow3D_sizeZ()%").getObject();
    // Bottom strip of the main window, holding the buttons, the slider row and the damp button.
    controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    // A grid of one row and three columns places the next three buttons in the order they are
    // added: play/pause, step, reset.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("layout","GRID:1,3,0,0").setProperty("size",_simulation.translateString("View.buttonsPanel.size","\"120,23\"")).getObject();
    // Two-state button bound to _isPaused. actionOn and actionOff call separate model methods, and
    // imageOn and imageOff swap the icon as _isPaused changes.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Starts and stops the simulation.\"")).setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
    // Each click runs the model's step action; it has no variable binding.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonsPanel").setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Single steps the simulation.\"")).getObject();
    // Its action is a model method; this view's own reset, further down, restores element
    // properties.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Resets the simulation.\"")).getObject();
    radiusPanel = (JPanel) addElement(new ControlPanel(),"radiusPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel").setProperty("layout","border").getObject();
    radiusLabel = (JLabel) addElement(new ControlLabel(),"radiusLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","radiusPanel").setProperty("text",_simulation.translateString("View.radiusLabel.text","\" R (cm)=\"")).getObject();
    // Both this slider and radiusField are bound to a, so moving one updates the other. The slider
    // range is 3 to 8, and each control calls its own model action after a change.
    radiusSlider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"radiusSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","radiusPanel").setProperty("variable","a").setProperty("minimum","3").setProperty("maximum","8").setProperty("action","_model._method_for_radiusSlider_action()").setProperty("tooltip",_simulation.translateString("View.radiusSlider.tooltip","\"Radius of loop.\"")).getObject();
    // Shows a with one decimal; typing a value writes a and then runs the model's radiusField
    // action.
    radiusField = (JTextField) addElement(new ControlParsedNumberField(),"radiusField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","radiusPanel").setProperty("variable","a").setProperty("format",_simulation.translateString("View.radiusField.format","\"0.0\"")).setProperty("action","_model._method_for_radiusField_action()").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.radiusField.tooltip","\"Radius of loop.\"")).getObject();
    dampPanel = (JPanel) addElement(new ControlPanel(),"dampPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("layout","border").getObject();
    // Runs a model action when pressed; it is bound to no variable.
    dampButton = (JButton) addElement(new ControlButton(),"dampButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dampPanel").setProperty("text",_simulation.translateString("View.dampButton.text","\"v=0\"")).setProperty("action","_model._method_for_dampButton_action()").setProperty("tooltip",_simulation.translateString("View.dampButton.tooltip","\"Damp the motion.\"")).getObject();
    // Top strip of the main window; flow layout, centered, with a horizontal gap of 8 between the
    // readout panels added below.
    topPanel = (JPanel) addElement(new ControlPanel(),"topPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","drawingFrame").setProperty("layout","FLOW:center,8,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    zPanel = (JPanel) addElement(new ControlPanel(),"zPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","topPanel").setProperty("layout","BORDER:0,0").getObject();
    zLabel = (JLabel) addElement(new ControlLabel(),"zLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","zPanel").setProperty("text",_simulation.translateString("View.zLabel.text","\" z = \"")).getObject();
    // Bound to z. Whether it can be edited is taken from a model method, so the model decides when
    // z can be typed in.
    zField = (JTextField) addElement(new ControlParsedNumberField(),"zField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","zPanel").setProperty("variable","z").setProperty("format",_simulation.translateString("View.zField.format","\"0.0\"")).setProperty("editable","%_model._method_for_zField_editable()%").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.zField.tooltip","\"Z-position of loop..\"")).getObject();
    zUnits = (JLabel) addElement(new ControlLabel(),"zUnits").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","zPanel").setProperty("text",_simulation.translateString("View.zUnits.text","\"cm\"")).getObject();
    vzPanel = (JPanel) addElement(new ControlPanel(),"vzPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","topPanel").setProperty("layout","BORDER:0,0").getObject();
    vzLabel = (JLabel) addElement(new ControlLabel(),"vzLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","vzPanel").setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz = \"")).getObject();
    // Same pattern as zField but for vz, with an editable state from its own model method and 4
    // columns.
    vzField = (JTextField) addElement(new ControlParsedNumberField(),"vzField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","vzPanel").setProperty("variable","vz").setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\"")).setProperty("editable","%_model._method_for_vzField_editable()%").setProperty("columns","4").setProperty("tooltip",_simulation.translateString("View.vzField.tooltip","\"Z-velocity of loop.\"")).getObject();
    vzUnitsLabel = (JLabel) addElement(new ControlLabel(),"vzUnitsLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","vzPanel").setProperty("text",_simulation.translateString("View.vzUnitsLabel.text","\"cm/s\"")).getObject();
    timePanel = (JPanel) addElement(new ControlPanel(),"timePanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","topPanel").setProperty("layout","BORDER:0,0").getObject();
    timeLabel = (JLabel) addElement(new ControlLabel(),"timeLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","timePanel").setProperty("text",_simulation.translateString("View.timeLabel.text","\" t = \"")).getObject();
    // The value comes from a model method instead of a model variable, and editing is off. With
    // format "0" it shows no decimals, next to the "ms" units label.
    timeField = (JTextField) addElement(new ControlParsedNumberField(),"timeField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","timePanel").setProperty("variable","%_model._method_for_timeField_variable()%").setProperty("format",_simulation.translateString("View.timeField.format","\"0\"")).setProperty("editable","false").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.timeField.tooltip","\"Simulation time.\"")).getObject();
    timeUnits = (JLabel) addElement(new ControlLabel(),"timeUnits").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","timePanel").setProperty("text",_simulation.translateString("View.timeUnits.text","\"ms\"")).getObject();
    LPanel = (JPanel) addElement(new ControlPanel(),"LPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","topPanel").setProperty("layout","BORDER:0,0").getObject();
    LLabel = (JLabel) addElement(new ControlLabel(),"LLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","LPanel").setProperty("text",_simulation.translateString("View.LLabel.text","\" L = \"")).getObject();
    // Shows a model method's result with two decimals and cannot be edited, like timeField.
    LField = (JTextField) addElement(new ControlParsedNumberField(),"LField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","LPanel").setProperty("variable","%_model._method_for_LField_variable()%").setProperty("format",_simulation.translateString("View.LField.format","\"0.00\"")).setProperty("editable","false").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.LField.tooltip","\"Loop self-inductance.\"")).getObject();
    LUnits = (JLabel) addElement(new ControlLabel(),"LUnits").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","LPanel").setProperty("text",_simulation.translateString("View.LUnits.text","\"$\\mu$H\"")).getObject();
    // Opens at 11,455. The main window spans y from -4 to 401 at its default height of 405, so
    // this window starts below it.
    dataPlotFrame = (Component) addElement(new ControlFrame(),"dataPlotFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.dataPlotFrame.title","\"Data Plot\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","11,455").setProperty("size",_simulation.translateString("View.dataPlotFrame.size","\"497,234\"")).getObject();
    // Both axes autoscale, so the axes follow whichever trails have points.
    PlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"PlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dataPlotFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("titleX",_simulation.translateString("View.PlottingPanel.titleX","\"t (s)\"")).setProperty("titleY",_simulation.translateString("View.PlottingPanel.titleY","\"v (cm/s) & z(cm)\"")).getObject();
    // Adds (t, z) points. visible and active both bind to showZ, so unchecking showZcheckBox hides
    // the trail and also stops it adding points. At most 500 points are kept, and norepeat is on.
    zTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new ControlTrail2D(),"zTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("inputX","t").setProperty("inputY","z").setProperty("visible","showZ").setProperty("maximumPoints","500").setProperty("active","showZ").setProperty("norepeat","true").setProperty("lineColor","BLUE").setProperty("lineWidth","2").getObject();
    // Same as zTrail but plots (t, vz) in red, controlled by showVZ.
    vzTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new ControlTrail2D(),"vzTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("inputX","t").setProperty("inputY","vz").setProperty("visible","showVZ").setProperty("maximumPoints","500").setProperty("active","showVZ").setProperty("norepeat","true").setProperty("lineColor","RED").setProperty("lineWidth","2").getObject();
    // Control strip under the plot, with the data tool button and the trail checkboxes.
    controlPanel2 = (JPanel) addElement(new ControlPanel(),"controlPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","dataPlotFrame").setProperty("layout","FLOW:center,10,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // Its action is a model method; no variable is bound to it.
    dataToolButton = (JButton) addElement(new ControlButton(),"dataToolButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel2").setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\"")).setProperty("action","_model._method_for_dataToolButton_action()").setProperty("tooltip",_simulation.translateString("View.dataToolButton.tooltip","\"Open data analysis tool.\"")).getObject();
    trailControlPanel = (JPanel) addElement(new ControlPanel(),"trailControlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel2").setProperty("layout","FLOW:right,0,0").getObject();
    // Bound to showZ, so it and zTrail stay in step. A click also calls the model's showZcheckBox
    // action.
    showZcheckBox = (JCheckBox) addElement(new ControlCheckBox(),"showZcheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","trailControlPanel").setProperty("variable","showZ").setProperty("text",_simulation.translateString("View.showZcheckBox.text","\"Show z\"")).setProperty("action","_model._method_for_showZcheckBox_action()").setProperty("tooltip",_simulation.translateString("View.showZcheckBox.tooltip","\"Show z-position vs time plot.\"")).getObject();
    // Bound to showVZ, which drives vzTrail's visibility and activity; a click also runs its own
    // model action.
    showVZcheckBox = (JCheckBox) addElement(new ControlCheckBox(),"showVZcheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","trailControlPanel").setProperty("variable","showVZ").setProperty("text",_simulation.translateString("View.showVZcheckBox.text","\"Show vz\"")).setProperty("action","_model._method_for_showVZcheckBox_action()").setProperty("tooltip",_simulation.translateString("View.showVZcheckBox.tooltip","\"Show z-velocity versus time plot.\"")).getObject();
  }
  
  /**
   * Restores the fixed property values given in createControl. Properties bound to model variables
   * or model methods are not listed, since updates refresh them from the model. Then every flag is
   * set back to true, so no variable stays blocked, and the superclass reset runs last.
   */
  public void reset() {
    // ---- Resets all the properties
    getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Falling Magnet\"")).setProperty("visible","true");
    getElement("drawingPanel3D").setProperty("cameraAzimuth","0.0").setProperty("cameraAltitude","0.0").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","50.0").setProperty("implementation","SIMPLE3D").setProperty("allowQuickRedraw","false");
    getElement("offsetGroup").setProperty("z","-3");
    getElement("vectorField3D").setProperty("length","1").setProperty("autoscale","false").setProperty("minimum","0").setProperty("maximum","1000").setProperty("levels","12").setProperty("invisibleLevel","1");
    getElement("magnet").setProperty("x","0").setProperty("y","0");
    getElement("loop").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeZ","0.5").setProperty("closedTop","false").setProperty("closedBottom","false");
    getElement("arrow3D").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0").setProperty("sizeY","0");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonsPanel").setProperty("size",_simulation.translateString("View.buttonsPanel.size","\"120,23\""));
    getElement("playPauseButton").setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Starts and stops the simulation.\"")).setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Single steps the simulation.\""));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Resets the simulation.\""));
    // A bare getElement call with no setProperty changes nothing, because this panel has no fixed
    // property to restore.
    getElement("radiusPanel");
    getElement("radiusLabel").setProperty("text",_simulation.translateString("View.radiusLabel.text","\" R (cm)=\""));
    getElement("radiusSlider").setProperty("minimum","3").setProperty("maximum","8").setProperty("tooltip",_simulation.translateString("View.radiusSlider.tooltip","\"Radius of loop.\""));
    getElement("radiusField").setProperty("format",_simulation.translateString("View.radiusField.format","\"0.0\"")).setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.radiusField.tooltip","\"Radius of loop.\""));
    getElement("dampPanel");
    getElement("dampButton").setProperty("text",_simulation.translateString("View.dampButton.text","\"v=0\"")).setProperty("tooltip",_simulation.translateString("View.dampButton.tooltip","\"Damp the motion.\""));
    getElement("topPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("zPanel");
    getElement("zLabel").setProperty("text",_simulation.translateString("View.zLabel.text","\" z = \""));
    getElement("zField").setProperty("format",_simulation.translateString("View.zField.format","\"0.0\"")).setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.zField.tooltip","\"Z-position of loop..\""));
    getElement("zUnits").setProperty("text",_simulation.translateString("View.zUnits.text","\"cm\""));
    getElement("vzPanel");
    getElement("vzLabel").setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz = \""));
    getElement("vzField").setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\"")).setProperty("columns","4").setProperty("tooltip",_simulation.translateString("View.vzField.tooltip","\"Z-velocity of loop.\""));
    getElement("vzUnitsLabel").setProperty("text",_simulation.translateString("View.vzUnitsLabel.text","\"cm/s\""));
    getElement("timePanel");
    getElement("timeLabel").setProperty("text",_simulation.translateString("View.timeLabel.text","\" t = \""));
    getElement("timeField").setProperty("format",_simulation.translateString("View.timeField.format","\"0\"")).setProperty("editable","false").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.timeField.tooltip","\"Simulation time.\""));
    getElement("timeUnits").setProperty("text",_simulation.translateString("View.timeUnits.text","\"ms\""));
    getElement("LPanel");
    getElement("LLabel").setProperty("text",_simulation.translateString("View.LLabel.text","\" L = \""));
    getElement("LField").setProperty("format",_simulation.translateString("View.LField.format","\"0.00\"")).setProperty("editable","false").setProperty("columns","3").setProperty("tooltip",_simulation.translateString("View.LField.tooltip","\"Loop self-inductance.\""));
    getElement("LUnits").setProperty("text",_simulation.translateString("View.LUnits.text","\"$\\mu$H\""));
    getElement("dataPlotFrame").setProperty("title",_simulation.translateString("View.dataPlotFrame.title","\"Data Plot\"")).setProperty("visible","true");
    getElement("PlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("titleX",_simulation.translateString("View.PlottingPanel.titleX","\"t (s)\"")).setProperty("titleY",_simulation.translateString("View.PlottingPanel.titleY","\"v (cm/s) & z(cm)\""));
    // Only fixed trail properties are restored here; the inputs and the showZ binding are left as
    // set in createControl.
    getElement("zTrail").setProperty("maximumPoints","500").setProperty("norepeat","true").setProperty("lineColor","BLUE").setProperty("lineWidth","2");
    getElement("vzTrail").setProperty("maximumPoints","500").setProperty("norepeat","true").setProperty("lineColor","RED").setProperty("lineWidth","2");
    getElement("controlPanel2").setProperty("borderType","LOWERED_ETCHED");
    getElement("dataToolButton").setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\"")).setProperty("tooltip",_simulation.translateString("View.dataToolButton.tooltip","\"Open data analysis tool.\""));
    getElement("trailControlPanel");
    getElement("showZcheckBox").setProperty("text",_simulation.translateString("View.showZcheckBox.text","\"Show z\"")).setProperty("tooltip",_simulation.translateString("View.showZcheckBox.tooltip","\"Show z-position vs time plot.\""));
    getElement("showVZcheckBox").setProperty("text",_simulation.translateString("View.showVZcheckBox.text","\"Show vz\"")).setProperty("tooltip",_simulation.translateString("View.showVZcheckBox.tooltip","\"Show z-velocity versus time plot.\""));
    // Clearing every block here means the next propagateValues writes all model variables to the
    // controls again.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __vz_canBeChanged__ = true;
    __az_canBeChanged__ = true;
    __current_canBeChanged__ = true;
    __boxSize_canBeChanged__ = true;
    __a_canBeChanged__ = true;
    __rmagnet_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __yField_canBeChanged__ = true;
    __zField_canBeChanged__ = true;
    __magField_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __iOverMu_canBeChanged__ = true;
    __showZ_canBeChanged__ = true;
    __showVZ_canBeChanged__ = true;
    // Runs after this class's properties and flags have been restored.
    super.reset();
  }
  
}
