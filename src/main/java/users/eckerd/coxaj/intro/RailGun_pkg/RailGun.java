/*
 * Runs a rail gun simulation in the Easy Java Simulations framework: _resetModel restores default
 * field values, _initializeModel runs the enabled initialization pages and then resets the
 * solvers, and each _stepModel advances a private RK4 ODE over the state y, vy, z, vz, t and then
 * checks for landing. The nested _ODE_evolution1 copies the public model fields into its state
 * array before every step and copies them back afterwards, so view widgets and initializers can
 * edit those fields directly. While contact is true the rod accelerates along y. A Contact event
 * at y = 5 clears contact, after which only a constant downward z acceleration acts until z < -5
 * pauses the run.
 */
package users.eckerd.coxaj.intro.RailGun_pkg;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** 
 * Rail Gun is a model and simulation of a Rail Gun
 * 
 */
public class RailGun extends Model {
  //_model members

  /** 
   * Get the ejs model name
   *
   * @return java.lang.String
   */
  static public String _getEjsModel() {
    return "users/eckerd/coxaj/intro/RailGun.xml";
  }

  /** 
   * Get the model directory
   *
   * @return java.lang.String
   */
  static public String _getModelDirectory() {
    return "users/eckerd/coxaj/intro/";
  }

  /** 
   * Get the applet dimension specified by Easy Java Simulations
   *
   * @return java.awt.Dimension
   */
  static public java.awt.Dimension _getEjsAppletDimension() {
    return new java.awt.Dimension(535,476);
  }

  /** 
   * Get the resources specified by Easy Java Simulations
   *
   * @return java.util.Set<String>
   */
  static public java.util.Set<String> _getEjsResources() {
    // Paths are relative to the source root; the two HTML files are the same ones
    // RailGunSimulation registers as description pages.
    final java.util.Set<String> _resources_tmp_ = new java.util.HashSet<String>();
    _resources_tmp_.add("users/eckerd/coxaj/intro/RailGun/RailGunExercises.html");
    _resources_tmp_.add("users/eckerd/coxaj/intro/RailGun/railGunField.jpg");
    _resources_tmp_.add("users/eckerd/coxaj/intro/RailGun/railGunFieldFunction.jpg");
    _resources_tmp_.add("users/eckerd/coxaj/intro/RailGun/railGunLaunch.jpg");
    _resources_tmp_.add("users/eckerd/coxaj/intro/RailGun/RailGunModel.html");
    _resources_tmp_.add("users/eckerd/coxaj/intro/RailGun/RailGunExercises.html");
    _resources_tmp_.add("users/eckerd/coxaj/intro/RailGun/RailGunModel.html");
    return _resources_tmp_;
  }

  /**
   * Applies launch options shared by main and getModelPane: '-_lookAndFeel' takes the following
   * argument as the look-and-feel name, and the decoration flags matter only when a look and feel
   * is given, because setLookAndFeel is called only then.
   */
  static public void _common_initialization(final String[] _args_) {
    String _lookAndFeel_ = null;
    boolean _decoration_ = true; // default
    if(_args_!=null) { // process special arguments
      for(int i=0,n=_args_.length;i<n;i++) {
				if(_args_[i].equals("-_lookAndFeel"))
					_lookAndFeel_ = _args_[++i];
				else if(_args_[i].equals("-_decorateWindows"))
					_decoration_ = true;
				else if(_args_[i].equals("-_doNotDecorateWindows"))
					_decoration_ = false;
      }              
    }
    if(_lookAndFeel_!=null) {
			org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decoration_,_lookAndFeel_);
    }
      
    // Set the resource path
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    // _inEJS_ is true only when the osp_ejs system property is set; either way the library path
    // ends up set, here or at the end of the method.
    boolean _inEJS_ = false;
    try { 
      if(System.getProperty("osp_ejs")!=null) { _inEJS_ = true; Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); }
    } catch (Exception exc) { _inEJS_ = false; }
    // A missing or non-numeric screen property makes parseInt throw, and the exception is ignored,
    // so the default screen stays unchanged.
    try { // set the default screen from the "screen" property
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));      
    } catch (Exception exc) {}
    if(!_inEJS_) Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
  }
  
  static public void main(final String[] _args_) {
    _common_initialization(_args_);
    new RailGun(_args_); // application
  }

  /**
   * Builds the model with autoplay on and returns the Swing component of its mainFrame window, so
   * a caller can embed it in its own frame.
   */
  static public javax.swing.JComponent getModelPane(final String[] _args_,javax.swing.JFrame parent) {
    _common_initialization(_args_);
    RailGun _model_ = new RailGun("mainFrame",parent,null,null,_args_,true); // applet
		org.colos.ejs.library.View _theView_ = _model_._getView();
    return (javax.swing.JComponent) _theView_.getComponent("mainFrame");
  }
    
  /**
   * Constructor for use with no command-line arguments; it passes autoplay false.
   */
  public RailGun() {
    this(null,null,null,null,null,false);
  }

  public RailGun(final String[] _args_) {
    this(null,null,null,null,_args_,true);
  }

  /**
   * Creating RailGunSimulation also sets _simulation and _view on this model; _view is read back
   * from the simulation here, and arguments are processed only after the view exists.
   */
  public RailGun(final String _name_,final java.awt.Frame _frame_,final java.net.URL _codeBase_, final org.colos.ejs.library.LauncherApplet _applet_,final String[] _args_,final boolean _autoplay_) {
    // Store the arguments and the applet
    __theArguments = _args_;
    __theApplet = _applet_;
    // Make sure the number shown are formatted using '.' as decimal separator  
    final java.text.NumberFormat _numberformat_ = java.text.NumberFormat.getInstance();
    if (_numberformat_ instanceof java.text.DecimalFormat) {
      ( (java.text.DecimalFormat) _numberformat_).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // Launch
    _simulation = new RailGunSimulation(this,_name_,_frame_,_codeBase_,_autoplay_);
		_view = (RailGunView) _simulation.getView();
    _simulation.processArguments(_args_);
  }

	public RailGunView _view = null;
	public org.colos.ejs.library.View _getView() { return _view; }

  public RailGunSimulation _simulation = null;
  public Simulation _getSimulation() { return _simulation; }

  public RailGun _model = this;

  /**
   * With the 25 frames per second set in RailGunSimulation, two steps of 0.002 per frame advance t
   * by 0.004 per frame.
   */
  public int _getPreferredStepsPerDisplay() { return 2; }

  // Model variables & methods 
  public void _resetModel() {
    // Restores every field to its declared initial value and re-enables the pages as declared. It
    // then builds a fresh ODE object, which registers itself under 'Evol Page' and replaces the
    // previous map entry.
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = false;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution1_Event1 = true;
    _isEnabled_evolution2 = true;
    t = 0;
    y = -5;
    vy = 0;
    ay = 0;
    z = 0;
    vz = 0;
    az = 0;
    m = 0.001;
    I = 40;
    L = 4;
    B = 0;
    // B is 0 here, so F starts at 0 until an initialization page computes B.
    F = I*L*B;
    contact = true;
    msg = false;
    // With y = -5 this gives -10; getRate overwrites range only once contact is false.
    range = y - 5;
    showPlot = false;
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    for(__PrivateODE _ode_ : _privateOdesList.values()) _ode_.__initializeSolver();
  }

  /**
   * Init Page 2 is off by default, so only _initialization1 runs unless _setPageEnabled turns it
   * on; if both run, _initialization2 runs second and its F and ay win.
   */
  public void _initializeModel() {
    if(_isEnabled_initialization1) _initialization1();
    if(_isEnabled_initialization2) _initialization2();
    _resetSolvers();
  }

  public void _resetSolvers() {
    // __resetSolver has an empty body, so here only the external-apps handler reset has an effect.
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }

  /**
   * Landing is checked after the ODE step, so _evolution2 sees the z just copied back from the
   * solver state.
   */
  public void _stepModel() {
    if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
    if(_isEnabled_evolution2) _evolution2();
  }

  public void _updateModel() {
  }

  /**
   * After this, _resetModel must run, which creates a new ODE object, before _stepModel or
   * _resetSolvers is called again.
   */
  public void _freeMemory() {
    _ODEi_evolution1 = null;
    System.gc();
  }

  // Support for private ODE solving
  protected java.util.Hashtable<String,__PrivateODE> _privateOdesList = new java.util.Hashtable<String,__PrivateODE>();

  /**
   * The only registered name is 'Evol Page'; for any other name the lookup yields null, the call
   * on it throws, and null is returned.
   */
  public org.opensourcephysics.numerics.ODEInterpolatorEventSolver _getEventSolver(String odeName) {
    try {
      return _privateOdesList.get(odeName).__getEventSolver();
    } catch(Exception exc) {
      return null;
    }
  }

  /**
   * Replaces the named ODE's solver engine and reinitializes it; any failure, including an unknown
   * name, only prints a message.
   */
  public void _setSolverClass(String odeName,Class<?> solverClass) {
    try {
      _privateOdesList.get(odeName).__setSolverClass(solverClass);
    } catch(Exception exc) {
      System.err.println("There is no ODE with this name " + odeName);
    }
  }

  // support for external apps
	public String _externalInitCommand(String appName) {
    return null;
	}
		
  public void _externalSetValues(boolean firstTime,org.colos.ejs.library.external.ExternalApp app) {
	}
  
  public void _externalGetValues(boolean firstTime,org.colos.ejs.library.external.ExternalApp app) {
	}
  
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // Model variables
  public double t = 0;
  /**
   * These initial values match those that _resetModel assigns.
   */
  public double y = -5;
  public double vy = 0;
  public double ay = 0;
  public double z = 0;
  public double vz = 0;
  public double az = 0;
  public double m = 0.001;
  public double I = 40;
  public double L = 4;
  public double B = 0;
  public double F = I*L*B;
  /**
   * contact selects the branch that getRate uses: rail acceleration along y while it is true, free
   * fall along z once the Contact event clears it.
   */
  public boolean contact = true;
  /**
   * Set by _evolution2 when the rod drops below z = -5; nothing in this class reads it.
   */
  public boolean msg = false;
  public double range = y - 5;
  public boolean showPlot = false;

  // enabled variables 
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = false;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution1_Event1 = true;
  private boolean _isEnabled_evolution2 = true;

  // Private ODE class evolution1
  private class _ODE_evolution1 implements __PrivateODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    /**
     * Holds y, vy, z, vz, t in that order. __pushState, getRate, and the event's evaluate and
     * action all index it the same way, with t last so that its rate is 1.
     */
    private double[] __state = null;
    /**
     * Set once the user answers Yes in the error dialog, and kept for the life of this ODE object,
     * which _resetModel replaces.
     */
    private boolean __ignoreErrors = false;
    
    /**
     * The default engine is RK4. Construction registers this object under 'Evol Page', the key
     * that _getEventSolver and _setSolverClass look up.
     */
    _ODE_evolution1() {
      __solverClass = org.opensourcephysics.numerics.rk.RK4.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }
    
    /**
     * Instantiating replaces both the solver and the event solver, so __initializeSolver must
     * follow to restore the step size, the tolerances and the Contact event.
     */
    public void __setSolverClass(Class<?> solverClass) {
      __solverClass = solverClass;
      __instantiateSolver();
      __initializeSolver();      
    }

    /**
     * The solver class needs a constructor that takes one ODE argument; this object is passed so
     * the solver reads getState and calls getRate. The state array is rebuilt and filled from the
     * current fields before the solver is built.
     */
    private void __instantiateSolver() {
      __state = new double[5];
      __pushState();
      try {
	      Class<?>[] parTypes = new Class<?>[1];
        parTypes[0] = org.opensourcephysics.numerics.ODE.class; 
        Object[] args = new Object[1];
        args[0] = this;
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(parTypes).newInstance(args);
      } catch(Exception exc) {
        exc.printStackTrace();
      }
      __eventSolver = new org.opensourcephysics.numerics.ODEInterpolatorEventSolver(__solver);
    }

    /**
     * Uses step 0.002 and both tolerances 0.001. The event list is cleared, and the Contact event
     * is re-added only if its page is enabled, which is why _setPageEnabled calls this after
     * toggling 'Contact'.
     */
    public void __initializeSolver() {
      __eventSolver.initialize(0.002);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.removeAllEvents();
      if(_isEnabled_evolution1_Event1) __eventSolver.addEvent(new _ODE_evolution1_Event1());
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(0.001,0.001);
    }

    private void __pushState() {
      int i = 0;
      __state[i++] = y; // variable y 
      __state[i++] = vy; // variable vy 
      __state[i++] = z; // variable z 
      __state[i++] = vz; // variable vz 
      __state[i++] = t; // variable t 
    }

    public void __resetSolver() {
    }
    
    /**
     * Prints the solver's message and asks the user: Yes suppresses all later reports, Cancel
     * pauses the simulation, and No continues, so the next NaN step asks again.
     */
    private void __errorAction() {
      if(__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      // The dialog's parent is the window that RailGunSimulation.getMainWindow names.
      java.awt.Component _theComponent_ = _view.getComponent(_simulation.getMainWindow());
      int optionSelected = javax.swing.JOptionPane.showConfirmDialog(_theComponent_,
              Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
      if(optionSelected == javax.swing.JOptionPane.YES_OPTION) {
        __ignoreErrors = true;
      } else if(optionSelected == javax.swing.JOptionPane.CANCEL_OPTION) _pause();
    }

    /**
     * Step size and tolerances are set again on every step, and the state is pushed from the
     * fields before reinitialize, so edits made between steps by sliders or initializers take
     * effect on the next step.
     */
    void __stepODE() {
      __eventSolver.setStepSize(0.002); 
      __eventSolver.setInternalStepSize(0.002);
      __eventSolver.setTolerances(0.001,0.001);
      __pushState();
      __eventSolver.reinitialize();
      double solverReturnValue = __eventSolver.step();
      // Set the values back into the model (this assigns the values from the state back to the original model)
      int i = 0;
      // Copying back updates the public fields that the view and _evolution2 read.
      y = __state[i++]; // variable y 
      vy = __state[i++]; // variable vy 
      z = __state[i++]; // variable z 
      vz = __state[i++]; // variable vz 
      t = __state[i++]; // variable t 
      // step() signals failure with NaN; the state has already been copied back by this point.
      if(Double.isNaN(solverReturnValue)) __errorAction(); // If the solver returns a not-a-number value, communicate to the user
    }

    public double[] getState() { // Gives the state to the solver
      return __state;
    }

    /**
     * The locals mirror the state order, but only y is used, in the range computation. ay, az and
     * range are written to the model fields on every call, so they hold the values from the
     * solver's most recent rate evaluation.
     */
    public void getRate(double[] _state_,double[] _rate_) {
      _rate_[_rate_.length-1] = 0; // clear the time rate first
      int i = -1;
      double y = _state_[++i]; // variable y 
      double vy = _state_[++i]; // variable vy 
      double z = _state_[++i]; // variable z 
      double vz = _state_[++i]; // variable vz 
      double t = _state_[++i]; // variable t 
      if(contact) {
      // Scales F/m by 100, so the ay set by the initialization pages is not the value used in
      // flight: 0.64 there becomes 64 here.
      ay = (F/m)*100;
      az = 0;
      }
      else {
        ay=0;
        az=-980;
        // Rounds y - 5 to two decimals: y = 12.3456 gives round(734.56) = 735, then 7.35.
        range = Math.round((y-5)*100);
        range = range/100;
      }
      i = 0;
      _rate_[i++] = vy;
      _rate_[i++] = ay;
      _rate_[i++] = vz;
      _rate_[i++] = az;
      _rate_[i++] = 1;
    }

    // variable y define event (Contact) 
    private class _ODE_evolution1_Event1 implements org.opensourcephysics.numerics.GeneralStateEvent {
      /**
       * These constants tell the event solver how to locate the crossing: type 0, root-finding
       * method 0, at most 100 iterations and tolerance 0.001.
       */
      public int getTypeOfEvent() {
        return 0;
      }
  
      public int getRootFindingMethod() {
        return 0;
      }
  
      public int getMaxIterations() {
        return 100;
      }
  
      public String toString() { return "Contact"; }
  
      public double getTolerance() {
        return 0.001;
      }
  
      /**
       * While contact is true, 5 - y is positive for y < 5 and reaches zero when the rod reaches y
       * = 5, which is the crossing detected. Once contact is false it returns a constant 1, so the
       * event cannot fire again.
       */
      public double evaluate(double[] _state_) {
        int i = -1;
        double y = _state_[++i]; // variable y 
        double vy = _state_[++i]; // variable vy 
        double z = _state_[++i]; // variable z 
        double vz = _state_[++i]; // variable vz 
        double t = _state_[++i]; // variable t 
        if(!contact) return 1;// event already activated!
        return 5-y;
      }
  
      /**
       * Copies the solver state at the event into the model fields, runs the user action, then
       * writes the fields back so that any changes enter the state; the result returned is the
       * user action's, which is false here.
       */
      public boolean action() { //While the simulation is running and the event occurs, this action occurs
        int i = 0;
        y = __state[i++]; // variable y 
        vy = __state[i++]; // variable vy 
        z = __state[i++]; // variable z 
        vz = __state[i++]; // variable vz 
        t = __state[i++]; // variable t 
        boolean _resetSolver_ = userDefinedAction();
        i = 0;
        __state[i++] = y; // variable y 
        __state[i++] = vy; // variable vy 
        __state[i++] = z; // variable z 
        __state[i++] = vz; // variable vz 
        __state[i++] = t; // variable t 
        return _resetSolver_;
      }
  
      private boolean userDefinedAction() {
        // Switching contact off sends getRate to its free-fall branch from here on.
        contact=false;
        return false;
      }
    }

  }

  // interface common to all ODE solving engines
  private interface __PrivateODE extends ODE {
    /**
     * Lets the model's map hold any private ODE and reach its event solver, solver class and
     * initialization by name.
     */
    ODEInterpolatorEventSolver __getEventSolver();
    void __setSolverClass(Class<?> solverClass);
    void __initializeSolver();
  }

  // Private ODE object evolution1
  private _ODE_evolution1 _ODEi_evolution1;

  // initialization methods
  static {
    // Runs once when the class loads, before any model is built.
    org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull()); // use the full data tool
  }

  /**
   * Each known name is tested separately. 'Evol Page' also resets the solvers, and 'Contact'
   * reinitializes the event solver so the event list follows the new flag; an unknown name only
   * prints a warning.
   */
  public void _setPageEnabled(String pageName,boolean isEnabled) {
    boolean matched = false;
    if("Init Page".equals(pageName))  {
      matched = true;
      _isEnabled_initialization1 = isEnabled;
    }
    if("Init Page 2".equals(pageName))  {
      matched = true;
      _isEnabled_initialization2 = isEnabled;
    }
    if("Evol Page".equals(pageName))  {
      matched = true;
      _isEnabled_evolution1 = isEnabled;
      _resetSolvers();
    }
    if("Contact".equals(pageName))  {
      matched = true;
      _isEnabled_evolution1_Event1 = isEnabled;
      _ODEi_evolution1.__initializeSolver();
    }
    if("Hit Ground".equals(pageName))  {
      matched = true;
      _isEnabled_evolution2 = isEnabled;
    }
    if(!matched) System.out.println("_setPageEnabled() warning. Page not found: " + pageName);
  }

  public void _initialization1() {
    contact = true;
    // With I = 40 and L = 4 this gives B = 4e-6, F = I*B*L = 6.4e-4 and ay = F/m = 0.64 with m =
    // 0.001.
    B = 4e-7*I/L;
    F = I*B*L;
    t = 0;
    y = -5;
    vy = 0;
    ay = F/m;
    az = 0;
    z = 0;
    vz = 0;
    msg = false;
  }

  /**
   * Rebuilds the magnetic field plot and sums the force over six equal segments of the rod.
   */
  public void _initialization2() {
    contact =true;
    F=0;
    // Clearing first stops points from earlier runs from piling up.
    _view.plot.clear();
    B = 4e-7*I/L;
    for(int i=0;i<6;i++) {
      // Segment centres: with L = 4 these are -1.667, -1, -0.333, 0.333, 1 and 1.667.
      double xPoint = (-L/2)+L/12+i*L/6; 
      // With I = 40 and L = 4 this is 4e-6, plotted as B*1e4 = 0.04.
      B = (1e-7)*I/((L/4));
      _view.plot.addPoint(xPoint,B*1e4);
      // Six segments of length L/6 add up to F = I*B*L, which is 6.4e-4 in the example.
      F += I*B*(L/6);
    }
    t = 0;
    y = -5;
    vy = 0;
    ay = F/m;
    az = 0;
    z = 0;
    vz = 0;
    msg = false;
  }

  // evolution2 action
  public void _evolution2() {
    // Pausing stops further steps, and msg records the landing.
    if(z<-5) {
      _pause();
      msg = true;
    }
  }

  // Methods for view properties
  // variable x
  public double _method_for_rail1_x() {
    // The rails sit at x = L/2 and x = -L/2, so slider changes to L move them apart or together.
    return L/2;
  }

  // variable x
  public double _method_for_rail2_x() {
    return -L/2;
  }

  // variable y
  public double _method_for_textRod_y() {
    // Offsets the label from the rod by 3 back along y and 2 up along z.
    return y-3;
  }

  // variable z
  public double _method_for_textRod_z() {
    return z+2;
  }

  // variable text
  public String _method_for_textRod_text() {
    // range is set only by getRate during free flight.
    return "Hit Ground y="+range;
  }

  // actionOn
  public void _method_for_playPauseButton_actionOn() {
    _play();
  }

  // actionOff
  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }

  // action
  public void _method_for_stepButton_action() {
    _step();
  }

  // action
  public void _method_for_resetButton_action() {
    _reset();
  }

  // action
  public void _method_for_sliderI_action() {
    // Reruns the initialization pages so the new current changes B and F, then resumes playing.
    _initialize();
    _play();
  }

  // action
  public void _method_for_sliderL_action() {
    // Same as the current slider: reinitializing recomputes B and F and the rail positions for the
    // new length.
    _initialize();
    _play();
  }

  // minimum variable x
  public double _method_for_BFieldPlot_min() {
    // The plot range is the rail gap less L/20 on each side: L = 4 gives -1.8 to 1.8, which
    // contains every segment centre from _initialization2.
    return (-L/2)+L/20;
  }

  // maximum variable x
  public double _method_for_BFieldPlot_max() {
    return (L/2)-L/20;
  }

}
