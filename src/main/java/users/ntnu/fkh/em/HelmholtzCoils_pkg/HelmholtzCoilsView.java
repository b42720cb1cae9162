/*
 * Builds the window that shows a particle's position, velocity and trail among two coaxial coils,
 * with a plane of field arrows, and keeps that window in step with the HelmholtzCoils model. The
 * constructor links the view and the model both ways and builds every element through
 * createControl() on the event dispatch thread. It also registers a listener for each model
 * variable. Model values flow to the view in propagateValues(), which skips any variable that
 * blockVariable() has switched off. View edits flow back in read(String), which copies only the
 * named variable and switches its propagation back on. reset() restores the fixed look of the
 * elements and lifts every block before handing on to the superclass.
 */
package users.ntnu.fkh.em.HelmholtzCoils_pkg;

import java.awt.Frame;

/**
 * Swing view that mirrors the fields of HelmholtzCoils by name. It copies model values out in
 * propagateValues() and copies user edits back in read(String).
 */
class HelmholtzCoilsView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View { 
  /**
   * Set once in the constructor. propagateValues() asks it for the play and pause state on every
   * pass.
   */
  private  HelmholtzCoilsSimulation _simulation;
  /**
   * Obtained by casting _simulation.getModel(), so a model of any other class fails the
   * constructor with a ClassCastException. Every read, every propagation and every action string
   * that begins with "_model." goes to this one object.
   */
  private  HelmholtzCoils _model;
  /**
   * Each public component field below is filled in createControl() from
   * addElement(...).getObject(). Each one stays null until createControl() has run.
   */
  public  java.awt.Component mainFrame;
  public  org.opensourcephysics.display3d.core.DrawingPanel3D drawingPanel3D;
  public  org.opensourcephysics.display3d.core.ElementCylinder coilA;
  public  org.opensourcephysics.display3d.core.ElementCylinder coilB;
  public  org.opensourcephysics.display3d.core.ElementCircle particle;
  public  org.opensourcephysics.display3d.core.ElementArrow velocityArrow;
  public  org.opensourcephysics.drawing3d.MultiTrail trajectory;
  public  org.opensourcephysics.display3d.core.Group group3D;
  public  org.opensourcephysics.drawing3d.VectorField vectorField;
  public  org.opensourcephysics.display3d.core.ElementPlane plane3D;
  public  javax.swing.JPanel controlPanel;
  public  javax.swing.JPanel buttonPanel;
  public  javax.swing.JButton playpause;
  public  javax.swing.JButton stepButton;
  public  javax.swing.JButton reset;
  public  javax.swing.JPanel sliderPanel;
  public  javax.swing.JPanel rPanel;
  /**
   * Typed as the library's double-valued slider. Both this slider and rField are bound to the same
   * variable R.
   */
  public  org.colos.ejs.library.control.swing.JSliderDouble SliderR;
  public  javax.swing.JLabel rLabel;
  public  javax.swing.JTextField rField;
  public  javax.swing.JPanel dPanel;
  public  org.colos.ejs.library.control.swing.JSliderDouble SliderD;
  public  javax.swing.JLabel dLabel;
  public  javax.swing.JTextField dField;
  public  javax.swing.JPanel topPanel;
  /**
   * This slider and the five after it are bound to the start values x0..vz0, not to the live x..vz
   * that the particle and trail use.
   */
  public  org.colos.ejs.library.control.swing.JSliderDouble Sliderx;
  public  org.colos.ejs.library.control.swing.JSliderDouble Slidery;
  public  org.colos.ejs.library.control.swing.JSliderDouble Sliderz;
  public  org.colos.ejs.library.control.swing.JSliderDouble Slidervx;
  public  org.colos.ejs.library.control.swing.JSliderDouble Slidervy;
  public  org.colos.ejs.library.control.swing.JSliderDouble Slidervz;
  public  javax.swing.JPanel sidePanel;
  /**
   * The only control bound to angle. It has no action of its own, so moving it changes angle and
   * nothing else in the model.
   */
  public  org.colos.ejs.library.control.swing.JSliderDouble rotationSlider;
  /**
   * One flag per model variable. When a flag is false, propagateValues() skips that variable, so
   * an edit the view is holding is not overwritten by the model.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __R_canBeChanged__ = true;
  private boolean __D_canBeChanged__ = true;
  private boolean __I_canBeChanged__ = true;
  private boolean __mu0_canBeChanged__ = true;
  private boolean __q_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __x0_canBeChanged__ = true;
  private boolean __y0_canBeChanged__ = true;
  private boolean __z0_canBeChanged__ = true;
  private boolean __vx0_canBeChanged__ = true;
  private boolean __vy0_canBeChanged__ = true;
  private boolean __vz0_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __z_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __vz_canBeChanged__ = true;
  private boolean __angle_canBeChanged__ = true;
  /**
   * The flag for n, the only int variable. read(String) fetches n with getInt rather than
   * getDouble.
   */
  private boolean __n_canBeChanged__ = true;
  /**
   * The four array variables have flags like the scalar ones. A blocked array is not pushed at
   * all, neither whole nor in part.
   */
  private boolean __xField_canBeChanged__ = true;
  private boolean __yField_canBeChanged__ = true;
  private boolean __zField_canBeChanged__ = true;
  private boolean __magField_canBeChanged__ = true;

  // -------------------------------------------------------------------------
  // Constructor
  // -------------------------------------------------------------------------

  /**
   * Construct initializes the internal components: targets, control and simulation
   * @param _simulation: the simulation for this view
   * @param _interface: the name of the interface
   * @param _frame: the parent frame
   */
  public HelmholtzCoilsView(HelmholtzCoilsSimulation _simulation,String _interface,Frame _frame) {
    // The superclass receives the simulation, interface name and parent frame before any
    // model-specific wiring happens here.
    super(_simulation,_interface,_frame);
    this._simulation = _simulation;
    // The model must already exist inside the simulation. The view never creates one itself.
    _model = (HelmholtzCoils) _simulation.getModel();
    // The back-link is set before _resetModel() and initialize() run, so those calls already find
    // this view attached to the model.
    _model._view = this;
    // The names "_simulation" and "_model" registered here are the same prefixes that the action
    // strings in createControl() begin with.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize() and before the first update(), so the values first
    // pushed to the view come from the reset state.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false); // prevents a update from inside "initialize"
    try {
      // If the jnlp.codebase property is unset or is not a valid URL, the constructor throws, the
      // empty catch swallows it, and construction goes on without a user codebase.
      setUserCodebase(new java.net.URL(java.lang.System.getProperty("jnlp.codebase")));
    } catch (Exception ex) {}
    update(); // initializes the control's values
    // Swing components are built only on the event dispatch thread. From any other thread,
    // invokeAndWait blocks until createControl() finishes there. If that call fails or is
    // interrupted, the stack trace is printed and construction carries on, possibly with some
    // elements missing.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) createControl(); else {
      try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); }});
      } catch(java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
      } catch(java.lang.InterruptedException exc) { exc.printStackTrace(); }
    }

    // Runs after createControl(), once the elements that the menu entries refer to exist.
    addElementsMenuEntries();
    // Solvers are set up only after the model has been reset and all controls exist. The update()
    // that follows pushes any values this step changed.
    _model._initializeSolvers();

    update(); // initializes the control's values
    // Updates of the simulation are switched back on only after both initial update() calls, and
    // before any listener is registered.
    setUpdateSimulation(true);
    // The listeners list changes that affect the state
    addListener("range","apply(\"range\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("R","apply(\"R\")");
    addListener("D","apply(\"D\")");
    addListener("I","apply(\"I\")");
    addListener("mu0","apply(\"mu0\")");
    addListener("q","apply(\"q\")");
    addListener("m","apply(\"m\")");
    addListener("x0","apply(\"x0\")");
    addListener("y0","apply(\"y0\")");
    addListener("z0","apply(\"z0\")");
    addListener("vx0","apply(\"vx0\")");
    addListener("vy0","apply(\"vy0\")");
    addListener("vz0","apply(\"vz0\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("z","apply(\"z\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("vz","apply(\"vz\")");
    addListener("angle","apply(\"angle\")");
    // The listener names are the same strings that read(String), propagateValues() and
    // blockVariable() test. A variable added to the model needs a matching entry in all four
    // places.
    addListener("n","apply(\"n\")");
    // The array variables get listeners in the same way as the scalars. Their copy back into the
    // model is done element by element in read(String).
    addListener("xField","apply(\"xField\")");
    addListener("yField","apply(\"yField\")");
    addListener("zField","apply(\"zField\")");
    addListener("magField","apply(\"magField\")");
  }

  // -------------------------------------------------------------------------
  // If the simulation changes the value of some variable, it must be reflected in the view, before it is drawn
  // -------------------------------------------------------------------------

  public void read() { }

  // -------------------------------------------------------------------------
  // If the view changes the value of some variable, it must be reflected in the simulation, after the change
  // -------------------------------------------------------------------------

  public void read(String _name) {
    // The tests are independent ifs, not else-ifs, but the names are all distinct, so at most one
    // branch runs. An unknown name changes nothing. Each branch copies the view's value into the
    // model field and sets that variable's flag back to true. For example, after
    // blockVariable("R") while SliderR is dragged, propagateValues() stops sending R. Then
    // read("R") stores the slider value in _model.R and re-enables the flag, and the next
    // propagateValues() sends _model.R back out.
    if("range".equals(_name)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("R".equals(_name)) {
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    }
    if("D".equals(_name)) {
      _model.D = getDouble("D");
      __D_canBeChanged__ = true;
    }
    if("I".equals(_name)) {
      _model.I = getDouble("I");
      __I_canBeChanged__ = true;
    }
    if("mu0".equals(_name)) {
      _model.mu0 = getDouble("mu0");
      __mu0_canBeChanged__ = true;
    }
    if("q".equals(_name)) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if("m".equals(_name)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if("x0".equals(_name)) {
      _model.x0 = getDouble("x0");
      __x0_canBeChanged__ = true;
    }
    if("y0".equals(_name)) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if("z0".equals(_name)) {
      _model.z0 = getDouble("z0");
      __z0_canBeChanged__ = true;
    }
    if("vx0".equals(_name)) {
      _model.vx0 = getDouble("vx0");
      __vx0_canBeChanged__ = true;
    }
    if("vy0".equals(_name)) {
      _model.vy0 = getDouble("vy0");
      __vy0_canBeChanged__ = true;
    }
    if("vz0".equals(_name)) {
      _model.vz0 = getDouble("vz0");
      __vz0_canBeChanged__ = true;
    }
    if("x".equals(_name)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if("y".equals(_name)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if("z".equals(_name)) {
      _model.z = getDouble("z");
      __z_canBeChanged__ = true;
    }
    if("vx".equals(_name)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if("vy".equals(_name)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if("vz".equals(_name)) {
      _model.vz = getDouble("vz");
      __vz_canBeChanged__ = true;
    }
    if("angle".equals(_name)) {
      _model.angle = getDouble("angle");
      __angle_canBeChanged__ = true;
    }
    if("n".equals(_name)) {
      // n is fetched as an int to match the model field. Every other scalar is fetched as a
      // double.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("xField".equals(_name)) {
      // Copied element by element into the model's own array, cut to the smaller size in each
      // dimension, so the model keeps the same array object.
      double[][][] sourceAux = (double[][][]) getValue("xField").getObject();
      int len = sourceAux.length;
      // Only the overlap is copied. For example, with a 10x1x10 view array and an 8x1x12 model
      // array, i runs to 8, j to 1 and k to 10. Model entries outside that overlap keep their old
      // values.
      if(len>_model.xField.length) len = _model.xField.length;
      for(int i=0;i<len;i++) {
        int len2 = sourceAux[i].length;
        // The bound is taken again for each row, so rows of differing lengths in either array are
        // each cut to the shorter of the two.
        if(len2>_model.xField[i].length) len2 = _model.xField[i].length;
        for(int j=0;j<len2;j++) {
          int len3 = sourceAux[i][j].length;
          if(len3>_model.xField[i][j].length) len3 = _model.xField[i][j].length;
          for(int k=0;k<len3;k++) _model.xField[i][j][k] = sourceAux[i][j][k];
        }
      }
      // The flag is reset only after the whole copy has finished.
      __xField_canBeChanged__ = true;
    }
    if("yField".equals(_name)) {
      // Same overlap-only copy as xField, into _model.yField.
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
      // Same overlap-only copy as xField, into _model.zField.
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
      // Same overlap-only copy as xField, into _model.magField.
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
      // After this, propagateValues() resumes sending magField, which feeds the vectorField's
      // magnitude binding.
      __magField_canBeChanged__ = true;
    }
  }
  // -------------------------------------------------------------------------
  // propagateValues
  // -------------------------------------------------------------------------

  /**
   * Sets the values of all variables that may be used by the view A variable may
   * want to be used when its value changes in the model, or from the java
   * interface,or simply when it is needed by any element.
   */
  @Override
  public void propagateValues() {
    // The play and pause state has no flag and is pushed on every pass. playpause is bound to
    // _isPaused, so the button follows the simulation's state even when that state was changed by
    // something other than the button.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each guarded setValue runs only while its flag is true. A variable held by blockVariable()
    // keeps whatever value the view last had until read(String) or reset() re-enables it.
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__R_canBeChanged__) setValue("R",_model.R);
    if(__D_canBeChanged__) setValue("D",_model.D);
    if(__I_canBeChanged__) setValue("I",_model.I);
    if(__mu0_canBeChanged__) setValue("mu0",_model.mu0);
    if(__q_canBeChanged__) setValue("q",_model.q);
    if(__m_canBeChanged__) setValue("m",_model.m);
    if(__x0_canBeChanged__) setValue("x0",_model.x0);
    if(__y0_canBeChanged__) setValue("y0",_model.y0);
    if(__z0_canBeChanged__) setValue("z0",_model.z0);
    if(__vx0_canBeChanged__) setValue("vx0",_model.vx0);
    if(__vy0_canBeChanged__) setValue("vy0",_model.vy0);
    if(__vz0_canBeChanged__) setValue("vz0",_model.vz0);
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__z_canBeChanged__) setValue("z",_model.z);
    if(__vx_canBeChanged__) setValue("vx",_model.vx);
    if(__vy_canBeChanged__) setValue("vy",_model.vy);
    if(__vz_canBeChanged__) setValue("vz",_model.vz);
    if(__angle_canBeChanged__) setValue("angle",_model.angle);
    // n is sent as an int, matching how read(String) reads it back.
    if(__n_canBeChanged__) setValue("n",_model.n);
    // The model's array objects are handed to setValue directly. Because read(String) writes into
    // these same arrays element by element, both directions work on the model's own storage.
    if(__xField_canBeChanged__) setValue("xField",_model.xField);
    if(__yField_canBeChanged__) setValue("yField",_model.yField);
    if(__zField_canBeChanged__) setValue("zField",_model.zField);
    if(__magField_canBeChanged__) setValue("magField",_model.magField);
  }
  // -------------------------------------------------------------------------
  // blockVariable: stops propagating a variable until the view reads it back
  // -------------------------------------------------------------------------

  public void blockVariable(String _varname) {
    // Each test is independent, so a name that matches nothing is ignored. Blocking a variable
    // that is already blocked has no further effect. Only read(String) for that name, or reset(),
    // sets the flag back to true.
    if("range".equals(_varname)) __range_canBeChanged__ = false;
    if("t".equals(_varname)) __t_canBeChanged__ = false;
    if("dt".equals(_varname)) __dt_canBeChanged__ = false;
    if("R".equals(_varname)) __R_canBeChanged__ = false;
    if("D".equals(_varname)) __D_canBeChanged__ = false;
    if("I".equals(_varname)) __I_canBeChanged__ = false;
    if("mu0".equals(_varname)) __mu0_canBeChanged__ = false;
    if("q".equals(_varname)) __q_canBeChanged__ = false;
    if("m".equals(_varname)) __m_canBeChanged__ = false;
    if("x0".equals(_varname)) __x0_canBeChanged__ = false;
    if("y0".equals(_varname)) __y0_canBeChanged__ = false;
    if("z0".equals(_varname)) __z0_canBeChanged__ = false;
    if("vx0".equals(_varname)) __vx0_canBeChanged__ = false;
    if("vy0".equals(_varname)) __vy0_canBeChanged__ = false;
    if("vz0".equals(_varname)) __vz0_canBeChanged__ = false;
    if("x".equals(_varname)) __x_canBeChanged__ = false;
    if("y".equals(_varname)) __y_canBeChanged__ = false;
    if("z".equals(_varname)) __z_canBeChanged__ = false;
    if("vx".equals(_varname)) __vx_canBeChanged__ = false;
    if("vy".equals(_varname)) __vy_canBeChanged__ = false;
    if("vz".equals(_varname)) __vz_canBeChanged__ = false;
    if("angle".equals(_varname)) __angle_canBeChanged__ = false;
    if("n".equals(_varname)) __n_canBeChanged__ = false;
    if("xField".equals(_varname)) __xField_canBeChanged__ = false;
    if("yField".equals(_varname)) __yField_canBeChanged__ = false;
    if("zField".equals(_varname)) __zField_canBeChanged__ = false;
    if("magField".equals(_varname)) __magField_canBeChanged__ = false;
  }

  // -------------------------------------------------------------------------
  // Constructor of the view itself
  // -------------------------------------------------------------------------

  private void createControl() {
    // A hidden 100 by 100 frame is added first, before mainFrame. It is never made visible here,
    // and nothing else in this view names it as a parent.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100"); 
    // Closing this frame is marked as exiting, with _model._onExit() as the exit action. The frame
    // uses a border layout, so the children below take the positions center, south, north and
    // east.
    mainFrame = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"mainFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Helmholtz")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","81,60")
      .setProperty("size","581,672")
      .getObject(); 
    // The box spans -range..range on each axis; the coils' axis is z.
    drawingPanel3D = (org.opensourcephysics.display3d.core.DrawingPanel3D)addElement(new org.colos.ejs.library.control.display3d.ControlDrawingPanel3D(),"drawingPanel3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","mainFrame")
      .setProperty("minimumX","%_model._method_for_drawingPanel3D_minimumX()%")
      .setProperty("maximumX","range")
      .setProperty("minimumY","%_model._method_for_drawingPanel3D_minimumY()%")
      .setProperty("maximumY","range")
      .setProperty("minimumZ","%_model._method_for_drawingPanel3D_minimumZ()%")
      .setProperty("maximumZ","range")
      .getObject(); 
    // Two open rings of diameter 2R, at z = -D/2 and z = D/2.
    coilA = (org.opensourcephysics.display3d.core.ElementCylinder)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(),"coilA")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","%_model._method_for_coilA_z()%")
      .setProperty("sizeX","%_model._method_for_coilA_sizeX()%")
      .setProperty("sizeY","%_model._method_for_coilA_sizeY()%")
      .setProperty("sizeZ","0.05")
      .setProperty("closedTop","false")
      .setProperty("closedBottom","false")
      .setProperty("lineColor","ORANGE")
      .setProperty("fillColor","ORANGE")
      .getObject(); 
    // Same fixed look as coilA. Only its z position and its two sizes come from their own model
    // methods.
    coilB = (org.opensourcephysics.display3d.core.ElementCylinder)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(),"coilB")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","%_model._method_for_coilB_z()%")
      .setProperty("sizeX","%_model._method_for_coilB_sizeX()%")
      .setProperty("sizeY","%_model._method_for_coilB_sizeY()%")
      .setProperty("sizeZ","0.05")
      .setProperty("closedTop","false")
      .setProperty("closedBottom","false")
      .setProperty("lineColor","ORANGE")
      .setProperty("fillColor","ORANGE")
      .getObject(); 
    // The particle's centre is bound to the live variables x, y and z, so it moves whenever
    // propagateValues() sends new positions. Its size is a fixed 0.1 on each axis.
    particle = (org.opensourcephysics.display3d.core.ElementCircle)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCircle(),"particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("sizeX","0.1")
      .setProperty("sizeY","0.1")
      .setProperty("sizeZ","0.1")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject(); 
    // Drawn half the velocity long, from the particle.
    velocityArrow = (org.opensourcephysics.display3d.core.ElementArrow)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DArrow(),"velocityArrow")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("z","z")
      .setProperty("sizeX","%_model._method_for_velocityArrow_sizeX()%")
      .setProperty("sizeY","%_model._method_for_velocityArrow_sizeY()%")
      .setProperty("sizeZ","%_model._method_for_velocityArrow_sizeZ()%")
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","BLUE")
      .getObject(); 
    // The trail takes each new point from x, y and z and keeps at most 3000 points. The
    // start-value sliders' actions are where the trail is begun again, as stated before Sliderx.
    trajectory = (org.opensourcephysics.drawing3d.MultiTrail)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DTrail(),"trajectory")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("inputX","x")
      .setProperty("inputY","y")
      .setProperty("inputZ","z")
      .setProperty("maximumPoints","3000")
      .setProperty("lineColor","RED")
      .getObject(); 
    // The field plane and its arrows, turned about the coils' axis by angle.
    group3D = (org.opensourcephysics.display3d.core.Group)addElement(new org.colos.ejs.library.control.display3d.ControlGroup3D(),"group3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("transformation","%_model._method_for_group3D_transformation()%")
      .getObject(); 
    // One row of points in y: the field on the plane y = 0 of the group, coloured by |B| from 0 to
    // mu0*I/R, twice the field at the centre of one coil.
    vectorField = (org.opensourcephysics.drawing3d.VectorField)addElement(new org.colos.ejs.library.control.display3d.ControlVectorField3DSimple(),"vectorField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","group3D")
      .setProperty("minimumX","%_model._method_for_vectorField_minimumX()%")
      .setProperty("maximumX","range")
      .setProperty("minimumY","0")
      .setProperty("maximumY","0")
      .setProperty("minimumZ","%_model._method_for_vectorField_minimumZ()%")
      .setProperty("maximumZ","range")
      .setProperty("xcomponent","xField")
      .setProperty("ycomponent","yField")
      .setProperty("zcomponent","zField")
      .setProperty("magnitude","magField")
      .setProperty("autoscale","false")
      .setProperty("minimum","0")
      .setProperty("maximum","%_model._method_for_vectorField_maximum()%")
      .getObject(); 
    // Turned from the x-y plane into the x-z plane, where the arrows are.
    plane3D = (org.opensourcephysics.display3d.core.ElementPlane)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DPlane(),"plane3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","group3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("sizeX","%_model._method_for_plane3D_sizeX()%")
      .setProperty("sizeY","%_model._method_for_plane3D_sizeY()%")
      .setProperty("transformation","x:90d")
      .setProperty("lineColor","LIGHTGRAY")
      .setProperty("fillColor","200,200,255,60")
      .getObject(); 
    // Holds the buttons on the west and the two geometry sliders in the centre, below the 3D
    // panel.
    controlPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","mainFrame")
      .setProperty("layout","BORDER:0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject(); 
    // The grid has one row and three columns, filled in the order the buttons are added:
    // play/pause, step, then reset.
    buttonPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,3,0,0")
      .setProperty("size","120,24")
      .getObject(); 
    // Both states call model methods: actionOn in one state and actionOff in the other, each with
    // its own image.
    playpause = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip","play/pause")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_playpause_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_playpause_actionOff()")
      .getObject(); 
    // A single step is done by _model._method_for_stepButton_action(). The button has no variable
    // binding.
    stepButton = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("action","_model._method_for_stepButton_action()")
      .getObject(); 
    // The reset action goes to the model method. This view's own reset() is a separate method.
    reset = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_reset_action()")
      .setProperty("tooltip","reset")
      .getObject(); 
    // A one-row, two-column grid, so rPanel and dPanel share the centre of controlPanel equally.
    sliderPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"sliderPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,2,0,0")
      .getObject(); 
    // Uses a border layout: the slider in the centre, the label on the west and the number field
    // on the east.
    rPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"rPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","sliderPanel")
      .setProperty("layout","border")
      .getObject(); 
    // R and D recompute the field as they change; the coils follow through their bindings.
    SliderR = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"SliderR")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","rPanel")
      .setProperty("variable","R")
      .setProperty("minimum","0.5")
      .setProperty("maximum","2.0")
      .setProperty("dragaction","_model._method_for_SliderR_dragaction()")
      .setProperty("action","_model._method_for_SliderR_action()")
      .setProperty("tooltip","Sets the coil radius.")
      .getObject(); 
    // The label text is fixed here and set again in reset().
    rLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"rLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","rPanel")
      .setProperty("text","  R:")
      .getObject(); 
    // Shows R with the pattern "0.0", so for example 1.37 is displayed as 1.4. Typed edits go
    // through _model._method_for_rField_action().
    rField = (javax.swing.JTextField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"rField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","rPanel")
      .setProperty("variable","R")
      .setProperty("format","0.0")
      .setProperty("action","_model._method_for_rField_action()")
      .setProperty("size","40,24")
      .getObject(); 
    // Same layout as rPanel, for the separation D.
    dPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"dPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","sliderPanel")
      .setProperty("layout","border")
      .getObject(); 
    // D ranges from 0.2 to 3.0 on the slider. The drag action and the release action are separate
    // model methods.
    SliderD = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"SliderD")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","dPanel")
      .setProperty("variable","D")
      .setProperty("minimum","0.2")
      .setProperty("maximum","3.0")
      .setProperty("dragaction","_model._method_for_SliderD_dragaction()")
      .setProperty("action","_model._method_for_SliderD_action()")
      .setProperty("tooltip","Sets the coil separation.")
      .getObject(); 
    // The label text is fixed here and set again in reset().
    dLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"dLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","dPanel")
      .setProperty("text","D:")
      .getObject(); 
    // Bound to D like SliderD, with the same one-decimal format as rField.
    dField = (javax.swing.JTextField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"dField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","dPanel")
      .setProperty("variable","D")
      .setProperty("format","0.0")
      .setProperty("action","_model._method_for_dField_action()")
      .setProperty("size","40,24")
      .setProperty("tooltip","Sets the coil separation.")
      .getObject(); 
    // A grid of two rows and three columns: the position sliders x, y, z fill the first row and
    // the velocity sliders vx, vy, vz fill the second, in the order they are added.
    topPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"topPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","mainFrame")
      .setProperty("layout","GRID:2,3,0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject(); 
    // The start sliders write x0..vz0 and put the particle there at once, starting its trail over.
    Sliderx = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Sliderx")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","topPanel")
      .setProperty("variable","x0")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","x=0.0")
      .setProperty("dragaction","_model._method_for_Sliderx_dragaction()")
      .setProperty("action","_model._method_for_Sliderx_action()")
      .getObject(); 
    // Same range and pattern as Sliderx, for the start value y0.
    Slidery = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Slidery")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","topPanel")
      .setProperty("variable","y0")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","y=0.0")
      .setProperty("dragaction","_model._method_for_Slidery_dragaction()")
      .setProperty("action","_model._method_for_Slidery_action()")
      .getObject(); 
    // Same range and pattern as Sliderx, for the start value z0.
    Sliderz = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Sliderz")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","topPanel")
      .setProperty("variable","z0")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","z=0.0")
      .setProperty("dragaction","_model._method_for_Sliderz_dragaction()")
      .setProperty("action","_model._method_for_Sliderz_action()")
      .getObject(); 
    // Same range as the position sliders. The format "vx=0.0" labels the value, for example
    // vx=0.5.
    Slidervx = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Slidervx")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","topPanel")
      .setProperty("variable","vx0")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","vx=0.0")
      .setProperty("dragaction","_model._method_for_Slidervx_dragaction()")
      .setProperty("action","_model._method_for_Slidervx_action()")
      .getObject(); 
    // Same range and pattern, for the start value vy0.
    Slidervy = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Slidervy")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","topPanel")
      .setProperty("variable","vy0")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","vy=0.0")
      .setProperty("dragaction","_model._method_for_Slidervy_dragaction()")
      .setProperty("action","_model._method_for_Slidervy_action()")
      .getObject(); 
    // Same range and pattern, for the start value vz0.
    Slidervz = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Slidervz")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","topPanel")
      .setProperty("variable","vz0")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","vz=0.0")
      .setProperty("dragaction","_model._method_for_Slidervz_dragaction()")
      .setProperty("action","_model._method_for_Slidervz_action()")
      .getObject(); 
    // Holds only rotationSlider, on the east side of mainFrame.
    sidePanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"sidePanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","mainFrame")
      .setProperty("layout","border")
      .getObject(); 
    // Turns group3D, the field plane and its arrows, about the coils' axis (degrees).
    rotationSlider = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"rotationSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","sidePanel")
      .setProperty("variable","angle")
      .setProperty("minimum","0.0")
      .setProperty("maximum","180.0")
      .setProperty("orientation","VERTICAL")
      .getObject(); 
  }

  // -------------------------------------------------------------------------
  // reset and initialize --> Fill with initialization of the elements
  // -------------------------------------------------------------------------

  @Override
  public void reset() {
    // Only literal properties are set again here. Properties bound to variables such as range, x
    // or R, and those taken from model methods in percent signs, are left alone. The literal
    // values must match the ones in createControl(). If one is changed, change both.
    getElement("mainFrame")
      .setProperty("title","Helmholtz")
      .setProperty("visible","true");
    // The drawing panel has no literal properties to restore, because all its bounds come from
    // range or from model methods.
    getElement("drawingPanel3D"); 
    getElement("coilA")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeZ","0.05")
      .setProperty("closedTop","false")
      .setProperty("closedBottom","false")
      .setProperty("lineColor","ORANGE")
      .setProperty("fillColor","ORANGE");
    // Same fixed look as coilA. The z position and sizes come from bindings, so they are not
    // listed here.
    getElement("coilB")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeZ","0.05")
      .setProperty("closedTop","false")
      .setProperty("closedBottom","false")
      .setProperty("lineColor","ORANGE")
      .setProperty("fillColor","ORANGE");
    // Restores the fixed size and colour. The position stays bound to x, y and z.
    getElement("particle")
      .setProperty("sizeX","0.1")
      .setProperty("sizeY","0.1")
      .setProperty("sizeZ","0.1")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED");
    // Only the colours are literal. The arrow's start point and its three sizes are bound.
    getElement("velocityArrow")
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","BLUE");
    // Restores the 3000-point limit and the colour.
    getElement("trajectory")
      .setProperty("maximumPoints","3000")
      .setProperty("lineColor","RED");
    // The group has only a bound transformation, so there is nothing literal to restore.
    getElement("group3D"); 
    // Keeps the single row at y = 0 and the fixed lower end of the colour scale with autoscale
    // off. The bound limits and components are left alone.
    getElement("vectorField")
      .setProperty("minimumY","0")
      .setProperty("maximumY","0")
      .setProperty("autoscale","false")
      .setProperty("minimum","0");
    // Restores the fixed quarter turn about x and the translucent fill. The size stays bound to
    // model methods.
    getElement("plane3D")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","0")
      .setProperty("transformation","x:90d")
      .setProperty("lineColor","LIGHTGRAY")
      .setProperty("fillColor","200,200,255,60");
    // Restores the border. The layout and position set at construction are not repeated here.
    getElement("controlPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonPanel")
      .setProperty("size","120,24");
    // Restores the tooltip and both images. The bound variable and the two actions are not
    // touched.
    getElement("playpause")
      .setProperty("tooltip","play/pause")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
    getElement("reset")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("tooltip","reset");
    getElement("sliderPanel"); 
    getElement("rPanel"); 
    // The slider range is reset to 0.5..2.0 and the tooltip is restored. The bound value R is not
    // changed here.
    getElement("SliderR")
      .setProperty("minimum","0.5")
      .setProperty("maximum","2.0")
      .setProperty("tooltip","Sets the coil radius.");
    getElement("rLabel")
      .setProperty("text","  R:");
    getElement("rField")
      .setProperty("format","0.0")
      .setProperty("size","40,24");
    getElement("dPanel"); 
    // The slider range is reset to 0.2..3.0, matching createControl().
    getElement("SliderD")
      .setProperty("minimum","0.2")
      .setProperty("maximum","3.0")
      .setProperty("tooltip","Sets the coil separation.");
    getElement("dLabel")
      .setProperty("text","D:");
    getElement("dField")
      .setProperty("format","0.0")
      .setProperty("size","40,24")
      .setProperty("tooltip","Sets the coil separation.");
    getElement("topPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    // Each start-value slider gets back its -1..1 range and its labelled format.
    getElement("Sliderx")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","x=0.0");
    getElement("Slidery")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","y=0.0");
    getElement("Sliderz")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","z=0.0");
    getElement("Slidervx")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","vx=0.0");
    getElement("Slidervy")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","vy=0.0");
    getElement("Slidervz")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","vz=0.0");
    getElement("sidePanel"); 
    // Restores the 0 to 180 range and the vertical orientation. The value itself stays bound to
    // angle.
    getElement("rotationSlider")
      .setProperty("minimum","0.0")
      .setProperty("maximum","180.0")
      .setProperty("orientation","VERTICAL");
    // Every flag is set back to true, so any variable held by blockVariable() is released and the
    // next propagateValues() sends all model values again.
    __range_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __R_canBeChanged__ = true;
    __D_canBeChanged__ = true;
    __I_canBeChanged__ = true;
    __mu0_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __z0_canBeChanged__ = true;
    __vx0_canBeChanged__ = true;
    __vy0_canBeChanged__ = true;
    __vz0_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __vz_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __yField_canBeChanged__ = true;
    __zField_canBeChanged__ = true;
    __magField_canBeChanged__ = true;
    // The superclass reset runs last, after the literal properties and all flags have been
    // restored.
    super.reset();
  }

} // End of class HelmholtzCoilsView
