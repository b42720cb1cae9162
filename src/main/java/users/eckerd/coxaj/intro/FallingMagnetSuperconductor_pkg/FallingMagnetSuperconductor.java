package users.eckerd.coxaj.intro.FallingMagnetSuperconductor_pkg;

import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.colos.ejs.library.Model;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class FallingMagnetSuperconductor extends Model {
	public FallingMagnetSuperconductorSimulation _simulation = null;
	public FallingMagnetSuperconductorView _view = null;
	public FallingMagnetSuperconductor _model = this;
	static {
		// Runs once at class load, before any instance, and sets the data tool for the whole
		// process.
		ToolForData.setTool (new ToolForDataFull());
	}
	/** Gets the simulation XML. */
	public static String _getEjsModel() { return "users/eckerd/coxaj/intro/FallingMagnetSuperconductor.xml"; }
	/** Gets the directory containing this model. */
	public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }
	/** Gets the EJS preferred dimension. */
	public static Dimension _getEjsAppletDimension() { return new Dimension ( 503, 428 ); }
	/** Returns a set with the resources needed to run this applet. */  
	public static Set<String> _getEjsResources() { 
		// A set keeps each path once, so repeated entries collapse.
		Set set = new HashSet(); 
		set.add ( "users/eckerd/coxaj/intro/FallingMagnetSuperconductor/FallingMagnetSuperconductor.html" ); 
		set.add ( "users/eckerd/coxaj/intro/FallingMagnetSuperconductor/ejsPage.css" ); 
		set.add ( "users/eckerd/coxaj/intro/FallingMagnetSuperconductor/FallingMagnetEddyCurrents.html" ); 
		set.add ( "users/eckerd/coxaj/intro/FallingMagnetSuperconductor/fallingMagnetImage.jpg" ); 
		set.add ( "users/eckerd/coxaj/intro/FallingMagnetSuperconductor/fallingMagnetImageOld.jpg" ); 
		set.add ( "users/eckerd/coxaj/intro/FallingMagnetSuperconductor/FallingMagnetSuperconductor.html" ); 
		set.add ( "users/eckerd/coxaj/intro/FallingMagnetSuperconductor/fallingMagnetSuperConductor.jpg" ); 
		return set; 
	}
	/** Common initialization: parses the look-and-feel options and sets the resource and library paths.
		@param args String[] (optional) 
	*/
	public static void _common_initialization ( final String[] args ) { 
		String lafName = null;
		boolean decorations = true;
		if (args!=null) {
			for (int i=0; i<args.length; i++) {
				// The option consumes the following argument as the look-and-feel name.
				if (args[i].equals("-_lookAndFeel")) { lafName = args [++i]; } 
				else if (args[i].equals("-_decorateWindows"))   { decorations = true; }
				else if (args[i].equals("-_doNotDecorateWindows"))   { decorations = false; }
			}
		}
		// The decoration flags only take effect together with a look-and-feel name.
		if (lafName!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorations, lafName); 
		org.opensourcephysics.tools.ResourceLoader.addSearchPath ( "users/eckerd/coxaj/intro/" );
		boolean needPath = true;
		try {
			// The library path is set exactly once, either here or in the fallback below.
			if(System.getProperty("osp_ejs")!=null) {
				org.colos.ejs.library.Simulation.setPathToLibrary ( "C:/EJS_4.2/bin/config/" );
				needPath = false; 
			}
		} catch (Exception e) { needPath = true; }
		try {
			// A missing or non-numeric screen property throws and the default screen is kept.
			org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); 
		} catch (Exception e) {}
		if (needPath) {
			org.colos.ejs.library.Simulation.setPathToLibrary ( "C:/EJS_4.2/bin/config/" );
		}
	}
	/** Starts the model XML in a standard Java application. 
		@param args the command-line arguments
	*/
	public static void main ( final String[] args ) {
		_common_initialization ( args );
		new FallingMagnetSuperconductor(args); 
  }
	/** Return the model main panel to place in other applications. 
      @param args the command-line arguments
			@param window javax.swing.JFrame
			@return javax.swing.JComponent
	*/
	public static javax.swing.JComponent getModelPane(final String[] args, javax.swing.JFrame window) { 
		_common_initialization ( args );
		FallingMagnetSuperconductor _model = new FallingMagnetSuperconductor("drawingFrame",window,null,null,args,true); 
		// The component name must match the one passed to the constructor above.
		return (javax.swing.JComponent) _model._getView().getComponent("drawingFrame");
	}
	/** Default constructor used when loading the simulation XML file. */
	public FallingMagnetSuperconductor() { this(null,null,null,null,null,false); }
	/** 
		Used when running as a standard Java application. 
		@param args String[]
	*/
	public FallingMagnetSuperconductor(final String[] args) { this(null,null,null,null,args,true); } 
	/** 
		Constructor for the model.
		@param _name String
		@param _frame java.awt.Frame
		@param _url  java.net.URL
		@param _applet  org.colos.ejs.library.LauncherApplet
		@param args String[]
		@param autoplay (boolean) Whether autoplay is set before the first reset
	*/
	public FallingMagnetSuperconductor ( final String _name, java.awt.Frame _frame, java.net.URL _url, org.colos.ejs.library.LauncherApplet _applet, final String[] args, boolean autoplay ) {
		__theArguments = args;
		__theApplet = _applet;
		// Standardize the decimal formats if needed
		NumberFormat format = NumberFormat.getInstance();
		if (format instanceof DecimalFormat){
			((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		// The simulation needs this model first; the view exists only after it, and arguments are
		// processed once both are in place.
		_simulation = new FallingMagnetSuperconductorSimulation (this,_name,_frame,_url,autoplay);
		_view = (FallingMagnetSuperconductorView) _simulation.getView();
		_simulation.processArguments ( args );
	}
	/**
	  Gets the view of the model, which must be of the class FallingMagnetSuperconductorView.
	  @return org.colos.ejs.library.View
	*/
	public org.colos.ejs.library.View _getView () { return _view; }
	/**
	  Gets the simulation which contains this model.
	  @return org.colos.ejs.library.Simulation
	*/
	public org.colos.ejs.library.Simulation _getSimulation () { return _simulation; }
	//----------------------------------------------------------------------
	// Code generated from model
	//----------------------------------------------------------------------
	/** Number of model steps per display update. */
	public int _getPreferredStepsPerDisplay () { return (5); }
	/**
	 * Each reset builds a new ODE object, which re-registers the solver and clears any
	 * ignore-errors choice.
	 */
	public void _resetModel() {
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		t = 0.0; 
		dt = 0.001; 
		z = 13.0; 
		vz = 0.0; 
		current = 0.0; 
		boxSize = 10.0; 
		a = 5.0; 
		rmagnet = 2.0; 
		n = 6; 
		// Each array holds n per axis (n = 6 gives 216 points). They must be reallocated whenever
		// n changes, since showField writes all n³ entries.
		xField = new double[n][n][n]; 
		yField = new double[n][n][n]; 
		zField = new double[n][n][n]; 
		magField = new double[n][n][n]; 
		g = 980.0; 
		m = 0.1; 
		// Initial inductance uses a fixed factor 6. With a = 5, L ≈ 3.77e-7, shown in LField as
		// 0.377.
		L = 4.0*Math.PI * 1.0E-7 * (a/100.0) * 6.0; 
		iOverMu = 1.0E-4; 
		showZ = true; 
		showVZ = false; 
	// Initialize Internal Variables
		_ODEi_evolution1 = new _ODE_evolution1(); 
	}
	public void _initializeSolvers() {
		Iterator<__PrivateODE> iter = _privateOdesList.values().iterator();
		while(iter.hasNext()) iter.next().__initializeSolver();
  }
	public void _initializeModel() { 
	_resetSolvers();
	}
	public void _resetSolvers() {
	// reset all private ODEs
	_ODEi_evolution1.__resetSolver();
  _external.resetIC();
	}
	/**
	 * Evolution runs first; _updateModel then rebuilds the field arrays from the new current.
	 */
	public void _stepModel() {
		if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
	}
	public void _updateModel() { 
		if(_isEnabled_constraints1) _constraints1(); /* Constraints 1 */
	}
	// Free all memory so the VM can garbage collect it ... and fast
	public void _freeMemory() {
		xField = null; 
		yField = null; 
		zField = null; 
		magField = null; 
	// Free private ODEs
		_ODEi_evolution1 = null;
		System.gc();
	}
	/**
	* Returns the event solver associated with the given variable.
	* @param name String the variable whose ODE we seek
	* @return org.opensourcephysics.numerics.ODEInterpolatorEventSolver the event solver for the variable
	*/
	protected java.util.Hashtable<String,__PrivateODE> _privateOdesList = new java.util.Hashtable<String,__PrivateODE>();
	public org.opensourcephysics.numerics.ODEInterpolatorEventSolver _getEventSolver(String name) { 
		try { 
			// An unknown name makes get return null; the resulting exception is caught and null
			// returned.
			return _privateOdesList.get(name).__getEventSolver();
		} catch ( Exception exc ) {
			return null;
		}
	}
	/**
	* Sets the solver class for a given variable.
	* @param name String the variable whose ODE we seek
	* @param solverClass Class the solver class
	*/
	public void _setSolverClass(String name, Class<?> solverClass) { 
		try { 
			_privateOdesList.get(name).__setSolverClass(solverClass);
		} catch ( Exception exc ) {
			System.err.println("There is no ODE with this name "+name);
		}
	}
	/** Invoked when an external application asks for its initial command string. */
	public String _externalInitCommand(String appName) { return null; }
	/** Invoked when an external application has performed an operation. */
	public void _externalSetValues(boolean everything, org.colos.ejs.library.external.ExternalApp externalApp) {}
	/** Invoked when an external application asks for variable values. */
	public void _externalGetValues(boolean onlySelected, org.colos.ejs.library.external.ExternalApp externalApp) {}
	private org.colos.ejs.library.external.ExternalAppsHandler _external = new org.colos.ejs.library.external.ExternalAppsHandler(this);
	public double t = 0.0; 
	public double dt = 0.001; 
	public double z = 13.0; 
	public double vz = 0.0; 
	public double az; // acceleration
	public double current = 0.0; // current in loop
	public double boxSize = 10.0; // width and height of the display
	public double a = 5.0; // radius of the loop in cm
	public double rmagnet = 2.0; // radius of hypothetical magnet in cm
	public int n = 6; // number of grid points for drawing the B field
	public double[][][] xField; // x-components of magnetic field
	public double[][][] yField; // y-components of magnetic field
	public double[][][] zField; // z-components of magnetic field
	public double[][][] magField; // magnitude B field (Tesla)
	public double g = 980.0; // gravity
	public double m = 0.1; // mass
	public double L = 4.0*Math.PI * 1.0E-7 * (a/100.0) * 6.0; // inductance
	public double iOverMu = 1.0E-4; // i/(2*mu0*rmagnet)
	public boolean showZ = true; // if true, show the z vs t trail
	public boolean showVZ = false; // if true, show the vz vs t trail
	/** Enables or disables a page of the model. */
	public void _setPageEnabled ( String pageName, boolean pageEnabled ) {
		boolean found = false;
		// Toggling the evolution page forces a solver reinitialize on the next step.
		if("Evol Page".equals(pageName)) { found  = true; _isEnabled_evolution1 = pageEnabled; _resetSolvers(); }
		if("FixRel Page".equals(pageName)) { found  = true; _isEnabled_constraints1 = pageEnabled; }
		if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName );
	}
	private boolean _isEnabled_evolution1 = true; 
	private boolean _isEnabled_constraints1 = true; 
	// Internal variables.
	private _ODE_evolution1 _ODEi_evolution1; // Definition of the model as an ODE object.
	/**
	* Common interface of the model's private ODEs.
	*/
	private interface __PrivateODE extends org.opensourcephysics.numerics.ODE { 
		public org.opensourcephysics.numerics.ODEInterpolatorEventSolver __getEventSolver();
		public void __setSolverClass(Class<?> solverClass);
		public void __initializeSolver();
	}
	private class _ODE_evolution1 implements __PrivateODE { 
		private org.opensourcephysics.numerics.ODESolverInterpolator __solver = null;
		private org.opensourcephysics.numerics.ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustReinitialize = true;
		// Class to Store the ODE. Use an inner class so it can directly access the model
		_ODE_evolution1 () { 
			__solverClass = org.opensourcephysics.numerics.rk.RK4.class;
			__instantiateSolver();
			// Registered under the same page name that _setPageEnabled, _getEventSolver and
			// _setSolverClass use. Each reset replaces the entry.
			_privateOdesList.put("Evol Page",this);
		}
		public org.opensourcephysics.numerics.ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }
		public void __setSolverClass(Class<?> solverClass) { 
			__solverClass = solverClass;
			__instantiateSolver();
			__initializeSolver();
		}
		private void __instantiateSolver() {
			//---------------------- ODE Variables ----------------------
			__state = new double[4]; 
			__pushState();
			// Construct the standard stepper
			try { 
				Class<?>[] _parameters = { org.opensourcephysics.numerics.ODE.class }; 
				Object[] _arguments = { this }; 
				// The solver class must have a public constructor taking a single ODE argument;
				// otherwise the stack trace is printed.
				__solver = ((org.opensourcephysics.numerics.ODESolverInterpolator) __solverClass.getDeclaredConstructor(_parameters).newInstance(_arguments));
			} catch (Exception exc ) { exc.printStackTrace(); } 
			__eventSolver = new org.opensourcephysics.numerics.ODEInterpolatorEventSolver(__solver);
		}
		public void __initializeSolver() {
			// Uses dt as it is when called; __stepODE re-sets the step sizes every step so later
			// changes to dt apply.
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.00001, 0.00001);
			__mustReinitialize = true;
		}
		/**
		 * Copies the fields into the solver state and flags a reinitialize if any differs. This
		 * catches edits made between steps, such as typing z while paused or dampButton zeroing
		 * vz.
		 */
		private void __pushState () {
			int index = 0;
			if(__state[index] != current) __mustReinitialize = true;
			__state[index++] = current;
			if(__state[index] != z) __mustReinitialize = true;
			__state[index++] = z;
			if(__state[index] != vz) __mustReinitialize = true;
			__state[index++] = vz;
			if(__state[index] != t) __mustReinitialize = true;
			__state[index++] = t;
		}
		public void __resetSolver() { 
			__mustReinitialize = true;
		}
		private void __errorAction () {
			if(__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			java.awt.Component panel = _view.getComponent(_simulation.getMainWindow());
			int confirm = javax.swing.JOptionPane.showConfirmDialog(panel, _simulation.getEjsString("ODEError.Continue"),_simulation.getEjsString("Error"), javax.swing.JOptionPane.YES_NO_CANCEL_OPTION );
			// Yes suppresses further dialogs until the next model reset creates a new ODE object.
			// Cancel pauses the simulation and No just continues.
			if(confirm == javax.swing.JOptionPane.YES_OPTION) { __ignoreErrors = true; }
			else if(confirm == javax.swing.JOptionPane.CANCEL_OPTION) { _pause(); }
		}
		/**
		  Advances the ODE one step with the current values.
		*/
		void __stepODE () {
			// Set the parameters for the solver step
			__eventSolver.setStepSize(dt); // global step size
			__eventSolver.setInternalStepSize(dt); // local step size
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.00001, 0.00001);
			__pushState(); // Load current values
			// Reinitialize only after a reset or an external change to the state; otherwise the
			// solver keeps its internal history.
			if(__mustReinitialize) { // Reset the solver? (eg. after changes in dt)
				__eventSolver.reinitialize(); __mustReinitialize = false;
			}
			double time = __eventSolver.step();
	  	// Pull model state from the solver
			int index = 0;
			// Results are copied back even when the step failed, so a NaN step leaves NaN in the
			// fields before the error dialog shows.
			current = __state[index++];
			z = __state[index++];
			vz = __state[index++];
			t = __state[index++];
  		// A NaN time marks a failed step.
  		if(Double.isNaN(time)) __errorAction(); 
		}
		/**
		* Gets the state array so it can be used by the master solver
		* @return double[] the state array
		*/
		public double[] getState() { return __state; }
		/**
		* The rate method should transfer "state" into "rate"
		* @param state double[] the state
		* @param rate double[] the rate
		*/
		public void getRate ( double[] state, double[] rate) {
			rate[rate.length-1] = 0;
			double fluxRate;
			// Pre-increment from -1 reads state[0..3]. The order current, z, vz, t must match
			// __pushState and the pull-back in __stepODE.
			int index = -1;
			// These locals shadow the model fields, so the rate uses only the solver's trial state
			// and never the displayed values.
			double current = state[++index];
			double z = state[++index];
			double vz = state[++index];
			double t = state[++index];
			// Central difference of flux over a window of ±vz·dt in z. Dividing by 2·dt (not
			// 2·vz·dt) gives the rate of flux change along the motion, then scaled by 1/100.
			fluxRate = (getFlux(z+vz*dt)-getFlux(z-vz*dt))/(2.0*dt*100.0);
			// Side effect: az is stored in the field on every rate evaluation. After a step it
			// holds the value from the solver's last call, which the arrow3D size reads.
			az = getForce(z,vz,current)/m-g;
			index = 0;
			// dI/dt is the flux rate divided by L·1e-6. L must be nonzero or the rate becomes
			// infinite.
			rate[index++] = fluxRate / (L*1.0E-6);
			rate[index++] = vz;
			rate[index++] = az;
			// t is integrated as a state variable, so the solver advances it by dt each step.
			rate[index++] = 1.0; // Absorb t in a constraint. This is 1.0 = dt/dt.
		}
	}
	/**
	* Contains all the fully relaxed constraints of the model. 
	* These constraints are executed after evolution and before rendering.
	*/
	public void _constraints1 () {
		showField();
	}
	/**
		* Fills the field arrays with the B field of the loop at the grid points.
		*/
	public void showField() { 
		double[] b = new double[3];
		// Grid indices map to coordinates through vectorField3D, so the view must exist before
		// this runs.
		for(int i =0; i <n;i++){
			double x = _view.vectorField3D.indexToX(i);
			for(int j =0;j<n;j++){
				double y = _view.vectorField3D.indexToY(j);
				for(int k =0;k<n;k++){
					double z = _view.vectorField3D.indexToZ(k);
					double[] b1 = getB(x,y,z,current);
					xField[i][j][k]= b1[0];
					yField[i][j][k]= b1[1];
					zField[i][j][k]= b1[2];
					// Only the magnitude is scaled by 1e-4; the component arrays keep getB's raw
					// values.
					magField[i][j][k]= Math.sqrt(b1[0]*b1[0]+b1[1]*b1[1]+b1[2]*b1[2])*1.0E-4;
				}
			}
		}
	}
	/**
		* Gets the force on the magnet loop at height z for the given loop current.
		*/
	public double getForce(double z, double vz, double current) { 
		double sum = 0;
		double delTheta = 2.0*Math.PI;
		int nx = 10;
		delTheta /= nx;
		double[] ds = new double[3];
		for(int i = 0;i<nx;i++){
			double theta = delTheta*i;
			double xTemp = rmagnet*Math.cos(theta);
			double yTemp = rmagnet*Math.sin(theta);
			double dxTemp =  - rmagnet*delTheta*Math.sin(theta);
			double dyTemp = rmagnet*delTheta*Math.cos(theta);
			// Samples the loop's field on a ring of radius rmagnet at height z. vz is not
			// used.
			double[] b1 = getB(xTemp,yTemp,z,current);
			// z-component of dl × B, scaled by iOverMu; 10 segments of 36° each.
			sum += (dxTemp*b1[1]-dyTemp*b1[0])*iOverMu;
		}
		return sum;
	}
	/**
		* Gets the B field at (x,y,z) for constant current, current, in the Amperian 
		* loop on the x-y plane and centered at (0,0,0).
		*/
	public double[] getB(double x, double y, double z, double current) { 
		// Biot-Savart sum over 20 straight segments of a loop of radius a in the x-y plane,
		// without physical constants. The result is linear in current, so zero current gives a
		// zero vector.
		double[] b = new double[3];
		int nx = 20;
		for(int i =0;i<nx;i++){
			double delTheta = 2.0*Math.PI; // divide 2pi into nx pieces
			delTheta /= nx;
			double phi = delTheta*i;
			double xt = a*Math.cos(phi);
			double yt = a*Math.sin(phi);
			// Squared distance from segment to field point. On the loop itself it is 0 and the
			// components become infinite or NaN.
			double d = (x-xt)*(x-xt)+(y-yt)*(y-yt)+z*z;
			double d3 = d*Math.sqrt(d);
			double dx = -a*delTheta*Math.sin(phi);
			double dy = a*delTheta*Math.cos(phi);
			// Components of dl × r, with dl = (dx, dy, 0) and r = (x−xt, y−yt, z).
			double db1 = current*(dy*z)/d3;
			double db2 = current*(-dx*z)/d3;
			double db3 = current*(dx*(y-yt)-dy*(x-xt))/d3;
			b[0] += db1;
			b[1] += db2;
			b[2] += db3;
		}
		return b;
	}
	/**
		* Gets the flux thread in the z direction from the hypothetical magnet.
		*/
	public double getFlux(double z) { 
		int nx = 20;
		int ny = 11;
		double sum = 0;
		double sum2 = 0;
		// Ring spacing a/11. With a = 5 the rings sit at 0.4545 … 5.0, so the centre radius 0 is
		// never sampled.
		double delX = a/ny;
		double delTheta = 2.0*Math.PI/nx;
		for(int j = 0;j<ny;j++){
			double x = delX*(1+j);
			sum2 = 0; // each ring sums only its own field
			for(int i = 0;i<nx;i++){
				double theta = delTheta*i;
				double xTemp = rmagnet*Math.cos(theta);
				double yTemp = rmagnet*Math.sin(theta);
				double d = (x-xTemp)*(x-xTemp)+yTemp*yTemp+z*z;
				double d3 = d*Math.sqrt(d);
				double dxTemp =  - rmagnet*delTheta*Math.sin(theta);
				double dyTemp = rmagnet*delTheta*Math.cos(theta);
				if (z==0) sum2 += 0; // The Biot-Savart calc must be done a little bit above current loop.
				else sum2 += 1/d3*(dxTemp*yTemp+dyTemp*(x-xTemp))*iOverMu;
			}
			// Each ring contributes its own value times the annulus area 2π·x·delX.
			sum+= sum2 *2.0*Math.PI*x*delX;
		}
		return sum; // in Webers
	}
	/**
	  * Method returns the absorbed property "minimumX". Default value: "-boxSize".
	  * @return double "// minimumX" property
	  */
	// Methods to support the properties on drawingPanel3D.
	public double _method_for_drawingPanel3D_minimumX() { return -boxSize; }
	/**
	  * Method returns the absorbed property "minimumY". Default value: "-boxSize".
	  * @return double "// minimumY" property
	  */
	public double _method_for_drawingPanel3D_minimumY() { return -boxSize; }
	/**
	  * Method returns the absorbed property "minimumZ". Default value: "-boxSize".
	  * @return double "// minimumZ" property
	  */
	public double _method_for_drawingPanel3D_minimumZ() { return -boxSize; }
	/**
	  * Method returns the absorbed property "minimumX". Default value: "-boxSize/2".
	  * @return double "// minimumX" property
	  */
	// Methods to support the properties on vectorField3D.
	public double _method_for_vectorField3D_minimumX() { return -boxSize/2; }
	/**
	  * Method returns the absorbed property "maximumX". Default value: "boxSize/2".
	  * @return double "// maximumX" property
	  */
	public double _method_for_vectorField3D_maximumX() { return boxSize/2; }
	/**
	  * Method returns the absorbed property "minimumY". Default value: "-boxSize/2".
	  * @return double "// minimumY" property
	  */
	public double _method_for_vectorField3D_minimumY() { return -boxSize/2; }
	/**
	  * Method returns the absorbed property "maximumY". Default value: "boxSize/2".
	  * @return double "// maximumY" property
	  */
	public double _method_for_vectorField3D_maximumY() { return boxSize/2; }
	/**
	  * Method returns the absorbed property "minimumZ". Default value: "-boxSize/2".
	  * @return double "// minimumZ" property
	  */
	public double _method_for_vectorField3D_minimumZ() { return -boxSize/2; }
	/**
	  * Method returns the absorbed property "maximumZ". Default value: "boxSize/2".
	  * @return double "// maximumZ" property
	  */
	public double _method_for_vectorField3D_maximumZ() { return boxSize/2; }
	/**
	  * Method returns the absorbed property "sizeZ". Default value: "az/1000".
	  * @return double "// sizeZ" property
	  */
	// Methods to support the properties on arrow3D.
	public double _method_for_arrow3D_sizeZ() { return az/1000; }
	// End of 3D methods
	/**
	  * Method invoked when the actionOn property is set on the playPauseButton. 
	  * Invokes simulation's own action for "on"
	  */
	public void _method_for_playPauseButton_actionOn() { _play(); }

	/**
	  * Method invoked when the actionOff property is set on the playPauseButton. 
	  * Invokes simulation's own action for "off"
	  */
	public void _method_for_playPauseButton_actionOff() { _pause(); }

	/**
	  * Method invoked when the action property is set on the stepButton. 
	  * Invokes simulation's own action
	  */
	public void _method_for_stepButton_action() { _step(); }

	/**
	  * Method invoked when the action property is set on the resetButton. 
	  * Invokes simulation's own action
	  */
	public void _method_for_resetButton_action() { _reset(); }

	/**
	  * Method invoked when the action property is set on the radiusSlider. 
	  * Code from the property.
	  */
	public void _method_for_radiusSlider_action() { 
		// The log argument is 800·a. For a = 5, ln(4000) − 2 ≈ 6.29, giving L ≈ 3.95e-7.
		L = 4.0*Math.PI * 1.0E-7 * (a/100.0) * (Math.log(8* a/0.01)-2.0); 
	}

	/**
	  * Method invoked when the action property is set on the radiusField. 
	  * Code from the property.
	  */
	public void _method_for_radiusField_action() { 
		// Clamps a to [3, 8] before L is recomputed. With a = 3, L ≈ 2.18e-7.
		a = Math.max(3.0, a); 
		a = Math.min(8.0, a); 
		L = 4.0*Math.PI * 1.0E-7 * (a/100.0) * (Math.log(8* a/0.01)-2.0); 
	}

	/**
	  * Method invoked when the action property is set on the dampButton. 
	  * Code from the property.
	  */
	public void _method_for_dampButton_action() { 
		vz = 0; 
	}

	/**
	  * Method invoked when the editable property is set on the zField. 
	  * Code from the property.
	  */
	public boolean _method_for_zField_editable() { return _isPaused(); }
	/**
	  * Method invoked when the editable property is set on the vzField. 
	  * Code from the property.
	  */
	public boolean _method_for_vzField_editable() { return _isPaused(); }
	// End of boolean property methods
	/**
	  * Method returns the absorbed property "variable" of timeField. Default value: "t*1000".
	  * @return double timeField.variable
	  */
	public double _method_for_timeField_variable() { return t*1000; }
	/**
	  * Method returns the absorbed property "variable" of LField. Default value: "L*1E6".
	  * @return double LField.variable
	  */
	public double _method_for_LField_variable() { return L*1E6; }
	// End of double property methods
	/**
	  * Method invoked when the action property is set on the dataToolButton. 
	  * Code from the property.
	  */
	public void _method_for_dataToolButton_action() { 
		_tools.showDataTool(_view.zTrail,_view.vzTrail); 
	}

	/**
	  * Method invoked when the action property is set on the showZcheckBox. 
	  * Code from the property.
	  */
	public void _method_for_showZcheckBox_action() { 
		// Clears existing trails so the toggled plot starts without stale data.
		_view.clearData(); 
	}

	/**
	  * Method invoked when the action property is set on the showVZcheckBox. 
	  * Code from the property.
	  */
	public void _method_for_showVZcheckBox_action() { 
		_view.clearData(); 
	}

}
