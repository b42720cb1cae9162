/*
 * Binds the dynamo simulation's model variables to a Swing and 3D control tree made of three
 * windows: a main window with the disk, rod, coil, bushing and field drawings and the playback and
 * input controls, a data plot window, and a phase-space window. The constructor links view and
 * model, builds the elements on the Swing event thread, initializes the solvers and then registers
 * one listener per variable. Values go from model to view through propagateValues and from view to
 * model through read(String). A per-variable flag, cleared by blockVariable, stops propagateValues
 * from overwriting a variable until read(String) or reset() sets the flag again. reset() restores
 * every element's literal properties before the base reset runs.
 */
package users.eckerd.coxaj.intro.FaradayDiskDynamo_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * View half of the simulation; extending EjsControl means every element added in createControl is
 * registered and looked up by name, and implementing View lets the simulation call read,
 * propagateValues, blockVariable and reset on it.
 */
class FaradayDiskDynamoView extends EjsControl implements View {
  /**
   * Simulation passed to the constructor; propagateValues asks it for the playing and paused state
   * on every call.
   */
  private FaradayDiskDynamoSimulation _simulation = null;
  /**
   * Model taken from the simulation in the constructor; read(String) writes its public fields
   * directly and propagateValues reads them, so this view keeps no separate copy of the model
   * state.
   */
  private FaradayDiskDynamo _model = null;
  /**
   * Handles to the built components, all null until createControl has run; each is the object
   * returned by getObject() on the matching element, cast to its concrete type.
   */
  public java.awt.Component mainFrame;
  public org.opensourcephysics.display3d.core.DrawingPanel3D drawingPanel3D;
  public org.opensourcephysics.display3d.core.ElementCylinder rod;
  public org.opensourcephysics.display3d.core.ElementCylinder disk;
  public org.opensourcephysics.display3d.core.Group coil;
  public org.opensourcephysics.display3d.core.ElementPlane plane3D;
  public org.opensourcephysics.display3d.core.Group analyticSurface3D;
  public org.opensourcephysics.display3d.core.Group groupCoilField;
  public org.opensourcephysics.drawing3d.VectorField vectorField3D;
  public org.opensourcephysics.display3d.core.Group bushingGroup;
  public org.opensourcephysics.display3d.core.ElementArrow bushing;
  public org.opensourcephysics.display3d.core.ElementArrow currentBushing;
  public org.opensourcephysics.display3d.core.ElementArrow currentCenter;
  public org.opensourcephysics.display3d.core.ElementCylinder capacitor;
  public org.opensourcephysics.display3d.core.Group noCoilGroup;
  public org.opensourcephysics.display3d.core.ElementSegment noCoilWire;
  public org.opensourcephysics.drawing3d.VectorField ExternalField3D;
  public javax.swing.JPanel controlPanel;
  public javax.swing.JPanel buttonsPanel;
  public javax.swing.JButton startStopButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JPanel inputPanel;
  public javax.swing.JPanel omegaPanel;
  public javax.swing.JTextField angularVelocity;
  public javax.swing.JLabel w;
  public javax.swing.JPanel torquePanel;
  public javax.swing.JTextField torque;
  public javax.swing.JLabel tau;
  public javax.swing.JPanel experimentPanel;
  public javax.swing.JComboBox expSelection;
  public javax.swing.JComboBox torqueSelection;
  /**
   * Window for the 2D time plot, created as its own frame with no parent, separate from mainFrame.
   */
  public java.awt.Component dataPlotFrame;
  public org.opensourcephysics.drawing2d.PlottingPanel2D dataPlottingPanel;
  public org.opensourcephysics.drawing2d.ElementTrail currentTrail;
  public org.opensourcephysics.drawing2d.ElementTrail angularVelocityTrail;
  public org.opensourcephysics.drawing2d.ElementTrail chargeTrail;
  public javax.swing.JPanel dataToolPanel;
  public javax.swing.JButton dataToolButton;
  public javax.swing.JButton clearDataButton;
  public javax.swing.JPanel checkBoxPanel;
  public javax.swing.JCheckBox phaseSpace;
  /**
   * Window for the 3D phase-space plot; its visibility is decided by a model method, not a fixed
   * value.
   */
  public java.awt.Component phaseSpacePlotFrame;
  public org.opensourcephysics.display3d.core.DrawingPanel3D phaseSpacePlot3D;
  public org.opensourcephysics.drawing3d.MultiTrail phaseSpaceTrail3D;

  /**
   * One flag per bound variable, all starting true. While a flag is true, propagateValues pushes
   * the model value into the view; blockVariable sets it false, and read(String) for that name or
   * reset() sets it back to true. Adding a variable means changing this list, read,
   * propagateValues, blockVariable, reset and the listener list together, because each of them
   * matches on the same name strings.
   */
  private boolean __r_canBeChanged__ = true, __q_canBeChanged__ = true, __current_canBeChanged__ = true, 
                  __theta_canBeChanged__ = true, __w_canBeChanged__ = true, __t_canBeChanged__ = true, 
                  __dt_canBeChanged__ = true, __I_canBeChanged__ = true, __M_canBeChanged__ = true, 
                  __L_canBeChanged__ = true, __R_canBeChanged__ = true, __T_canBeChanged__ = true, 
                  __rc_canBeChanged__ = true, __C_canBeChanged__ = true, __rate_canBeChanged__ = true, 
                  __boxSize_canBeChanged__ = true, __showCoil_canBeChanged__ = true, __constantw_canBeChanged__ = true, 
                  __selectExp_canBeChanged__ = true, __selectTorque_canBeChanged__ = true, __showCapacitor_canBeChanged__ = true, 
                  __showPhaseSpace_canBeChanged__ = true, __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, 
                  __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, 
                  __zmin_canBeChanged__ = true, __zmax_canBeChanged__ = true, __n_canBeChanged__ = true, 
                  __n2_canBeChanged__ = true, __xn_canBeChanged__ = true, __yn_canBeChanged__ = true, 
                  __dc_canBeChanged__ = true, __np_canBeChanged__ = true, __bX_canBeChanged__ = true, 
                  __bY_canBeChanged__ = true, __bZ_canBeChanged__ = true, __bXcurrent_canBeChanged__ = true, 
                  __bYcurrent_canBeChanged__ = true, __bZcurrent_canBeChanged__ = true, __scale_canBeChanged__ = true;

  /**
   * Order matters here. The model must know this view and be reset before initialize() and the
   * first update(). The control tree must exist before the solvers are initialized and before the
   * second update(). The listeners are attached only after both setup updates have run.
   */
  public FaradayDiskDynamoView(FaradayDiskDynamoSimulation _simulation, String _name, java.awt.Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast to FaradayDiskDynamo is required because read and propagateValues work directly on
    // that class's public fields.
    _model = (FaradayDiskDynamo) _simulation.getModel();
    // Back-reference so that code in the model can reach this view.
    _model._view = this;
    // Registers the simulation and the model under "_simulation" and "_model", the same prefixes
    // used by every action string and %...% expression in createControl.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize() so that the first update starts from reset model
    // values.
    _model._resetModel ();
    initialize();
    // Updates of the simulation are switched off during setup and switched back on only after the
    // second update().
    setUpdateSimulation(false);
    // The codebase URL comes from the jnlp.codebase system property. Any exception, including one
    // from an absent or malformed property, is caught and ignored, so the codebase is simply left
    // unchanged.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));} catch(Exception exc) {;}
    update(); // update all values and prepare for CONTINUOUS simulation
    // Swing components are created on the event dispatch thread. If the constructor is already on
    // it, createControl runs directly; otherwise invokeAndWait blocks until createControl
    // finishes, so the fields it assigns exist before addElementsMenuEntries and solver setup. A
    // failure inside createControl, or an interrupt, is only printed, and construction goes on.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else try { 
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } }); 
    } catch(java.lang.reflect.InvocationTargetException exc) {exc.printStackTrace();} catch(java.lang.InterruptedException exc) {exc.printStackTrace();}
    addElementsMenuEntries ();
    // The solvers are initialized after the controls exist and after the first update has pushed
    // the model values out.
    _model._initializeSolvers (); // initialize values of solvers
    update(); // update all values and prepare for STEP or INTERACTIVE simulation
    setUpdateSimulation(true);
    // Each listener ties a variable name to an action string that calls apply with that same name;
    // read(String) handles exactly these 42 names, in the same order.
    addListener("r","apply(\"r\")");
    addListener("q","apply(\"q\")");
    addListener("current","apply(\"current\")");
    addListener("theta","apply(\"theta\")");
    addListener("w","apply(\"w\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("I","apply(\"I\")");
    addListener("M","apply(\"M\")");
    addListener("L","apply(\"L\")");
    addListener("R","apply(\"R\")");
    addListener("T","apply(\"T\")");
    addListener("rc","apply(\"rc\")");
    addListener("C","apply(\"C\")");
    addListener("rate","apply(\"rate\")");
    addListener("boxSize","apply(\"boxSize\")");
    addListener("showCoil","apply(\"showCoil\")");
    addListener("constantw","apply(\"constantw\")");
    addListener("selectExp","apply(\"selectExp\")");
    addListener("selectTorque","apply(\"selectTorque\")");
    addListener("showCapacitor","apply(\"showCapacitor\")");
    addListener("showPhaseSpace","apply(\"showPhaseSpace\")");
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("zmin","apply(\"zmin\")");
    addListener("zmax","apply(\"zmax\")");
    addListener("n","apply(\"n\")");
    addListener("n2","apply(\"n2\")");
    addListener("xn","apply(\"xn\")");
    addListener("yn","apply(\"yn\")");
    addListener("dc","apply(\"dc\")");
    addListener("np","apply(\"np\")");
    addListener("bX","apply(\"bX\")");
    addListener("bY","apply(\"bY\")");
    addListener("bZ","apply(\"bZ\")");
    addListener("bXcurrent","apply(\"bXcurrent\")");
    addListener("bYcurrent","apply(\"bYcurrent\")");
    addListener("bZcurrent","apply(\"bZcurrent\")");
    addListener("scale","apply(\"scale\")");
  }

  /**
   * Does nothing; values enter the model one variable at a time through read(String).
   */
  public void read() {}

  /**
   * Copies the view's current value of the named variable into the matching model field, then sets
   * that variable's flag to true so propagateValues resumes pushing it. Each test is a separate if
   * rather than else-if, but the names are distinct, so at most one branch runs; an unknown name
   * changes nothing. Scalars are fetched with getDouble, getInt, getBoolean or getString to match
   * the model field's type.
   */
  public void read(String _name) {
    if ("r".equals(_name)) { _model.r = getDouble("r"); __r_canBeChanged__ = true; }
    if ("q".equals(_name)) { _model.q = getDouble("q"); __q_canBeChanged__ = true; }
    if ("current".equals(_name)) { _model.current = getDouble("current"); __current_canBeChanged__ = true; }
    if ("theta".equals(_name)) { _model.theta = getDouble("theta"); __theta_canBeChanged__ = true; }
    if ("w".equals(_name)) { _model.w = getDouble("w"); __w_canBeChanged__ = true; }
    if ("t".equals(_name)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
    if ("dt".equals(_name)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
    if ("I".equals(_name)) { _model.I = getDouble("I"); __I_canBeChanged__ = true; }
    if ("M".equals(_name)) { _model.M = getDouble("M"); __M_canBeChanged__ = true; }
    if ("L".equals(_name)) { _model.L = getDouble("L"); __L_canBeChanged__ = true; }
    if ("R".equals(_name)) { _model.R = getDouble("R"); __R_canBeChanged__ = true; }
    if ("T".equals(_name)) { _model.T = getDouble("T"); __T_canBeChanged__ = true; }
    if ("rc".equals(_name)) { _model.rc = getDouble("rc"); __rc_canBeChanged__ = true; }
    if ("C".equals(_name)) { _model.C = getDouble("C"); __C_canBeChanged__ = true; }
    if ("rate".equals(_name)) { _model.rate = getDouble("rate"); __rate_canBeChanged__ = true; }
    if ("boxSize".equals(_name)) { _model.boxSize = getDouble("boxSize"); __boxSize_canBeChanged__ = true; }
    // The boolean switches are read with getBoolean.
    if ("showCoil".equals(_name)) { _model.showCoil = getBoolean("showCoil"); __showCoil_canBeChanged__ = true; }
    if ("constantw".equals(_name)) { _model.constantw = getBoolean("constantw"); __constantw_canBeChanged__ = true; }
    // Read as strings with getString; the two combo boxes in createControl are bound to these
    // variables.
    if ("selectExp".equals(_name)) { _model.selectExp = getString("selectExp"); __selectExp_canBeChanged__ = true; }
    if ("selectTorque".equals(_name)) { _model.selectTorque = getString("selectTorque"); __selectTorque_canBeChanged__ = true; }
    if ("showCapacitor".equals(_name)) { _model.showCapacitor = getBoolean("showCapacitor"); __showCapacitor_canBeChanged__ = true; }
    if ("showPhaseSpace".equals(_name)) { _model.showPhaseSpace = getBoolean("showPhaseSpace"); __showPhaseSpace_canBeChanged__ = true; }
    if ("range".equals(_name)) { _model.range = getDouble("range"); __range_canBeChanged__ = true; }
    if ("xmin".equals(_name)) { _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
    if ("xmax".equals(_name)) { _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
    if ("ymin".equals(_name)) { _model.ymin = getDouble("ymin"); __ymin_canBeChanged__ = true; }
    if ("ymax".equals(_name)) { _model.ymax = getDouble("ymax"); __ymax_canBeChanged__ = true; }
    if ("zmin".equals(_name)) { _model.zmin = getDouble("zmin"); __zmin_canBeChanged__ = true; }
    if ("zmax".equals(_name)) { _model.zmax = getDouble("zmax"); __zmax_canBeChanged__ = true; }
    // The count-like fields are read with getInt.
    if ("n".equals(_name)) { _model.n = getInt("n"); __n_canBeChanged__ = true; }
    if ("n2".equals(_name)) { _model.n2 = getInt("n2"); __n2_canBeChanged__ = true; }
    // Arrays are copied element by element into the model's existing array rather than replacing
    // it, so the model array keeps its length and identity. The copy length is the shorter of the
    // two arrays. With a model array of 10 and an incoming array of 12, indices 0..9 are copied
    // and the last two values are dropped. With an incoming array of 4, indices 4..9 keep their
    // old values.
    if ("xn".equals(_name)) { 
      double [] VALUE = (double[])getValue("xn").getObject();
      int size = VALUE.length;
      if (size>_model.xn.length) size=_model.xn.length;
      for (int i=0; i<size; i++) _model.xn[i] = VALUE[i]; 
      __xn_canBeChanged__ = true; 
    }
    // Same bounded copy as xn, into yn.
    if ("yn".equals(_name)) { 
      double [] VALUE = (double[])getValue("yn").getObject();
      int size = VALUE.length;
      if (size>_model.yn.length) size=_model.yn.length;
      for (int i=0; i<size; i++) _model.yn[i] = VALUE[i]; 
      __yn_canBeChanged__ = true; 
    }
    if ("dc".equals(_name)) { _model.dc = getDouble("dc"); __dc_canBeChanged__ = true; }
    if ("np".equals(_name)) { _model.np = getInt("np"); __np_canBeChanged__ = true; }
    // Applies the shorter-length rule at all three levels, rechecking the inner bounds for each i
    // and j, so rows of different lengths are handled one by one. Example: a model array of 5x5x5
    // and an incoming 6x4x5 array give i in 0..4, j in 0..3 and k in 0..4; the incoming sixth
    // plane is dropped and bX[i][4] keeps its old values.
    if ("bX".equals(_name)) { 
      double [][][] VALUE = (double[][][])getValue("bX").getObject();
      int size = VALUE.length;
      if (size>_model.bX.length) size=_model.bX.length;
      int size1 = 0;
      for (int i=0; i<size; i++) {
        size1 = VALUE[i].length;
        if (size1>_model.bX[i].length) size1=_model.bX[i].length;
        int size2 = 0;
        for (int j=0; j<size1; j++) {
          size2 = VALUE[i][j].length;
          if (size2>_model.bX[i][j].length) size2=_model.bX[i][j].length;
          for (int k=0; k<size2; k++) _model.bX[i][j][k] = VALUE[i][j][k]; 
        }
      }
      __bX_canBeChanged__ = true; 
    }
    // Same three-level bounded copy as bX, into bY.
    if ("bY".equals(_name)) { 
      double [][][] VALUE = (double[][][])getValue("bY").getObject();
      int size = VALUE.length;
      if (size>_model.bY.length) size=_model.bY.length;
      int size1 = 0;
      for (int i=0; i<size; i++) {
        size1 = VALUE[i].length;
        if (size1>_model.bY[i].length) size1=_model.bY[i].length;
        int size2 = 0;
        for (int j=0; j<size1; j++) {
          size2 = VALUE[i][j].length;
          if (size2>_model.bY[i][j].length) size2=_model.bY[i][j].length;
          for (int k=0; k<size2; k++) _model.bY[i][j][k] = VALUE[i][j][k]; 
        }
      }
      __bY_canBeChanged__ = true; 
    }
    // Same three-level bounded copy, into bZ.
    if ("bZ".equals(_name)) { 
      double [][][] VALUE = (double[][][])getValue("bZ").getObject();
      int size = VALUE.length;
      if (size>_model.bZ.length) size=_model.bZ.length;
      int size1 = 0;
      for (int i=0; i<size; i++) {
        size1 = VALUE[i].length;
        if (size1>_model.bZ[i].length) size1=_model.bZ[i].length;
        int size2 = 0;
        for (int j=0; j<size1; j++) {
          size2 = VALUE[i][j].length;
          if (size2>_model.bZ[i][j].length) size2=_model.bZ[i][j].length;
          for (int k=0; k<size2; k++) _model.bZ[i][j][k] = VALUE[i][j][k]; 
        }
      }
      __bZ_canBeChanged__ = true; 
    }
    // Same three-level bounded copy, into bXcurrent; the coil's vectorField3D draws from this
    // array.
    if ("bXcurrent".equals(_name)) { 
      double [][][] VALUE = (double[][][])getValue("bXcurrent").getObject();
      int size = VALUE.length;
      if (size>_model.bXcurrent.length) size=_model.bXcurrent.length;
      int size1 = 0;
      for (int i=0; i<size; i++) {
        size1 = VALUE[i].length;
        if (size1>_model.bXcurrent[i].length) size1=_model.bXcurrent[i].length;
        int size2 = 0;
        for (int j=0; j<size1; j++) {
          size2 = VALUE[i][j].length;
          if (size2>_model.bXcurrent[i][j].length) size2=_model.bXcurrent[i][j].length;
          for (int k=0; k<size2; k++) _model.bXcurrent[i][j][k] = VALUE[i][j][k]; 
        }
      }
      __bXcurrent_canBeChanged__ = true; 
    }
    // Same three-level bounded copy, into bYcurrent.
    if ("bYcurrent".equals(_name)) { 
      double [][][] VALUE = (double[][][])getValue("bYcurrent").getObject();
      int size = VALUE.length;
      if (size>_model.bYcurrent.length) size=_model.bYcurrent.length;
      int size1 = 0;
      for (int i=0; i<size; i++) {
        size1 = VALUE[i].length;
        if (size1>_model.bYcurrent[i].length) size1=_model.bYcurrent[i].length;
        int size2 = 0;
        for (int j=0; j<size1; j++) {
          size2 = VALUE[i][j].length;
          if (size2>_model.bYcurrent[i][j].length) size2=_model.bYcurrent[i][j].length;
          for (int k=0; k<size2; k++) _model.bYcurrent[i][j][k] = VALUE[i][j][k]; 
        }
      }
      __bYcurrent_canBeChanged__ = true; 
    }
    // Same three-level bounded copy, into bZcurrent.
    if ("bZcurrent".equals(_name)) { 
      double [][][] VALUE = (double[][][])getValue("bZcurrent").getObject();
      int size = VALUE.length;
      if (size>_model.bZcurrent.length) size=_model.bZcurrent.length;
      int size1 = 0;
      for (int i=0; i<size; i++) {
        size1 = VALUE[i].length;
        if (size1>_model.bZcurrent[i].length) size1=_model.bZcurrent[i].length;
        int size2 = 0;
        for (int j=0; j<size1; j++) {
          size2 = VALUE[i][j].length;
          if (size2>_model.bZcurrent[i][j].length) size2=_model.bZcurrent[i][j].length;
          for (int k=0; k<size2; k++) _model.bZcurrent[i][j][k] = VALUE[i][j][k]; 
        }
      }
      __bZcurrent_canBeChanged__ = true; 
    }
    // Last scalar; like the others, reading it also lifts any block on it.
    if ("scale".equals(_name)) { _model.scale = getDouble("scale"); __scale_canBeChanged__ = true; }
  }

  /**
   * Pushes model values into the view. The playing and paused state are sent on every call because
   * startStopButton is bound to _isPaused. Each model variable is sent only while its flag is
   * true, so a variable blocked by blockVariable keeps whatever value the view holds until
   * read(String) or reset() re-enables it. Arrays are passed as references to the model's own
   * array objects.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if (__r_canBeChanged__) setValue("r", _model.r);
    if (__q_canBeChanged__) setValue("q", _model.q);
    if (__current_canBeChanged__) setValue("current", _model.current);
    if (__theta_canBeChanged__) setValue("theta", _model.theta);
    if (__w_canBeChanged__) setValue("w", _model.w);
    if (__t_canBeChanged__) setValue("t", _model.t);
    if (__dt_canBeChanged__) setValue("dt", _model.dt);
    if (__I_canBeChanged__) setValue("I", _model.I);
    if (__M_canBeChanged__) setValue("M", _model.M);
    if (__L_canBeChanged__) setValue("L", _model.L);
    if (__R_canBeChanged__) setValue("R", _model.R);
    if (__T_canBeChanged__) setValue("T", _model.T);
    if (__rc_canBeChanged__) setValue("rc", _model.rc);
    if (__C_canBeChanged__) setValue("C", _model.C);
    if (__rate_canBeChanged__) setValue("rate", _model.rate);
    if (__boxSize_canBeChanged__) setValue("boxSize", _model.boxSize);
    if (__showCoil_canBeChanged__) setValue("showCoil", _model.showCoil);
    if (__constantw_canBeChanged__) setValue("constantw", _model.constantw);
    if (__selectExp_canBeChanged__) setValue("selectExp", _model.selectExp);
    if (__selectTorque_canBeChanged__) setValue("selectTorque", _model.selectTorque);
    if (__showCapacitor_canBeChanged__) setValue("showCapacitor", _model.showCapacitor);
    if (__showPhaseSpace_canBeChanged__) setValue("showPhaseSpace", _model.showPhaseSpace);
    if (__range_canBeChanged__) setValue("range", _model.range);
    if (__xmin_canBeChanged__) setValue("xmin", _model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax", _model.xmax);
    if (__ymin_canBeChanged__) setValue("ymin", _model.ymin);
    if (__ymax_canBeChanged__) setValue("ymax", _model.ymax);
    if (__zmin_canBeChanged__) setValue("zmin", _model.zmin);
    if (__zmax_canBeChanged__) setValue("zmax", _model.zmax);
    if (__n_canBeChanged__) setValue("n", _model.n);
    if (__n2_canBeChanged__) setValue("n2", _model.n2);
    if (__xn_canBeChanged__) setValue("xn", _model.xn);
    if (__yn_canBeChanged__) setValue("yn", _model.yn);
    if (__dc_canBeChanged__) setValue("dc", _model.dc);
    if (__np_canBeChanged__) setValue("np", _model.np);
    if (__bX_canBeChanged__) setValue("bX", _model.bX);
    if (__bY_canBeChanged__) setValue("bY", _model.bY);
    if (__bZ_canBeChanged__) setValue("bZ", _model.bZ);
    if (__bXcurrent_canBeChanged__) setValue("bXcurrent", _model.bXcurrent);
    if (__bYcurrent_canBeChanged__) setValue("bYcurrent", _model.bYcurrent);
    if (__bZcurrent_canBeChanged__) setValue("bZcurrent", _model.bZcurrent);
    if (__scale_canBeChanged__) setValue("scale", _model.scale);
  }

  /**
   * Marks the named variable so propagateValues skips it. Unknown names are ignored, and blocking
   * a name twice has the same effect as blocking it once. Only read(String) for that name or
   * reset() lifts the block.
   */
  public void blockVariable(String _name) {
    if ("r".equals(_name)) __r_canBeChanged__ = false;
    if ("q".equals(_name)) __q_canBeChanged__ = false;
    if ("current".equals(_name)) __current_canBeChanged__ = false;
    if ("theta".equals(_name)) __theta_canBeChanged__ = false;
    if ("w".equals(_name)) __w_canBeChanged__ = false;
    if ("t".equals(_name)) __t_canBeChanged__ = false;
    if ("dt".equals(_name)) __dt_canBeChanged__ = false;
    if ("I".equals(_name)) __I_canBeChanged__ = false;
    if ("M".equals(_name)) __M_canBeChanged__ = false;
    if ("L".equals(_name)) __L_canBeChanged__ = false;
    if ("R".equals(_name)) __R_canBeChanged__ = false;
    if ("T".equals(_name)) __T_canBeChanged__ = false;
    if ("rc".equals(_name)) __rc_canBeChanged__ = false;
    if ("C".equals(_name)) __C_canBeChanged__ = false;
    if ("rate".equals(_name)) __rate_canBeChanged__ = false;
    if ("boxSize".equals(_name)) __boxSize_canBeChanged__ = false;
    if ("showCoil".equals(_name)) __showCoil_canBeChanged__ = false;
    if ("constantw".equals(_name)) __constantw_canBeChanged__ = false;
    if ("selectExp".equals(_name)) __selectExp_canBeChanged__ = false;
    if ("selectTorque".equals(_name)) __selectTorque_canBeChanged__ = false;
    if ("showCapacitor".equals(_name)) __showCapacitor_canBeChanged__ = false;
    if ("showPhaseSpace".equals(_name)) __showPhaseSpace_canBeChanged__ = false;
    if ("range".equals(_name)) __range_canBeChanged__ = false;
    if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if ("zmin".equals(_name)) __zmin_canBeChanged__ = false;
    if ("zmax".equals(_name)) __zmax_canBeChanged__ = false;
    if ("n".equals(_name)) __n_canBeChanged__ = false;
    if ("n2".equals(_name)) __n2_canBeChanged__ = false;
    if ("xn".equals(_name)) __xn_canBeChanged__ = false;
    if ("yn".equals(_name)) __yn_canBeChanged__ = false;
    if ("dc".equals(_name)) __dc_canBeChanged__ = false;
    if ("np".equals(_name)) __np_canBeChanged__ = false;
    if ("bX".equals(_name)) __bX_canBeChanged__ = false;
    if ("bY".equals(_name)) __bY_canBeChanged__ = false;
    if ("bZ".equals(_name)) __bZ_canBeChanged__ = false;
    if ("bXcurrent".equals(_name)) __bXcurrent_canBeChanged__ = false;
    if ("bYcurrent".equals(_name)) __bYcurrent_canBeChanged__ = false;
    if ("bZcurrent".equals(_name)) __bZcurrent_canBeChanged__ = false;
    if ("scale".equals(_name)) __scale_canBeChanged__ = false;
  }

  /**
   * Builds every interface element in one pass. Each addElement registers an element under a name,
   * and the chained setProperty calls configure it. A "parent" property names an element added
   * earlier, so each child must come after its parent in this list. Property values are literals,
   * model variable names that bind the property (such as "boxSize" or "showCoil"), or %...%
   * expressions that call a model method. Every element also receives the same
   * "_ejs_SecondAction_" value, updateAfterModelAction().
   */
  private void createControl() {
    // Create the components tree
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window: closing it exits, with _model._onExit() as its onExit action. The border layout
    // puts the 3D panel in the center and the control panel in the south.
    mainFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Dynamo").setProperty("layout","border").setProperty("visible","true").setProperty("location","3,2").setProperty("size","434,417").getObject();
    // The upper bounds on all three axes are bound to boxSize, and the lower bounds come from
    // model methods, so the drawn box follows the model. The camera values are literals, and
    // reset() restores the same numbers.
    drawingPanel3D = (org.opensourcephysics.display3d.core.DrawingPanel3D) addElement(new org.colos.ejs.library.control.display3d.ControlDrawingPanel3D(), "drawingPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("minimumX","%_model._method_for_drawingPanel3D_minimumX()%").setProperty("maximumX","boxSize").setProperty("minimumY","%_model._method_for_drawingPanel3D_minimumY()%").setProperty("maximumY","boxSize").setProperty("minimumZ","%_model._method_for_drawingPanel3D_minimumZ()%").setProperty("maximumZ","boxSize").setProperty("cameraAzimuth","-0.019999999999997804").setProperty("cameraAltitude","0.28619317073660255").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","25.900000000000002").getObject();
    // Fixed rod of height 10 at z 0; none of its properties is bound to a variable, so it never
    // changes.
    rod = (org.opensourcephysics.display3d.core.ElementCylinder) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(), "rod").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","10").setProperty("lineColor","BLUE").getObject();
    // The disk sits at z 2 with a thickness of 0.5. Its width, depth and transformation come from
    // model methods, so the model sets its size and orientation on every update.
    disk = (org.opensourcephysics.display3d.core.ElementCylinder) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(), "disk").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0").setProperty("z","2").setProperty("sizeX","%_model._method_for_disk_sizeX()%").setProperty("sizeY","%_model._method_for_disk_sizeY()%").setProperty("sizeZ",".5").setProperty("transformation","%_model._method_for_disk_transformation()%").setProperty("lineColor","BLACK").setProperty("fillColor","RED").getObject();
    // Group whose visibility is bound to showCoil; plane3D, analyticSurface3D and groupCoilField
    // are added as its children and are hidden with it.
    coil = (org.opensourcephysics.display3d.core.Group) addElement(new org.colos.ejs.library.control.display3d.ControlGroup3D(), "coil").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("visible","showCoil").getObject();
    // Width bound to r, x position from a model method, and a fixed transformation of 90 degrees
    // about x and then −8 degrees about z.
    plane3D = (org.opensourcephysics.display3d.core.ElementPlane) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DPlane(), "plane3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","coil").setProperty("x","%_model._method_for_plane3D_x()%").setProperty("y","0").setProperty("z","-2.75").setProperty("sizeX","r").setProperty("sizeY",".5").setProperty("transformation","x:90d&z:-8d").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY").getObject();
    // Parametric surface with u sampled at 20 points from −3.14 to 2.8 and v at 10 points from −3
    // to −2.5, mapped to (r·sin(u−1.5), r·cos(u−1.5), v). This gives a cylindrical band of radius
    // r and height 0.5. The u range spans 5.94 radians, short of a full turn, so the band is open;
    // at u = 1.5 the point is (0, r, v).
    analyticSurface3D = (org.opensourcephysics.display3d.core.Group) addElement(new org.colos.ejs.library.control.display3d.ControlAnalyticSurface3D(), "analyticSurface3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","coil").setProperty("points1","20").setProperty("min1","-3.14").setProperty("max1","2.8").setProperty("variable1","u").setProperty("points2","10").setProperty("min2","-3").setProperty("max2","-2.5").setProperty("variable2","v").setProperty("functionx","r*Math.sin(u-1.5)").setProperty("functiony","r*Math.cos(u-1.5)").setProperty("functionz","v").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY").getObject();
    // Holds the coil's field arrows, lifted to z −2.75, the same height as plane3D, and bound to
    // showCoil like its parent.
    groupCoilField = (org.opensourcephysics.display3d.core.Group) addElement(new org.colos.ejs.library.control.display3d.ControlGroup3D(), "groupCoilField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","coil").setProperty("z","-2.75").setProperty("visible","showCoil").getObject();
    // Draws arrows over the box xmin..xmax, ymin..ymax, zmin..zmax, with components taken from
    // bXcurrent, bYcurrent and bZcurrent, the arrays read(String) fills. mincolor and maxcolor are
    // both orange, so every arrow has one colour whatever its strength.
    vectorField3D = (org.opensourcephysics.drawing3d.VectorField) addElement(new org.colos.ejs.library.control.display3d.ControlVectorField3DSimple(), "vectorField3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupCoilField").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("minimumZ","zmin").setProperty("maximumZ","zmax").setProperty("xcomponent","bXcurrent").setProperty("ycomponent","bYcurrent").setProperty("zcomponent","bZcurrent").setProperty("mincolor","ORANGE").setProperty("maxcolor","ORANGE").getObject();
    // Has no visible property, so the bushing arrows and the capacitor are never hidden through
    // this group.
    bushingGroup = (org.opensourcephysics.display3d.core.Group) addElement(new org.colos.ejs.library.control.display3d.ControlGroup3D(), "bushingGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").getObject();
    // Vertical arrow of length 4.5 starting at z −2.9, so its tip is at z 1.6; its x and y come
    // from model methods.
    bushing = (org.opensourcephysics.display3d.core.ElementArrow) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DArrow(), "bushing").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","bushingGroup").setProperty("x","%_model._method_for_bushing_x()%").setProperty("y","%_model._method_for_bushing_y()%").setProperty("z","-2.9").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","4.5").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY").setProperty("lineWidth","5").getObject();
    // Starts at z −2; its position and its length along z come from model methods.
    currentBushing = (org.opensourcephysics.display3d.core.ElementArrow) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DArrow(), "currentBushing").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","bushingGroup").setProperty("x","%_model._method_for_currentBushing_x()%").setProperty("y","%_model._method_for_currentBushing_y()%").setProperty("z","-2").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","%_model._method_for_currentBushing_sizeZ()%").setProperty("lineColor","GREEN").setProperty("fillColor","GREEN").setProperty("lineWidth","4").getObject();
    // Fixed at (1, 0, −2), with its z length bound directly to the variable current. For example,
    // a current of 0.8 draws an arrow reaching z −1.2.
    currentCenter = (org.opensourcephysics.display3d.core.ElementArrow) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DArrow(), "currentCenter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","bushingGroup").setProperty("x","1").setProperty("y","0").setProperty("z","-2").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","current").setProperty("lineColor","GREEN").setProperty("fillColor","GREEN").setProperty("lineWidth","4").getObject();
    // Shown only while showCapacitor is true. Its position comes from model methods, and no size
    // is set, so the element's own default size applies.
    capacitor = (org.opensourcephysics.display3d.core.ElementCylinder) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(), "capacitor").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","bushingGroup").setProperty("x","%_model._method_for_capacitor_x()%").setProperty("y","%_model._method_for_capacitor_y()%").setProperty("visible","showCapacitor").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();
    // Visibility comes from a model method; noCoilWire and ExternalField3D are its children and
    // follow it.
    noCoilGroup = (org.opensourcephysics.display3d.core.Group) addElement(new org.colos.ejs.library.control.display3d.ControlGroup3D(), "noCoilGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("visible","%_model._method_for_noCoilGroup_visible()%").getObject();
    // Flat segment in the plane z −2.9 (sizeZ 0); its start point and horizontal extent come from
    // model methods.
    noCoilWire = (org.opensourcephysics.display3d.core.ElementSegment) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DSegment(), "noCoilWire").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","noCoilGroup").setProperty("x","%_model._method_for_noCoilWire_x()%").setProperty("y","%_model._method_for_noCoilWire_y()%").setProperty("z","-2.9").setProperty("sizeX","%_model._method_for_noCoilWire_sizeX()%").setProperty("sizeY","%_model._method_for_noCoilWire_sizeY()%").setProperty("sizeZ","0").setProperty("lineColor","GRAY").setProperty("lineWidth","5").getObject();
    // Uniform field (0, 0, 1) sampled on a 3 by 3 by 3 grid, 27 arrows in all. It spans from
    // model-provided minimums up to r in x and y and up to boxSize in z.
    ExternalField3D = (org.opensourcephysics.drawing3d.VectorField) addElement(new org.colos.ejs.library.control.display3d.ControlAnalyticVectorField3D(), "ExternalField3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","noCoilGroup").setProperty("points1","3").setProperty("minimumX","%_model._method_for_ExternalField3D_minimumX()%").setProperty("maximumX","r").setProperty("points2","3").setProperty("minimumY","%_model._method_for_ExternalField3D_minimumY()%").setProperty("maximumY","r").setProperty("points3","3").setProperty("minimumZ","%_model._method_for_ExternalField3D_minimumZ()%").setProperty("maximumZ","boxSize").setProperty("xcomponent","0").setProperty("ycomponent","0").setProperty("zcomponent","1").setProperty("lineWidth","2").setProperty("mincolor","ORANGE").setProperty("maxcolor","ORANGE").getObject();
    // South strip of mainFrame, in a border layout with gaps of 3 and 0: buttons on the west,
    // input fields on the east, selectors in the center.
    controlPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","mainFrame").setProperty("layout","BORDER:3,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // A single row of three cells holding the play/pause, step and reset buttons in that order.
    buttonsPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("layout","GRID:1,3,0,0").setProperty("size","90,23").getObject();
    // Two-state button bound to _isPaused, which propagateValues refreshes on every call, so its
    // play or pause image follows the simulation. Each state runs its own model method when
    // pressed.
    startStopButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "startStopButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","buttonsPanel").setProperty("variable","_isPaused").setProperty("tooltip","Play/Pause").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_startStopButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_startStopButton_actionOff()").getObject();
    // Step action is a model method; like every element, it is followed by the shared second
    // action.
    stepButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip","Step").getObject();
    // Reset action is a model method.
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","buttonsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip","Reset").getObject();
    // East part of the control panel, holding the fields bound to w and T side by side.
    inputPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "inputPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("layout","border").getObject();
    omegaPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "omegaPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","inputPanel").setProperty("layout","border").getObject();
    // Number field bound to w, starting at 3.0 and shown with one decimal place through the "0.0"
    // format. A model method decides whether it accepts edits, and committing an entry runs a
    // model action.
    angularVelocity = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "angularVelocity").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","omegaPanel").setProperty("variable","w").setProperty("value","3.0").setProperty("format","0.0").setProperty("editable","%_model._method_for_angularVelocity_editable()%").setProperty("action","_model._method_for_angularVelocity_action()").setProperty("columns","3").setProperty("tooltip","angular velocity").getObject();
    // Label placed to the west of the field bound to w; its text uses the library's $...$
    // notation.
    w = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "w").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","omegaPanel").setProperty("text","$\\omega$=").getObject();
    torquePanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "torquePanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","inputPanel").setProperty("layout","border").getObject();
    // Number field bound to T, starting at 1.0 with one decimal place; as with the w field, a
    // model method decides whether it can be edited.
    torque = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "torque").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","torquePanel").setProperty("variable","T").setProperty("value","1.0").setProperty("format","0.0").setProperty("editable","%_model._method_for_torque_editable()%").setProperty("action","_model._method_for_torque_action()").setProperty("columns","3").setProperty("tooltip","torque").getObject();
    // Label placed to the west of the field bound to T.
    tau = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "tau").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","torquePanel").setProperty("text"," $\\tau$= ").getObject();
    // Center of the control panel, holding the two selectors.
    experimentPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "experimentPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel").setProperty("layout","border").getObject();
    // Semicolons separate the three options. The selection is bound to selectExp, which
    // read(String) reads with getString, and each change runs a model action.
    expSelection = (javax.swing.JComboBox) addElement(new org.colos.ejs.library.control.swing.ControlComboBox(), "expSelection").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","experimentPanel").setProperty("options","Ext B;Coil;Capacitor").setProperty("variable","%selectExp%").setProperty("value","Ext B").setProperty("action","_model._method_for_expSelection_action()").setProperty("tooltip","Select experiment").getObject();
    // Two options, bound to selectTorque, starting at "constant $\omega$"; each change runs a
    // model action.
    torqueSelection = (javax.swing.JComboBox) addElement(new org.colos.ejs.library.control.swing.ControlComboBox(), "torqueSelection").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","experimentPanel").setProperty("options","constant $\\omega$;constant torque").setProperty("variable","%selectTorque%").setProperty("value","constant $\\omega$").setProperty("action","_model._method_for_torqueSelection_action()").getObject();
    // Separate window at (4, 445), 433 by 278 pixels, placed below the main window, which occupies
    // 434 by 417 from (3, 2).
    dataPlotFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "dataPlotFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Data Plot").setProperty("layout","border").setProperty("visible","true").setProperty("location","4,445").setProperty("size","433,278").getObject();
    // Both axes autoscale, with a 10 percent margin added on y.
    dataPlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "dataPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dataPlotFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","10").setProperty("title","Current and $\\omega$ vs Time").setProperty("titleX","time").setProperty("titleY","i, $\\omega$").getObject();
    // Plots current against t and keeps at most 500 points; unlike the other two trails, it sets
    // no norepeat property.
    currentTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "currentTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dataPlottingPanel").setProperty("inputX","t").setProperty("inputY","current").setProperty("maximumPoints","500").setProperty("lineColor","GREEN").setProperty("lineWidth","3").getObject();
    // Plots w against t in red, with norepeat set and the same 500-point limit.
    angularVelocityTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "angularVelocityTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dataPlottingPanel").setProperty("inputX","t").setProperty("inputY","w").setProperty("visible","true").setProperty("maximumPoints","500").setProperty("norepeat","true").setProperty("lineColor","RED").setProperty("lineWidth","2").getObject();
    // Plots q against t; it is visible only while showCapacitor is true.
    chargeTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "chargeTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dataPlottingPanel").setProperty("inputX","t").setProperty("inputY","q").setProperty("visible","showCapacitor").setProperty("maximumPoints","500").setProperty("norepeat","true").setProperty("lineColor","BLUE").setProperty("lineWidth","2").getObject();
    // South strip of the plot window, with a centered flow layout and no gaps.
    dataToolPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "dataToolPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","dataPlotFrame").setProperty("layout","FLOW:center,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // Opens the analysis tool through a model method.
    dataToolButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "dataToolButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dataToolPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("action","_model._method_for_dataToolButton_action()").setProperty("tooltip","Data Analysis Tool").getObject();
    // Clears the plotted data through a model method.
    clearDataButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "clearDataButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","dataToolPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("action","_model._method_for_clearDataButton_action()").setProperty("tooltip","Clear data").getObject();
    // Visibility is bound to showCapacitor, so the phase-space checkbox can only be reached while
    // that variable is true.
    checkBoxPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "checkBoxPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dataToolPanel").setProperty("layout","border").setProperty("visible","showCapacitor").getObject();
    // The checkbox writes showPhaseSpace, which also controls phaseSpaceTrail3D.
    phaseSpace = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "phaseSpace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","checkBoxPanel").setProperty("variable","showPhaseSpace").setProperty("text","Phase Space Plot").getObject();
    // Third window, at (474, 410); its visibility comes from a model method, and reset() does not
    // touch that property.
    phaseSpacePlotFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "phaseSpacePlotFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Phase space plot").setProperty("layout","border").setProperty("visible","%_model._method_for_phaseSpacePlotFrame_visible()%").setProperty("location","474,410").setProperty("size","302,286").getObject();
    // Fixed cube from −4 to 4 on every axis, with axes labelled q, i and ω and coordinates shown
    // in the bottom-left corner.
    phaseSpacePlot3D = (org.opensourcephysics.display3d.core.DrawingPanel3D) addElement(new org.colos.ejs.library.control.display3d.ControlDrawingPanel3D(), "phaseSpacePlot3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","phaseSpacePlotFrame").setProperty("minimumX","-4").setProperty("maximumX","4").setProperty("minimumY","-4").setProperty("maximumY","4").setProperty("minimumZ","-4").setProperty("maximumZ","4").setProperty("cameraAzimuth","0.0").setProperty("cameraAltitude","0.0").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","20.0").setProperty("decorationType","AXES").setProperty("axesLabels","q,i,$\\omega$").setProperty("showCoordinates","BOTTOM_LEFT").getObject();
    // Trail through the points (q, current, w); it is visible while showPhaseSpace is true.
    phaseSpaceTrail3D = (org.opensourcephysics.drawing3d.MultiTrail) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DTrail(), "phaseSpaceTrail3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","phaseSpacePlot3D").setProperty("inputX","q").setProperty("inputY","current").setProperty("inputZ","w").setProperty("visible","showPhaseSpace").setProperty("lineColor","RED").setProperty("lineWidth","2").getObject();
  }

  /**
   * Restores each element's literal properties to the values set in createControl. Properties
   * bound to variables or model methods are skipped because they are recomputed from the model.
   * Some elements are only looked up, with no property set. Then every block flag is set to true
   * so propagateValues pushes all variables again, and only after that does the base reset run.
   */
  public void reset() {
    // Only title and visibility are restored; the location and size of mainFrame are not.
    getElement("mainFrame").setProperty("title","Dynamo").setProperty("visible","true");
    // Same camera numbers as in createControl; the axis bounds are bound to boxSize and model
    // methods, so they are not reset here.
    getElement("drawingPanel3D").setProperty("cameraAzimuth","-0.019999999999997804").setProperty("cameraAltitude","0.28619317073660255").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","25.900000000000002");
    getElement("rod").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","10").setProperty("lineColor","BLUE");
    // The disk's size and transformation are left to model methods, so only its position,
    // thickness and colours are reset.
    getElement("disk").setProperty("x","0").setProperty("y","0").setProperty("z","2").setProperty("sizeZ",".5").setProperty("lineColor","BLACK").setProperty("fillColor","RED");
    // Lookup only; the coil's only property is its showCoil binding.
    getElement("coil");
    // plane3D's x and width are bound to a model method and r, so only the literal position, size
    // and transformation are restored.
    getElement("plane3D").setProperty("y","0").setProperty("z","-2.75").setProperty("sizeY",".5").setProperty("transformation","x:90d&z:-8d").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY");
    // Restores the full parametric definition of the coil band, including the formulas in u and v.
    getElement("analyticSurface3D").setProperty("points1","20").setProperty("min1","-3.14").setProperty("max1","2.8").setProperty("variable1","u").setProperty("points2","10").setProperty("min2","-3").setProperty("max2","-2.5").setProperty("variable2","v").setProperty("functionx","r*Math.sin(u-1.5)").setProperty("functiony","r*Math.cos(u-1.5)").setProperty("functionz","v").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY");
    getElement("groupCoilField").setProperty("z","-2.75");
    // The box bounds and components are bound to variables, so only the colours are restored.
    getElement("vectorField3D").setProperty("mincolor","ORANGE").setProperty("maxcolor","ORANGE");
    getElement("bushingGroup");
    // The bushing's x and y come from model methods, so only its height, size and style are reset.
    getElement("bushing").setProperty("z","-2.9").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","4.5").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY").setProperty("lineWidth","5");
    // The length of currentBushing stays with its model method; only the base height and style are
    // restored.
    getElement("currentBushing").setProperty("z","-2").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("lineColor","GREEN").setProperty("fillColor","GREEN").setProperty("lineWidth","4");
    // The z length stays bound to current; only the fixed position and style are restored.
    getElement("currentCenter").setProperty("x","1").setProperty("y","0").setProperty("z","-2").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("lineColor","GREEN").setProperty("fillColor","GREEN").setProperty("lineWidth","4");
    // The capacitor's position and visibility are bound, so only its colours are reset.
    getElement("capacitor").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");
    getElement("noCoilGroup");
    // The segment's start and extent come from model methods, so only its height, flatness and
    // style are restored.
    getElement("noCoilWire").setProperty("z","-2.9").setProperty("sizeZ","0").setProperty("lineColor","GRAY").setProperty("lineWidth","5");
    // Grid counts and the constant (0, 0, 1) components are restored; the ranges remain bound to
    // model methods, r and boxSize.
    getElement("ExternalField3D").setProperty("points1","3").setProperty("points2","3").setProperty("points3","3").setProperty("xcomponent","0").setProperty("ycomponent","0").setProperty("zcomponent","1").setProperty("lineWidth","2").setProperty("mincolor","ORANGE").setProperty("maxcolor","ORANGE");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonsPanel").setProperty("size","90,23");
    // Only the images and tooltip are restored; the button's state still comes from _isPaused.
    getElement("startStopButton").setProperty("tooltip","Play/Pause").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Step");
    getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset");
    getElement("inputPanel");
    getElement("omegaPanel");
    // Restores the starting value of 3.0 along with the format, width and tooltip.
    getElement("angularVelocity").setProperty("value","3.0").setProperty("format","0.0").setProperty("columns","3").setProperty("tooltip","angular velocity");
    getElement("w").setProperty("text","$\\omega$=");
    getElement("torquePanel");
    // Restores the starting value of 1.0 along with the format, width and tooltip.
    getElement("torque").setProperty("value","1.0").setProperty("format","0.0").setProperty("columns","3").setProperty("tooltip","torque");
    getElement("tau").setProperty("text"," $\\tau$= ");
    getElement("experimentPanel");
    // Restores the three options and sets the visible selection back to "Ext B".
    getElement("expSelection").setProperty("options","Ext B;Coil;Capacitor").setProperty("value","Ext B").setProperty("tooltip","Select experiment");
    // Restores the two options and the "constant $\omega$" selection.
    getElement("torqueSelection").setProperty("options","constant $\\omega$;constant torque").setProperty("value","constant $\\omega$");
    // Makes the plot window visible again; its location and size are not reset.
    getElement("dataPlotFrame").setProperty("title","Data Plot").setProperty("visible","true");
    // Restores autoscaling, the margin and all three plot titles.
    getElement("dataPlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","10").setProperty("title","Current and $\\omega$ vs Time").setProperty("titleX","time").setProperty("titleY","i, $\\omega$");
    // The point limit and style are restored; the inputs stay bound to t and current.
    getElement("currentTrail").setProperty("maximumPoints","500").setProperty("lineColor","GREEN").setProperty("lineWidth","3");
    getElement("angularVelocityTrail").setProperty("visible","true").setProperty("maximumPoints","500").setProperty("norepeat","true").setProperty("lineColor","RED").setProperty("lineWidth","2");
    // chargeTrail's visibility stays bound to showCapacitor and is not reset.
    getElement("chargeTrail").setProperty("maximumPoints","500").setProperty("norepeat","true").setProperty("lineColor","BLUE").setProperty("lineWidth","2");
    getElement("dataToolPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("dataToolButton").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip","Data Analysis Tool");
    getElement("clearDataButton").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip","Clear data");
    getElement("checkBoxPanel");
    // Only the text is restored; the checked state still follows showPhaseSpace.
    getElement("phaseSpace").setProperty("text","Phase Space Plot");
    // Only the title is restored; the frame's visibility stays with its model method.
    getElement("phaseSpacePlotFrame").setProperty("title","Phase space plot");
    // Restores the fixed −4..4 cube, the camera and the axis decoration of the phase-space panel.
    getElement("phaseSpacePlot3D").setProperty("minimumX","-4").setProperty("maximumX","4").setProperty("minimumY","-4").setProperty("maximumY","4").setProperty("minimumZ","-4").setProperty("maximumZ","4").setProperty("cameraAzimuth","0.0").setProperty("cameraAltitude","0.0").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","20.0").setProperty("decorationType","AXES").setProperty("axesLabels","q,i,$\\omega$").setProperty("showCoordinates","BOTTOM_LEFT");
    // Only the style is restored; the inputs and visibility stay bound.
    getElement("phaseSpaceTrail3D").setProperty("lineColor","RED").setProperty("lineWidth","2");
    // Lifts every block so that propagateValues sends all 42 variables again.
    __r_canBeChanged__ = true; __q_canBeChanged__ = true; __current_canBeChanged__ = true; 
    __theta_canBeChanged__ = true; __w_canBeChanged__ = true; __t_canBeChanged__ = true; 
    __dt_canBeChanged__ = true; __I_canBeChanged__ = true; __M_canBeChanged__ = true; 
    __L_canBeChanged__ = true; __R_canBeChanged__ = true; __T_canBeChanged__ = true; 
    __rc_canBeChanged__ = true; __C_canBeChanged__ = true; __rate_canBeChanged__ = true; 
    __boxSize_canBeChanged__ = true; __showCoil_canBeChanged__ = true; __constantw_canBeChanged__ = true; 
    __selectExp_canBeChanged__ = true; __selectTorque_canBeChanged__ = true; __showCapacitor_canBeChanged__ = true; 
    __showPhaseSpace_canBeChanged__ = true; __range_canBeChanged__ = true; __xmin_canBeChanged__ = true; 
    __xmax_canBeChanged__ = true; __ymin_canBeChanged__ = true; __ymax_canBeChanged__ = true; 
    __zmin_canBeChanged__ = true; __zmax_canBeChanged__ = true; __n_canBeChanged__ = true; 
    __n2_canBeChanged__ = true; __xn_canBeChanged__ = true; __yn_canBeChanged__ = true; 
    __dc_canBeChanged__ = true; __np_canBeChanged__ = true; __bX_canBeChanged__ = true; 
    __bY_canBeChanged__ = true; __bZ_canBeChanged__ = true; __bXcurrent_canBeChanged__ = true; 
    __bYcurrent_canBeChanged__ = true; __bZcurrent_canBeChanged__ = true; __scale_canBeChanged__ = true; 
    // The base reset runs last, after all properties and flags are restored.
    super.reset();
  }

}
