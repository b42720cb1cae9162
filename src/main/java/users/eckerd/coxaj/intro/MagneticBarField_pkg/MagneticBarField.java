/*
 * Models a compass needle near a bar magnet that is built from pairs of point dipoles. _resetModel
 * sets the variables and allocates the arrays. _initialization1 places the dipoles and fills the
 * field grid through computeField and getB. Each step integrates the needle angle theta, its rate
 * omega and time t as a damped pendulum that relaxes toward equilibriumTheta. _constraints1 then
 * reads the field angle and magnitude at the compass from getB and limits omega. The public fields
 * are shared with the view, and computeField reads _view, so _view must be set before
 * initialization runs.
 */
package users.eckerd.coxaj.intro.MagneticBarField_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.tools.ResourceLoader;

public class MagneticBarField extends Model {
  /**
   * Assigned inside the MagneticBarFieldSimulation constructor, so it is already set when that
   * constructor returns to this class's constructor.
   */
  public MagneticBarFieldSimulation _simulation = null;
  public MagneticBarFieldView _view = null;
  public MagneticBarField _model = this;

  public static String _getEjsModel() {
    return "users/eckerd/coxaj/intro/MagneticBarField.xml";
  }
  public static String _getModelDirectory() {
    return "users/eckerd/coxaj/intro/";
  }
  public static Dimension _getEjsAppletDimension() {
    return new Dimension( 731,521 );
  }
  /**
   * The HashSet drops the repeated adds, so the returned set holds five distinct paths.
   */
  public static Set<String> _getEjsResources() {
    Set<String> oSet = new HashSet<String>();
     oSet.add( "users/eckerd/coxaj/intro/MagneticBarField/barMagnetField.jpg" );
     oSet.add( "users/eckerd/coxaj/intro/MagneticBarField/circle.gif" );
     oSet.add( "users/eckerd/coxaj/intro/MagneticBarField/ejsPage.css" );
     oSet.add( "users/eckerd/coxaj/intro/MagneticBarField/magnet.gif" );
     oSet.add( "users/eckerd/coxaj/intro/MagneticBarField/MagneticBarField.html" );
     oSet.add( "users/eckerd/coxaj/intro/MagneticBarField/MagneticBarField.html" );
     oSet.add( "users/eckerd/coxaj/intro/MagneticBarField/magnet.gif" );
     oSet.add( "users/eckerd/coxaj/intro/MagneticBarField/circle.gif" );
    return oSet;
  }

  public static void _common_initialization(String[] args) {
    String theLookAndFeel = null;
    boolean decorateWindows = true;
    if( args != null ) {
      // A later window flag overrides an earlier one; "-_lookAndFeel" takes the next argument as
      // its value and skips it.
      for( int i = 0; i < args.length; i++ ) {
        if( args[i].equals( "-_lookAndFeel") ) theLookAndFeel = args[++i];
        else if( args[i].equals( "-_decorateWindows") ) decorateWindows = true;
        else if( args[i].equals( "-_doNotDecorateWindows") ) decorateWindows = false;
      }
    }
    // The look and feel changes only when one was named; the decoration flag alone has no effect.
    if( theLookAndFeel != null ) OSPRuntime.setLookAndFeel( decorateWindows, theLookAndFeel );
    ResourceLoader.addSearchPath( "users/eckerd/coxaj/intro/" );
    boolean _runningInEJS = false;      
    try {
      // Reading a system property can throw a SecurityException; the catch then treats the run as
      // standalone.
      if (System.getProperty("osp_ejs") != null) { // running under ejs
        Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
        _runningInEJS = true;
      }
    } catch( Exception e) {
      _runningInEJS = false;
    }
    // A missing or non-numeric "screen" property makes parseInt throw, and the default screen
    // stays as it was.
    try { EjsControl.setDefaultScreen( Integer.parseInt( System.getProperty( "screen" ) ) ); } catch( Exception exc ) {};    
    if (!_runningInEJS) { // running as standalone application
      Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");    
    }
  }

  public static void main(String[] args) {
    _common_initialization( args );
    new MagneticBarField(args);
  }

  public static JComponent getModelPane( String[] args, JFrame parentFrame ) {
    _common_initialization( args );
    // Built with the name "mainFrame" so that the returned component is the one getComponent finds
    // under that name.
    MagneticBarField model = new MagneticBarField("mainFrame", parentFrame, null, null, args, true );
    return (JComponent) model._getView().getComponent("mainFrame");
  }

  /**
   * Unlike the other constructors, this one passes autoplay as false.
   */
  public MagneticBarField() { this(null, null, null, null, null, false); }

  public MagneticBarField(String[] args) { this(null, null, null, null, args, true); }

  public MagneticBarField(String simName, Frame frame, URL codebase, LauncherApplet applet, String[] args, boolean autoplay ) {
    __theArguments = args;
    __theApplet = applet;
    // EJS models expect a dot as decimal separator
    java.text.NumberFormat defaultNumberFormat = java.text.NumberFormat.getInstance();
    if (defaultNumberFormat instanceof java.text.DecimalFormat) {
      ((java.text.DecimalFormat) defaultNumberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // The simulation constructor stores itself and the new view into this model's fields before
    // returning; the cast only gives the view its concrete type.
    _simulation = new MagneticBarFieldSimulation(this, simName, frame, codebase, autoplay);
    _view = (MagneticBarFieldView) _simulation.getView();
    _simulation.processArguments(args);
  }

  public View _getView() { return _view; }

  public Simulation _getSimulation() { return _simulation; }

  /**
   * Two model steps run for each redraw of the view.
   */
  public int _getPreferredStepsPerDisplay() { return 2; }

  /**
   * All arrays are reallocated here at sizes nd by 2 and nx by ny, so any change to nd, nx or ny
   * takes effect only through a reset.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    nd = 20;
    dipoles = new double[nd][2];
    {for( int _i=0; _i<nd; _i++) { for( int _j=0; _j<2; _j++) { dipoles[_i][_j] = 0.0; } } }
    fieldValue = "0";
    m = 0.05;
    xmax = 1.5;
    ymax = 1.0;
    nx = 20;
    ny = 20;
    xField = new double[nx][ny];
    yField = new double[nx][ny];
    magField = new double[nx][ny];
    xMagnet = 0.0;
    yMagnet = -0.2;
    xCompass = 0.4;
    yCompass = 0.4;
    equilibriumTheta = 0.0;
    hideField = false;
    randomMagnetLocation = false;
    k = 1.0;
    b = 0.2;
    theta = 0.0;
    omega = 0.0;
    t = 0.0;
    dt = 0.1;
    // The new ODE object registers itself under "Evol Page", which replaces the previous entry in
    // _privateOdesList.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    for( __PrivateODE ode : _privateOdesList.values() ) ode.__initializeSolver();
  }

  public void _initializeModel() {
    // The solvers are reset after initialization, so the next step restarts from the state that
    // initialization left behind.
    if(_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }

  public void _resetSolvers() {
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }

  public void _stepModel() {
    if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
  }

  public void _updateModel() {
    if(_isEnabled_constraints1) _constraints1();
  }

  /**
   * Drops the arrays and the solver so they can be garbage collected.
   */
  public void _freeMemory() {
    dipoles = null;
    xField = null;
    yField = null;
    magField = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * Keyed by page name; each ODE adds itself in its constructor.
   */
  protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String,__PrivateODE>();
  /**
   * Gets the ODEInterpolatorEventSolver. 
   * This method returns null if there is no ODE with this name
   * @param name String
   * @return ODEInterpolatorEventSolver
   */
  public ODEInterpolatorEventSolver _getEventSolver(String name) {
    try { 
      // For an unknown name get returns null, the call then throws, and the catch turns this into
      // a null result.
      return _privateOdesList.get(name).__getEventSolver();
    } catch( Exception exc ) {
      return null;
    }
  } 
  
  /**
   * Sets the solver class of the ODE with the given name.
   * @param name String
   * @param solverClass Class
   */
  public void _setSolverClass(String name, Class<?> solverClass ) {
    try { 
      // For an unknown name the message goes to standard error and no solver changes.
      _privateOdesList.get(name).__setSolverClass(solverClass);
    } catch( Exception exc ) {
      System.err.println("There is no ODE with this name "+name );
    }
  } 

  public String _externalInitCommand(String id) {
    return null;
  }

  public void _externalSetValues(boolean takeFromEjs, ExternalApp externalApp) {
  }

  public void _externalGetValues(boolean sendToEjs, ExternalApp externalApp) {
  }

  //Hidden variables of the Simulation
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * Each initialization pass fills two rows, so nd must be even, and it must exceed 2 so that the
   * spacing 1/(nd-2) is finite.
   */
  public int nd = 20;
  public double[][] dipoles;
  /**
   * Text label set by _constraints1 as "B=" followed by the magnitude to two decimals, for example
   * "B=0.12".
   */
  public String fieldValue = "0";
  public double m = 0.05;
  /**
   * Half-widths of the plotted region; a randomized magnet position is drawn inside plus or minus
   * these values.
   */
  public double xmax = 1.5;
  public double ymax = 1.0;
  /**
   * Grid sizes of the field arrays; the view's vectorField2D turns the grid indices into
   * coordinates.
   */
  public int nx = 20;
  public int ny = 20;
  public double[][] xField;
  public double[][] yField;
  public double[][] magField;
  public double xMagnet = 0.0;
  public double yMagnet = -0.2;
  public double xCompass = 0.4;
  public double yCompass = 0.4;
  /**
   * Field direction at the compass in radians, taken from atan2, so it lies in the range -π to π.
   */
  public double equilibriumTheta = 0.0;
  public boolean hideField = false;
  public boolean randomMagnetLocation = false;
  /**
   * k scales the restoring term and b scales the damping term in the equation omega' = -k
   * sin(theta - equilibriumTheta) - b omega.
   */
  public double k = 1.0;
  public double b = 0.2;
  public double theta = 0.0;
  public double omega = 0.0;
  public double t = 0.0;
  /**
   * Used both as the output step and as the internal step of the solver.
   */
  public double dt = 0.1;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * The names must match exactly; disabling or enabling "Evol Page" also flags the solver to
   * reinitialize.
   */
  public void _setPageEnabled(String pageName, boolean enabled) {
    boolean found = false;
    if ("Init Page".equals( pageName ) ) { found = true; _isEnabled_initialization1=enabled; }
    if ("Evol Page".equals( pageName ) ) { found = true; _isEnabled_evolution1=enabled; _resetSolvers(); }
    if ("FixRel Page".equals( pageName ) ) { found = true; _isEnabled_constraints1=enabled; }
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

  // Places the dipoles of the magnet in two rows
  public void _initialization1() {
     // The pairs sit at even i up to nd-2, so nd = 20 gives space = 1/18. Pair i sits at
     // x = -0.5 + i*space, so the first pair is at -0.5 and the last at 0.5, at y = ±0.04.
     double space = 1./(nd-2);
     // Each pass writes rows i and i+1, which is why nd must be even.
     for (int i=0; i<nd; i+=2) {
       dipoles[i][0] = -0.5+i*space;
       dipoles[i][1] = -.04;
       dipoles[i+1][0] = -0.5+i*space;
       dipoles[i+1][1] = .04;
     } 
     // The field grid depends on the dipole positions, so it is recomputed once they are placed.
     computeField();
   }

// ---------------------
// Differential Equation model.Evol Page
// ---------------------

  private class _ODE_evolution1 implements __PrivateODE {
  	private ODESolverInterpolator __solver = null;
  	private ODEInterpolatorEventSolver __eventSolver = null;
  	private Class<?> __solverClass = null;
  	private double[] __state=null;
  	private boolean __ignoreErrors = false;
  	/**
  	 * Starts as true so that the first step reinitializes the solver.
  	 */
  	private boolean __mustReinitialize = true;

  	// Constructor
  	_ODE_evolution1() {
       // Default integrator class, Cash-Karp 4(5), used until _setSolverClass replaces it.
       __solverClass = org.opensourcephysics.numerics.rk.CashKarp45.class;
  	  __instantiateSolver();
  	  // Registered under the same name that _setPageEnabled and _setSolverClass look up.
  	  _privateOdesList.put("Evol Page",this);
  	}

  	// Gets the ODEInterpolatorEventSolver
  	public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }

  	// Sets the solver class and rebuilds the solver
  	public void __setSolverClass(Class<?> solverClass) {
  	  __solverClass = solverClass;
  	  __instantiateSolver();
  	  __initializeSolver();
  	}

    // Instantiates the solver 
  	private void __instantiateSolver() {
  	  // State layout is [theta, omega, t]. A new array is all zeros, so __pushState compares the
  	  // model values against zeros.
  	  __state = new double[3]; 
  	  __pushState();
  	  try {
  	    Class<?>[] arglist = {org.opensourcephysics.numerics.ODE.class};
  	    Object[] args = { this }; 
  	    // The solver class needs a constructor that takes an ODE. If reflection fails, the stack
  	    // trace is printed and __solver keeps its earlier value.
  	    __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(arglist).newInstance(args);
  	  } catch( Exception exc ) {
  	  	exc.printStackTrace();
  	  }
  	  __eventSolver = new ODEInterpolatorEventSolver(__solver);
  	}


  	// Initializes the solver
  	public void __initializeSolver() {
  	  __eventSolver.initialize(dt);
  	  __eventSolver.setBestInterpolation(false);
  	  __eventSolver.setMaximumInternalSteps(10000);
  	  __eventSolver.setEstimateFirstStep(false);
  	  __eventSolver.setEnableExceptions(false);
  	  __eventSolver.setTolerances(1.e-5, 1.e-5);
  	  __mustReinitialize = true;
  	}

  	// Updates the state with the model variables
  	private void __pushState() {
  	  int index = 0;
  	  // Each if guards only the flag assignment; the copy into __state always runs. For example,
  	  // when _constraints1 clamps omega from 4 to π, the next push sees the difference and forces
  	  // a reinitialize.
  	  if (__state[index] != theta) __mustReinitialize = true; __state[index++] = theta;
  	  if (__state[index] != omega) __mustReinitialize = true; __state[index++] = omega;
  	  if (__state[index] != t) __mustReinitialize = true; __state[index++] = t;
  	}

  	// Resets the solver
  	public void __resetSolver() {
  	  __mustReinitialize = true;
  	}

  	// Action taken when there is an error
  	private void __errorAction() {
  	  // Once the user picks YES, this ODE object reports no further errors; the new object built
  	  // at reset starts again with errors shown.
  	  if (__ignoreErrors) {
  	    return;
  	  }
  	  System.err.println(__eventSolver.getErrorMessage());
  	  java.awt.Component theComponent = _view.getComponent(_simulation.getMainWindow());
  	  int result = javax.swing.JOptionPane.showConfirmDialog(
  	      theComponent, 
  	      MagneticBarFieldSimulation.getEjsString("ODEError.Continue"), 
  	      MagneticBarFieldSimulation.getEjsString("Error"), 
  	      javax.swing.JOptionPane.YES_NO_CANCEL_OPTION
  	  );
  	  // YES ignores later errors and CANCEL pauses the run; NO, or closing the dialog, just
  	  // continues this time.
  	  if (result==javax.swing.JOptionPane.YES_OPTION) { // ignore warning
  	    __ignoreErrors = true;
  	  } else if (result == javax.swing.JOptionPane.CANCEL_OPTION) { // stop running
  			_pause(); 
  	  }
  	}

  	// Steps the solver
  	void __stepODE() {
  	  // The settings are applied again on every step, so a change to dt at run time takes effect
  	  // on the next step.
  	  __eventSolver.setStepSize(dt);
  	  __eventSolver.setInternalStepSize(dt);
  	  __eventSolver.setMaximumInternalSteps(10000);
  	  __eventSolver.setTolerances(1.e-5, 1.e-5);
  	  // The state is pushed before any reinitialize, so the solver restarts from the current model
  	  // values, including values edited in the view.
  	  __pushState();
  	  if (__mustReinitialize) {
  	    __eventSolver.reinitialize();
  	    __mustReinitialize = false;
  	  }
  	  double correction = __eventSolver.step();   
  	  int index = 0;
  	  // The results are read back from __state, so this code relies on the solver updating the
  	  // array that getState returns.
  	  theta = __state[index++];
  	  omega = __state[index++];
  	  t = __state[index++];
  	  if( Double.isNaN(correction) ) __errorAction();
  	}

//-------------------------------------------------------------------------
// ODE methods and variables
//-------------------------------------------------------------------------

    // Gets the state
    public double[] getState() { return __state; }

    // Gets the rate for a given state
    public void getRate(double[] state, double[] rate) {
      rate[rate.length-1] = 0;
      int index = -1;
			// These locals hide the model fields on purpose: the solver evaluates rates at trial
			// states, not only at the model's current state.
			double theta = state[++index];
			double omega = state[++index];
			double t = state[++index];
			index = 0;
			rate[index++] = omega;
			// With k = 1, b = 0.2, theta = 0, equilibriumTheta = π/2 and omega = 0, the angular
			// acceleration is -sin(-π/2) = 1, which turns the needle toward the field.
			rate[index++] = -k*Math.sin(theta-equilibriumTheta) -b*omega;
			// Time advances at unit rate, so t follows the solver's own clock.
			rate[index++] = 1;
    }

  } // End of _ODE_evolution1 class

/**
 * Gives each ODE in _privateOdesList the same handle for its solver, so they can all be managed by
 * name.
 */
private interface __PrivateODE extends org.opensourcephysics.numerics.ODE {
  public ODEInterpolatorEventSolver __getEventSolver();
  public void __setSolverClass(Class<?> solverClass);
  public void __initializeSolver();
}


  // Aligns the compass with the field and limits its angular speed
  public void _constraints1() {
     // Index 3 of getB's result is the field angle and index 2 is its magnitude.
     equilibriumTheta = (getB(xCompass,yCompass))[3];
     fieldValue = "B="+_view.format((getB(xCompass,yCompass))[2],"0.00");
     // Keeps omega within ±π; for example, 5 becomes π.
     if (omega>0) omega=Math.min(omega,Math.PI);
     else if (omega<0) omega=Math.max(omega,-Math.PI);
   }

  /**
   * Fills each grid cell at the coordinates the view assigns to it, so the three arrays must
   * already be sized nx by ny.
   */
  public void computeField() {
    double x,y;
    double[] field;
    for (int i=0; i<nx; i++) {
      x = _view.vectorField2D.indexToX(i);
      for (int j=0; j<ny; j++) {
        y = _view.vectorField2D.indexToY(j);
        field = getB(x,y);
        xField[i][j] = field[0]; 
        yField[i][j] = field[1]; 
        magField[i][j] = field[2]; 
      }
    }

  }



  // Returns the field components, its magnitude and its angle at (x,y)
  public double[] getB(double x, double y) {
    // Sums the contributions of all nd dipoles, each pointing along x and shifted by the magnet
    // offset. At a point a distance r along x from one dipole, rhox = 1 and rhoy = 0, which gives
    // Bx = 2m/r³; with m = 0.05 and r = 1, that is 0.1.
    double[] field = new double[4];
    double dx,dy,r,rho,rhox,rhoy;
    for (int i=0; i<nd; i++) {
      dx = (x-dipoles[i][0])-xMagnet;
      dy = (y-dipoles[i][1])-yMagnet;
      rho = dx*dx+dy*dy;
      r = Math.sqrt(rho);
      rho*=r;
      rhox = dx/r;
      rhoy = dy/r;
      field[0]+= m*(3*rhox*rhox-1)/rho;            
      field[1]+= m*3*rhoy*rhox/rho;            
      // When the point sits exactly on a dipole, r is zero and the terms just added are NaN, so
      // both sums are reset to zero before the loop goes on.
      if (rho==0) {
        field[0] = 0;
        field[1] = 0;
      }
    }
    field[2] = Math.sqrt(field[0]*field[0]+field[1]*field[1]);
    // The angle becomes equilibriumTheta for the compass, measured counterclockwise from the +x
    // axis.
    field[3] = Math.atan2(field[1],field[0]);
    return field;
  }


  public void setLocation() {
    if (randomMagnetLocation) {
      // Uniform over [-xmax, xmax) by [-ymax, ymax), using Math.random's range [0, 1).
      xMagnet = -xmax + 2*xmax*Math.random();
      yMagnet = -ymax + 2*ymax*Math.random();
    }
    // The grid is recomputed even when the magnet does not move.
    computeField();
  }


  public double _method_for_vectorFieldPlottingPanel_minimumX() {
    return -xmax;  }

  public double _method_for_vectorFieldPlottingPanel_minimumY() {
    return -ymax;  }

  public double _method_for_vectorField2D_minimumX() {
    return -xmax;  }

  public double _method_for_vectorField2D_minimumY() {
    return -ymax;  }

  public boolean _method_for_vectorField2D_visible() {
    return !hideField;  }

  public boolean _method_for_imageMagnet_visible() {
    return !hideField;  }

  /**
   * getB reads xMagnet and yMagnet, so the grid is rebuilt after a drag.
   */
  public void _method_for_imageMagnet_dragAction() {
    computeField();
   }

  public boolean _method_for_text_visible() {
    return !hideField;  }

  public boolean _method_for_textBoxShape_visible() {
    return !hideField;  }

  public boolean _method_for_fieldText_visible() {
    return !hideField;  }

  public void _method_for_resetButton_action() {
    _reset();
   }

  public boolean _method_for_hideMagnetButton_variable() {
    return !hideField;  }

  public void _method_for_hideMagnetButton_actionOn() {
    // Hiding the field goes through setLocation, which moves the magnet only when
    // randomMagnetLocation is set and then recomputes the grid.
    hideField = true;
    setLocation();
   }

  public void _method_for_hideMagnetButton_actionOff() {
    // Showing the field again keeps the magnet where it is.
    hideField = false;
    computeField();
   }

  public boolean _method_for_controlVisibleFieldPanel_visible() {
    return !hideField;  }

}
