/*
 * Builds and runs the Swing and 3D user interface of the falling-loop simulation on top of
 * EjsControl, and keeps it in step with the public fields of the FallingLoop model. The
 * constructor links the view and the model in both directions. It builds every element through
 * createControl on the Swing event thread, then registers one listener per shared variable. Values
 * go from view to model through read(String), which copies one named variable and turns its flag
 * back on. They go from model to view through propagateValues, which pushes each variable whose
 * ..._canBeChanged__ flag is true; blockVariable clears a flag, and reset restores the fixed
 * element properties and sets every flag true again.
 */
package users.eckerd.coxaj.intro.FallingLoop_pkg;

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
import org.colos.ejs.library.control.display3d.ControlElement3DPlane;
import org.colos.ejs.library.control.display3d.ControlElement3DText;
import org.colos.ejs.library.control.display3d.ControlGroup3D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCircle;
import org.opensourcephysics.display3d.core.ElementPlane;
import org.opensourcephysics.display3d.core.ElementText;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/* package */ class FallingLoopView extends EjsControl implements View {
	/**
	 * The simulation that owns this view, set once in the constructor. propagateValues uses it for
	 * the play and pause state, and createControl and reset use it for every translateString
	 * lookup.
	 */
	private FallingLoopSimulation _simulation = null;
	/**
	 * The model whose public fields read(String) and propagateValues use by name. The constructor
	 * points the model's _view back at this object, so from then on each holds a reference to the
	 * other.
	 */
	private FallingLoop _model = null;
	// ---------------------------------------- 
	// Variable declaration
	// ---------------------------------------- 

	// - public variable declarations
	public Component drawingFrame;
	/**
	 * These public fields, like drawingFrame above, hold the Swing and 3D objects that getObject()
	 * returns in createControl and createControl50. They stay null until createControl has run,
	 * and each cast there must match the element type or it throws ClassCastException.
	 */
	public DrawingPanel3D drawingPanel3D;
	public Group magneticFieldArrows;
	public ElementPlane magneticFieldOutline;
	public Group dragMeGroup3D;
	public ElementText dragText;
	public ElementCircle topHotSpot;
	public ElementCircle bottomHotSpot;
	public ElementCircle centerSpot;
	public ElementPlane loop3D;
	public JPanel controlPanel;
	public JPanel buttonsPanel;
	public JButton playPauseButton;
	public JButton stepButton;
	public JButton resetButton;
	public JPanel anglePanel;
	public JLabel angleLabel;
	public JSliderDouble angleSlider;
	public JTextField angleField;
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
	public JPanel loopHeightPanel;
	public JLabel heightLabel;
	public JTextField heightField;
	public JLabel cm;
	public JPanel leftPanel;
	public JPanel CPanel;
	public JLabel CLabel;
	public JSliderDouble CSlider;
	public JTextField CField;
	public JPanel LPanel;
	public JLabel LLabel;
	public JSliderDouble LSlider;
	public JTextField LField;
	/**
	 * velocityPlotFrame and the fields after it belong to a second window, apart from
	 * drawingFrame, that holds the velocity plot and the data tool button.
	 */
	public Component velocityPlotFrame;
	public PlottingPanel2D velocityPlottingPanel;
	public ElementTrail vzTrail;
	public JPanel controlPanel2;
	public JButton dataToolButton;

	// ---------------------------------------- 
	// Constructor and initializer
	// ---------------------------------------- 

	/**
	 * Constructor FallingLoopView
	 */
	public FallingLoopView (FallingLoopSimulation _simulation, String _name, Frame _frame) {
		// The EjsControl superclass is built first, from the simulation, the view name and the
		// parent frame, before any target, element or listener is added.
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		// The cast needs the simulation's model to be a FallingLoop; any other model type throws
		// ClassCastException here, before the view is linked.
		this._model = (FallingLoop) _simulation.getModel();
		_model._view = this;
		// The names given to these targets match the _model. prefix used in every action and
		// property string in createControl.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize() and the first update(), so its fields already
		// hold starting values when they are first sent to the view.
		_model._resetModel();
		initialize();
		// Simulation updates stay switched off from here until the elements exist and the solvers
		// are initialized; they are switched back on only at the end of the constructor.
		setUpdateSimulation(false);
		try {
			// When the jnlp.codebase property is not set, getProperty returns null and the URL
			// constructor throws. The empty catch then leaves the codebase unchanged and
			// construction carries on.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {}
		// This first update() runs before any element exists; the second one, below, runs after
		// createControl has built them.
		update();
		// Swing components must be built on the event dispatch thread. If the constructor already
		// runs there, createControl is called directly; otherwise invokeAndWait blocks this thread
		// until createControl has finished on that thread.
		if (SwingUtilities.isEventDispatchThread()) createControl();
		else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (InvocationTargetException exc) {
				// An exception thrown inside createControl arrives here wrapped and is only
				// printed. Construction then continues, with only the elements created before the
				// failure.
				exc.printStackTrace();
			} catch (InterruptedException exc) {
				// If this thread is interrupted while it waits, the trace is printed and
				// construction continues without knowing whether createControl completed.
				exc.printStackTrace();
			}
		}

		// This call follows createControl, so every element named in createControl and
		// createControl50 is already registered when it runs.
		addElementsMenuEntries();
		// The solvers are initialized only after the elements exist. update() then refreshes the
		// view once more before simulation updates are turned back on.
		_model._initializeSolvers();
		update();
		setUpdateSimulation(true);

		// The user may modify these variables
		addListener("loopX","apply(\"loopX\")");
		// Like the loopX line above, each listener ties one view variable to an apply call with
		// the same name. The 22 names registered here are exactly those handled by read(String),
		// propagateValues, blockVariable, reset and the flag fields, so a new shared variable
		// needs an entry in every one of those places.
		addListener("loopY","apply(\"loopY\")");
		addListener("boxSize","apply(\"boxSize\")");
		// i is the only integer among these variables, so read(String) fetches it with getInt
		// rather than getDouble.
		addListener("i","apply(\"i\")");
		// Location is a two-dimensional double array that read(String) copies into the model array
		// cell by cell.
		addListener("Location","apply(\"Location\")");
		addListener("angle","apply(\"angle\")");
		// transform is a String, read with getString, and loop3D takes it as its transformation
		// property.
		addListener("transform","apply(\"transform\")");
		addListener("Bx","apply(\"Bx\")");
		addListener("By","apply(\"By\")");
		addListener("L","apply(\"L\")");
		addListener("C","apply(\"C\")");
		addListener("g","apply(\"g\")");
		addListener("topWire","apply(\"topWire\")");
		addListener("bottomWire","apply(\"bottomWire\")");
		addListener("height","apply(\"height\")");
		addListener("width","apply(\"width\")");
		addListener("m","apply(\"m\")");
		addListener("R","apply(\"R\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("z","apply(\"z\")");
		addListener("vz","apply(\"vz\")");
	}

	// ---------------------------------------- 
	// Public methods
	// ---------------------------------------- 

	public void read() {}
	/**
	 * Copies the current view value of the one named variable into the model field of the same
	 * name, then sets that variable's flag true so propagateValues pushes it again. A name that
	 * matches no branch changes nothing, and matching is case-sensitive, so "L" and "l" differ.
	 * The empty read() above does nothing at all.
	 */
	public void read(String _vname) {
		if ("loopX".equals(_vname)) {
			// Scalars are fetched with the getter for their type: getDouble here and for most
			// variables, getInt for i and getString for transform.
			_model.loopX = getDouble("loopX");
			__loopX_canBeChanged__ = true;
		}
		if ("loopY".equals(_vname)) {
			_model.loopY = getDouble("loopY");
			__loopY_canBeChanged__ = true;
		}
		if ("boxSize".equals(_vname)) {
			_model.boxSize = getDouble("boxSize");
			__boxSize_canBeChanged__ = true;
		}
		if ("i".equals(_vname)) {
			_model.i = getInt("i");
			__i_canBeChanged__ = true;
		}
		if ("Location".equals(_vname)) {
			// The model array is never replaced; only the overlap of the two shapes is copied.
			// With a 5x3 view array and a 4x2 model array, rows 0 to 3 and columns 0 to 1 are
			// copied, and the fifth row and third column are dropped. Model cells outside a
			// smaller view array keep their old values.
			double array[][] = (double[][]) getValue("Location").getObject();
			int length1 = array.length;
			int length2;
			// Clipping the row count to the model's number of rows keeps index1 inside
			// _model.Location.
			if (length1>_model.Location.length) length1 = _model.Location.length;
			for (int index1=0; index1<length1; index1++) {
				length2 = array[index1].length;
				// Each row is clipped on its own, so ragged arrays of either side are handled row
				// by row.
				if (length2>_model.Location[index1].length) length2 = _model.Location[index1].length;
				for (int index2=0; index2<length2; index2++) {
					_model.Location[index1][index2] = array[index1][index2];
				}
			}
			__Location_canBeChanged__ = true;
		}
		if ("angle".equals(_vname)) {
			_model.angle = getDouble("angle");
			__angle_canBeChanged__ = true;
		}
		if ("transform".equals(_vname)) {
			// The transformation string is stored as given; loop3D reads it through the property
			// bound to transform.
			_model.transform = getString("transform");
			__transform_canBeChanged__ = true;
		}
		if ("Bx".equals(_vname)) {
			_model.Bx = getDouble("Bx");
			__Bx_canBeChanged__ = true;
		}
		if ("By".equals(_vname)) {
			_model.By = getDouble("By");
			__By_canBeChanged__ = true;
		}
		if ("L".equals(_vname)) {
			_model.L = getDouble("L");
			__L_canBeChanged__ = true;
		}
		if ("C".equals(_vname)) {
			_model.C = getDouble("C");
			__C_canBeChanged__ = true;
		}
		if ("g".equals(_vname)) {
			_model.g = getDouble("g");
			__g_canBeChanged__ = true;
		}
		if ("topWire".equals(_vname)) {
			_model.topWire = getDouble("topWire");
			__topWire_canBeChanged__ = true;
		}
		if ("bottomWire".equals(_vname)) {
			_model.bottomWire = getDouble("bottomWire");
			__bottomWire_canBeChanged__ = true;
		}
		if ("height".equals(_vname)) {
			_model.height = getDouble("height");
			__height_canBeChanged__ = true;
		}
		if ("width".equals(_vname)) {
			_model.width = getDouble("width");
			__width_canBeChanged__ = true;
		}
		if ("m".equals(_vname)) {
			_model.m = getDouble("m");
			__m_canBeChanged__ = true;
		}
		if ("R".equals(_vname)) {
			_model.R = getDouble("R");
			__R_canBeChanged__ = true;
		}
		if ("t".equals(_vname)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(_vname)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("z".equals(_vname)) {
			_model.z = getDouble("z");
			__z_canBeChanged__ = true;
		}
		if ("vz".equals(_vname)) {
			_model.vz = getDouble("vz");
			__vz_canBeChanged__ = true;
		}
	}
	/**
	 * Pushes model state to the view. The play and pause state is sent every time under _isPlaying
	 * and _isPaused, which the hot spots, dragText and playPauseButton bind to. Each of the 22
	 * variables is sent only while its flag is true; for example, after blockVariable("z") the
	 * view keeps its own z until read("z") or reset sets that flag again.
	 */
	@Override
	public void propagateValues () {
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		if (__loopX_canBeChanged__) setValue("loopX", _model.loopX);
		if (__loopY_canBeChanged__) setValue("loopY", _model.loopY);
		if (__boxSize_canBeChanged__) setValue("boxSize", _model.boxSize);
		if (__i_canBeChanged__) setValue("i", _model.i);
		if (__Location_canBeChanged__) setValue("Location", _model.Location);
		if (__angle_canBeChanged__) setValue("angle", _model.angle);
		if (__transform_canBeChanged__) setValue("transform", _model.transform);
		if (__Bx_canBeChanged__) setValue("Bx", _model.Bx);
		if (__By_canBeChanged__) setValue("By", _model.By);
		if (__L_canBeChanged__) setValue("L", _model.L);
		if (__C_canBeChanged__) setValue("C", _model.C);
		if (__g_canBeChanged__) setValue("g", _model.g);
		if (__topWire_canBeChanged__) setValue("topWire", _model.topWire);
		if (__bottomWire_canBeChanged__) setValue("bottomWire", _model.bottomWire);
		if (__height_canBeChanged__) setValue("height", _model.height);
		if (__width_canBeChanged__) setValue("width", _model.width);
		if (__m_canBeChanged__) setValue("m", _model.m);
		if (__R_canBeChanged__) setValue("R", _model.R);
		if (__t_canBeChanged__) setValue("t", _model.t);
		if (__dt_canBeChanged__) setValue("dt", _model.dt);
		if (__z_canBeChanged__) setValue("z", _model.z);
		if (__vz_canBeChanged__) setValue("vz", _model.vz);
	}
	/**
	 * Clears the flag of the one named variable, so propagateValues stops overwriting that view
	 * value with the model's. Unknown names are ignored. The flag comes back only through
	 * read(String) for the same name, or through reset.
	 */
	public void blockVariable(String _vname) {
		if ("loopX".equals(_vname)) __loopX_canBeChanged__ = false;
		if ("loopY".equals(_vname)) __loopY_canBeChanged__ = false;
		if ("boxSize".equals(_vname)) __boxSize_canBeChanged__ = false;
		if ("i".equals(_vname)) __i_canBeChanged__ = false;
		if ("Location".equals(_vname)) __Location_canBeChanged__ = false;
		if ("angle".equals(_vname)) __angle_canBeChanged__ = false;
		if ("transform".equals(_vname)) __transform_canBeChanged__ = false;
		if ("Bx".equals(_vname)) __Bx_canBeChanged__ = false;
		if ("By".equals(_vname)) __By_canBeChanged__ = false;
		if ("L".equals(_vname)) __L_canBeChanged__ = false;
		if ("C".equals(_vname)) __C_canBeChanged__ = false;
		if ("g".equals(_vname)) __g_canBeChanged__ = false;
		if ("topWire".equals(_vname)) __topWire_canBeChanged__ = false;
		if ("bottomWire".equals(_vname)) __bottomWire_canBeChanged__ = false;
		if ("height".equals(_vname)) __height_canBeChanged__ = false;
		if ("width".equals(_vname)) __width_canBeChanged__ = false;
		if ("m".equals(_vname)) __m_canBeChanged__ = false;
		if ("R".equals(_vname)) __R_canBeChanged__ = false;
		if ("t".equals(_vname)) __t_canBeChanged__ = false;
		if ("dt".equals(_vname)) __dt_canBeChanged__ = false;
		if ("z".equals(_vname)) __z_canBeChanged__ = false;
		if ("vz".equals(_vname)) __vz_canBeChanged__ = false;
	}

	// ---------------------------------------- 
	// Private methods
	// ---------------------------------------- 

	// - ui definition
	private void createControl()
	{
		// A frame named _TOP_SECRET_ is registered first. It is created with visible false, a
		// green background and a size of 100 by 100 pixels.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// Main window. Closing it exits (exit true) and calls _model._onExit(). Every element
		// carries the _ejs_SecondAction_ updateAfterModelAction() property. Titles, texts,
		// tooltips, formats and sizes go through translateString, with a key of the form
		// View.element.property and the literal as its second argument; reset passes the same
		// literals.
		drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Falling Loop\""))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","0,-13")
			.setProperty("size",_simulation.translateString("View.drawingFrame.size","\"523,476\""))
			.getObject();
		// A bare name such as boxSize binds a property to the model variable of that name, while a
		// string between % signs holds a call to a _model method. Here each axis runs from a
		// method result up to boxSize, and the camera starts with zero azimuth, altitude and
		// rotation, focused on the origin at screen distance 50.
		drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","drawingFrame")
			.setProperty("minimumX","%_model._method_for_drawingPanel3D_minimumX()%")
			.setProperty("maximumX","boxSize")
			.setProperty("minimumY","%_model._method_for_drawingPanel3D_minimumY()%")
			.setProperty("maximumY","boxSize")
			.setProperty("minimumZ","%_model._method_for_drawingPanel3D_minimumZ()%")
			.setProperty("maximumZ","boxSize")
			.setProperty("cameraAzimuth","0.0")
			.setProperty("cameraAltitude","0.0")
			.setProperty("cameraFocusX","0.0")
			.setProperty("cameraFocusY","0.0")
			.setProperty("cameraFocusZ","0.0")
			.setProperty("cameraRotation","0.0")
			.setProperty("cameraDistanceToScreen","50.0")
			.setProperty("allowQuickRedraw","false")
			.getObject();
		// The arrows are placed at the points in the Location array. Their x and y components come
		// from model methods and their z component is 0, so every arrow lies parallel to the xy
		// plane.
		magneticFieldArrows = (Group) addElement(new ControlArrowSet3D(),"magneticFieldArrows")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D")
			.setProperty("position","Location")
			.setProperty("sizeX","%_model._method_for_magneticFieldArrows_sizeX()%")
			.setProperty("sizeY","%_model._method_for_magneticFieldArrows_sizeY()%")
			.setProperty("sizeZ","0")
			.getObject();
		// Shaded plane marking the field region, placed at height C with side L along x before the
		// y:90d transformation turns it about the y axis. lineColor null gives it fill only.
		magneticFieldOutline = (ElementPlane) addElement(new ControlElement3DPlane(),"magneticFieldOutline")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D")
			.setProperty("x","%_model._method_for_magneticFieldOutline_x()%")
			.setProperty("y","0")
			.setProperty("z","C")
			.setProperty("sizeX","L")
			.setProperty("sizeY","%_model._method_for_magneticFieldOutline_sizeY()%")
			.setProperty("transformation","y:90d")
			.setProperty("lineColor","null")
			.setProperty("fillColor","200,220,208")
			.getObject();
		// Container for the loop and its handles, positioned at (loopX, loopY, z). Its children
		// set their coordinates inside it, so a change of the model's z moves them all together.
		dragMeGroup3D = (Group) addElement(new ControlGroup3D(),"dragMeGroup3D")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D")
			.setProperty("x","loopX")
			.setProperty("y","loopY")
			.setProperty("z","z")
			.getObject();
		// Hint text at y -2.5 inside the group, with its height set by a model method. It is
		// visible only while _isPaused is true.
		dragText = (ElementText) addElement(new ControlElement3DText(),"dragText")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","dragMeGroup3D")
			.setProperty("x","0")
			.setProperty("y","-2.5")
			.setProperty("z","%_model._method_for_dragText_z()%")
			.setProperty("visible","_isPaused")
			.setProperty("text",_simulation.translateString("View.dragText.text","\"Drag hot spots.\""))
			.setProperty("lineColor","BLUE")
			.setProperty("lineWidth","2")
			.getObject();
		// The top and bottom hot spots sit at heights topWire and bottomWire, are visible and
		// draggable only while paused, and each reports drags to its own model method.
		topHotSpot = (ElementCircle) addElement(new ControlElement3DCircle(),"topHotSpot")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","dragMeGroup3D")
			.setProperty("x","loopX")
			.setProperty("y","loopY")
			.setProperty("z","topWire")
			.setProperty("sizeX","0.5")
			.setProperty("sizeY","0.5")
			.setProperty("sizeZ","0.5")
			.setProperty("visible","_isPaused")
			.setProperty("enabledPosition","_isPaused")
			.setProperty("dragAction","_model._method_for_topHotSpot_dragAction()")
			.getObject();
		bottomHotSpot = (ElementCircle) addElement(new ControlElement3DCircle(),"bottomHotSpot")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","dragMeGroup3D")
			.setProperty("x","loopX")
			.setProperty("y","loopY")
			.setProperty("z","bottomWire")
			.setProperty("sizeX","0.5")
			.setProperty("sizeY","0.5")
			.setProperty("sizeZ","0.5")
			.setProperty("visible","_isPaused")
			.setProperty("enabledPosition","_isPaused")
			.setProperty("dragAction","_model._method_for_bottomHotSpot_dragAction()")
			.getObject();
		// Marks height 0 within the group and is visible only while paused; unlike the hot spots
		// it has no drag action.
		centerSpot = (ElementCircle) addElement(new ControlElement3DCircle(),"centerSpot")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","dragMeGroup3D")
			.setProperty("x","loopX")
			.setProperty("y","loopY")
			.setProperty("z","0")
			.setProperty("sizeX","0.5")
			.setProperty("sizeY","0.5")
			.setProperty("sizeZ","0.5")
			.setProperty("visible","_isPaused")
			.getObject();
		// The loop itself: a red, unfilled plane, height by width in size, using the model's
		// transform string as its transformation. movesGroup true lets a drag of it move
		// dragMeGroup3D, and enabledPosition limits dragging to the paused state.
		loop3D = (ElementPlane) addElement(new ControlElement3DPlane(),"loop3D")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","dragMeGroup3D")
			.setProperty("x","loopX")
			.setProperty("y","loopY")
			.setProperty("z","0")
			.setProperty("sizeX","height")
			.setProperty("sizeY","width")
			.setProperty("transformation","transform")
			.setProperty("enabledPosition","_isPaused")
			.setProperty("movesGroup","true")
			.setProperty("dragAction","_model._method_for_loop3D_dragAction()")
			.setProperty("lineColor","RED")
			.setProperty("fillColor","null")
			.setProperty("lineWidth","3")
			.getObject();
		// South strip of the main window: the buttons go on its west side and the angle controls
		// in its centre.
		controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","drawingFrame")
			.setProperty("layout","border")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		// GRID:1,3,0,0 places the three buttons in one row with no gaps.
		buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","controlPanel")
			.setProperty("layout","GRID:1,3,0,0")
			.setProperty("size",_simulation.translateString("View.buttonsPanel.size","\"120,23\""))
			.getObject();
		// Two-state button bound to _isPaused, which propagateValues refreshes each time. Each
		// state has its own image and its own model action.
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonsPanel")
			.setProperty("variable","_isPaused")
			.setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Starts and stops the simulation.\""))
			.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
			.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
			.getObject();
		// Every button here runs the model method named in its action string.
		stepButton = (JButton) addElement(new ControlButton(),"stepButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","buttonsPanel")
			.setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
			.setProperty("action","_model._method_for_stepButton_action()")
			.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Single steps the simulation.\""))
			.getObject();
		resetButton = (JButton) addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonsPanel")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("action","_model._method_for_resetButton_action()")
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Resets the simulation.\""))
			.getObject();
		anglePanel = (JPanel) addElement(new ControlPanel(),"anglePanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","controlPanel")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		angleLabel = (JLabel) addElement(new ControlLabel(),"angleLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","anglePanel")
			.setProperty("text",_simulation.translateString("View.angleLabel.text","\" $\\theta$ = \""))
			.getObject();
		// The slider and angleField share the variable angle. The slider spans -90 to 90 and
		// reports drags to a model method.
		angleSlider = (JSliderDouble) addElement(new ControlSlider(),"angleSlider")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","anglePanel")
			.setProperty("variable","angle")
			.setProperty("minimum","-90")
			.setProperty("maximum","90")
			.setProperty("dragaction","_model._method_for_angleSlider_dragaction()")
			.setProperty("tooltip",_simulation.translateString("View.angleSlider.tooltip","\"Loop angle in degrees.\""))
			.getObject();
		// Editable number field for angle with format 0.0; entering a value runs its own model
		// action.
		angleField = (JTextField) addElement(new ControlParsedNumberField(),"angleField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","anglePanel")
			.setProperty("variable","angle")
			.setProperty("format",_simulation.translateString("View.angleField.format","\"0.0\""))
			.setProperty("editable","true")
			.setProperty("action","_model._method_for_angleField_action()")
			.setProperty("columns","3")
			.setProperty("tooltip",_simulation.translateString("View.angleField.tooltip","\"Loop angle in degrees.\""))
			.getObject();
		// North strip, laid out as a centred flow with 8-pixel horizontal gaps, holding the z, vz,
		// time and height readouts.
		topPanel = (JPanel) addElement(new ControlPanel(),"topPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","drawingFrame")
			.setProperty("layout","FLOW:center,8,0")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		zPanel = (JPanel) addElement(new ControlPanel(),"zPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","topPanel")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		zLabel = (JLabel) addElement(new ControlLabel(),"zLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","zPanel")
			.setProperty("text",_simulation.translateString("View.zLabel.text","\" z = \""))
			.getObject();
		// Model methods decide whether zField and vzField can be edited, while timeField and
		// heightField are set read-only outright.
		zField = (JTextField) addElement(new ControlParsedNumberField(),"zField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","zPanel")
			.setProperty("variable","z")
			.setProperty("format",_simulation.translateString("View.zField.format","\"0.0\""))
			.setProperty("editable","%_model._method_for_zField_editable()%")
			.setProperty("columns","3")
			.setProperty("tooltip",_simulation.translateString("View.zField.tooltip","\"Z-position of loop..\""))
			.getObject();
		zUnits = (JLabel) addElement(new ControlLabel(),"zUnits")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","zPanel")
			.setProperty("text",_simulation.translateString("View.zUnits.text","\"cm\""))
			.getObject();
		vzPanel = (JPanel) addElement(new ControlPanel(),"vzPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","topPanel")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		vzLabel = (JLabel) addElement(new ControlLabel(),"vzLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","vzPanel")
			.setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz = \""))
			.getObject();
		vzField = (JTextField) addElement(new ControlParsedNumberField(),"vzField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","vzPanel")
			.setProperty("variable","vz")
			.setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\""))
			.setProperty("editable","%_model._method_for_vzField_editable()%")
			.setProperty("columns","4")
			.setProperty("tooltip",_simulation.translateString("View.vzField.tooltip","\"Z-velocity of loop.\""))
			.getObject();
		vzUnitsLabel = (JLabel) addElement(new ControlLabel(),"vzUnitsLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","vzPanel")
			.setProperty("text",_simulation.translateString("View.vzUnitsLabel.text","\"cm/s\""))
			.getObject();
		timePanel = (JPanel) addElement(new ControlPanel(),"timePanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","topPanel")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		timeLabel = (JLabel) addElement(new ControlLabel(),"timeLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","timePanel")
			.setProperty("text",_simulation.translateString("View.timeLabel.text","\" t = \""))
			.getObject();
		// The value shown comes from a model method rather than being bound to t directly, with
		// format 0 and the unit label ms.
		timeField = (JTextField) addElement(new ControlParsedNumberField(),"timeField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","timePanel")
			.setProperty("variable","%_model._method_for_timeField_variable()%")
			.setProperty("format",_simulation.translateString("View.timeField.format","\"0\""))
			.setProperty("editable","false")
			.setProperty("columns","3")
			.setProperty("tooltip",_simulation.translateString("View.timeField.tooltip","\"Simulation time.\""))
			.getObject();
		timeUnits = (JLabel) addElement(new ControlLabel(),"timeUnits")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","timePanel")
			.setProperty("text",_simulation.translateString("View.timeUnits.text","\"ms\""))
			.getObject();
		loopHeightPanel = (JPanel) addElement(new ControlPanel(),"loopHeightPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","topPanel")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		heightLabel = (JLabel) addElement(new ControlLabel(),"heightLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","loopHeightPanel")
			.setProperty("text",_simulation.translateString("View.heightLabel.text","\" H = \""))
			.getObject();
		// Read-only readout whose value also comes from a model method, with format 0.0 and the
		// unit label cm.
		heightField = (JTextField) addElement(new ControlParsedNumberField(),"heightField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","loopHeightPanel")
			.setProperty("variable","%_model._method_for_heightField_variable()%")
			.setProperty("format",_simulation.translateString("View.heightField.format","\"0.0\""))
			.setProperty("editable","false")
			.setProperty("columns","2")
			.setProperty("tooltip",_simulation.translateString("View.heightField.tooltip","\"Loop height.\""))
			.getObject();
		cm = (JLabel) addElement(new ControlLabel(),"cm")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","loopHeightPanel")
			.setProperty("text",_simulation.translateString("View.cm.text","\"cm\""))
			.getObject();
		// West column titled Field; GRID:2,1 stacks CPanel above LPanel.
		leftPanel = (JPanel) addElement(new ControlPanel(),"leftPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","drawingFrame")
			.setProperty("layout","GRID:2,1,0,0")
			.setProperty("borderType","TITLED")
			.setProperty("borderTitle",_simulation.translateString("View.leftPanel.borderTitle","\"Field\""))
			.setProperty("borderPosition","TOP")
			.setProperty("borderJustification","LEFT")
			.getObject();
		CPanel = (JPanel) addElement(new ControlPanel(),"CPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","leftPanel")
			.setProperty("layout","border")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		CLabel = (JLabel) addElement(new ControlLabel(),"CLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","CPanel")
			.setProperty("text",_simulation.translateString("View.CLabel.text","\"z\""))
			.setProperty("alignment","CENTER")
			.setProperty("tooltip",_simulation.translateString("View.CLabel.tooltip","\"Center of field.\""))
			.getObject();
		// Vertical slider for C, from a model-computed minimum up to boxSize, the same upper bound
		// the 3D box uses.
		CSlider = (JSliderDouble) addElement(new ControlSlider(),"CSlider")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","CPanel")
			.setProperty("variable","C")
			.setProperty("minimum","%_model._method_for_CSlider_minimum()%")
			.setProperty("maximum","boxSize")
			.setProperty("orientation","VERTICAL")
			.setProperty("dragaction","_model._method_for_CSlider_dragaction()")
			.setProperty("tooltip",_simulation.translateString("View.CSlider.tooltip","\"Field center position.\""))
			.getObject();
		// CField shares C with CSlider and runs its own model action when a value is entered.
		CField = (JTextField) addElement(new ControlParsedNumberField(),"CField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","CPanel")
			.setProperty("variable","C")
			.setProperty("format",_simulation.translateString("View.CField.format","\"0.0\""))
			.setProperty("action","_model._method_for_CField_action()")
			.setProperty("columns","2")
			.setProperty("tooltip",_simulation.translateString("View.CField.tooltip","\"Field Center\""))
			.getObject();
		LPanel = (JPanel) addElement(new ControlPanel(),"LPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","leftPanel")
			.setProperty("layout","border")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		LLabel = (JLabel) addElement(new ControlLabel(),"LLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","LPanel")
			.setProperty("text",_simulation.translateString("View.LLabel.text","\"h\""))
			.setProperty("alignment","CENTER")
			.getObject();
		// Vertical slider for L, from 0 up to a model-computed maximum.
		LSlider = (JSliderDouble) addElement(new ControlSlider(),"LSlider")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","LPanel")
			.setProperty("variable","L")
			.setProperty("minimum","0")
			.setProperty("maximum","%_model._method_for_LSlider_maximum()%")
			.setProperty("orientation","VERTICAL")
			.setProperty("dragaction","_model._method_for_LSlider_dragaction()")
			.setProperty("tooltip",_simulation.translateString("View.LSlider.tooltip","\"Height of field region.\""))
			.getObject();
		LField = (JTextField) addElement(new ControlParsedNumberField(),"LField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","LPanel")
			.setProperty("variable","L")
			.setProperty("format",_simulation.translateString("View.LField.format","\"0.0\""))
			.setProperty("action","_model._method_for_LField_action()")
			.setProperty("columns","2")
			.setProperty("tooltip",_simulation.translateString("View.LField.tooltip","\"Height of field region.\""))
			.getObject();
		// Second window. With the default sizes the main frame spans y -13 to 463, so this one,
		// starting at y 477, sits 14 pixels below it. Like the main frame it has waitForReset
		// true.
		velocityPlotFrame = (Component) addElement(new ControlFrame(),"velocityPlotFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.velocityPlotFrame.title","\"Velocity Plot\""))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","1,477")
			.setProperty("size",_simulation.translateString("View.velocityPlotFrame.size","\"522,300\""))
			.getObject();
		// Both axes autoscale to the plotted data.
		velocityPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"velocityPlottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","velocityPlotFrame")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("titleX",_simulation.translateString("View.velocityPlottingPanel.titleX","\"time\""))
			.setProperty("titleY",_simulation.translateString("View.velocityPlottingPanel.titleY","\"velocity\""))
			.getObject();
		// Trail plotting vz against t, fed from the model variables of those names, with norepeat
		// set.
		vzTrail = (ElementTrail) addElement(new ControlTrail2D(),"vzTrail")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","velocityPlottingPanel")
			.setProperty("inputX","t")
			.setProperty("inputY","vz")
			.setProperty("norepeat","true")
			.setProperty("xLabel",_simulation.translateString("View.vzTrail.xLabel","\"t\""))
			.setProperty("yLabel",_simulation.translateString("View.vzTrail.yLabel","\"vz\""))
			.getObject();
		// The last two elements are added in a separate method, which runs on the same thread as
		// the rest of createControl.
		createControl50();
	}
	private void createControl50()
	{
		// Strip below the velocity plot that holds only the data tool button.
		controlPanel2 = (JPanel) addElement(new ControlPanel(),"controlPanel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","velocityPlotFrame")
			.setProperty("layout","FLOW:center,0,0")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		// Image-only button that runs a model method.
		dataToolButton = (JButton) addElement(new ControlButton(),"dataToolButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","controlPanel2")
			.setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""))
			.setProperty("action","_model._method_for_dataToolButton_action()")
			.getObject();
	}

	// - restores the element properties to their initial values
	@Override
	public void reset() {
		// Restores only the literal properties that createControl set. Properties bound to model
		// variables or model methods, such as positions, visibility and slider bounds, are left to
		// follow the model. Texts are fetched again through translateString with the same keys and
		// literals.
		getElement("drawingFrame")
			.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Falling Loop\""))
			.setProperty("visible","true");
		getElement("drawingPanel3D")
			.setProperty("cameraAzimuth","0.0")
			.setProperty("cameraAltitude","0.0")
			.setProperty("cameraFocusX","0.0")
			.setProperty("cameraFocusY","0.0")
			.setProperty("cameraFocusZ","0.0")
			.setProperty("cameraRotation","0.0")
			.setProperty("cameraDistanceToScreen","50.0")
			.setProperty("allowQuickRedraw","false");
		// Only sizeZ is literal for the arrows; their positions and x and y sizes stay bound to
		// the model.
		getElement("magneticFieldArrows")
			.setProperty("sizeZ","0");
		getElement("magneticFieldOutline")
			.setProperty("y","0")
			.setProperty("transformation","y:90d")
			.setProperty("lineColor","null")
			.setProperty("fillColor","200,220,208");
		getElement("dragMeGroup3D");
		getElement("dragText")
			.setProperty("x","0")
			.setProperty("y","-2.5")
			.setProperty("text",_simulation.translateString("View.dragText.text","\"Drag hot spots.\""))
			.setProperty("lineColor","BLUE")
			.setProperty("lineWidth","2");
		// The hot spots get their 0.5 size on each axis back, while their position, visibility and
		// dragging stay bound to the model.
		getElement("topHotSpot")
			.setProperty("sizeX","0.5")
			.setProperty("sizeY","0.5")
			.setProperty("sizeZ","0.5");
		getElement("bottomHotSpot")
			.setProperty("sizeX","0.5")
			.setProperty("sizeY","0.5")
			.setProperty("sizeZ","0.5");
		getElement("centerSpot")
			.setProperty("z","0")
			.setProperty("sizeX","0.5")
			.setProperty("sizeY","0.5")
			.setProperty("sizeZ","0.5");
		// The loop gets back its height-0 placement, its red three-pixel outline and movesGroup;
		// its size and transformation still follow height, width and transform.
		getElement("loop3D")
			.setProperty("z","0")
			.setProperty("movesGroup","true")
			.setProperty("lineColor","RED")
			.setProperty("fillColor","null")
			.setProperty("lineWidth","3");
		getElement("controlPanel")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("buttonsPanel")
			.setProperty("size",_simulation.translateString("View.buttonsPanel.size","\"120,23\""));
		getElement("playPauseButton")
			.setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Starts and stops the simulation.\""))
			.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("stepButton")
			.setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
			.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Single steps the simulation.\""));
		getElement("resetButton")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Resets the simulation.\""));
		getElement("anglePanel");
		getElement("angleLabel")
			.setProperty("text",_simulation.translateString("View.angleLabel.text","\" $\\theta$ = \""));
		// The slider's -90 to 90 range is applied again; the current angle value is not touched
		// here.
		getElement("angleSlider")
			.setProperty("minimum","-90")
			.setProperty("maximum","90")
			.setProperty("tooltip",_simulation.translateString("View.angleSlider.tooltip","\"Loop angle in degrees.\""));
		getElement("angleField")
			.setProperty("format",_simulation.translateString("View.angleField.format","\"0.0\""))
			.setProperty("editable","true")
			.setProperty("columns","3")
			.setProperty("tooltip",_simulation.translateString("View.angleField.tooltip","\"Loop angle in degrees.\""));
		getElement("topPanel")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("zPanel");
		getElement("zLabel")
			.setProperty("text",_simulation.translateString("View.zLabel.text","\" z = \""));
		getElement("zField")
			.setProperty("format",_simulation.translateString("View.zField.format","\"0.0\""))
			.setProperty("columns","3")
			.setProperty("tooltip",_simulation.translateString("View.zField.tooltip","\"Z-position of loop..\""));
		getElement("zUnits")
			.setProperty("text",_simulation.translateString("View.zUnits.text","\"cm\""));
		getElement("vzPanel");
		getElement("vzLabel")
			.setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz = \""));
		getElement("vzField")
			.setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\""))
			.setProperty("columns","4")
			.setProperty("tooltip",_simulation.translateString("View.vzField.tooltip","\"Z-velocity of loop.\""));
		getElement("vzUnitsLabel")
			.setProperty("text",_simulation.translateString("View.vzUnitsLabel.text","\"cm/s\""));
		getElement("timePanel");
		getElement("timeLabel")
			.setProperty("text",_simulation.translateString("View.timeLabel.text","\" t = \""));
		// timeField is made read-only again, along with its format, width and tooltip.
		getElement("timeField")
			.setProperty("format",_simulation.translateString("View.timeField.format","\"0\""))
			.setProperty("editable","false")
			.setProperty("columns","3")
			.setProperty("tooltip",_simulation.translateString("View.timeField.tooltip","\"Simulation time.\""));
		getElement("timeUnits")
			.setProperty("text",_simulation.translateString("View.timeUnits.text","\"ms\""));
		getElement("loopHeightPanel");
		getElement("heightLabel")
			.setProperty("text",_simulation.translateString("View.heightLabel.text","\" H = \""));
		getElement("heightField")
			.setProperty("format",_simulation.translateString("View.heightField.format","\"0.0\""))
			.setProperty("editable","false")
			.setProperty("columns","2")
			.setProperty("tooltip",_simulation.translateString("View.heightField.tooltip","\"Loop height.\""));
		getElement("cm")
			.setProperty("text",_simulation.translateString("View.cm.text","\"cm\""));
		getElement("leftPanel")
			.setProperty("borderType","TITLED")
			.setProperty("borderTitle",_simulation.translateString("View.leftPanel.borderTitle","\"Field\""))
			.setProperty("borderPosition","TOP")
			.setProperty("borderJustification","LEFT");
		getElement("CPanel")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("CLabel")
			.setProperty("text",_simulation.translateString("View.CLabel.text","\"z\""))
			.setProperty("alignment","CENTER")
			.setProperty("tooltip",_simulation.translateString("View.CLabel.tooltip","\"Center of field.\""));
		getElement("CSlider")
			.setProperty("orientation","VERTICAL")
			.setProperty("tooltip",_simulation.translateString("View.CSlider.tooltip","\"Field center position.\""));
		getElement("CField")
			.setProperty("format",_simulation.translateString("View.CField.format","\"0.0\""))
			.setProperty("columns","2")
			.setProperty("tooltip",_simulation.translateString("View.CField.tooltip","\"Field Center\""));
		getElement("LPanel")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("LLabel")
			.setProperty("text",_simulation.translateString("View.LLabel.text","\"h\""))
			.setProperty("alignment","CENTER");
		// Only the LSlider minimum of 0 is literal; its maximum comes from a model method and is
		// not reset.
		getElement("LSlider")
			.setProperty("minimum","0")
			.setProperty("orientation","VERTICAL")
			.setProperty("tooltip",_simulation.translateString("View.LSlider.tooltip","\"Height of field region.\""));
		getElement("LField")
			.setProperty("format",_simulation.translateString("View.LField.format","\"0.0\""))
			.setProperty("columns","2")
			.setProperty("tooltip",_simulation.translateString("View.LField.tooltip","\"Height of field region.\""));
		// Both windows are made visible again by reset.
		getElement("velocityPlotFrame")
			.setProperty("title",_simulation.translateString("View.velocityPlotFrame.title","\"Velocity Plot\""))
			.setProperty("visible","true");
		getElement("velocityPlottingPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("titleX",_simulation.translateString("View.velocityPlottingPanel.titleX","\"time\""))
			.setProperty("titleY",_simulation.translateString("View.velocityPlottingPanel.titleY","\"velocity\""));
		// The trail's literal settings return, while its inputs stay bound to t and vz.
		getElement("vzTrail")
			.setProperty("norepeat","true")
			.setProperty("xLabel",_simulation.translateString("View.vzTrail.xLabel","\"t\""))
			.setProperty("yLabel",_simulation.translateString("View.vzTrail.yLabel","\"vz\""));
		getElement("controlPanel2")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("dataToolButton")
			.setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""));
		// All 22 flags are set true before super.reset(), so every variable blocked earlier is
		// pushed from the model again by the next propagateValues.
		__loopX_canBeChanged__ = true;
		__loopY_canBeChanged__ = true;
		__boxSize_canBeChanged__ = true;
		__i_canBeChanged__ = true;
		__Location_canBeChanged__ = true;
		__angle_canBeChanged__ = true;
		__transform_canBeChanged__ = true;
		__Bx_canBeChanged__ = true;
		__By_canBeChanged__ = true;
		__L_canBeChanged__ = true;
		__C_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__topWire_canBeChanged__ = true;
		__bottomWire_canBeChanged__ = true;
		__height_canBeChanged__ = true;
		__width_canBeChanged__ = true;
		__m_canBeChanged__ = true;
		__R_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__z_canBeChanged__ = true;
		__vz_canBeChanged__ = true;
		// The superclass reset runs last, after every element property and flag above has been
		// restored.
		super.reset();
	}

	// - variables として宣言されている変数の反映開始
	private boolean __loopX_canBeChanged__ = true;
	/**
	 * Each flag here, one per shared variable and including the loopX flag above, starts true, so
	 * propagateValues sends every variable until blockVariable clears one. Only read(String) and
	 * reset set a flag true again.
	 */
	private boolean __loopY_canBeChanged__ = true;
	private boolean __boxSize_canBeChanged__ = true;
	private boolean __i_canBeChanged__ = true;
	private boolean __Location_canBeChanged__ = true;
	private boolean __angle_canBeChanged__ = true;
	private boolean __transform_canBeChanged__ = true;
	private boolean __Bx_canBeChanged__ = true;
	private boolean __By_canBeChanged__ = true;
	private boolean __L_canBeChanged__ = true;
	private boolean __C_canBeChanged__ = true;
	private boolean __g_canBeChanged__ = true;
	private boolean __topWire_canBeChanged__ = true;
	private boolean __bottomWire_canBeChanged__ = true;
	private boolean __height_canBeChanged__ = true;
	private boolean __width_canBeChanged__ = true;
	private boolean __m_canBeChanged__ = true;
	private boolean __R_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __z_canBeChanged__ = true;
	private boolean __vz_canBeChanged__ = true;

	// - variables として宣言されている変数の反映終了

}
