/*
 * Integrates the path of a charged particle moved by uniform electric and magnetic fields, and
 * builds a cubic grid of points for a 3D arrow set. The static entry points set the look and feel,
 * the resource search path and the library path, then construct the model, whose simulation object
 * builds the view and resets everything. The simulation drives `_resetModel`, `_initializeModel`
 * and, once per frame, `_stepModel`. The public fields x, vx, y, vy, z, vz and t are shared by the
 * view and the inner ODE class. Each step copies those fields into the solver state, advances it
 * by 0.05 with RK4 by default, and copies the results back.
 */
package users.eckerd.coxaj.intro.ExBFieldTrajectorySolution_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class ExBFieldTrajectorySolution extends Model {
  
//----------------------------------------
// Mainframe stuff
//----------------------------------------
  public ExBFieldTrajectorySolutionSimulation _simulation = null;
  public ExBFieldTrajectorySolutionView _view = null;
  public ExBFieldTrajectorySolution _model = this;
  
  public static String _getEjsModel () { return "users/example_org/example_user/intro/ExBFieldTrajectorySolution.xml"; } 
  public static String _getModelDirectory () { return "users/example_org/example_user/intro/"; };
  public static java.awt.Dimension _getEjsAppletDimension () { return new java.awt.Dimension(312,331); }
  public static java.util.Set<String> _getEjsResources() { 
    java.util.Set<String> res = new java.util.HashSet<>(); 
    res.add("users/example_org/example_user/intro/ExBFieldTrajectory/ExBTrajectory.html"); 
    res.add("users/example_org/example_user/intro/ExBFieldTrajectory/ExBTrajectory.jpg"); 
    res.add("users/example_org/example_user/intro/ExBFieldTrajectory/ExBTrajectory.html"); 
    return res; 
  } 
    
//----------------------------------------
// Standard entry points:
//    Java application and applet: main(args) + model constructors
//----------------------------------------
  public static void _common_initialization (String [] args) {
    // Needs to be done now, for both an applet or an application
    boolean _isDecorated = true;
    String _laf = null;  
    if (args != null) {
      for (int i=0,n=args.length;i<n;i++) {
        // The flag takes the following argument as its value, and `++i` makes the loop skip that
        // value.
        if (args[i].equals("-_lookAndFeel")) _laf = args[++i] ;
        else if (args[i].equals("-_decorateWindows")) _isDecorated=true ;
        else if (args[i].equals("-_doNotDecorateWindows")) _isDecorated=false ;
      }
    }
    // The decoration flags only take effect here, together with a look-and-feel name.
    if (_laf != null)
      org.opensourcephysics.display.OSPRuntime.setLookAndFeel (_isDecorated,_laf);

    
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(_getModelDirectory());
    boolean foundEjs = false;
    try {
      // The library path is set once: here when the osp_ejs property exists, otherwise at the end
      // of this method.
      if (System.getProperty("osp_ejs") != null) {
        Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
        foundEjs = true;
      }
    }
    catch(Exception exc) {	foundEjs = false; }
    try { 
      // A missing or non-numeric screen property makes `parseInt` throw, and the catch keeps the
      // default screen.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); 
    }
    catch(Exception  exc) { 	/* using default screen */ }
    
    if (!foundEjs) Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
  }
  public static void main ( String[] args ) {
    _common_initialization(args);
    new ExBFieldTrajectorySolution(args);
  }
  
  public static javax.swing.JComponent getModelPane (String[] args,javax.swing.JFrame frame) {
    _common_initialization(args);
    // Embeds the model in the given frame with autoplay on, and hands back the main drawing
    // component so another container can host it.
    ExBFieldTrajectorySolution model = new ExBFieldTrajectorySolution("drawingFrame2",frame,null,null,args,true);
    javax.swing.JComponent modelPane = (javax.swing.JComponent) model._getView().getComponent("drawingFrame2");
    return modelPane;
  }  


  public ExBFieldTrajectorySolution() {this(null,null,null,null,null,false);}
  public ExBFieldTrajectorySolution(String[] args) {this(null,null,null,null,args,true);}

  public ExBFieldTrajectorySolution(String viewName, java.awt.Frame frame,java.net.URL _fileBase,
                                LauncherApplet _applet,String[] _startArgs, boolean autoplay) {
    __theArguments = _startArgs;
    __theApplet = _applet;
    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();  
    if (nf instanceof java.text.DecimalFormat) {
      ((java.text.DecimalFormat)nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    
    // The simulation constructor already sets `_simulation` and `_view` on this model and resets
    // it, so arguments are processed only once the view exists.
    _simulation = new ExBFieldTrajectorySolutionSimulation(this,viewName,frame,_fileBase,autoplay);
    _view = (ExBFieldTrajectorySolutionView) _simulation.getView();
    _simulation.processArguments (_startArgs);
  }

//----------------------------------------
//Abstract methods to interface with the simulation control panel
//----------------------------------------
  @Override
  public View _getView() {return _view;}
  @Override
  public Simulation _getSimulation() {return _simulation;}
  @Override
  public int _getPreferredStepsPerDisplay() {return 1;}
  @Override
  public void _resetModel() { // Set all non-internal variables to their default (initial) values.
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    t = 0.0;
    x = 0.0;
    y = 0.0;
    z = 0.0;
    vx = 0.0;
    vy = 0.0;
    vz = 0.0;
    m = 1;
    q = 1;
    Ex = 1;
    Ey = 0.0;
    Ez = 0.0;
    Bx = 0.0;
    By = 0.0;
    Bz = 1;
    i = 3;
    Location = new double[i*i*i][3];
    // The new ODE registers itself under "Evol Page", replacing any earlier entry in
    // `_privateOdesList`.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  @Override
  public void _initializeSolvers() {
    for(__PrivateODE ode : _privateOdesList.values()) {
      ode.__initializeSolver();
    }
  }

  @Override
  public void _initializeModel() { // Set behavior-related but non-internal variables 

    // After the grid is filled the solvers are flagged, so the next step restarts integration from
    // the current field values.
    if(_isEnabled_initialization1) _initialization1();

    _resetSolvers();
  }
  @Override
  public void _resetSolvers() {
    _ODEi_evolution1.__resetSolver();
      // Clears the per-run initial conditions kept by the external-application handler.
      _external.resetIC();
  }
  @Override
  public void _stepModel() { // Advance one step: set internal initial conditions and call method to advance to next data point
  
   // When the evolution page is disabled, the step leaves every variable unchanged.
   if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
  }
  @Override
  public void _updateModel() { // Set all non-internal but display-related variables 
    
  }
  @Override
  public void _freeMemory () { // Clean up memory.
    Location = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * The map is keyed by page title. An unknown name makes `get` return null and the call throw, so
   * `_getEventSolver` returns null and `_setSolverClass` only prints a message.
   */
  protected java.util.Hashtable<String,__PrivateODE> _privateOdesList = new java.util.Hashtable<>();
  public ODEInterpolatorEventSolver _getEventSolver(String odename) {
    try {
      return _privateOdesList.get(odename).__getEventSolver();
    } catch(Exception e) {
      return null;
    }
  }
  public void _setSolverClass(String odename, Class<?> clazz) {

    try {
      _privateOdesList.get(odename).__setSolverClass(clazz);
    } catch(Exception e) {
      System.err.println("There is no ODE with this name " + odename);
    }
  }

  

  public String _externalInitCommand (String name) {
    return null; // no external command
  }

  public void _externalSetValues(boolean atInit, org.colos.ejs.library.external.ExternalApp ext) {
    
  }

  public void _externalGetValues(boolean atInit, org.colos.ejs.library.external.ExternalApp ext) {
    
  }

  private org.colos.ejs.library.external.ExternalAppsHandler _external 
                  = new org.colos.ejs.library.external.ExternalAppsHandler(this);

//----------------------------------------
// Variables
//----------------------------------------
 
  
  public double t = 0.0 ;
  public double x = 0.0 ;
  public double y = 0.0 ;
  public double z = 0.0 ;
  public double vx = 0.0 ;
  public double vy = 0.0 ;
  public double vz = 0.0 ;
  /**
   * The mass, the charge and the six field components are read inside `getRate` on every
   * evaluation, so edits apply from the next step.
   */
  public double m = 1 ;
  public double q = 1 ;
  public double Ex = 1 ;
  public double Ey = 0.0 ;
  public double Ez = 0.0 ;
  public double Bx = 0.0 ;
  public double By = 0.0 ;
  public double Bz = 1 ;
  /**
   * Sets the number of grid points per axis; the size of Location follows from it when the model
   * is reset.
   */
  public int i = 3 ;
  public double[][] Location ;
  private boolean _isEnabled_initialization1 = true ;
  private boolean _isEnabled_evolution1 = true ;
  private _ODE_evolution1 _ODEi_evolution1 ;
  

  
  static {
    org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
  }
   
  
  @SuppressWarnings("unused")
  public void _setPageEnabled (String pageTitle, boolean enabled) {
    boolean found = false;
    // Titles must match exactly. An unmatched title only prints a warning.
    if("Init Page".equals(pageTitle)) {
      found = true;
      _isEnabled_initialization1 = enabled;
    } 
    if("Evol Page".equals(pageTitle)) {
      found = true;
      _isEnabled_evolution1 = enabled;
      // Re-enabling evolution forces a solver restart, so integration resumes from the current
      // field values.
      _resetSolvers();
    } 
    if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageTitle);
  }



//----------------------------------------
// Methods
//----------------------------------------
  
  // Fills Location with the grid points of an i x i x i lattice
  public void _initialization1 () {

    // Index ix + i*iy + i*i*iz covers 0 to i*i*i-1 exactly once, matching the size of Location. For
    // i = 3, each coordinate takes -3, -1 and 1.
    for(int iy=0;iy < i;iy += 1) { 
      for(int ix=0;ix < i;ix += 1) { 
        for(int iz=0;iz < i;iz += 1) { 
          // Neighbouring points are 2 apart on each axis.
          Location[ix+i*iy+i*i*iz][0] = 2*ix-i;
          Location[ix+i*iy+i*i*iz][1] = 2*iy-i; 
          Location[ix+i*iy+i*i*iz][2] = 2*iz-i; 
        } 
      } 
    } 
   
  }

//----------------------------------------
// The ODE for drawing
//----------------------------------------
private class _ODE_evolution1 implements __PrivateODE {
  private ODESolverInterpolator __solver = null;
  private ODEInterpolatorEventSolver __eventSolver = null;
  private Class<?> __solverClass = null;
  /**
   * Holds seven entries in the order x, vx, y, vy, z, vz, t. `getRate` and the copy-back in
   * `__stepODE` rely on this order.
   */
  private double[] __state = null;
  private boolean __ignoreErrors = false;
  /**
   * When set, the next step reinitializes the event solver from `__state` before advancing.
   */
  private boolean __mustReinitialize = true;

  _ODE_evolution1 () {
    __solverClass = org.opensourcephysics.numerics.rk.RK4.class;
    __instantiateSolver ();
    _privateOdesList.put ("Evol Page",this);
  }
  
  public ODEInterpolatorEventSolver __getEventSolver() {
    return __eventSolver;
  }
  /**
   * Swapping the solver class rebuilds the state from the current fields and reapplies the step
   * size and tolerances.
   */
  public void __setSolverClass(Class<?> clazz) {
    __solverClass = clazz;
    __instantiateSolver();
    __initializeSolver();
  }
  
  private void __instantiateSolver() {
    __state = new double[7 ] ;
    __pushState (); // sets __state to the initial condition values  
    try {
      Class<?>[] inputArgumentTypeArray = {ODE.class};
      Object[] inputArgumentArray = {this};
      // The solver class needs a constructor taking an ODE. Any reflection failure is only
      // printed.
      java.lang.reflect.Constructor<?> solverConstructor = __solverClass.getDeclaredConstructor(inputArgumentTypeArray);      
      __solver = (ODESolverInterpolator) solverConstructor.newInstance(inputArgumentArray);
    } catch (Exception e) { 
      e.printStackTrace(); 
    }  
    __eventSolver  = new ODEInterpolatorEventSolver(__solver);
  }
  
  public void __initializeSolver() {
    __eventSolver.initialize(0.05); // initial step size
    __eventSolver.setBestInterpolation(false);
    __eventSolver.setMaximumInternalSteps(10000);
    __eventSolver.setEstimateFirstStep(false);
    __eventSolver.setEnableExceptions(false);
    __eventSolver.setTolerances(0.001, 0.001); // Absolute and relative tolerances
    __mustReinitialize = true;
  }
  
  /**
   * Any field that differs from its stored entry flags a restart. For example, if the view sets vx
   * to 2 while the state holds 1.5, the next step reinitializes from vx = 2. The local i shadows
   * the grid-size field.
   */
  private void __pushState () {
    int i = 0;
    if (__state[i] != x) __mustReinitialize = true ; 
    __state[i++] = x;
    if (__state[i] != vx) __mustReinitialize = true ; 
    __state[i++] = vx;
    if (__state[i] != y) __mustReinitialize = true ; 
    __state[i++] = y;
    if (__state[i] != vy) __mustReinitialize = true ; 
    __state[i++] = vy;
    if (__state[i] != z) __mustReinitialize = true ; 
    __state[i++] = z;
    if (__state[i] != vz) __mustReinitialize = true ; 
    __state[i++] = vz;
    if (__state[i] != t) __mustReinitialize = true ; 
    __state[i++] = t;
  }
  
  public void __resetSolver() {
    __mustReinitialize = true;
  }
  
  private void __errorAction() {
    // After the user answers Yes once, later errors pass silently for the life of this ODE object.
    if (__ignoreErrors) return;
    System.err.println (__eventSolver.getErrorMessage()); 
    java.awt.Component component = _view.getComponent(_simulation.getMainWindow());
    int n = javax.swing.JOptionPane.showConfirmDialog(component, 
                  ExBFieldTrajectorySolutionSimulation.getEjsString("ODEError.Continue"), 
                  ExBFieldTrajectorySolutionSimulation.getEjsString("Error"),
                  javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
    // Yes silences later errors. Cancel pauses the run, and No continues but asks again on the next
    // failure.
    if (n == javax.swing.JOptionPane.YES_OPTION) __ignoreErrors = true;
    else
    if (n == javax.swing.JOptionPane.CANCEL_OPTION) _pause();
  }
  
  void __stepODE() {
    // Step size, internal step size, step limit and tolerances are reapplied before every step, so
    // values changed on the solver elsewhere do not persist.
    __eventSolver.setStepSize(0.05);
    __eventSolver.setInternalStepSize(0.05);
    __eventSolver.setMaximumInternalSteps(10000);
    __eventSolver.setTolerances(0.001, 0.001);    
    __pushState(); // sets __state to the initial condition values
    if (__mustReinitialize) {
      __eventSolver.reinitialize();
      __mustReinitialize = false;
    }
    // The solver advances `__state` in place, so the copy below moves its results back into the
    // shared fields.
    double time = __eventSolver.step();
    int i = 0;
    x = __state[i++];
    vx = __state[i++];
    y = __state[i++];
    vy = __state[i++];
    z = __state[i++];
    vz = __state[i++];
    t = __state[i++];
    // The state is copied back before the NaN check, so the fields show the failed step's values
    // while the dialog is open.
    if (Double.isNaN(time)) __errorAction();
  }
  
  public double[] getState() {
    return __state;
  }
  
  /**
   * Computes the Lorentz acceleration (q/m)(E + v × B). With the defaults q = m = 1, E = (1,0,0)
   * and B = (0,0,1), a particle at rest gets ax = 1. Once vx = 1, it gets ay = 0 − 1·1 = −1, which
   * turns the path. The last rate entry is first zeroed, then set to 1 below, so t advances at
   * unit rate.
   */
  public void getRate(double[] _state_, double[] rate) {
    rate[rate.length-1] = 0;
    int i0 = 0;
    double x = _state_[i0++];
    double vx = _state_[i0++];
    double y = _state_[i0++];
    double vy = _state_[i0++];
    double z = _state_[i0++];
    double vz = _state_[i0++];
    double t = _state_[i0++];
    int i1 = 0;
    rate[i1++] = vx;
    rate[i1++] = (q/m)* (Ex+vy*Bz-vz*By);
    rate[i1++] = vy;
    rate[i1++] = (q/m)* (Ey-vx*Bz+vz*Bx);
    rate[i1++] = vz;
    rate[i1++] = (q/m)* (Ez+vx*By-vy*Bx);
    rate[i1++] = 1;
  }
} // end of rate for evolution1

/**
 * Lets the page-keyed map and the solver-control methods handle each ODE without knowing its
 * concrete class.
 */
private interface __PrivateODE extends ODE {
  public ODEInterpolatorEventSolver __getEventSolver () ;
  public void __setSolverClass (Class<?> _class) ;
  public void __initializeSolver () ;
}

//----------------------------------------
// Button action methods
//----------------------------------------
  
  public void _method_for_playPauseButton2_actionOn () {
  // The toggle button's on and off states map to play and pause.
  _play();

  }

  public void _method_for_playPauseButton2_actionOff () {
  _pause();

  }

  public void _method_for_resetButton2_action () {
  // Resetting runs `_resetModel` and `_initializeModel` again through the simulation.
  _reset();

  }



  public int _method_for_arrowSet3D_numberOfElements () {
    // Matches the row count of Location, one arrow per grid point.
    return  i * i * i ; 
  }  

}
