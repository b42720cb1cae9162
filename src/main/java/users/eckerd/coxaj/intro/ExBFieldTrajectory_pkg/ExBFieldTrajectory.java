package users.eckerd.coxaj.intro.ExBFieldTrajectory_pkg;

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
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class ExBFieldTrajectory extends Model { 

  // ------------------------------
  // EJS special code: DO NOT ERASE
  // ------------------------------
  public static String _getEjsModel () {
    return "users/eckerd/coxaj/intro/ExBFieldTrajectory.xml";
  }
  public static String _getModelDirectory () {
    return "users/eckerd/coxaj/intro/";
  }
  public static Dimension _getEjsAppletDimension () {
    return new Dimension( 312, 331 );
  }
  public static Set<String> _getEjsResources () {
    Set<String> set = new HashSet<String>();
    set.add( "users/eckerd/coxaj/intro/ExBFieldTrajectory/ExBTrajectory.html" );
set.add( "users/eckerd/coxaj/intro/ExBFieldTrajectory/ExBTrajectory.jpg" );
set.add( "users/eckerd/coxaj/intro/ExBFieldTrajectory/ExBTrajectory.html" );
    return set;
  }
  public static void _common_initialization (String[] _args) {
    String laf = null;
    boolean dec = true;
    if (_args != null) {
      for (int i = 0; i < _args.length; i++) {
        if (_args[i].equals("-_lookAndFeel")) laf = _args[++i];
        else if (_args[i].equals("-_decorateWindows")) dec = true;
        else if (_args[i].equals("-_doNotDecorateWindows")) dec = false;
      }
    }
    if (laf != null) OSPRuntime.setLookAndFeel(dec, laf); 
    ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    boolean ejs = false;
    try { if (System.getProperty("osp_ejs") != null) { Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); ejs = true; } } catch (Exception exc) { } // no access to properties
    // Screen number specified
    try { EjsControl.setDefaultScreen( Integer.parseInt( System.getProperty("screen"))); } catch (Exception exc) { }
    if (!ejs) { 
      Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); 
    }
  }
  public static void main(String[] _args) {
    _common_initialization(_args);
    new ExBFieldTrajectory(_args);
  }
  public static JComponent getModelPane(String[] _args, JFrame _frame) {
    _common_initialization(_args);
    ExBFieldTrajectory model = new ExBFieldTrajectory("ParticleTrajectory", _frame, null, null, _args, true);
    return (JComponent) model._getView().getComponent( "ParticleTrajectory" );
  }
  public ExBFieldTrajectory() { this(null, null, null, null, null, false); }
  public ExBFieldTrajectory(String[] _args) { this(null, null, null, null, _args, true); }
  public ExBFieldTrajectory (String simulationName, Frame simulationFrame, java.net.URL codebase, LauncherApplet applet, String[] _args,boolean _autoplay) {
    __theArguments = _args;
    __theApplet = applet; 
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) {
      ( (DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new ExBFieldTrajectorySimulation(this, simulationName, simulationFrame, codebase, _autoplay);
    _view = (ExBFieldTrajectoryView) _simulation.getView();
    _simulation.processArguments(_args);
  } // end of constructor
  public ExBFieldTrajectorySimulation _simulation = null;
  public View _getView() { return _view; }
  public ExBFieldTrajectoryView _view = null;
  public Simulation _getSimulation() { return _simulation; }
  public ExBFieldTrajectory _model = this;
  public int _getPreferredStepsPerDisplay () { return 1; }
  public void _resetModel () {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    t = 0.0;
    x = 0.0;
    y = 0.0;
    z = 0.0;
    vx = 0.0;
    vy = 0.0;
    vz = 0.0;
    m = 1.0;
    q = 1.0;
    Ex = 1.0;
    Ey = 0.0;
    Ez = 0.0;
    Bx = 0.0;
    By = 0.0;
    Bz = 0.0;
    i = 3;
    Location = new double [i*i*i][3];
    ModelComplete = false;
    _ODEi_evolution1 = new _ODE_evolution1 ();
  }
  public void _initializeSolvers () { 
    for (__PrivateODE _ode: _privateOdesList.values() ) _ode.__initializeSolver();
  }
  public void _initializeModel () { 
    if (_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }
  public void _resetSolvers () { 
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }
  public void _stepModel () { 
    if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
  }
  public void _updateModel () { 
  }
  public void _freeMemory () {
    Location = null;
    _ODEi_evolution1 = null;
    System.gc();
  }
  // -----------------------------------
  // Methods for access to private ODE's
  // -----------------------------------
  private interface __PrivateODE extends ODE {
    public ODEInterpolatorEventSolver __getEventSolver ();
    public void __setSolverClass(Class<?> solver);
    public void __initializeSolver();
  }
  protected Hashtable<String, __PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();
  public ODEInterpolatorEventSolver _getEventSolver (String odeName) {
    try { return _privateOdesList.get(odeName).__getEventSolver(); }
    catch (Exception exc) { return null; }
  }
  public void _setSolverClass (String odeName, Class<?> solverClass) {
    try { _privateOdesList.get(odeName).__setSolverClass(solverClass); }
    catch (Exception exc) { System.err.println("There is no ODE with this name "+odeName); }
  }
  public String _externalInitCommand (String _element) { return null; }
  public void _externalSetValues (boolean _doit, ExternalApp _app) {
  }
  public void _externalGetValues (boolean _doit, ExternalApp _app) {
  }
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  // -------------------------------
  // Access to Model variables
  // -------------------------------
  public double t = 0.0;
  public double x = 0.0;
  public double y = 0.0;
  public double z = 0.0;
  public double vx = 0.0;
  public double vy = 0.0;
  public double vz = 0.0;
  public double m = 1.0;
  public double q = 1.0;
  public double Ex = 1.0;
  public double Ey = 0.0;
  public double Ez = 0.0;
  public double Bx = 0.0;
  public double By = 0.0;
  public double Bz = 0.0;
  public int i = 3;
  public double[][] Location;
  public boolean ModelComplete = false;
  // ---------------------------------------
  // General Scheduling and Simulation Tools
  // ---------------------------------------
  static {
    ToolForData.setTool(new ToolForDataFull());
  }
  // -------------------------------------------
  // Enabled variables, etc : DO NOT EDIT OR ERASE
  // -------------------------------------------
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  public void _setPageEnabled (String pageName, boolean value) {
    boolean handled = false;
    if ("Init Page".equals(pageName)) {
      handled = true;
      _isEnabled_initialization1 = value;
    }
    if ("Evol Page".equals(pageName)) {
      handled = true;
      _isEnabled_evolution1 = value;
      _resetSolvers(); // if the ODE is reenabled we must reset the solver
    }
    if (!handled) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }
  // -------------------
  // Input methods
  // -------------------
  public int _method_for_arrowSetEField_numberOfElements () {
      return i*i*i;
  }
  public boolean _method_for_Incomplete_Model_visible () {
      return !ModelComplete;
  }
  public void _method_for_playPauseButton_actionOn () {
      _play();
  }
  public void _method_for_playPauseButton_actionOff () {
      _pause();
  }
  public void _method_for_resetButton_action () {
      _reset();
  }
  public void _method_for_stepButton_action () {
      _step();
  }
  // ---------------------------------------
  // Initialization and Evolution Actions
  // ---------------------------------------
  public void _initialization1() {
      for (int iy=0; iy<i; iy++)
          for (int ix=0; ix<i; ix++)
              for (int iz=0; iz<i; iz++) {
                  Location[ix + i*iy + i*i*iz][0] = 2*ix - i;
                  Location[ix + i*iy + i*i*iz][1] = 2*iy - i;
                  Location[ix + i*iy + i*i*iz][2] = 2*iz - i;
              }
  }
  // ---------------------------------------
  // The Differential Equations
  // ---------------------------------------
  private _ODE_evolution1 _ODEi_evolution1;
  private class _ODE_evolution1 implements __PrivateODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustReinitialize = true;
    _ODE_evolution1() {
      __solverClass = RK4.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }
    public ODEInterpolatorEventSolver __getEventSolver () { return __eventSolver; }
    public void __setSolverClass(Class<?> solverClass) {
      __solverClass = solverClass;
      __instantiateSolver();
      __initializeSolver();
    }
    private void __instantiateSolver () {
      __state = new double[7];
      __pushState();
      try {
         Class<?> [] argClass = new Class<?> [] { ODE.class } ;
         Object [] argObjects = new Object [] { this };
         __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(argClass).newInstance (argObjects);
      } catch (Exception exc) {  exc.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
    }
    public void __initializeSolver () {
      __eventSolver.initialize(0.05); // eventStepsize
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false); // Exceptions thrown on Java events
      __eventSolver.setTolerances(0.001,0.001);
      __mustReinitialize = true;
    }
    private void __pushState () { // important to put the time as the last variable in the state
      int i = 0;
      if (__state[i]!=x) __mustReinitialize = true; 
      __state[i++] = x;
      if (__state[i]!=vx) __mustReinitialize = true; 
      __state[i++] = vx;
      if (__state[i]!=y) __mustReinitialize = true; 
      __state[i++] = y;
      if (__state[i]!=vy) __mustReinitialize = true; 
      __state[i++] = vy;
      if (__state[i]!=z) __mustReinitialize = true; 
      __state[i++] = z;
      if (__state[i]!=vz) __mustReinitialize = true; 
      __state[i++] = vz;
      if (__state[i]!=t) __mustReinitialize = true; 
      __state[i++] = t;
    }
    public void __resetSolver() {
      __mustReinitialize = true;
    }
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      Component parent = _view.getComponent(_simulation.getMainWindow());
      int code = JOptionPane.showConfirmDialog(
                                parent,
                                ExBFieldTrajectorySimulation.getEjsString("ODEError.Continue"),
                                ExBFieldTrajectorySimulation.getEjsString("Error"),
                                JOptionPane.YES_NO_CANCEL_OPTION);
      if (code==JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (code==JOptionPane.CANCEL_OPTION) _pause();
    }
    void __stepODE () {
      __eventSolver.setStepSize(0.05); // output step size
      __eventSolver.setInternalStepSize(0.05); // internal ODE step size
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(0.001,0.001);
      __pushState();
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      double tout = __eventSolver.step();
      int i = 0;
      x = __state[i++];
      vx = __state[i++];
      y = __state[i++];
      vy = __state[i++];
      z = __state[i++];
      vz = __state[i++];
      t = __state[i++];
      if (Double.isNaN(tout)) __errorAction();
    }
    public double[] getState() { return __state; }
    public void getRate(double[] _state_, double[] _rate_) {
      _rate_[_rate_.length-1] = 0.0;
      int index = -1; // IMPORTANT:start at -1
      double x = _state_[++index];
      double vx = _state_[++index];
      double y = _state_[++index];
      double vy = _state_[++index];
      double z = _state_[++index];
      double vz = _state_[++index];
      double t = _state_[++index];
      index = 0;
      _rate_[index++] = vx;
      _rate_[index++] = q/m * Ex;
      _rate_[index++] = vy;
      _rate_[index++] = q/m * Ey;
      _rate_[index++] = vz;
      _rate_[index++] = q/m * Ez;
      _rate_[index++] = 1.0; // time rate (last var) is 1
    }
  }
}
