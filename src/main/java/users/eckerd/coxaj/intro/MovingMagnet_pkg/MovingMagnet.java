/*
 * Holds the state of a magnet moving along x beside a wire loop, and works out from it which way
 * the induced current flows. Each step, _evolution1 either drives x as 10*sin(t/5) or, in drag
 * mode, takes x from the user's drag and derives vx. currentCheck then sets the currentCW,
 * currentCCW and showText flags from the signs of x and vx. The public fields are shared with the
 * simulation and view built in the constructor. The _method_for_ methods turn t and size into
 * marker positions and sizes, and pass button and drag events to moveMagnet or to _reset,
 * _initialize, _play and _pause.
 */
package users.eckerd.coxaj.intro.MovingMagnet_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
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
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class MovingMagnet extends Model {

  public MovingMagnetSimulation _simulation = null;
  public MovingMagnetView _view = null;
  public MovingMagnet _model = this;

  // =========================
  // Customizable methods
  // =========================
  public static String _getEjsModel () {
    return "users/eckerd/coxaj/intro/MovingMagnet.xml";
  }

  public static String _getModelDirectory () {
    return "users/eckerd/coxaj/intro/";
  }

  public static Dimension _getEjsAppletDimension () {
    return new Dimension(300, 323);
  }

  /**
   * The HTML page is added twice, and the HashSet keeps one copy, so the set holds three
   * resources.
   */
  public static Set<String> _getEjsResources () {
    Set<String> s= new HashSet<String>();
    s.add("users/eckerd/coxaj/intro/MovingMagnet/MovingMagnet.html");
    s.add("users/eckerd/coxaj/intro/MovingMagnet/ejsPage.css");
    s.add("users/eckerd/coxaj/intro/MovingMagnet/MovingMagnet.html");
    s.add("users/eckerd/coxaj/intro/MovingMagnet/movingMagnetImage.jpg");
    return s;
  }

  // =========================
  // Launcher
  // =========================
  public static void _common_initialization (String[] args) {
    // Flags are read left to right. A later decorate flag overrides an earlier one, and the
    // decorate setting only takes effect when a look-and-feel name is also given.
    String lookAndFeel= null;
    boolean decorateWindows= true;
    if (args!=null) {
      for (int i= 0;  i<args.length;  i++) {
        // The pre-increment takes the next argument as the look-and-feel name and makes the loop
        // skip it as a flag.
        if (args[i].equals("-_lookAndFeel"))
          lookAndFeel= args[++i];
        else if (args[i].equals("-_decorateWindows"))
          decorateWindows= true;
        else if (args[i].equals("-_doNotDecorateWindows"))
          decorateWindows= false;
      }
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);

    ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    boolean insideEJS = false;
    // A SecurityException from reading the property leaves insideEJS false, so the last line still
    // sets the library path.
    try { if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); insideEJS=true; }}
    catch (Exception ex) { insideEJS = false; }
    // A missing or non-numeric "screen" property makes parseInt throw, and the default screen is
    // left unchanged.
    try {
      int screenNumber= Integer.parseInt(System.getProperty("screen"));
      EjsControl.setDefaultScreen(screenNumber);
    } catch (Exception ex) {}
    if (!insideEJS) Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
  }

  static public void main (String[] args) {
    _common_initialization(args);
    new MovingMagnet(args);
  }

  /**
   * Builds the model with autoplay on and the main window named, then returns that window's
   * component for embedding in appFrame.
   */
  static public JComponent getModelPane(String[] args, JFrame appFrame) {
    _common_initialization(args);
    MovingMagnet mdl = new MovingMagnet("LoopAndMagnet",appFrame,null,null,args,true);
    return (JComponent) mdl._getView().getComponent("LoopAndMagnet");
  }

  // ============================
  // Constructors
  // ============================
  public MovingMagnet() {
    this(null, null, null, null, null, false);
  }

  public MovingMagnet(String[] args) {
    this(null, null, null, null, args, true);
  }

  /**
   * The simulation constructor sets _model._view itself and runs reset. Arguments are processed
   * only after the view exists.
   */
  public MovingMagnet(String _simulationName, Frame _mainFrame, URL _codeBase,
      LauncherApplet _applet, String[] _theArguments, boolean _autoplay) {
    __theArguments = _theArguments;
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {
      ((DecimalFormat)nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new MovingMagnetSimulation(this, _simulationName, _mainFrame, _codeBase, _autoplay);
    _view = (MovingMagnetView) _simulation.getView();
    _simulation.processArguments(_theArguments);
  }

  public View _getView () {
    return _view;
  }

  public Simulation _getSimulation () {
    return _simulation;
  }

  // === Required abstract methods ===
  public int _getPreferredStepsPerDisplay () { return 1; }

  /**
   * Restores every declared default and re-enables both pages. currentCW and currentCCW are not
   * touched here; _initialization1 clears them.
   */
  public void _resetModel () {
  	_isEnabled_initialization1 = true;

  	_isEnabled_evolution1 = true;

    t = 0.0;
    dt = 0.1;
    x = 2;
    xOld = 0;
    yz = 0.0;
    vx = 0;
    size = 10;
    oscillate = true;
    showText = false;
  }

  public void _initializeSolvers () {
  }

  /**
   * The init page runs only while enabled, and the solvers are reset after it either way.
   */
  public void _initializeModel () {
    if (_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }

  public void _resetSolvers () {

    _external.resetIC();
    }

  public void _stepModel () {

    if (_isEnabled_evolution1) _evolution1();
  }

  public void _updateModel () {
  }

  public void _freeMemory () {
    System.gc();
  }

  // === External computation methods ===
  public String _externalInitCommand (String id) {
    return null;
  }

  public void _externalSetValues (boolean init, ExternalApp extApp) {
  }

  public void _externalGetValues (boolean init, ExternalApp extApp) {
  }

  private ExternalAppsHandler _external= new ExternalAppsHandler(this);

  // ========== Variables declaration ==============
  public double t= 0.0;
  public double dt= 0.1;
  /**
   * Magnet position along the loop axis. In drag mode moveMagnet keeps it within [-size, size].
   */
  public double x= 2;
  public double xOld= 0;
  public double yz= 0.0;
  public double vx= 0;
  public double size= 10;
  /**
   * currentCheck never leaves both true; both are false whenever vx is 0.
   */
  public boolean currentCW;
  public boolean currentCCW;
  public boolean oscillate= true;
  public boolean showText= false;

  // ========== Model methods, auxiliary variables and model properties ============
  private boolean _isEnabled_initialization1= true;
  private boolean _isEnabled_evolution1= true;

  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  /**
   * Titles must match exactly. An unknown title only prints a warning and leaves both pages as
   * they were.
   */
  public void _setPageEnabled (String pageTitle, boolean enabled) {
    boolean wasFound= false;
    if ("Init Page".equals(pageTitle)) {
      wasFound= true;
      _isEnabled_initialization1= enabled;
    }
    if ("Evol Page".equals(pageTitle)) {
      wasFound= true;
      _isEnabled_evolution1= enabled;
    }
    if (!wasFound) System.out.println("_setPageEnabled() warning. Page not found: "+pageTitle);
  }

  // Model initialization and evolution methods
  public void _initialization1 () {
    t= 0.0;
    currentCW= false;
    currentCCW= false;
    }

  public void _evolution1 () {
    if (!oscillate) {
      // In drag mode velocity is a backward difference, taken before xOld is updated: xOld=3, x=2,
      // dt=0.1 gives vx=-10.
      vx= (x-xOld)/dt;
      currentCheck();
      t= t+dt;
      xOld= x;
    } else {
      // The oscillation amplitude is fixed at 10, whatever size is, and vx is the exact derivative
      // of x. At t=0 this gives x=0 and vx=2.
      x= 10*Math.sin(t/5.0);
      vx= 2*Math.cos(t/5.0);
      currentCheck();
      t= t+dt;
      xOld= x; // so that drag mode starts from the magnet at rest
    }
    }

  /**
   * Clamps a dragged position. With size=10, x=12 becomes 10 and x=-15 becomes -10.
   */
  public void moveMagnet() {
    yz= 0.0;
    if (x>size) x= size;
    if (x<-size) x= -size;
  }

  public void currentCheck() {
    // The current is clockwise when x and vx share a sign, and counter-clockwise when they differ.
    // With x=0 and vx nonzero no branch matches, so the flags keep their previous values, as at
    // t=0 in oscillate mode.
    if ((vx>0 && x>0) || (vx<0 && x<0)) {
      currentCW= true;
      currentCCW= false;
      showText= false;
    }
    if ((vx<0 && x>0) || ( vx>0 && x<0)) {
      currentCW= false;
      currentCCW= true;
      showText= false;
    }
    if (vx==0) {
      currentCW= false;
      currentCCW= false;
      showText= true;
    }
    }

  public double _method_for_drawingPanelCylinder_minimumX() {

    return -size;
  }

  public double _method_for_drawingPanelCylinder_minimumY() {

    return -size;
  }

  public double _method_for_drawingPanelCylinder_minimumZ() {

    return -size;
  }

  /**
   * The loop spans half of size across and a tenth of size deep; size=10 gives 5 by 5 by 1.
   */
  public double _method_for_loop_sizeX() {

    return size/2;
  }

  public double _method_for_loop_sizeY() {

    return size/2;
  }

  public double _method_for_loop_sizeZ() {

    return size/10;
  }

  /**
   * The magnet is split into two halves of depth size/8 centred at -size/16 and +size/16. With
   * size=10 that is 1.25 deep at -0.625 and at 0.625, so they meet at 0.
   */
  public double _method_for_cylinder3Dmagnet_z() {

    return -size/16;
  }

  public double _method_for_cylinder3Dmagnet_sizeZ() {

    return size/8;
  }

  /**
   * Press, drag and release on either half only clamp x; the new x itself comes from the drag.
   */
  public void _method_for_cylinder3Dmagnet_pressAction() {

    moveMagnet();
  }

  public void _method_for_cylinder3Dmagnet_dragAction() {

    moveMagnet();
  }

  public void _method_for_cylinder3Dmagnet_releaseAction() {

    moveMagnet();
  }

  public double _method_for_cylinder3DmagnetBack_z() {

    return  size/16;
  }

  public double _method_for_cylinder3DmagnetBack_sizeZ() {

    return size/8;
  }

  public void _method_for_cylinder3DmagnetBack_pressAction() {

    moveMagnet();
  }

  public void _method_for_cylinder3DmagnetBack_dragAction() {

    moveMagnet();
  }

  public void _method_for_cylinder3DmagnetBack_releaseAction() {

    moveMagnet();
  }

  /**
   * CW markers travel around circles of radius 1.1*size/4 and 0.9*size/4, at angle t. With size=10
   * the radii are 2.75 and 2.25.
   */
  public double _method_for_trailCurrentCW_inputY() {

    return 1.1*size*Math.sin(t)/4;
  }

  public double _method_for_trailCurrentCW_inputZ() {

    return  1.1*size*Math.cos(t)/4;
  }

  public double _method_for_CW_y() {

    return  1.1*size*Math.sin(t)/4;
  }

  public double _method_for_CW_z() {

    return  1.1*size*Math.cos(t)/4;
  }

  /**
   * (cos t, -sin t) is the tangent to (sin t, cos t), so the arrow points along the direction of
   * travel, with length 4/size (0.4 for size=10).
   */
  public double _method_for_CW_sizeY() {

    return  4*Math.cos(t)/size;
  }

  public double _method_for_CW_sizeZ() {

    return  -4*Math.sin(t)/size;
  }

  public double _method_for_trailCurrentCWinside_inputY() {

    return 0.9*size*Math.sin(t)/4;
  }

  public double _method_for_trailCurrentCWinside_inputZ() {

    return  0.9*size*Math.cos(t)/4;
  }

  public double _method_for_CWinside_y() {

    return  0.9*size*Math.sin(t)/4;
  }

  public double _method_for_CWinside_z() {

    return  0.9*size*Math.cos(t)/4;
  }

  public double _method_for_CWinside_sizeY() {

    return   4*Math.cos(t)/size;
  }

  public double _method_for_CWinside_sizeZ() {

    return  -4*Math.sin(t)/size;
  }

  /**
   * Negating y mirrors the CW circle, so this marker goes the opposite way around.
   */
  public double _method_for_trailCurrentCCW_inputY() {

    return -1.1*size*Math.sin(t)/4;
  }

  public double _method_for_trailCurrentCCW_inputZ() {

    return  1.1*size*Math.cos(t)/4;
  }

  public double _method_for_trailCurrentCCWinside_inputY() {

    return -0.9*size*Math.sin(t)/4;
  }

  public double _method_for_trailCurrentCCWinside_inputZ() {

    return  0.9*size*Math.cos(t)/4;
  }

  public double _method_for_CCW_y() {

    return -1.1*size*Math.sin(t)/4;
  }

  public double _method_for_CCW_z() {

    return  1.1*size*Math.cos(t)/4;
  }

  /**
   * Both tangent components are flipped together with the mirrored position, so the CCW arrow
   * still points along its own path.
   */
  public double _method_for_CCW_sizeY() {

    return  -4*Math.cos(t)/size;
  }

  public double _method_for_CCW_sizeZ() {

    return  -4*Math.sin(t)/size;
  }

  public double _method_for_CCWinside_y() {

    return   -0.9*size*Math.sin(t)/4;
  }

  public double _method_for_CCWinside_z() {

    return  0.9*size*Math.cos(t)/4;
  }

  public double _method_for_CCWinside_sizeY() {

    return   -4*Math.cos(t)/size;
  }

  public double _method_for_CCWinside_sizeZ() {

    return  -4*Math.sin(t)/size;
  }

  public void _method_for_resetButton_action() {

    _reset();
  }

  /**
   * This runs _initialize rather than _reset, so the variables keep their values.
   */
  public void _method_for_Oscillate_action() {

    _initialize();
  }

  public void _method_for_playPauseButton_actionOn() {

    _play();
  }

  public void _method_for_playPauseButton_actionOff() {

    _pause();
  }

  /**
   * Same action as the first reset button.
   */
  public void _method_for_resetButton2_action() {

    _reset();
  }

}
