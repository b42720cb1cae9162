/*
 * Builds the windows, 3D scene and plot for a magnet that moves through a loop, and keeps a set of
 * named view variables in step with fields of the MovingMagnet model. Data flows both ways.
 * propagateValues copies model fields out to the view under their names. read(String) copies one
 * named value back into the model. blockVariable pauses the outward copy of one name until read
 * restores it. The constructor fixes the call order: register targets, reset the model, build the
 * controls on the Swing thread, initialize solvers, update, then attach listeners. reset restores
 * the fixed element properties and reopens every propagation flag.
 */
package users.eckerd.coxaj.intro.MovingMagnet_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DArrow;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.display3d.ControlElement3DText;
import org.colos.ejs.library.control.display3d.ControlElement3DTrail;
import org.colos.ejs.library.control.display3d.ControlGroup3D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementArrow;
import org.opensourcephysics.display3d.core.ElementCylinder;
import org.opensourcephysics.display3d.core.ElementText;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.MultiTrail;

/**
 * MovingMagnetView is the view class for MovingMagnet simulation.
 */
class MovingMagnetView extends EjsControl implements View {
    /**
     * Simulation that owns this view; propagateValues asks it for the play and pause state, and
     * translateString calls use it to fetch titles, texts and image paths.
     */
    private MovingMagnetSimulation             _simulation;
    /**
     * Model whose fields are copied to and from the view; the constructor also sets the model's
     * _view back to this object.
     */
    private MovingMagnet _model;







  // --------------------------
  // Elements
  // --------------------------

    
    

    
    
      public Component LoopAndMagnet; 
    
      /**
       * 3D panel inside the main window. Its lower bounds come from model methods and its upper
       * bounds track the view variable "size".
       */
      public DrawingPanel3D drawingPanelCylinder; 
    
      /**
       * Fixed cylinder at the origin. Its size comes from model methods, and with enabledPosition
       * false it cannot be dragged.
       */
      public ElementCylinder loop; 
    
      /**
       * Group placed at (x, yz, yz) from view variables, so a change to the model's x moves both
       * magnet cylinders and the label together.
       */
      public Group groupMagnet; 
    
      /**
       * Blue half of the magnet. Pressing, dragging and releasing it call model methods, and
       * movesGroup drags the whole group.
       */
      public ElementCylinder cylinder3Dmagnet; 
    
      /**
       * Magenta half of the magnet, built like the blue half but with its own model methods for z,
       * length and mouse actions.
       */
      public ElementCylinder cylinder3DmagnetBack; 
    
      /**
       * Text element inside the magnet group, shown only while the view variable showText is true.
       */
      public ElementText Drag_Me; 
    
      /**
       * Holds the red trails and arrows; every element in it is visible only while currentCW is
       * true.
       */
      public Group group3DCW; 
    
      public MultiTrail trailCurrentCW; 
    
      public ElementArrow CW; 
    
      public MultiTrail trailCurrentCWinside; 
    
      public ElementArrow CWinside; 
    
      /**
       * Holds the yellow trails and arrows; every element in it is visible only while currentCCW
       * is true.
       */
      public Group group3DCCW; 
    
      public MultiTrail trailCurrentCCW; 
    
      public MultiTrail trailCurrentCCWinside; 
    
      public ElementArrow CCW; 
    
      public ElementArrow CCWinside; 
    
      public JPanel buttonsPanel; 
    
      public JButton resetButton; 
    
      public JCheckBoxMenuItem Oscillate; 
    
      /**
       * Second window holding the plot and its controls. It is created hidden and hidden again by
       * reset.
       */
      public Component plottingFrame; 
    
      public PlottingPanel2D plottingPanel; 
    
      /**
       * Plots x against t on the plotting panel.
       */
      public ElementTrail trail; 
    
      /**
       * Plots vx against t on the same panel.
       */
      public ElementTrail trail2; 
    
      public JPanel buttonsPanel2; 
    
      /**
       * Two-state button bound to _isPaused, which propagateValues refreshes on every call.
       */
      public JButton playPauseButton; 
    
      public JButton resetButton2; 
    
      public JLabel aFieldLabel; 
    
      public JTextField aField; 
    

  /**
   * MovingMagnetView constructor
   */
  public MovingMagnetView(MovingMagnetSimulation _sim, String _name, java.awt.Frame _frame)  {
    // The simulation, name and frame go to the EjsControl base before any field of this class is
    // set.
    super(_sim,_name,_frame);
    _simulation = _sim;
    // The cast expects the simulation's model to be a MovingMagnet; any other model type throws
    // ClassCastException here.
    _model = (MovingMagnet) _sim.getModel();
    _model._view = this;
    // Registers the simulation and model under the names that the action and property strings in
    // createControl begin with, such as "_model._method_for_resetButton_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before the view exists, so the first update below reads starting values
    // rather than field defaults.
    _model._resetModel();
    
    initialize();

    // Simulation updating stays off while the view is built. It is switched back on only after the
    // solvers are initialized and a second update has run.
    setUpdateSimulation(false);
    try {
      // If the jnlp.codebase property is unset or is not a valid URL, the exception is swallowed
      // and no user codebase is set.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception _exception) {}
    update();
    // Swing components must be built on the event dispatch thread. createControl runs directly
    // when already on that thread; otherwise invokeAndWait blocks until it finishes, so the steps
    // below always find the elements in place. Failures are printed and construction goes on.
    if(SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });          
      } catch(InvocationTargetException _ite) {
        _ite.printStackTrace();
      } catch(InterruptedException _ie) {
        _ie.printStackTrace();
      }
    }

    // Runs after createControl because the menu entries refer to the elements it created.
    addElementsMenuEntries();

    // Solvers are initialized only after the controls exist. The update that follows pushes the
    // resulting state to every element before simulation updates are turned back on.
    _model._initializeSolvers();
    update();
    setUpdateSimulation(true);
    // Each listener applies one view variable by name. These eleven names must match the branches
    // in read, propagateValues and blockVariable, the flags and the reset code, so adding a
    // variable means changing all of those places.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("x","apply(\"x\")");
    addListener("xOld","apply(\"xOld\")");
    addListener("yz","apply(\"yz\")");
    addListener("vx","apply(\"vx\")");
    addListener("size","apply(\"size\")");
    addListener("currentCW","apply(\"currentCW\")");
    addListener("currentCCW","apply(\"currentCCW\")");
    addListener("oscillate","apply(\"oscillate\")");
    addListener("showText","apply(\"showText\")");
  }

  /**
   * Does nothing; values are read one variable at a time by read(String)
   */
  public void read() {
  }

  /**
   * Copies the named view variable into the model and unblocks it
   */
  public void read(String _name) {
    // Each branch copies one view value into the same-named model field and sets that name's flag
    // back to true, so propagateValues sends it again. The branches are separate ifs, so a name is
    // checked against all of them, but at most one matches. An unknown name or null changes
    // nothing.
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("x".equals(_name)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if("xOld".equals(_name)) {
      _model.xOld = getDouble("xOld");
      __xOld_canBeChanged__ = true;
    }
    if("yz".equals(_name)) {
      _model.yz = getDouble("yz");
      __yz_canBeChanged__ = true;
    }
    if("vx".equals(_name)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("currentCW".equals(_name)) {
      // The last three variables are booleans and are read with getBoolean; the first eight are
      // read as doubles.
      _model.currentCW = getBoolean("currentCW");
      __currentCW_canBeChanged__ = true;
    }
    if("currentCCW".equals(_name)) {
      _model.currentCCW = getBoolean("currentCCW");
      __currentCCW_canBeChanged__ = true;
    }
    if("oscillate".equals(_name)) {
      _model.oscillate = getBoolean("oscillate");
      __oscillate_canBeChanged__ = true;
    }
    if("showText".equals(_name)) {
      _model.showText = getBoolean("showText");
      __showText_canBeChanged__ = true;
    }
  }

  /**
   * Writes to the OSP framework from the variables of this view object
   */
  public void propagateValues() {
    // _isPlaying and _isPaused are pushed on every call, whatever the flags say. They come from
    // the simulation, not the model, and the play/pause button reads _isPaused.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each model field is written to the view only while its flag is true. A blocked variable
    // therefore keeps its current view value until read reopens it.
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if(__x_canBeChanged__) {
      setValue("x",_model.x);
    }
    if(__xOld_canBeChanged__) {
      setValue("xOld",_model.xOld);
    }
    if(__yz_canBeChanged__) {
      setValue("yz",_model.yz);
    }
    if(__vx_canBeChanged__) {
      setValue("vx",_model.vx);
    }
    if(__size_canBeChanged__) {
      setValue("size",_model.size);
    }
    if(__currentCW_canBeChanged__) {
      setValue("currentCW",_model.currentCW);
    }
    if(__currentCCW_canBeChanged__) {
      setValue("currentCCW",_model.currentCCW);
    }
    if(__oscillate_canBeChanged__) {
      setValue("oscillate",_model.oscillate);
    }
    if(__showText_canBeChanged__) {
      setValue("showText",_model.showText);
    }
  }

  /**
   * All flags start true, so the first propagateValues sends every variable.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __xOld_canBeChanged__ = true;
  private boolean __yz_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __currentCW_canBeChanged__ = true;
  private boolean __currentCCW_canBeChanged__ = true;
  private boolean __oscillate_canBeChanged__ = true;
  private boolean __showText_canBeChanged__ = true;
  /**
   * Stops the given variable from being propagated to the view until it is read again
   * @param _name the variable name
   */
  public void blockVariable(String _name) {
    // Clears the flag for one name and nothing else. For example, blockVariable("x") makes
    // propagateValues skip x. A later read("x") then copies the view's x into _model.x and sets
    // the flag again, so the next propagation sends x once more. Unknown names are ignored.
    if("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if("x".equals(_name)) {
      __x_canBeChanged__ = false;
    }
    if("xOld".equals(_name)) {
      __xOld_canBeChanged__ = false;
    }
    if("yz".equals(_name)) {
      __yz_canBeChanged__ = false;
    }
    if("vx".equals(_name)) {
      __vx_canBeChanged__ = false;
    }
    if("size".equals(_name)) {
      __size_canBeChanged__ = false;
    }
    if("currentCW".equals(_name)) {
      __currentCW_canBeChanged__ = false;
    }
    if("currentCCW".equals(_name)) {
      __currentCCW_canBeChanged__ = false;
    }
    if("oscillate".equals(_name)) {
      __oscillate_canBeChanged__ = false;
    }
    if("showText".equals(_name)) {
      __showText_canBeChanged__ = false;
    }
  }

  /**
   * Creates every element and wires each to variables or model methods. Each element names as
   * parent one added earlier in this method, so every container exists before its children. The
   * _ejs_SecondAction_ "updateAfterModelAction()" property is set on every element except the
   * first frame.
   */
  private void createControl() {

    
    // A frame that is not visible, 100 by 100, green, with waitForReset set. No field keeps it,
    // and reset does not touch it.
    addElement(new ControlFrame(),"_TOP_SECRET_")
    .setProperty("waitForReset", "true")
    .setProperty("visible", "false")
    .setProperty("background", "green")
    .setProperty("size", "100,100");
    
    // Main window with border layout. exit is true and onExit calls _model._onExit(). The title
    // and size are looked up by translation key, with the quoted text as the default.
    LoopAndMagnet = (Component) addElement(new ControlFrame(),"LoopAndMagnet")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("exit", "true")
        .setProperty("onExit", "_model._onExit()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.LoopAndMagnet.title", "\"MovingMagnet\""))
        .setProperty("layout", "border")
        .setProperty("visible", "true")
        .setProperty("location", "24,12")
        .setProperty("size", _simulation.translateString("View.LoopAndMagnet.size", "\"300,300\""))
        .getObject();
    
    // Property values wrapped in % call the named model method, while bare names such as "size"
    // refer to view variables. All three axes end at size, so changing size rescales the scene.
    // The camera values are fixed here and repeated exactly in reset.
    drawingPanelCylinder = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanelCylinder")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "LoopAndMagnet")
        .setProperty("minimumX", "%_model._method_for_drawingPanelCylinder_minimumX()%")
        .setProperty("maximumX", "size")
        .setProperty("minimumY", "%_model._method_for_drawingPanelCylinder_minimumY()%")
        .setProperty("maximumY", "size")
        .setProperty("minimumZ", "%_model._method_for_drawingPanelCylinder_minimumZ()%")
        .setProperty("maximumZ", "size")
        .setProperty("cameraAzimuth", "-0.969526602710852")
        .setProperty("cameraAltitude", "0.27148145049976025")
        .setProperty("cameraFocusX", "0.0")
        .setProperty("cameraFocusY", "1.4000000000000004")
        .setProperty("cameraFocusZ", "-2.8000000000000003")
        .setProperty("cameraRotation", "0.0")
        .setProperty("cameraDistanceToScreen", "75.60000000000005")
        .getObject();
    
    // The transformation "y:90d" rotates the cylinder about y, and both ends are left open, so the
    // loop is drawn as an open ring lying across the x axis.
    loop = (ElementCylinder) addElement(new ControlElement3DCylinder(),"loop")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanelCylinder")
        .setProperty("x", "0")
        .setProperty("y", "0")
        .setProperty("z", "0")
        .setProperty("sizeX", "%_model._method_for_loop_sizeX()%")
        .setProperty("sizeY", "%_model._method_for_loop_sizeY()%")
        .setProperty("sizeZ", "%_model._method_for_loop_sizeZ()%")
        .setProperty("transformation", "y:90d")
        .setProperty("enabledPosition", "false")
        .setProperty("closedTop", "false")
        .setProperty("closedBottom", "false")
        .setProperty("lineColor", "LIGHTGRAY")
        .setProperty("fillColor", "LIGHTGRAY")
        .setProperty("drawingLines", "true")
        .setProperty("drawingFill", "true")
        .getObject();
    
    // The group uses the same "y:90d" rotation as the loop, so the magnet cylinders line up with
    // it. yz feeds both y and z, keeping the group on the diagonal where y equals z.
    groupMagnet = (Group) addElement(new ControlGroup3D(),"groupMagnet")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanelCylinder")
        .setProperty("x", "x")
        .setProperty("y", "yz")
        .setProperty("z", "yz")
        .setProperty("transformation", "y:90d")
        .getObject();
    
    // Sits at x=0, y=0 inside the group, with z offset and length from model methods. Press, drag
    // and release each call their own model method.
    cylinder3Dmagnet = (ElementCylinder) addElement(new ControlElement3DCylinder(),"cylinder3Dmagnet")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "groupMagnet")
        .setProperty("x", "0")
        .setProperty("y", "0")
        .setProperty("z", "%_model._method_for_cylinder3Dmagnet_z()%")
        .setProperty("sizeZ", "%_model._method_for_cylinder3Dmagnet_sizeZ()%")
        .setProperty("enabledPosition", "true")
        .setProperty("movesGroup", "true")
        .setProperty("pressAction", "_model._method_for_cylinder3Dmagnet_pressAction()")
        .setProperty("dragAction", "_model._method_for_cylinder3Dmagnet_dragAction()")
        .setProperty("releaseAction", "_model._method_for_cylinder3Dmagnet_releaseAction()")
        .setProperty("lineColor", "BLUE")
        .setProperty("fillColor", "BLUE")
        .getObject();
    
    // Mirrors cylinder3Dmagnet in magenta, with separate model methods for offset, length and
    // mouse actions, so the two halves can be sized apart.
    cylinder3DmagnetBack = (ElementCylinder) addElement(new ControlElement3DCylinder(),"cylinder3DmagnetBack")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "groupMagnet")
        .setProperty("x", "0")
        .setProperty("y", "0")
        .setProperty("z", "%_model._method_for_cylinder3DmagnetBack_z()%")
        .setProperty("sizeZ", "%_model._method_for_cylinder3DmagnetBack_sizeZ()%")
        .setProperty("enabledPosition", "true")
        .setProperty("movesGroup", "true")
        .setProperty("pressAction", "_model._method_for_cylinder3DmagnetBack_pressAction()")
        .setProperty("dragAction", "_model._method_for_cylinder3DmagnetBack_dragAction()")
        .setProperty("releaseAction", "_model._method_for_cylinder3DmagnetBack_releaseAction()")
        .setProperty("lineColor", "MAGENTA")
        .setProperty("fillColor", "MAGENTA")
        .getObject();
    
    // Placed at x=-1 in group coordinates, so it stays at a fixed offset from the magnet as the
    // group moves. The font is Courier New bold 12.
    Drag_Me = (ElementText) addElement(new ControlElement3DText(),"Drag_Me")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "groupMagnet")
        .setProperty("x", "-1")
        .setProperty("y", "0")
        .setProperty("z", "0")
        .setProperty("visible", "showText")
        .setProperty("text", _simulation.translateString("View.Drag_Me.text", "\"Drag Me\""))
        .setProperty("font", "Courier New,BOLD,12")
        .getObject();
    
    // Has no position properties, so its children are placed directly in panel coordinates.
    group3DCW = (Group) addElement(new ControlGroup3D(),"group3DCW")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanelCylinder")
        .getObject();
    
    // Each trail is fed a point whose x is 0 and whose y and z come from model methods. It keeps
    // at most 20 points, so only the most recent part of the path is drawn.
    trailCurrentCW = (MultiTrail) addElement(new ControlElement3DTrail(),"trailCurrentCW")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "group3DCW")
        .setProperty("inputX", "0")
        .setProperty("inputY", "%_model._method_for_trailCurrentCW_inputY()%")
        .setProperty("inputZ", "%_model._method_for_trailCurrentCW_inputZ()%")
        .setProperty("visible", "currentCW")
        .setProperty("maximumPoints", "20")
        .setProperty("lineColor", "RED")
        .setProperty("lineWidth", "2")
        .getObject();
    
    // With x and sizeX both 0, the arrow lies in the x=0 plane. Its base and direction come from
    // model methods, and it shows only while currentCW is true.
    CW = (ElementArrow) addElement(new ControlElement3DArrow(),"CW")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "group3DCW")
        .setProperty("x", "0")
        .setProperty("y", "%_model._method_for_CW_y()%")
        .setProperty("z", "%_model._method_for_CW_z()%")
        .setProperty("sizeX", "0")
        .setProperty("sizeY", "%_model._method_for_CW_sizeY()%")
        .setProperty("sizeZ", "%_model._method_for_CW_sizeZ()%")
        .setProperty("visible", "currentCW")
        .setProperty("lineColor", "RED")
        .setProperty("fillColor", "RED")
        .setProperty("lineWidth", "4")
        .getObject();
    
    // Second red trail with its own model methods for y and z, also capped at 20 points.
    trailCurrentCWinside = (MultiTrail) addElement(new ControlElement3DTrail(),"trailCurrentCWinside")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "group3DCW")
        .setProperty("inputX", "0")
        .setProperty("inputY", "%_model._method_for_trailCurrentCWinside_inputY()%")
        .setProperty("inputZ", "%_model._method_for_trailCurrentCWinside_inputZ()%")
        .setProperty("visible", "currentCW")
        .setProperty("maximumPoints", "20")
        .setProperty("lineColor", "RED")
        .setProperty("lineWidth", "2")
        .getObject();
    
    // Second red arrow, also in the x=0 plane, with its own model methods for position and size.
    CWinside = (ElementArrow) addElement(new ControlElement3DArrow(),"CWinside")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "group3DCW")
        .setProperty("x", "0")
        .setProperty("y", "%_model._method_for_CWinside_y()%")
        .setProperty("z", "%_model._method_for_CWinside_z()%")
        .setProperty("sizeX", "0")
        .setProperty("sizeY", "%_model._method_for_CWinside_sizeY()%")
        .setProperty("sizeZ", "%_model._method_for_CWinside_sizeZ()%")
        .setProperty("visible", "currentCW")
        .setProperty("lineColor", "RED")
        .setProperty("fillColor", "RED")
        .setProperty("lineWidth", "4")
        .getObject();
    
    // Yellow counterpart of group3DCW, likewise without position properties.
    group3DCCW = (Group) addElement(new ControlGroup3D(),"group3DCCW")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanelCylinder")
        .getObject();
    
    // Yellow trail shown while currentCCW is true, fed by its own model methods and capped at 20
    // points.
    trailCurrentCCW = (MultiTrail) addElement(new ControlElement3DTrail(),"trailCurrentCCW")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "group3DCCW")
        .setProperty("inputX", "0")
        .setProperty("inputY", "%_model._method_for_trailCurrentCCW_inputY()%")
        .setProperty("inputZ", "%_model._method_for_trailCurrentCCW_inputZ()%")
        .setProperty("visible", "currentCCW")
        .setProperty("maximumPoints", "20")
        .setProperty("lineColor", "YELLOW")
        .setProperty("lineWidth", "2")
        .getObject();
    
    // Second yellow trail, built the same way with separate model methods.
    trailCurrentCCWinside = (MultiTrail) addElement(new ControlElement3DTrail(),"trailCurrentCCWinside")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "group3DCCW")
        .setProperty("inputX", "0")
        .setProperty("inputY", "%_model._method_for_trailCurrentCCWinside_inputY()%")
        .setProperty("inputZ", "%_model._method_for_trailCurrentCCWinside_inputZ()%")
        .setProperty("visible", "currentCCW")
        .setProperty("maximumPoints", "20")
        .setProperty("lineColor", "YELLOW")
        .setProperty("lineWidth", "2")
        .getObject();
    
    // Yellow arrow in the x=0 plane, built like CW but shown while currentCCW is true.
    CCW = (ElementArrow) addElement(new ControlElement3DArrow(),"CCW")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "group3DCCW")
        .setProperty("x", "0")
        .setProperty("y", "%_model._method_for_CCW_y()%")
        .setProperty("z", "%_model._method_for_CCW_z()%")
        .setProperty("sizeX", "0")
        .setProperty("sizeY", "%_model._method_for_CCW_sizeY()%")
        .setProperty("sizeZ", "%_model._method_for_CCW_sizeZ()%")
        .setProperty("visible", "currentCCW")
        .setProperty("lineColor", "YELLOW")
        .setProperty("fillColor", "YELLOW")
        .setProperty("lineWidth", "4")
        .getObject();
    
    // Second yellow arrow, built like CWinside but tied to currentCCW.
    CCWinside = (ElementArrow) addElement(new ControlElement3DArrow(),"CCWinside")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "group3DCCW")
        .setProperty("x", "0")
        .setProperty("y", "%_model._method_for_CCWinside_y()%")
        .setProperty("z", "%_model._method_for_CCWinside_z()%")
        .setProperty("sizeX", "0")
        .setProperty("sizeY", "%_model._method_for_CCWinside_sizeY()%")
        .setProperty("sizeZ", "%_model._method_for_CCWinside_sizeZ()%")
        .setProperty("visible", "currentCCW")
        .setProperty("lineColor", "YELLOW")
        .setProperty("fillColor", "YELLOW")
        .setProperty("lineWidth", "4")
        .getObject();
    
    // Sits in the south of the main window, with components centered and no gaps between them.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "LoopAndMagnet")
        .setProperty("layout", "FLOW:center,0,0")
        .setProperty("borderType", "LOWERED_ETCHED")
        .getObject();
    
    // Its only action is the model's reset method. The image path is looked up by translation key,
    // with the bundled reset.gif as default.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "west")
        .setProperty("parent", "buttonsPanel")
        .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("action", "_model._method_for_resetButton_action()")
        .getObject();
    
    // Bound to the view variable oscillate, and it also runs a model method when clicked. A change
    // in its state reaches the model through the oscillate listener and read.
    Oscillate = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"Oscillate")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "buttonsPanel")
        .setProperty("variable", "oscillate")
        .setProperty("text", _simulation.translateString("View.Oscillate.text", "\"Oscillate\""))
        .setProperty("action", "_model._method_for_Oscillate_action()")
        .getObject();
    
    // Hidden at start, placed at -35,325 and sized 450 by 300 by default through translation
    // lookups.
    plottingFrame = (Component) addElement(new ControlFrame(),"plottingFrame")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.plottingFrame.title", "\"Frame\""))
        .setProperty("layout", "border")
        .setProperty("visible", "false")
        .setProperty("location", "-35,325")
        .setProperty("size", _simulation.translateString("View.plottingFrame.size", "\"450,300\""))
        .getObject();
    
    // Both axes autoscale, so the plot range follows the data drawn by trail and trail2.
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "plottingFrame")
        .setProperty("autoscaleX", "true")
        .setProperty("autoscaleY", "true")
        .setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"Plot\""))
        .getObject();
    
    // With norepeat true, repeated inputs are not added again, so the trail does not pile up
    // points while the simulation is paused.
    trail = (ElementTrail) addElement(new ControlTrail2D(),"trail")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("inputX", "t")
        .setProperty("inputY", "x")
        .setProperty("norepeat", "true")
        .getObject();
    
    // Same as trail but plots vx against t.
    trail2 = (ElementTrail) addElement(new ControlTrail2D(),"trail2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("inputX", "t")
        .setProperty("inputY", "vx")
        .setProperty("norepeat", "true")
        .getObject();
    
    buttonsPanel2 = (JPanel) addElement(new ControlPanel(),"buttonsPanel2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "plottingFrame")
        .setProperty("layout", "FLOW:center,0,0")
        .setProperty("borderType", "LOWERED_ETCHED")
        .getObject();
    
    // Shows the play image while _isPaused is true and the pause image otherwise. Each state runs
    // its own model method when clicked.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "buttonsPanel2")
        .setProperty("variable", "_isPaused")
        .setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
        .setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
        .setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()")
        .getObject();
    
    // Second reset button in the plot window, calling its own model method.
    resetButton2 = (JButton) addElement(new ControlButton(),"resetButton2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "buttonsPanel2")
        .setProperty("image", _simulation.translateString("View.resetButton2.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("action", "_model._method_for_resetButton2_action()")
        .getObject();
    
    // Label text comes from a translation key, with " var=" as the default.
    aFieldLabel = (JLabel) addElement(new ControlLabel(),"aFieldLabel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "buttonsPanel2")
        .setProperty("text", _simulation.translateString("View.aFieldLabel.text", "\" var=\""))
        .getObject();
    
    aField = (JTextField) addElement(new ControlParsedNumberField(),"aField")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "buttonsPanel2")
        .getObject();
    

  }

  /**
   * Resets the view
   */
  public void reset() {
    // Reapplies only the fixed property values from createControl. Properties bound to view
    // variables or model methods, such as the magnet group's position or the loop's size, are left
    // out here because they follow their own expressions.
    getElement("LoopAndMagnet")
        .setProperty("title", _simulation.translateString("View.LoopAndMagnet.title", "\"MovingMagnet\""))
        .setProperty("visible", "true");
    // Sets the camera back to the same fixed values used at creation.
    getElement("drawingPanelCylinder")
        .setProperty("cameraAzimuth", "-0.969526602710852")
        .setProperty("cameraAltitude", "0.27148145049976025")
        .setProperty("cameraFocusX", "0.0")
        .setProperty("cameraFocusY", "1.4000000000000004")
        .setProperty("cameraFocusZ", "-2.8000000000000003")
        .setProperty("cameraRotation", "0.0")
        .setProperty("cameraDistanceToScreen", "75.60000000000005");
    getElement("loop")
        .setProperty("x", "0")
        .setProperty("y", "0")
        .setProperty("z", "0")
        .setProperty("transformation", "y:90d")
        .setProperty("enabledPosition", "false")
        .setProperty("closedTop", "false")
        .setProperty("closedBottom", "false")
        .setProperty("lineColor", "LIGHTGRAY")
        .setProperty("fillColor", "LIGHTGRAY")
        .setProperty("drawingLines", "true")
        .setProperty("drawingFill", "true");
    getElement("groupMagnet")
        .setProperty("transformation", "y:90d");
    getElement("cylinder3Dmagnet")
        .setProperty("x", "0")
        .setProperty("y", "0")
        .setProperty("enabledPosition", "true")
        .setProperty("movesGroup", "true")
        .setProperty("lineColor", "BLUE")
        .setProperty("fillColor", "BLUE");
    getElement("cylinder3DmagnetBack")
        .setProperty("x", "0")
        .setProperty("y", "0")
        .setProperty("enabledPosition", "true")
        .setProperty("movesGroup", "true")
        .setProperty("lineColor", "MAGENTA")
        .setProperty("fillColor", "MAGENTA");
    getElement("Drag_Me")
        .setProperty("x", "-1")
        .setProperty("y", "0")
        .setProperty("z", "0")
        .setProperty("text", _simulation.translateString("View.Drag_Me.text", "\"Drag Me\""))
        .setProperty("font", "Courier New,BOLD,12");
    // Looked up only; its single property is the parent, so there is nothing to reapply.
    getElement("group3DCW");
    getElement("trailCurrentCW")
        .setProperty("inputX", "0")
        .setProperty("maximumPoints", "20")
        .setProperty("lineColor", "RED")
        .setProperty("lineWidth", "2");
    getElement("CW")
        .setProperty("x", "0")
        .setProperty("sizeX", "0")
        .setProperty("lineColor", "RED")
        .setProperty("fillColor", "RED")
        .setProperty("lineWidth", "4");
    getElement("trailCurrentCWinside")
        .setProperty("inputX", "0")
        .setProperty("maximumPoints", "20")
        .setProperty("lineColor", "RED")
        .setProperty("lineWidth", "2");
    getElement("CWinside")
        .setProperty("x", "0")
        .setProperty("sizeX", "0")
        .setProperty("lineColor", "RED")
        .setProperty("fillColor", "RED")
        .setProperty("lineWidth", "4");
    getElement("group3DCCW");
    getElement("trailCurrentCCW")
        .setProperty("inputX", "0")
        .setProperty("maximumPoints", "20")
        .setProperty("lineColor", "YELLOW")
        .setProperty("lineWidth", "2");
    getElement("trailCurrentCCWinside")
        .setProperty("inputX", "0")
        .setProperty("maximumPoints", "20")
        .setProperty("lineColor", "YELLOW")
        .setProperty("lineWidth", "2");
    getElement("CCW")
        .setProperty("x", "0")
        .setProperty("sizeX", "0")
        .setProperty("lineColor", "YELLOW")
        .setProperty("fillColor", "YELLOW")
        .setProperty("lineWidth", "4");
    getElement("CCWinside")
        .setProperty("x", "0")
        .setProperty("sizeX", "0")
        .setProperty("lineColor", "YELLOW")
        .setProperty("fillColor", "YELLOW")
        .setProperty("lineWidth", "4");
    getElement("buttonsPanel")
        .setProperty("borderType", "LOWERED_ETCHED");
    getElement("resetButton")
        .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("Oscillate")
        .setProperty("text", _simulation.translateString("View.Oscillate.text", "\"Oscillate\""));
    // The plotting window is hidden again on every reset.
    getElement("plottingFrame")
        .setProperty("title", _simulation.translateString("View.plottingFrame.title", "\"Frame\""))
        .setProperty("visible", "false");
    getElement("plottingPanel")
        .setProperty("autoscaleX", "true")
        .setProperty("autoscaleY", "true")
        .setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"Plot\""));
    getElement("trail")
        .setProperty("norepeat", "true");
    getElement("trail2")
        .setProperty("norepeat", "true");
    getElement("buttonsPanel2")
        .setProperty("borderType", "LOWERED_ETCHED");
    getElement("playPauseButton")
        .setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton2")
        .setProperty("image", _simulation.translateString("View.resetButton2.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("aFieldLabel")
        .setProperty("text", _simulation.translateString("View.aFieldLabel.text", "\" var=\""));
    getElement("aField");


    // Every flag is reopened, so after a reset all variables propagate again, including any that
    // were blocked.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __xOld_canBeChanged__ = true;
    __yz_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __currentCW_canBeChanged__ = true;
    __currentCCW_canBeChanged__ = true;
    __oscillate_canBeChanged__ = true;
    __showText_canBeChanged__ = true;
    // The base reset runs last, after the element properties and flags have been restored.
    super.reset();
  }


}
