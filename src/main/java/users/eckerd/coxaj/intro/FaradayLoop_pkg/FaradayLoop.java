package users.eckerd.coxaj.intro.FaradayLoop_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Model of a conducting loop in a time-varying magnetic field (sine, square or triangle wave).
 */
public class FaradayLoop extends Model {

	public FaradayLoopSimulation _simulation = null;
	public FaradayLoopView _view = null;
	public FaradayLoop _model = this;
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);
	public double dt = 0.01; // 0.1/w for the starting w = 10, as resetWave sets it
	public double t = 0.0;
	public double Bx = 0.0;
	public double BxOld = 0.0;
	public double r = 1.0;
	public double angle = 90.0;
	public double emf = 0.0;
	public int i = 3;
	public double[][] Location;
	public String transform = "";
	public boolean sinWave = true;
	public boolean squareWave = false;
	public boolean triangleWave = false;
	public int yExp = 0;
	public double w = 10.0;
	public double BAmplitude = 1.0;
	public boolean ModelComplete = true;

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

	static {
		ToolForData.setTool(new ToolForDataFull());
	}

  /** Gets the name of the Ejs file that defines the model  */
  public static String _getEjsModel() { return "users/eckerd/coxaj/intro/FaradayLoop.xml"; }

  /** Gets the directory where the Ejs model is  */
  public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }

  public static Dimension _getEjsAppletDimension() { return new Dimension(548,391); }

  /**
   * The HTML page is added twice, but the set keeps a single entry.
   */
  public static Set<String> _getEjsResources() {
  	Set<String> set = new HashSet<String> ();
  	set.add("users/eckerd/coxaj/intro/FaradayLoop/BTable.jpg");
  	set.add("users/eckerd/coxaj/intro/FaradayLoop/ejsPage.css");
  	set.add("users/eckerd/coxaj/intro/FaradayLoop/Evolution.jpg");
  	set.add("users/eckerd/coxaj/intro/FaradayLoop/FaradayLoop.html");
  	set.add("users/eckerd/coxaj/intro/FaradayLoop/LoopInField.jpg");
  	set.add("users/eckerd/coxaj/intro/FaradayLoop/Output.jpg");
  	set.add("users/eckerd/coxaj/intro/FaradayLoop/Output_sm.jpg");
  	set.add("users/eckerd/coxaj/intro/FaradayLoop/FaradayLoop.html");
  	return set;
  }

	public static void _common_initialization(String [] args) {
  	// Don't change this method
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
  	if (args!=null) { // Check the availability of a Look & Feel
      for (int i=0; i<args.length; i++) {
      	// The flag consumes the next argument as the look-and-feel name, so the loop skips it.
      	if (args[i].equals("-_lookAndFeel")) _lookAndFeel = args[++i];
      	else if (args[i].equals("-_decorateWindows")) _decorateWindows = true;
      	else if (args[i].equals("-_doNotDecorateWindows")) _decorateWindows = false;
  		}
  	}

  	if (_lookAndFeel!=null)
  		OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);

    ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    boolean ejsLibraryIsPresent = false;
    try {
    	if (System.getProperty("osp_ejs")!=null) {
      	// Both branches set the same library path.
      	Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
      	ejsLibraryIsPresent = true;
      }
    } catch (Exception exc) {
    	ejsLibraryIsPresent = false;
    }
    try {
			int scr = Integer.parseInt(System.getProperty("screen"));
			org.colos.ejs.library.control.EjsControl.setDefaultScreen(scr);
    } catch (Exception exc) { // NumberFormatException if "scr" is not a number, NullPointerException if "screen" is not defined
    }
    if (!ejsLibraryIsPresent)
  		Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
  }

  /** Main method needed for stand alone Java application */
  static public void main(String[] args) {
  	_common_initialization(args); // Don't change this line
    FaradayLoop model = new FaradayLoop(args); // Change this line appropriately
  }

	/** Gets the pane that can be added to an external window */
  public static javax.swing.JComponent getModelPane(String[] args, javax.swing.JFrame frame) {
  	_common_initialization(args); // Don't change this line
    FaradayLoop model = new FaradayLoop("emfPlot", frame, null, null, args, true); // Change this line appropriately
    // "emfPlot" is the same window that the simulation reports as its main window.
    return (javax.swing.JComponent) model._getView().getComponent("emfPlot");
  }

  public FaradayLoop() {
    this(null, null, null, null, null, false);
  }

  public FaradayLoop(String[] args) {
    this(null, null, null, null, args, true);
  }

  public FaradayLoop(String viewName, Frame viewFrame, java.net.URL localCodebase, org.colos.ejs.library.LauncherApplet viewApplet, String[] args, boolean autoplay) {
  	__theArguments = args;
  	__theApplet = viewApplet;
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) {
      ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
  	// The simulation builds the view, so _view can only be read back after this. Arguments are
  	// processed last, once both exist.
  	_simulation = new FaradayLoopSimulation (this, viewName, viewFrame, localCodebase, autoplay); // Change this line appropriately
  	_view = (FaradayLoopView) _simulation.getView();
    _simulation.processArguments(args);
  }

  @Override
	public View _getView() {
    return _view;
  }

  @Override
	public Simulation _getSimulation() {
    return _simulation;
  }

  @Override
	public int _getPreferredStepsPerDisplay() { return 1; }

  /** Set the default values for the variables */
  @Override
	public void _resetModel() {
  	// A reset also re-enables all three pages.
  	_isEnabled_initialization1 = true;
  	_isEnabled_evolution1 = true;
  	_isEnabled_constraints1 = true;
  	dt = 0.01; // 0.1/w for the starting w = 10, as resetWave sets it
    t = 0.0;
    Bx = 0.0;
    BxOld = 0.0;
    r = 1.0;
    angle = 90.0;
    emf = 0.0;
    i = 3;
    // One row of three coordinates per field point; this must be allocated before _initialization1
    // fills it. With i = 3 that is 27 rows.
    Location = new double[i * i * i][3];
    sinWave = true;
    squareWave = false;
    triangleWave = false;
    yExp = 0;
    w = 10.0;
    BAmplitude = 1.0;
    ModelComplete = true;
  }

	/** Initialize the solvers (none in this model) */
  @Override
	public void _initializeSolvers() {
	}

	/** Runs the initialization page and resets the solvers */
  @Override
	public void _initializeModel() {
   	// The initialization page runs first, so external applications are reset from the new initial
   	// state.
   	if (_isEnabled_initialization1) {
    	 _initialization1();
  	}
    _resetSolvers();
	}

	/** Resets the initial conditions of the external applications */
  @Override
	public void _resetSolvers() {
		_external.resetIC();
	}

  /** Step the model */
  @Override
	public void _stepModel() {
   	if (_isEnabled_evolution1) {
    	 _evolution1();
  	}
	}

  /** Updates the model state */
  @Override
	public void _updateModel() {
   	if (_isEnabled_constraints1) {
    	 _constraints1();
  	}
	}

  /** Frees allocated resources prior to removing the model */
  @Override
	public void _freeMemory() {
    // Dropping the field-point array releases the largest allocation this model makes.
    Location = null;     System.gc();
  }

  /**
   * Gets the initialization command for an external application
   * @param appID the external application
   * @return the initialization string for the external application
   */
	public String _externalInitCommand(String appID) {
  	return null;
  }

  /**
   * Overwrites the internal state with the external application state
   * @param _ready whether the external application is ready
   * @param external the application to import information from
   */
	public void _externalSetValues(boolean _ready, ExternalApp external) {
  }

  /**
   * Overwrites the external application with the internal state
   * @param _ready whether the external application is ready
   * @param external the application to export information to
   */
	public void _externalGetValues(boolean _ready, ExternalApp external) {
	}

  /** Enable or disable a given page */
	public void _setPageEnabled(String pageName, boolean enable) {
  	// Several pages can be matched by independent checks. An unknown name only prints a warning
  	// and changes nothing.
  	boolean found = false;
    if ("Init Page".equals(pageName)) {
      found = true;
      _isEnabled_initialization1 = enable;
    }
    if ("Derivative".equals(pageName)) {
      found = true;
      _isEnabled_evolution1 = enable;
    }
    if ("Waveform".equals(pageName)) {
      found = true;
      _isEnabled_constraints1 = enable;
    }
    if (!found) {
      System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
    }
  }

  public void _initialization1() {
    for(int j = 0;j < i;j++) {
      for(int k = 0;k < i;k++) {
        for(int r = 0;r < i;r++) {
          // Index k+i*j+i*i*r visits every row from 0 to i*i*i-1 exactly once. Coordinates are
          // 2*k-i+0.5, so i = 3 gives -2.5, -0.5 and 1.5 on each axis. The loop variable r shadows
          // the radius field, which stays unchanged.
          Location[k+i*j+i*i*r][0] = 2*k-i+0.5;
          Location[k+i*j+i*i*r][1] = 2*j-i+0.5;
          Location[k+i*j+i*i*r][2] = 2*r-i+0.5;
        }
      }
    }
    // For angle 90.0 this builds the string "y:90.0d". _constraints1 rebuilds it every update, so
    // later angle changes are reflected.
    transform = "y:"+angle+"d";
    sinWave = true;
    triangleWave = false;
    squareWave = false;
  }

  public void _evolution1() {
    // BxOld keeps the value from before t advances, and emf is cleared on every step.
    // ModelComplete false makes the "Incomplete Model" text visible.
    emf = 0;BxOld = Bx;t = t+dt;
    ModelComplete = false;
  }

  public void _constraints1() {
    transform = "y:"+angle+"d";
    // BAmplitude is entered in mT, so Bx is held in tesla. For example, 1.0 gives amp 0.001. The
    // plot and arrow getters multiply by 1000 to show mT again.
    double amp = BAmplitude/1000;
    if(sinWave) {
      Bx = amp*Math.sin(w*t);}
    // The wave blocks are independent checks. If several flags were true, the later block would
    // overwrite Bx. The radio-button actions clear the other two flags to prevent that.
    if(squareWave) {
      if(Math.sin(w*t)>0) {
        Bx = amp;}
      // When sin(w*t) is exactly 0 (as at t = 0), neither branch runs and Bx keeps its previous
      // value.
      if(Math.sin(w*t)<0) {
        Bx = -amp;}
    }
    if(triangleWave) {
      if(Math.sin(w*t)>0) {
        // The triangle integrates from BxOld, the Bx before this step, so an update with no step
        // leaves Bx as it is. It depends on resetWave zeroing Bx and BxOld.
        // Example: w = 10, dt = 0.01, amp = 0.001 gives about 3.18e-5 per step. Over a half period
        // of about 0.314 s (31 steps) that adds up to about 0.001, so Bx swings between about 0
        // and amp.
        Bx = BxOld+amp*w/3.14*dt;}
      if(Math.sin(w*t)<0) {
        Bx = BxOld-amp*w/3.14*dt;}
    }
  }

  public void resetWave() {
    // Tying dt to w keeps about 2*pi/0.1, or 63, steps per period at any frequency. For example, w
    // = 10 gives dt = 0.01.
    t = 0;dt = 0.1/w;
    Bx = 0;BxOld = 0;
    // The old plot data is discarded and the run resumes, even if it was paused.
    _view.clearData();_play();
  }

	//----------------------------------------------------------------------
	// Custom code for Methods
	//----------------------------------------------------------------------

	/**
	 * Gets the value of the plottingPanel_minimumY variable.
	 * @return the value of the plottingPanel_minimumY variable.
	 */
	public double _method_for_plottingPanel_minimumY() {
// The y axis spans plus or minus 10^yExp. For example, yExp = -2 gives -0.01 to 0.01.
return -Math.pow(10,yExp);
	}

	/**
	 * Gets the value of the plottingPanel_maximumY variable.
	 * @return the value of the plottingPanel_maximumY variable.
	 */
	public double _method_for_plottingPanel_maximumY() {
return Math.pow(10,yExp);
	}

	/**
	 * Gets the value of the B_plot_y variable.
	 * @return the value of the B_plot_y variable.
	 */
	public double _method_for_B_plot_y() {
return Bx*1000;
	}

	/**
	 * Gets the value of the textB_x variable.
	 * @return the value of the textB_x variable.
	 */
	public double _method_for_textB_x() {
return 1/w;
	}

	/**
	 * Gets the value of the textB_y variable.
	 * @return the value of the textB_y variable.
	 */
	public double _method_for_textB_y() {
return Math.pow(10,yExp)/2;
	}

	/**
	 * Gets the value of the textemf_x variable.
	 * @return the value of the textemf_x variable.
	 */
	public double _method_for_textemf_x() {
return 1/w;
	}

	/**
	 * Gets the value of the textemf_y variable.
	 * @return the value of the textemf_y variable.
	 */
	public double _method_for_textemf_y() {
return Math.pow(10,yExp)/5;
	}

	/**
	 * Gets the value of the textIncomplete_x variable.
	 * @return the value of the textIncomplete_x variable.
	 */
	public double _method_for_textIncomplete_x() {
return 1/w;
	}

	/**
	 * Gets the value of the textIncomplete_y variable.
	 * @return the value of the textIncomplete_y variable.
	 */
	public double _method_for_textIncomplete_y() {
return -Math.pow(10,yExp)/5;
	}

	/**
	 * Gets the value of the textIncomplete_visible variable.
	 * @return the value of the textIncomplete_visible variable.
	 */
	public boolean _method_for_textIncomplete_visible() {
return !ModelComplete;
	}

	/**
	 * Action for playPauseButton_actionOn.
	 */
	public void _method_for_playPauseButton_actionOn() {
_play();
	}

	/**
	 * Action for playPauseButton_actionOff.
	 */
	public void _method_for_playPauseButton_actionOff() {
_pause();
	}

	/**
	 * Action for resetButton_action.
	 */
	public void _method_for_resetButton_action() {
_reset();
	}

	/**
	 * Action for sinWave_action.
	 */
	public void _method_for_sinWave_action() {
squareWave=false;
      triangleWave=false;
      resetWave();
	}

	/**
	 * Action for squareWave_action.
	 */
	public void _method_for_squareWave_action() {
sinWave=false;
      triangleWave=false;
      resetWave();
	}

	/**
	 * Action for triangularWave_action.
	 */
	public void _method_for_triangularWave_action() {
sinWave=false;
      squareWave=false;
      resetWave();
	}

	/**
	 * Action for comboBox_action.
	 */
	public void _method_for_comboBox_action() {
resetWave();
	}

	/**
	 * Action for freq_action.
	 */
	public void _method_for_freq_action() {
resetWave();
	}

	/**
	 * Action for BAmpl_action.
	 */
	public void _method_for_BAmpl_action() {
resetWave();
	}

	/**
	 * Gets the value of the BField_numberOfElements variable.
	 * @return the value of the BField_numberOfElements variable.
	 */
	public int _method_for_BField_numberOfElements() {
// This count must match the number of rows in Location (i*i*i).
return i*i*i;
	}

	/**
	 * Gets the value of the BField_sizeX variable.
	 * @return the value of the BField_sizeX variable.
	 */
	public double _method_for_BField_sizeX() {
// The arrow length follows Bx in mT, so it changes sign with the field.
return Bx*1000;
	}

	/**
	 * Action for radius_action.
	 */
	public void _method_for_radius_action() {
resetWave();
	}

	/**
	 * Action for field2_action.
	 */
	public void _method_for_field2_action() {
resetWave();
	}

	/**
	 * Action for angleSlider_action.
	 */
	public void _method_for_angleSlider_action() {
resetWave();
	}

	/**
	 * Action for field_action.
	 */
	public void _method_for_field_action() {
resetWave();
	}

}
