package users.eckerd.coxaj.intro.CurrentWirePendulum_pkg;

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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class CurrentWirePendulum extends Model {

/** _Simulation class for the _Model.*/
 public CurrentWirePendulumSimulation _simulation = null;
/** _View class for the _Model.*/
 public CurrentWirePendulumView _view = null;
/**  Reference to this model.*/
 public CurrentWirePendulum _model = this;

 public double t; /** t = animation time*/
 public double[] phi; /** phi = angle of each wire*/
 public double[] omega; /** omega = angular velocity of each wire*/
 public double[] acc; /** acc = angular acceleration of each wire*/
 public double[] x; /** x = x position of each wire*/
 public double[] y; /** y = y position of each wire*/
 public int[] color; /**The array used to color the wires*/
 public double[] mperL; /** mperL =  mass per unit length of each wire*/
 public double currentGreen;
 public double currentRed;
 public double[] xDrag; /** x position of the drag marker*/
 public double[] yDrag; /** y position of the drag marker*/
 public double zDrag  = 0 ; /** z position of the drag marker*/

 /** ODE for evolution_1_page.*/
 private _ODE_evolution1  _ODEi_evolution1;

 private ExternalAppsHandler _external = new ExternalAppsHandler(this);

 static { ToolForData.setTool(new ToolForDataFull()); }

// Model Information

/** Returns a String with the name of the model (the model class) */
  public static String _getEjsModel()      {
    return "users/eckerd/coxaj/intro/CurrentWirePendulum.xml";
  }

/** Returns a String with the EJS package name of the model */
  public static String _getModelDirectory() {
    return "users/eckerd/coxaj/intro/" ;
  }

/** Returns the preferred dimension of the main window */
  public static Dimension _getEjsAppletDimension() {
    return new Dimension(454,389);
  }

/** Returns a Set with the resources of the _Model */
  public static Set<String> _getEjsResources() {
    Set<String> _ejsResourceNames = new HashSet<String>();
    _ejsResourceNames.add("users/eckerd/coxaj/intro/CurrentWirePendulum/CurrentWirePendulum.html");
    _ejsResourceNames.add("users/eckerd/coxaj/intro/CurrentWirePendulum/currentWire.jpg");
    // HashSet keeps only one copy of the html path added twice.
    _ejsResourceNames.add("users/eckerd/coxaj/intro/CurrentWirePendulum/CurrentWirePendulum.html");
    _ejsResourceNames.add("users/eckerd/coxaj/intro/CurrentWirePendulum/ejsPage.css");
    return _ejsResourceNames;
  }


 public static void _common_initialization(String[] _args) {
   String _lookAndFeel=null;
   boolean _decorateWindow = true;
   if (_args != null) { // initial arguments passed into _common_initialization (i.e. the whole application)
     for (int i=0; i<_args.length; i++) {
       // The look-and-feel name is the argument that follows the flag, and the loop skips over it.
       if (_args[i].equals("-_lookAndFeel")) _lookAndFeel = _args[++i];
       else if (_args[i].equals("-_decorateWindows")) _decorateWindow = true;
       else if (_args[i].equals("-_doNotDecorateWindows")) _decorateWindow = false;
     }
   }
   if (_lookAndFeel != null) OSPRuntime.setLookAndFeel(_decorateWindow,_lookAndFeel);
   ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
   boolean _under_ejs  = false; // Did we find EJS?
   try { 
     if (System.getProperty("osp_ejs") != null) {
      Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
      _under_ejs = true;
     } 
   } catch(Exception exc) {_under_ejs = false;}
   // A missing or non-numeric "screen" property leaves the default screen unchanged.
   try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
   catch (Exception e) { }
   if (!_under_ejs)  Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); // only if under EJS not run
 }

// The Model entry point
/** The main method of the model (invoked to run it alone).
*   @param args String[] with the command line arguments (if any) */
  public static void main(String[] _args) {
    _common_initialization(_args);
    new CurrentWirePendulum(_args);
  }


/** The main method to extract a GUI for the model and attach it to a JFrame.
*   Typically used to make the model part of a bigger application
*   @param _args String[] with the command line arguments (if any)
*   @param frame The JFrame where to attach the view. */
  public static JComponent getModelPane(String[] _args, JFrame frame) {
    _common_initialization(_args);
    CurrentWirePendulum model = new CurrentWirePendulum("drawingFrame",frame,null,null,_args,true);
    return (JComponent) model._getView().getComponent("drawingFrame");
  }


 /**
 * Default constructor
 */
   public CurrentWirePendulum() {
    this(null,null,null,null,null,false);
  }

/** The constructor of the model when it is started as a set of arguments
*   @param _args String[] with the command line arguments (if any) */
  public CurrentWirePendulum(String[] _args) {
    this(null,null,null,null,_args,true);
  }

/** The full constructor of the model.
*   @param _args String[] with the command line arguments (if any) */
  public CurrentWirePendulum(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _args, boolean _autoplay) {
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) ((DecimalFormat)_format).getDecimalFormatSymbols().setDecimalSeparator('.');

    _simulation = new CurrentWirePendulumSimulation(this,_name,_frame,_codebase,_autoplay);
    _view       = (CurrentWirePendulumView) _simulation.getView();
       _simulation.processArguments(_args);
   }

// ---------------------------------
// Overriden METHODS OF _Model class
// ---------------------------------

/** Returns the View class of the _Model (a sort of main window) */
  public View _getView()         { return _view; }

/* Returns the Simulation class of the _Model (the object with the run buttons) */
  public Simulation _getSimulation() { return _simulation; }

/** Returns the prefered number of steps per display
*   @return The number of steps between displays (frames) */
  public int _getPreferredStepsPerDisplay() {
    // One step of .05 per frame at 20 frames per second advances t by 1.0 per second of display.
    return 1;
  }

  public void _resetModel() {
  _isEnabled_initialization1 = true;
  _isEnabled_evolution1 = true;
  _isEnabled_constraints1 = true;
  phi = new double[2];
  omega = new double[2];
  acc = new double[2];
  x = new double[2];
  y = new double[2];
  color = new int[2];
  mperL = new double[2];
  currentGreen = 300;
  currentRed = 300;
  xDrag = new double[2];
  yDrag = new double[2];
  zDrag  = 0 ;
  // Must stay after phi and omega are allocated, because the ODE constructor sizes its state from
  // them and registers itself under "Evol Page".
  _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
         for (__PrivateODE _ode : _privateOdesList.values() ) _ode.__initializeSolver();
  }
  public void _initializeModel() {
  if (_isEnabled_initialization1)  _initialization1();
  _resetSolvers();
  }

  public void _resetSolvers() {
  _ODEi_evolution1.__resetSolver();
  _external.resetIC();
  }

  public void _stepModel() {
  if (_isEnabled_evolution1)  _ODEi_evolution1.__stepODE();
  }

  public void _updateModel() {
  if (_isEnabled_constraints1)  _constraints1();
  }

  public void _freeMemory() {
  phi = null;
  omega = null;
  acc = null;
  x = null;
  y = null;
  color = null;
  mperL = null;
  xDrag = null;
  yDrag = null;
  _ODEi_evolution1 = null;
  // After this call the model arrays are null until _resetModel runs again.
  System.gc();
 }

 /** List containing all the ODEs defined by the user.*/
  protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();


/** A method to get an EventSolver with a given name.*/
  public ODEInterpolatorEventSolver _getEventSolver(String _ODEname) {
    // An unknown name makes get return null. The resulting exception is caught, so the method
    // returns null.
    try {
      __PrivateODE _ode = _privateOdesList.get(_ODEname);
      return _ode.__getEventSolver();
    } catch(Exception exc) {
      return null;
    }
  }

/** A method to set the solver class for a given ODE.
*   @param _ODEname String with the name of the ODE
*   @param _theClass A Class with the requested solver. */
  public void _setSolverClass(String _ODEname, Class<?> _theClass) {
    try {
      __PrivateODE _ode = _privateOdesList.get(_ODEname);
      _ode.__setSolverClass(_theClass);
    } catch(Exception exc) {
      System.err.println("There is no ODE with this name "+_ODEname);
    }
  }

  public String _externalInitCommand(String _app) {
    return null;
  }

  public void _externalSetValues(boolean _initialization, ExternalApp _external) {
  }

  public void _externalGetValues(boolean _step, ExternalApp _external) {
  }

// ------------------------------------------
// Initialize and evolve methods and ODE pages
// ------------------------------------------

/** A variable to keep track if page "Init Page" is enabled or not.*/
 private boolean _isEnabled_initialization1 = true;
/** A variable to keep track if page "Evol Page" is enabled or not.*/
 private boolean _isEnabled_evolution1 = true;
/** A variable to keep track if page "FixRel Page" is enabled or not.*/
 private boolean _isEnabled_constraints1 = true;
/** A method to set whether a page is enabled or not.*/
  public void _setPageEnabled(String _name, boolean _enabled) {
    boolean _found = false;
    if ("Init Page".equals(_name)) {
      _found = true;
      _isEnabled_initialization1 = _enabled;
    }
    if ("Evol Page".equals(_name)) {
      _found = true;
      _isEnabled_evolution1 = _enabled;
      // Changing whether the ODE runs always forces the solver to restart from the current state.
      _resetSolvers(); // Reset the associated solvers (whether/not the _ODE was activated)
    }
    if ("FixRel Page".equals(_name)) {
      _found = true;
      _isEnabled_constraints1 = _enabled;
    }
    if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_name);
  }

/**
 * Initialize
 */
  public void _initialization1() {


    // Angles are in radians from the +x axis, with -pi/2 straight down. -1 and -2.5 lie on
    // opposite sides of vertical.
    phi[0] = -1;
    phi[1] = -2.5;


    for (int j=0; j<2;j++) {
     // Wires have unit length. (x, y) is the wire end, and the drag marker sits at its midpoint.
     x[j] = Math.cos(phi[j]);
     y[j] = Math.sin(phi[j]);
     xDrag[j] = x[j]/2;
     yDrag[j] = y[j]/2;
     omega[j] = 0;
     mperL[j] = .004;
     color[j] = j;
}
    zDrag  = 0 ;

    
  }

/** ODE class for page evolution_1.
*   Contains the methods to compute the new states.*/
  private class _ODE_evolution1 implements __PrivateODE {
    private ODESolverInterpolator __solver = null;     /* _solver */
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;                /* _state */
    private boolean __ignoreErrors = false;         /* Ignore ODE errors? */
    private boolean __mustReinitialize = true;      /* Must reinitialize the _solver*/
    private double[] _phi;
    private double[] _omega;

    _ODE_evolution1() {
      __solverClass = CashKarp45.class;
      __instantiateSolver();
     _privateOdesList.put("Evol Page",this);
    }

/**
 * Returns the EventSolver being used
 */
    public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }

/**
 * Sets the class to be typeinstantiated as theSolver
 */
    public void __setSolverClass(Class<?> _class) {
      // A new class gets a fresh state array and solver, then the usual initialization.
      __solverClass = _class;
      __instantiateSolver();
      __initializeSolver();
    }

/**
 * Instantiate the solver of type Class
 */
    private void __instantiateSolver() {

      // State layout is [phi0, phi1, omega0, omega1, t], so the length is 1+2+2 = 5. It is sized
      // from phi and omega as they are at this moment, so both arrays must already be allocated.
      __state = new double[1+ phi.length+ omega.length];
      _phi = new double[phi.length];
      _omega = new double[omega.length];
      __pushState();
      try{
        Class[] _arg=new Class[1];
        _arg[0] = ODE.class;
        Object[] _obj = new Object[1];
        _obj[0] = this;
        // The solver class must have a public constructor taking a single ODE.
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(_arg).newInstance(_obj);
      }
      catch(Exception exc) {
        exc.printStackTrace();
      }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
    }

/**
 * Initialize solver and event _solver
 */
    public void __initializeSolver() {
      // Start step .05 with no first-step estimate. Both tolerances are 1e-5.
      __eventSolver.initialize(.05);
      __eventSolver.setBestInterpolation(  false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(1.0e-5,1.0e-5);
      __mustReinitialize = true;
    }

    /**
     * Copies the model variables into the solver state. Any value that differs from what the
     * solver last left there (a drag, a reset of t, the v=0 button) sets __mustReinitialize, so
     * the solver restarts from the new state.
     */
    private void __pushState() {
      int _index = 0;
      // Check if the arrays are the same or has changed
      if (!__mustReinitialize) {
        for (int i = 0, _checkIndex = _index; i< phi.length; i++, _checkIndex++) {
          if (__state[_checkIndex] != phi[i] ) {
            __mustReinitialize = true;
            break;
          }
        }
      }
      System.arraycopy(phi, 0, __state, _index, phi.length);
      _index += phi.length;
      // Check if the arrays are the same or has changed
      if (!__mustReinitialize) {
        for (int i = 0, _checkIndex = _index; i< omega.length; i++, _checkIndex++) {
          if (__state[_checkIndex] != omega[i] ) {
            __mustReinitialize = true;
            break;
          }
        }
      }
      System.arraycopy(omega, 0, __state, _index, omega.length);
      _index += omega.length;
        // t sits in the last slot, after the two phi and two omega values (index 4).
        if ( __state[_index] != t ) __mustReinitialize = true;
      __state[_index++] = t;
    }

/**
 * Tells if size of arrays has changed
 */
    private boolean __arraysChanged() {
      // Compares against the copies sized when the solver was built. A change of length re-runs
      // initialization.
      if(phi.length !=  _phi.length) return true;
      if(omega.length !=  _omega.length) return true;
      return false;
    }

/**
 * Method to reset
 */
    public void __resetSolver() {
      __mustReinitialize = true;
    }

/**
 * Ask user what to do when an error is produced
 */
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      Component _component = _view.getComponent(_simulation.getMainWindow());
      int result = JOptionPane.showConfirmDialog(_component, CurrentWirePendulumSimulation.getEjsString("ODEError.Continue"),
           CurrentWirePendulumSimulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
      // YES ignores all later errors, CANCEL pauses, and NO continues until the next error.
      if (result == JOptionPane.YES_OPTION)
        __ignoreErrors = true;
      else if (result == JOptionPane.CANCEL_OPTION)
        _pause();
    }

/**
 * Performs a step of the ODE
 */
    void __stepODE() {
      if (__arraysChanged()) __initializeSolver();
      // The step size, limits and tolerances are reapplied on every step, so they hold even after
      // a solver class change.
      __eventSolver.setStepSize(.05);
      __eventSolver.setInternalStepSize(.05);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0e-5,1.0e-5);
      __pushState();
      // Reinitializing only on outside changes lets the solver keep its internal data between
      // ordinary steps.
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      // step() advances __state in place. The results are copied back to phi, omega and t before
      // the NaN check, so the model always shows what the solver produced.
      double _endTime = __eventSolver.step();
      int _index = 0;
      System.arraycopy(__state, _index, phi, 0, phi.length);
      _index += phi.length;
      System.arraycopy(__state, _index, omega, 0, omega.length);
      _index += omega.length;
      t = __state[_index++];
      // A NaN end time means the step failed. Errors are reported through the dialog because
      // exceptions are disabled on the solver.
      if (Double.isNaN(_endTime)) __errorAction();
    }

/**
 * Gets current state
 */
    public double[] getState() { return __state; }

/** Computes the rate of change of the state variables.
* @param _state [] double The state variables
* @param _rate [] double The rate of change of the state variables*/
    public void getRate(double[] _state, double[] _rate) {
      // The last slot is t, and its rate is set to 1.0 at the end, so time advances with the
      // integration.
      _rate[_rate.length - 1] =  0.0;
      // _index starts at -1 and every read uses _index+1. Phi comes from 0..1, _index becomes 1,
      // omega comes from 2..3, _index becomes 3, and t comes from slot 4.
      int _index = -1;
      int _arrayLength;
      System.arraycopy(_state, _index+1, _phi, 0, _phi.length);
      _index += _phi.length;
      System.arraycopy(_state, _index+1, _omega, 0, _omega.length);
      _index += _omega.length;
      double t = _state[(_index++)+1];


double dA = Math.cos(_phi[1] - _phi[0]);
double dB = Math.sin(_phi[1] - _phi[0]);
// The force scales with the product of both currents, whichever wire it acts on.
double _currentProduct = currentGreen*currentRed;

for (int i=0;  i<2; i++) {

// Example: with both currents at 200 and mperL .004, factor = 1e-7*40000/.004 = 1.0. With both at
// 800 it is 16.
double factor = 0.0000001*_currentProduct/mperL[i];
			// -(-1)^i is -1 for wire 0 and +1 for wire 1, so the magnetic term pushes the wires in
			// opposite directions. dB/(1-dA) equals cot(dphi/2) and grows as the angles get
			// closer. For the start angles, dphi = -1.5 gives about -1.07. The gravity term is
			// zero when a wire hangs straight down (phi = -pi/2).
			acc[i] = -Math.pow(-1, i)*factor*(dB)/(1-dA)-9.8*Math.cos(_phi[i]);
		}


      // Rates follow the same layout as the state: phi' = omega, omega' = acc, and t' = 1.
      _index = 0;
      _arrayLength = _phi.length;
      for (int i=0;  i<_arrayLength; i++) {
        _rate[_index++] = _omega[i];
      }
      _arrayLength = _omega.length;
      for (int i=0;  i<_arrayLength; i++) {
        _rate[_index++] = acc[i];
      }
      _rate[_index++] = 1.0;
    }
  }


/** Interface with all the methods of the ODEs */
  private interface __PrivateODE extends ODE {
    public void __initializeSolver() ;
    public void __setSolverClass(Class<?> _class);
    public ODEInterpolatorEventSolver __getEventSolver();
  }

//----------------------------
// _Model methods for all pages
//----------------------------


/**
 * Fix/Relate
 */
  public void _constraints1() {


for (int i=0; i<2;i++) {

x [i] = Math.cos(phi[i]);
xDrag[i] = x[i]/2;

y [i] = Math.sin(phi[i]);
yDrag[i] = y[i]/2;

}
  }

/**
 * Drag particle
 */
  public void newPosition() { 


for (int i=0; i<2;i++) {

zDrag  = 0 ;
// The marker direction becomes the wire angle, clamped to [-3.14, 0] so a wire stays in the lower
// half-plane.
phi [i] = Math.atan2(yDrag[i],xDrag[i]);
phi [i] = Math.min(phi [i],0);
phi [i] = Math.max(phi [i],-3.14);

// Setting t and omega to zero differs from the solver state, which forces a reinitialization on
// the next step.
t = 0.0;
omega[i]  = 0; 


}
  }

//---------------------------------------------
// _Simulation METHODS FOR THE MAIN EJS ACTIONS
//---------------------------------------------

  public boolean _method_for_dragGroup_visible() {
    // Drag markers are shown and movable only while paused.
    return _isPaused();
  }

  public boolean _method_for_dragParticleSet3D_visible() {
    return _isPaused();
  }

  public boolean _method_for_dragParticleSet3D_enabledPosition() {
    return _isPaused();
  }

  public void _method_for_dragParticleSet3D_dragAction() {
    newPosition();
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

  public void _method_for_dampButton_action() {
// Only velocities are zeroed. The changed omega makes the next step reinitialize the solver.
for (int i = 0; i< 2; i++) omega [i]  = 0; 
  }

  public double _method_for_phi1_variable() {
    // Converts to degrees from vertical. -pi/2 shows as 0, and -1 rad shows as about 32.7.
    return phi [1]*180/Math.PI+90;
  }

  public double _method_for_phi0_variable() {
    return phi [0]*180/Math.PI+90;
  }

  public void _method_for_greenCurrentField_action() {
// Keeps the current within 200..800. max raises low values first, then min caps high ones.
currentGreen = Math.max(currentGreen, 200);
currentGreen = Math.min(currentGreen, 800);
  }

  public void _method_for_redCurrentField_action() {
currentRed = Math.max(currentRed, 200);
currentRed = Math.min(currentRed, 800);
  }
}
