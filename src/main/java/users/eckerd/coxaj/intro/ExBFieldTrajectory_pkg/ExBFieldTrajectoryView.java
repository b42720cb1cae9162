/*
 * Builds the window for a particle simulation. A 3D panel draws the model's x, y, z point with a
 * trail, and two arrow sets at the Location points sized by Ex/Ey/Ez and Bx/By/Bz. Play, reset and
 * step buttons sit beside number fields bound to vx, vy, vz and the six field components. Model
 * values reach the widgets through propagateValues, and edits come back through read(String),
 * which writes into the shared _model fields. A per-variable flag, cleared by blockVariable and
 * set again by read and reset, stops propagateValues from overwriting that variable.
 */
package users.eckerd.coxaj.intro.ExBFieldTrajectory_pkg;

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
import org.colos.ejs.library.control.display3d.ControlElement3DText;
import org.colos.ejs.library.control.display3d.ControlElement3DTrail;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCircle;
import org.opensourcephysics.display3d.core.ElementText;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing3d.MultiTrail;

/**
* ExBFieldTrajectoryView is the class that creates the View for the simulation
*/

class ExBFieldTrajectoryView
                  extends    EjsControl
                  implements View
{

// --------------------------
// Instance variables
// --------------------------

  private ExBFieldTrajectorySimulation _simulation;
  /**
   * Obtained by casting simulation.getModel(); the constructor also stores this view in
   * _model._view, so model and view hold references to each other and every read/propagate goes
   * straight to this one model object.
   */
  private ExBFieldTrajectory _model;
  // References to GUI elements
  public Component ParticleTrajectory;
  /**
   * The 3D panel spanning -3..3 on every axis; particle3D, trail3D, both arrow sets and
   * Incomplete_Model all name it as parent.
   */
  public DrawingPanel3D drawingPanel3D;
  public ElementCircle particle3D;
  /**
   * Trail whose inputX/Y/Z are bound to the model variables x, y, z, the same names that position
   * particle3D, so the trail follows the particle.
   */
  public MultiTrail trail3D;
  /**
   * Arrow set placed at the Location points with each arrow sized by Ex, Ey, Ez; its element count
   * comes from a model method.
   */
  public Group arrowSetEField;
  /**
   * Arrow set at the same Location points as arrowSetEField, sized by Bx, By, Bz and drawn green.
   */
  public Group arrowSetBField;
  /**
   * Text element whose visibility is computed by a model method, evaluated through the %...%
   * expression set in createControl.
   */
  public ElementText Incomplete_Model;
  public JPanel buttonsPanel;
  public JPanel control;
  /**
   * Two-state button bound to _isPaused; propagateValues sets _isPaused from the simulation so the
   * button shows the matching image.
   */
  public JButton playPauseButton;
  public JButton resetButton;
  public JButton stepButton;
  public JPanel vel;
  public JPanel vxPanel;
  public JLabel vx;
  /**
   * Number field bound to model variable vx; field5 and field6 below are bound to vy and vz in the
   * same way.
   */
  public JTextField field4;
  public JPanel vyPanel;
  public JLabel vy;
  public JTextField field5;
  public JPanel vzPanel;
  public JLabel vz;
  public JTextField field6;
  public JPanel Efield;
  public JPanel ExPanel;
  public JLabel label;
  /**
   * Number field bound to Ex, with field2 and field3 bound to Ey and Ez; the labels label, label2,
   * label3 show those names.
   */
  public JTextField field;
  public JPanel EyPanel;
  public JLabel label2;
  public JTextField field2;
  public JPanel EzPanel;
  public JLabel label3;
  public JTextField field3;
  public JPanel Bfield;
  public JPanel BxPanel;
  public JLabel Bx;
  /**
   * Number field bound to Bx, with field8 and field9 bound to By and Bz.
   */
  public JTextField field7;
  public JPanel ByPanel;
  public JLabel By;
  public JTextField field8;
  public JPanel BzPanel;
  public JLabel Bz;
  public JTextField field9;
  // Flags to indicate if the user has edited variables
  private boolean __t_canBeChanged__ = true, __x_canBeChanged__ = true, 
    __y_canBeChanged__ = true, __z_canBeChanged__ = true, 
    __vx_canBeChanged__ = true, __vy_canBeChanged__ = true, 
    __vz_canBeChanged__ = true, __m_canBeChanged__ = true, 
    __q_canBeChanged__ = true, __Ex_canBeChanged__ = true, 
    __Ey_canBeChanged__ = true, __Ez_canBeChanged__ = true, 
    __Bx_canBeChanged__ = true, __By_canBeChanged__ = true, 
    __Bz_canBeChanged__ = true, __i_canBeChanged__ = true, 
    __Location_canBeChanged__ = true, 
    __ModelComplete_canBeChanged__ = true;

// --------------------------
// Constructor
// --------------------------

  public ExBFieldTrajectoryView(ExBFieldTrajectorySimulation simulation, String name, Frame frame) {
    // The superclass receives the simulation, the name and the parent frame before any other step,
    // since addTarget, addElement and update below are inherited from it.
    super(simulation,name,frame);
    _simulation = simulation;
    // The cast assumes the simulation's model is an ExBFieldTrajectory; the view reads and writes
    // its public fields directly.
    _model = (ExBFieldTrajectory) _simulation.getModel();
    _model._view = this;
    // Registers the simulation and model under the names "_simulation" and "_model", the same
    // prefixes used by the action texts given to elements in createControl, such as
    // "_model._method_for_resetButton_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Runs before createControl, so properties bound to model variables (x, Location, Ex...) find
    // starting values when the elements are built.
    _model._resetModel(); // initializes model
    initialize(); // initialize variables before creation of the GUI
    setUpdateSimulation(false); // necessary to avoid applying variables after creation of the GUI
    // If the jnlp.codebase property is not set, System.getProperty returns null and the URL
    // constructor throws; the empty catch leaves the codebase unset and construction goes on.
    try { // set user codebase
      setUserCodebase(new URL(System.getProperty ("jnlp.codebase")));
    } catch (Exception exc) { }
    update(); // updates the view with the variables
    // Element creation must run on the Swing event thread; invokeAndWait blocks until
    // createControl finishes, so the menu entries and the update after it see every element. An
    // interruption or an exception inside createControl is only printed and the constructor
    // continues.
    if (SwingUtilities.isEventDispatchThread()) { createControl(); }
    else try {
      SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
    } catch (InvocationTargetException exc) { exc.printStackTrace();
    } catch (InterruptedException exc) { exc.printStackTrace(); }
    addElementsMenuEntries(); // adds the menu items
    // Solvers are set up only after the GUI exists and before the second update.
    _model._initializeSolvers(); // Initializes the solvers
    // This second update pushes model values into the widgets that now exist; the first one ran
    // before createControl.
    update(); // Updates the values of the view to the values of the model
    setUpdateSimulation(true); // necessary to apply variables after creation of the GUI
    // One listener per interactive variable, all 18 of them, each with an action text applying
    // that variable by name; read(String) holds the per-name copy into the model, so a variable
    // added here also needs a branch in read, propagateValues, blockVariable and reset.
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("z","apply(\"z\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("vz","apply(\"vz\")");
    addListener("m","apply(\"m\")");
    addListener("q","apply(\"q\")");
    addListener("Ex","apply(\"Ex\")");
    addListener("Ey","apply(\"Ey\")");
    addListener("Ez","apply(\"Ez\")");
    addListener("Bx","apply(\"Bx\")");
    addListener("By","apply(\"By\")");
    addListener("Bz","apply(\"Bz\")");
    addListener("i","apply(\"i\")");
    addListener("Location","apply(\"Location\")");
    addListener("ModelComplete","apply(\"ModelComplete\")");
  }

// --------------------------
// Implemented abstract methods
// --------------------------

  public void read() { }

  /**
   * Copies one named variable from its view value into the model and sets its flag back to true,
   * undoing an earlier blockVariable. The names are distinct, so at most one branch runs; an
   * unknown name changes nothing. Example: typing 2.5 into field4 leads to read("vx"), which sets
   * _model.vx to 2.5.
   */
  public void read(String _interactiveVarName_) {
    if ("t".equals(_interactiveVarName_)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("x".equals(_interactiveVarName_)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_interactiveVarName_)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("z".equals(_interactiveVarName_)) {
      _model.z = getDouble("z");
      __z_canBeChanged__ = true;
    }
    if ("vx".equals(_interactiveVarName_)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if ("vy".equals(_interactiveVarName_)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if ("vz".equals(_interactiveVarName_)) {
      _model.vz = getDouble("vz");
      __vz_canBeChanged__ = true;
    }
    if ("m".equals(_interactiveVarName_)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("q".equals(_interactiveVarName_)) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if ("Ex".equals(_interactiveVarName_)) {
      _model.Ex = getDouble("Ex");
      __Ex_canBeChanged__ = true;
    }
    if ("Ey".equals(_interactiveVarName_)) {
      _model.Ey = getDouble("Ey");
      __Ey_canBeChanged__ = true;
    }
    if ("Ez".equals(_interactiveVarName_)) {
      _model.Ez = getDouble("Ez");
      __Ez_canBeChanged__ = true;
    }
    if ("Bx".equals(_interactiveVarName_)) {
      _model.Bx = getDouble("Bx");
      __Bx_canBeChanged__ = true;
    }
    if ("By".equals(_interactiveVarName_)) {
      _model.By = getDouble("By");
      __By_canBeChanged__ = true;
    }
    if ("Bz".equals(_interactiveVarName_)) {
      _model.Bz = getDouble("Bz");
      __Bz_canBeChanged__ = true;
    }
    if ("i".equals(_interactiveVarName_)) {
      // i is the only integer variable, so it is read with getInt rather than getDouble.
      _model.i = getInt("i");
      __i_canBeChanged__ = true;
    }
    // Location is copied element by element into the model's existing array instead of replacing
    // it, so the model array object and its size stay the same.
    if ("Location".equals(_interactiveVarName_)) { 
      double [][] array = (double [][]) getValue("Location").getObject();
      int length = array.length;
      // Rows are clipped to the shorter of the two arrays. Example: a 5-row view array with a
      // 4-row model array copies rows 0 to 3 and ignores row 4. With fewer view rows than model
      // rows, the extra model rows keep their old values.
      if (length>_model.Location.length) length = _model.Location.length;
      for (int index = 0; index < length; index++) {
        int subLength = array[index].length;
        // Columns are clipped per row the same way: a view row of length 3 into a model row of
        // length 2 copies only indices 0 and 1.
        if (subLength>_model.Location[index].length) subLength = _model.Location[index].length;

        for (int subindex = 0; subindex < subLength; subindex++){
          _model.Location[index][subindex] = array[index][subindex];
        }
      }
      __Location_canBeChanged__ = true;
    }
    if ("ModelComplete".equals(_interactiveVarName_)) {
      // ModelComplete is the one boolean variable and is read with getBoolean.
      _model.ModelComplete = getBoolean("ModelComplete");
      __ModelComplete_canBeChanged__ = true;
    }
  }

  /**
   * Writes model state into the view. The playing and paused states are always pushed first, so
   * the play/pause button follows the simulation even while variables are blocked. After that,
   * each model variable is pushed only if its flag is true.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Example of the gating: after blockVariable("t") the flag is false and t is skipped on every
    // call, so the view keeps its own value until read("t") or reset sets the flag true again.
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__y_canBeChanged__) setValue("y",_model.y);
    if (__z_canBeChanged__) setValue("z",_model.z);
    if (__vx_canBeChanged__) setValue("vx",_model.vx);
    if (__vy_canBeChanged__) setValue("vy",_model.vy);
    if (__vz_canBeChanged__) setValue("vz",_model.vz);
    if (__m_canBeChanged__) setValue("m",_model.m);
    if (__q_canBeChanged__) setValue("q",_model.q);
    if (__Ex_canBeChanged__) setValue("Ex",_model.Ex);
    if (__Ey_canBeChanged__) setValue("Ey",_model.Ey);
    if (__Ez_canBeChanged__) setValue("Ez",_model.Ez);
    if (__Bx_canBeChanged__) setValue("Bx",_model.Bx);
    if (__By_canBeChanged__) setValue("By",_model.By);
    if (__Bz_canBeChanged__) setValue("Bz",_model.Bz);
    if (__i_canBeChanged__) setValue("i",_model.i);
    // The model's own Location array is handed to the view; read("Location") later copies into
    // that same array.
    if (__Location_canBeChanged__) setValue("Location",_model.Location);
    if (__ModelComplete_canBeChanged__) setValue("ModelComplete",_model.ModelComplete);
  }

  /**
   * Stops propagateValues from overwriting one variable by clearing its flag. Names are matched
   * exactly and case-sensitively, unknown names are ignored, and blocking an already blocked name
   * has no further effect.
   */
  public void blockVariable(String name) {
    if ("t".equals(name)) __t_canBeChanged__ = false;
    if ("x".equals(name)) __x_canBeChanged__ = false;
    if ("y".equals(name)) __y_canBeChanged__ = false;
    if ("z".equals(name)) __z_canBeChanged__ = false;
    if ("vx".equals(name)) __vx_canBeChanged__ = false;
    if ("vy".equals(name)) __vy_canBeChanged__ = false;
    if ("vz".equals(name)) __vz_canBeChanged__ = false;
    if ("m".equals(name)) __m_canBeChanged__ = false;
    if ("q".equals(name)) __q_canBeChanged__ = false;
    if ("Ex".equals(name)) __Ex_canBeChanged__ = false;
    if ("Ey".equals(name)) __Ey_canBeChanged__ = false;
    if ("Ez".equals(name)) __Ez_canBeChanged__ = false;
    if ("Bx".equals(name)) __Bx_canBeChanged__ = false;
    if ("By".equals(name)) __By_canBeChanged__ = false;
    if ("Bz".equals(name)) __Bz_canBeChanged__ = false;
    if ("i".equals(name)) __i_canBeChanged__ = false;
    if ("Location".equals(name)) __Location_canBeChanged__ = false;
    if ("ModelComplete".equals(name)) __ModelComplete_canBeChanged__ = false;
  }
  
// --------------------------
// GUI creation and reset
// --------------------------

  private void createControl() {
    // A hidden 100x100 frame that waits for reset; reset() below does not touch it, and no element
    // in this view names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main window: closing it runs _model._onExit(). Its title and size go through translateString
    // with the quoted defaults, and every element below hangs off it directly or through
    // buttonsPanel. Each element also gets the second action updateAfterModelAction().
    ParticleTrajectory = (Component) addElement(new ControlFrame(),"ParticleTrajectory")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.ParticleTrajectory.title","\"ParticleTrajectory\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","-9,262")
      .setProperty("size",_simulation.translateString("View.ParticleTrajectory.size","\"312,308\""))
      .getObject();
    // The range and camera values here are repeated literally in reset(); a change to one must be
    // copied to the other or a reset will snap the panel back to the old values.
    drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","ParticleTrajectory")
      .setProperty("minimumX","-3")
      .setProperty("maximumX","3")
      .setProperty("minimumY","-3")
      .setProperty("maximumY","3")
      .setProperty("minimumZ","-3")
      .setProperty("maximumZ","3")
      .setProperty("cameraAzimuth","-1.5300000000000005")
      .setProperty("cameraAltitude","0.02999999999999998")
      .setProperty("cameraFocusX","0.0")
      .setProperty("cameraFocusY","0.0")
      .setProperty("cameraFocusZ","0.0")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","14.12")
      .getObject();
    // Property values such as "x", "y", "z" name model variables, so the circle moves with the
    // model position, while quoted numbers such as ".1" are constants. Each side of the circle is
    // 0.1 in world units, i.e. 1/60 of the 6-unit range.
    particle3D = (ElementCircle) addElement(new ControlElement3DCircle(),"particle3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("sizeX",".1")
      .setProperty("sizeY",".1")
      .setProperty("sizeZ",".1")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject();
    trail3D = (MultiTrail) addElement(new ControlElement3DTrail(),"trail3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("inputX","x")
      .setProperty("inputY","y")
      .setProperty("inputZ","z")
      .setProperty("lineColor","RED")
      .getObject();
    // numberOfElements is the text between % signs, which calls a model method. Position and size
    // are bound to Location and to Ex, Ey, Ez, so every arrow carries the same E vector placed at
    // a different Location point.
    arrowSetEField = (Group) addElement(new ControlArrowSet3D(),"arrowSetEField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("numberOfElements","%_model._method_for_arrowSetEField_numberOfElements()%")
      .setProperty("position","Location")
      .setProperty("sizeX","Ex")
      .setProperty("sizeY","Ey")
      .setProperty("sizeZ","Ez")
      .getObject();
    // Shares position "Location" with arrowSetEField, so each E arrow and B arrow start from the
    // same point; no numberOfElements property is set here.
    arrowSetBField = (Group) addElement(new ControlArrowSet3D(),"arrowSetBField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("position","Location")
      .setProperty("sizeX","Bx")
      .setProperty("sizeY","By")
      .setProperty("sizeZ","Bz")
      .setProperty("lineColor","GREEN")
      .setProperty("fillColor","GREEN")
      .getObject();
    // Visibility is the value of a model method; the text sits at x = -5, z = 2 in the panel's
    // coordinates, with a 18-point bold monospaced font.
    Incomplete_Model = (ElementText) addElement(new ControlElement3DText(),"Incomplete_Model")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","-5")
      .setProperty("z","2")
      .setProperty("visible","%_model._method_for_Incomplete_Model_visible()%")
      .setProperty("text",_simulation.translateString("View.Incomplete_Model.text","\"Incomplete Model\""))
      .setProperty("font","Monospaced,BOLD,18")
      .getObject();
    // A 2-row by 3-column grid with 10-pixel gaps holding four children in creation order:
    // control, vel, Efield and Bfield.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","ParticleTrajectory")
      .setProperty("layout","GRID:2,3,10,10")
      .setProperty("visible","true")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Border layout holding the three buttons: play/pause to the west, step in the center, reset
    // to the east.
    control = (JPanel) addElement(new ControlPanel(),"control")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("layout","border")
      .getObject();
    // Bound to _isPaused, which propagateValues sets; a click runs actionOn or actionOff on the
    // model, showing the play image in one state and the pause image in the other.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","control")
      .setProperty("variable","_isPaused")
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    // Its action text calls the model's reset method; the image path can be replaced through
    // translateString.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","control")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .getObject();
    // Runs one model step through the model method named in its action text.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","control")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
      .setProperty("action","_model._method_for_stepButton_action()")
      .getObject();
    // A 1-row by 3-column grid with 10-pixel gaps holding the vx, vy and vz panels west to east.
    vel = (JPanel) addElement(new ControlPanel(),"vel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("layout","GRID:1,3,10,10")
      .getObject();
    vxPanel = (JPanel) addElement(new ControlPanel(),"vxPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","vel")
      .setProperty("layout","border")
      .getObject();
    vx = (JLabel) addElement(new ControlLabel(),"vx")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","vxPanel")
      .setProperty("text",_simulation.translateString("View.vx.text","\"vx\""))
      .getObject();
    // Bound to model variable vx; the "0.0" pattern shows one decimal place, so a value of 3
    // appears as 3.0, and an entry made here goes back into the model through read("vx").
    field4 = (JTextField) addElement(new ControlParsedNumberField(),"field4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","vxPanel")
      .setProperty("variable","vx")
      .setProperty("format",_simulation.translateString("View.field4.format","\"0.0\""))
      .getObject();
    vyPanel = (JPanel) addElement(new ControlPanel(),"vyPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","vel")
      .setProperty("layout","border")
      .getObject();
    vy = (JLabel) addElement(new ControlLabel(),"vy")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","vyPanel")
      .setProperty("text",_simulation.translateString("View.vy.text","\"vy\""))
      .getObject();
    field5 = (JTextField) addElement(new ControlParsedNumberField(),"field5")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","vyPanel")
      .setProperty("variable","vy")
      .setProperty("format",_simulation.translateString("View.field5.format","\"0.0\""))
      .getObject();
    vzPanel = (JPanel) addElement(new ControlPanel(),"vzPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","vel")
      .setProperty("layout","border")
      .getObject();
    vz = (JLabel) addElement(new ControlLabel(),"vz")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","vzPanel")
      .setProperty("text",_simulation.translateString("View.vz.text","\"vz\""))
      .getObject();
    field6 = (JTextField) addElement(new ControlParsedNumberField(),"field6")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","vzPanel")
      .setProperty("variable","vz")
      .setProperty("format",_simulation.translateString("View.field6.format","\"0.0\""))
      .getObject();
    // Grid of 1 row by 3 columns with no gaps, unlike vel and Bfield, which use 10-pixel gaps.
    Efield = (JPanel) addElement(new ControlPanel(),"Efield")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","buttonsPanel")
      .setProperty("layout","GRID:1,3,0,0")
      .getObject();
    ExPanel = (JPanel) addElement(new ControlPanel(),"ExPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Efield")
      .setProperty("layout","border")
      .getObject();
    label = (JLabel) addElement(new ControlLabel(),"label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","ExPanel")
      .setProperty("text",_simulation.translateString("View.label.text","\"Ex\""))
      .getObject();
    field = (JTextField) addElement(new ControlParsedNumberField(),"field")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","ExPanel")
      .setProperty("variable","Ex")
      .setProperty("format",_simulation.translateString("View.field.format","\"0.0\""))
      .getObject();
    EyPanel = (JPanel) addElement(new ControlPanel(),"EyPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Efield")
      .setProperty("layout","border")
      .getObject();
    label2 = (JLabel) addElement(new ControlLabel(),"label2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","EyPanel")
      .setProperty("text",_simulation.translateString("View.label2.text","\"Ey\""))
      .getObject();
    // Unlike the Ex field, field2 and field3 set editable to true explicitly, and reset() sets it
    // again.
    field2 = (JTextField) addElement(new ControlParsedNumberField(),"field2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","EyPanel")
      .setProperty("variable","Ey")
      .setProperty("format",_simulation.translateString("View.field2.format","\"0.0\""))
      .setProperty("editable","true")
      .getObject();
    EzPanel = (JPanel) addElement(new ControlPanel(),"EzPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Efield")
      .setProperty("layout","border")
      .getObject();
    label3 = (JLabel) addElement(new ControlLabel(),"label3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","EzPanel")
      .setProperty("text",_simulation.translateString("View.label3.text","\"Ez\""))
      .getObject();
    field3 = (JTextField) addElement(new ControlParsedNumberField(),"field3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","EzPanel")
      .setProperty("variable","Ez")
      .setProperty("format",_simulation.translateString("View.field3.format","\"0.0\""))
      .setProperty("editable","true")
      .getObject();
    // Holds the Bx, By, Bz panels west to east, each a label plus a number field bound to the
    // matching model variable.
    Bfield = (JPanel) addElement(new ControlPanel(),"Bfield")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("layout","GRID:1,3,10,10")
      .getObject();
    BxPanel = (JPanel) addElement(new ControlPanel(),"BxPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Bfield")
      .setProperty("layout","border")
      .getObject();
    Bx = (JLabel) addElement(new ControlLabel(),"Bx")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","BxPanel")
      .setProperty("text",_simulation.translateString("View.Bx.text","\"Bx\""))
      .getObject();
    field7 = (JTextField) addElement(new ControlParsedNumberField(),"field7")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","BxPanel")
      .setProperty("variable","Bx")
      .setProperty("format",_simulation.translateString("View.field7.format","\"0.0\""))
      .getObject();
    ByPanel = (JPanel) addElement(new ControlPanel(),"ByPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Bfield")
      .setProperty("layout","border")
      .getObject();
    By = (JLabel) addElement(new ControlLabel(),"By")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","ByPanel")
      .setProperty("text",_simulation.translateString("View.By.text","\"By\""))
      .getObject();
    field8 = (JTextField) addElement(new ControlParsedNumberField(),"field8")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","ByPanel")
      .setProperty("variable","By")
      .setProperty("format",_simulation.translateString("View.field8.format","\"0.0\""))
      .getObject();
    BzPanel = (JPanel) addElement(new ControlPanel(),"BzPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Bfield")
      .setProperty("layout","border")
      .getObject();
    Bz = (JLabel) addElement(new ControlLabel(),"Bz")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","BzPanel")
      .setProperty("text",_simulation.translateString("View.Bz.text","\"Bz\""))
      .getObject();
    field9 = (JTextField) addElement(new ControlParsedNumberField(),"field9")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","BzPanel")
      .setProperty("variable","Bz")
      .setProperty("format",_simulation.translateString("View.field9.format","\"0.0\""))
      .getObject();
  }

  /**
   * Restores the constant properties set in createControl: titles, texts, formats, colours, ranges
   * and camera. Variable bindings, action texts and the hidden "_TOP_SECRET_" frame are not
   * re-applied. Lines that only call getElement set no property. A constant added in createControl
   * belongs here too if it should survive a reset.
   */
  public void reset() {
    getElement("ParticleTrajectory")
      .setProperty("title",_simulation.translateString("View.ParticleTrajectory.title","\"ParticleTrajectory\""))
      .setProperty("visible","true");
    getElement("drawingPanel3D")
      .setProperty("minimumX","-3")
      .setProperty("maximumX","3")
      .setProperty("minimumY","-3")
      .setProperty("maximumY","3")
      .setProperty("minimumZ","-3")
      .setProperty("maximumZ","3")
      .setProperty("cameraAzimuth","-1.5300000000000005")
      .setProperty("cameraAltitude","0.02999999999999998")
      .setProperty("cameraFocusX","0.0")
      .setProperty("cameraFocusY","0.0")
      .setProperty("cameraFocusZ","0.0")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","14.12");
    getElement("particle3D")
      .setProperty("sizeX",".1")
      .setProperty("sizeY",".1")
      .setProperty("sizeZ",".1")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED");
    getElement("trail3D")
      .setProperty("lineColor","RED");
    getElement("arrowSetEField");
    getElement("arrowSetBField")
      .setProperty("lineColor","GREEN")
      .setProperty("fillColor","GREEN");
    getElement("Incomplete_Model")
      .setProperty("x","-5")
      .setProperty("z","2")
      .setProperty("text",_simulation.translateString("View.Incomplete_Model.text","\"Incomplete Model\""))
      .setProperty("font","Monospaced,BOLD,18");
    getElement("buttonsPanel")
      .setProperty("visible","true")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("control");
    getElement("playPauseButton")
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""));
    getElement("vel");
    getElement("vxPanel");
    getElement("vx")
      .setProperty("text",_simulation.translateString("View.vx.text","\"vx\""));
    getElement("field4")
      .setProperty("format",_simulation.translateString("View.field4.format","\"0.0\""));
    getElement("vyPanel");
    getElement("vy")
      .setProperty("text",_simulation.translateString("View.vy.text","\"vy\""));
    getElement("field5")
      .setProperty("format",_simulation.translateString("View.field5.format","\"0.0\""));
    getElement("vzPanel");
    getElement("vz")
      .setProperty("text",_simulation.translateString("View.vz.text","\"vz\""));
    getElement("field6")
      .setProperty("format",_simulation.translateString("View.field6.format","\"0.0\""));
    getElement("Efield");
    getElement("ExPanel");
    getElement("label")
      .setProperty("text",_simulation.translateString("View.label.text","\"Ex\""));
    getElement("field")
      .setProperty("format",_simulation.translateString("View.field.format","\"0.0\""));
    getElement("EyPanel");
    getElement("label2")
      .setProperty("text",_simulation.translateString("View.label2.text","\"Ey\""));
    getElement("field2")
      .setProperty("format",_simulation.translateString("View.field2.format","\"0.0\""))
      .setProperty("editable","true");
    getElement("EzPanel");
    getElement("label3")
      .setProperty("text",_simulation.translateString("View.label3.text","\"Ez\""));
    getElement("field3")
      .setProperty("format",_simulation.translateString("View.field3.format","\"0.0\""))
      .setProperty("editable","true");
    getElement("Bfield");
    getElement("BxPanel");
    getElement("Bx")
      .setProperty("text",_simulation.translateString("View.Bx.text","\"Bx\""));
    getElement("field7")
      .setProperty("format",_simulation.translateString("View.field7.format","\"0.0\""));
    getElement("ByPanel");
    getElement("By")
      .setProperty("text",_simulation.translateString("View.By.text","\"By\""));
    getElement("field8")
      .setProperty("format",_simulation.translateString("View.field8.format","\"0.0\""));
    getElement("BzPanel");
    getElement("Bz")
      .setProperty("text",_simulation.translateString("View.Bz.text","\"Bz\""));
    getElement("field9")
      .setProperty("format",_simulation.translateString("View.field9.format","\"0.0\""));
    // Every flag is set back to true, so the next propagateValues overwrites every widget with the
    // model's values, including any that were blocked.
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
    __ModelComplete_canBeChanged__ = true;
    // Called last, after the element properties and flags have been restored, so the superclass
    // reset runs with this view already in its reset state.
    super.reset();
  }
  
}
