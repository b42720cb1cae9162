/*
 * Connects the FaradayLoop model to a two-window interface. One window plots B and emf against t
 * and holds play/pause, reset, waveform, range, frequency and amplitude controls; the other draws
 * a cylinder loop and a set of arrows in a 3D panel, with radius and angle inputs. Model values
 * reach the interface through propagateValues, and user edits come back one variable at a time
 * through read(String). A per-variable flag, cleared by blockVariable and set again by read and
 * reset, decides which values propagateValues pushes. The constructor resets the model, builds
 * every element on the Swing event thread, and only then initializes the model's solvers.
 */
package users.eckerd.coxaj.intro.FaradayLoop_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlArrowSet3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCylinder;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * <code>FaradayLoopView</code> creates a view for the simulation.
 */
class FaradayLoopView extends EjsControl implements View {


	// ---------------------------------------------------------
	// References to other objects
	// ---------------------------------------------------------

	private FaradayLoopSimulation _simulation = null;
	/**
	 * Set in the constructor by casting the simulation's model; the constructor also stores this
	 * view in the model's _view field so the model can reach it.
	 */
	private FaradayLoop _model = null;


	// ---------------------------------------------------------
	// References to elements created in this view
	// ---------------------------------------------------------

	public Component emfPlot; // Plot of B and emf
	/**
	 * These element references stay null until createControl runs, and each is the object returned
	 * by addElement(...).getObject() for the element of the same name.
	 */
	public PlottingPanel2D plottingPanel;
	public InteractiveTrace B_plot;
	public InteractiveTrace emf_plot;
	public ElementText textB;
	public ElementText textemf;
	public ElementText textIncomplete;
	public JPanel buttonsPanel;
	public JPanel control;
	public JButton playPauseButton;
	public JButton resetButton;
	public JPanel wave;
	public JRadioButton sinWave;
	public JRadioButton squareWave;
	public JRadioButton triangularWave;
	public JPanel sliders;
	public JPanel panel1;
	public JLabel label;
	public JComboBox comboBox;
	public JPanel panel2;
	public JLabel label2;
	public JSliderDouble freq;
	public JTextField field3;
	public JPanel panel3;
	public JLabel label3;
	public JSliderDouble BAmpl;
	public JTextField field4;
	public Component LoopInField;
	public DrawingPanel3D drawingPanel3D;
	public Group BField;
	public ElementCylinder loop;
	public JPanel buttonsPanel2;
	public JPanel area;
	public JLabel r;
	public JSliderDouble radius;
	public JTextField field2;
	public JPanel angleAdjust;
	public JLabel angle;
	public JSliderDouble angleSlider;
	public JTextField field;

	// ---------------------------------------------------------
	// Constructor: resets the model, creates the interface on the
	// event dispatch thread, initializes the solvers and registers
	// a listener for each model variable.
	// ---------------------------------------------------------

	public FaradayLoopView(FaradayLoopSimulation _simulation, String _name, Frame _frame) {
		// The base control receives the simulation, name and frame before any field here is set,
		// so nothing below may rely on _simulation or _model until the next lines assign them.
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		// The cast fails with a ClassCastException if the simulation's model is not a FaradayLoop.
		this._model = (FaradayLoop) _simulation.getModel();
		_model._view = this;
		// Registering "_simulation" and "_model" as targets lets action strings such as
		// "_model._method_for_resetButton_action()" in createControl be resolved against these
		// objects.
		addTarget("_simulation", this._simulation);
		addTarget("_model", this._model);
		// The model is reset before initialize() and before any element exists, so the first
		// update works from the model's starting values.
		_model._resetModel();
		initialize();
		// Simulation updates are switched off for the whole build phase and switched back on only
		// after the solvers are initialized.
		setUpdateSimulation(false);
		try {
			// If the jnlp.codebase property is not set, getProperty returns null, the URL
			// constructor throws, and the catch leaves the codebase unchanged.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {
		}
		// This update runs before any element has been created.
		update();
		// Swing components must be built on the event dispatch thread. When the constructor
		// already runs there it calls createControl directly, because invokeAndWait throws an
		// Error if called from that thread.
		if (SwingUtilities.isEventDispatchThread())
			createControl();
		else
			try {
				// invokeAndWait blocks until createControl finishes, so the menu entries, solver
				// setup and listeners below all run after every element exists.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (InvocationTargetException ite) {
				ite.printStackTrace();
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
		// This runs only after createControl has returned, on either branch above.
		addElementsMenuEntries();
		// Solvers are initialized only once the interface exists, and the following update then
		// pushes their starting state into the freshly built elements.
		_model._initializeSolvers();
		update();
		setUpdateSimulation(true);

		// Each of the 17 model variables gets a listener whose action is apply with that same
		// name. These 17 names match those handled in read(String), propagateValues, blockVariable
		// and reset, so adding a variable means adding a flag field and an entry in every one of
		// those places.
		addListener("dt", "apply(\"dt\")");
		addListener("t", "apply(\"t\")");
		addListener("Bx", "apply(\"Bx\")");
		addListener("BxOld", "apply(\"BxOld\")");
		addListener("r", "apply(\"r\")");
		addListener("angle", "apply(\"angle\")");
		addListener("emf", "apply(\"emf\")");
		addListener("i", "apply(\"i\")");
		addListener("Location", "apply(\"Location\")");
		addListener("transform", "apply(\"transform\")");
		addListener("sinWave", "apply(\"sinWave\")");
		addListener("squareWave", "apply(\"squareWave\")");
		addListener("triangleWave", "apply(\"triangleWave\")");
		addListener("yExp", "apply(\"yExp\")");
		addListener("w", "apply(\"w\")");
		addListener("BAmplitude", "apply(\"BAmplitude\")");
		addListener("ModelComplete", "apply(\"ModelComplete\")");
	}

	/**
	 * The no-argument form does nothing; model fields are copied only through read(String) for one
	 * named variable at a time.
	 */
	public void read() {
	}

	/**
	 * Copies one interface variable into the matching model field and sets that variable's flag
	 * back to true, so propagateValues pushes it again. An unknown name matches no branch and
	 * changes nothing.
	 */
	public void read(String _n) {
		if ("dt".equals(_n)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("t".equals(_n)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("Bx".equals(_n)) {
			_model.Bx = getDouble("Bx");
			__Bx_canBeChanged__ = true;
		}
		if ("BxOld".equals(_n)) {
			_model.BxOld = getDouble("BxOld");
			__BxOld_canBeChanged__ = true;
		}
		if ("r".equals(_n)) {
			_model.r = getDouble("r");
			__r_canBeChanged__ = true;
		}
		if ("angle".equals(_n)) {
			_model.angle = getDouble("angle");
			__angle_canBeChanged__ = true;
		}
		if ("emf".equals(_n)) {
			_model.emf = getDouble("emf");
			__emf_canBeChanged__ = true;
		}
		if ("i".equals(_n)) {
			// Only i and yExp are read as int; the others are read as double, string or boolean to
			// match their model field types.
			_model.i = getInt("i");
			__i_canBeChanged__ = true;
		}
		if ("Location".equals(_n)) {
			// The interface value is taken as a double[][] and copied element by element into the
			// model's existing array, so the model keeps its own array object and its size.
			double[][] aux = (double[][]) getValue("Location").getObject();
			int size = aux.length;
			// Only the overlap is copied. For example, a 5-row interface array and a 4-row model
			// array copy 4 rows; a 3-row interface array fills rows 0 to 2 and leaves row 3 as it
			// was. Each row is clipped to the shorter length in the same way.
			if (size > _model.Location.length)
				size = _model.Location.length;
			for (int _k = 0; _k < size; _k++) {
				int size2 = aux[_k].length;
				if (size2 > _model.Location[_k].length)
					size2 = _model.Location[_k].length;
				for (int _i = 0; _i < size2; _i++) {
					_model.Location[_k][_i] = aux[_k][_i];
				}
			}
			__Location_canBeChanged__ = true;
		}
		if ("transform".equals(_n)) {
			// transform is a String, and the loop element in createControl takes it as its
			// transformation through "%transform%".
			_model.transform = getString("transform");
			__transform_canBeChanged__ = true;
		}
		if ("sinWave".equals(_n)) {
			_model.sinWave = getBoolean("sinWave");
			__sinWave_canBeChanged__ = true;
		}
		if ("squareWave".equals(_n)) {
			_model.squareWave = getBoolean("squareWave");
			__squareWave_canBeChanged__ = true;
		}
		if ("triangleWave".equals(_n)) {
			_model.triangleWave = getBoolean("triangleWave");
			__triangleWave_canBeChanged__ = true;
		}
		if ("yExp".equals(_n)) {
			_model.yExp = getInt("yExp");
			__yExp_canBeChanged__ = true;
		}
		if ("w".equals(_n)) {
			_model.w = getDouble("w");
			__w_canBeChanged__ = true;
		}
		if ("BAmplitude".equals(_n)) {
			_model.BAmplitude = getDouble("BAmplitude");
			__BAmplitude_canBeChanged__ = true;
		}
		if ("ModelComplete".equals(_n)) {
			_model.ModelComplete = getBoolean("ModelComplete");
			__ModelComplete_canBeChanged__ = true;
		}
	}

	// -------------------------------------------------------
	// Propagate the changes to the EjsS interface
	// -------------------------------------------------------
	@Override
	public void propagateValues() {
		// Play and pause state is pushed on every call, with no flag. playPauseButton is bound to
		// _isPaused, so its image follows the simulation state.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each model value is pushed only while its flag is true; a variable named in
		// blockVariable keeps its interface value until read or reset sets the flag again.
		if (__dt_canBeChanged__) {
			setValue("dt", _model.dt);
		}
		if (__t_canBeChanged__) {
			setValue("t", _model.t);
		}
		if (__Bx_canBeChanged__) {
			setValue("Bx", _model.Bx);
		}
		if (__BxOld_canBeChanged__) {
			setValue("BxOld", _model.BxOld);
		}
		if (__r_canBeChanged__) {
			setValue("r", _model.r);
		}
		if (__angle_canBeChanged__) {
			setValue("angle", _model.angle);
		}
		if (__emf_canBeChanged__) {
			setValue("emf", _model.emf);
		}
		if (__i_canBeChanged__) {
			setValue("i", _model.i);
		}
		if (__Location_canBeChanged__) {
			// The model's array is passed as it stands; read("Location") later copies values back
			// into that same array.
			setValue("Location", _model.Location);
		}
		if (__transform_canBeChanged__) {
			setValue("transform", _model.transform);
		}
		if (__sinWave_canBeChanged__) {
			setValue("sinWave", _model.sinWave);
		}
		if (__squareWave_canBeChanged__) {
			setValue("squareWave", _model.squareWave);
		}
		if (__triangleWave_canBeChanged__) {
			setValue("triangleWave", _model.triangleWave);
		}
		if (__yExp_canBeChanged__) {
			setValue("yExp", _model.yExp);
		}
		if (__w_canBeChanged__) {
			setValue("w", _model.w);
		}
		if (__BAmplitude_canBeChanged__) {
			setValue("BAmplitude", _model.BAmplitude);
		}
		if (__ModelComplete_canBeChanged__) {
			setValue("ModelComplete", _model.ModelComplete);
		}
	}

	/**
	 * There is one flag per listened variable, all starting true. A false flag stops
	 * propagateValues from writing that variable.
	 */
	private boolean __dt_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __Bx_canBeChanged__ = true;
	private boolean __BxOld_canBeChanged__ = true;
	private boolean __r_canBeChanged__ = true;
	private boolean __angle_canBeChanged__ = true;
	private boolean __emf_canBeChanged__ = true;
	private boolean __i_canBeChanged__ = true;
	private boolean __Location_canBeChanged__ = true;
	private boolean __transform_canBeChanged__ = true;
	private boolean __sinWave_canBeChanged__ = true;
	private boolean __squareWave_canBeChanged__ = true;
	private boolean __triangleWave_canBeChanged__ = true;
	private boolean __yExp_canBeChanged__ = true;
	private boolean __w_canBeChanged__ = true;
	private boolean __BAmplitude_canBeChanged__ = true;
	private boolean __ModelComplete_canBeChanged__ = true;

	/**
	 * Clears the flag of the named variable so propagateValues skips it. read(String) for that
	 * name or reset() sets it true again, and an unknown name changes nothing.
	 */
	public void blockVariable(String _p) {
		if ("dt".equals(_p))
			__dt_canBeChanged__ = false;
		if ("t".equals(_p))
			__t_canBeChanged__ = false;
		if ("Bx".equals(_p))
			__Bx_canBeChanged__ = false;
		if ("BxOld".equals(_p))
			__BxOld_canBeChanged__ = false;
		if ("r".equals(_p))
			__r_canBeChanged__ = false;
		if ("angle".equals(_p))
			__angle_canBeChanged__ = false;
		if ("emf".equals(_p))
			__emf_canBeChanged__ = false;
		if ("i".equals(_p))
			__i_canBeChanged__ = false;
		if ("Location".equals(_p))
			__Location_canBeChanged__ = false;
		if ("transform".equals(_p))
			__transform_canBeChanged__ = false;
		if ("sinWave".equals(_p))
			__sinWave_canBeChanged__ = false;
		if ("squareWave".equals(_p))
			__squareWave_canBeChanged__ = false;
		if ("triangleWave".equals(_p))
			__triangleWave_canBeChanged__ = false;
		if ("yExp".equals(_p))
			__yExp_canBeChanged__ = false;
		if ("w".equals(_p))
			__w_canBeChanged__ = false;
		if ("BAmplitude".equals(_p))
			__BAmplitude_canBeChanged__ = false;
		if ("ModelComplete".equals(_p))
			__ModelComplete_canBeChanged__ = false;
	}

	/**
	 * Creates every element and sets its starting properties. Each parent element is created
	 * earlier in this method than the children that name it through "parent". Property values that
	 * name a model variable, such as "t", "emf", "w" or "r", bind the element to that variable.
	 * Every element gets the same second action, updateAfterModelAction().
	 */
	private void createControl() {
		// A frame that is never shown, with waitForReset set and visible false.
		addElement(new ControlFrame(), "_TOP_SECRET_")
				.setProperty("waitForReset", "true").setProperty("visible", "false")
				.setProperty("background", "green")
				.setProperty("size", "100,100");
		// Main frame with a border layout: the plot sits at its center and buttonsPanel to the
		// south. Closing it runs _model._onExit(), and its title and size pass through
		// translateString with the quoted defaults.
		emfPlot = (Component) addElement(
				new ControlFrame(), "emfPlot").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"exit", "true").setProperty("onExit",
										"_model._onExit()").setProperty(
												"waitForReset", "true").setProperty(
														"title",
														_simulation.translateString("View.emfPlot.title",
																"\"Plot of B and emf\"")).setProperty(
																		"layout", "border").setProperty(
																				"visible", "true").setProperty(
																						"location", "29,-21").setProperty(
																								"size",
																								_simulation.translateString("View.emfPlot.size",
																										"\"548,368\"")).getObject();
		// X autoscales but Y does not. The Y limits come from two model methods, so the vertical
		// range is whatever those methods return on each update.
		plottingPanel = (PlottingPanel2D) addElement(
				new ControlPlottingPanel(), "plottingPanel").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "center").setProperty(
										"parent", "emfPlot").setProperty(
												"autoscaleX", "true").setProperty(
														"autoscaleY", "false").setProperty(
																"minimumY",
																"%_model._method_for_plottingPanel_minimumY()%").setProperty(
																		"maximumY",
																		"%_model._method_for_plottingPanel_maximumY()%").setProperty(
																				"title",
																				_simulation.translateString("View.plottingPanel.title",
																						"\"Plot\"")).setProperty(
																								"titleX",
																								_simulation.translateString("View.plottingPanel.titleX",
																										"\"Time (sec)\"")).setProperty(
																												"titleY",
																												_simulation.translateString("View.plottingPanel.titleY",
																														"\"B (mT) & emf (V)\"")).getObject();
		// Blue trace with t on X and a model method's result on Y. With norepeat and connected
		// set, the points form one joined line.
		B_plot = (InteractiveTrace) addElement(
				new ControlTrace(), "B_plot").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "plottingPanel").setProperty(
										"x", "t").setProperty(
												"y",
												"%_model._method_for_B_plot_y()%").setProperty(
														"norepeat", "true").setProperty(
																"connected", "true").setProperty(
																		"color", "BLUE").setProperty(
																				"stroke", "3").getObject();
		// Red trace of emf against t; it shares the plotting panel and the Y limits with B_plot.
		emf_plot = (InteractiveTrace) addElement(
				new ControlTrace(), "emf_plot").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "plottingPanel").setProperty(
										"x", "t").setProperty(
												"y", "emf").setProperty(
														"norepeat", "true").setProperty(
																"connected", "true").setProperty(
																		"color", "RED").setProperty("stroke", "3").getObject();
		// The label's position comes from model methods, and pixelSize is set to true.
		textB = (ElementText) addElement(
				new ControlText2D(), "textB").setProperty("_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "plottingPanel").setProperty(
										"x",
										"%_model._method_for_textB_x()%").setProperty(
												"y",
												"%_model._method_for_textB_y()%").setProperty(
														"pixelSize", "true").setProperty(
																"text",
																_simulation.translateString("View.textB.text",
																		"\"- B (mT)\"")).setProperty(
																				"font",
																				"Monospaced,PLAIN,12").setProperty(
																						"lineColor", "BLUE").getObject();
		textemf = (ElementText) addElement(
				new ControlText2D(), "textemf").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "plottingPanel").setProperty(
										"x",
										"%_model._method_for_textemf_x()%").setProperty(
												"y",
												"%_model._method_for_textemf_y()%").setProperty(
														"pixelSize", "true").setProperty(
																"text",
																_simulation.translateString("View.textemf.text",
																		"\"- emf\"")).setProperty(
																				"font",
																				"Monospaced,BOLD,18").setProperty(
																						"lineColor", "RED").getObject();
		// Both its visibility and its position come from model methods. The leading spaces in the
		// default text are part of the string passed to translateString.
		textIncomplete = (ElementText) addElement(
				new ControlText2D(), "textIncomplete").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "plottingPanel").setProperty(
										"x",
										"%_model._method_for_textIncomplete_x()%").setProperty(
												"y",
												"%_model._method_for_textIncomplete_y()%").setProperty(
														"pixelSize", "true").setProperty(
																"visible",
																"%_model._method_for_textIncomplete_visible()%").setProperty(
																		"text",
																		_simulation.translateString("View.textIncomplete.text",
																				"\"             Incomplete Model\"")).setProperty(
																						"font",
																						"Monospaced,BOLD,16").getObject();
		// The 1-by-3 grid holds its three children in creation order: control, wave and sliders.
		buttonsPanel = (JPanel) addElement(
				new ControlPanel(), "buttonsPanel").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "south").setProperty(
										"parent", "emfPlot").setProperty(
												"layout", "GRID:1,3,0,0").setProperty(
														"borderType", "LOWERED_ETCHED").getObject();
		control = (JPanel) addElement(
				new ControlPanel(), "control").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "buttonsPanel").setProperty(
										"layout", "HBOX").setProperty("size",
												_simulation.translateString("View.control.size",
														"\"0,0\"")).getObject();
		// Two-state button bound to _isPaused, which propagateValues sets from the simulation. It
		// shows the play image with actionOn and the pause image with actionOff, and each action
		// calls its own model method.
		playPauseButton= (JButton) addElement(
				new ControlTwoStateButton(), "playPauseButton").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "west").setProperty(
										"parent", "control").setProperty(
												"variable", "_isPaused").setProperty(
														"imageOn",
														_simulation.translateString("View.playPauseButton.imageOn",
																"/org/opensourcephysics/resources/controls/images/play.gif")).setProperty(
																		"actionOn",
																		"_model._method_for_playPauseButton_actionOn()").setProperty(
																				"imageOff",
																				_simulation.translateString("View.playPauseButton.imageOff",
																						"/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty(
																								"actionOff",
																								"_model._method_for_playPauseButton_actionOff()").getObject();
		// The reset image and action call _model._method_for_resetButton_action(); this button is
		// separate from the view's own reset() method below.
		resetButton = (JButton) addElement(
				new ControlButton(), "resetButton").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "center").setProperty(
										"parent", "control").setProperty(
												"image",
												_simulation.translateString("View.resetButton.image",
														"/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty(
																"action",
																"_model._method_for_resetButton_action()").getObject();
		wave = (JPanel) addElement(
				new ControlPanel(), "wave").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "buttonsPanel").setProperty(
										"layout", "border").getObject();
		// Starts selected, matching the sine default; each of the three waveform buttons is bound
		// to its own boolean model variable and calls its own model action.
		sinWave = (JRadioButton) addElement(
				new ControlRadioButton(), "sinWave").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "north").setProperty(
										"parent", "wave").setProperty(
												"variable", "sinWave").setProperty(
														"selected", "true").setProperty(
																"text",
																_simulation.translateString("View.sinWave.text",
																		"\"sine\"")).setProperty("action",
																				"_model._method_for_sinWave_action()").getObject();
		squareWave = (JRadioButton) addElement(
				new ControlRadioButton(), "squareWave").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "center").setProperty(
										"parent", "wave").setProperty(
												"variable", "squareWave").setProperty(
														"text",
														_simulation.translateString("View.squareWave.text",
																"\"square\"")).setProperty("action",
																		"_model._method_for_squareWave_action()").getObject();
		// The element is named triangularWave but is bound to the variable triangleWave, which is
		// the name used in read, propagateValues and blockVariable.
		triangularWave = (JRadioButton) addElement(
				new ControlRadioButton(), "triangularWave").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "south").setProperty(
										"parent", "wave").setProperty(
												"variable",
												"triangleWave").setProperty(
														"text",
														_simulation.translateString("View.triangularWave.text",
																"\"triangle\"")).setProperty("action",
																		"_model._method_for_triangularWave_action()").getObject();
		sliders = (JPanel) addElement(
				new ControlPanel(), "sliders").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "buttonsPanel").setProperty(
										"layout", "VBOX").getObject();
		panel1 = (JPanel) addElement(
				new ControlPanel(), "panel1").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "sliders").setProperty("layout",
										"border").getObject();
		label = (JLabel) addElement(
				new ControlLabel(), "label").setProperty("_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "west").setProperty("parent",
										"panel1").setProperty(
												"text",
												_simulation.translateString("View.label.text",
														"\"y Range = 1 E \"")).getObject();
		// The seven options run from -3 to 3 with 0 as the start value, and the choice is stored
		// in yExp, which read(String) takes as an int.
		comboBox = (JComboBox) addElement(
				new ControlComboBox(), "comboBox").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "center").setProperty(
										"parent", "panel1").setProperty(
												"options",
												_simulation.translateString("View.comboBox.options",
														"\"-3;-2;-1;0;1;2;3\"")).setProperty(
																"variable", "yExp").setProperty(
																		"value",
																		_simulation.translateString("View.comboBox.value",
																				"0")).setProperty("action",
																						"_model._method_for_comboBox_action()").getObject();
		panel2 = (JPanel) addElement(
				new ControlPanel(), "panel2").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "sliders").setProperty("layout",
										"border").getObject();
		label2 = (JLabel) addElement(
				new ControlLabel(), "label2").setProperty("_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "west").setProperty("parent",
										"panel2").setProperty("text",
												_simulation.translateString("View.label2.text",
														"\"w\"")).getObject();
		// Slider for w over 10 to 1000, starting at 10; field3 shows the same variable.
		freq = (JSliderDouble) addElement(
				new ControlSlider(), "freq").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "center").setProperty(
										"parent", "panel2").setProperty("variable",
												"w").setProperty("value", "10").setProperty(
														"minimum", "10").setProperty("maximum", "1000").setProperty("action",
																"_model._method_for_freq_action()").getObject();
		// Read-only field that mirrors w with the four-digit pattern passed through
		// translateString; it changes only when the slider or the model changes w.
		field3 = (JTextField) addElement(
				new ControlParsedNumberField(), "field3").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "east").setProperty("parent",
										"panel2").setProperty("variable",
												"w").setProperty(
														"format",
														_simulation.translateString("View.field3.format",
																"\"0000\"")).setProperty("editable", "false").getObject();
		panel3 = (JPanel) addElement(
				new ControlPanel(), "panel3").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "sliders").setProperty("layout",
										"border").getObject();
		label3 = (JLabel) addElement(
				new ControlLabel(), "label3").setProperty("_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "west").setProperty("parent",
										"panel3").setProperty("text",
												_simulation.translateString("View.label3.text",
														"\"B (mT)\"")).getObject();
		// Slider for BAmplitude over 1.0 to 3.0, starting at 1.0, mirrored by the read-only
		// field4.
		BAmpl = (JSliderDouble) addElement(
				new ControlSlider(), "BAmpl").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "center").setProperty(
										"parent", "panel3").setProperty(
												"variable", "BAmplitude").setProperty("value", "1.0").setProperty(
														"minimum", "1.0").setProperty("maximum", "3.0").setProperty("action",
																"_model._method_for_BAmpl_action()").getObject();
		field4 = (JTextField) addElement(
				new ControlParsedNumberField(), "field4").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "east").setProperty("parent",
										"panel3").setProperty("variable",
												"BAmplitude").setProperty("editable", "false").getObject();
		// Second frame, with the 3D panel at its center and buttonsPanel2 to the south; unlike
		// emfPlot, it sets no exit action.
		LoopInField = (Component) addElement(
				new ControlFrame(), "LoopInField").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty("waitForReset",
								"true").setProperty("title",
										_simulation.translateString("View.LoopInField.title",
												"\"Loop in B Field\"")).setProperty("layout",
														"border").setProperty("visible", "true").setProperty("location",
																"30,369").setProperty("size",
																		_simulation.translateString("View.LoopInField.size",
																				"\"291,301\"")).getObject();
		// Each axis spans -3 to 3, and the camera numbers fix the starting viewpoint; reset()
		// applies the same values again.
		drawingPanel3D = (DrawingPanel3D) addElement(
				new ControlDrawingPanel3D(), "drawingPanel3D").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty("position",
								"center").setProperty("parent", "LoopInField").setProperty("minimumX",
										"-3").setProperty("maximumX", "3").setProperty("minimumY",
												"-3").setProperty("maximumY", "3").setProperty("minimumZ",
														"-3").setProperty("maximumZ", "3").setProperty("cameraAzimuth",
																"-1.1599999999999953").setProperty("cameraAltitude",
																		"0.11420367320510241").setProperty("cameraFocusX",
																				"0.0").setProperty("cameraFocusY",
																						"0.0").setProperty("cameraFocusZ",
																								"0.0").setProperty("cameraRotation",
																										"0.0").setProperty("cameraDistanceToScreen",
																												"14.12").getObject();
		// The arrow count and X size come from model methods, and the positions come from the
		// Location array. Y and Z sizes are 0, so each arrow lies along X.
		BField = (Group) addElement(
				new ControlArrowSet3D(), "BField").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty("parent",
								"drawingPanel3D").setProperty("numberOfElements",
										"%_model._method_for_BField_numberOfElements()%").setProperty("position",
												"Location").setProperty("sizeX",
														"%_model._method_for_BField_sizeX()%").setProperty("sizeY",
																"0").setProperty("sizeZ", "0").setProperty("lineColor",
																		"GREEN").setProperty("fillColor",
																				"GREEN").getObject();
		// Open cylinder at the origin with X and Y sizes both set to r and a fixed Z size of 0.2.
		// Its orientation comes from the model's transform string, so changing r or transform
		// reshapes the loop.
		loop = (ElementCylinder) addElement(
				new ControlElement3DCylinder(), "loop").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"parent", "drawingPanel3D").setProperty(
										"x", "0").setProperty("y", "0").setProperty(
												"z", "0").setProperty("sizeX", "r").setProperty(
														"sizeY", "r").setProperty("sizeZ", "0.2").setProperty("transformation",
																"%transform%").setProperty("enabledPosition", "true").setProperty("closedTop",
																		"false").setProperty("closedBottom", "false").setProperty("lineColor",
																				"BLUE").getObject();
		// Holds area at its center (radius input) and angleAdjust to the south (angle input).
		buttonsPanel2 = (JPanel) addElement(
				new ControlPanel(), "buttonsPanel2").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "south").setProperty(
										"parent", "LoopInField").setProperty("layout",
												"BORDER:0,0").setProperty("visible", "true").setProperty("borderType",
														"LOWERED_ETCHED").getObject();
		area = (JPanel) addElement(
				new ControlPanel(), "area").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "center").setProperty(
										"parent", "buttonsPanel2").setProperty("layout",
												"FLOW:right,10,10").getObject();
		r= (JLabel) addElement(
				new ControlLabel(), "r").setProperty("_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty("parent",
								"area").setProperty("text",
										_simulation.translateString("View.r.text",
												"\"r\"")).getObject();
		// Slider for r over 1.0 to 3.0. field2 is bound to the same r, so an edit in either one
		// moves the other through the shared variable.
		radius = (JSliderDouble) addElement(
				new ControlSlider(), "radius").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty("parent",
								"area").setProperty("variable", "r").setProperty("minimum",
										"1.0").setProperty("maximum", "3.0").setProperty("action",
												"_model._method_for_radius_action()").getObject();
		// Editable field for r with a start value of 1.0, one-decimal pattern and its own model
		// action; a typed value is not limited by the slider's range here.
		field2 = (JTextField) addElement(
				new ControlParsedNumberField(), "field2").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty("parent",
								"area").setProperty("variable", "r").setProperty("value",
										"1.0").setProperty("format",
												_simulation.translateString("View.field2.format",
														"\"0.0\"")).setProperty("action",
																"_model._method_for_field2_action()").getObject();
		angleAdjust = (JPanel) addElement(
				new ControlPanel(), "angleAdjust").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty(
								"position", "south").setProperty(
										"parent", "buttonsPanel2").setProperty("layout",
												"FLOW:center,10,10").getObject();
		angle = (JLabel) addElement(
				new ControlLabel(), "angle").setProperty("_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty("parent",
								"angleAdjust").setProperty("text",
										_simulation.translateString("View.angle.text",
												"\"angle\"")).getObject();
		// Slider for angle over 0 to 90, starting at 90.0; the editable field below is bound to
		// the same variable.
		angleSlider = (JSliderDouble) addElement(
				new ControlSlider(), "angleSlider").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty("parent",
								"angleAdjust").setProperty("variable", "angle").setProperty("value",
										"90.0").setProperty("minimum", "0").setProperty("maximum",
												"90").setProperty("action",
														"_model._method_for_angleSlider_action()").getObject();
		// Editable field for angle with a start value of 90.0 and a two-digit pattern; it calls a
		// separate model action from the slider.
		field = (JTextField) addElement(
				new ControlParsedNumberField(), "field").setProperty(
						"_ejs_SecondAction_",
						"updateAfterModelAction()").setProperty("position",
								"east").setProperty("parent",
										"angleAdjust").setProperty("variable",
												"angle").setProperty("value", "90.0").setProperty("format",
														_simulation.translateString("View.field.format",
																"\"00\"")).setProperty("editable", "true").setProperty("action",
																		"_model._method_for_field_action()").getObject();
	}

	/**
	 * Applies the fixed properties from createControl again: titles, texts, colors, fonts, ranges
	 * and start values. It leaves properties that come from model variables or methods alone, sets
	 * every propagation flag true, and only then calls the base reset.
	 */
	@Override
	public void reset() {
		// Titles and texts again pass through translateString with the same keys and defaults as
		// in createControl, so both places must change together.
		getElement("emfPlot").setProperty("title",
				_simulation.translateString("View.emfPlot.title",
						"\"Plot of B and emf\"")).setProperty("visible",
								"true");
		getElement("plottingPanel").setProperty("autoscaleX", "true").setProperty(
				"autoscaleY", "false").setProperty("title",
						_simulation.translateString("View.plottingPanel.title",
								"\"Plot\"")).setProperty("titleX",
										_simulation.translateString("View.plottingPanel.titleX",
												"\"Time (sec)\"")).setProperty("titleY",
														_simulation.translateString("View.plottingPanel.titleY",
																"\"B (mT) & emf (V)\""));
		getElement("B_plot").setProperty("norepeat",
				"true").setProperty("connected", "true").setProperty(
						"color", "BLUE").setProperty("stroke", "3");
		getElement("emf_plot").setProperty("norepeat",
				"true").setProperty("connected", "true").setProperty(
						"color", "RED").setProperty("stroke", "3");
		getElement("textB").setProperty("pixelSize",
				"true").setProperty("text",
						_simulation.translateString("View.textB.text",
								"\"- B (mT)\"")).setProperty("font",
										"Monospaced,PLAIN,12").setProperty("lineColor",
												"BLUE");
		getElement("textemf").setProperty("pixelSize",
				"true").setProperty("text",
						_simulation.translateString("View.textemf.text",
								"\"- emf\"")).setProperty("font",
										"Monospaced,BOLD,18").setProperty("lineColor",
												"RED");
		getElement("textIncomplete").setProperty("pixelSize",
				"true").setProperty("text",
						_simulation.translateString("View.textIncomplete.text",
								"\"             Incomplete Model\"")).setProperty("font",
										"Monospaced,BOLD,16");
		getElement("buttonsPanel").setProperty("borderType",
				"LOWERED_ETCHED");
		getElement("control").setProperty("size",
				_simulation.translateString("View.control.size",
						"\"0,0\""));
		getElement("playPauseButton").setProperty("imageOn",
				_simulation.translateString("View.playPauseButton.imageOn",
						"/org/opensourcephysics/resources/controls/images/play.gif")).setProperty(
								"imageOff",
								_simulation.translateString("View.playPauseButton.imageOff",
										"/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("resetButton").setProperty("image",
				_simulation.translateString("View.resetButton.image",
						"/org/opensourcephysics/resources/controls/images/reset.gif"));
		getElement("wave");
		getElement("sinWave").setProperty("selected",
				"true").setProperty("text",
						_simulation.translateString("View.sinWave.text",
								"\"sine\""));
		getElement("squareWave").setProperty("text",
				_simulation.translateString("View.squareWave.text",
						"\"square\""));
		getElement("triangularWave").setProperty("text",
				_simulation.translateString("View.triangularWave.text",
						"\"triangle\""));
		getElement("sliders");
		getElement("panel1");
		getElement("label").setProperty("text",
				_simulation.translateString("View.label.text",
						"\"y Range = 1 E \""));
		getElement("comboBox").setProperty("options",
				_simulation.translateString("View.comboBox.options",
						"\"-3;-2;-1;0;1;2;3\"")).setProperty("variable",
								"yExp").setProperty("value",
										_simulation.translateString("View.comboBox.value",
												"0"));
		getElement("panel2");
		getElement("label2").setProperty("text",
				_simulation.translateString("View.label2.text",
						"\"w\""));
		// Restores the frequency slider's start value 10 and its 10 to 1000 range.
		getElement("freq").setProperty("value", "10").setProperty(
				"minimum", "10").setProperty("maximum",
						"1000");
		getElement("field3").setProperty("format",
				_simulation.translateString("View.field3.format",
						"\"0000\"")).setProperty("editable",
								"false");
		getElement("panel3");
		getElement("label3").setProperty("text",
				_simulation.translateString("View.label3.text",
						"\"B (mT)\""));
		getElement("BAmpl").setProperty("value",
				"1.0").setProperty("minimum", "1.0").setProperty(
						"maximum", "3.0");
		getElement("field4").setProperty("editable",
				"false");
		getElement("LoopInField").setProperty("title",
				_simulation.translateString("View.LoopInField.title",
						"\"Loop in B Field\"")).setProperty("visible",
								"true");
		getElement("drawingPanel3D").setProperty("minimumX",
				"-3").setProperty("maximumX", "3").setProperty(
						"minimumY", "-3").setProperty("maximumY",
								"3").setProperty("minimumZ", "-3").setProperty(
										"maximumZ", "3").setProperty("cameraAzimuth",
												"-1.1599999999999953").setProperty("cameraAltitude",
														"0.11420367320510241").setProperty("cameraFocusX",
																"0.0").setProperty("cameraFocusY",
																		"0.0").setProperty("cameraFocusZ",
																				"0.0").setProperty("cameraRotation",
																						"0.0").setProperty("cameraDistanceToScreen",
																								"14.12");
		getElement("BField").setProperty("sizeY",
				"0").setProperty("sizeZ", "0").setProperty("lineColor",
						"GREEN").setProperty("fillColor", "GREEN");
		getElement("loop").setProperty("x",
				"0").setProperty("y", "0").setProperty("z",
						"0").setProperty("sizeZ", "0.2").setProperty(
								"enabledPosition", "true").setProperty(
										"closedTop", "false").setProperty(
												"closedBottom", "false").setProperty(
														"lineColor", "BLUE");
		getElement("buttonsPanel2").setProperty("visible",
				"true").setProperty("borderType", "LOWERED_ETCHED");
		getElement("area");
		getElement("r").setProperty("text",
				_simulation.translateString("View.r.text",
						"\"r\""));
		getElement("radius").setProperty("minimum",
				"1.0").setProperty("maximum", "3.0");
		getElement("field2").setProperty("value",
				"1.0").setProperty("format",
						_simulation.translateString("View.field2.format",
								"\"0.0\""));
		getElement("angleAdjust");
		getElement("angle").setProperty("text",
				_simulation.translateString("View.angle.text",
						"\"angle\""));
		// Restores the angle to its start value of 90.0 within the 0 to 90 range, the same values
		// the field below is given.
		getElement("angleSlider").setProperty("value",
				"90.0").setProperty("minimum", "0").setProperty(
						"maximum", "90");
		getElement("field").setProperty("value",
				"90.0").setProperty("format",
						_simulation.translateString("View.field.format",
								"\"00\"")).setProperty("editable",
										"true");
		// All 17 flags go back to true, so after a reset propagateValues pushes every model value
		// again, even those earlier blocked.
		__dt_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__Bx_canBeChanged__ = true;
		__BxOld_canBeChanged__ = true;
		__r_canBeChanged__ = true;
		__angle_canBeChanged__ = true;
		__emf_canBeChanged__ = true;
		__i_canBeChanged__ = true;
		__Location_canBeChanged__ = true;
		__transform_canBeChanged__ = true;
		__sinWave_canBeChanged__ = true;
		__squareWave_canBeChanged__ = true;
		__triangleWave_canBeChanged__ = true;
		__yExp_canBeChanged__ = true;
		__w_canBeChanged__ = true;
		__BAmplitude_canBeChanged__ = true;
		__ModelComplete_canBeChanged__ = true;
		// The base reset runs last, after the element properties and flags have been restored.
		super.reset();
	}

}
