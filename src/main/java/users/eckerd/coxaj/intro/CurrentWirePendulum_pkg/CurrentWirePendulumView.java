/*
 * Builds and drives the on-screen control for a two-wire pendulum simulation: a 3D scene of the
 * wires, their support point and two draggable markers, plus buttons, read-only angle fields and
 * current sliders. The constructor links the view to the model, builds the widget tree on the
 * Swing event thread, and then registers a listener for each of thirteen model variables. Values
 * flow in two directions by name. propagateValues pushes model fields into the control, and
 * read(String) copies one edited control value back into the matching model field. A per-variable
 * flag set by blockVariable stops propagateValues from overwriting a value that is being edited,
 * until read or reset sets the flag again.
 */
package users.eckerd.coxaj.intro.CurrentWirePendulum_pkg;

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
import org.colos.ejs.library.control.display3d.ControlCircleSet3D;
import org.colos.ejs.library.control.display3d.ControlCylinderSet3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DCircle;
import org.colos.ejs.library.control.display3d.ControlGroup3D;
import org.colos.ejs.library.control.display3d.ControlSegmentSet3D;
import org.colos.ejs.library.control.display3d.ControlTextSet3D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCircle;
import org.opensourcephysics.display3d.core.Group;

/**
 * CurrentWirePendulumView is the Easy Java Simulations generated
 * view class for Current Carrying Wires
 */
class CurrentWirePendulumView extends EjsControl implements View {

// ---------------------------------
// --- Private instance variables
// ---------------------------------
	
	/** _simulation refers to the associated simulation */
	private CurrentWirePendulumSimulation _simulation = null;
	/** _model refers to the EJS model */
	private CurrentWirePendulum _model = null;

// ---------------------------------
// --- Public instance variables
// ---------------------------------
  public Component drawingFrame;  	public DrawingPanel3D drawingPanel3D;  	public ElementCircle supportPoint;  	public Group cylinderSet3D;  	public Group segmentSet3D;  	public Group dragGroup;  	public Group dragTextSet3D;  	public Group dragParticleSet3D;  	public JPanel bottomPanel;  	public JPanel controlPanel;  	public JButton playPauseButton;  	public JButton stepButton;  	public JButton resetButton;  	public JPanel dampPanel;  	public JButton dampButton;  	public JPanel anglePanel;  	public JLabel phi1Label;  	public JTextField phi1;  	public JLabel phi0Label;  	public JTextField phi0;  	public JPanel leftPanel;  	public JPanel greenCurrentPanel;  	public JSliderDouble greenSlider;  	public JTextField greenCurrentField;  	public JPanel redCurrentPanel;  	public JSliderDouble redSlider;  	public JTextField redCurrentField;  	

	/**
	 * One flag per listened model variable. While a flag is false, propagateValues skips that
	 * variable so the model cannot overwrite the control's copy. blockVariable clears a flag;
	 * read(String) for the same name and reset both set it back to true.
	 */
	private boolean __t_canBeChanged__ = true, 		__phi_canBeChanged__ = true, 		__omega_canBeChanged__ = true, 		__acc_canBeChanged__ = true, 		__x_canBeChanged__ = true, 		__y_canBeChanged__ = true, 		__color_canBeChanged__ = true, 		__mperL_canBeChanged__ = true, 		__currentGreen_canBeChanged__ = true, 		__currentRed_canBeChanged__ = true, 		__xDrag_canBeChanged__ = true, 		__yDrag_canBeChanged__ = true, 		__zDrag_canBeChanged__ = true;
  
// ---------------------------------
// --- Constructor
// ---------------------------------

	/**
	 * CurrentWirePendulumView builds the view object for the associated simulation 
	 */
	public CurrentWirePendulumView(CurrentWirePendulumSimulation _simulation, String _name, Frame _frame) {
		// The superclass is handed the simulation, so the simulation must already hold its model.
		// getModel is called on the next lines and the cast fails unless that model is a
		// CurrentWirePendulum.
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		_model = (CurrentWirePendulum) _simulation.getModel();
		// Gives the model a back reference to this view before any widget exists. The model
		// methods that the widget actions call can therefore reach the view.
		_model._view = this;
		// Registers the simulation and model as named targets. Action strings such as
		// "_model._method_for_resetButton_action()" in createControl are written against these
		// names.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		
		// Resets the model before the control is built, so the widgets first show the model's
		// initial values and not default field values.
		_model._resetModel();
		initialize();
		
		// Turns off simulation updating while the elements are still being set up. It is turned
		// back on only after the solvers are initialised.
		setUpdateSimulation(false);	
		// The codebase comes from the jnlp.codebase system property. When that property is unset,
		// new URL(null) throws MalformedURLException, and the empty catch leaves the codebase as
		// it was so construction carries on.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { };
		// This first update runs before createControl, so no widget elements exist yet when it
		// happens.
		update();

		// Swing components must be built on the event dispatch thread. If the constructor already
		// runs there, createControl is called directly, because invokeAndWait throws an Error when
		// called from that thread.
		if (SwingUtilities.isEventDispatchThread()) createControl();
		else {	
			// invokeAndWait blocks until the widgets exist, so the public component fields are set
			// before the steps below use them. If construction fails or the wait is interrupted,
			// the error is printed and construction continues with those fields possibly null.
			try { SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
			} catch (InvocationTargetException exc) { exc.printStackTrace();
			} catch (InterruptedException exc) { exc.printStackTrace();
			}
		}		
		// This runs after createControl because the menu entries are added for elements that must
		// already be registered.
		addElementsMenuEntries();
		// The solvers are initialised only after the full control exists, just before the first
		// full update pushes model values to every widget.
		_model._initializeSolvers();    // Initialize the Solvers
		update();                        // Update all elements on the control
		// From here on, widget edits update the simulation. Nothing set during construction before
		// this line triggered that.
		setUpdateSimulation(true);
		// Each listener maps one model variable name to apply with the same name. The thirteen
		// names match exactly the flag names and the branches of read, propagateValues and
		// blockVariable, so a new variable must be added to all of them.
		addListener("t","apply(\"t\")");
		addListener("phi","apply(\"phi\")");
		addListener("omega","apply(\"omega\")");
		addListener("acc","apply(\"acc\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("color","apply(\"color\")");
		addListener("mperL","apply(\"mperL\")");
		addListener("currentGreen","apply(\"currentGreen\")");
		addListener("currentRed","apply(\"currentRed\")");
		addListener("xDrag","apply(\"xDrag\")");
		addListener("yDrag","apply(\"yDrag\")");
		addListener("zDrag","apply(\"zDrag\")");
	}

	/**
	 * The no-argument read is deliberately empty. Values from the control reach the model only one
	 * variable at a time, through read(String).
	 */
	public void read() {    // Variable values to model
	}

	/**
	 * Copies the named variable from the control into the model. The name is compared with each
	 * branch, so an unknown name changes nothing. After a copy the variable's flag is set to true
	 * again, so later propagateValues calls resume sending it to the control.
	 */
	public void read(String _name) {
		// Scalars are read with getDouble and assigned directly. t, currentGreen, currentRed and
		// zDrag take this path.
		if ("t".equals(_name)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("phi".equals(_name)) {
			// The control's copy is taken as a double array. The cast throws ClassCastException if
			// the stored object is of a different type.
			double[] array = (double[]) getValue("phi").getObject();
      int length = array.length;
      // Copies only as many elements as both arrays hold, and writes into the existing model array
      // instead of replacing it. For example, a 3-element control array into a 2-element model
      // array copies indices 0 and 1 and drops the third. A 1-element control array overwrites
      // only index 0 and leaves index 1 as it was.
      if (length>_model.phi.length) length = _model.phi.length;
      for (int i=0; i<length; i++) _model.phi[i] = array[i];
			// The flag is set to true only when this name matched, so a read of another variable
			// leaves a block on phi in place.
			__phi_canBeChanged__ = true;
		}
		if ("omega".equals(_name)) {
			double[] array = (double[]) getValue("omega").getObject();
      int length = array.length;
      if (length>_model.omega.length) length = _model.omega.length;
      for (int i=0; i<length; i++) _model.omega[i] = array[i];
			__omega_canBeChanged__ = true;
		}
		if ("acc".equals(_name)) {
			double[] array = (double[]) getValue("acc").getObject();
      int length = array.length;
      if (length>_model.acc.length) length = _model.acc.length;
      for (int i=0; i<length; i++) _model.acc[i] = array[i];
			__acc_canBeChanged__ = true;
		}
		if ("x".equals(_name)) {
			double[] array = (double[]) getValue("x").getObject();
      int length = array.length;
      if (length>_model.x.length) length = _model.x.length;
      for (int i=0; i<length; i++) _model.x[i] = array[i];
			__x_canBeChanged__ = true;
		}
		if ("y".equals(_name)) {
			double[] array = (double[]) getValue("y").getObject();
      int length = array.length;
      if (length>_model.y.length) length = _model.y.length;
      for (int i=0; i<length; i++) _model.y[i] = array[i];
			__y_canBeChanged__ = true;
		}
		if ("color".equals(_name)) {
			// color is the single int array. The same bounded element copy applies, but with an
			// int[] cast.
			int[] array = (int[]) getValue("color").getObject();
      int length = array.length;
      if (length>_model.color.length) length = _model.color.length;
      for (int i=0; i<length; i++) _model.color[i] = array[i];
			__color_canBeChanged__ = true;
		}
		if ("mperL".equals(_name)) {
			double[] array = (double[]) getValue("mperL").getObject();
      int length = array.length;
      if (length>_model.mperL.length) length = _model.mperL.length;
      for (int i=0; i<length; i++) _model.mperL[i] = array[i];
			__mperL_canBeChanged__ = true;
		}
		if ("currentGreen".equals(_name)) {
			// Both slider and field in createControl are bound to currentGreen. An edit from
			// either one arrives here under the same name.
			_model.currentGreen = getDouble("currentGreen");
			__currentGreen_canBeChanged__ = true;
		}
		if ("currentRed".equals(_name)) {
			_model.currentRed = getDouble("currentRed");
			__currentRed_canBeChanged__ = true;
		}
		if ("xDrag".equals(_name)) {
			double[] array = (double[]) getValue("xDrag").getObject();
      int length = array.length;
      if (length>_model.xDrag.length) length = _model.xDrag.length;
      for (int i=0; i<length; i++) _model.xDrag[i] = array[i];
			__xDrag_canBeChanged__ = true;
		}
		if ("yDrag".equals(_name)) {
			double[] array = (double[]) getValue("yDrag").getObject();
      int length = array.length;
      if (length>_model.yDrag.length) length = _model.yDrag.length;
      for (int i=0; i<length; i++) _model.yDrag[i] = array[i];
			__yDrag_canBeChanged__ = true;
		}
		if ("zDrag".equals(_name)) {
			_model.zDrag = getDouble("zDrag");
			__zDrag_canBeChanged__ = true;
		}
	}

	/**
	 * Pushes model values into the control by name. The play and pause states are always sent, so
	 * the play/pause button bound to _isPaused follows the simulation even when every variable is
	 * blocked. Arrays are passed as the model's own objects.
	 */
	public void propagateValues() {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each variable is sent only while its flag is true, which keeps an in-progress edit from
		// being replaced by the model value.
		if (__t_canBeChanged__) setValue("t", _model.t);
		if (__phi_canBeChanged__) setValue("phi", _model.phi);
		if (__omega_canBeChanged__) setValue("omega", _model.omega);
		if (__acc_canBeChanged__) setValue("acc", _model.acc);
		if (__x_canBeChanged__) setValue("x", _model.x);
		if (__y_canBeChanged__) setValue("y", _model.y);
		if (__color_canBeChanged__) setValue("color", _model.color);
		if (__mperL_canBeChanged__) setValue("mperL", _model.mperL);
		if (__currentGreen_canBeChanged__) setValue("currentGreen", _model.currentGreen);
		if (__currentRed_canBeChanged__) setValue("currentRed", _model.currentRed);
		if (__xDrag_canBeChanged__) setValue("xDrag", _model.xDrag);
		if (__yDrag_canBeChanged__) setValue("yDrag", _model.yDrag);
		if (__zDrag_canBeChanged__) setValue("zDrag", _model.zDrag);
	}

	/**
	 * Blocks one variable from propagateValues by clearing its flag. An unknown name has no
	 * effect, and blocking a name twice is the same as blocking it once. The block lasts until
	 * read(String) for that name or reset.
	 */
	public void blockVariable(String name) {
      if("t".equals(name))		__t_canBeChanged__ = false;
      if("phi".equals(name))		__phi_canBeChanged__ = false;
      if("omega".equals(name))		__omega_canBeChanged__ = false;
      if("acc".equals(name))		__acc_canBeChanged__ = false;
      if("x".equals(name))		__x_canBeChanged__ = false;
      if("y".equals(name))		__y_canBeChanged__ = false;
      if("color".equals(name))		__color_canBeChanged__ = false;
      if("mperL".equals(name))		__mperL_canBeChanged__ = false;
      if("currentGreen".equals(name))		__currentGreen_canBeChanged__ = false;
      if("currentRed".equals(name))		__currentRed_canBeChanged__ = false;
      if("xDrag".equals(name))		__xDrag_canBeChanged__ = false;
      if("yDrag".equals(name))		__yDrag_canBeChanged__ = false;
      if("zDrag".equals(name))		__zDrag_canBeChanged__ = false;
	}

    
	/**
	 * Builds the whole widget tree in one order. Each element names its parent, and that parent
	 * was added on an earlier line. Property strings either are literals or name a model variable,
	 * as with "x", "y", "color" and "currentGreen", to which the element stays bound. Values
	 * wrapped in percent signs take their value from a model method. Each element's Swing or 3D
	 * object is stored in the matching public field.
	 */
	private void createControl() {
		// A frame that is not visible, sized 100 by 100 and not stored in any field. It is added
		// first, before the main frame.
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
		// The main window. Closing it runs the model's _onExit and exits. Its title and size go
		// through translateString with a default, so a translation for the given key can replace
		// the literal.
		drawingFrame = (Component) addElement(new ControlFrame(), "drawingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Current Carrying Wires\"")).setProperty("layout", "border").setProperty("visible", "true").setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"454,366\"")).getObject();
		// The 3D panel spans -1 to 1 on every axis. The 2D child elements are positioned in these
		// same units.
		drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(), "drawingPanel3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "drawingFrame").setProperty("minimumX", "-1.0").setProperty("maximumX", "1.0").setProperty("minimumY", "-1.0").setProperty("maximumY", "1.0").setProperty("minimumZ", "-1.0").setProperty("maximumZ", "1.0").setProperty("cameraAzimuth", "-1.57").setProperty("cameraAltitude", "1.5199999999999996").setProperty("cameraFocusX", "0.0").setProperty("cameraFocusY", "0.0").setProperty("cameraFocusZ", "0.0").setProperty("cameraRotation", "0.0").setProperty("cameraDistanceToScreen", "5.0").getObject();
		supportPoint = (ElementCircle) addElement(new ControlElement3DCircle(), "supportPoint").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("x", "0").setProperty("y", "0").setProperty("z", "0").setProperty("sizeX", "0.1").setProperty("sizeY", "0.1").setProperty("sizeZ", "0.1").setProperty("enabledPosition", "false").setProperty("fillColor", "BLACK").getObject();
		// Two cylinders, one per wire, are positioned from the model arrays x and y and coloured
		// from color. The arrays are expected to hold at least two entries each.
		cylinderSet3D = (Group) addElement(new ControlCylinderSet3D(), "cylinderSet3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("numberOfElements", "2").setProperty("x", "x").setProperty("y", "y").setProperty("z", "0").setProperty("sizeX", ".1").setProperty("sizeY", ".1").setProperty("sizeZ", "1").setProperty("fillColor", "color").getObject();
		// Two line segments start at the origin and take their size from x and y, so each one runs
		// from the support point to the matching cylinder.
		segmentSet3D = (Group) addElement(new ControlSegmentSet3D(), "segmentSet3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("numberOfElements", "2").setProperty("x", "0").setProperty("y", "0").setProperty("z", "0").setProperty("sizeX", "x").setProperty("sizeY", "y").setProperty("sizeZ", "0").setProperty("lineColor", "color").setProperty("lineWidth", "2").getObject();
		// Offsets its children by 0.2 along x. The group's visibility comes from a model method,
		// which shows or hides the drag labels together.
		dragGroup = (Group) addElement(new ControlGroup3D(), "dragGroup").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("x", ".2").setProperty("visible", "%_model._method_for_dragGroup_visible()%").getObject();
		// The labels belong to dragGroup, so their positions from xDrag, yDrag and zDrag are
		// shifted by the group's 0.2 offset.
		dragTextSet3D = (Group) addElement(new ControlTextSet3D(), "dragTextSet3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "dragGroup").setProperty("numberOfElements", "2").setProperty("x", "xDrag").setProperty("y", "yDrag").setProperty("z", "zDrag").setProperty("text", _simulation.translateString("View.dragTextSet3D.text", "\"Drag Me\"")).getObject();
		// The draggable markers share the label coordinates but are parented to the panel, not to
		// dragGroup, so they sit without the 0.2 offset. Whether they can be moved and what a drag
		// does are both decided by model methods.
		dragParticleSet3D = (Group) addElement(new ControlCircleSet3D(), "dragParticleSet3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("numberOfElements", "2").setProperty("x", "xDrag").setProperty("y", "yDrag").setProperty("z", "zDrag").setProperty("sizeX", ".1").setProperty("sizeY", ".1").setProperty("sizeZ", ".1").setProperty("visible", "%_model._method_for_dragParticleSet3D_visible()%").setProperty("enabledPosition", "%_model._method_for_dragParticleSet3D_enabledPosition()%").setProperty("dragAction", "_model._method_for_dragParticleSet3D_dragAction()").setProperty("lineColor", "GRAY").getObject();
		bottomPanel = (JPanel) addElement(new ControlPanel(), "bottomPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "drawingFrame").setProperty("layout", "border").setProperty("borderType", "LOWERED_ETCHED").getObject();
		controlPanel = (JPanel) addElement(new ControlPanel(), "controlPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "bottomPanel").setProperty("layout", "border").getObject();
		// A two-state button bound to _isPaused, which propagateValues sends on every call. The
		// two model actions run play and pause, and the two images are chosen according to that
		// state.
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(), "playPauseButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "controlPanel").setProperty("variable", "_isPaused").setProperty("tooltip", _simulation.translateString("View.playPauseButton.tooltip", "\"Play/Pause.\"")).setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()").setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()").getObject();
		stepButton = (JButton) addElement(new ControlButton(), "stepButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "controlPanel").setProperty("image", _simulation.translateString("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("action", "_model._method_for_stepButton_action()").setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "\"Step.\"")).getObject();
		resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "controlPanel").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action", "_model._method_for_resetButton_action()").setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "\"Reset.\"")).getObject();
		dampPanel = (JPanel) addElement(new ControlPanel(), "dampPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "bottomPanel").setProperty("layout", "border").getObject();
		dampButton = (JButton) addElement(new ControlButton(), "dampButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "dampPanel").setProperty("text", _simulation.translateString("View.dampButton.text", "\"v =0\"")).setProperty("action", "_model._method_for_dampButton_action()").setProperty("tooltip", _simulation.translateString("View.dampButton.tooltip", "\"Set v=0 for both wires.\"")).getObject();
		anglePanel = (JPanel) addElement(new ControlPanel(), "anglePanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "bottomPanel").setProperty("layout", "FLOW:center,0,0").getObject();
		phi1Label = (JLabel) addElement(new ControlLabel(), "phi1Label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "anglePanel").setProperty("text", _simulation.translateString("View.phi1Label.text", "\"  $\\phi$ Green\"")).setProperty("foreground", "1").getObject();
		// A read-only field whose displayed value comes from a model method, not from the phi
		// array directly. The "0" format shows it with no decimal places.
		phi1 = (JTextField) addElement(new ControlParsedNumberField(), "phi1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "anglePanel").setProperty("variable", "%_model._method_for_phi1_variable()%").setProperty("format", _simulation.translateString("View.phi1.format", "\"0\"")).setProperty("editable", "false").setProperty("columns", "3").setProperty("tooltip", _simulation.translateString("View.phi1.tooltip", "\"Angle between green wire and vertical.\"")).getObject();
		phi0Label = (JLabel) addElement(new ControlLabel(), "phi0Label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "anglePanel").setProperty("text", _simulation.translateString("View.phi0Label.text", "\"  $\\phi$ Red\"")).setProperty("foreground", "0").getObject();
		phi0 = (JTextField) addElement(new ControlParsedNumberField(), "phi0").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "anglePanel").setProperty("variable", "%_model._method_for_phi0_variable()%").setProperty("format", _simulation.translateString("View.phi0.format", "\"0\"")).setProperty("editable", "false").setProperty("columns", "3").setProperty("tooltip", _simulation.translateString("View.phi0.tooltip", "\"Angle between red wire and vertical.\"")).getObject();
		leftPanel = (JPanel) addElement(new ControlPanel(), "leftPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "drawingFrame").setProperty("layout", "VBOX").setProperty("borderType", "ROUNDED_TITLED").setProperty("borderTitle", _simulation.translateString("View.leftPanel.borderTitle", "\"I\"")).setProperty("font", "Times New Roman,BOLD,12").getObject();
		greenCurrentPanel = (JPanel) addElement(new ControlPanel(), "greenCurrentPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "leftPanel").setProperty("layout", "border").getObject();
		// A vertical slider for currentGreen, limited to 200 to 800 with a starting value of 300.
		// The value is written through the currentGreen variable, and read(String) then copies it
		// into the model.
		greenSlider = (JSliderDouble) addElement(new ControlSlider(), "greenSlider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "greenCurrentPanel").setProperty("variable", "currentGreen").setProperty("value", "300").setProperty("minimum", "200").setProperty("maximum", "800").setProperty("orientation", "VERTICAL").setProperty("background", "1").setProperty("tooltip", _simulation.translateString("View.greenSlider.tooltip", "\"Current in Green Wire\"")).getObject();
		// An editable field bound to the same currentGreen variable as the slider, so it and the
		// slider show the same value. Editing it also runs a separate model action.
		greenCurrentField = (JTextField) addElement(new ControlParsedNumberField(), "greenCurrentField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "greenCurrentPanel").setProperty("variable", "currentGreen").setProperty("value", "300").setProperty("format", _simulation.translateString("View.greenCurrentField.format", "\"0\"")).setProperty("editable", "true").setProperty("action", "_model._method_for_greenCurrentField_action()").setProperty("columns", "2").setProperty("tooltip", _simulation.translateString("View.greenCurrentField.tooltip", "\"Current in Green Wire\"")).getObject();
		redCurrentPanel = (JPanel) addElement(new ControlPanel(), "redCurrentPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "leftPanel").setProperty("layout", "border").getObject();
		redSlider = (JSliderDouble) addElement(new ControlSlider(), "redSlider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "redCurrentPanel").setProperty("variable", "currentRed").setProperty("value", "300").setProperty("minimum", "200").setProperty("maximum", "800").setProperty("orientation", "VERTICAL").setProperty("background", "0").setProperty("tooltip", _simulation.translateString("View.redSlider.tooltip", "\"Current in Red Wire\"")).getObject();
		redCurrentField = (JTextField) addElement(new ControlParsedNumberField(), "redCurrentField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "redCurrentPanel").setProperty("variable", "currentRed").setProperty("value", "300").setProperty("format", _simulation.translateString("View.redCurrentField.format", "\"0\"")).setProperty("editable", "true").setProperty("action", "_model._method_for_redCurrentField_action()").setProperty("columns", "2").setProperty("tooltip", _simulation.translateString("View.redCurrentField.tooltip", "\"Current in Red Wire\"")).getObject();
  }
    
	/**
	 * Puts the widgets back to their construction settings. Only the literal properties from
	 * createControl are set again, and variable bindings, actions and parents are left alone. For
	 * example, cylinderSet3D skips x, y and fillColor because those follow model arrays.
	 */
	public void reset() {
		// The title is translated again here as in createControl, so reset gives the same text
		// that construction did.
		getElement("drawingFrame").setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Current Carrying Wires\"")).setProperty("visible", "true");
		getElement("drawingPanel3D").setProperty("minimumX", "-1.0").setProperty("maximumX", "1.0").setProperty("minimumY", "-1.0").setProperty("maximumY", "1.0").setProperty("minimumZ", "-1.0").setProperty("maximumZ", "1.0").setProperty("cameraAzimuth", "-1.57").setProperty("cameraAltitude", "1.5199999999999996").setProperty("cameraFocusX", "0.0").setProperty("cameraFocusY", "0.0").setProperty("cameraFocusZ", "0.0").setProperty("cameraRotation", "0.0").setProperty("cameraDistanceToScreen", "5.0");
		getElement("supportPoint").setProperty("x", "0").setProperty("y", "0").setProperty("z", "0").setProperty("sizeX", "0.1").setProperty("sizeY", "0.1").setProperty("sizeZ", "0.1").setProperty("enabledPosition", "false").setProperty("fillColor", "BLACK");
		// Only the fixed sizes and count are set again. Position and colour stay bound to the
		// model arrays.
		getElement("cylinderSet3D").setProperty("numberOfElements", "2").setProperty("z", "0").setProperty("sizeX", ".1").setProperty("sizeY", ".1").setProperty("sizeZ", "1");
		// The segments keep their size binding to x and y. Only the fixed start point, depth,
		// count and line width are restored.
		getElement("segmentSet3D").setProperty("numberOfElements", "2").setProperty("x", "0").setProperty("y", "0").setProperty("z", "0").setProperty("sizeZ", "0").setProperty("lineWidth", "2");
		getElement("dragGroup").setProperty("x", ".2");
		getElement("dragTextSet3D").setProperty("numberOfElements", "2").setProperty("text", _simulation.translateString("View.dragTextSet3D.text", "\"Drag Me\""));
		getElement("dragParticleSet3D").setProperty("numberOfElements", "2").setProperty("sizeX", ".1").setProperty("sizeY", ".1").setProperty("sizeZ", ".1").setProperty("lineColor", "GRAY");
		getElement("bottomPanel").setProperty("borderType", "LOWERED_ETCHED");
		// These panels set no literal properties besides layout and parent, so getElement only
		// looks them up and nothing is changed.
		getElement("controlPanel");
		getElement("playPauseButton").setProperty("tooltip", _simulation.translateString("View.playPauseButton.tooltip", "\"Play/Pause.\"")).setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("stepButton").setProperty("image", _simulation.translateString("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "\"Step.\""));
		getElement("resetButton").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "\"Reset.\""));
		getElement("dampPanel");
		getElement("dampButton").setProperty("text", _simulation.translateString("View.dampButton.text", "\"v =0\"")).setProperty("tooltip", _simulation.translateString("View.dampButton.tooltip", "\"Set v=0 for both wires.\""));
		getElement("anglePanel");
		getElement("phi1Label").setProperty("text", _simulation.translateString("View.phi1Label.text", "\"  $\\phi$ Green\"")).setProperty("foreground", "1");
		getElement("phi1").setProperty("format", _simulation.translateString("View.phi1.format", "\"0\"")).setProperty("editable", "false").setProperty("columns", "3").setProperty("tooltip", _simulation.translateString("View.phi1.tooltip", "\"Angle between green wire and vertical.\""));
		getElement("phi0Label").setProperty("text", _simulation.translateString("View.phi0Label.text", "\"  $\\phi$ Red\"")).setProperty("foreground", "0");
		getElement("phi0").setProperty("format", _simulation.translateString("View.phi0.format", "\"0\"")).setProperty("editable", "false").setProperty("columns", "3").setProperty("tooltip", _simulation.translateString("View.phi0.tooltip", "\"Angle between red wire and vertical.\""));
		getElement("leftPanel").setProperty("borderType", "ROUNDED_TITLED").setProperty("borderTitle", _simulation.translateString("View.leftPanel.borderTitle", "\"I\"")).setProperty("font", "Times New Roman,BOLD,12");
		getElement("greenCurrentPanel");
		// Puts the slider back to its starting value of 300 and its range of 200 to 800, the same
		// literals used in createControl.
		getElement("greenSlider").setProperty("value", "300").setProperty("minimum", "200").setProperty("maximum", "800").setProperty("orientation", "VERTICAL").setProperty("background", "1").setProperty("tooltip", _simulation.translateString("View.greenSlider.tooltip", "\"Current in Green Wire\""));
		getElement("greenCurrentField").setProperty("value", "300").setProperty("format", _simulation.translateString("View.greenCurrentField.format", "\"0\"")).setProperty("editable", "true").setProperty("columns", "2").setProperty("tooltip", _simulation.translateString("View.greenCurrentField.tooltip", "\"Current in Green Wire\""));
		getElement("redCurrentPanel");
		getElement("redSlider").setProperty("value", "300").setProperty("minimum", "200").setProperty("maximum", "800").setProperty("orientation", "VERTICAL").setProperty("background", "0").setProperty("tooltip", _simulation.translateString("View.redSlider.tooltip", "\"Current in Red Wire\""));
		getElement("redCurrentField").setProperty("value", "300").setProperty("format", _simulation.translateString("View.redCurrentField.format", "\"0\"")).setProperty("editable", "true").setProperty("columns", "2").setProperty("tooltip", _simulation.translateString("View.redCurrentField.tooltip", "\"Current in Red Wire\""));
		// All variable blocks are lifted, so the next propagateValues sends every model value to
		// the control.
		__t_canBeChanged__ = true;
		__phi_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__acc_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__color_canBeChanged__ = true;
		__mperL_canBeChanged__ = true;
		__currentGreen_canBeChanged__ = true;
		__currentRed_canBeChanged__ = true;
		__xDrag_canBeChanged__ = true;
		__yDrag_canBeChanged__ = true;
		__zDrag_canBeChanged__ = true;
		// The superclass reset runs last, after the literal properties and the flags have been
		// restored.
		super.reset();
	}

}
