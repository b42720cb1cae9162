package users.eckerd.coxaj.intro.MagneticMultipoleField_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class MagneticMultipoleField extends Model {

	static {ToolForData.setTool(new ToolForDataFull());}

  public MagneticMultipoleFieldSimulation _simulation = null;
  public MagneticMultipoleFieldView _view             = null;
  public MagneticMultipoleField _model                = this;

  // -------------------------------------------
  // Constructor and other initialization
  // -------------------------------------------

  /** Gets the ejs model */
  public static String _getEjsModel () {
     return "users/eckerd/coxaj/intro/MagneticMultipoleField.xml";
  }

  /** Gets the model directory */
  public static String _getModelDirectory () {
     return "users/eckerd/coxaj/intro/";
  }

  /** Gets the applet dimension */
  public static Dimension _getEjsAppletDimension () {
     return new Dimension(470,547);
  }

  /** Gets the resources */
  public static Set<String> _getEjsResources () {
    // Duplicate entries below collapse because this is a set.
    Set<String> set = new HashSet<String>();
    set.add("users/eckerd/coxaj/intro/MagneticMultipoleField/circle.gif");
    set.add("users/eckerd/coxaj/intro/MagneticMultipoleField/dipole_field.jpg");
    set.add("users/eckerd/coxaj/intro/MagneticMultipoleField/ejsPage.css");
    set.add("users/eckerd/coxaj/intro/MagneticMultipoleField/MagneticMultipoleField.html");
    set.add("users/eckerd/coxaj/intro/MagneticMultipoleField/MagneticMultipoleField.html");
    set.add("users/eckerd/coxaj/intro/MagneticMultipoleField/circle.gif");
    return set;
  }

  /** Common initialization */
  public static void _common_initialization (String[] _args) {
    String _lf=null;
    boolean _dec=true;
    if (_args!=null) {
      for (int i=0;i<_args.length;i++) {
        // The flag consumes the next argument as its value, so it must not be the last argument.
        if (_args[i].equals("-_lookAndFeel")) _lf = _args[++i];
        else if (_args[i].equals("-_decorateWindows")) _dec=true;
        else if (_args[i].equals("-_doNotDecorateWindows")) _dec=false;
      }
    }
        if (_lf!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_dec,_lf);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    boolean _usingEjs=false;
    try {
      if (System.getProperty("osp_ejs")!=null) { 
        org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
        _usingEjs=true; 
      } 
    } catch (Exception exc) { _usingEjs=false; }

    // A missing or non-numeric screen property throws and is ignored, leaving the default screen.
    try { org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt( System.getProperty("screen") )); } catch (Exception ex) {};
    if (!_usingEjs) {
      org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
    }
  }

  /** Main initialization of the model and simulation */
  public static void main (String[] _args) {
    _common_initialization(_args);
    new MagneticMultipoleField(_args);
  }

  /** Main initialization of the model and simulation */
  public static javax.swing.JComponent getModelPane (String[] _args,javax.swing.JFrame _frame) {
    _common_initialization(_args);
    return (javax.swing.JComponent) (new MagneticMultipoleField("mainFrame",_frame,null,null,_args,true)._getView().getComponent("mainFrame"));
  }

  /** Default constructor */
  public MagneticMultipoleField () {
    this(null,null,null,null,null,false);
  }

  /** Constructor with arguments available before creating the simulation */
  public MagneticMultipoleField (String[] _args) {
    this(null,null,null,null,_args,true);
  }

  /** Constructor with all arguments available */
  public MagneticMultipoleField (String _name, Frame _parent, URL _codeBase, LauncherApplet _applet, String[] _args, boolean _autoplay) {
    __theArguments = _args;
    __theApplet = _applet;
    java.text.NumberFormat format = java.text.NumberFormat.getInstance();
    if (format instanceof java.text.DecimalFormat)
      ( (java.text.DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation constructor stores itself and the new view into this model, so _view is read
    // only after it returns. Arguments are processed last, once both exist.
    _simulation = new MagneticMultipoleFieldSimulation(this, _name,_parent,_codeBase,_autoplay);
    _view = (MagneticMultipoleFieldView) _simulation.getView();
    _simulation.processArguments(_args);
  }

  /** Gets the model's view */
  public View _getView () { return _view; }

  /** Gets the model's simulation */
  public Simulation _getSimulation () { return _simulation; }

  /** Gets the preferred number of steps per display */
  public int _getPreferredStepsPerDisplay () { return 1; }

  // ----------------------------------
  //      Model variables
  // ----------------------------------

  public int nd = 1 ;  
  public double[][] dipoles ;  /* multipole dipole coordinates */
  public double[] angle ;  /* multipole dipole angles */
  public double size = 1.0 ;  /* control boundaries */
  public double xmin = -size ;  /* control boundaries */
  public double xmax = size ;  /* control boundaries */
  public double ymin = -size ;  /* control boundaries */
  public double ymax = size ;  /* control boundaries */
  public int nx = 20 ;  /* grid size */
  public int ny = 20 ;  /* grid size */
  public double[][] xField ;  /* magnetic field components */
  public double[][] yField ;  /* magnetic field components */
  public double[][] magField ;  /* magnetic field components */
  public String fieldValue = "0" ;  /* compass values to display */
  public double xCompass = 0.5 ;  /* initial compass position */
  public double yCompass = 0 ;  /* initial compass position */
  public double xSizeArrow = 1 ;  /* direction of the (default) sizeArrow */
  public double ySizeArrow = 0 ;  /* direction of the (default) sizeArrow */
  public boolean collectData = false ;  /* whether to collect data */
  public double[] magRow ;  /* array for adding data to the DataTable */
  public double phi = 0.0; 
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /** Resets the model and the solvers and sets the calling sequence to initialize the model */
  public void _resetModel () {
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;
    nd = 1;
    // Ten slots fix the maximum number of dipoles, and nd must never exceed this.
    dipoles = new double [10][2];
    for (int _it=0;_it<10;_it++) 
      for (int _jt=0;_jt<2;_jt++) 
        dipoles[_it][_jt] = 0;
    angle = new double [10];
    for (int _it=0;_it<10;_it++) 
      angle[_it] = 0;
    size = 1.0;
    xmin = -size;
    xmax = size;
    ymin = -size;
    ymax = size;
    nx = 20;
    ny = 20;
    xField = new double [nx][ny];
    // yField and magField take the same shape as xField, so every grid cell has all three
    // components.
    yField = new double [xField.length][];
    for (int _it=0;_it<xField.length;_it++) 
      yField[_it] = new double [xField[_it].length];
    magField = new double [xField.length][];
    for (int _it=0;_it<xField.length;_it++) 
      magField[_it] = new double [xField[_it].length];
    fieldValue = "0";
    xCompass = 0.5;
    yCompass = 0;
    xSizeArrow = 1;
    ySizeArrow = 0;
    collectData = false;
    magRow = new double [3];
    phi = 0;
  }

  /** Initializes the solvers */
  public void _initializeSolvers () {
  }

  /** Initializes the model */
  public void _initializeModel () {
    // Running the initialization page places the dipoles and fills the field grid before the
    // solvers are reset.
    if (_isEnabled_initialization1) {
      _initialization1();
    }
    _resetSolvers();
  }

   /** Sends information to the solvers after the model is reset */
  public void _resetSolvers () {
    _external.resetIC();
  }

  /** Does nothing at each step */
  public void _stepModel () {
  }

  /** Calls _constraints1() to update the compass field values */
  public void _updateModel () {
    if (_isEnabled_constraints1) {
      _constraints1();
    }
  }

  /** Frees the memory used by the model */
  public void _freeMemory () {
    // After this the arrays are null, and any field computation fails until _resetModel allocates
    // them again.
    dipoles = null;
    angle = null;
    xField = null;
    yField = null;
    magField = null;
    magRow = null;
    System.gc();
  }

  //------------------------------------------------------------
  // Initialization and step calculation control varibales
  //------------------------------------------------------------

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_constraints1 = true;

  //------------------------------------------------------------
  // Java code
  //------------------------------------------------------------

  public void _setPageEnabled (String page,boolean enabled) {
    boolean foundPage = false;
    if ("Init Page".equals(page)) {
      foundPage = true;
      _isEnabled_initialization1 = enabled;
    }
    if ("FixRel Page".equals(page)) {
      foundPage = true;
      _isEnabled_constraints1 = enabled;
    }
    // Page names must match exactly. An unknown name changes nothing and only prints a warning.
    if (!foundPage) {System.out.println("_setPageEnabled() warning. Page not found: "+page);}
  }

  /** Returns the external init command for a variable; always null here
  *   @param _name	the name of the variable
  *   @return 	null
  */
  public String _externalInitCommand (String _name) { return null; }

  /**
  * Sets the values of the external apps
  * @param _manual  indicates if the call is from a reset or if it is from the
  * Set Values dialog in the Ejs control
  * @param _app     the application declared in the ejs model
  */
  public void _externalSetValues (boolean _manual, ExternalApp _app) {
  }

  /**
  * Gets the values from the external apps
  * @param _manual  indicates if the call is from a reset or if it is from the
  * Get Values dialog in the Ejs control
  * @param _app     the application declared in the ejs model
  */
  public void _externalGetValues (boolean _manual, ExternalApp _app) {
  }

  public void _initialization1 () {
    // With nd = 4 the increment is π/2, placing the dipoles at 0°, 90°, 180° and 270°.
    double increment = (2*Math.PI)/nd ;  /* the increment of angle */
    double radius = 0.05 ;  /* radius of the circle */
    for (int it=0;it<nd;it++){
      if (nd==1) {
        dipoles[it][0] = 0;
        dipoles[it][1] = 0;
        angle[it] = phi;  
      }
      else if (nd==2) {  /* two collinear dipoles */
        dipoles[it][0] = 0;
        // The two dipoles sit at y = −0.05 and y = +0.05 with angles 0 and π, so their moments are
        // antiparallel.
        dipoles[it][1] = -radius+it*2*radius;
        angle[it] = it*increment;
      }

      else {  
        dipoles[it][0] = radius*Math.cos(it*increment);  /* put the dipoles on a circle, equally spaced */
        dipoles[it][1] = radius*Math.sin(it*increment);
        // Each moment points radially outward, along its own position angle.
        angle[it] = it*increment;
      }
    } 

    // Recorded trail data is cleared because it no longer matches the new arrangement.
    _view.clearData();
    computeField();
  }

  /** Calculation of dipole's field */
  public void _constraints1 () {
    double[] field = new double[3];
    field = getB(xCompass, yCompass);
    fieldValue = "B="+_view.format(getB(xCompass, yCompass)[2], "0.00");
    // Scales the field to a unit vector for the compass arrow, e.g. (3, 4) with magnitude 5 gives
    // (0.6, 0.8). A zero field yields a zero-length arrow rather than a division by zero.
    xSizeArrow = (field[2]>0)? field[0]/field[2] : 0;  /* normalize a sizeArrow */
    ySizeArrow = (field[2]>0)? field[1]/field[2] : 0;  /* normalize a sizeArrow */
  }

  /** Compute field in a grid */
  public void computeField () {
    double[] field = new double[3];
    for (int i=0;i<nx;i++){
      // Grid positions come from the plot's own index-to-coordinate mapping, so the computed
      // values line up with the drawn arrows. The field arrays must be at least nx by ny.
      double x = _view.vectorField2D.indexToX(i);
      for (int j=0;j<ny;j++){
        double y = _view.vectorField2D.indexToY(j);
        field = getB(x,y);  /* the magnetic field vector from the dipole */
        xField[i][j] = field[0];
        yField[i][j] = field[1];
        magField[i][j] = field[2];
      } 
    } 

  }

  /** Calculation of the sum of dipoles' fields */
  public double[] getB (double x, double y) {
    double[] B = new double[3];
    double dx = 0, dy = 0, r, r3;
    for (int i=0;i<nd;i++){
      dx = x - dipoles[i][0];  /* distance from every magnetic dipoles to the field point */
      dy = y - dipoles[i][1];
      r = Math.sqrt(dx*dx + dy*dy);
      r3 = r*r*r;
      double q_x = dx/r, q_y = dy/r;
      double theta = angle[i];  /* orientation of this dipole */
      double moment = 1;
      // With a single dipole the slider angle phi is read directly, so it takes effect even if
      // angle[0] has not been refreshed.
      if (nd==1) 
        theta = phi;
      // Each term is (3(m·q)q − m)/r³ for a unit moment m = (cos θ, sin θ) and unit direction q
      // from the dipole to the point. Example: one dipole at the origin with θ = 0 and the point
      // (0.5, 0) give q = (1, 0) and r³ = 0.125, so Bx = (3 − 1)/0.125 = 16 and By = 0.
      B[0] += moment * (Math.cos(theta)*(3*q_x*q_x - 1) + Math.sin(theta)*(3*q_x*q_y))/r3;
              /* the x component of field of each dipole */
      B[1] += moment * (Math.sin(theta)*(3*q_y*q_y - 1) + Math.cos(theta)*(3*q_x*q_y))/r3;
            /* the y component of field of each dipole */
      if (r*r == 0)  { /* prevent infinity */
        // Reached when the point lies exactly on a dipole. r is then zero, so the sums above hold
        // NaN or infinity, and both components are reset to zero to keep the magnitude finite.
        B[1] = 0;
        B[0] = 0; 
      } 
    } 

    // The array is fresh, so this assigns the magnitude. In the example above it is 16.
    B[2] += Math.sqrt(B[0]*B[0]+B[1]*B[1]);  /* the magnitude of the total field */
    return B;
  }

  /** Records data to table */
  public void recordData () {
    // collectData stays false while magRow is refilled and becomes true only once x, y and B are
    // all current.
    collectData = false;
    magRow[0] = xCompass;
    magRow[1] = yCompass;
    _view.xytrail.addPoint(xCompass,yCompass);
    magRow[2] = getB(xCompass,yCompass)[2];
    _view.Btrail.addPoint(xCompass,getB(xCompass,yCompass)[2]);
    collectData = true;
  }

  /** Method xMinimum */
  public double _method_for_vectorFieldPlottingPanel_minimumX () {
return -size;
  }

  /** Method yMinimum */
  public double _method_for_vectorFieldPlottingPanel_minimumY () {
return -size;
  }

  /** Method visible */
  public boolean _method_for_multipleDipolesArrowSet_visible () {
// The radial arrow set and the count field appear only for three or more dipoles. The angle
// controls appear only for one.
return (nd>2);
  }

  /** Method action */
  public void _method_for_dipoleRadioButton_actionon () {
nd = 1;
_initialize();
  }

  /** Method action */
  public void _method_for_quadrupoleRadioButton_actionon () {
nd = 2;
_initialize();
  }

  /** Method action */
  public void _method_for_multipleRadioButton_actionon () {
// Multiple-dipole mode starts at three, the smallest count the number field accepts.
nd = 3;
_initialize();
  }

  /** Method action */
  public void _method_for_resetButton_action () {
_reset();
  }

  /** Method visible */
  public boolean _method_for_dipoleControlPanel_visible () {
return (nd==1);
  }

  /** Method action */
  public void _method_for_angleSlider_action () {
_initialize();
  }

  /** Method action */
  public void _method_for_angleField_action () {
_initialize();
  }

  /** Method visible */
  public boolean _method_for_dipoleNumberControlPanel_visible () {
return (nd>2);
  }

  /** Method action */
  public void _method_for_dipoleNumberField_action () {
// Clamps to 3..10. The upper bound matches the ten rows allocated for dipoles and angle in
// _resetModel.
nd = Math.max(nd,3);
nd = Math.min(nd,10);
_initialize();
  }

  /** Method columns */
  public String[] _method_for_dataTable_columnNames () {
return new String [] {"#", "x", "y", "B"};
  }

  /** Method action */
  public void _method_for_recordDataButton_actionOff () {
recordData();
  }

  /** Method action */
  public void _method_for_dataToolButton_action () {
_tools.showDataTool(_view.xytrail,_view.Btrail);
  }

  /** Method action */
  public void _method_for_clearButton_action () {
_view.clearData();
  }


}
