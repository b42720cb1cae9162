/*
 * Builds a Swing window that draws particles, their velocity arrows and trails, and two
 * field-region rectangles, with sliders for charge, mass, gap ratio and field strength, and keeps
 * named view variables in step with fields of the model object. The constructor links view and
 * model both ways, resets the model, creates the elements on the event dispatch thread,
 * initializes the solvers and then registers one listener per variable. Values flow model to view
 * in propagateValues, which copies each model field unless blockVariable has cleared its flag.
 * They flow view to model in read(String), which copies the value back and sets the flag again.
 * reset restores the fixed element properties and sets every flag before delegating to the
 * superclass.
 */
package users.ntnu.fkh.em.ChargeInBField_pkg;

import java.awt.Frame;

/**
 * Binds one model instance to the control elements by variable name, with one boolean flag per
 * synchronized variable deciding whether the model value may overwrite the view value.
 */
class ChargeInBFieldView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View { 
  /**
   * Kept for the play and pause state pushed in propagateValues.
   */
  private  ChargeInBFieldSimulation _simulation;
  /**
   * Every synchronized variable is read from or written to a field of this object.
   */
  private  ChargeInBField _model;
  public  javax.swing.JPanel controlPanel;
  public  javax.swing.JPanel buttonPanel;
  public  javax.swing.JButton playpause;
  public  javax.swing.JButton reset;
  public  org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
  public  org.opensourcephysics.drawing2d.ElementShape leftMagnet;
  public  org.opensourcephysics.drawing2d.ElementShape rightMagnet;
  public  org.opensourcephysics.drawing2d.Set shapeSet;
  public  org.opensourcephysics.drawing2d.Set arrowSet;
  public  org.opensourcephysics.drawing2d.Set trailSet;
  public  javax.swing.JPanel sliderPanel;
  public  org.colos.ejs.library.control.swing.JSliderDouble SliderQ;
  public  org.colos.ejs.library.control.swing.JSliderDouble Sliderm;
  public  org.colos.ejs.library.control.swing.JSliderDouble Sliderd;
  public  org.colos.ejs.library.control.swing.JSliderDouble SliderB;
  public  java.awt.Component mainFrame;
  /**
   * Each flag starts true, so propagateValues pushes the model value; blockVariable clears it, and
   * read of the same name or reset sets it again.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __ratio_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __w_canBeChanged__ = true;
  private boolean __B_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __q_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __np_canBeChanged__ = true;

  // -------------------------------------------------------------------------
  // Constructor
  // -------------------------------------------------------------------------

  /**
   * Construct initializes the internal components: targets, control and simulation
   * @param _simulation: the simulation for this view
   * @param _interface: the name of the interface
   * @param _frame: the parent frame
   */
  public ChargeInBFieldView(ChargeInBFieldSimulation _simulation,String _interface,Frame _frame) {
    // The superclass receives the simulation, the interface name and the parent frame before any
    // element is created.
    super(_simulation,_interface,_frame);
    this._simulation = _simulation;
    // The cast throws ClassCastException if the simulation holds a model of another type.
    _model = (ChargeInBField) _simulation.getModel();
    // Back reference so the model can reach this view.
    _model._view = this;
    // Registering the two objects under these names lets action strings such as
    // "_model._method_for_reset_action()" in createControl be resolved against them.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize and before the first update, so the first values copied
    // into the view come from the reset state.
    _model._resetModel();
    initialize();
    // Updates stay switched off until after the elements exist and the solvers are initialized.
    setUpdateSimulation(false); // prevents a update from inside "initialize"
    try {
      // If the jnlp.codebase property is unset or not a valid URL, the exception is ignored and
      // the user codebase is left unchanged.
      setUserCodebase(new java.net.URL(java.lang.System.getProperty("jnlp.codebase")));
    } catch (Exception ex) {}
    // This first update runs before createControl, so the view variables already hold model values
    // when elements bind to them.
    update(); // initializes the control's values
    // Swing components are built on the event dispatch thread; invokeAndWait blocks until
    // createControl returns, so the lines below see every element. Either exception is only
    // printed and construction goes on.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) createControl(); else {
      try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); }});
      } catch(java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
      } catch(java.lang.InterruptedException exc) { exc.printStackTrace(); }
    }

    // Placed after createControl, once all named elements have been added.
    addElementsMenuEntries();
    // Solvers are initialized only after the view and its elements exist.
    _model._initializeSolvers();

    // A second update pushes the model values into the now created elements.
    update(); // initializes the control's values
    // From here on, changes made through the view may drive the simulation.
    setUpdateSimulation(true);
    // The listeners list changes that affect the state
    addListener("range","apply(\"range\")");
    // Each listener maps a variable name to the action apply with that name. The 21 names here
    // must match those in read, propagateValues, blockVariable and reset; a name left out of one
    // list would not be kept in step.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("ratio","apply(\"ratio\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("w","apply(\"w\")");
    addListener("B","apply(\"B\")");
    addListener("n","apply(\"n\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("q","apply(\"q\")");
    addListener("m","apply(\"m\")");
    addListener("np","apply(\"np\")");
  }

  // -------------------------------------------------------------------------
  // If the simulation changes the value of some variable, it must be reflected in the view, before it is drawn
  // -------------------------------------------------------------------------

  public void read() { }

  // -------------------------------------------------------------------------
  // If the view changes the value of some variable, it must be reflected in the simulation, after the change
  // -------------------------------------------------------------------------

  public void read(String _name) {
    // Every if is tested on each call, because they are not chained with else; an unknown name, or
    // null, matches none and changes nothing.
    if("range".equals(_name)) {
      // Setting the flag back to true lets propagateValues push this variable again after a block.
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("ratio".equals(_name)) {
      _model.ratio = getDouble("ratio");
      __ratio_canBeChanged__ = true;
    }
    if("x1".equals(_name)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__ = true;
    }
    if("x2".equals(_name)) {
      _model.x2 = getDouble("x2");
      __x2_canBeChanged__ = true;
    }
    if("w".equals(_name)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if("B".equals(_name)) {
      _model.B = getDouble("B");
      __B_canBeChanged__ = true;
    }
    if("n".equals(_name)) {
      // n and np are read with getInt because the model fields are integers.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("x".equals(_name)) {
      // Arrays are copied element by element into the model's existing array, so the model keeps
      // its own array object. The count is the shorter length: a view array of 5 into a model
      // array of 3 copies 3 values, and a view array of 2 copies 2 and leaves model index 2
      // unchanged.
      double[] sourceAux = (double[]) getValue("x").getObject();
      int len = sourceAux.length;
      if(len>_model.x.length) len = _model.x.length;
      for(int i=0;i<len;i++) _model.x[i] = sourceAux[i];
      __x_canBeChanged__ = true;
    }
    if("y".equals(_name)) {
      // Same clamped copy as for x, into the y array.
      double[] sourceAux = (double[]) getValue("y").getObject();
      int len = sourceAux.length;
      if(len>_model.y.length) len = _model.y.length;
      for(int i=0;i<len;i++) _model.y[i] = sourceAux[i];
      __y_canBeChanged__ = true;
    }
    if("vx".equals(_name)) {
      // Same clamped copy, into vx.
      double[] sourceAux = (double[]) getValue("vx").getObject();
      int len = sourceAux.length;
      if(len>_model.vx.length) len = _model.vx.length;
      for(int i=0;i<len;i++) _model.vx[i] = sourceAux[i];
      __vx_canBeChanged__ = true;
    }
    if("vy".equals(_name)) {
      // Same clamped copy, into vy.
      double[] sourceAux = (double[]) getValue("vy").getObject();
      int len = sourceAux.length;
      if(len>_model.vy.length) len = _model.vy.length;
      for(int i=0;i<len;i++) _model.vy[i] = sourceAux[i];
      __vy_canBeChanged__ = true;
    }
    if("q".equals(_name)) {
      // Values set by SliderQ reach the model here.
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if("m".equals(_name)) {
      // Values set by Sliderm reach the model here.
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if("np".equals(_name)) {
      // np also sets the trail length limit, through maximumPoints in createControl.
      _model.np = getInt("np");
      __np_canBeChanged__ = true;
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
    // The two state values are pushed on every call with no flag; playpause takes its state from
    // _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Every other variable is pushed only while its flag is true, so a value blocked by
    // blockVariable is not overwritten by the model until it has been read back.
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__size_canBeChanged__) setValue("size",_model.size);
    if(__ratio_canBeChanged__) setValue("ratio",_model.ratio);
    if(__x1_canBeChanged__) setValue("x1",_model.x1);
    if(__x2_canBeChanged__) setValue("x2",_model.x2);
    if(__w_canBeChanged__) setValue("w",_model.w);
    if(__B_canBeChanged__) setValue("B",_model.B);
    if(__n_canBeChanged__) setValue("n",_model.n);
    // The model's array object itself is handed over, not a copy made here.
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__vx_canBeChanged__) setValue("vx",_model.vx);
    if(__vy_canBeChanged__) setValue("vy",_model.vy);
    if(__q_canBeChanged__) setValue("q",_model.q);
    if(__m_canBeChanged__) setValue("m",_model.m);
    if(__np_canBeChanged__) setValue("np",_model.np);
  }
  // -------------------------------------------------------------------------
  // blockVariable: stops propagating a variable until the view reads it back
  // -------------------------------------------------------------------------

  public void blockVariable(String _varname) {
    // Clearing a flag keeps propagateValues from overwriting that variable until read of the same
    // name or reset sets it again; names not in the list are ignored.
    if("range".equals(_varname)) __range_canBeChanged__ = false;
    if("xmin".equals(_varname)) __xmin_canBeChanged__ = false;
    if("xmax".equals(_varname)) __xmax_canBeChanged__ = false;
    if("ymin".equals(_varname)) __ymin_canBeChanged__ = false;
    if("ymax".equals(_varname)) __ymax_canBeChanged__ = false;
    if("t".equals(_varname)) __t_canBeChanged__ = false;
    if("dt".equals(_varname)) __dt_canBeChanged__ = false;
    if("size".equals(_varname)) __size_canBeChanged__ = false;
    if("ratio".equals(_varname)) __ratio_canBeChanged__ = false;
    if("x1".equals(_varname)) __x1_canBeChanged__ = false;
    if("x2".equals(_varname)) __x2_canBeChanged__ = false;
    if("w".equals(_varname)) __w_canBeChanged__ = false;
    if("B".equals(_varname)) __B_canBeChanged__ = false;
    if("n".equals(_varname)) __n_canBeChanged__ = false;
    if("x".equals(_varname)) __x_canBeChanged__ = false;
    if("y".equals(_varname)) __y_canBeChanged__ = false;
    if("vx".equals(_varname)) __vx_canBeChanged__ = false;
    if("vy".equals(_varname)) __vy_canBeChanged__ = false;
    if("q".equals(_varname)) __q_canBeChanged__ = false;
    if("m".equals(_varname)) __m_canBeChanged__ = false;
    if("np".equals(_varname)) __np_canBeChanged__ = false;
  }

  // -------------------------------------------------------------------------
  // Constructor of the view itself
  // -------------------------------------------------------------------------

  private void createControl() {
    // An invisible frame named _TOP_SECRET_ is added first, with waitForReset set and a fixed size
    // of 100,100.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100"); 
    // The main window uses a border layout: the drawing panel fills the center, the slider row
    // sits at the top and the button area at the bottom. Closing it exits and first runs
    // _model._onExit().
    mainFrame = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"mainFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Charge in B field")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","81,60")
      .setProperty("size","656,455")
      .getObject(); 
    // Bottom strip that holds the button panel on its west side.
    controlPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","mainFrame")
      .setProperty("layout","BORDER:0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject(); 
    // Grid panel holding the playpause and reset buttons.
    buttonPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","controlPanel")
      .setProperty("layout","GRID:1,2,0,0")
      .getObject(); 
    // The button shows the play image and runs actionOn in one state, and the pause image and
    // actionOff in the other; its state follows _isPaused, which propagateValues refreshes.
    playpause = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","buttonPanel")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip","play/pause the simulation")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_playpause_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_playpause_actionOff()")
      .getObject(); 
    // Runs the model's reset action method when pressed.
    reset = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_reset_action()")
      .setProperty("tooltip","reset simulation")
      .getObject(); 
    // Autoscale is off, so the visible area is set only by the variables xmin, xmax, ymin and
    // ymax; square keeps equal scales on both axes.
    DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","mainFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .getObject(); 
    // Placed at x equal to xmax and anchored EAST, with width w. The height is not bound to a
    // variable; it comes from a model method named inside the percent signs.
    leftMagnet = (org.opensourcephysics.drawing2d.ElementShape)addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"leftMagnet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xmax")
      .setProperty("y","0")
      .setProperty("sizeX","w")
      .setProperty("sizeY","%_model._method_for_leftMagnet_sizeY()%")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","EAST")
      .setProperty("lineColor","200,220,208")
      .setProperty("fillColor","200,220,208")
      .getObject(); 
    // Mirror of leftMagnet: placed at xmin and anchored WEST, with its height again from a model
    // method.
    rightMagnet = (org.opensourcephysics.drawing2d.ElementShape)addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"rightMagnet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xmin")
      .setProperty("y","0")
      .setProperty("sizeX","w")
      .setProperty("sizeY","%_model._method_for_rightMagnet_sizeY()%")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","WEST")
      .setProperty("lineColor","200,220,208")
      .setProperty("fillColor","200,220,208")
      .getObject(); 
    // Draws one shape per element of the x and y arrays, each size by size. With position enabled,
    // changes made through the view come back through read("x") and read("y").
    shapeSet = (org.opensourcephysics.drawing2d.Set)addElement(new org.colos.ejs.library.control.drawing2d.ControlShapeSet2D(),"shapeSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("enabledPosition","true")
      .getObject(); 
    // One arrow per particle, starting at x[i],y[i], with components vx[i] and vy[i] in the
    // panel's world units, so the arrow length follows the speed directly.
    arrowSet = (org.opensourcephysics.drawing2d.Set)addElement(new org.colos.ejs.library.control.drawing2d.ControlArrowSet2D(),"arrowSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","vx")
      .setProperty("sizeY","vy")
      .setProperty("enabledSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject(); 
    // Each update adds the point (x, y) to the trail, keeps at most np points, and skips a point
    // that repeats the previous one.
    trailSet = (org.opensourcephysics.drawing2d.Set)addElement(new org.colos.ejs.library.control.drawing2d.ControlTrailSet2D(),"trailSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("inputX","x")
      .setProperty("inputY","y")
      .setProperty("maximumPoints","np")
      .setProperty("norepeat","true")
      .getObject(); 
    // Top row of the main frame holding the four sliders.
    sliderPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"sliderPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","mainFrame")
      .setProperty("layout","GRID:1,4,0,0")
      .getObject(); 
    // Charge slider from -5 to 5, bound to q, so negative charges can be chosen.
    SliderQ = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"SliderQ")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","sliderPanel")
      .setProperty("variable","q")
      .setProperty("minimum","-5")
      .setProperty("maximum","5.0")
      .setProperty("format","Q=0.0")
      .setProperty("tooltip","charge")
      .getObject(); 
    // Mass slider from 1 to 5, so m never reaches zero through the slider.
    Sliderm = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Sliderm")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","sliderPanel")
      .setProperty("variable","m")
      .setProperty("minimum","1.0")
      .setProperty("maximum","5.0")
      .setProperty("format","m=0.0")
      .setProperty("tooltip","mass")
      .getObject(); 
    // Bound to ratio in the range 0 to 1; while dragging it also runs a model method, so derived
    // values can follow the slider before it is released.
    Sliderd = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Sliderd")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","sliderPanel")
      .setProperty("variable","ratio")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.0")
      .setProperty("format","d=0.0")
      .setProperty("dragaction","_model._method_for_Sliderd_dragaction()")
      .setProperty("tooltip","width of zero B gap")
      .getObject(); 
    // Field slider from -5 to 5, bound to B; a negative value is allowed.
    SliderB = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"SliderB")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","sliderPanel")
      .setProperty("variable","B")
      .setProperty("minimum","-5.0")
      .setProperty("maximum","5.0")
      .setProperty("format","B=0.0")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("size","40,0")
      .setProperty("tooltip","strength of B-field")
      .getObject(); 
  }

  // -------------------------------------------------------------------------
  // reset and initialize --> Fill with initialization of the elements
  // -------------------------------------------------------------------------

  @Override
  public void reset() {
    // Only fixed properties are re-applied here; properties bound to variables, such as the
    // drawing limits or slider values, follow the model through propagateValues.
    getElement("mainFrame")
      .setProperty("title","Charge in B field")
      .setProperty("visible","true");
    getElement("controlPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    // Looked up with no property set, since createControl gave this panel only layout and parent.
    getElement("buttonPanel"); 
    getElement("playpause")
      .setProperty("tooltip","play/pause the simulation")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("reset")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("tooltip","reset simulation");
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
    // Bound properties x, sizeX and sizeY are not re-applied; only style, anchor, colors and y
    // are.
    getElement("leftMagnet")
      .setProperty("y","0")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","EAST")
      .setProperty("lineColor","200,220,208")
      .setProperty("fillColor","200,220,208");
    getElement("rightMagnet")
      .setProperty("y","0")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","WEST")
      .setProperty("lineColor","200,220,208")
      .setProperty("fillColor","200,220,208");
    getElement("shapeSet")
      .setProperty("enabledPosition","true");
    getElement("arrowSet")
      .setProperty("enabledSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED");
    // maximumPoints stays bound to np, so only norepeat needs restoring.
    getElement("trailSet")
      .setProperty("norepeat","true");
    // Looked up only, like buttonPanel.
    getElement("sliderPanel"); 
    getElement("SliderQ")
      .setProperty("minimum","-5")
      .setProperty("maximum","5.0")
      .setProperty("format","Q=0.0")
      .setProperty("tooltip","charge");
    getElement("Sliderm")
      .setProperty("minimum","1.0")
      .setProperty("maximum","5.0")
      .setProperty("format","m=0.0")
      .setProperty("tooltip","mass");
    getElement("Sliderd")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.0")
      .setProperty("format","d=0.0")
      .setProperty("tooltip","width of zero B gap");
    getElement("SliderB")
      .setProperty("minimum","-5.0")
      .setProperty("maximum","5.0")
      .setProperty("format","B=0.0")
      .setProperty("orientation","HORIZONTAL")
      .setProperty("size","40,0")
      .setProperty("tooltip","strength of B-field");
    // Every flag is set back to true so the next propagateValues pushes all model values, clearing
    // any blocks still in place.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __ratio_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __B_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    // The superclass reset runs last, after the flags have been restored.
    super.reset();
  }

} // End of class ChargeInBFieldView
