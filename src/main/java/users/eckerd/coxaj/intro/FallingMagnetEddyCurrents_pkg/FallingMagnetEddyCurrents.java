package users.eckerd.coxaj.intro.FallingMagnetEddyCurrents_pkg;

import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.colos.ejs.library.Model;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * A magnet (or a non-magnet) falls along z through nLoops coaxial conducting loops. Each loop's
 * current is its emf, -dPhi/dt, over its resistance, and the loop currents push back on the magnet.
 * Lengths are in cm, times in s, currents in A, fluxes in Wb and forces in N.
 */
public class FallingMagnetEddyCurrents extends Model {
	public FallingMagnetEddyCurrentsSimulation _simulation = null;
	public FallingMagnetEddyCurrentsView _view = null;
	public FallingMagnetEddyCurrents _model = this;
	static {
		ToolForData.setTool (new ToolForDataFull());
	}
	/** Gets the simulation XML. */
	public static String _getEjsModel() { return "users/eckerd/coxaj/intro/FallingMagnetEddyCurrents.xml"; }
	/** Gets the directory containing this model. */
	public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }
	/** Gets the preferred applet dimension. */
	public static Dimension _getEjsAppletDimension() { return new Dimension ( 512, 567 ); }
	/** Returns a set with the resources needed to run this applet. */  
	public static Set<String> _getEjsResources() { 
		Set set = new HashSet(); 
		set.add ( "users/eckerd/coxaj/intro/FallingMagnetEddyCurrents/FallingMagnetEddyCurrents.html" ); 
		set.add ( "users/eckerd/coxaj/intro/FallingMagnetEddyCurrents/ejsPage.css" ); 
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
				if (args[i].equals("-_lookAndFeel")) { lafName = args [++i]; } 
				else if (args[i].equals("-_decorateWindows"))   { decorations = true; }
				else if (args[i].equals("-_doNotDecorateWindows"))   { decorations = false; }
			}
		}
		if (lafName!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorations, lafName); 
		org.opensourcephysics.tools.ResourceLoader.addSearchPath ( "users/eckerd/coxaj/intro/" );
		boolean needPath = true;
		try {
			if(System.getProperty("osp_ejs")!=null) {
				org.colos.ejs.library.Simulation.setPathToLibrary ( "C:/EJS_4.2/bin/config/" );
				needPath = false; 
			}
		} catch (Exception e) { needPath = true; }
		try {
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
		new FallingMagnetEddyCurrents(args); 
  }
	/** Return the model main panel to place in other applications. 
      @param args the command-line arguments
			@param window javax.swing.JFrame
			@return javax.swing.JComponent
	*/
	public static javax.swing.JComponent getModelPane(final String[] args, javax.swing.JFrame window) { 
		_common_initialization ( args );
		FallingMagnetEddyCurrents _model = new FallingMagnetEddyCurrents("drawingFrame",window,null,null,args,true); 
		return (javax.swing.JComponent) _model._getView().getComponent("drawingFrame");
	}
	/** Default constructor used when loading the simulation XML file. */
	public FallingMagnetEddyCurrents() { this(null,null,null,null,null,false); }
	/** 
		Used when running as a standard Java application. 
		@param args String[]
	*/
	public FallingMagnetEddyCurrents(final String[] args) { this(null,null,null,null,args,true); } 
	/** 
		Constructor for the model.
		@param _name String
		@param _frame java.awt.Frame
		@param _url  java.net.URL
		@param _applet  org.colos.ejs.library.LauncherApplet
		@param args String[]
		@param autoplay (boolean) Whether autoplay is set before the first reset
	*/
	public FallingMagnetEddyCurrents ( final String _name, java.awt.Frame _frame, java.net.URL _url, org.colos.ejs.library.LauncherApplet _applet, final String[] args, boolean autoplay ) {
		__theArguments = args;
		__theApplet = _applet;
		// Standardize the decimal formats if needed
		NumberFormat format = NumberFormat.getInstance();
		if (format instanceof DecimalFormat){
			((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		_simulation = new FallingMagnetEddyCurrentsSimulation (this,_name,_frame,_url,autoplay);
		_view = (FallingMagnetEddyCurrentsView) _simulation.getView();
		_simulation.processArguments ( args );
	}
	/**
	  Gets the view of the model, which must be of the class FallingMagnetEddyCurrentsView.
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
	 * The arrays bound by the view are allocated here, since the view reads them right after this
	 * reset and before the model is initialized.
	 */
	public void _resetModel() {
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		t = 0.0; 
		dt = 0.001; 
		z = 10.0; 
		vz = 0.0; 
		az = -980.0; 
		a = 5.0; 
		rmagnet = 2.0; 
		iMagnet = 1.0E5; 
		g = 980.0; 
		m = 0.1; 
		numberLoops = 3; 
		nLoops = numberLoops; 
		resistance = 1.0; 
		zSpacing = 2.0; 
		zLocation = new double[nLoops]; 
		i0 = new double[nLoops]; 
		ccw = new boolean[nLoops]; 
		cw = new boolean[nLoops]; 
		width = new double[nLoops]; 
		boxSize = 10.0; 
		dropMagnet = true; 
		counter = 0.0; 
		n = 6; 
		xField = new double[n][n][n]; 
		yField = new double[n][n][n]; 
		zField = new double[n][n][n]; 
		magField = new double[n][n][n]; 
		setLoops(); 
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
	public void _stepModel() {
		if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
	}
	public void _updateModel() { 
		if(_isEnabled_constraints1) _constraints1(); /* Constraints 1 */
	}
	// Free all memory so the VM can garbage collect it ... and fast
	public void _freeMemory() {
		zLocation = null; 
		i0 = null; 
		ccw = null; 
		cw = null; 
		width = null; 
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
	public double z = 10.0; // height of the magnet's centre in cm
	public double vz = 0.0; // velocity in cm/s
	public double az = -980.0; // acceleration in cm/s^2
	public double a = 5.0; // radius of the loops in cm
	public double rmagnet = 2.0; // radius of the magnet in cm
	public double iMagnet = 1.0E5; // surface current of the magnet, as an Amperian ring of radius rmagnet, in A
	public double g = 980.0; // gravity in cm/s^2
	public double m = 0.1; // mass in kg
	public int numberLoops = 3; // number of loops asked for in nField
	public int nLoops = 3; // number of loops drawn and computed, numberLoops kept within 1-5
	public double resistance = 1.0; // resistance of each loop in milliohm
	public double zSpacing = 2.0; // spacing between loops in cm
	public double[] zLocation; // height of each loop, top loop first
	public double[] i0; // current in each loop in A, positive counterclockwise seen from above
	public boolean[] ccw; // true where the current is counterclockwise
	public boolean[] cw; // true where the current is clockwise
	public double[] width; // line width of each loop's current markers
	public double boxSize = 10.0; // half the size of the display
	public boolean dropMagnet = true; // if false, a non-magnet falls
	public double counter = 0.0; // phase of the current markers in radians
	public int n = 6; // number of grid points for drawing the B field
	public double[][][] xField; // x-components of magnetic field (gauss)
	public double[][][] yField; // y-components of magnetic field (gauss)
	public double[][][] zField; // z-components of magnetic field (gauss)
	public double[][][] magField; // magnitude B field (gauss)
	/** Enables or disables a page of the model. */
	public void _setPageEnabled ( String pageName, boolean pageEnabled ) {
		boolean found = false;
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
			__state = new double[3]; 
			__pushState();
			// Construct the standard stepper
			try { 
				Class<?>[] _parameters = { org.opensourcephysics.numerics.ODE.class }; 
				Object[] _arguments = { this }; 
				__solver = ((org.opensourcephysics.numerics.ODESolverInterpolator) __solverClass.getDeclaredConstructor(_parameters).newInstance(_arguments));
			} catch (Exception exc ) { exc.printStackTrace(); } 
			__eventSolver = new org.opensourcephysics.numerics.ODEInterpolatorEventSolver(__solver);
		}
		public void __initializeSolver() {
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.00001, 0.00001);
			__mustReinitialize = true;
		}
		/**
		 * Copies the fields into the solver state and flags a reinitialize if any differs, as when
		 * z or vz is typed while paused.
		 */
		private void __pushState () {
			int index = 0;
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
			if(__mustReinitialize) { // Reset the solver? (eg. after changes in dt)
				__eventSolver.reinitialize(); __mustReinitialize = false;
			}
			double time = __eventSolver.step();
	  	// Pull model state from the solver
			int index = 0;
			z = __state[index++];
			vz = __state[index++];
			t = __state[index++];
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
			int index = -1;
			double z = state[++index];
			double vz = state[++index];
			double t = state[++index];
			// The loops' currents follow the trial state, so their force on the magnet does too.
			az = getForce(z,vz)/m*100.0-g;
			index = 0;
			rate[index++] = vz;
			rate[index++] = az;
			rate[index++] = 1.0; // Absorb t in a constraint. This is 1.0 = dt/dt.
		}
	}
	/**
	* Contains all the fully relaxed constraints of the model. 
	* These constraints are executed after evolution and before rendering.
	*/
	public void _constraints1 () {
		setCurrents();
		// The markers turn about 1 turn per 0.1 s of simulated time.
		counter = 60.0*t;
		showField();
		// The magnet has left the display: stop there.
		if(z < -boxSize) _pause();
	}
	/**
		* Keeps numberLoops within 1-5, places nLoops loops zSpacing apart and centred on z=0, and
		* reallocates the loop arrays when their number changes.
		*/
	public void setLoops() { 
		numberLoops = Math.max(1, Math.min(5, numberLoops));
		nLoops = numberLoops;
		if(zLocation.length != nLoops) {
			zLocation = new double[nLoops];
			i0 = new double[nLoops];
			ccw = new boolean[nLoops];
			cw = new boolean[nLoops];
			width = new double[nLoops];
		}
		for(int k = 0; k < nLoops; k++) zLocation[k] = (nLoops-1)*zSpacing/2.0 - k*zSpacing;
		setCurrents();
	}
	/**
		* Sets each loop's current, emf over R, and its markers: the sign picks the clockwise or
		* counterclockwise markers, the size their width.
		*/
	public void setCurrents() { 
		for(int k = 0; k < nLoops; k++) {
			i0[k] = getCurrent(z-zLocation[k], vz);
			ccw[k] = i0[k] > 2.0;
			cw[k] = i0[k] < -2.0;
			width[k] = Math.min(6.0, 1.0+Math.abs(i0[k])/5.0);
		}
	}
	/**
		* Gets the current in a loop a height h below the magnet moving at vz: emf = -dPhi/dt =
		* -(dPhi/dh) vz, over R. A non-magnet makes no flux and no current.
		*/
	public double getCurrent(double h, double vz) { 
		if(!dropMagnet) return 0.0;
		double delH = 0.01;
		double dPhi = (getFlux(h+delH)-getFlux(h-delH))/(2.0*delH); // Wb per cm
		return -dPhi*vz/(resistance*1.0E-3);
	}
	/**
		* Fills the field arrays with the B field of the loops' currents at the grid points, in gauss
		* (1 G = 1e-4 T), so that the view's invisibleLevel of 1 hides the arrows weaker than 1 G.
		*/
	public void showField() { 
		if(_view == null || _view.vectorField3D == null) return;
		for(int i =0; i <n;i++){
			double x = _view.vectorField3D.indexToX(i);
			for(int j =0;j<n;j++){
				double y = _view.vectorField3D.indexToY(j);
				for(int k =0;k<n;k++){
					double zk = _view.vectorField3D.indexToZ(k);
					double bx = 0, by = 0, bz = 0;
					for(int l = 0; l < nLoops; l++) {
						double[] b1 = getB(x,y,zk-zLocation[l],i0[l]);
						bx += b1[0];
						by += b1[1];
						bz += b1[2];
					}
					xField[i][j][k]= bx*1.0E4;
					yField[i][j][k]= by*1.0E4;
					zField[i][j][k]= bz*1.0E4;
					magField[i][j][k]= Math.sqrt(bx*bx+by*by+bz*bz)*1.0E4;
				}
			}
		}
	}
	/**
		* Gets the z-force in N of all the loops on the magnet at height z moving at vz: each loop's
		* current pushes on the magnet's Amperian ring, as the magnetic force on a current element,
		* iMagnet dl x B, summed over the ring.
		*/
	public double getForce(double z, double vz) { 
		if(!dropMagnet) return 0.0;
		double sum = 0;
		int nx = 20;
		double delTheta = 2.0*Math.PI/nx;
		for(int l = 0; l < nLoops; l++) {
			double h = z-zLocation[l];
			double iLoop = getCurrent(h, vz);
			for(int i = 0;i<nx;i++){
				double theta = delTheta*i;
				double xTemp = rmagnet*Math.cos(theta);
				double yTemp = rmagnet*Math.sin(theta);
				double dxTemp =  - rmagnet*delTheta*Math.sin(theta);
				double dyTemp = rmagnet*delTheta*Math.cos(theta);
				double[] b1 = getB(xTemp,yTemp,h,iLoop);
				// z-component of dl x B, with dl in m.
				sum += (dxTemp*b1[1]-dyTemp*b1[0])*0.01*iMagnet;
			}
		}
		return sum;
	}
	/**
		* Gets the B field in T at (x,y,z) in cm of the current, in A, in a loop of radius a on the
		* x-y plane and centered at (0,0,0): Biot-Savart summed over nx pieces of the loop.
		*/
	public double[] getB(double x, double y, double z, double current) { 
		double[] b = new double[3];
		int nx = 40;
		double delTheta = 2.0*Math.PI/nx;
		if(cosPhi == null || cosPhi.length != nx) {
			cosPhi = new double[nx];
			sinPhi = new double[nx];
			for(int i =0;i<nx;i++){
				cosPhi[i] = Math.cos(delTheta*i);
				sinPhi[i] = Math.sin(delTheta*i);
			}
		}
		for(int i =0;i<nx;i++){
			double xt = a*cosPhi[i];
			double yt = a*sinPhi[i];
			double d = (x-xt)*(x-xt)+(y-yt)*(y-yt)+z*z;
			double d3 = d*Math.sqrt(d);
			double dx = -a*delTheta*sinPhi[i];
			double dy = a*delTheta*cosPhi[i];
			// Components of dl x r, with dl = (dx, dy, 0) and r = (x-xt, y-yt, z).
			b[0] += current*(dy*z)/d3;
			b[1] += current*(-dx*z)/d3;
			b[2] += current*(dx*(y-yt)-dy*(x-xt))/d3;
		}
		// mu0/(4 pi) = 1e-7 T m/A, and 1/cm = 100/m.
		for(int i = 0; i<3; i++) b[i] *= 1.0E-5;
		return b;
	}
	private double[] cosPhi = null, sinPhi = null; // cos and sin of the angles of the loop's pieces
	/**
		* Gets the flux in Wb from the magnet through a loop whose plane is a height z in cm below
		* it. The mutual inductance of two loops is the same both ways, so this is the flux of the
		* loop carrying iMagnet through the magnet's ring, summed over nr rings of the magnet's face.
		*/
	public double getFlux(double z) { 
		int nr = 10;
		double delR = rmagnet/nr;
		double sum = 0;
		for(int j = 0;j<nr;j++){
			double r = delR*(j+0.5);
			double[] b1 = getB(r,0,z,iMagnet);
			sum += b1[2]*2.0*Math.PI*r*delR;
		}
		return sum*1.0E-4; // in Webers, from cm^2
	}
	/**
	  * Method returns the absorbed property "minimumX". Default value: "-boxSize".
	  * @return double "// minimumX" property
	  */
	// Methods to support the properties on drawingPanel3D.
	public double _method_for_drawingPanel3D_minimumX() { return -boxSize; }
	public double _method_for_drawingPanel3D_minimumY() { return -boxSize; }
	public double _method_for_drawingPanel3D_minimumZ() { return -boxSize; }
	// Methods to support the properties on vectorField3D.
	public double _method_for_vectorField3D_minimumX() { return -boxSize/2; }
	public double _method_for_vectorField3D_maximumX() { return boxSize/2; }
	public double _method_for_vectorField3D_minimumY() { return -boxSize/2; }
	public double _method_for_vectorField3D_maximumY() { return boxSize/2; }
	public double _method_for_vectorField3D_minimumZ() { return -boxSize/2; }
	public double _method_for_vectorField3D_maximumZ() { return boxSize/2; }
	// Methods to support the properties on magnetTop, magnetBottom and nonMagnet.
	public double _method_for_magnetTop_sizeX() { return 2*rmagnet; }
	public double _method_for_magnetTop_sizeY() { return 2*rmagnet; }
	public double _method_for_magnetBottom_sizeX() { return 2*rmagnet; }
	public double _method_for_magnetBottom_sizeY() { return 2*rmagnet; }
	public double _method_for_nonMagnet_sizeX() { return 2*rmagnet; }
	public double _method_for_nonMagnet_sizeY() { return 2*rmagnet; }
	public boolean _method_for_nonMagnet_visible() { return !dropMagnet; }
	// Methods to support the properties on LoopSet3D.
	public double _method_for_LoopSet3D_sizeX() { return 2*a; }
	public double _method_for_LoopSet3D_sizeY() { return 2*a; }
	/**
	  * The markers ride on each loop's rim, at angle -counter for clockwise and counter for
	  * counterclockwise, each arrow 2 cm long along the rim in the current's direction.
	  */
	// Methods to support the properties on CWarrowSet3D.
	public double _method_for_CWarrowSet3D_x() { return a*Math.cos(counter); }
	public double _method_for_CWarrowSet3D_y() { return -a*Math.sin(counter); }
	public double _method_for_CWarrowSet3D_sizeX() { return -2*Math.sin(counter); }
	public double _method_for_CWarrowSet3D_sizeY() { return -2*Math.cos(counter); }
	// Methods to support the properties on CWtrailSet3D.
	public double _method_for_CWtrailSet3D_inputX() { return a*Math.cos(counter); }
	public double _method_for_CWtrailSet3D_inputY() { return -a*Math.sin(counter); }
	// Methods to support the properties on CCWarrowSet3D.
	public double _method_for_CCWarrowSet3D_x() { return a*Math.cos(counter); }
	public double _method_for_CCWarrowSet3D_y() { return a*Math.sin(counter); }
	public double _method_for_CCWarrowSet3D_sizeX() { return -2*Math.sin(counter); }
	public double _method_for_CCWarrowSet3D_sizeY() { return 2*Math.cos(counter); }
	// Methods to support the properties on CCWTrailSet.
	public double _method_for_CCWTrailSet_inputX() { return a*Math.cos(counter); }
	public double _method_for_CCWTrailSet_inputY() { return a*Math.sin(counter); }
	// End of 3D methods
	/**
	  * Method invoked when the action property is set on the loopSpacingSlider. 
	  * Code from the property.
	  */
	public void _method_for_loopSpacingSlider_action() { 
		setLoops(); 
	}

	/**
	  * Method invoked when the action property is set on the resistanceField. 
	  * Code from the property.
	  */
	public void _method_for_resistanceField_action() { 
		resistance = Math.max(1.0, resistance); 
		resistance = Math.min(5.0, resistance); 
		setCurrents(); 
	}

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
	  * Method invoked when the action property is set on the nField. 
	  * Code from the property.
	  */
	public void _method_for_nField_action() { 
		setLoops(); 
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
	// End of double property methods
	/**
	  * Method invoked when the actionon property is set on the dropMagnetCheckBox. 
	  * Code from the property: drops the magnet again from the top.
	  */
	public void _method_for_dropMagnetCheckBox_actionon() { 
		z = 10.0; 
		vz = 0.0; 
		t = 0.0; 
		setCurrents(); 
		_view.clearData(); 
	}

	/**
	  * Method invoked when the actionoff property is set on the dropMagnetCheckBox. 
	  * Code from the property: drops the non-magnet from the top.
	  */
	public void _method_for_dropMagnetCheckBox_actionoff() { 
		z = 10.0; 
		vz = 0.0; 
		t = 0.0; 
		setCurrents(); 
		_view.clearData(); 
	}

	/**
	  * Method invoked when the action property is set on the dataToolButton. 
	  * Code from the property.
	  */
	public void _method_for_dataToolButton_action() { 
		_tools.showDataTool(_view.vzTrail); 
	}

}
