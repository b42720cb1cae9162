/*
 * Simulates a spinning conducting disk wired into a circuit. Its five state variables (angle
 * theta, angular speed w, capacitor charge q, current, time t) are integrated as ODEs by an
 * event-aware solver. A 5x5x5 grid of field vectors is built by summing straight segments around a
 * circular loop of radius r. The static methods and constructors prepare the runtime and build the
 * simulation and view, and _resetModel, _initializeModel and _stepModel are the Model hooks for
 * reset, initial conditions and stepping. Model fields are shared by the ODE inner class, the
 * field routines and the _method_for_ view callbacks, and getRate also writes M, T and rate.
 */
package users.eckerd.coxaj.intro.FaradayDiskDynamo_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

//--------------------------------------------------------------
// Model class of the Faraday disk dynamo simulation.
//--------------------------------------------------------------

public class FaradayDiskDynamo extends Model {

	// Parameters to construct the simulation
	public FaradayDiskDynamoSimulation _simulation = null;
	public FaradayDiskDynamoView _view = null;
	public FaradayDiskDynamo _model = this;

	public static String _getEjsModel() {
		return "users/sample/author/intro/FaradayDiskDynamo.xml";
	}

	public static String _getModelDirectory() {
		return "users/sample/author/intro/";
	}

	public static Dimension _getEjsAppletDimension() {
		return new Dimension(424, 407);
	}

	/**
	 * The Set drops the two repeated HTML entries, so the result holds five distinct paths.
	 */
	public static Set<String> _getEjsResources() {
		Set<String> resources = new HashSet<String>();
		resources.add("users/sample/author/intro/" + "FaradayDiskDynamo/FaradayDiskDynamo_Background.html"); // Background description
		resources.add("users/sample/author/intro/" + "FaradayDiskDynamo/FaradayDiskDynamo.html");
		resources.add("users/sample/author/intro/" + "FaradayDiskDynamo/dynamo_coil.jpg");
		resources.add("users/sample/author/intro/" + "FaradayDiskDynamo/dynamo_extB.jpg");
		resources.add("users/sample/author/intro/" + "FaradayDiskDynamo/ejsPage.css");
		resources.add("users/sample/author/intro/" + "FaradayDiskDynamo/FaradayDiskDynamo.html");
		resources.add("users/sample/author/intro/" + "FaradayDiskDynamo/FaradayDiskDynamo_Background.html"); // Description
		return resources;
	}

	/**
	 * Parses flags: -_lookAndFeel takes the next argument as its value, and whichever of
	 * -_decorateWindows or -_doNotDecorateWindows comes last wins; decorations default to true.
	 */
	public static void _common_initialization(String[] _arguments) {
		String lf = null;
		boolean decorations = true;
		if(_arguments != null) {
			for(int i = 0; i < _arguments.length; i++) {
				if(_arguments[i].equals("-_lookAndFeel")) {
					// Skips over the value so the loop resumes at the argument after it.
					i++;
					lf = _arguments[i];
				} else if(_arguments[i].equals("-_decorateWindows"))
					decorations = true;
				else if(_arguments[i].equals("-_doNotDecorateWindows"))
					decorations = false;
			}
		}
		// The decoration choice only takes effect together with a look and feel; without
		// -_lookAndFeel both are ignored.
		if(lf!=null) OSPRuntime.setLookAndFeel(decorations,lf);
		ResourceLoader.addSearchPath("users/sample/author/intro/");
		// Setting the library path in case it is run locally
		boolean _ejs = false;
		// The library path is set whether or not the osp_ejs property exists; _ejs only records
		// that this branch ran, so the fallback at the end is skipped.
		try {
			if(System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
				_ejs = true;
			}
		} catch(Exception exc) {
			_ejs = false;
		}
		// Attempt to set the desired screen
		try {
			// A missing or non-numeric screen property makes parseInt throw, and the empty catch
			// leaves the default screen in place.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch(Exception _exc) { }

		if (!_ejs) Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
	}

	// Main class to make the program work stand alone
	public static void main(java.lang.String[] _arguments) {
			// Runtime setup runs before the constructor builds the simulation and its windows.
			_common_initialization(_arguments);
			new FaradayDiskDynamo(_arguments);
	};

	/**
	 * Builds the simulation inside the caller's frame with autoplay on and returns the component
	 * registered as mainFrame.
	 */
	public static JComponent getModelPane(String[] _arguments, JFrame frame) {
		_common_initialization(_arguments);
		FaradayDiskDynamo sim = new FaradayDiskDynamo("mainFrame",frame,null,null,_arguments,true);
		return (JComponent) sim._getView().getComponent("mainFrame");
	}

	public FaradayDiskDynamo() {
		this(null,null,null,null, null,false);
	}

	public FaradayDiskDynamo(String[] _arguments) {
		this(null,null,null,null,_arguments,true);
	}

	/**
	 * Stores arguments and applet, builds the simulation, then casts its view; processArguments
	 * runs last, once both _simulation and _view are set.
	 */
	public FaradayDiskDynamo(String _name, Frame parentFrame, URL _codebase,LauncherApplet _applet, String[] _arguments, boolean autoplay) {
		__theArguments = _arguments;
		__theApplet = _applet;
		NumberFormat _nbrFmt = NumberFormat.getInstance();
		if(_nbrFmt instanceof DecimalFormat) {
			java.text.DecimalFormatSymbols _symb = ((DecimalFormat) _nbrFmt). getDecimalFormatSymbols();
			_symb.setDecimalSeparator('.');
		}
		_simulation = new FaradayDiskDynamoSimulation(this,_name,parentFrame,_codebase,autoplay);
		_view = (FaradayDiskDynamoView) _simulation.getView();
		_simulation.processArguments(_arguments);
	}

	public View _getView() { return _view; }
	public Simulation _getSimulation() { return _simulation; }
	public int _getPreferredStepsPerDisplay() { return 1; }

	/**
	 * Restores every variable to its declared default and reallocates the arrays, so loop points
	 * and field grids from setExperiment are discarded. The ODE object is created last because its
	 * constructor pushes theta, w, q, current and t into the solver state.
	 */
	public void _resetModel() 
	{
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_evolution1_Event1 = true;
		r = 3.0;
		q = 0.0;
		current = 1.0;
		theta = 0.0;
		w = 3.0;
		t = 0.0;
		dt = 5.0E-2;
		I = 1.0;
		M = 1.0;
		L = 1.0;
		R = 1.0;
		T = 1.0;
		rc = 1.0;
		C = 1.0;
		rate = 1.0;
		boxSize = 5.0;
		showCoil = false;
		constantw = true;
		selectExp = "Ext B";
		selectTorque = "constant $\\omega$";
		showCapacitor = false;
		showPhaseSpace = false;
		// range is the full box width: boxSize 5 gives 10, so each axis runs from -5 to 5.
		range = (boxSize*2);
		xmin = -range/2;
		xmax = range/2;
		ymin = -range/2;
		ymax = range/2;
		zmin = -range/2;
		zmax = range/2;
		n = 360;
		n2 = n/2;
		xn = new double[n];
		for (int i=0; i<xn.length; i++) {
			xn[i] = 0.0; 
		}
		yn = new double[n];
		for (int i=0; i<yn.length; i++) {
			yn[i] = 0.0; 
		}
		// n points span a full turn including both ends: dc = 2π/359 ≈ 0.0175 rad, so the first
		// and last loop points coincide.
		dc = (2*Math.PI)/(n-1);
		// np points per axis gives 125 field vectors per grid.
		np = 5;
		bX = new double[np][np][np];
		bY = new double[np][np][np];
		bZ = new double[np][np][np];
		bXcurrent = new double[np][np][np];
		bYcurrent = new double[np][np][np];
		bZcurrent = new double[np][np][np];
		scale = 0.2;
		_ODEi_evolution1 = new _ODE_evolution1();
	} // end of _resetModel() method

	public void _initializeSolvers() {
		for (__PrivateODE _ODE : _privateOdesList.values()) _ODE.__initializeSolver(); // initializing accordingly
	}

	/**
	 * Runs the initialization page when enabled, then flags the solver to reinitialize so the next
	 * step starts from the new initial conditions.
	 */
	public void _initializeModel() { 
		if(_isEnabled_initialization1) _initialization1(); // Initialization phase
		_resetSolvers();
	}
	/**
	 * __resetSolver only sets a flag; the reinitialization itself happens in the next __stepODE.
	 */
	public void _resetSolvers()  {
		_ODEi_evolution1.__resetSolver();
		_external.resetIC();
	}

	public void _stepModel() { 
		if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE(); // Calls automatically all the ODE's getRate()
	}
	public void _updateModel() { }
	/**
	 * Once the ODE object is null, _stepModel cannot run until _resetModel creates a new one.
	 */
	public void _freeMemory() {
		xn = null;
		yn = null;
		bX = null;
		bY = null;
		bZ = null;
		bXcurrent = null;
		bYcurrent = null;
		bZcurrent = null;
		_ODEi_evolution1 = null;
		System.gc();
	}

	//-----------------------------------------------------------------------------------
	// Internal ODE class (evolution pages)
	//-----------------------------------------------------------------------------------

	// Differential Equations 

	private interface __PrivateODE extends ODE {
		/**
		 * Extends ODE with solver access so the outer class can reach each registered page's
		 * solver by name.
		 */
		public ODEInterpolatorEventSolver __getEventSolver();
		public void __setSolverClass(Class<?> solverClass);
		public void __initializeSolver();
	}
	// ODEs for each page
	protected Hashtable<String, __PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();

	// Utility methods

	public ODEInterpolatorEventSolver _getEventSolver(String name) {
		// An unknown name makes get return null and the call throw, which the catch turns into a
		// null result.
		try {
			return _privateOdesList.get(name).__getEventSolver();
		} catch(Exception exc) {
			return null;
		}
	}

	public void _setSolverClass(String name,Class<?> solverClass) {
		try {
			_privateOdesList.get(name).__setSolverClass(solverClass);
		} catch(Exception exc) {
			System.err.println("There is no ODE with this name " + name);
		}
	}

	//-----------------------------------------------------------------------------------
	// External Applications and External Libraries
	//-----------------------------------------------------------------------------------

	// Initialization / Push / Pull Strings

	public String _externalInitCommand(String name) {
			return null;
	}

	public void _externalSetValues(boolean trial, ExternalApp external) {
	}

	public void _externalGetValues(boolean trial, ExternalApp external) {
	}

	/**
	 * Its resetIC is called on every solver reset.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	//-----------------------------------------------------------------------------------
	// Internal Variables
	//-----------------------------------------------------------------------------------

	static { 
		// Registers the full data tool once, when the class loads, before any instance exists.
		ToolForData.setTool(new ToolForDataFull());
		// Do what is needed to use OSP's Data Tool
	}
	// Variable declarations 
	public double r = 3 , q = 0 , current = 1 , theta = 0 , w = 3 , t = 0 , dt = 5.0E-2 , I = 1 , M = 1 , L = 1 , R = 1 , T = 1 , rc = 1 , C = 1;
	public double rate = 1;
	public double boxSize = 5;
	public boolean showCoil = false , constantw = true;
	public String selectExp = "Ext B";
	public String selectTorque = "constant $\\omega$";
	public boolean showCapacitor = false , showPhaseSpace = false;
	public double range = ( boxSize*2 );
	public double xmin = -range/2 , xmax = range/2 , ymin = -range/2 , ymax = range/2 , zmin = -range/2 , zmax = range/2;
	public int n = 360;
	public int n2 = n/2;
	public double xn[];
	public double yn[];
	public double dc = ( 2*Math.PI )/( n-1 );
	public int np = 5;
	/**
	 * Grids are indexed [x][y][z]; the b arrays hold the scaled loop field and the bcurrent arrays
	 * hold that field times -current.
	 */
	public double bX[][][];
	public double bY[][][];
	public double bZ[][][];
	public double bXcurrent[][][];
	public double bYcurrent[][][];
	public double bZcurrent[][][];
	public double scale = 0.2;
	// Internal variables
	private boolean _isEnabled_initialization1 = true , _isEnabled_evolution1 = true , _isEnabled_evolution1_Event1 = true;
	private _ODE_evolution1 _ODEi_evolution1;

	// Model methods, for buttons and menus
	public void _setPageEnabled(String page, boolean enabled) { 
		boolean found = false;
		if("Init Page".equals(page)) { found = true; _isEnabled_initialization1 = enabled; }
		if("Evol Page".equals(page)) { found = true; _isEnabled_evolution1 = enabled; _resetSolvers();}
		if("Event".equals(page)) { found = true; _isEnabled_evolution1_Event1 = enabled; _ODEi_evolution1.__initializeSolver(); }
		if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+page);
	}

	// Model methods for simulation pages
	public void _initialization1() { // Initialization phase
		t = 0.0; 
		if ( w>0.0 )
		current = 1.0; 
		else
		if ( w==0.0 ) current = 0.0; 
		else
		current = -1.0;
		M = 1.0;
		theta = 0.0;
		q = 0.0; // each run starts with the capacitor uncharged
	}

	// Private class to handle the differential equations

	private class _ODE_evolution1 implements __PrivateODE {
		// Integrator and events
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		/**
		 * Set whenever model values may differ from the solver's copy; cleared after reinitialize
		 * in __stepODE.
		 */
		private boolean __mustReinitialize = true;
		// Initializer
		_ODE_evolution1() {
			__solverClass = CashKarp45.class; // the default integrator
			__instantiateSolver();
			// Registers under the same "Evol Page" key that _setPageEnabled and _setSolverClass
			// use.
			_privateOdesList.put("Evol Page",this);
		}
		public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }
		/**
		 * A new solver has no events or tolerances, so __initializeSolver runs right after
		 * instantiation.
		 */
		public void __setSolverClass(Class<?> solverClass) {
			__solverClass = solverClass;
			__instantiateSolver();
			__initializeSolver();
		}
		private void __instantiateSolver() { // Solvers and events
			// The fresh array is all zeros, so any non-zero model value marks the solver for
			// reinitialization.
			__state = new double[5];
			__pushState();
			try {
				Class<?>[] params = {ODE.class};
				Object[] arg = {this};
				// Reflection needs a public constructor taking an ODE; on failure the stack trace
				// is printed and __solver keeps its previous value.
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(params).newInstance(arg);
			} catch (Exception ex) { ex.printStackTrace(); }
			__eventSolver = new ODEInterpolatorEventSolver(__solver); // initializing the eventSolver
		} // end of __instantiateSolver()
		/**
		 * removeAllEvents comes before addEvent, so repeated calls never register the event twice.
		 */
		public void __initializeSolver() {
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.removeAllEvents();
			if (_isEnabled_evolution1_Event1) __eventSolver.addEvent(new _ODE_evolution1_Event1());
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(1e-5, 1e-5);
			__mustReinitialize = true;
		} // end of __initializeSolver()
		/**
		 * Copies model values into the state and sets the reinit flag on any difference, e.g.
		 * after a field edit changed w between steps.
		 */
		private void __pushState() {
			int i = 0;
			if(__state[i]!=theta) __mustReinitialize = true;
			__state[i++] = theta;
			if(__state[i]!=w) __mustReinitialize = true;
			__state[i++] = w;
			if(__state[i]!=q) __mustReinitialize = true;
			__state[i++] = q;
			if(__state[i]!=current) __mustReinitialize = true;
			__state[i++] = current;
			if(__state[i]!=t) __mustReinitialize = true;
			__state[i++] = t;
		} // end of __pushState()
		public void __resetSolver() {
			__mustReinitialize = true;
		}
		/**
		 * Yes silences all later errors, No continues and asks again on the next failure, and
		 * Cancel pauses.
		 */
		private void __errorAction() {
			if(__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			Component component = _view.getComponent(_simulation.getMainWindow());
			int selected = JOptionPane.showConfirmDialog(component,FaradayDiskDynamoSimulation.getEjsString("ODEError.Continue"), FaradayDiskDynamoSimulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			if(selected==JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if(selected==JOptionPane.CANCEL_OPTION) _pause();
		}
		/**
		 * Each step re-reads dt, pushes model values, reinitializes only if something changed
		 * outside the solver, advances one step, then copies the state back so the view sees the
		 * new values.
		 */
		void __stepODE() {
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setTolerances(1e-5, 1e-5);
			__pushState();
			if(__mustReinitialize) {
			__eventSolver.reinitialize();
			__mustReinitialize = false;
			}
			double odeStep = __eventSolver.step();
			int ivar = 0;
			theta = __state[ivar++];
			w = __state[ivar++];
			q = __state[ivar++];
			current = __state[ivar++];
			t = __state[ivar++];
			// A NaN step signals a solver failure; the state has already been copied back by then.
			if(Double.isNaN(odeStep)) __errorAction();
		} // end of __stepODE()
		public double[] getState() { return __state; }
		/**
		 * Derivatives in state order. The five variables come from the passed state, but rate, M
		 * and T are written to model fields, where later steps and the view see them.
		 */
		public void getRate(double[] _state,double[] _rate) {
			_rate[_rate.length-1] = 0.0;
			// Reference the variables of the model
			int ivar = 0;
			double theta = _state[ivar++];
			double  w = _state[ivar++];
			double  q = _state[ivar++];
			double  current = _state[ivar++];
			double  t = _state[ivar++];
			// Without a capacitor the charge counts as zero and never changes, so the q/(L·C) term
			// drops out.
			if (!showCapacitor) {
			  	q = 0.0;
			  	rate = 0.0;		  
			}
			else
			if (showCapacitor)
			rate = current - q/(rc*C);
			if (!showCoil) {
				// M = 1/current makes dI/dt = w/L - R·current/L; with w=3, current=1, R=L=1 and
				// q=0 that is 2. Zero current gives M = 0 instead of a division by zero.
				M = (current != 0) ? 1/current : 0;
			}	
			else
			if (showCoil)
			updateCurrent();
			// In constant-w mode the torque equals the braking term M·current², so dw/dt below is
			// zero; otherwise the user's T drives w.
			if (constantw)
			T= M*(current*current);
			// Calculate the state rate
			ivar = 0; // initial value
			_rate[ivar++] = w; 
			// Applied torque minus the electromagnetic braking M·current², divided by the moment
			// I.
			_rate[ivar++] = (T - M*(current*current))/I; 
			_rate[ivar++] = rate; 
			_rate[ivar++] = (M*w/L - R/L)*current - (q/(L*C)); 
			_rate[ivar++] = 1.0; // for time
		} // end of getRate()

		//---------------------------------------------------
		// Internal class for Events
		//---------------------------------------------------

		private class _ODE_evolution1_Event1 implements GeneralStateEvent {
			public int getTypeOfEvent() { return 0; }
			public int getRootFindingMethod() { return 0; }
			public int getMaxIterations() { return 100; }
			public String toString() { return "Event"; }
			public double getTolerance() { return 0.001; }
			// Evaluates the zero of the event function
			public double evaluate(double[] _state) { 
				// Reference the variables of the model
				int ivar = 0;
				double theta = _state[ivar++];
				double  w = _state[ivar++];
				double  q = _state[ivar++];
				double  current = _state[ivar++];
				double  t = _state[ivar++];
				// Positive while |current| < 25 and crosses zero when it reaches 25; current 30
				// gives -5.
				return 25-Math.abs(current); 
			} // end of evaluate()
			// Executes the associated action
			public boolean action() { 
				// Give values to the ODE's variables
				int ivar = 0;
				// Loads the event-time state into the model so the user action sees it, then
				// writes the model back because the action changes current.
				theta = __state[ivar++];
				w = __state[ivar++];
				q = __state[ivar++];
				current = __state[ivar++];
				t = __state[ivar++];
				boolean returnValue = userDefinedAction();
				// Pass the results of states to the solver
				ivar = 0;
				__state[ivar++] = theta;
				__state[ivar++] = w;
				__state[ivar++] = q;
				__state[ivar++] = current;
				__state[ivar++] = t;
				return returnValue;
			} // end of the action() function
			private boolean userDefinedAction() {
				// Warns the user, resets the current to 1 and pauses the run.
				_view.alert("drawingPanel3D","Current Too Big","Exponential increase or decrease in current. Please reset.");
				current = 1;
				_pause();
				return true;
			} // end of userDefinedAction()
		} // end of Event 

	} // end of the ODE


	// Custom model methods

	// method to set torque
	public void setTorque()
	{
		// Any selection other than "constant torque" sets constantw to true.
		if (selectTorque.equals("constant torque")) {
			constantw = false;
		}
		else {
			constantw = true;
		}
		_initialize();

	} 
	// end of setTorque()

	//method to set experiment type
	public void setExperiment()
	{
		// "Ext B" uses the external field, "Coil" adds the loop field, and any other label enables
		// both coil and capacitor. setLoop must run before setupField, which reads xn and yn, and
		// updateCurrent needs the filled b grids.
		if (selectExp.equals("Ext B")) {
			showCoil = false;
			showCapacitor = false;
		}
		else
		if (selectExp.equals("Coil")) {
			showCoil = true;
			showCapacitor = false;
			setLoop();
			setupField();
			updateCurrent();
		}
		else {
			showCapacitor = true;
			showCoil = true;
			setLoop();
			setupField();
			updateCurrent();		
		}
		_initialize();

	} 
	// end of setExperiment()

	// method to set loop arrays
	// step through n points to create a loop around the disk
	public void setLoop()
	{
		double ang,xni,yni;
		// create x-y loop of radius r
		for ( int i=0; i<n; i++) {
		  // Angles run from about -π at i=0 to about +π at i=n-1; at i=n2 the angle is 0 and the
		  // point is (-r, 0).
		  ang = (i-n2)*dc;
		  yni = r*Math.sin(ang);
		  xni = -r*Math.cos(ang);
		  xn[i] = xni;
		  yn[i] = yni;
		}

	} 
	// end of setLoop()

	// method to setup field
	public void setupField()
	{
		// With range 10 over np-1 = 4 intervals the spacing is 2.5, giving points at -5, -2.5, 0,
		// 2.5 and 5.
		double dx = range / (np - 1);
		double dy = range / (np - 1);
		double dz = range / (np - 1);
		double x, y, z; // variable for position of field point
		double scale2;
		for (int j=0; j<np; j++) {
		  x = xmin + j*dx;
		  for (int k=0;k<np; k++) {
			y = ymin + k*dy;
			  for (int l=0; l<np; l++) {
				z = zmin + l*dz;
				// call computeBfield at a certain point
				computeBfield(j,k,l,x,y,z);
				// take the magnitude of field and scale so that bX, bY and bZ aren't too big
				// compared to size of plot 
				scale2 = scale * range / np;
				bX[j][k][l] *= scale2;
				bY[j][k][l] *= scale2;
				bZ[j][k][l] *= scale2;
			}
		}
		}

	} 
	// end of setupField()

	// method to compute B field
	void computeBfield(int j, int k, int l, double x, double y, double z)
	{
		// A Biot–Savart sum without physical constants: each segment dl from point i-1 to i adds
		// dl × r / |r|³, with r measured from the segment start and the loop lying in z=0.
		double bxf=0, byf=0, bzf=0, dxn, dyn, dzn, rx, ry, rz, rd;
		double rdrdrd;

		// sum over xn, yn
		for (int i=1; i<n; i++)
		{
			// change across grid pts
			dxn = xn[i]-xn[i-1];
			dyn = yn[i]-yn[i-1];
			dzn = 0;
			// compute the position of point in question
			// relative to grid point
			rx = x-xn[i-1];
			ry = y-yn[i-1];
			rz = z;
			rd = Math.sqrt(rx*rx+ry*ry+rz*rz);
			rdrdrd = rd*rd*rd;
			// compute the field
			bzf += (dxn*ry - dyn*rx)/rdrdrd;
			bxf += (dyn*rz - dzn*ry)/rdrdrd;
			byf += (dzn*rx - dxn*rz)/rdrdrd;
		  }
			bX[j][k][l] = bxf; 
			bY[j][k][l] = byf; 
			bZ[j][k][l] = bzf;

	} 
	// end of computeBfield() 

	// method to compute current (induced) B field
	public void updateCurrent()
	{
		double dx = range / (np - 1); 
		double dy = range / (np - 1);
		double dz = range / (np - 1);
		double x, y, z; // variable for position of field point
		for (int j=0; j<np; j++) 
		{
			x = xmin + j*dx;
			for (int k=0; k<np; k++) 
			{
				y = ymin + k*dy;
				for (int l=0; l<np; l++) 
				{
					z = zmin + l*dz;
					// compute current field
					bXcurrent[j][k][l] = -current*bX[j][k][l];
					bYcurrent[j][k][l] = -current*bY[j][k][l];
					bZcurrent[j][k][l] = -current*bZ[j][k][l];
				}
			}  
		}

	} 
	// end of updateCurrent()

	// Model methods for views

	public double _method_for_drawingPanel3D_minimumX() 
	{
		// The 3D panel spans -boxSize on each axis.
		return -boxSize;
	}

	public double _method_for_drawingPanel3D_minimumY() 
	{
		return -boxSize;
	}

	public double _method_for_drawingPanel3D_minimumZ() 
	{
		return -boxSize;
	}

	public double _method_for_disk_sizeX() 
	{
		return r*2;
	}

	public double _method_for_disk_sizeY() 
	{
		return r*2;
	}

	/**
	 * Builds a transformation text from theta, e.g. theta 1.5 gives "z:1.5", so the disk drawing
	 * follows the integrated angle.
	 */
	public String _method_for_disk_transformation() 
	{
		return "z:"+theta;
	}

	public double _method_for_plane3D_x() 
	{
		return r/2;
	}

	public double _method_for_bushing_x() 
	{
		// A point on the rim at angle 1.3 rad measured from +y; r=3 gives about (2.89, 0.80).
		return r* Math.sin(1.3);
	}

	public double _method_for_bushing_y() 
	{
		return r* Math.cos(1.3);
	}

	public double _method_for_currentBushing_x() 
	{
		// Placed 10% beyond the rim: radius 3.3 gives about (3.18, 0.88).
		return (r+(r/10))* Math.sin(1.3);
	}

	public double _method_for_currentBushing_y() 
	{
		return (r+(r/10))* Math.cos(1.3);
	}

	public double _method_for_currentBushing_sizeZ() 
	{
		// The drawn extent along z follows -current, so its length and direction track the
		// current.
		return -current;
	}

	public double _method_for_capacitor_x() 
	{
		return r* Math.sin(1.3);
	}

	public double _method_for_capacitor_y() 
	{
		return r* Math.cos(1.3);
	}

	public boolean _method_for_noCoilGroup_visible() 
	{
		return !showCoil;
	}

	public double _method_for_noCoilWire_x() 
	{
		return r* Math.sin(1.3);
	}

	public double _method_for_noCoilWire_y() 
	{
		return r* Math.cos(1.3);
	}

	public double _method_for_noCoilWire_sizeX() 
	{
		// The size is the negated position, so the wire reaches from the rim point back to the
		// axis.
		return -r* Math.sin(1.3);
	}

	public double _method_for_noCoilWire_sizeY() 
	{
		return -r* Math.cos(1.3);
	}

	public double _method_for_ExternalField3D_minimumX() 
	{
		// The external field region spans the disk radius in x and y.
		return -r;
	}

	public double _method_for_ExternalField3D_minimumY() 
	{
		return -r;
	}

	public double _method_for_ExternalField3D_minimumZ() 
	{
		return -boxSize;
	}

	// method to manage buttons
	public void _method_for_startStopButton_actionOn() 
	{
		_play();
	}
	public void _method_for_startStopButton_actionOff() 
	{
		_pause();
	}

	public void _method_for_stepButton_action() 
	{
		_step();
	}

	public void _method_for_resetButton_action() 
	{
		_reset();
	}

	public boolean _method_for_angularVelocity_editable() 
	{
		// The value can be edited only while the run is paused.
		return _isPaused();
	}

	public void _method_for_angularVelocity_action() 
	{
		// Clamps w to [-5, 5], e.g. 7 becomes 5, then reinitializes so the initial current takes
		// the new sign.
		w = Math.max(-5,w);
		w = Math.min(5,w);
		_initialize();
	}

	public boolean _method_for_torque_editable() 
	{
		return _isPaused();
	}

	public void _method_for_torque_action() 
	{
		// Clamps T to [-5, 5], like w above.
		T = Math.max(-5,T);
		T = Math.min(5,T);
		_initialize();
	}

	public void _method_for_expSelection_action() 
	{
		setExperiment();
	}

	public void _method_for_torqueSelection_action() 
	{
		setTorque();
	}

	public void _method_for_dataToolButton_action() 
	{
		// Opens the data tool on the current and angular velocity trails.
		_tools.showDataTool(_view.currentTrail,_view.angularVelocityTrail);
	}

	public void _method_for_clearDataButton_action() 
	{
		_view.clearData();
	}

	public boolean _method_for_phaseSpacePlotFrame_visible() 
	{
		// The phase-space frame shows only when the capacitor is in the circuit and the option is
		// on.
		return showCapacitor && showPhaseSpace;
	}

} // End of the EjsS Model class


// End of class FaradayDiskDynamo
