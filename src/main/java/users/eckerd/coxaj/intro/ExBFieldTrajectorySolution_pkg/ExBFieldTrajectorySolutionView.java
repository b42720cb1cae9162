/*
 * Builds the Swing and 3D window of a charged-particle simulation and keeps it in step with the
 * public fields of the model object. The constructor links view and model, resets the model,
 * builds every control element on the Swing event thread, starts the model's solvers, and only
 * then turns on simulation updates and registers one listener per variable. Data moves both ways.
 * propagateValues pushes model fields into named view variables, and read(String) copies one named
 * view variable back into the matching model field. Each variable has a private boolean flag:
 * blockVariable clears it, and read(String) or reset sets it again. While a flag is clear,
 * propagateValues leaves that variable's view value alone. reset restores the fixed display
 * properties, clears every block and then calls the base reset.
 */
package users.eckerd.coxaj.intro.ExBFieldTrajectorySolution_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlArrowSet3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DCircle;
import org.colos.ejs.library.control.display3d.ControlElement3DTrail;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCircle;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing3d.MultiTrail;

/**
 * Extends the EJS control so elements can be added, looked up and bound to variables by name, and
 * implements View through the read, propagateValues, blockVariable and reset methods below.
 */
class ExBFieldTrajectorySolutionView extends EjsControl implements View {
  /**
   * Source of the play and pause state pushed in propagateValues, and of translateString, which
   * supplies every title, label text, number format and button image path.
   */
  private ExBFieldTrajectorySolutionSimulation _simulation = null;
  /**
   * Model whose public fields (t, x, y, z, vx, vy, vz, m, q, Ex, Ey, Ez, Bx, By, Bz, i, Location)
   * hold the data behind every named view variable; it is obtained from the simulation in the
   * constructor.
   */
  private ExBFieldTrajectorySolution _model = null;

  // Declaration of elements
  public Component  drawingFrame2;
  /**
   * Typed handles to the built elements, each taken from getObject in createControl; they stay
   * null until createControl has run.
   */
  public DrawingPanel3D  drawingPanel3D;
  public ElementCircle  particle3D;
  public MultiTrail  trail3D;
  public Group  arrowSet3D;
  public Group  arrowSet3D2;
  public JPanel  buttonsPanel2;
  public JPanel  contro;
  public JButton  playPauseButton2;
  public JButton  resetButton2;
  public JPanel  vel;
  public JPanel  panel;
  public JLabel  vx;
  public JTextField  field4;
  public JPanel  panel2;
  public JLabel  vy;
  public JTextField  field5;
  public JPanel  panel3;
  public JLabel  vz;
  public JTextField  field6;
  public JPanel  Efield;
  public JPanel  Ex;
  public JLabel  label;
  public JTextField  field;
  public JPanel  Ey;
  public JLabel  label2;
  public JTextField  field2;
  public JPanel  Ez;
  public JLabel  label3;
  public JTextField  field3;
  public JPanel  Bfield;
  public JPanel  panel4;
  public JLabel  Bx;
  public JTextField  field7;
  public JPanel  panel5;
  public JLabel  By;
  public JTextField  field8;
  public JPanel  panel6;
  public JLabel  Bz;
  public JTextField  field9;

  //Variable declarations
  private boolean __t_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true, __z_canBeChanged__ = true, 
                  __vx_canBeChanged__ = true, __vy_canBeChanged__ = true, __vz_canBeChanged__ = true, 
                  __m_canBeChanged__ = true, __q_canBeChanged__ = true, __Ex_canBeChanged__ = true, 
                  __Ey_canBeChanged__ = true, __Ez_canBeChanged__ = true, __Bx_canBeChanged__ = true, 
                  __By_canBeChanged__ = true, __Bz_canBeChanged__ = true, __i_canBeChanged__ = true, 
                  __Location_canBeChanged__ = true;


  /**
   * Constructor ExBFieldTrajectorySolutionView
   * @param simulation ExBFieldTrajectorySolutionSimulation
   * @param _name String
   * @param _frame Frame
   */
  public ExBFieldTrajectorySolutionView(ExBFieldTrajectorySolutionSimulation simulation, String _name, Frame _frame) {
    // The base control receives the simulation, name and frame before any target or element is
    // added.
    super(simulation, _name, _frame);
    _simulation = simulation;
    // The model is cast to its concrete class because its fields and its _model methods are
    // reached directly here and in the action strings of the elements.
    _model = (ExBFieldTrajectorySolution) simulation.getModel();
    // Gives the model a back reference to this view before any model method is called from this
    // constructor.
    _model._view = this;
    // Registers the simulation and model under the names used in action strings such as
    // "_model._onExit()", so those strings can be resolved to these objects.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset to its starting values before any element exists, so the first update
    // already carries those values.
    _model._resetModel();
    initialize();
    // Simulation updates stay off while elements are built and first filled; they are turned back
    // on only after the solvers are initialised.
    setUpdateSimulation(false);
    try {
        // When jnlp.codebase is not set, new URL(null) throws MalformedURLException and the empty
        // catch leaves the codebase unset, so startup goes on outside a JNLP launch.
        setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception _ejs_dummy_) {}
    update();

    // Swing components must be built on the event dispatch thread. invokeAndWait throws an Error
    // when called from that thread, so the direct call covers that case, while the wrapped call
    // blocks until createControl has finished.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() { 
          public void run() { createControl(); }
        });
      }
      catch(InvocationTargetException exc) { exc.printStackTrace(); }
      catch(InterruptedException exc) { exc.printStackTrace(); }
    }
    // Runs only once createControl has completed, because invokeAndWait has blocked until then.
    addElementsMenuEntries();
    // Solvers are started after the elements exist, and the second update then shows the model
    // state with the solvers set up.
    _model._initializeSolvers();
    update();
    setUpdateSimulation(true);
    // Each listener ties a view variable to an apply call for the same name. They are registered
    // last, after both initial updates and after simulation updates are turned back on.
    addListener("t", "apply(\"t\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("z", "apply(\"z\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("vz", "apply(\"vz\")");
    addListener("m", "apply(\"m\")");
    addListener("q", "apply(\"q\")");
    addListener("Ex", "apply(\"Ex\")");
    addListener("Ey", "apply(\"Ey\")");
    addListener("Ez", "apply(\"Ez\")");
    addListener("Bx", "apply(\"Bx\")");
    addListener("By", "apply(\"By\")");
    addListener("Bz", "apply(\"Bz\")");
    // i is the only integer variable; read(String) fetches it with getInt rather than getDouble.
    addListener("i", "apply(\"i\")");
    addListener("Location", "apply(\"Location\")");
    
  }

  /**
   * Reads all view variables; nothing to do here
   */
   public void read() {}

  /**
   * Copies the value of the given view variable into the _model
   * @param _vName String
   */
  public void read(String _vName) {
    // Each test is independent and names are distinct, so a name matches at most one block and an
    // unknown name changes nothing. Reading a variable also sets its flag again, undoing an
    // earlier blockVariable so propagateValues resumes writing it.
    if( "t".equals(_vName) ) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if( "x".equals(_vName) ) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if( "y".equals(_vName) ) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if( "z".equals(_vName) ) {
      _model.z = getDouble("z");
      __z_canBeChanged__ = true;
    }
    if( "vx".equals(_vName) ) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if( "vy".equals(_vName) ) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if( "vz".equals(_vName) ) {
      _model.vz = getDouble("vz");
      __vz_canBeChanged__ = true;
    }
    if( "m".equals(_vName) ) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if( "q".equals(_vName) ) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if( "Ex".equals(_vName) ) {
      _model.Ex = getDouble("Ex");
      __Ex_canBeChanged__ = true;
    }
    if( "Ey".equals(_vName) ) {
      _model.Ey = getDouble("Ey");
      __Ey_canBeChanged__ = true;
    }
    if( "Ez".equals(_vName) ) {
      _model.Ez = getDouble("Ez");
      __Ez_canBeChanged__ = true;
    }
    if( "Bx".equals(_vName) ) {
      _model.Bx = getDouble("Bx");
      __Bx_canBeChanged__ = true;
    }
    if( "By".equals(_vName) ) {
      _model.By = getDouble("By");
      __By_canBeChanged__ = true;
    }
    if( "Bz".equals(_vName) ) {
      _model.Bz = getDouble("Bz");
      __Bz_canBeChanged__ = true;
    }
    if( "i".equals(_vName) ) {
      // getInt is used here because the model field i is an integer, unlike the double fields
      // above.
      _model.i = getInt("i");
      __i_canBeChanged__ = true;
    }
    if( "Location".equals(_vName) ) {
      // Location is copied value by value into the model's existing two-dimensional array; the
      // model field keeps pointing at the same array object.
      double[][] source = (double[][]) getValue("Location").getObject();
      int sourceLength = source.length;
      // Only the overlap is copied: rows up to the shorter of the two arrays, and in each row
      // columns up to the shorter row. Example: a 3x2 source into a 2x3 model array copies 2 rows
      // of 2 values. The model's third column is left as it was, and the third source row is
      // ignored.
      int length = sourceLength>_model.Location.length? _model.Location.length : sourceLength;
      for(int i = 0; i<length; i++) {
        // Row lengths are compared one row at a time, so ragged arrays on either side are handled
        // row by row.
        int sourceRowLength = source[i].length;
        int rowLength = sourceRowLength>_model.Location[i].length? _model.Location[i].length : sourceRowLength;
        for(int j = 0; j<rowLength; j++)  _model.Location[i][j] = source[i][j];
      }
      // Like the scalar variables, reading Location lets propagateValues write it again.
      __Location_canBeChanged__ = true;
    }
  }

  /**
   * Updates the view
   */
  public void propagateValues() {
    // Play and pause state is pushed on every call and has no block flag; playPauseButton2 is
    // bound to _isPaused.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each model field is written to its view variable only while its flag is true. A variable
    // blocked by blockVariable keeps its current view value until read(String) or reset sets the
    // flag again.
    if(__t_canBeChanged__) setValue("t", _model.t);
    if(__x_canBeChanged__) setValue("x", _model.x);
    if(__y_canBeChanged__) setValue("y", _model.y);
    if(__z_canBeChanged__) setValue("z", _model.z);
    if(__vx_canBeChanged__) setValue("vx", _model.vx);
    if(__vy_canBeChanged__) setValue("vy", _model.vy);
    if(__vz_canBeChanged__) setValue("vz", _model.vz);
    if(__m_canBeChanged__) setValue("m", _model.m);
    if(__q_canBeChanged__) setValue("q", _model.q);
    if(__Ex_canBeChanged__) setValue("Ex", _model.Ex);
    if(__Ey_canBeChanged__) setValue("Ey", _model.Ey);
    if(__Ez_canBeChanged__) setValue("Ez", _model.Ez);
    if(__Bx_canBeChanged__) setValue("Bx", _model.Bx);
    if(__By_canBeChanged__) setValue("By", _model.By);
    if(__Bz_canBeChanged__) setValue("Bz", _model.Bz);
    if(__i_canBeChanged__) setValue("i", _model.i);
    // Location is pushed as the whole two-dimensional array; both arrow sets take their positions
    // from it.
    if(__Location_canBeChanged__) setValue("Location", _model.Location);
  }

  /**
   * Blocks the update of a given variable
   * @param varName String
   */
  public void blockVariable(String varName) {
    // Names that match no test block nothing, and blocking the same name twice has the same effect
    // as blocking it once.
    if("t".equals(varName)) __t_canBeChanged__ = false;
    if("x".equals(varName)) __x_canBeChanged__ = false;
    if("y".equals(varName)) __y_canBeChanged__ = false;
    if("z".equals(varName)) __z_canBeChanged__ = false;
    if("vx".equals(varName)) __vx_canBeChanged__ = false;
    if("vy".equals(varName)) __vy_canBeChanged__ = false;
    if("vz".equals(varName)) __vz_canBeChanged__ = false;
    if("m".equals(varName)) __m_canBeChanged__ = false;
    if("q".equals(varName)) __q_canBeChanged__ = false;
    if("Ex".equals(varName)) __Ex_canBeChanged__ = false;
    if("Ey".equals(varName)) __Ey_canBeChanged__ = false;
    if("Ez".equals(varName)) __Ez_canBeChanged__ = false;
    if("Bx".equals(varName)) __Bx_canBeChanged__ = false;
    if("By".equals(varName)) __By_canBeChanged__ = false;
    if("Bz".equals(varName)) __Bz_canBeChanged__ = false;
    if("i".equals(varName)) __i_canBeChanged__ = false;
    if("Location".equals(varName)) __Location_canBeChanged__ = false;
  }

  /**
   * Creates the visualization
   */
  private void createControl() {
    // A hidden 100 by 100 frame named _TOP_SECRET_ is added first, with waitForReset set in the
    // same way as the visible frame.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true")
      .setProperty("visible", "false").setProperty("background", "green")
      .setProperty("size", "100,100");
    // Main window. Closing it exits and runs _model._onExit(). Its title and size come from
    // translateString with the quoted defaults. Like every element, it has
    // updateAfterModelAction() as its second action.
    drawingFrame2 = (Component) addElement(new ControlFrame(), "drawingFrame2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true").setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.drawingFrame2.title", "\"Frame\""))
      .setProperty("layout", "border").setProperty("visible", "true")
      .setProperty("location", "-9,262").setProperty("size", _simulation.translateString("View.drawingFrame2.size", "\"312,308\"")).getObject();
    // 3D panel in the centre of the frame, with all three axes spanning -3 to 3 and a fixed camera
    // placement; reset restores the same values.
    drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(), "drawingPanel3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "drawingFrame2")
      .setProperty("minimumX", "-3").setProperty("maximumX", "3")
      .setProperty("minimumY", "-3").setProperty("maximumY", "3")
      .setProperty("minimumZ", "-3").setProperty("maximumZ", "3")
      .setProperty("cameraAzimuth", "-1.5300000000000005").setProperty("cameraAltitude", "0.02999999999999998")
      .setProperty("cameraFocusX", "0.0").setProperty("cameraFocusY", "0.0")
      .setProperty("cameraFocusZ", "0.0").setProperty("cameraRotation", "0.0")
      .setProperty("cameraDistanceToScreen", "14.12").getObject();
    // The red circle's x, y and z properties are bound to the model variables of the same names,
    // so each propagateValues moves it.
    particle3D = (ElementCircle) addElement(new ControlElement3DCircle(), "particle3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel3D").setProperty("x", "x")
      .setProperty("y", "y").setProperty("z", "z")
      .setProperty("sizeX", ".1").setProperty("sizeY", ".1")
      .setProperty("sizeZ", ".1").setProperty("lineColor", "RED")
      .setProperty("fillColor", "RED").getObject();
    // The trail's inputs are bound to the same x, y and z variables as the circle, so it follows
    // the circle's positions; only its colour is fixed here.
    trail3D = (MultiTrail) addElement(new ControlElement3DTrail(), "trail3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel3D").setProperty("inputX", "x")
      .setProperty("inputY", "y").setProperty("inputZ", "z")
      .setProperty("lineColor", "RED").getObject();
    // Arrows for the electric-field variables. Their count is given as a %-delimited call to a
    // model method, positions come from Location, and sizes from Ex, Ey and Ez. No colour is set
    // here.
    arrowSet3D = (Group) addElement(new ControlArrowSet3D(), "arrowSet3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel3D").setProperty("numberOfElements", "%_model._method_for_arrowSet3D_numberOfElements()%")
      .setProperty("position", "Location").setProperty("sizeX", "Ex")
      .setProperty("sizeY", "Ey").setProperty("sizeZ", "Ez").getObject();
    // Arrows for the magnetic-field variables, in green. They share the Location positions and
    // take their sizes from Bx, By and Bz; unlike arrowSet3D, no element count is set.
    arrowSet3D2 = (Group) addElement(new ControlArrowSet3D(), "arrowSet3D2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel3D").setProperty("position", "Location")
      .setProperty("sizeX", "Bx").setProperty("sizeY", "By")
      .setProperty("sizeZ", "Bz").setProperty("lineColor", "GREEN")
      .setProperty("fillColor", "GREEN").getObject();
    // Control strip at the bottom of the frame. It holds four child panels in grid layout, in
    // order: contro, vel, Efield and Bfield.
    buttonsPanel2 = (JPanel) addElement(new ControlPanel(), "buttonsPanel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south").setProperty("parent", "drawingFrame2")
      .setProperty("layout", "GRID:2,3,10,10").setProperty("visible", "true")
      .setProperty("borderType", "LOWERED_ETCHED").getObject();
    contro = (JPanel) addElement(new ControlPanel(), "contro").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel2").setProperty("layout", "border").getObject();
    // Two-state button bound to _isPaused. Its two states run the model's actionOn and actionOff
    // methods, and the play and pause image paths pass through translateString.
    playPauseButton2 = (JButton) addElement(new ControlTwoStateButton(), "playPauseButton2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "contro")
      .setProperty("variable", "_isPaused").setProperty("imageOn", _simulation.translateString("View.playPauseButton2.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn", "_model._method_for_playPauseButton2_actionOn()").setProperty("imageOff", _simulation.translateString("View.playPauseButton2.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff", "_model._method_for_playPauseButton2_actionOff()").getObject();
    // Runs the model's reset-button method; its image path is also looked up through
    // translateString.
    resetButton2 = (JButton) addElement(new ControlButton(), "resetButton2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "contro")
      .setProperty("image", _simulation.translateString("View.resetButton2.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("action", "_model._method_for_resetButton2_action()").getObject();
    // Velocity row of three bordered panels, each pairing a label with a number field bound to vx,
    // vy or vz.
    vel = (JPanel) addElement(new ControlPanel(), "vel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel2").setProperty("layout", "GRID:1,3,10,10")
      .getObject();
    panel = (JPanel) addElement(new ControlPanel(), "panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "vel").setProperty("layout", "border")
      .getObject();
    vx = (JLabel) addElement(new ControlLabel(), "vx").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "panel")
      .setProperty("text", _simulation.translateString("View.vx.text", "\"vx\"")).getObject();
    // Number field bound to the vx variable and shown with the 0.0 pattern, so one decimal place.
    field4 = (JTextField) addElement(new ControlParsedNumberField(), "field4").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "panel")
      .setProperty("variable", "vx").setProperty("format", _simulation.translateString("View.field4.format", "\"0.0\"")).getObject();
    panel2 = (JPanel) addElement(new ControlPanel(), "panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "vel")
      .setProperty("layout", "border").getObject();
    vy = (JLabel) addElement(new ControlLabel(), "vy").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "panel2")
      .setProperty("text", _simulation.translateString("View.vy.text", "\"vy\"")).getObject();
    field5 = (JTextField) addElement(new ControlParsedNumberField(), "field5").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "panel2")
      .setProperty("variable", "vy").setProperty("format", _simulation.translateString("View.field5.format", "\"0.0\"")).getObject();
    panel3 = (JPanel) addElement(new ControlPanel(), "panel3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "east").setProperty("parent", "vel")
      .setProperty("layout", "border").getObject();
    vz = (JLabel) addElement(new ControlLabel(), "vz").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "panel3")
      .setProperty("text", _simulation.translateString("View.vz.text", "\"vz\"")).getObject();
    field6 = (JTextField) addElement(new ControlParsedNumberField(), "field6").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "panel3")
      .setProperty("variable", "vz").setProperty("format", _simulation.translateString("View.field6.format", "\"0.0\"")).getObject();
    // Electric-field row: three panels whose fields bind Ex, Ey and Ez; its grid has zero gaps,
    // unlike vel and Bfield.
    Efield = (JPanel) addElement(new ControlPanel(), "Efield").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "east").setProperty("parent", "buttonsPanel2")
      .setProperty("layout", "GRID:1,3,0,0").getObject();
    Ex = (JPanel) addElement(new ControlPanel(), "Ex").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "Efield")
      .setProperty("layout", "border").getObject();
    label = (JLabel) addElement(new ControlLabel(), "label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "Ex")
      .setProperty("text", _simulation.translateString("View.label.text", "\"Ex\"")).getObject();
    // This field, not the panel that is also named Ex, is the element bound to the variable Ex.
    field = (JTextField) addElement(new ControlParsedNumberField(), "field").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "Ex")
      .setProperty("variable", "Ex").setProperty("format", _simulation.translateString("View.field.format", "\"0.0\"")).getObject();
    Ey = (JPanel) addElement(new ControlPanel(), "Ey").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "Efield")
      .setProperty("layout", "border").getObject();
    label2 = (JLabel) addElement(new ControlLabel(), "label2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "Ey")
      .setProperty("text", _simulation.translateString("View.label2.text", "\"Ey\"")).getObject();
    // field2 and field3 also set editable to true; reset sets it again for these two fields only.
    field2 = (JTextField) addElement(new ControlParsedNumberField(), "field2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "Ey")
      .setProperty("variable", "Ey").setProperty("format", _simulation.translateString("View.field2.format", "\"0.0\"")).setProperty("editable", "true").getObject();
    Ez = (JPanel) addElement(new ControlPanel(), "Ez").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "east").setProperty("parent", "Efield")
      .setProperty("layout", "border").getObject();
    label3 = (JLabel) addElement(new ControlLabel(), "label3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "Ez")
      .setProperty("text", _simulation.translateString("View.label3.text", "\"Ez\"")).getObject();
    field3 = (JTextField) addElement(new ControlParsedNumberField(), "field3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "Ez")
      .setProperty("variable", "Ez").setProperty("format", _simulation.translateString("View.field3.format", "\"0.0\"")).setProperty("editable", "true").getObject();
    // Magnetic-field row, built the same way as vel, with fields bound to Bx, By and Bz.
    Bfield = (JPanel) addElement(new ControlPanel(), "Bfield").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel2").setProperty("layout", "GRID:1,3,10,10")
      .getObject();
    panel4 = (JPanel) addElement(new ControlPanel(), "panel4").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "Bfield")
      .setProperty("layout", "border").getObject();
    Bx = (JLabel) addElement(new ControlLabel(), "Bx").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "panel4")
      .setProperty("text", _simulation.translateString("View.Bx.text", "\"Bx\"")).getObject();
    field7 = (JTextField) addElement(new ControlParsedNumberField(), "field7").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "panel4")
      .setProperty("variable", "Bx").setProperty("format", _simulation.translateString("View.field7.format", "\"0.0\"")).getObject();
    panel5 = (JPanel) addElement(new ControlPanel(), "panel5").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "Bfield")
      .setProperty("layout", "border").getObject();
    By = (JLabel) addElement(new ControlLabel(), "By").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "panel5")
      .setProperty("text", _simulation.translateString("View.By.text", "\"By\"")).getObject();
    field8 = (JTextField) addElement(new ControlParsedNumberField(), "field8").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "panel5")
      .setProperty("variable", "By").setProperty("format", _simulation.translateString("View.field8.format", "\"0.0\"")).getObject();
    panel6 = (JPanel) addElement(new ControlPanel(), "panel6").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "east").setProperty("parent", "Bfield")
      .setProperty("layout", "border").getObject();
    Bz = (JLabel) addElement(new ControlLabel(), "Bz").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "panel6")
      .setProperty("text", _simulation.translateString("View.Bz.text", "\"Bz\"")).getObject();
    // Last field, bound to Bz; the same variable sets the z size of the green arrows.
    field9 = (JTextField) addElement(new ControlParsedNumberField(), "field9").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center").setProperty("parent", "panel6")
      .setProperty("variable", "Bz").setProperty("format", _simulation.translateString("View.field9.format", "\"0.0\"")).getObject();
  }

  /**
   * Resets the view
   */
  public void reset() {
    // Re-applies only the fixed property values given in createControl; variable bindings,
    // actions, parents and layouts are not set again here.
    getElement("drawingFrame2").setProperty("title", _simulation.translateString("View.drawingFrame2.title", "\"Frame\""))
      .setProperty("visible", "true");
    // Same axis limits and camera values as in createControl, so the 3D view returns to its
    // starting placement.
    getElement("drawingPanel3D").setProperty("minimumX", "-3").setProperty("maximumX", "3")
      .setProperty("minimumY", "-3").setProperty("maximumY", "3")
      .setProperty("minimumZ", "-3").setProperty("maximumZ", "3")
      .setProperty("cameraAzimuth", "-1.5300000000000005").setProperty("cameraAltitude", "0.02999999999999998")
      .setProperty("cameraFocusX", "0.0").setProperty("cameraFocusY", "0.0")
      .setProperty("cameraFocusZ", "0.0").setProperty("cameraRotation", "0.0")
      .setProperty("cameraDistanceToScreen", "14.12");
    getElement("particle3D").setProperty("sizeX", ".1").setProperty("sizeY", ".1")
      .setProperty("sizeZ", ".1").setProperty("lineColor", "RED")
      .setProperty("fillColor", "RED");
    getElement("trail3D").setProperty("lineColor", "RED");
    getElement("arrowSet3D");
    getElement("arrowSet3D2").setProperty("lineColor", "GREEN")
      .setProperty("fillColor", "GREEN");
    getElement("buttonsPanel2").setProperty("visible", "true")
      .setProperty("borderType", "LOWERED_ETCHED");
    getElement("contro");
    getElement("playPauseButton2").setProperty("imageOn", _simulation.translateString("View.playPauseButton2.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff", _simulation.translateString("View.playPauseButton2.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton2").setProperty("image", _simulation.translateString("View.resetButton2.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("vel");
    getElement("panel");
    getElement("vx").setProperty("text", _simulation.translateString("View.vx.text", "\"vx\""));
    getElement("field4").setProperty("format", _simulation.translateString("View.field4.format", "\"0.0\""));
    getElement("panel2");
    getElement("vy").setProperty("text", _simulation.translateString("View.vy.text", "\"vy\""));
    getElement("field5").setProperty("format", _simulation.translateString("View.field5.format", "\"0.0\""));
    getElement("panel3");
    getElement("vz").setProperty("text", _simulation.translateString("View.vz.text", "\"vz\""));
    getElement("field6").setProperty("format", _simulation.translateString("View.field6.format", "\"0.0\""));
    getElement("Efield");
    getElement("Ex");
    getElement("label").setProperty("text", _simulation.translateString("View.label.text", "\"Ex\""));
    getElement("field").setProperty("format", _simulation.translateString("View.field.format", "\"0.0\""));
    getElement("Ey");
    getElement("label2").setProperty("text", _simulation.translateString("View.label2.text", "\"Ey\""));
    // Editable is restored for field2 and field3, the only fields that set it in createControl.
    getElement("field2").setProperty("format", _simulation.translateString("View.field2.format", "\"0.0\"")).setProperty("editable", "true");
    getElement("Ez");
    getElement("label3").setProperty("text", _simulation.translateString("View.label3.text", "\"Ez\""));
    getElement("field3").setProperty("format", _simulation.translateString("View.field3.format", "\"0.0\"")).setProperty("editable", "true");
    getElement("Bfield");
    getElement("panel4");
    getElement("Bx").setProperty("text", _simulation.translateString("View.Bx.text", "\"Bx\""));
    getElement("field7").setProperty("format", _simulation.translateString("View.field7.format", "\"0.0\""));
    getElement("panel5");
    getElement("By").setProperty("text", _simulation.translateString("View.By.text", "\"By\""));
    getElement("field8").setProperty("format", _simulation.translateString("View.field8.format", "\"0.0\""));
    getElement("panel6");
    getElement("Bz").setProperty("text", _simulation.translateString("View.Bz.text", "\"Bz\""));
    getElement("field9").setProperty("format", _simulation.translateString("View.field9.format", "\"0.0\""));
    // All blocks are cleared, so the next propagateValues writes every model field to the view
    // again.
    __t_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __vz_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __Ex_canBeChanged__ = true;
    __Ey_canBeChanged__ = true;
    __Ez_canBeChanged__ = true;
    __Bx_canBeChanged__ = true;
    __By_canBeChanged__ = true;
    __Bz_canBeChanged__ = true;
    __i_canBeChanged__ = true;
    __Location_canBeChanged__ = true;

   // The base reset runs last, after the properties and flags above have been restored.
   super.reset();
  }

}
