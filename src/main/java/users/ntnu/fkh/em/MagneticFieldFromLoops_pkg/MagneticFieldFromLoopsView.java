/*
 * Keeps the model's public fields and a set of named windows, panels, controls and drawing
 * elements in step, in both directions. The constructor links view and model, resets the model,
 * builds the elements on the Swing event thread, pushes the model's values into them, and only
 * then registers one listener per variable. Model-to-view traffic goes through propagateValues,
 * which skips any variable whose flag blockVariable has cleared. View-to-model traffic goes
 * through read(String), which copies the named value into the model and sets that flag again,
 * while reset re-applies the translated texts and fixed looks and sets every flag to true. The 27
 * variable names must match across the flag fields, read, propagateValues, blockVariable, reset
 * and the listener list.
 */
package users.ntnu.fkh.em.MagneticFieldFromLoops_pkg;

import java.awt.Frame;

/**
 * Swing and drawing view of MagneticFieldFromLoops, its variables mirrored by name: the main window
 * "Frame" with the coils and their field in 3D, and the window "MagnetciFlux" with the flux density on
 * the slice. Its texts go through the simulation's translateString with the keys of setViewLocale.
 */
class MagneticFieldFromLoopsView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View { 
  /**
   * Used for the play and pause state pushed in propagateValues and for translateString, which
   * takes a key and a quoted default for each text shown.
   */
  private  MagneticFieldFromLoopsSimulation _simulation;
  /**
   * The model whose public fields read(String) writes and propagateValues reads; the constructor
   * also points the model's _view back at this view.
   */
  private  MagneticFieldFromLoops _model;
  /**
   * Set from getObject when createControl adds the element named Frame; like the other public
   * element fields, it is null until createControl has run.
   */
  public  java.awt.Component Frame;
  public  javax.swing.JPanel controlPanel;
  public  javax.swing.JPanel buttonPanel;
  /**
   * The play/pause button; its look follows _isPaused, which has no flag of its own in this class.
   */
  public  javax.swing.JButton playpause;
  public  javax.swing.JButton stepButton;
  public  javax.swing.JButton reset;
  public  javax.swing.JPanel parameterPanel;
  public  javax.swing.JPanel varPanel;
  public  javax.swing.JLabel varLabel;
  /**
   * Text box bound to nLoops, shown with the format 0 and a default size of 40 by 24.
   */
  public  javax.swing.JTextField varField;
  public  javax.swing.JCheckBox showFluxCheckBox;
  public  javax.swing.JPanel upperPanel;
  public  javax.swing.JLabel sliceLabel;
  /**
   * Slider bound to zSlice; its maximum is the variable range and its minimum comes from a model
   * method.
   */
  public  org.colos.ejs.library.control.swing.JSliderDouble Sliderz;
  /**
   * 3D box whose maxima are bound to range and whose minima come from model methods; the coils,
   * the vector field and the slice plane are all drawn in it.
   */
  public  org.opensourcephysics.display3d.core.DrawingPanel3D drawingPanel3D;
  public  org.opensourcephysics.display3d.core.ElementPolygon polygon3D;
  /**
   * Vector field built from xField, yField and zField, with magField as the magnitude.
   */
  public  org.opensourcephysics.drawing3d.VectorField vectorField3D;
  public  org.opensourcephysics.display3d.core.ElementArrow arrow3D;
  public  org.opensourcephysics.display3d.core.ElementPlane plane3D;
  public  org.opensourcephysics.display3d.core.ElementArrow arrow3D2;
  /**
   * Second top-level window, placed to the right of Frame at 550,10, holding DrawingPanel with the
   * flux map and the coil outline.
   */
  public  java.awt.Component MagnetciFlux;
  /**
   * Flat drawing panel inside MagnetciFlux; it holds scalarField, which in turn holds Polygon.
   */
  public  org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
  public  org.opensourcephysics.drawing2d.ScalarField scalarField;
  public  org.opensourcephysics.drawing2d.ElementPolygon Polygon;
  /**
   * One flag per model variable, all starting true. While a flag is true, propagateValues pushes
   * that model value to the view; blockVariable clears it, and read(String) and reset set it
   * again. A new variable needs its own flag here and a matching line in each of those methods.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __range_canBeChanged__ = true;
  private boolean __R_canBeChanged__ = true;
  private boolean __I_canBeChanged__ = true;
  private boolean __mu0_canBeChanged__ = true;
  private boolean __pitch_canBeChanged__ = true;
  private boolean __nLoops_canBeChanged__ = true;
  private boolean __maxLoops_canBeChanged__ = true;
  private boolean __nSeg_canBeChanged__ = true;
  private boolean __np_canBeChanged__ = true;
  private boolean __nGrid_canBeChanged__ = true;
  private boolean __zSlice_canBeChanged__ = true;
  private boolean __vSlice_canBeChanged__ = true;
  private boolean __showFlux_canBeChanged__ = true;
  private boolean __fieldMax_canBeChanged__ = true;
  private boolean __coil_canBeChanged__ = true;
  private boolean __xField_canBeChanged__ = true;
  private boolean __yField_canBeChanged__ = true;
  private boolean __zField_canBeChanged__ = true;
  private boolean __magField_canBeChanged__ = true;
  private boolean __flux_canBeChanged__ = true;
  private boolean __outline_canBeChanged__ = true;
  private boolean __fluxMin_canBeChanged__ = true;
  private boolean __fluxMax_canBeChanged__ = true;
  private boolean __centreB_canBeChanged__ = true;
  private boolean __sliceB_canBeChanged__ = true;

  // -------------------------------------------------------------------------
  // Constructor
  // -------------------------------------------------------------------------

  public MagneticFieldFromLoopsView(MagneticFieldFromLoopsSimulation _simulation,String _interface,Frame _frame) {
    // The superclass receives the simulation, the interface name and the parent frame before any
    // field of this view is set.
    super(_simulation,_interface,_frame);
    this._simulation = _simulation;
    // The simulation's model must be a MagneticFieldFromLoops, or this cast throws
    // ClassCastException and no view is built.
    _model = (MagneticFieldFromLoops) _simulation.getModel();
    // Back-link set before anything else runs, so model code reached from here on can find this
    // view.
    _model._view = this;
    // Registers the two objects under the names that the action and expression strings in
    // createControl start with, such as "_model._method_for_reset_action()"; both are registered
    // before createControl adds the elements that use them.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize and before the elements exist, so the first update
    // below already carries the starting values.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false); // prevents a update from inside "initialize"
    // The codebase comes from the jnlp.codebase system property. When that property is unset, the
    // URL constructor throws and the empty catch leaves the codebase as it was, so the view still
    // builds.
    try {
      setUserCodebase(new java.net.URL(java.lang.System.getProperty("jnlp.codebase")));
    } catch (Exception ex) {}
    update(); // initializes the control's values
    // Swing elements are built only on the event dispatch thread: createControl is called directly
    // when already on it, otherwise invokeAndWait blocks until it has finished, so the following
    // steps see every element. An exception from that call is printed and construction carries on.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) createControl(); else {
      try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); }});
      } catch(java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
      } catch(java.lang.InterruptedException exc) { exc.printStackTrace(); }
    }

    addElementsMenuEntries();
    // Solvers are set up only after the elements exist and after the model reset above.
    _model._initializeSolvers();

    update(); // initializes the control's values
    // Turned back on only after the elements exist and hold the model's values, undoing the
    // switch-off made before initialize.
    setUpdateSimulation(true);
    // The listeners list changes that affect the state
    addListener("t","apply(\"t\")");
    // Each listener ties a variable name to apply with the same name, for all 27 variables also
    // handled in read(String), propagateValues, blockVariable and reset; the list is built last,
    // once the view is fully set up.
    addListener("dt","apply(\"dt\")");
    addListener("range","apply(\"range\")");
    addListener("R","apply(\"R\")");
    addListener("I","apply(\"I\")");
    addListener("mu0","apply(\"mu0\")");
    addListener("pitch","apply(\"pitch\")");
    addListener("nLoops","apply(\"nLoops\")");
    addListener("maxLoops","apply(\"maxLoops\")");
    addListener("nSeg","apply(\"nSeg\")");
    addListener("np","apply(\"np\")");
    addListener("nGrid","apply(\"nGrid\")");
    addListener("zSlice","apply(\"zSlice\")");
    addListener("vSlice","apply(\"vSlice\")");
    addListener("showFlux","apply(\"showFlux\")");
    addListener("fieldMax","apply(\"fieldMax\")");
    addListener("coil","apply(\"coil\")");
    addListener("xField","apply(\"xField\")");
    addListener("yField","apply(\"yField\")");
    addListener("zField","apply(\"zField\")");
    addListener("magField","apply(\"magField\")");
    addListener("flux","apply(\"flux\")");
    addListener("outline","apply(\"outline\")");
    addListener("fluxMin","apply(\"fluxMin\")");
    addListener("fluxMax","apply(\"fluxMax\")");
    addListener("centreB","apply(\"centreB\")");
    addListener("sliceB","apply(\"sliceB\")");
  }

  // -------------------------------------------------------------------------
  // If the simulation changes the value of some variable, it must be reflected in the view, before it is drawn
  // -------------------------------------------------------------------------

  public void read() { }

  // -------------------------------------------------------------------------
  // If the view changes the value of some variable, it must be reflected in the simulation, after the change
  // -------------------------------------------------------------------------

  public void read(String _name) {
    // Each name is matched exactly and case-sensitively, and a name with no branch changes
    // nothing. The getter in each branch follows the model field's type: getDouble, getInt or
    // getBoolean. Setting the flag to true undoes an earlier blockVariable, so propagateValues may
    // again overwrite this value from the model.
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("range".equals(_name)) {
      // range sets the upper bound of the slider, both drawing panels, the vector field and the
      // scalar field, so a new value reaches all of them at the next propagation.
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("R".equals(_name)) {
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    }
    if("I".equals(_name)) {
      _model.I = getDouble("I");
      __I_canBeChanged__ = true;
    }
    if("mu0".equals(_name)) {
      _model.mu0 = getDouble("mu0");
      __mu0_canBeChanged__ = true;
    }
    if("pitch".equals(_name)) {
      _model.pitch = getDouble("pitch");
      __pitch_canBeChanged__ = true;
    }
    if("nLoops".equals(_name)) {
      // Integer variables are read with getInt; nLoops is the value the varField text box edits.
      _model.nLoops = getInt("nLoops");
      __nLoops_canBeChanged__ = true;
    }
    if("maxLoops".equals(_name)) {
      _model.maxLoops = getInt("maxLoops");
      __maxLoops_canBeChanged__ = true;
    }
    if("nSeg".equals(_name)) {
      _model.nSeg = getInt("nSeg");
      __nSeg_canBeChanged__ = true;
    }
    if("np".equals(_name)) {
      _model.np = getInt("np");
      __np_canBeChanged__ = true;
    }
    if("nGrid".equals(_name)) {
      _model.nGrid = getInt("nGrid");
      __nGrid_canBeChanged__ = true;
    }
    if("zSlice".equals(_name)) {
      // zSlice is both the slider's value and the height of plane3D.
      _model.zSlice = getDouble("zSlice");
      __zSlice_canBeChanged__ = true;
    }
    if("vSlice".equals(_name)) {
      _model.vSlice = getDouble("vSlice");
      __vSlice_canBeChanged__ = true;
    }
    if("showFlux".equals(_name)) {
      // The check box state lands here; the flux window's visibility is bound to the same
      // variable.
      _model.showFlux = getBoolean("showFlux");
      __showFlux_canBeChanged__ = true;
    }
    if("fieldMax".equals(_name)) {
      _model.fieldMax = getDouble("fieldMax");
      __fieldMax_canBeChanged__ = true;
    }
    if("coil".equals(_name)) {
      // Arrays are copied value by value into the model's own arrays, which keep their size and
      // reference. Each level copies only the shorter of the two lengths: a 5-row source into a
      // 3-row model array copies rows 0 to 2 and drops rows 3 and 4, while a 2-row source leaves
      // model rows 2 and up untouched.
      double[][] sourceAux = (double[][]) getValue("coil").getObject();
      int len = sourceAux.length;
      if(len>_model.coil.length) len = _model.coil.length;
      for(int i=0;i<len;i++) {
        int len2 = sourceAux[i].length;
        if(len2>_model.coil[i].length) len2 = _model.coil[i].length;
        for(int j=0;j<len2;j++) _model.coil[i][j] = sourceAux[i][j];
      }
      __coil_canBeChanged__ = true;
    }
    if("xField".equals(_name)) {
      // The same clipped copy over three levels. For a source of depth 12 in a model row of depth
      // 10, k runs 0 to 9 and the last two source values are dropped; a shorter source row leaves
      // the tail of the model row as it was.
      double[][][] sourceAux = (double[][][]) getValue("xField").getObject();
      int len = sourceAux.length;
      if(len>_model.xField.length) len = _model.xField.length;
      for(int i=0;i<len;i++) {
        int len2 = sourceAux[i].length;
        if(len2>_model.xField[i].length) len2 = _model.xField[i].length;
        for(int j=0;j<len2;j++) {
          int len3 = sourceAux[i][j].length;
          if(len3>_model.xField[i][j].length) len3 = _model.xField[i][j].length;
          for(int k=0;k<len3;k++) _model.xField[i][j][k] = sourceAux[i][j][k];
        }
      }
      __xField_canBeChanged__ = true;
    }
    if("yField".equals(_name)) {
      // Same three-level clipped copy as xField, into yField.
      double[][][] sourceAux = (double[][][]) getValue("yField").getObject();
      int len = sourceAux.length;
      if(len>_model.yField.length) len = _model.yField.length;
      for(int i=0;i<len;i++) {
        int len2 = sourceAux[i].length;
        if(len2>_model.yField[i].length) len2 = _model.yField[i].length;
        for(int j=0;j<len2;j++) {
          int len3 = sourceAux[i][j].length;
          if(len3>_model.yField[i][j].length) len3 = _model.yField[i][j].length;
          for(int k=0;k<len3;k++) _model.yField[i][j][k] = sourceAux[i][j][k];
        }
      }
      __yField_canBeChanged__ = true;
    }
    if("zField".equals(_name)) {
      // Same three-level clipped copy as xField, into zField.
      double[][][] sourceAux = (double[][][]) getValue("zField").getObject();
      int len = sourceAux.length;
      if(len>_model.zField.length) len = _model.zField.length;
      for(int i=0;i<len;i++) {
        int len2 = sourceAux[i].length;
        if(len2>_model.zField[i].length) len2 = _model.zField[i].length;
        for(int j=0;j<len2;j++) {
          int len3 = sourceAux[i][j].length;
          if(len3>_model.zField[i][j].length) len3 = _model.zField[i][j].length;
          for(int k=0;k<len3;k++) _model.zField[i][j][k] = sourceAux[i][j][k];
        }
      }
      __zField_canBeChanged__ = true;
    }
    if("magField".equals(_name)) {
      // Same clipped copy into magField, the array bound to the vector field's magnitude.
      double[][][] sourceAux = (double[][][]) getValue("magField").getObject();
      int len = sourceAux.length;
      if(len>_model.magField.length) len = _model.magField.length;
      for(int i=0;i<len;i++) {
        int len2 = sourceAux[i].length;
        if(len2>_model.magField[i].length) len2 = _model.magField[i].length;
        for(int j=0;j<len2;j++) {
          int len3 = sourceAux[i][j].length;
          if(len3>_model.magField[i][j].length) len3 = _model.magField[i][j].length;
          for(int k=0;k<len3;k++) _model.magField[i][j][k] = sourceAux[i][j][k];
        }
      }
      __magField_canBeChanged__ = true;
    }
    if("flux".equals(_name)) {
      // Two-level clipped copy as for coil; flux is the array the scalar field in the flux window
      // draws.
      double[][] sourceAux = (double[][]) getValue("flux").getObject();
      int len = sourceAux.length;
      if(len>_model.flux.length) len = _model.flux.length;
      for(int i=0;i<len;i++) {
        int len2 = sourceAux[i].length;
        if(len2>_model.flux[i].length) len2 = _model.flux[i].length;
        for(int j=0;j<len2;j++) _model.flux[i][j] = sourceAux[i][j];
      }
      __flux_canBeChanged__ = true;
    }
    if("outline".equals(_name)) {
      // outline, the coordinates of the closed white polygon, uses the same two-level copy.
      double[][] sourceAux = (double[][]) getValue("outline").getObject();
      int len = sourceAux.length;
      if(len>_model.outline.length) len = _model.outline.length;
      for(int i=0;i<len;i++) {
        int len2 = sourceAux[i].length;
        if(len2>_model.outline[i].length) len2 = _model.outline[i].length;
        for(int j=0;j<len2;j++) _model.outline[i][j] = sourceAux[i][j];
      }
      __outline_canBeChanged__ = true;
    }
    if("fluxMin".equals(_name)) {
      // fluxMin and fluxMax are the fixed colour limits of the scalar field, which does not
      // autoscale.
      _model.fluxMin = getDouble("fluxMin");
      __fluxMin_canBeChanged__ = true;
    }
    if("fluxMax".equals(_name)) {
      _model.fluxMax = getDouble("fluxMax");
      __fluxMax_canBeChanged__ = true;
    }
    if("centreB".equals(_name)) {
      _model.centreB = getDouble("centreB");
      __centreB_canBeChanged__ = true;
    }
    if("sliceB".equals(_name)) {
      _model.sliceB = getDouble("sliceB");
      __sliceB_canBeChanged__ = true;
    }
  }

  // -------------------------------------------------------------------------
  // propagateValues
  // -------------------------------------------------------------------------

  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused have no flag and are pushed on every call; playpause is bound to
    // _isPaused, so its image follows the simulation's run state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Every model variable is pushed only while its flag is true; a blocked variable keeps the
    // view's own value until read(String) or reset frees it.
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__R_canBeChanged__) setValue("R",_model.R);
    if(__I_canBeChanged__) setValue("I",_model.I);
    if(__mu0_canBeChanged__) setValue("mu0",_model.mu0);
    if(__pitch_canBeChanged__) setValue("pitch",_model.pitch);
    if(__nLoops_canBeChanged__) setValue("nLoops",_model.nLoops);
    if(__maxLoops_canBeChanged__) setValue("maxLoops",_model.maxLoops);
    if(__nSeg_canBeChanged__) setValue("nSeg",_model.nSeg);
    if(__np_canBeChanged__) setValue("np",_model.np);
    if(__nGrid_canBeChanged__) setValue("nGrid",_model.nGrid);
    if(__zSlice_canBeChanged__) setValue("zSlice",_model.zSlice);
    if(__vSlice_canBeChanged__) setValue("vSlice",_model.vSlice);
    if(__showFlux_canBeChanged__) setValue("showFlux",_model.showFlux);
    if(__fieldMax_canBeChanged__) setValue("fieldMax",_model.fieldMax);
    // Arrays are passed as the model's array objects; for them the flag gates the whole array, not
    // single entries.
    if(__coil_canBeChanged__) setValue("coil",_model.coil);
    if(__xField_canBeChanged__) setValue("xField",_model.xField);
    if(__yField_canBeChanged__) setValue("yField",_model.yField);
    if(__zField_canBeChanged__) setValue("zField",_model.zField);
    if(__magField_canBeChanged__) setValue("magField",_model.magField);
    if(__flux_canBeChanged__) setValue("flux",_model.flux);
    if(__outline_canBeChanged__) setValue("outline",_model.outline);
    if(__fluxMin_canBeChanged__) setValue("fluxMin",_model.fluxMin);
    if(__fluxMax_canBeChanged__) setValue("fluxMax",_model.fluxMax);
    if(__centreB_canBeChanged__) setValue("centreB",_model.centreB);
    if(__sliceB_canBeChanged__) setValue("sliceB",_model.sliceB);
  }

  // -------------------------------------------------------------------------
  // blockVariable: stops propagating a variable until the view reads it back
  // -------------------------------------------------------------------------

  public void blockVariable(String _varname) {
    // Every check runs, with no else-if, so each call costs the same 27 comparisons, and a name
    // not listed clears nothing. A cleared flag holds until read(String) for the same name or
    // reset.
    if("t".equals(_varname)) __t_canBeChanged__ = false;
    if("dt".equals(_varname)) __dt_canBeChanged__ = false;
    if("range".equals(_varname)) __range_canBeChanged__ = false;
    if("R".equals(_varname)) __R_canBeChanged__ = false;
    if("I".equals(_varname)) __I_canBeChanged__ = false;
    if("mu0".equals(_varname)) __mu0_canBeChanged__ = false;
    if("pitch".equals(_varname)) __pitch_canBeChanged__ = false;
    if("nLoops".equals(_varname)) __nLoops_canBeChanged__ = false;
    if("maxLoops".equals(_varname)) __maxLoops_canBeChanged__ = false;
    if("nSeg".equals(_varname)) __nSeg_canBeChanged__ = false;
    if("np".equals(_varname)) __np_canBeChanged__ = false;
    if("nGrid".equals(_varname)) __nGrid_canBeChanged__ = false;
    if("zSlice".equals(_varname)) __zSlice_canBeChanged__ = false;
    if("vSlice".equals(_varname)) __vSlice_canBeChanged__ = false;
    if("showFlux".equals(_varname)) __showFlux_canBeChanged__ = false;
    if("fieldMax".equals(_varname)) __fieldMax_canBeChanged__ = false;
    if("coil".equals(_varname)) __coil_canBeChanged__ = false;
    if("xField".equals(_varname)) __xField_canBeChanged__ = false;
    if("yField".equals(_varname)) __yField_canBeChanged__ = false;
    if("zField".equals(_varname)) __zField_canBeChanged__ = false;
    if("magField".equals(_varname)) __magField_canBeChanged__ = false;
    if("flux".equals(_varname)) __flux_canBeChanged__ = false;
    if("outline".equals(_varname)) __outline_canBeChanged__ = false;
    if("fluxMin".equals(_varname)) __fluxMin_canBeChanged__ = false;
    if("fluxMax".equals(_varname)) __fluxMax_canBeChanged__ = false;
    if("centreB".equals(_varname)) __centreB_canBeChanged__ = false;
    if("sliceB".equals(_varname)) __sliceB_canBeChanged__ = false;
  }

  // -------------------------------------------------------------------------
  // Constructor of the view itself
  // -------------------------------------------------------------------------

  private void createControl() {
    // An invisible 100 by 100 frame named _TOP_SECRET_, added before any other element; unlike
    // Frame, it gets no title, exit action or children here.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100"); 
    // exit is set to true, with the model's _onExit as the onExit action. Title and size go
    // through translateString with a key and a quoted default. Every element gets
    // updateAfterModelAction() as its second action, and each names a parent added earlier in this
    // method.
    Frame = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","\"Magnetic Field\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","10,10")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"537,496\""))
      .getObject(); 
    // South strip of Frame, with no gaps in its border layout: buttons to the west and the
    // parameter panel in the centre.
    controlPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","BORDER:0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject(); 
    // A grid of one row and three columns, filled in order by playpause, stepButton and reset.
    buttonPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,3,0,0")
      .getObject(); 
    // Two-state button bound to _isPaused, which is pushed on every propagateValues call; that
    // value picks either the On pair (play image, actionOn) or the Off pair (pause image,
    // actionOff).
    playpause = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.playpause.tooltip","\"Starts and stops the simulation.\""))
      .setProperty("imageOn",_simulation.translateString("View.playpause.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn","_model._method_for_playpause_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.playpause.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff","_model._method_for_playpause_actionOff()")
      .getObject(); 
    // Calls the model's step method once per click; its image and tooltip are looked up by key
    // like the other texts.
    stepButton = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Single steps the simulation.\""))
      .getObject(); 
    // Calls the model's reset method; reset() below re-applies this button's image and tooltip
    // texts.
    reset = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("action","_model._method_for_reset_action()")
      .setProperty("tooltip",_simulation.translateString("View.reset.tooltip","\"reset\""))
      .getObject(); 
    // Centre of controlPanel; it holds varPanel, which lays its children left to right with a
    // horizontal gap of 6 and no vertical gap.
    parameterPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"parameterPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","controlPanel")
      .setProperty("layout","border")
      .getObject(); 
    varPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"varPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","parameterPanel")
      .setProperty("layout","FLOW:left,6,0")
      .getObject(); 
    // Fixed label before varField; only its text is re-applied on reset.
    varLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"varLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","varPanel")
      .setProperty("text",_simulation.translateString("View.varLabel.text","\"# coils = \""))
      .getObject(); 
    // The number of coils; its action rebuilds the coils and recomputes both fields.
    varField = (javax.swing.JTextField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"varField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","varPanel")
      .setProperty("variable","nLoops")
      .setProperty("format",_simulation.translateString("View.varField.format","\"0\""))
      .setProperty("action","_model._method_for_varField_action()")
      .setProperty("size",_simulation.translateString("View.varField.size","\"40,24\""))
      .getObject(); 
    // Shows or hides the flux window, whose visibility is bound to the same variable.
    showFluxCheckBox = (javax.swing.JCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"showFluxCheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","varPanel")
      .setProperty("variable","showFlux")
      .setProperty("text",_simulation.translateString("View.showFluxCheckBox.text","\"show flux\""))
      .getObject(); 
    // North strip of Frame: the slice label to the west and the slider filling the centre.
    upperPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"upperPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","Frame")
      .setProperty("layout","border")
      .getObject(); 
    sliceLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"sliceLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","upperPanel")
      .setProperty("text",_simulation.translateString("View.sliceLabel.text","\" z slice = \""))
      .getObject(); 
    // Moves the slice; dragging or letting go recomputes the flux map.
    Sliderz = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Sliderz")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","upperPanel")
      .setProperty("variable","zSlice")
      .setProperty("minimum","%_model._method_for_Sliderz_minimum()%")
      .setProperty("maximum","range")
      .setProperty("action","_model._method_for_Sliderz_action()")
      .setProperty("dragaction","_model._method_for_Sliderz_dragaction()")
      .setProperty("tooltip",_simulation.translateString("View.Sliderz.tooltip","\"controls level of field\""))
      .getObject(); 
    // Each maximum is bound to the model variable range, while each minimum is an expression in
    // percent signs that calls a model method. vectorField3D, further down, repeats the same
    // bounds so its grid spans the same box.
    drawingPanel3D = (org.opensourcephysics.display3d.core.DrawingPanel3D)addElement(new org.colos.ejs.library.control.display3d.ControlDrawingPanel3D(),"drawingPanel3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("minimumX","%_model._method_for_drawingPanel3D_minimumX()%")
      .setProperty("maximumX","range")
      .setProperty("minimumY","%_model._method_for_drawingPanel3D_minimumY()%")
      .setProperty("maximumY","range")
      .setProperty("minimumZ","%_model._method_for_drawingPanel3D_minimumZ()%")
      .setProperty("maximumZ","range")
      .getObject(); 
    // All the coils as one polyline, one coil after the other.
    polygon3D = (org.opensourcephysics.display3d.core.ElementPolygon)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DPolygon(),"polygon3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("coordinates","coil")
      .setProperty("closed","false")
      .setProperty("lineColor","ORANGE")
      .setProperty("lineWidth","2")
      .getObject(); 
    // One arrow per grid cell along B, its colour from the field's size between 0 and fieldMax.
    vectorField3D = (org.opensourcephysics.drawing3d.VectorField)addElement(new org.colos.ejs.library.control.display3d.ControlVectorField3DSimple(),"vectorField3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("minimumX","%_model._method_for_vectorField3D_minimumX()%")
      .setProperty("maximumX","range")
      .setProperty("minimumY","%_model._method_for_vectorField3D_minimumY()%")
      .setProperty("maximumY","range")
      .setProperty("minimumZ","%_model._method_for_vectorField3D_minimumZ()%")
      .setProperty("maximumZ","range")
      .setProperty("xcomponent","xField")
      .setProperty("ycomponent","yField")
      .setProperty("zcomponent","zField")
      .setProperty("magnitude","magField")
      .setProperty("autoscale","false")
      .setProperty("minimum","0")
      .setProperty("maximum","fieldMax")
      .setProperty("mincolor","LIGHTGRAY")
      .setProperty("maxcolor","BLUE")
      .getObject(); 
    // B at the centre of the coils, on the axis.
    arrow3D = (org.opensourcephysics.display3d.core.ElementArrow)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DArrow(),"arrow3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","vectorField3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("sizeZ","%_model._method_for_arrow3D_sizeZ()%")
      .setProperty("lineColor","MAGENTA")
      .setProperty("lineWidth","3")
      .getObject(); 
    // Slice plane at height zSlice, centred at x = 0 and y = 0, with its sizes from model methods;
    // it is the parent of arrow3D2, whose own z is 0.
    plane3D = (org.opensourcephysics.display3d.core.ElementPlane)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DPlane(),"plane3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","zSlice")
      .setProperty("sizeX","%_model._method_for_plane3D_sizeX()%")
      .setProperty("sizeY","%_model._method_for_plane3D_sizeY()%")
      .setProperty("lineColor","0,160,0")
      .setProperty("lineWidth","2")
      .getObject(); 
    // B on the axis at the slice; it moves with plane3D.
    arrow3D2 = (org.opensourcephysics.display3d.core.ElementArrow)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DArrow(),"arrow3D2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plane3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("sizeZ","%_model._method_for_arrow3D2_sizeZ()%")
      .setProperty("lineColor","0,160,0")
      .setProperty("lineWidth","3")
      .getObject(); 
    // The flux window: shown while showFlux is true.
    MagnetciFlux = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"MagnetciFlux")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.MagnetciFlux.title","\"Magnetic Flux\""))
      .setProperty("layout","border")
      .setProperty("visible","showFlux")
      .setProperty("location","550,10")
      .setProperty("size",_simulation.translateString("View.MagnetciFlux.size","\"300,300\""))
      .getObject(); 
    // 2D view of the slice with fixed bounds, maxima bound to range and minima from model methods,
    // matching the scalar field's bounds; square keeps one unit equal in x and y.
    DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","MagnetciFlux")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%")
      .setProperty("maximumX","range")
      .setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%")
      .setProperty("maximumY","range")
      .setProperty("square","true")
      .getObject(); 
    // Bz on the slice, each cell coloured by its value between fluxMin and fluxMax.
    scalarField = (org.opensourcephysics.drawing2d.ScalarField)addElement(new org.colos.ejs.library.control.drawing2d.ControlScalarField2D(),"scalarField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("data","flux")
      .setProperty("minimumX","%_model._method_for_scalarField_minimumX()%")
      .setProperty("maximumX","range")
      .setProperty("minimumY","%_model._method_for_scalarField_minimumY()%")
      .setProperty("maximumY","range")
      .setProperty("autoscale","false")
      .setProperty("minimum","fluxMin")
      .setProperty("maximum","fluxMax")
      .setProperty("mincolor","BLUE")
      .setProperty("maxcolor","RED")
      .getObject(); 
    // The coils' outline over the flux map.
    Polygon = (org.opensourcephysics.drawing2d.ElementPolygon)addElement(new org.colos.ejs.library.control.drawing2d.ControlPolygon2D(),"Polygon")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","scalarField")
      .setProperty("coordinates","outline")
      .setProperty("closed","true")
      .setProperty("lineColor","WHITE")
      .setProperty("lineWidth","2")
      .getObject(); 
  }

  // -------------------------------------------------------------------------
  // reset and initialize --> Fill with initialization of the elements
  // -------------------------------------------------------------------------

  @Override
  public void reset() {
    // Re-applies every translated text and every fixed look, element by element in the same order
    // as createControl; properties bound to variables or model expressions are left as bound.
    // Frame is also made visible again.
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title","\"Magnetic Field\""))
      .setProperty("visible","true");
    getElement("controlPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonPanel"); 
    getElement("playpause")
      .setProperty("tooltip",_simulation.translateString("View.playpause.tooltip","\"Starts and stops the simulation.\""))
      .setProperty("imageOn",_simulation.translateString("View.playpause.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",_simulation.translateString("View.playpause.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","\"Single steps the simulation.\""));
    getElement("reset")
      .setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("tooltip",_simulation.translateString("View.reset.tooltip","\"reset\""));
    getElement("parameterPanel"); 
    getElement("varPanel"); 
    getElement("varLabel")
      .setProperty("text",_simulation.translateString("View.varLabel.text","\"# coils = \""));
    getElement("varField")
      .setProperty("format",_simulation.translateString("View.varField.format","\"0\""))
      .setProperty("size",_simulation.translateString("View.varField.size","\"40,24\""));
    getElement("showFluxCheckBox")
      .setProperty("text",_simulation.translateString("View.showFluxCheckBox.text","\"show flux\""));
    getElement("upperPanel"); 
    getElement("sliceLabel")
      .setProperty("text",_simulation.translateString("View.sliceLabel.text","\" z slice = \""));
    // Only the tooltip is reset; zSlice, the bounds and the actions stay as set in createControl.
    getElement("Sliderz")
      .setProperty("tooltip",_simulation.translateString("View.Sliderz.tooltip","\"controls level of field\""));
    getElement("drawingPanel3D"); 
    getElement("polygon3D")
      .setProperty("closed","false")
      .setProperty("lineColor","ORANGE")
      .setProperty("lineWidth","2");
    // maximum stays bound to fieldMax; only the fixed colour-scale settings are re-applied.
    getElement("vectorField3D")
      .setProperty("autoscale","false")
      .setProperty("minimum","0")
      .setProperty("mincolor","LIGHTGRAY")
      .setProperty("maxcolor","BLUE");
    getElement("arrow3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("lineColor","MAGENTA")
      .setProperty("lineWidth","3");
    // z is bound to zSlice and the sizes to model methods, so only position and line style are
    // re-applied.
    getElement("plane3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("lineColor","0,160,0")
      .setProperty("lineWidth","2");
    getElement("arrow3D2")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0")
      .setProperty("lineColor","0,160,0")
      .setProperty("lineWidth","3");
    // Only the title is re-applied; visibility keeps following showFlux.
    getElement("MagnetciFlux")
      .setProperty("title",_simulation.translateString("View.MagnetciFlux.title","\"Magnetic Flux\""));
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
    // minimum and maximum stay bound to fluxMin and fluxMax.
    getElement("scalarField")
      .setProperty("autoscale","false")
      .setProperty("mincolor","BLUE")
      .setProperty("maxcolor","RED");
    getElement("Polygon")
      .setProperty("closed","true")
      .setProperty("lineColor","WHITE")
      .setProperty("lineWidth","2");
    // Every flag goes back to true, so the next propagateValues pushes all model values, including
    // any blocked before the reset.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __range_canBeChanged__ = true;
    __R_canBeChanged__ = true;
    __I_canBeChanged__ = true;
    __mu0_canBeChanged__ = true;
    __pitch_canBeChanged__ = true;
    __nLoops_canBeChanged__ = true;
    __maxLoops_canBeChanged__ = true;
    __nSeg_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __nGrid_canBeChanged__ = true;
    __zSlice_canBeChanged__ = true;
    __vSlice_canBeChanged__ = true;
    __showFlux_canBeChanged__ = true;
    __fieldMax_canBeChanged__ = true;
    __coil_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __yField_canBeChanged__ = true;
    __zField_canBeChanged__ = true;
    __magField_canBeChanged__ = true;
    __flux_canBeChanged__ = true;
    __outline_canBeChanged__ = true;
    __fluxMin_canBeChanged__ = true;
    __fluxMax_canBeChanged__ = true;
    __centreB_canBeChanged__ = true;
    __sliceB_canBeChanged__ = true;
    // The superclass reset runs last, after all texts and flags are restored.
    super.reset();
  }

} // End of class MagneticFieldFromLoopsView
