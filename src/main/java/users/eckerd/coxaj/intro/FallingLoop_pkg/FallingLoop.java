/*
 * Simulates a rectangular wire loop falling under gravity through a band of horizontal magnetic
 * field, integrating height, vertical speed and time with an event solver that uses RK4 by
 * default. The simulation calls _resetModel to set every variable, then _initializeModel to build
 * the field grid and flag the solver, then _stepModel once per display to advance one dt. The
 * public fields are shared with the view, which reads and edits them. The inner ODE copies z, vz
 * and t into its own state array before each step and back out after it. Drag, slider and field
 * handlers clamp user input and rebuild the field grid.
 */
package users.eckerd.coxaj.intro.FallingLoop_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.lang.reflect.Constructor;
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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class FallingLoop extends Model {
	/**
	 * Constructs a FallingLoop model
	 */
	public FallingLoop() {
		// Passes all-null arguments with autoplay off, while the argument constructor below turns
		// autoplay on.
		this(null,null,null,null,null,false);
	}

	/**
	 * Constructs a FallingLoop model with the given arguments
	 */
	public FallingLoop(String[] _arguments) {
		this(null,null,null,null,_arguments,true);
	}

	/**
	 * Constructs a FallingLoop model with the given arguments
	 */
	public FallingLoop(String _name,Frame _frame,URL _codeBase,LauncherApplet _applet,String[] _arguments,boolean _autoplay)  {
		__theArguments = _arguments;
		__theApplet = _applet;
		NumberFormat format = NumberFormat.getInstance();
		if (format instanceof DecimalFormat) { ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.'); } // fix the problems with users locale
		// The simulation must exist before the view can be fetched from it, and arguments are
		// processed last so they can act on a built view.
		_simulation = new FallingLoopSimulation(this,_name,_frame,_codeBase,_autoplay);
		_view = (FallingLoopView) _simulation.getView();
		_simulation.processArguments(_arguments);
	}

	public View _getView() { return _view; }
	public Simulation _getSimulation() { return _simulation; }

  public int _getPreferredStepsPerDisplay() { return 1; }

	/**
	 * Order matters because later defaults derive from earlier ones: Location gets 6*6*6 = 216
	 * rows, L = 10 and C = 5 come from boxSize, height = 2.5 - (-2.5) = 5, and z starts at 5/2 =
	 * 2.5.
	 */
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		loopX = 0.0;
		loopY = 0.0;
		boxSize = 10.0;
		i = 6;
		Location = (new double[i * i * i][3]);
		angle = 0.0;
		// With angle 0.0 this builds "y:90d & z:0.0d", and the angle handlers rebuild it the same
		// way.
		transform = "y:90d & z:"+angle+"d";
		Bx = 0.5;
		By = 0.0;
		L = boxSize;
		C = boxSize / 2.0;
		g = 980.0;
		topWire = 2.5;
		bottomWire = -2.5;
		height = topWire-bottomWire;
		width = 10.0;
		m = 0.001;
		R = 0.1;
		t = 0.0;
		dt = 0.001;
		z = height/2.0;
		vz = 0.0;
		// A fresh ODE object re-registers itself under "Evol Page", replacing the previous entry
		// in _privateOdesList.
		_ODEi_evolution1 = new _ODE_evolution1();
	} // end of resetModel


   public void _initializeSolvers() {
     for (__PrivateODE ode : _privateOdesList.values()) ode.__initializeSolver();
   }

	/**
	 * The grid is rebuilt only while the "Initialize Field" page is enabled, but the solvers are
	 * flagged for reinitialization either way.
	 */
	public void _initializeModel() {
		if(_isEnabled_initialization1) _initialization1();
		_resetSolvers();
	}

	public void _resetSolvers() {
		// Only sets a flag, so the actual reinitialization happens at the start of the next step.
		_ODEi_evolution1.__resetSolver();
    _external.resetIC();
	} // end of reset ODEs

	public void _stepModel() {
		if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
	}

	public void _updateModel() {
	}

	/**
	 * Drops the grid and the ODE so they can be collected; _resetModel recreates both.
	 */
	public void _freeMemory() {
		Location = null;
		_ODEi_evolution1 = null;
		System.gc();
	}

    /**
     * Keyed by evolution page name and filled by each _ODE_evolution1 constructor.
     */
    protected Hashtable<String, __PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();
    /**
     * For an unknown name get yields null, and the exception this causes is caught so null is
     * returned.
     */
    public ODEInterpolatorEventSolver _getEventSolver(String name){
        try{
            return(_privateOdesList.get(name).__getEventSolver());
        } catch (Exception ex){
            return(null);
        }
    }
    public void _setSolverClass(String name, Class<?> solverClass){
        try{
            (_privateOdesList.get(name)).__setSolverClass(solverClass);
        } catch (Exception ex){
            System.err.println("There is no ODE with this name "+name);
        }
    }
    /**
     * No external application exchanges values with this model, so these hooks do nothing.
     */
    public String _externalInitCommand(String name){ return(null); }
    public void _externalSetValues(boolean full, ExternalApp interfase){}
    public void _externalGetValues(boolean full, ExternalApp interfase){}

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
    public double loopX = 0;
    public double loopY = 0;
    public double boxSize = 10;
    public int i = 6;
    public double Location[][];
    public double angle = 0;
    /**
     * These initializers repeat the defaults that _resetModel assigns again on every reset.
     */
    public String transform = "y:90d & z:"+(angle)+"d";
    public double Bx = 0.5;
    public double By = 0;
    public double L = boxSize;
    public double C = boxSize/2;
    public double g = 980;
    public double topWire = 2.5;
    public double bottomWire = -2.5;
    public double height = topWire-bottomWire;
    public double width = 10;
    public double m = 0.001;
    public double R = 0.1;
    public double t = 0;
    public double dt = 0.001;
    public double z = height/2;
    public double vz = 0;



	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * ODE whose state array holds z, vz and t in that order.
	 */
	private  class _ODE_evolution1 implements __PrivateODE {
		private ODESolverInterpolator __solver;
		private ODEInterpolatorEventSolver __eventSolver;
		private Class<?> __solverClass;
		private double[] __state;
		/**
		 * __mustReinitialize starts true so the first step always reinitializes the solver.
		 */
		private boolean __ignoreErrors = false, __mustReinitialize = true;

		_ODE_evolution1(){
			__solverClass = RK4.class; // default
			__instantiateSolver();
			_privateOdesList.put("Evol Page",this);
		}

		public ODEInterpolatorEventSolver __getEventSolver(){
			return(__eventSolver);
		}
		/**
		 * Changing the solver class rebuilds the solver around the current state and reapplies the
		 * settings.
		 */
		public void __setSolverClass(Class<?> solverClass){
			__solverClass= solverClass;
			__instantiateSolver();
			__initializeSolver();
		}
		/**
		 * The solver class must have a constructor taking an ODE, found by reflection; a failure
		 * only prints its stack trace.
		 */
		private void __instantiateSolver(){
			__state = new double[3];
			__pushState();
			try{
				Class[] argClasses = {ODE.class};
				Object[] arg = {this};
				@SuppressWarnings("unchecked") // because the class is not known at compilation
				Constructor<ODESolverInterpolator> constructor = (Constructor<ODESolverInterpolator>) __solverClass.getDeclaredConstructor(argClasses);
				__solver = constructor.newInstance(arg);
			} catch (Exception ex){
				ex.printStackTrace();
			}
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
		}

		public void __initializeSolver(){
			// Sets step size, interpolation and tolerance settings, then flags a reinitialization
			// before the next step.
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.001, 0.001);
			__mustReinitialize = true;
		}
		/**
		 * Any value that differs from the cached one sets the reinitialize flag. On the first call
		 * the zeroed array differs from z = 2.5, so the flag is set.
		 */
		private void __pushState(){ // gets state from model and copies it in the solver
			int i = 0;
			// The if guards only the flag assignment; the copy after the semicolon always runs.
			if(__state[i] != z) __mustReinitialize = true; __state[i++] = z;
			if(__state[i] != vz) __mustReinitialize = true; __state[i++] = vz;
			if(__state[i] != t) __mustReinitialize = true; __state[i++] = t;
		}
		public void __resetSolver(){			__mustReinitialize = true;		}

		/**
		 * In the dialog, Yes suppresses all later error dialogs, Cancel pauses the simulation, and
		 * No just continues.
		 */
		private void __errorAction(){ // in case it fails
			if(__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			Component mainWindow = _view.getComponent(_simulation.getMainWindow());
			int response = JOptionPane.showConfirmDialog(mainWindow, _simulation.getEjsString("ODEError.Continue"), _simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			if(response == JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if(response == JOptionPane.CANCEL_OPTION) _pause();
		}

		void __stepODE(){
			// Settings are reapplied on every step so a dt edited at run time takes effect at
			// once.
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
__eventSolver.setTolerances(0.001,0.001);

  		__pushState();
			if(__mustReinitialize) {__eventSolver.reinitialize(); __mustReinitialize = false;}
			// The state is copied back into the fields before the NaN check, so fields hold
			// whatever the failed step left.
			double step = __eventSolver.step();
			int i = 0;
			z = __state[i++];
		 	vz = __state[i++];
		 	t = __state[i++];
			if(Double.isNaN(step)) __errorAction();
		}

		public double[] getState(){ 			return __state;		}
		/**
		 * The locals shadow the model fields so the solver can evaluate trial states. Example: z =
		 * 2.5 puts the top wire at 5 and the bottom wire at 2.5, both inside the band [0, 10], so
		 * BxTop = BxBottom = 0.5, RightForce = 0 and aTotal = -g = -980.
		 */
		public void getRate(double[] state, double[] rate){
			// The last slot is cleared first, but it is overwritten with 1.0 below.
			rate[rate.length-1] = 0.0;
			int i = -1;
			double z = state[++i];
			double vz = state[++i];
			double t = state[++i];
				double BxTop = getBx(topWire+z);
				double BxBottom = getBx(bottomWire+z);
				// Converts degrees to radians, so 90 becomes pi/2.
				double theta = (2*angle*Math.PI)/360;
				 
				// width/100 turns 10 into 0.1. The two wire terms have opposite signs, so they
				// cancel when both wires see the same field.
				double FTop = (width/100)*BxTop*vz * -1*Math.cos(theta);
				double FBottom = (width/100)*BxBottom*vz * Math.cos(theta);
				 
				 
				double FTotal = (FTop + FBottom)/R;
				// sin(pi/2 - theta) equals cos(theta), so this term is largest at angle 0.
				double RightForce = (BxTop - BxBottom) * (width/100)* Math.sin((Math.PI/2)-theta);
				double aTotal = ((FTotal * RightForce)/m)-g;

			i = -1;
			// Rates in state order: dz/dt = vz, dvz/dt = aTotal and dt/dt = 1.
			rate[++i] = vz;
			rate[++i] = aTotal;
			rate[++i] = 1.0;
		}
	}

	/**
	 * Adds the solver access that the model needs by page name on top of the plain ODE contract.
	 */
	private  interface __PrivateODE extends ODE {
		public ODEInterpolatorEventSolver __getEventSolver();
		public void __setSolverClass(Class<?> solverClass);
			public void __initializeSolver();
	}

	/**
	 * Clamps topWire to [-boxSize, boxSize] and mirrors it, keeping the loop symmetric. Example:
	 * 12 becomes 10, bottomWire becomes -10 and height becomes 20. Zeroing loopX and loopY keeps
	 * the loop from being dragged sideways.
	 */
	public void setLoopTop(){
		loopY = 0;
		loopX = 0;
		topWire = Math.min(boxSize,topWire);
		topWire = Math.max(-1*boxSize, topWire);
		bottomWire = -1*(topWire);
		height = topWire - bottomWire;
	}

	/**
	 * Mirror of setLoopTop. height turns negative if bottomWire ends above zero: 3 gives topWire
	 * -3 and height -6, which is why heightField shows the absolute value.
	 */
	public void setLoopBottom(){
		loopY = 0;
		loopX = 0;
		bottomWire = Math.min(boxSize,bottomWire);
		bottomWire = Math.max(-1*boxSize, bottomWire);
		topWire = -1*(bottomWire);
		height = topWire - bottomWire;
	}

	/**
	 * Fills Location with an i*i*i grid stored at index xx + i*y + i*i*z. It needs i > 1 for dz,
	 * and Location must still hold i^3 rows.
	 */
	public void computeField(){


		// Levels run from C+L/2 down in steps of L/(i-1). With C = 5, L = 10 and i = 6 they are
		// 10, 8, ..., 0, matching the band used by getBx.
		double zTop = C +(L/2);
		double dz = (L/(i-1));

		for (int y=0; y<i; y++){

			for (int xx=0; xx<i; xx++){

				for (int z=0; z<i; z++){
					// x and y sit strictly inside the box. With i = 6 and boxSize 10, xx = 0 gives
					// 20/7 - 10 ≈ -7.14 and xx = 5 gives about 7.14.
					Location[xx+(i)*y+(i)*(i)*z][0] = (2*(boxSize)*(xx+1))/(i+1)-(boxSize);
					Location[xx+(i)*y+(i)*(i)*z][1] = (2*(boxSize)*(y+1))/(i+1)-boxSize;
					Location[xx+(i)*y+(i)*(i)*z][2] = zTop - dz*z;
				}
			}
		}
	}

	public double getBx(double _z){
   // The field is Bx only inside [C-L/2, C+L/2], edges included, and zero outside.
   if(_z > C+L/2 || _z < C-L/2){
			return 0.0;
      }else{
			return Bx;
      } 
}

   public double getBy(double _z){
   // Same band as getBx; getRate never calls getBy.
   if(_z > C+L/2 || _z < C-L/2){
			return 0.0;
      }else{
			return By;
      } 
}
/**
 * The drawing bounds follow boxSize so the cube always fills the panel.
 */
public double _method_for_drawingPanel3D_minimumX() {
  return -1*(boxSize);
}

public double _method_for_drawingPanel3D_minimumY() {
  return -1*(boxSize);
}

public double _method_for_drawingPanel3D_minimumZ() {
  return -1*(boxSize);
}

/**
 * The arrow length is the field component scaled by 3.
 */
public double _method_for_magneticFieldArrows_sizeX() {
  return 3*(Bx);
}

public double _method_for_magneticFieldArrows_sizeY() {
  return 3*(By);
}

public double _method_for_magneticFieldOutline_x() {
  return -1*(boxSize);
}

public double _method_for_magneticFieldOutline_sizeY() {
  return 2*(boxSize);
}

/**
 * Keeps the label two units below the bottom wire as it moves.
 */
public double _method_for_dragText_z() {
  return bottomWire-2;
}

public void _method_for_topHotSpot_dragAction() {
  setLoopTop();
}

public void _method_for_bottomHotSpot_dragAction() {
  setLoopBottom();
}

public void _method_for_loop3D_dragAction() {
  loopY = 0;
loopX = 0;
}

public void _method_for_playPauseButton_actionOn() {
  _play();
}

public void _method_for_playPauseButton_actionOff() {
  _pause();
}

public void _method_for_stepButton_action() {
  _step();
}

public void _method_for_resetButton_action() {
  _reset();
}

/**
 * The slider sets angle itself, so only the transform is rebuilt, and old trails are cleared.
 */
public void _method_for_angleSlider_dragaction() {
  transform = "y:90d & z:"+(angle)+"d";
  _view.clearData();
}

public void _method_for_angleField_action() {
  // Typed angles are clamped to [-90, 90], so 120 becomes 90.
  angle = Math.min(angle,90);
angle = Math.max(-90,angle);
transform = "y:90d & z:"+(angle)+"d";
_view.clearData();
}

public boolean _method_for_zField_editable() {
  // Editing only while paused lets __pushState see the change and reinitialize before the next
  // step.
  return _isPaused();
}

public boolean _method_for_vzField_editable() {
  return _isPaused();
}

public double _method_for_timeField_variable() {
  // Displays t scaled by 1000, so t = 0.25 shows as 250.
  return t*1000;
}

public double _method_for_heightField_variable() {
  return Math.abs(height);
}

public double _method_for_CSlider_minimum() {
  return -1*(boxSize);
}

public void _method_for_CSlider_dragaction() {
  // getBx reads C and L directly, so the physics follows at once; only the drawn grid needs
  // rebuilding.
  computeField();
}

public void _method_for_CField_action() {
  computeField();
}

public double _method_for_LSlider_maximum() {
  return 2*(boxSize);
}

public void _method_for_LSlider_dragaction() {
  computeField();
}

public void _method_for_LField_action() {
  computeField();
}

public void _method_for_dataToolButton_action() {
  _tools.showDataTool(_view.vzTrail);
}


/** A reference to the current instance of the model */
public FallingLoop _model = this;
/** A reference to the current simulation */
public FallingLoopSimulation _simulation = null;
/** A reference to the current view */
public FallingLoopView _view = null;


  static {
    // Runs once per class load, before any instance exists.
    ToolForData.setTool(new ToolForDataFull());
  } 

	public void _setPageEnabled(String name,boolean enabled)  {
		// Counts matching page names so an unknown name triggers a warning. Disabling or enabling
		// the evolution page also flags the solver.
		int found = 0;
   if("Initialize Field".equals(name)){found++; _isEnabled_initialization1 = enabled;}
		if("Evol Page".equals(name)){found++; _isEnabled_evolution1 = enabled; _resetSolvers();}
		if(found==0) System.out.println("_setPageEnabled() warning. Page not found: "+name);
  }

	/**
	 * Page Initialization
	 */
	public void _initialization1() {
    // Builds the field grid from the reset values of C, L, boxSize and i.
    computeField();
	}


/** Gets the Launcher's preferred Applet dimension for this model */
public static Dimension _getEjsAppletDimension() { return new Dimension(513,466); }
/** Returns the relative path to the EJS model */
public static String _getEjsModel() { return "users/eckerd/coxaj/intro/FallingLoop.xml"; }
/** Returns the relative path to the EJS model directory */
public static String _getModelDirectory() { return  "users/eckerd/coxaj/intro/"; }
/** Returns the resource files used by the EJS model */
public static Set<String> _getEjsResources() { 
  // The set drops the repeated entries, leaving four resources.
  Set<String> ejsResources = new HashSet<String>(); 
  ejsResources.add("users/eckerd/coxaj/intro/FallingLoop/FallingLoop.html");
  ejsResources.add("users/eckerd/coxaj/intro/FallingLoop/FallingLoopComputational.html");
  ejsResources.add("users/eckerd/coxaj/intro/FallingLoop/ejsPage.css");
  ejsResources.add("users/eckerd/coxaj/intro/FallingLoop/FallingLoop.html");
  ejsResources.add("users/eckerd/coxaj/intro/FallingLoop/FallingLoopComputational.html");
  ejsResources.add("users/eckerd/coxaj/intro/FallingLoop/fallingLoopImage.jpg");
	return ejsResources; 
}

/** Initializes some variables */
public static void _common_initialization(String[] _arguments) {
	String lookAndFeel = null;
	boolean decorateWindows = true;
	if(_arguments!=null) {
		for(int i=0; i<_arguments.length; i++) {
			// "-_lookAndFeel" consumes the following argument as its value.
			if(_arguments[i].equals("-_lookAndFeel")) lookAndFeel = _arguments[++i];
			else if(_arguments[i].equals("-_decorateWindows")) decorateWindows = true;
			else if(_arguments[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
		}
	}
	// The look and feel is applied only when one was given.
	if(lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
	ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
	boolean fromEJS = false;
	// Both paths set the same library path; an error while reading the property counts as not
	// running from EJS.
	try { if(System.getProperty("osp_ejs")!= null) { fromEJS = true; Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); }} catch (Exception exc) { fromEJS = false; } // silently ignore
	// A missing or non-numeric screen property leaves the default screen unchanged.
	try{ EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }catch(Exception exc){/*silently ignore it*/}
    if(!fromEJS) Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
}

/** The main entry point for the Application form of FallingLoop */
public static void main(String[] args) {
	// Global setup must run before the model builds its windows.
	_common_initialization(args);
	new FallingLoop(args);
}

/** Returns the main drawing component of FallingLoop */
public static JComponent getModelPane(String[] args, JFrame frame) {
	_common_initialization(args);
	// Autoplay is on, and the drawingFrame component is returned to the caller.
	FallingLoop model = new FallingLoop("drawingFrame",frame,null,null,args,true);
	return (JComponent) model._getView().getComponent("drawingFrame");
}

} // end of FallingLoop class
