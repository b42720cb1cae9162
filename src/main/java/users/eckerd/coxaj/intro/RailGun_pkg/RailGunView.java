/*
 * Builds and runs the window for a rail gun simulation: a 3D scene of two rails, a moving rod and
 * a magnetic field, plus sliders, buttons and a pop-up field plot. Each element is tied by name to
 * variables such as "y", "I", "L" and "showPlot", which mirror public fields of the model. The
 * constructor links view and model to each other, resets the model, builds the elements on the
 * Swing event thread with createControl, and registers listeners last. propagateValues copies
 * model fields into the view on each update, skipping any variable marked by blockVariable;
 * read(String) copies a changed view value back into the model and lifts that mark. reset restores
 * the fixed element properties, clears every mark and then defers to the superclass.
 */
package users.eckerd.coxaj.intro.RailGun_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlAnalyticVectorField3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DBox;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.display3d.ControlElement3DPlane;
import org.colos.ejs.library.control.display3d.ControlElement3DText;
import org.colos.ejs.library.control.display3d.ControlElement3DTrail;
import org.colos.ejs.library.control.display3d.ControlGroup3D;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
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
 * RailGunView is the default view for RailGun
 *
 */
class RailGunView extends EjsControl implements View
{
// Java auxiliary variables
 private RailGunSimulation _simulation = null;
 /**
  * The model obtained from the simulation; read and propagateValues read and write its public
  * fields directly, by the same names the view uses.
  */
 private RailGun _model = null;


 /**
  * Handles to the widgets and drawables made in createControl, each taken by casting the element's
  * getObject() result; they stay null until createControl has run.
  */
 public java.awt.Component mainFrame;
 public org.opensourcephysics.display3d.core.DrawingPanel3D drawingPanel3D;
 public org.opensourcephysics.drawing3d.VectorField BFieldVector;
 public org.opensourcephysics.display3d.core.Group railGroup3D;
 public org.opensourcephysics.display3d.core.ElementCylinder rail1;
 public org.opensourcephysics.display3d.core.ElementCylinder rail2;
 public org.opensourcephysics.display3d.core.ElementBox boxSupport;
 public org.opensourcephysics.display3d.core.ElementPlane carpetRed;
 public org.opensourcephysics.display3d.core.ElementPlane carpetGreen;
 public org.opensourcephysics.display3d.core.ElementPlane carpetPurple;
 public org.opensourcephysics.display3d.core.Group rodGroup3D;
 public org.opensourcephysics.display3d.core.ElementCylinder rod;
 public org.opensourcephysics.display3d.core.ElementText textRod;
 public org.opensourcephysics.drawing3d.MultiTrail rodTrail3D;
 public org.opensourcephysics.drawing3d.MultiTrail shadowRodTrail3D;
 public javax.swing.JPanel controlPanel;
 public javax.swing.JPanel buttonsPanel;
 public javax.swing.JButton playPauseButton;
 public javax.swing.JButton stepButton;
 public javax.swing.JButton resetButton;
 public javax.swing.JCheckBox showBcheckBox;
 public javax.swing.JPanel upperPanel;
 public javax.swing.JPanel currentSliderPanel;
 public javax.swing.JTextField field;
 public org.colos.ejs.library.control.swing.JSliderDouble sliderI;
 public javax.swing.JLabel label;
 public javax.swing.JPanel lengthSliderPanel;
 public javax.swing.JLabel L;
 public org.colos.ejs.library.control.swing.JSliderDouble sliderL;
 public javax.swing.JTextField field2;
 public java.awt.Component magneticFieldPlot;
 public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
 public org.opensourcephysics.drawing2d.ElementPolygon BFieldPlot;
 public org.opensourcephysics.displayejs.InteractiveTrace plot;

 // Boolean variables for each variable
 private boolean __t_canBeChanged__ = true, __y_canBeChanged__ = true, __vy_canBeChanged__ = true, __ay_canBeChanged__ = true, 
         __z_canBeChanged__ = true, __vz_canBeChanged__ = true, __az_canBeChanged__ = true, 
         __m_canBeChanged__ = true, __I_canBeChanged__ = true, __L_canBeChanged__ = true, 
         __B_canBeChanged__ = true, __F_canBeChanged__ = true, __contact_canBeChanged__ = true, 
         __msg_canBeChanged__ = true, __range_canBeChanged__ = true, __showPlot_canBeChanged__ = true;


/** RailGunView constructor */
public RailGunView(RailGunSimulation simulation, String _name, java.awt.Frame _frame)
{
  // The superclass gets the simulation, the view name and the owning frame before any element or
  // variable exists.
  super(simulation, _name, _frame);
  _simulation = simulation;
  // The cast requires the simulation's model to be a RailGun; any other model type throws a
  // ClassCastException here and the view is never built.
  _model = (RailGun) simulation.getModel();
  // Back-reference so the model can reach this view; it is set before _resetModel and
  // _initializeSolvers run.
  _model._view = this;
  // Registering the two objects under these names lets action strings such as
  // "_model._method_for_stepButton_action()" and property values such as
  // "%_model._method_for_rail1_x()%" find their target.
  addTarget("_simulation",_simulation);
  addTarget("_model",_model);
  // The model is reset before initialize and the first update, so the first values the view
  // receives are the model's starting values.
  _model._resetModel();
  initialize();
  // Paired with setUpdateSimulation(true) at the end of construction; everything between these
  // calls, including the element build and both updates, runs with the flag off.
  setUpdateSimulation(false);
  // When the jnlp.codebase property is absent, getProperty returns null and the URL constructor
  // throws; the empty catch swallows that and the user codebase stays unset.
  try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }
  // Runs before any element exists, so it reaches only the model-side state.
  update();
  // Swing components belong on the event dispatch thread; off that thread invokeAndWait blocks
  // until createControl finishes, so the lines below always see the built elements. A failure
  // inside createControl, or an interrupt, is only printed and construction continues.
  if(javax.swing.SwingUtilities.isEventDispatchThread()) createControl(); 
  else try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } }); } catch (java.lang.reflect.InvocationTargetException ex) { ex.printStackTrace(); } catch (java.lang.InterruptedException exc) { exc.printStackTrace();}
  // Menu entries are added only after createControl, since they refer to the elements it made.
  addElementsMenuEntries();
  // Solvers are set up after the model reset and the element build.
  _model._initializeSolvers();
  // This second update runs with every element present, so each control and drawable gets the
  // current model values.
  update();
  // Turned back on only after both updates, closing the bracket opened before initialize.
  setUpdateSimulation(true);

  // Add now the listeners
  addListener("t", "apply(\"t\")");
  // Each variable gets a listener whose action applies that same name; the sixteen names match the
  // ones handled by read(String), propagateValues and blockVariable, so a new variable must be
  // added to all four places.
  addListener("y", "apply(\"y\")");
  addListener("vy", "apply(\"vy\")");
  addListener("ay", "apply(\"ay\")");
  addListener("z", "apply(\"z\")");
  addListener("vz", "apply(\"vz\")");
  addListener("az", "apply(\"az\")");
  addListener("m", "apply(\"m\")");
  addListener("I", "apply(\"I\")");
  addListener("L", "apply(\"L\")");
  addListener("B", "apply(\"B\")");
  addListener("F", "apply(\"F\")");
  addListener("contact", "apply(\"contact\")");
  addListener("msg", "apply(\"msg\")");
  addListener("range", "apply(\"range\")");
  addListener("showPlot", "apply(\"showPlot\")");
}
/** Reads all variables from the view into the model */
public void read() { 
}

/**
 * Apply changes of value of a variable to the model
 * @param _n the variable
 */
public void read(String _n) { 
  // The tests are separate ifs, not an else-if chain, so every comparison runs; names are
  // case-sensitive, and a null or unknown name matches nothing and changes nothing. Each branch
  // copies the view's value into the model field and sets the variable's flag back to true, so
  // propagateValues writes it again.
  if("t".equals(_n)) { 
    _model.t = getDouble("t"); 
    __t_canBeChanged__ = true;
  }
  if("y".equals(_n)) { 
    _model.y = getDouble("y"); 
    __y_canBeChanged__ = true;
  }
  if("vy".equals(_n)) { 
    _model.vy = getDouble("vy"); 
    __vy_canBeChanged__ = true;
  }
  if("ay".equals(_n)) { 
    _model.ay = getDouble("ay"); 
    __ay_canBeChanged__ = true;
  }
  if("z".equals(_n)) { 
    _model.z = getDouble("z"); 
    __z_canBeChanged__ = true;
  }
  if("vz".equals(_n)) { 
    _model.vz = getDouble("vz"); 
    __vz_canBeChanged__ = true;
  }
  if("az".equals(_n)) { 
    _model.az = getDouble("az"); 
    __az_canBeChanged__ = true;
  }
  // The mass has no element bound to it in createControl; it moves only through this copy and
  // propagateValues.
  if("m".equals(_n)) { 
    _model.m = getDouble("m"); 
    __m_canBeChanged__ = true;
  }
  // Both sliderI and field show "I"; a slider drag arrives here and sets _model.I, which the
  // read-only field then displays on the next propagateValues.
  if("I".equals(_n)) { 
    _model.I = getDouble("I"); 
    __I_canBeChanged__ = true;
  }
  // Fed by sliderL, whose range keeps the value between 1 and 4; with the default 4.0, the rod's
  // sizeZ and both field formulas use L = 4.
  if("L".equals(_n)) { 
    _model.L = getDouble("L"); 
    __L_canBeChanged__ = true;
  }
  if("B".equals(_n)) { 
    _model.B = getDouble("B"); 
    __B_canBeChanged__ = true;
  }
  if("F".equals(_n)) { 
    _model.F = getDouble("F"); 
    __F_canBeChanged__ = true;
  }
  // "contact", "msg" and "showPlot" are the only three names read with getBoolean; the other
  // thirteen are read as doubles.
  if("contact".equals(_n)) { 
    _model.contact = getBoolean("contact"); 
    __contact_canBeChanged__ = true;
  }
  if("msg".equals(_n)) { 
    _model.msg = getBoolean("msg"); 
    __msg_canBeChanged__ = true;
  }
  if("range".equals(_n)) { 
    _model.range = getDouble("range"); 
    __range_canBeChanged__ = true;
  }
  // The checkbox and the plot frame's visibility both use this variable, so unticking the box here
  // hides the plot window once the value goes back to the view.
  if("showPlot".equals(_n)) { 
    _model.showPlot = getBoolean("showPlot"); 
    __showPlot_canBeChanged__ = true;
  }
}
/**
 * Called from the listener of the simulation.
 * It updates the view taking as data the one provided by the model.
 */
@Override
public void propagateValues() {
    // The play and pause state goes first; "_isPaused" is the variable behind playPauseButton, so
    // the button follows the simulation's real state even when the model changes it.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    
    
  // Cycle through all variables
    if(__t_canBeChanged__) setValue("t", _model.t);
    if(__y_canBeChanged__) setValue("y", _model.y);
    if(__vy_canBeChanged__) setValue("vy", _model.vy);
    if(__ay_canBeChanged__) setValue("ay", _model.ay);
    if(__z_canBeChanged__) setValue("z", _model.z);
    if(__vz_canBeChanged__) setValue("vz", _model.vz);
    if(__az_canBeChanged__) setValue("az", _model.az);
    // m is written on every update like the rest, even though no element shown here binds to it.
    if(__m_canBeChanged__) setValue("m", _model.m);
    if(__I_canBeChanged__) setValue("I", _model.I);
    if(__L_canBeChanged__) setValue("L", _model.L);
    if(__B_canBeChanged__) setValue("B", _model.B);
    if(__F_canBeChanged__) setValue("F", _model.F);
    // The three booleans drive visibility: contact shows the vector field, msg shows the rod text
    // and showPlot shows the plot frame.
    if(__contact_canBeChanged__) setValue("contact", _model.contact);
    if(__msg_canBeChanged__) setValue("msg", _model.msg);
    if(__range_canBeChanged__) setValue("range", _model.range);
    if(__showPlot_canBeChanged__) setValue("showPlot", _model.showPlot);

}
/** Block a variable from being changed */
public void blockVariable(String _n) { 
  // Only clears the flag; the model and view values themselves are left as they are. Unknown or
  // null names match nothing, and blocking an already blocked name has no further effect.
  if("t".equals(_n)) __t_canBeChanged__ = false;
  if("y".equals(_n)) __y_canBeChanged__ = false;
  if("vy".equals(_n)) __vy_canBeChanged__ = false;
  if("ay".equals(_n)) __ay_canBeChanged__ = false;
  if("z".equals(_n)) __z_canBeChanged__ = false;
  if("vz".equals(_n)) __vz_canBeChanged__ = false;
  if("az".equals(_n)) __az_canBeChanged__ = false;
  if("m".equals(_n)) __m_canBeChanged__ = false;
  if("I".equals(_n)) __I_canBeChanged__ = false;
  if("L".equals(_n)) __L_canBeChanged__ = false;
  if("B".equals(_n)) __B_canBeChanged__ = false;
  if("F".equals(_n)) __F_canBeChanged__ = false;
  if("contact".equals(_n)) __contact_canBeChanged__ = false;
  if("msg".equals(_n)) __msg_canBeChanged__ = false;
  if("range".equals(_n)) __range_canBeChanged__ = false;
  if("showPlot".equals(_n)) __showPlot_canBeChanged__ = false;
}

  /**
   * Adds every element in a fixed order. Each element names a parent that was added earlier in
   * this method, so an element must come after its parent. Plain property values such as "y", "I"
   * or "contact" bind to view variables, values wrapped in percent signs take the result of a
   * _model method, and each element's second action runs updateAfterModelAction().
   */
  private void createControl() {
    // A hidden 100 by 100 frame; no element in this method names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
    .setProperty("waitForReset","true")
    .setProperty("visible", "false")
    .setProperty("background", "green")
    .setProperty("size", "100,100");

    // Closing this frame runs _model._onExit() and, since exit is true, ends the program; title
    // and size go through translateString with the quoted defaults as fallbacks.
    mainFrame=(java.awt.Component)
    addElement(new ControlFrame(),"mainFrame")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("exit", "true")
    .setProperty("onExit", "_model._onExit()")
    .setProperty("waitForReset", "true")
    .setProperty("title", _simulation.translateString("View.mainFrame.title", "\"Rail Gun\""))
    .setProperty("layout","border")
    .setProperty("visible", "true")
    .setProperty("location", "4,2")
    .setProperty("size", _simulation.translateString("View.mainFrame.size", "\"535,453\""))
    .getObject();

    // The scene is a cube from -5 to 5 on each axis with a fixed camera; reset sets these same
    // numbers again, so a change here has to be made in both places.
    drawingPanel3D=(org.opensourcephysics.display3d.core.DrawingPanel3D)
    addElement(new ControlDrawingPanel3D(),"drawingPanel3D")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "center")
    .setProperty("parent", "mainFrame")
    .setProperty("minimumX", "-5")
    .setProperty("maximumX", "5")
    .setProperty("minimumY", "-5")
    .setProperty("maximumY", "5")
    .setProperty("minimumZ", "-5")
    .setProperty("maximumZ", "5")
    .setProperty("cameraX", "19.12659107164104")
    .setProperty("cameraY", "10.448904324661514")
    .setProperty("cameraZ", "11.906463025147016")
    .setProperty("cameraAzimuth", "0.5")
    .setProperty("cameraAltitude", "0.5")
    .setProperty("cameraFocusX", "-0.8999999999999999")
    .setProperty("cameraFocusY", "4.899999999999994")
    .setProperty("cameraFocusZ", "-3.3000000000000003")
    .setProperty("cameraRotation", "0.0")
    .setProperty("cameraDistanceToScreen", "23.6")
    .getObject();

    // Samples the field on a 7 by 7 by 7 grid over p, q and r; the y component is always zero and
    // the other two add terms centred at p = L/2 and p = -L/2. With I = 40, L = 4, p = 0 and r =
    // 1, the x terms cancel to 0 and the z component is 0.8 × (-0.4 - 0.4) = -0.64. It is shown
    // only while contact is true.
    BFieldVector=(org.opensourcephysics.drawing3d.VectorField)
    addElement(new ControlAnalyticVectorField3D(),"BFieldVector")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "drawingPanel3D")
    .setProperty("variable1", "p")
    .setProperty("points1", "7")
    .setProperty("minimumX", "-5")
    .setProperty("maximumX", "5")
    .setProperty("variable2", "q")
    .setProperty("points2", "7")
    .setProperty("minimumY", "-5")
    .setProperty("maximumY", "y")
    .setProperty("variable3", "r")
    .setProperty("points3", "7")
    .setProperty("minimumZ", "-5")
    .setProperty("maximumZ", "5")
    .setProperty("xcomponent", "10*.002*I*(-r/((p-L/2)*(p-L/2)+r*r)+r/((p+L/2)*(p+L/2)+r*r))")
    .setProperty("ycomponent", "0")
    .setProperty("zcomponent", "10*.002*I*((p-L/2)/((p-L/2)*(p-L/2)+r*r)-(p+L/2)/((p+L/2)*(p+L/2)+r*r))")
    .setProperty("visible", "contact")
    .setProperty("lineWidth", "2")
    .getObject();

    // Holds the fixed scenery: both rails, the support box and the three floor strips.
    railGroup3D=(org.opensourcephysics.display3d.core.Group)
    addElement(new ControlGroup3D(),"railGroup3D")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "drawingPanel3D")
    .getObject();

    // The x position comes from the model, so the rail spacing can follow L; the 90 degree turn
    // about x lays the 10-long cylinder along the y axis, the direction the rod moves.
    rail1=(org.opensourcephysics.display3d.core.ElementCylinder)
    addElement(new ControlElement3DCylinder(),"rail1")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "railGroup3D")
    .setProperty("x", "%_model._method_for_rail1_x()%")
    .setProperty("y", "0")
    .setProperty("z", "0")
    .setProperty("sizeX", ".5")
    .setProperty("sizeY", ".5")
    .setProperty("sizeZ", "10")
    .setProperty("transformation", "x:90d")
    .setProperty("fillColor", "MAGENTA")
    .getObject();

    // The twin of rail1, with its own model method for x and a different colour.
    rail2=(org.opensourcephysics.display3d.core.ElementCylinder)
    addElement(new ControlElement3DCylinder(),"rail2")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "railGroup3D")
    .setProperty("x", "%_model._method_for_rail2_x()%")
    .setProperty("y", "0")
    .setProperty("z", "0")
    .setProperty("sizeX", ".5")
    .setProperty("sizeY", ".5")
    .setProperty("sizeZ", "10")
    .setProperty("transformation", "x:90d")
    .setProperty("fillColor", "CYAN")
    .getObject();

    // Translucent box, alpha 100 of 255, with no edge lines; its top face sits at z = -3 + 5/2 =
    // -0.5, just below the rails centred at z = 0.
    boxSupport=(org.opensourcephysics.display3d.core.ElementBox)
    addElement(new ControlElement3DBox(),"boxSupport")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "railGroup3D")
    .setProperty("x", "0")
    .setProperty("y", "0")
    .setProperty("z", "-3.0")
    .setProperty("sizeX", "10")
    .setProperty("sizeY", "10")
    .setProperty("sizeZ", "5")
    .setProperty("closedTop", "true")
    .setProperty("fillColor", "255,200,0,100")
    .setProperty("drawingLines", "false")
    .getObject();

    // The three strips lie at z = -5.5, level with the box's bottom face at -3 - 5/2, and each is
    // 4 long in y; centred at 7, 11 and 15, they cover y from 5 to 17 in bands 5–9, 9–13 and
    // 13–17.
    carpetRed=(org.opensourcephysics.display3d.core.ElementPlane)
    addElement(new ControlElement3DPlane(),"carpetRed")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "railGroup3D")
    .setProperty("x", "0")
    .setProperty("y", "7")
    .setProperty("z", "-5.5")
    .setProperty("sizeX", "10")
    .setProperty("sizeY", "4")
    .setProperty("fillColor", "RED")
    .getObject();

    carpetGreen=(org.opensourcephysics.display3d.core.ElementPlane)
    addElement(new ControlElement3DPlane(),"carpetGreen")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "railGroup3D")
    .setProperty("x", "0")
    .setProperty("y", "11")
    .setProperty("z", "-5.5")
    .setProperty("sizeX", "10")
    .setProperty("sizeY", "4")
    .setProperty("fillColor", "GREEN")
    .getObject();

    carpetPurple=(org.opensourcephysics.display3d.core.ElementPlane)
    addElement(new ControlElement3DPlane(),"carpetPurple")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "railGroup3D")
    .setProperty("x", "0")
    .setProperty("y", "15")
    .setProperty("z", "-5.5")
    .setProperty("sizeX", "10")
    .setProperty("sizeY", "4")
    .setProperty("fillColor", "192,64,255")
    .getObject();

    // Holds everything that moves with the rod: the rod, its label and both trails.
    rodGroup3D=(org.opensourcephysics.display3d.core.Group)
    addElement(new ControlGroup3D(),"rodGroup3D")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "drawingPanel3D")
    .getObject();

    // The rod follows the y and z variables and its length is L; the 90 degree turn about y lays
    // it along x, across both rails.
    rod=(org.opensourcephysics.display3d.core.ElementCylinder)
    addElement(new ControlElement3DCylinder(),"rod")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "rodGroup3D")
    .setProperty("x", "0")
    .setProperty("y", "y")
    .setProperty("z", "z")
    .setProperty("sizeX", ".5")
    .setProperty("sizeY", ".5")
    .setProperty("sizeZ", "L")
    .setProperty("transformation", "y:90d")
    .setProperty("drawingFill", "true")
    .getObject();

    // The label is shown only while msg is true; its position and text both come from model
    // methods.
    textRod=(org.opensourcephysics.display3d.core.ElementText)
    addElement(new ControlElement3DText(),"textRod")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "rodGroup3D")
    .setProperty("x", "0")
    .setProperty("y", "%_model._method_for_textRod_y()%")
    .setProperty("z", "%_model._method_for_textRod_z()%")
    .setProperty("visible", "msg")
    .setProperty("text", "%_model._method_for_textRod_text()%")
    .setProperty("lineColor", "BLACK")
    .setProperty("font", "Monospaced,BOLD,14")
    .getObject();

    // Records the point (0, y, z) at each update, drawing the rod's path in blue.
    rodTrail3D=(org.opensourcephysics.drawing3d.MultiTrail)
    addElement(new ControlElement3DTrail(),"rodTrail3D")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "rodGroup3D")
    .setProperty("inputX", "0")
    .setProperty("inputY", "y")
    .setProperty("inputZ", "z")
    .setProperty("lineColor", "BLUE")
    .getObject();

    // Same y as the rod trail but with z held at -5, so it draws the path's shadow near the scene
    // floor.
    shadowRodTrail3D=(org.opensourcephysics.drawing3d.MultiTrail)
    addElement(new ControlElement3DTrail(),"shadowRodTrail3D")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "rodGroup3D")
    .setProperty("inputX", "0")
    .setProperty("inputY", "y")
    .setProperty("inputZ", "-5")
    .setProperty("lineColor", "BLACK")
    .setProperty("lineWidth", "2")
    .getObject();

    // Bottom strip of the main frame, holding the buttons on the left and the checkbox on the
    // right.
    controlPanel=(javax.swing.JPanel)
    addElement(new ControlPanel(),"controlPanel")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "south")
    .setProperty("parent", "mainFrame")
    .setProperty("layout", "BORDER:0,0")
    .setProperty("borderType", "LOWERED_ETCHED")
    .getObject();

    // A one-row, three-column grid, so the three buttons sit side by side in a 120 by 23 area.
    buttonsPanel=(javax.swing.JPanel)
    addElement(new ControlPanel(),"buttonsPanel")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "west")
    .setProperty("parent", "controlPanel")
    .setProperty("layout", "GRID:1,3,0,0")
    .setProperty("size", _simulation.translateString("View.buttonsPanel.size", "\"120,23\""))
    .getObject();

    // Bound to "_isPaused", which propagateValues refreshes on each update; its on and off actions
    // call separate model methods.
    playPauseButton=(javax.swing.JButton)
    addElement(new ControlTwoStateButton(),"playPauseButton")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "west")
    .setProperty("parent", "buttonsPanel")
    .setProperty("variable", "_isPaused")
    .setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
    .setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
    .setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
    .setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()")
    .getObject();

    // Calls the model's step method; since it is also in the buttonsPanel grid, it takes the
    // middle cell.
    stepButton=(javax.swing.JButton)
    addElement(new ControlButton(),"stepButton")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "center")
    .setProperty("parent", "buttonsPanel")
    .setProperty("image", _simulation.translateString("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
    .setProperty("action", "_model._method_for_stepButton_action()")
    .getObject();

    resetButton=(javax.swing.JButton)
    addElement(new ControlButton(),"resetButton")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "east")
    .setProperty("parent", "buttonsPanel")
    .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
    .setProperty("action", "_model._method_for_resetButton_action()")
    .getObject();

    // Bound to showPlot, the same variable as the plot frame's visibility, so ticking the box
    // opens the field plot window.
    showBcheckBox=(javax.swing.JCheckBox)
    addElement(new ControlCheckBox(),"showBcheckBox")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "east")
    .setProperty("parent", "controlPanel")
    .setProperty("variable", "showPlot")
    .setProperty("selected", "false")
    .setProperty("text", _simulation.translateString("View.showBcheckBox.text", "\"Show B(x)\""))
    .getObject();

    // A one-row, two-column grid with a 4-pixel gap holding the current and length sliders side by
    // side.
    upperPanel=(javax.swing.JPanel)
    addElement(new ControlPanel(),"upperPanel")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "north")
    .setProperty("parent", "mainFrame")
    .setProperty("layout", "GRID:1,2,4,0")
    .setProperty("borderType", "LOWERED_ETCHED")
    .getObject();

    currentSliderPanel=(javax.swing.JPanel)
    addElement(new ControlPanel(),"currentSliderPanel")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "center")
    .setProperty("parent", "upperPanel")
    .setProperty("layout", "border")
    .getObject();

    // Read-only view of I; format "0" shows whole numbers only, so 40.0 shows as 40.
    field=(javax.swing.JTextField)
    addElement(new ControlParsedNumberField(),"field")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "east")
    .setProperty("parent", "currentSliderPanel")
    .setProperty("variable", "I")
    .setProperty("format", _simulation.translateString("View.field.format", "\"0\""))
    .setProperty("editable", "false")
    .setProperty("columns", "2")
    .getObject();

    sliderI=(org.colos.ejs.library.control.swing.JSliderDouble)
    addElement(new ControlSlider(),"sliderI")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "center")
    .setProperty("parent", "currentSliderPanel")
    .setProperty("variable", "I")
    .setProperty("value", "40.0")
    .setProperty("minimum", "20")
    .setProperty("maximum", "100")
    .setProperty("action", "_model._method_for_sliderI_action()")
    .getObject();

    label=(javax.swing.JLabel)
    addElement(new ControlLabel(),"label")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "west")
    .setProperty("parent", "currentSliderPanel")
    .setProperty("text", _simulation.translateString("View.label.text", "\" I \""))
    .getObject();

    // Holds the label, slider and read-only field for L.
    lengthSliderPanel=(javax.swing.JPanel)
    addElement(new ControlPanel(),"lengthSliderPanel")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "north")
    .setProperty("parent", "upperPanel")
    .setProperty("layout", "border")
    .getObject();

    L=(javax.swing.JLabel)
    addElement(new ControlLabel(),"L")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "west")
    .setProperty("parent", "lengthSliderPanel")
    .setProperty("text", _simulation.translateString("View.L.text", "\" L \""))
    .getObject();

    // Sets L between 1 and 4, starting at 4, which equals the maximum; each change also runs the
    // model's slider action.
    sliderL=(org.colos.ejs.library.control.swing.JSliderDouble)
    addElement(new ControlSlider(),"sliderL")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "center")
    .setProperty("parent", "lengthSliderPanel")
    .setProperty("variable", "L")
    .setProperty("value", "4.0")
    .setProperty("minimum", "1")
    .setProperty("maximum", "4")
    .setProperty("action", "_model._method_for_sliderL_action()")
    .getObject();

    // Format "0.0" shows one decimal, so a slider value of 2.35 shows as 2.4 once rounded.
    field2=(javax.swing.JTextField)
    addElement(new ControlParsedNumberField(),"field2")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "east")
    .setProperty("parent", "lengthSliderPanel")
    .setProperty("variable", "L")
    .setProperty("format", _simulation.translateString("View.field2.format", "\"0.0\""))
    .setProperty("editable", "false")
    .setProperty("columns", "2")
    .getObject();

    // A separate window shown only while showPlot is true; its y position of 459 is just below the
    // main frame, which starts at 2 and is 453 high, ending at 455.
    magneticFieldPlot=(java.awt.Component)
    addElement(new ControlFrame(),"magneticFieldPlot")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("waitForReset", "true")
    .setProperty("title", _simulation.translateString("View.magneticFieldPlot.title", "\"Magnetic Field Plot\""))
    .setProperty("layout", "border")
    .setProperty("visible", "showPlot")
    .setProperty("location", "10,459")
    .setProperty("size", _simulation.translateString("View.magneticFieldPlot.size", "\"340,265\""))
    .getObject();

    // Both axes autoscale; the vertical axis starts from zero.
    plottingPanel=(org.opensourcephysics.drawing2d.PlottingPanel2D)
    addElement(new ControlPlottingPanel(),"plottingPanel")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "center")
    .setProperty("parent", "magneticFieldPlot")
    .setProperty("autoscaleX", "true")
    .setProperty("autoscaleY", "true")
    .setProperty("minimumY", "0")
    .setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"Magnetic Field between Rails\""))
    .setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "\"x\""))
    .setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "\"B Field (mT)\""))
    .getObject();

    // Plots y = .001·I·L/(L²/4 - x²) at 20 points between the model's min and max for x. With I =
    // 40 and L = 4, x = 0 gives 0.16/4 = 0.04 and x = 1 gives 0.16/3 ≈ 0.053; the denominator
    // reaches zero at x = ±L/2.
    BFieldPlot=(org.opensourcephysics.drawing2d.ElementPolygon)
    addElement(new ControlAnalyticCurve2D(),"BFieldPlot")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "plottingPanel")
    .setProperty("points", "20")
    .setProperty("min", "%_model._method_for_BFieldPlot_min()%")
    .setProperty("max", "%_model._method_for_BFieldPlot_max()%")
    .setProperty("variable", "x")
    .setProperty("functionx", "x")
    .setProperty("functiony", ".001*I*L/(L*L/4-x*x)")
    .setProperty("javaSyntax", "false")
    .getObject();

    // Unconnected ellipse markers of size 3, with norepeat set, drawn on the same panel as the
    // analytic curve.
    plot=(org.opensourcephysics.displayejs.InteractiveTrace)
    addElement(new ControlTrace(),"plot")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "plottingPanel")
    .setProperty("norepeat", "true")
    .setProperty("connected", "false")
    .setProperty("style", "ELLIPSE")
    .setProperty("markersize", "3")
    .getObject();

 }

  @Override
  public void reset() {
    // Restores only fixed property values; properties tied to variables, such as the rod's y, z
    // and length, are left to the next propagateValues.
    getElement("mainFrame")
    .setProperty("title", _simulation.translateString("View.mainFrame.title", "\"Rail Gun\""))
    .setProperty("visible", "true");
    // The same axis limits and camera values as in createControl.
    getElement("drawingPanel3D")
    .setProperty("minimumX", "-5")
    .setProperty("maximumX", "5")
    .setProperty("minimumY", "-5")
    .setProperty("maximumY", "5")
    .setProperty("minimumZ", "-5")
    .setProperty("maximumZ", "5")
    .setProperty("cameraX", "19.12659107164104")
    .setProperty("cameraY", "10.448904324661514")
    .setProperty("cameraZ", "11.906463025147016")
    .setProperty("cameraAzimuth", "0.5")
    .setProperty("cameraAltitude", "0.5")
    .setProperty("cameraFocusX", "-0.8999999999999999")
    .setProperty("cameraFocusY", "4.899999999999994")
    .setProperty("cameraFocusZ", "-3.3000000000000003")
    .setProperty("cameraRotation", "0.0")
    .setProperty("cameraDistanceToScreen", "23.6");
    // Re-applies the grid and field formulas; the visible property is not set here, since it
    // follows contact.
    getElement("BFieldVector")
    .setProperty("variable1", "p")
    .setProperty("points1", "7")
    .setProperty("minimumX", "-5")
    .setProperty("maximumX", "5")
    .setProperty("variable2", "q")
    .setProperty("points2", "7")
    .setProperty("minimumY", "-5")
    .setProperty("variable3", "r")
    .setProperty("points3", "7")
    .setProperty("minimumZ", "-5")
    .setProperty("maximumZ", "5")
    .setProperty("xcomponent", "10*.002*I*(-r/((p-L/2)*(p-L/2)+r*r)+r/((p+L/2)*(p+L/2)+r*r))")
    .setProperty("ycomponent", "0")
    .setProperty("zcomponent", "10*.002*I*((p-L/2)/((p-L/2)*(p-L/2)+r*r)-(p+L/2)/((p+L/2)*(p+L/2)+r*r))")
    .setProperty("lineWidth", "2");
    // The group has no fixed properties to restore; the lookup only names it in the same order as
    // createControl.
    getElement("railGroup3D");
    getElement("rail1")
    .setProperty("y", "0")
    .setProperty("z", "0")
    .setProperty("sizeX", ".5")
    .setProperty("sizeY", ".5")
    .setProperty("sizeZ", "10")
    .setProperty("transformation", "x:90d")
    .setProperty("fillColor", "MAGENTA");
    getElement("rail2")
    .setProperty("y", "0")
    .setProperty("z", "0")
    .setProperty("sizeX", ".5")
    .setProperty("sizeY", ".5")
    .setProperty("sizeZ", "10")
    .setProperty("transformation", "x:90d")
    .setProperty("fillColor", "CYAN");
    getElement("boxSupport")
    .setProperty("x", "0")
    .setProperty("y", "0")
    .setProperty("z", "-3.0")
    .setProperty("sizeX", "10")
    .setProperty("sizeY", "10")
    .setProperty("sizeZ", "5")
    .setProperty("closedTop", "true")
    .setProperty("fillColor", "255,200,0,100")
    .setProperty("drawingLines", "false");
    getElement("carpetRed")
    .setProperty("x", "0")
    .setProperty("y", "7")
    .setProperty("z", "-5.5")
    .setProperty("sizeX", "10")
    .setProperty("sizeY", "4")
    .setProperty("fillColor", "RED");
    getElement("carpetGreen")
    .setProperty("x", "0")
    .setProperty("y", "11")
    .setProperty("z", "-5.5")
    .setProperty("sizeX", "10")
    .setProperty("sizeY", "4")
    .setProperty("fillColor", "GREEN");
    getElement("carpetPurple")
    .setProperty("x", "0")
    .setProperty("y", "15")
    .setProperty("z", "-5.5")
    .setProperty("sizeX", "10")
    .setProperty("sizeY", "4")
    .setProperty("fillColor", "192,64,255");
    getElement("rodGroup3D");
    // Only x, the thickness, the turn and the fill are reset; y, z and length stay bound to y, z
    // and L.
    getElement("rod")
    .setProperty("x", "0")
    .setProperty("sizeX", ".5")
    .setProperty("sizeY", ".5")
    .setProperty("transformation", "y:90d")
    .setProperty("drawingFill", "true");
    getElement("textRod")
    .setProperty("x", "0")
    .setProperty("lineColor", "BLACK")
    .setProperty("font", "Monospaced,BOLD,14");
    getElement("rodTrail3D")
    .setProperty("inputX", "0")
    .setProperty("lineColor", "BLUE");
    getElement("shadowRodTrail3D")
    .setProperty("inputX", "0")
    .setProperty("inputZ", "-5")
    .setProperty("lineColor", "BLACK")
    .setProperty("lineWidth", "2");
    getElement("controlPanel")
    .setProperty("borderType", "LOWERED_ETCHED");
    getElement("buttonsPanel")
    .setProperty("size", _simulation.translateString("View.buttonsPanel.size", "\"120,23\""));
    getElement("playPauseButton")
    .setProperty("variable", "_isPaused")
    .setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
    .setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton")
    .setProperty("image", _simulation.translateString("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""));
    getElement("resetButton")
    .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("showBcheckBox")
    .setProperty("selected", "false")
    .setProperty("text", _simulation.translateString("View.showBcheckBox.text", "\"Show B(x)\""));
    getElement("upperPanel")
    .setProperty("borderType", "LOWERED_ETCHED");
    getElement("currentSliderPanel");
    getElement("field")
    .setProperty("format", _simulation.translateString("View.field.format", "\"0\""))
    .setProperty("editable", "false")
    .setProperty("columns", "2");
    getElement("sliderI")
    .setProperty("value", "40.0")
    .setProperty("minimum", "20")
    .setProperty("maximum", "100");
    getElement("label")
    .setProperty("text", _simulation.translateString("View.label.text", "\" I \""));
    getElement("lengthSliderPanel");
    getElement("L")
    .setProperty("text", _simulation.translateString("View.L.text", "\" L \""));
    getElement("sliderL")
    .setProperty("value", "4.0")
    .setProperty("minimum", "1")
    .setProperty("maximum", "4");
    getElement("field2")
    .setProperty("format", _simulation.translateString("View.field2.format", "\"0.0\""))
    .setProperty("editable", "false")
    .setProperty("columns", "2");
    getElement("magneticFieldPlot")
    .setProperty("title", _simulation.translateString("View.magneticFieldPlot.title", "\"Magnetic Field Plot\""));
    getElement("plottingPanel")
    .setProperty("autoscaleX", "true")
    .setProperty("autoscaleY", "true")
    .setProperty("minimumY", "0")
    .setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"Magnetic Field between Rails\""))
    .setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "\"x\""))
    .setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "\"B Field (mT)\""));
    // The min and max for x are left to the model methods set in createControl.
    getElement("BFieldPlot")
    .setProperty("points", "20")
    .setProperty("variable", "x")
    .setProperty("functionx", "x")
    .setProperty("functiony", ".001*I*L/(L*L/4-x*x)")
    .setProperty("javaSyntax", "false");
    getElement("plot")
    .setProperty("norepeat", "true")
    .setProperty("connected", "false")
    .setProperty("style", "ELLIPSE")
    .setProperty("markersize", "3");



  // Every flag is reset to true, so the next propagateValues writes all sixteen variables again,
  // including any that were blocked before the reset.
  __t_canBeChanged__ = true;
  __y_canBeChanged__ = true;
  __vy_canBeChanged__ = true;
  __ay_canBeChanged__ = true;
  __z_canBeChanged__ = true;
  __vz_canBeChanged__ = true;
  __az_canBeChanged__ = true;
  __m_canBeChanged__ = true;
  __I_canBeChanged__ = true;
  __L_canBeChanged__ = true;
  __B_canBeChanged__ = true;
  __F_canBeChanged__ = true;
  __contact_canBeChanged__ = true;
  __msg_canBeChanged__ = true;
  __range_canBeChanged__ = true;
  __showPlot_canBeChanged__ = true;

    // The superclass reset runs last, after the element properties and all flags have been
    // restored.
    super.reset();
  }

}
