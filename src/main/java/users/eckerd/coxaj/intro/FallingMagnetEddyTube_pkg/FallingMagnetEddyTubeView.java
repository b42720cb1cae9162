/*
 * Builds and drives the window set of an EJS simulation in which a pink cylinder moves along z
 * through a stack of open cylinders, with a vector field, per-loop arrows and trails, control
 * panels, and a second window plotting flux, current and vz against t. Every element is bound to
 * model variables or model methods by name. propagateValues copies each model value to its view
 * variable unless that variable's flag is cleared. read(String) copies one edited view variable
 * back into the model's public fields and sets its flag again, blockVariable clears a flag, and
 * reset restores fixed element properties and sets all flags. The constructor fixes the order:
 * reset the model, build the controls on the Swing event thread, initialize solvers, update, then
 * add listeners.
 */
package users.eckerd.coxaj.intro.FallingMagnetEddyTube_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlArrowSet3D;
import org.colos.ejs.library.control.display3d.ControlCylinderSet3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.display3d.ControlGroup3D;
import org.colos.ejs.library.control.display3d.ControlTrailSet3D;
import org.colos.ejs.library.control.display3d.ControlVectorField3DSimple;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCylinder;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.VectorField;

/**
 * View of the magnet falling through a tube of loops. Each model field handled in read(String) has a view variable
 * of the same name. propagateValues copies model to view, and read(String) copies one view
 * variable back into the model.
 */
class FallingMagnetEddyTubeView extends EjsControl implements View {
/**
 * Variable declaration
 */
  private FallingMagnetEddyTubeSimulation _simulation;
  /**
   * Cast from _simulation.getModel() in the constructor. read(String) writes its public fields
   * directly and propagateValues reads them. Its field types must therefore match the getDouble,
   * getInt and getBoolean calls and the array casts used there.
   */
  private FallingMagnetEddyTube _model;
  /**
   * Public so that model code holding _view can reach the Swing and drawing objects. All of them
   * are null until createControl has run.
   */
  public     Component drawingFrame;
  /**
   * Taken from the element named drawingPanel3D. Its X, Y and Z upper bounds are bound to boxSize
   * and its lower bounds to model methods.
   */
  public     DrawingPanel3D drawingPanel3D;
  /**
   * Drawn inside drawingPanel3D from the xField, yField, zField and magField grids.
   */
  public     VectorField vectorField3D;
  /**
   * The cylinder drawn at x = 0, y = 0 and height z. It moves only when z changes, either in the
   * model or through zField.
   */
  public     ElementCylinder magnet;
  /**
   * LoopSet3D holds nLoops open cylinders. The two current groups each hold one arrow set and one
   * trail set, whose members are shown per loop by cw or ccw.
   */
  public     Group LoopSet3D,groupCWCurrent,CWarrowSet3D,CWtrailSet3D,groupCCWCurrent,CCWarrowSet3D,CCWTrailSet;
  /**
   * Layout containers only. leftPanel, controlPanel and topPanel sit west, south and north of
   * drawingPanel3D in drawingFrame, and controlPanel2 sits under the plot.
   */
  public     JPanel leftPanel,loopSpacingPanel,RPanel,controlPanel,buttonsPanel,inputPanel,nLoopsPanel,topPanel,zPanel,vzPanel,timePanel,dropMagnetPanel,controlPanel2;
  /**
   * Fixed text whose wording comes from translateString, keyed as View.<name>.text, and is set
   * again by reset.
   */
  public     JLabel loopSpacing,resistanceLabel,nLabel,zLabel,zUnits,vzLabel,vzUnitsLabel,timeLabel,timeUnits;
  /**
   * Both are vertical with the range 1.0 to 5.0. loopSpacingSlider edits zSpacing and
   * resistanceSlider edits resistance.
   */
  public     JSliderDouble loopSpacingSlider,resistanceSlider;
  /**
   * resistanceField and nField are always editable, zField and vzField are editable when a model
   * method allows it, and timeField never is.
   */
  public     JTextField resistanceField,nField,zField,vzField,timeField;
  /**
   * playPauseButton is the two-state button bound to _isPaused. The other three each run one model
   * method per press.
   */
  public     JButton playPauseButton,stepButton,resetButton,dataToolButton;
  public     JCheckBox dropMagnetCheckBox;
  /**
   * The second top-level window, placed to the right of drawingFrame. It holds
   * velocityPlottingPanel and the data tool button.
   */
  public     Component velocityPlotFrame;
  public     PlottingPanel2D velocityPlottingPanel;
  /**
   * Three traces in velocityPlottingPanel, all with t on the x axis: flux in blue, current in
   * green and vz in red.
   */
  public     ElementTrail fluxTrail,currentTrail,vzTrail;


  /**
   * Each flag guards one variable in propagateValues: while it is false the model value is not
   * written to the view, so a value the view holds under that name is not overwritten.
   * blockVariable clears a flag, read(String) sets it again once the view value is in the model,
   * and reset sets them all. A new variable needs a flag here and a branch in all four places.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __z_canBeChanged__ = true;
  private boolean __vz_canBeChanged__ = true;
  private boolean __az_canBeChanged__ = true;
  private boolean __a_canBeChanged__ = true;
  private boolean __rmagnet_canBeChanged__ = true;
  private boolean __g_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  /**
   * Guards nLoops, the count of drawn loop elements. numberLoops, which nField edits, has its own
   * flag further down.
   */
  private boolean __nLoops_canBeChanged__ = true;
  private boolean __zLocation_canBeChanged__ = true;
  private boolean __resistance_canBeChanged__ = true;
  private boolean __i0_canBeChanged__ = true;
  private boolean __zSpacing_canBeChanged__ = true;
  private boolean __ccw_canBeChanged__ = true;
  private boolean __cw_canBeChanged__ = true;
  private boolean __width_canBeChanged__ = true;
  private boolean __boxSize_canBeChanged__ = true;
  /**
   * Guards dropMagnet, which dropMagnetCheckBox both shows and edits.
   */
  private boolean __dropMagnet_canBeChanged__ = true;
  private boolean __counter_canBeChanged__ = true;
  /**
   * n and numberLoops are separate int variables with separate flags. Nothing here ties either of
   * them to nLoops.
   */
  private boolean __n_canBeChanged__ = true;
  /**
   * The four grid flags are independent, so blocking xField still lets yField, zField and magField
   * be written.
   */
  private boolean __xField_canBeChanged__ = true;
  private boolean __yField_canBeChanged__ = true;
  private boolean __zField_canBeChanged__ = true;
  private boolean __magField_canBeChanged__ = true;
  private boolean __numberLoops_canBeChanged__ = true;
  /**
   * Blocking flux or current stops that view variable, which fluxTrail or currentTrail reads by
   * name, from being refreshed from the model.
   */
  private boolean __flux_canBeChanged__ = true;
  private boolean __current_canBeChanged__ = true;

/**
 * Constructor
 */
  public FallingMagnetEddyTubeView(FallingMagnetEddyTubeSimulation _simulation,String _name,Frame _frame) {
    // The base class receives the simulation, the element name and the parent frame before any
    // field of this class is set.
    super(_simulation,_name,_frame);
    // Kept with its concrete type so propagateValues can call isPlaying() and isPaused() on it.
    this._simulation = _simulation;
    // The model gets its reference to this view before _resetModel() runs, so code reached from
    // the reset can already use _view.
    _model = (FallingMagnetEddyTube) _simulation.getModel();
    _model._view = this;
    // Registers the simulation under the name _simulation for use in action and property strings.
    addTarget("_simulation",this._simulation);
    // Registers the model as _model. Every action and %...% property string in createControl that
    // begins with _model. uses this name.
    addTarget("_model",_model);
    // The model is reset before initialize() and the first update(), and updates to the simulation
    // stay off until the controls exist. The first values the view shows come from the freshly
    // reset model, and nothing the view does during setup is written back.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false);
    // With no jnlp.codebase property, System.getProperty returns null and the URL constructor
    // throws. That exception, like any other from a bad value, is ignored and the codebase stays
    // unset.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }
    // This first update() runs before createControl, so no elements exist yet for the model values
    // to reach.
    update();
    

    // createControl must run on the Swing event thread. invokeAndWait may not be called from that
    // thread, hence the check. It blocks until every element exists, so the steps below can find
    // them. If it fails, the exception is printed and construction goes on.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() { 
          public void run() { createControl(); }
        });
      } catch(InvocationTargetException e) { e.printStackTrace(); } 
        catch(InterruptedException e)       { e.printStackTrace(); }
    }

    // Runs only after createControl has built the element list, or after its failure has been
    // printed.
    addElementsMenuEntries();
    // Solvers are initialized only after the controls exist, and the second update() then pushes
    // the model state into the finished view.
    _model._initializeSolvers();
    update();
    setUpdateSimulation(true);
    // Listeners are added last, after updates to the simulation are back on. Each one runs apply
    // with its own name, and these names must match the strings in read(String) and blockVariable.
    // If they differ, a change to that view variable never reaches the model.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("z","apply(\"z\")");
    addListener("vz","apply(\"vz\")");
    addListener("az","apply(\"az\")");
    addListener("a","apply(\"a\")");
    addListener("rmagnet","apply(\"rmagnet\")");
    addListener("g","apply(\"g\")");
    addListener("m","apply(\"m\")");
    addListener("nLoops","apply(\"nLoops\")");
    addListener("zLocation","apply(\"zLocation\")");
    addListener("resistance","apply(\"resistance\")");
    addListener("i0","apply(\"i0\")");
    addListener("zSpacing","apply(\"zSpacing\")");
    addListener("ccw","apply(\"ccw\")");
    addListener("cw","apply(\"cw\")");
    addListener("width","apply(\"width\")");
    addListener("boxSize","apply(\"boxSize\")");
    addListener("dropMagnet","apply(\"dropMagnet\")");
    addListener("counter","apply(\"counter\")");
    addListener("n","apply(\"n\")");
    addListener("xField","apply(\"xField\")");
    addListener("yField","apply(\"yField\")");
    addListener("zField","apply(\"zField\")");
    addListener("magField","apply(\"magField\")");
    addListener("numberLoops","apply(\"numberLoops\")");
    addListener("flux","apply(\"flux\")");
    addListener("current","apply(\"current\")");
  }

/**
 * Does nothing; view variables are read one at a time by read(String)
 */
  public void read() { }

  /**
  * Reads the value of one single view variable and puts it in the corresponding simulation java variables
  */
  public void read(String _name) {
    // Names are compared by calling equals on the literal, so a null name matches no branch. Each
    // branch stores the view value in the model, then lets propagation resume for that variable.
    if("t".equals(_name)) {
      // getDouble reads the view's current t. Nothing here checks the range, so whatever the view
      // holds is stored.
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    // Each test below is a separate if, not an else-if, so all of them run on every call. Because
    // every name differs, at most one branch matches: read("dt") skips every assignment except the
    // one to dt.
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("z".equals(_name)) {
      // z sets the magnet's height and is the value edited in zField.
      _model.z = getDouble("z");
      __z_canBeChanged__ = true;
    }
    if("vz".equals(_name)) {
      // vz is both edited in vzField and plotted by vzTrail.
      _model.vz = getDouble("vz");
      __vz_canBeChanged__ = true;
    }
    if("az".equals(_name)) {
      _model.az = getDouble("az");
      __az_canBeChanged__ = true;
    }
    if("a".equals(_name)) {
      _model.a = getDouble("a");
      __a_canBeChanged__ = true;
    }
    if("rmagnet".equals(_name)) {
      _model.rmagnet = getDouble("rmagnet");
      __rmagnet_canBeChanged__ = true;
    }
    if("g".equals(_name)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if("m".equals(_name)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if("nLoops".equals(_name)) {
      // getInt stores a whole number. Changing nLoops here does not resize zLocation, i0, ccw, cw
      // or width, because their branches below only copy into the model's existing arrays.
      _model.nLoops = getInt("nLoops");
      __nLoops_canBeChanged__ = true;
    }
    // Arrays are copied element by element into the model's existing array, which is never
    // replaced, so its length never changes. Only the shorter length is copied. A view array of 5
    // into a model array of 3 writes indexes 0 to 2 and drops the rest. A view array of 2 writes
    // indexes 0 and 1 and leaves index 2 as it was. A view value that is not a double[] fails the
    // cast with ClassCastException.
    if("zLocation".equals(_name)) {
      double[] array = (double[]) getValue("zLocation").getObject();
      // length starts as the view array's size and is cut to the model's size on the next line.
      int length = array.length;
      if (length > _model.zLocation.length) length = _model.zLocation.length;
      for (int i=0; i<length;i++) {
        _model.zLocation[i] = array[i];
      }
      __zLocation_canBeChanged__ = true;
    }
    if("resistance".equals(_name)) {
      // resistanceSlider and resistanceField share this view variable, so an edit in either one
      // ends up here.
      _model.resistance = getDouble("resistance");
      __resistance_canBeChanged__ = true;
    }
    if("i0".equals(_name)) {
      // Same clipped copy as zLocation, into the model's i0 array.
      double[] array = (double[]) getValue("i0").getObject();
      int length = array.length;
      if (length > _model.i0.length) length = _model.i0.length;
      for (int i=0; i<length;i++) {
        _model.i0[i] = array[i];
      }
      __i0_canBeChanged__ = true;
    }
    if("zSpacing".equals(_name)) {
      // zSpacing is the value moved by loopSpacingSlider.
      _model.zSpacing = getDouble("zSpacing");
      __zSpacing_canBeChanged__ = true;
    }
    if("ccw".equals(_name)) {
      // Copied as boolean[]. ccw decides, loop by loop, whether the yellow arrow and trail show.
      boolean[] array = (boolean[]) getValue("ccw").getObject();
      int length = array.length;
      if (length > _model.ccw.length) length = _model.ccw.length;
      for (int i=0; i<length;i++) {
        _model.ccw[i] = array[i];
      }
      __ccw_canBeChanged__ = true;
    }
    if("cw".equals(_name)) {
      // Same clipped boolean copy for cw, which decides per loop whether the green arrow and trail
      // show.
      boolean[] array = (boolean[]) getValue("cw").getObject();
      int length = array.length;
      if (length > _model.cw.length) length = _model.cw.length;
      for (int i=0; i<length;i++) {
        _model.cw[i] = array[i];
      }
      __cw_canBeChanged__ = true;
    }
    if("width".equals(_name)) {
      // width feeds lineWidth of all four arrow and trail sets, one entry per loop.
      double[] array = (double[]) getValue("width").getObject();
      int length = array.length;
      if (length > _model.width.length) length = _model.width.length;
      for (int i=0; i<length;i++) {
        _model.width[i] = array[i];
      }
      __width_canBeChanged__ = true;
    }
    if("boxSize".equals(_name)) {
      // boxSize is the upper X, Y and Z bound of drawingPanel3D.
      _model.boxSize = getDouble("boxSize");
      __boxSize_canBeChanged__ = true;
    }
    if("dropMagnet".equals(_name)) {
      // getBoolean. dropMagnet is also the value dropMagnetCheckBox shows.
      _model.dropMagnet = getBoolean("dropMagnet");
      __dropMagnet_canBeChanged__ = true;
    }
    if("counter".equals(_name)) {
      // counter is read with getDouble, so the model field is a double.
      _model.counter = getDouble("counter");
      __counter_canBeChanged__ = true;
    }
    if("n".equals(_name)) {
      // n is read with getInt.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    // The clipping is done separately at each of the three levels, so only the overlapping cells
    // change. A 4x4x4 view grid copied into a 3x5x2 model grid writes 3x4x2 cells: min(4,3),
    // min(4,5) and min(4,2).
    if("xField".equals(_name)) {
      double[][][] array = (double[][][]) getValue("xField").getObject();
      int length = array.length;
      if (length > _model.xField.length) length = _model.xField.length;
      for (int i=0; i<length;i++) {
        // Each row is clipped on its own, so ragged grids are handled: a view row of 6 copied into
        // a model row of 4 copies 4 entries.
        int length2 = array[i].length;
        if (length2 > _model.xField[i].length) length2 = _model.xField[i].length;
        for (int j=0; j<length2;j++) {
          // The innermost length is clipped the same way per cell, so a model depth of 2 copies
          // only k = 0 and 1.
          int length3 = array[i][j].length;
          if (length3 > _model.xField[i][j].length) length3 = _model.xField[i][j].length;
          for (int k=0; k<length3;k++) {
            _model.xField[i][j][k] = array[i][j][k];
          }
        }
      }
      __xField_canBeChanged__ = true;
    }
    if("yField".equals(_name)) {
      // Same three-level clipped copy as xField, into yField.
      double[][][] array = (double[][][]) getValue("yField").getObject();
      int length = array.length;
      if (length > _model.yField.length) length = _model.yField.length;
      for (int i=0; i<length;i++) {
        int length2 = array[i].length;
        if (length2 > _model.yField[i].length) length2 = _model.yField[i].length;
        for (int j=0; j<length2;j++) {
          int length3 = array[i][j].length;
          if (length3 > _model.yField[i][j].length) length3 = _model.yField[i][j].length;
          for (int k=0; k<length3;k++) {
            _model.yField[i][j][k] = array[i][j][k];
          }
        }
      }
      __yField_canBeChanged__ = true;
    }
    if("zField".equals(_name)) {
      // Same three-level clipped copy as xField, into zField.
      double[][][] array = (double[][][]) getValue("zField").getObject();
      int length = array.length;
      if (length > _model.zField.length) length = _model.zField.length;
      for (int i=0; i<length;i++) {
        int length2 = array[i].length;
        if (length2 > _model.zField[i].length) length2 = _model.zField[i].length;
        for (int j=0; j<length2;j++) {
          int length3 = array[i][j].length;
          if (length3 > _model.zField[i][j].length) length3 = _model.zField[i][j].length;
          for (int k=0; k<length3;k++) {
            _model.zField[i][j][k] = array[i][j][k];
          }
        }
      }
      __zField_canBeChanged__ = true;
    }
    if("magField".equals(_name)) {
      // Same three-level clipped copy, into magField, which vectorField3D uses as the magnitude.
      double[][][] array = (double[][][]) getValue("magField").getObject();
      int length = array.length;
      if (length > _model.magField.length) length = _model.magField.length;
      for (int i=0; i<length;i++) {
        int length2 = array[i].length;
        if (length2 > _model.magField[i].length) length2 = _model.magField[i].length;
        for (int j=0; j<length2;j++) {
          int length3 = array[i][j].length;
          if (length3 > _model.magField[i][j].length) length3 = _model.magField[i][j].length;
          for (int k=0; k<length3;k++) {
            _model.magField[i][j][k] = array[i][j][k];
          }
        }
      }
      __magField_canBeChanged__ = true;
    }
    if("numberLoops".equals(_name)) {
      // numberLoops is the value nField edits. Reading it does not change nLoops.
      _model.numberLoops = getInt("numberLoops");
      __numberLoops_canBeChanged__ = true;
    }
    if("flux".equals(_name)) {
      // flux is the y input of fluxTrail.
      _model.flux = getDouble("flux");
      __flux_canBeChanged__ = true;
    }
    if("current".equals(_name)) {
      // current is the y input of currentTrail.
      _model.current = getDouble("current");
      __current_canBeChanged__ = true;
    }
  }

/**
 * Propagate the value of the simulation java variables to the view variables
 */
  public void propagateValues() {
    // _isPlaying and _isPaused have no flags and are written on every call; playPauseButton is
    // bound to _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());

    // With t blocked, the view keeps the t it holds, while dt and every other unblocked variable
    // are still written from the model.
    if(__t_canBeChanged__) setValue("t",_model.t); 
    if(__dt_canBeChanged__) setValue("dt",_model.dt); 
    if(__z_canBeChanged__) setValue("z",_model.z); 
    if(__vz_canBeChanged__) setValue("vz",_model.vz); 
    if(__az_canBeChanged__) setValue("az",_model.az); 
    if(__a_canBeChanged__) setValue("a",_model.a); 
    if(__rmagnet_canBeChanged__) setValue("rmagnet",_model.rmagnet); 
    if(__g_canBeChanged__) setValue("g",_model.g); 
    if(__m_canBeChanged__) setValue("m",_model.m); 
    // nLoops is written with the other scalars. The element sets whose numberOfElements is nLoops
    // read it by that name.
    if(__nLoops_canBeChanged__) setValue("nLoops",_model.nLoops); 
    // The model array is handed to setValue whole. No clipping is done in this direction, unlike
    // in read(String).
    if(__zLocation_canBeChanged__) setValue("zLocation",_model.zLocation); 
    if(__resistance_canBeChanged__) setValue("resistance",_model.resistance); 
    if(__i0_canBeChanged__) setValue("i0",_model.i0); 
    if(__zSpacing_canBeChanged__) setValue("zSpacing",_model.zSpacing); 
    if(__ccw_canBeChanged__) setValue("ccw",_model.ccw); 
    if(__cw_canBeChanged__) setValue("cw",_model.cw); 
    if(__width_canBeChanged__) setValue("width",_model.width); 
    if(__boxSize_canBeChanged__) setValue("boxSize",_model.boxSize); 
    if(__dropMagnet_canBeChanged__) setValue("dropMagnet",_model.dropMagnet); 
    if(__counter_canBeChanged__) setValue("counter",_model.counter); 
    if(__n_canBeChanged__) setValue("n",_model.n); 
    // The three component grids and magField are passed as whole grids for vectorField3D.
    if(__xField_canBeChanged__) setValue("xField",_model.xField); 
    if(__yField_canBeChanged__) setValue("yField",_model.yField); 
    if(__zField_canBeChanged__) setValue("zField",_model.zField); 
    if(__magField_canBeChanged__) setValue("magField",_model.magField); 
    if(__numberLoops_canBeChanged__) setValue("numberLoops",_model.numberLoops); 
    if(__flux_canBeChanged__) setValue("flux",_model.flux); 
    if(__current_canBeChanged__) setValue("current",_model.current); 
  }

  /**
   * Names not listed here, including null, match nothing and change no flag.
   */
  public void blockVariable(String _name) {
    // Clearing t's flag leaves every other flag as it was, and calling this twice has the same
    // effect as calling it once.
    if("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if("z".equals(_name)) {
      __z_canBeChanged__ = false;
    }
    if("vz".equals(_name)) {
      __vz_canBeChanged__ = false;
    }
    if("az".equals(_name)) {
      __az_canBeChanged__ = false;
    }
    if("a".equals(_name)) {
      __a_canBeChanged__ = false;
    }
    if("rmagnet".equals(_name)) {
      __rmagnet_canBeChanged__ = false;
    }
    if("g".equals(_name)) {
      __g_canBeChanged__ = false;
    }
    if("m".equals(_name)) {
      __m_canBeChanged__ = false;
    }
    if("nLoops".equals(_name)) {
      __nLoops_canBeChanged__ = false;
    }
    // Blocking an array stops the whole array from being written, not single elements of it.
    if("zLocation".equals(_name)) {
      __zLocation_canBeChanged__ = false;
    }
    if("resistance".equals(_name)) {
      __resistance_canBeChanged__ = false;
    }
    if("i0".equals(_name)) {
      __i0_canBeChanged__ = false;
    }
    if("zSpacing".equals(_name)) {
      __zSpacing_canBeChanged__ = false;
    }
    if("ccw".equals(_name)) {
      __ccw_canBeChanged__ = false;
    }
    if("cw".equals(_name)) {
      __cw_canBeChanged__ = false;
    }
    if("width".equals(_name)) {
      __width_canBeChanged__ = false;
    }
    if("boxSize".equals(_name)) {
      __boxSize_canBeChanged__ = false;
    }
    if("dropMagnet".equals(_name)) {
      __dropMagnet_canBeChanged__ = false;
    }
    if("counter".equals(_name)) {
      __counter_canBeChanged__ = false;
    }
    if("n".equals(_name)) {
      __n_canBeChanged__ = false;
    }
    if("xField".equals(_name)) {
      __xField_canBeChanged__ = false;
    }
    if("yField".equals(_name)) {
      __yField_canBeChanged__ = false;
    }
    if("zField".equals(_name)) {
      __zField_canBeChanged__ = false;
    }
    if("magField".equals(_name)) {
      __magField_canBeChanged__ = false;
    }
    // Blocking numberLoops does not block nLoops, and blocking nLoops does not block numberLoops.
    if("numberLoops".equals(_name)) {
      __numberLoops_canBeChanged__ = false;
    }
    if("flux".equals(_name)) {
      __flux_canBeChanged__ = false;
    }
    if("current".equals(_name)) {
      __current_canBeChanged__ = false;
    }
  }

/**
 * Creates the visualization
 */
  private void createControl() {
// ---- View Design -----
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Every element gets updateAfterModelAction() as its second action, run after its own action.
    // Closing this frame runs _model._onExit().
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Falling Loop\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","8,4")
      .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"512,544\""))
      .getObject();
    // West side of drawingFrame, holding the spacing controls in its center and the resistance
    // controls at its south. Children name their parent, and in this list each parent is added
    // before its children.
    leftPanel = (JPanel) addElement(new ControlPanel(),"leftPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","border")
      .setProperty("borderType","TITLED")
      .setProperty("borderTitle",_simulation.translateString("View.leftPanel.borderTitle","\"Loops\""))
      .setProperty("font","Arial,BOLD,12")
      .getObject();
    // Takes the free height of leftPanel, with its label at the north and the vertical slider in
    // the center.
    loopSpacingPanel = (JPanel) addElement(new ControlPanel(),"loopSpacingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","leftPanel")
      .setProperty("layout","border")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // The slider writes zSpacing within 1.0 to 5.0, starting at 1.0, and then runs the model's
    // spacing action.
    loopSpacingSlider = (JSliderDouble) addElement(new ControlSlider(),"loopSpacingSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","loopSpacingPanel")
      .setProperty("variable","zSpacing")
      .setProperty("value","1.0")
      .setProperty("minimum","1.0")
      .setProperty("maximum","5.0")
      .setProperty("orientation","VERTICAL")
      .setProperty("action","_model._method_for_loopSpacingSlider_action()")
      .setProperty("tooltip",_simulation.translateString("View.loopSpacingSlider.tooltip","\"Spacing between loops.\""))
      .getObject();
    // The text comes from translateString with the key View.loopSpacing.text. reset() uses the
    // same key and default, so the label reads the same before and after a reset.
    loopSpacing = (JLabel) addElement(new ControlLabel(),"loopSpacing")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","loopSpacingPanel")
      .setProperty("text",_simulation.translateString("View.loopSpacing.text","\"$\\Delta$z\""))
      .getObject();
    // South of leftPanel. It stacks resistanceLabel, resistanceSlider and resistanceField from top
    // to bottom.
    RPanel = (JPanel) addElement(new ControlPanel(),"RPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","leftPanel")
      .setProperty("layout","border")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    resistanceLabel = (JLabel) addElement(new ControlLabel(),"resistanceLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","RPanel")
      .setProperty("text",_simulation.translateString("View.resistanceLabel.text","\"R ($\\Omega$) \""))
      .getObject();
    // The slider and resistanceField are both bound to resistance, so either one edits the same
    // value. The slider keeps it within 1.0 to 5.0, while the field sets no range here.
    resistanceSlider = (JSliderDouble) addElement(new ControlSlider(),"resistanceSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","RPanel")
      .setProperty("variable","resistance")
      .setProperty("minimum","1.0")
      .setProperty("maximum","5.0")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip",_simulation.translateString("View.resistanceSlider.tooltip","\"Resistance of loops.\""))
      .getObject();
    // Only this control has an action: typing a value runs _method_for_resistanceField_action,
    // while dragging the slider changes resistance without calling it. The format 0.0 shows one
    // decimal, so 2.36 appears as 2.4.
    resistanceField = (JTextField) addElement(new ControlParsedNumberField(),"resistanceField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","RPanel")
      .setProperty("variable","resistance")
      .setProperty("value","1.0")
      .setProperty("format",_simulation.translateString("View.resistanceField.format","\"0.0\""))
      .setProperty("action","_model._method_for_resistanceField_action()")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.resistanceField.tooltip","\"Resistance of Loops.\""))
      .getObject();
    // A value written as %...% names a model method, while a plain name such as boxSize names a
    // view variable from read(String). The upper bounds follow boxSize, and the lower bounds come
    // from model methods.
    drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("minimumX","%_model._method_for_drawingPanel3D_minimumX()%")
      .setProperty("maximumX","boxSize")
      .setProperty("minimumY","%_model._method_for_drawingPanel3D_minimumY()%")
      .setProperty("maximumY","boxSize")
      .setProperty("minimumZ","%_model._method_for_drawingPanel3D_minimumZ()%")
      .setProperty("maximumZ","boxSize")
      .setProperty("cameraAzimuth","0.28")
      .setProperty("cameraAltitude","0.13")
      .setProperty("cameraFocusX","0.0")
      .setProperty("cameraFocusY","0.0")
      .setProperty("cameraFocusZ","0.0")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","50.0")
      .setProperty("allowQuickRedraw","false")
      .getObject();
    // xField, yField and zField give the arrow components and magField the magnitude, all as
    // three-level grids copied cell by cell in read(String). The bounds of the field come from
    // model methods, not from boxSize.
    vectorField3D = (VectorField) addElement(new ControlVectorField3DSimple(),"vectorField3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("minimumX","%_model._method_for_vectorField3D_minimumX()%")
      .setProperty("maximumX","%_model._method_for_vectorField3D_maximumX()%")
      .setProperty("minimumY","%_model._method_for_vectorField3D_minimumY()%")
      .setProperty("maximumY","%_model._method_for_vectorField3D_maximumY()%")
      .setProperty("minimumZ","%_model._method_for_vectorField3D_minimumZ()%")
      .setProperty("maximumZ","%_model._method_for_vectorField3D_maximumZ()%")
      .setProperty("xcomponent","xField")
      .setProperty("ycomponent","yField")
      .setProperty("zcomponent","zField")
      .setProperty("length","1")
      .setProperty("magnitude","magField")
      .setProperty("autoscale","true")
      .setProperty("minimum","0")
      .setProperty("maximum","10")
      .setProperty("levels","12")
      .setProperty("invisibleLevel","1")
      .getObject();
    // One magnet, 1 cm tall, at the height z; its colour tells a magnet from a non-magnet.
    magnet = (ElementCylinder) addElement(new ControlElement3DCylinder(),"magnet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","z")
      .setProperty("sizeX","%_model._method_for_magnet_sizeX()%")
      .setProperty("sizeY","%_model._method_for_magnet_sizeY()%")
      .setProperty("sizeZ","1")
      .setProperty("lineColor","%_model._method_for_magnet_lineColor()%")
      .setProperty("fillColor","PINK")
      .getObject();
    // One open cylinder per loop: nLoops sets how many are drawn, and zLocation gives each one its
    // height.
    LoopSet3D = (Group) addElement(new ControlCylinderSet3D(),"LoopSet3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("numberOfElements","nLoops")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","zLocation")
      .setProperty("position","0")
      .setProperty("sizeX","%_model._method_for_LoopSet3D_sizeX()%")
      .setProperty("sizeY","%_model._method_for_LoopSet3D_sizeY()%")
      .setProperty("sizeZ","0.5")
      .setProperty("closedTop","false")
      .setProperty("closedBottom","false")
      .setProperty("lineColor","GRAY")
      .setProperty("fillColor","GRAY")
      .getObject();
    // Has only a parent property, so the group itself stays shown. Which loops show green is
    // decided inside it by cw.
    groupCWCurrent = (Group) addElement(new ControlGroup3D(),"groupCWCurrent")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .getObject();
    // Arrows and trails for both senses exist on every loop. The per-loop flags cw and ccw choose
    // which of them show, and width sets each loop's line width.
    CWarrowSet3D = (Group) addElement(new ControlArrowSet3D(),"CWarrowSet3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","groupCWCurrent")
      .setProperty("numberOfElements","nLoops")
      .setProperty("x","%_model._method_for_CWarrowSet3D_x()%")
      .setProperty("y","%_model._method_for_CWarrowSet3D_y()%")
      .setProperty("z","zLocation")
      .setProperty("sizeX","%_model._method_for_CWarrowSet3D_sizeX()%")
      .setProperty("sizeY","%_model._method_for_CWarrowSet3D_sizeY()%")
      .setProperty("sizeZ","0")
      .setProperty("visible","cw")
      .setProperty("lineColor","GREEN")
      .setProperty("fillColor","GREEN")
      .setProperty("lineWidth","width")
      .getObject();
    // maximumPoints keeps only the last 10 points of each trail.
    CWtrailSet3D = (Group) addElement(new ControlTrailSet3D(),"CWtrailSet3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","groupCWCurrent")
      .setProperty("numberOfElements","nLoops")
      .setProperty("inputX","%_model._method_for_CWtrailSet3D_inputX()%")
      .setProperty("inputY","%_model._method_for_CWtrailSet3D_inputY()%")
      .setProperty("z","zLocation")
      .setProperty("visible","cw")
      .setProperty("maximumPoints","10")
      .setProperty("lineColor","GREEN")
      .setProperty("lineWidth","width")
      .getObject();
    // The yellow counterpart of groupCWCurrent, with per-loop visibility given by ccw.
    groupCCWCurrent = (Group) addElement(new ControlGroup3D(),"groupCCWCurrent")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .getObject();
    // Laid out like CWarrowSet3D, but with its own model methods for x, y and sizes, yellow
    // colours, and ccw for visibility.
    CCWarrowSet3D = (Group) addElement(new ControlArrowSet3D(),"CCWarrowSet3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","groupCCWCurrent")
      .setProperty("numberOfElements","nLoops")
      .setProperty("x","%_model._method_for_CCWarrowSet3D_x()%")
      .setProperty("y","%_model._method_for_CCWarrowSet3D_y()%")
      .setProperty("z","zLocation")
      .setProperty("sizeX","%_model._method_for_CCWarrowSet3D_sizeX()%")
      .setProperty("sizeY","%_model._method_for_CCWarrowSet3D_sizeY()%")
      .setProperty("sizeZ","0")
      .setProperty("visible","ccw")
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW")
      .setProperty("lineWidth","width")
      .getObject();
    // Unlike CWtrailSet3D, this set also gives inputZ as 0. Both keep 10 points per trail and take
    // lineWidth from width.
    CCWTrailSet = (Group) addElement(new ControlTrailSet3D(),"CCWTrailSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","groupCCWCurrent")
      .setProperty("numberOfElements","nLoops")
      .setProperty("inputX","%_model._method_for_CCWTrailSet_inputX()%")
      .setProperty("inputY","%_model._method_for_CCWTrailSet_inputY()%")
      .setProperty("inputZ","0")
      .setProperty("z","zLocation")
      .setProperty("visible","ccw")
      .setProperty("maximumPoints","10")
      .setProperty("lineColor","YELLOW")
      .setProperty("lineWidth","width")
      .getObject();
    // South of drawingFrame, with the buttons to the west and the loop-count input to the east.
    controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","border")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // GRID:1,3 gives one row of three cells for play/pause, step and reset. Shared three ways, 120
    // by 23 pixels gives about 40 by 23 per button.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,3,0,0")
      .setProperty("size",_simulation.translateString("View.buttonsPanel.size","\"120,23\""))
      .getObject();
    // Bound to _isPaused, which propagateValues writes on every call, so the button's state
    // follows the simulation. actionOn and actionOff each run their own model method.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Starts and stops the simulation.\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    // Each press runs _method_for_stepButton_action once, then updateAfterModelAction.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Single steps the simulation.\""))
      .getObject();
    // Runs _method_for_resetButton_action, then updateAfterModelAction, like every other element
    // here.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Resets the simulation.\""))
      .getObject();
    // East of controlPanel, holding nLoopsPanel in its center.
    inputPanel = (JPanel) addElement(new ControlPanel(),"inputPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","controlPanel")
      .setProperty("layout","border")
      .getObject();
    // Label to the west, text field in the center.
    nLoopsPanel = (JPanel) addElement(new ControlPanel(),"nLoopsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","inputPanel")
      .setProperty("layout","border")
      .getObject();
    nLabel = (JLabel) addElement(new ControlLabel(),"nLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","nLoopsPanel")
      .setProperty("text",_simulation.translateString("View.nLabel.text","\"# of Loops (1-5)\""))
      .getObject();
    // Bound to numberLoops, not to nLoops, which sets how many loop elements are drawn. The range
    // 1-5 shown in the label is not applied by this field.
    nField = (JTextField) addElement(new ControlParsedNumberField(),"nField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","nLoopsPanel")
      .setProperty("variable","numberLoops")
      .setProperty("value","5")
      .setProperty("format",_simulation.translateString("View.nField.format","\"0\""))
      .setProperty("editable","true")
      .setProperty("action","_model._method_for_nField_action()")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.nField.tooltip","\"Number of loops.\""))
      .getObject();
    // North of drawingFrame. FLOW:center,8,0 lines up zPanel, vzPanel, timePanel and
    // dropMagnetPanel in the order they are added, centered, with 8 pixels between them.
    topPanel = (JPanel) addElement(new ControlPanel(),"topPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","FLOW:center,8,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // BORDER:0,0 packs the label, field and units with no gaps.
    zPanel = (JPanel) addElement(new ControlPanel(),"zPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","topPanel")
      .setProperty("layout","BORDER:0,0")
      .getObject();
    zLabel = (JLabel) addElement(new ControlLabel(),"zLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","zPanel")
      .setProperty("text",_simulation.translateString("View.zLabel.text","\" z = \""))
      .getObject();
    // Whether z can be typed in is decided by a model method; vzField does the same for vz.
    zField = (JTextField) addElement(new ControlParsedNumberField(),"zField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","zPanel")
      .setProperty("variable","z")
      .setProperty("format",_simulation.translateString("View.zField.format","\"0.0\""))
      .setProperty("editable","%_model._method_for_zField_editable()%")
      .setProperty("columns","3")
      .setProperty("tooltip",_simulation.translateString("View.zField.tooltip","\"Z-position of loop..\""))
      .getObject();
    zUnits = (JLabel) addElement(new ControlLabel(),"zUnits")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","zPanel")
      .setProperty("text",_simulation.translateString("View.zUnits.text","\"cm\""))
      .getObject();
    // Same label, field and units layout as zPanel, used for vz.
    vzPanel = (JPanel) addElement(new ControlPanel(),"vzPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","topPanel")
      .setProperty("layout","BORDER:0,0")
      .getObject();
    vzLabel = (JLabel) addElement(new ControlLabel(),"vzLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","vzPanel")
      .setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz = \""))
      .getObject();
    // Formatted as 0.0 like zField, but four columns wide instead of three.
    vzField = (JTextField) addElement(new ControlParsedNumberField(),"vzField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","vzPanel")
      .setProperty("variable","vz")
      .setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\""))
      .setProperty("editable","%_model._method_for_vzField_editable()%")
      .setProperty("columns","4")
      .setProperty("tooltip",_simulation.translateString("View.vzField.tooltip","\"Z-velocity of loop.\""))
      .getObject();
    vzUnitsLabel = (JLabel) addElement(new ControlLabel(),"vzUnitsLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","vzPanel")
      .setProperty("text",_simulation.translateString("View.vzUnitsLabel.text","\"cm/s\""))
      .getObject();
    // Third box in topPanel, showing the time.
    timePanel = (JPanel) addElement(new ControlPanel(),"timePanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","topPanel")
      .setProperty("layout","BORDER:0,0")
      .getObject();
    timeLabel = (JLabel) addElement(new ControlLabel(),"timeLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","timePanel")
      .setProperty("text",_simulation.translateString("View.timeLabel.text","\" t = \""))
      .getObject();
    // The value shown comes from a model method, not directly from t, and the field cannot be
    // edited.
    timeField = (JTextField) addElement(new ControlParsedNumberField(),"timeField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","timePanel")
      .setProperty("variable","%_model._method_for_timeField_variable()%")
      .setProperty("format",_simulation.translateString("View.timeField.format","\"0\""))
      .setProperty("editable","false")
      .setProperty("columns","3")
      .setProperty("tooltip",_simulation.translateString("View.timeField.tooltip","\"Simulation time.\""))
      .getObject();
    // The units read ms. The field's format 0 shows whole numbers, so 12.7 appears as 13.
    timeUnits = (JLabel) addElement(new ControlLabel(),"timeUnits")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","timePanel")
      .setProperty("text",_simulation.translateString("View.timeUnits.text","\"ms\""))
      .getObject();
    // Holds the checkbox and is the last panel added to topPanel.
    dropMagnetPanel = (JPanel) addElement(new ControlPanel(),"dropMagnetPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","topPanel")
      .setProperty("layout","border")
      .getObject();
    // Checking and clearing the box run separate model methods.
    dropMagnetCheckBox = (JCheckBox) addElement(new ControlCheckBox(),"dropMagnetCheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","dropMagnetPanel")
      .setProperty("variable","dropMagnet")
      .setProperty("text",_simulation.translateString("View.dropMagnetCheckBox.text","\"Magnet\""))
      .setProperty("actionon","_model._method_for_dropMagnetCheckBox_actionon()")
      .setProperty("actionoff","_model._method_for_dropMagnetCheckBox_actionoff()")
      .getObject();
    // Opens at 535,8, to the right of drawingFrame, which starts at x = 8 and is 512 wide by
    // default, so it ends at 520. Unlike drawingFrame, it sets no exit or onExit.
    velocityPlotFrame = (Component) addElement(new ControlFrame(),"velocityPlotFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.velocityPlotFrame.title","\"Velocity Plot\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","535,8")
      .setProperty("size",_simulation.translateString("View.velocityPlotFrame.size","\"474,305\""))
      .getObject();
    // Both axes autoscale, so the ranges follow the points of the three trails and no fixed bounds
    // need to match the model.
    velocityPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"velocityPlottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","velocityPlotFrame")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("titleX",_simulation.translateString("View.velocityPlottingPanel.titleX","\"time (sec)\""))
      .setProperty("titleY",_simulation.translateString("View.velocityPlottingPanel.titleY","\"velocity (cm/s)\""))
      .getObject();

    // createControl50 continues the element list. It must run after velocityPlotFrame and
    // velocityPlottingPanel exist, since its elements are parented to them.
    createControl50();
  }

  /**
   * Called only from the end of createControl, so it runs on the same thread, which is the Swing
   * event thread when invokeAndWait is used.
   */
  private void createControl50() {
    // The flux through the middle loop (mWb) and its current (in units of 10 mA), against t.
    fluxTrail = (ElementTrail) addElement(new ControlTrail2D(),"fluxTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","velocityPlottingPanel")
      .setProperty("inputX","t")
      .setProperty("inputY","flux")
      .setProperty("norepeat","true")
      .setProperty("lineColor","BLUE")
      .setProperty("lineWidth","2")
      .getObject();
    // Same style as fluxTrail but green, with t on x and current on y.
    currentTrail = (ElementTrail) addElement(new ControlTrail2D(),"currentTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","velocityPlottingPanel")
      .setProperty("inputX","t")
      .setProperty("inputY","current")
      .setProperty("norepeat","true")
      .setProperty("lineColor","GREEN")
      .setProperty("lineWidth","2")
      .getObject();
    // Plots vz against t in the velocity window.
    vzTrail = (ElementTrail) addElement(new ControlTrail2D(),"vzTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","velocityPlottingPanel")
      .setProperty("inputX","t")
      .setProperty("inputY","vz")
      .setProperty("norepeat","true")
      .setProperty("lineColor","RED")
      .setProperty("lineWidth","3")
      .getObject();
    // South of velocityPlotFrame, under the plot. FLOW:center,0,0 centres the single button with
    // no gaps.
    controlPanel2 = (JPanel) addElement(new ControlPanel(),"controlPanel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","velocityPlotFrame")
      .setProperty("layout","FLOW:center,0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Has no tooltip. Each press runs _method_for_dataToolButton_action.
    dataToolButton = (JButton) addElement(new ControlButton(),"dataToolButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","controlPanel2")
      .setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""))
      .setProperty("action","_model._method_for_dataToolButton_action()")
      .getObject();
  }

/**
 * Resets the visualization back to its initial state
 */
  public void reset() {
    // reset() re-applies only the fixed properties from createControl. Literal values such as the
    // camera settings must be kept equal in both methods, or a reset changes the view. Properties
    // bound to variables or model methods are not set here.
    getElement("drawingFrame")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Falling Loop\""))
      .setProperty("visible","true");
    // Border and font only. Parent, position and layout are structure and are not set again.
    getElement("leftPanel")
      .setProperty("borderType","TITLED")
      .setProperty("borderTitle",_simulation.translateString("View.leftPanel.borderTitle","\"Loops\""))
      .setProperty("font","Arial,BOLD,12");
    getElement("loopSpacingPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    // value, minimum and maximum go back to 1.0, 1.0 and 5.0 as in createControl. The zSpacing
    // binding and the action are not touched.
    getElement("loopSpacingSlider")
      .setProperty("value","1.0")
      .setProperty("minimum","1.0")
      .setProperty("maximum","5.0")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip",_simulation.translateString("View.loopSpacingSlider.tooltip","\"Spacing between loops.\""));
    getElement("loopSpacing")
      .setProperty("text",_simulation.translateString("View.loopSpacing.text","\"$\\Delta$z\""));
    getElement("RPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("resistanceLabel")
      .setProperty("text",_simulation.translateString("View.resistanceLabel.text","\"R ($\\Omega$) \""));
    // Gets no value, since its only fixed properties are the range, orientation and tooltip.
    getElement("resistanceSlider")
      .setProperty("minimum","1.0")
      .setProperty("maximum","5.0")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip",_simulation.translateString("View.resistanceSlider.tooltip","\"Resistance of loops.\""));
    // value 1.0 matches createControl. The resistance binding and the action are left as they are.
    getElement("resistanceField")
      .setProperty("value","1.0")
      .setProperty("format",_simulation.translateString("View.resistanceField.format","\"0.0\""))
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.resistanceField.tooltip","\"Resistance of Loops.\""));
    // Only the camera and the redraw setting are restored. The bounds bound to boxSize and to
    // model methods are left unchanged.
    getElement("drawingPanel3D")
      .setProperty("cameraAzimuth","0.28")
      .setProperty("cameraAltitude","0.13")
      .setProperty("cameraFocusX","0.0")
      .setProperty("cameraFocusY","0.0")
      .setProperty("cameraFocusZ","0.0")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","50.0")
      .setProperty("allowQuickRedraw","false");
    // Display settings only. The vector field's bounds and data grids come from model methods and
    // variables and are not set here.
    getElement("vectorField3D")
      .setProperty("length","1")
      .setProperty("autoscale","true")
      .setProperty("minimum","0")
      .setProperty("maximum","10")
      .setProperty("levels","12")
      .setProperty("invisibleLevel","1");
    // x, y, sizeZ and fillColor are fixed. z, sizeX, sizeY and lineColor are bound and left alone.
    getElement("magnet")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeZ","1")
      .setProperty("fillColor","PINK");
    // Every fixed property from createControl is restored. numberOfElements, z, sizeX and sizeY
    // are bound and skipped.
    getElement("LoopSet3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("position","0")
      .setProperty("sizeZ","0.5")
      .setProperty("closedTop","false")
      .setProperty("closedBottom","false")
      .setProperty("lineColor","GRAY")
      .setProperty("fillColor","GRAY");
    // Looks the group up and sets nothing. The same holds for groupCCWCurrent, inputPanel,
    // nLoopsPanel, zPanel, vzPanel, timePanel and dropMagnetPanel, which have no fixed look
    // properties to restore.
    getElement("groupCWCurrent");
    // Colours and sizeZ only. Position, size, visibility and lineWidth stay bound to model
    // methods, cw and width.
    getElement("CWarrowSet3D")
      .setProperty("sizeZ","0")
      .setProperty("lineColor","GREEN")
      .setProperty("fillColor","GREEN");
    // maximumPoints goes back to 10 and the colour to green. lineWidth stays bound to width.
    getElement("CWtrailSet3D")
      .setProperty("maximumPoints","10")
      .setProperty("lineColor","GREEN");
    getElement("groupCCWCurrent");
    // Mirror of the green arrow set, in yellow.
    getElement("CCWarrowSet3D")
      .setProperty("sizeZ","0")
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW");
    // Sets inputZ to 0 again, matching createControl, where only this trail set gives inputZ.
    getElement("CCWTrailSet")
      .setProperty("inputZ","0")
      .setProperty("maximumPoints","10")
      .setProperty("lineColor","YELLOW");
    // Only the border. controlPanel, topPanel and controlPanel2 each get their LOWERED_ETCHED
    // border back this way.
    getElement("controlPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    // The button row goes back to 120 by 23, translated through the same key as in createControl.
    getElement("buttonsPanel")
      .setProperty("size",_simulation.translateString("View.buttonsPanel.size","\"120,23\""));
    // The imageOn and imageOff paths are restored. The actionOn and actionOff methods are not set
    // again.
    getElement("playPauseButton")
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip","\"Starts and stops the simulation.\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Single steps the simulation.\""));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Resets the simulation.\""));
    getElement("inputPanel");
    getElement("nLoopsPanel");
    // Only the text is set, so the label still reads 1-5 after a reset.
    getElement("nLabel")
      .setProperty("text",_simulation.translateString("View.nLabel.text","\"# of Loops (1-5)\""));
    // value 5 and editable true are restored, while the numberLoops binding stays.
    getElement("nField")
      .setProperty("value","5")
      .setProperty("format",_simulation.translateString("View.nField.format","\"0\""))
      .setProperty("editable","true")
      .setProperty("columns","2")
      .setProperty("tooltip",_simulation.translateString("View.nField.tooltip","\"Number of loops.\""));
    getElement("topPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("zPanel");
    getElement("zLabel")
      .setProperty("text",_simulation.translateString("View.zLabel.text","\" z = \""));
    // editable is left to _method_for_zField_editable, so only format, columns and tooltip are
    // set.
    getElement("zField")
      .setProperty("format",_simulation.translateString("View.zField.format","\"0.0\""))
      .setProperty("columns","3")
      .setProperty("tooltip",_simulation.translateString("View.zField.tooltip","\"Z-position of loop..\""));
    getElement("zUnits")
      .setProperty("text",_simulation.translateString("View.zUnits.text","\"cm\""));
    getElement("vzPanel");
    getElement("vzLabel")
      .setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz = \""));
    // As for zField, editable is left to its model method. Only format, the four columns and the
    // tooltip are set.
    getElement("vzField")
      .setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\""))
      .setProperty("columns","4")
      .setProperty("tooltip",_simulation.translateString("View.vzField.tooltip","\"Z-velocity of loop.\""));
    getElement("vzUnitsLabel")
      .setProperty("text",_simulation.translateString("View.vzUnitsLabel.text","\"cm/s\""));
    getElement("timePanel");
    getElement("timeLabel")
      .setProperty("text",_simulation.translateString("View.timeLabel.text","\" t = \""));
    // editable false is restored so the time stays read-only after a reset. The variable comes
    // from a model method and is skipped.
    getElement("timeField")
      .setProperty("format",_simulation.translateString("View.timeField.format","\"0\""))
      .setProperty("editable","false")
      .setProperty("columns","3")
      .setProperty("tooltip",_simulation.translateString("View.timeField.tooltip","\"Simulation time.\""));
    getElement("timeUnits")
      .setProperty("text",_simulation.translateString("View.timeUnits.text","\"ms\""));
    getElement("dropMagnetPanel");
    // Only the text is set. Whether the box is checked follows dropMagnet.
    getElement("dropMagnetCheckBox")
      .setProperty("text",_simulation.translateString("View.dropMagnetCheckBox.text","\"Magnet\""));
    // Title and visibility only. Location and size are not set here.
    getElement("velocityPlotFrame")
      .setProperty("title",_simulation.translateString("View.velocityPlotFrame.title","\"Velocity Plot\""))
      .setProperty("visible","true");
    // Autoscaling and the two axis titles are set again.
    getElement("velocityPlottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("titleX",_simulation.translateString("View.velocityPlottingPanel.titleX","\"time (sec)\""))
      .setProperty("titleY",_simulation.translateString("View.velocityPlottingPanel.titleY","\"velocity (cm/s)\""));
    // The trail style is restored. The t and flux inputs stay bound.
    getElement("fluxTrail")
      .setProperty("norepeat","true")
      .setProperty("lineColor","BLUE")
      .setProperty("lineWidth","2");
    getElement("currentTrail")
      .setProperty("norepeat","true")
      .setProperty("lineColor","GREEN")
      .setProperty("lineWidth","2");
    getElement("vzTrail")
      .setProperty("norepeat","true")
      .setProperty("lineColor","RED")
      .setProperty("lineWidth","3");
    getElement("controlPanel2")
      .setProperty("borderType","LOWERED_ETCHED");
    // Only the image is set. The action stays as createControl set it.
    getElement("dataToolButton")
      .setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""));

    // All flags are re-enabled before super.reset(), so after a reset the model values reach the
    // view again, including variables that were blocked.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __vz_canBeChanged__ = true;
    __az_canBeChanged__ = true;
    __a_canBeChanged__ = true;
    __rmagnet_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __nLoops_canBeChanged__ = true;
    __zLocation_canBeChanged__ = true;
    __resistance_canBeChanged__ = true;
    __i0_canBeChanged__ = true;
    __zSpacing_canBeChanged__ = true;
    __ccw_canBeChanged__ = true;
    __cw_canBeChanged__ = true;
    __width_canBeChanged__ = true;
    __boxSize_canBeChanged__ = true;
    __dropMagnet_canBeChanged__ = true;
    __counter_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __yField_canBeChanged__ = true;
    __zField_canBeChanged__ = true;
    __magField_canBeChanged__ = true;
    __numberLoops_canBeChanged__ = true;
    __flux_canBeChanged__ = true;
    __current_canBeChanged__ = true;
    // The base class reset is called last, after the fixed properties and every flag have been
    // restored.
    super.reset();
  }
}
