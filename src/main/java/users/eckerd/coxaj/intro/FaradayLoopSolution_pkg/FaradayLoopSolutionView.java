/*
 * Builds and drives the Swing and 3D interface for a loop in a time-varying magnetic field,
 * keeping nineteen named view variables in step with the public fields of the FaradayLoopSolution
 * model. The constructor links the model and the view, builds every widget on the event dispatch
 * thread through createControl, initializes the model's solvers and then registers one listener
 * per variable. propagateValues pushes model fields to the view by name. read copies one named
 * view value back into the model, and blockVariable stops a variable from being pushed until read
 * next copies it. reset restores the literal widget properties and clears every block, then calls
 * the library's own reset.
 */
package users.eckerd.coxaj.intro.FaradayLoopSolution_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlArrowSet3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;

/**
 * A class to represent the simulation view
 */
@SuppressWarnings("serial")
class FaradayLoopSolutionView extends EjsControl implements View {
  /**
   * Owning simulation; supplies the play and pause state sent by propagateValues and the
   * translateString lookups used for titles, labels, sizes, image paths and formats.
   */
  private FaradayLoopSolutionSimulation _simulation;
  /**
   * Model whose public fields read and propagateValues access directly; its methods are also named
   * in action and property strings through the _model target.
   */
  private FaradayLoopSolution _model;

  /**
   * Each widget field is filled from addElement(...).getObject() in createControl, so it stays
   * null until that method has run.
   */
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  public Component plottingFrame;
  /**
   * plot draws a model-computed y value and trace draws emf, both against t, on plottingPanel.
   */
  public org.opensourcephysics.displayejs.InteractiveTrace plot;
  public org.opensourcephysics.displayejs.InteractiveTrace trace;
  public JPanel buttonsPanel;
  /**
   * control holds the play/pause and reset buttons; wave holds the three waveform choices; sliders
   * stacks the exponent, frequency and amplitude rows.
   */
  public JPanel control;
  public JButton playPauseButton;
  public JButton resetButton;
  public JPanel wave;
  public JRadioButton sinWave;
  public JRadioButton squareWave;
  public JRadioButton triangularWave;
  public JPanel sliders;
  public JPanel panel1;
  public JLabel label;
  public JComboBox comboBox;
  public JPanel panel2;
  public JLabel label2;
  /**
   * Frequency slider, bound to the view variable w.
   */
  public JSliderDouble freq;
  public JTextField field3;
  public JPanel panel3;
  public JLabel label3;
  public JSliderDouble BAmpl;
  public JTextField field4;
  /**
   * Second window holding the 3D view of the loop and field arrows, plus the radius and angle
   * controls.
   */
  public Component drawingFrame2;
  public org.opensourcephysics.display3d.core.DrawingPanel3D drawingPanel3D;
  public org.opensourcephysics.display3d.core.Group BField;
  public org.opensourcephysics.display3d.core.ElementCylinder cylinder3D;
  /**
   * buttonsPanel2 sits under the 3D panel and holds the area row for the radius and the
   * angleAdjust row for the angle.
   */
  public JPanel buttonsPanel2;
  public JPanel area;
  public JLabel r;
  public JSliderDouble radius;
  public JTextField field2;
  public JPanel angleAdjust;
  public JLabel angle;
  public JSliderDouble angleSlider;
  public JTextField field;

  /**
   * There is one flag per view variable. While a flag is true, propagateValues sends the model
   * value; blockVariable sets it false, holding the view value back until read copies it in or
   * reset clears all flags. Every flag starts true, so the first update sends every value.
   */
  private boolean __dt_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __Bx_canBeChanged__ = true;
  private boolean __BxOld_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __angle_canBeChanged__ = true;
  private boolean __emf_canBeChanged__ = true;
  private boolean __i_canBeChanged__ = true;
  private boolean __xLocation_canBeChanged__ = true;
  private boolean __yLocation_canBeChanged__ = true;
  private boolean __Location_canBeChanged__ = true;
  private boolean __transform_canBeChanged__ = true;
  private boolean __sinWave_canBeChanged__ = true;
  private boolean __squareWave_canBeChanged__ = true;
  private boolean __triangleWave_canBeChanged__ = true;
  private boolean __yRange_canBeChanged__ = true;
  private boolean __yExp_canBeChanged__ = true;
  private boolean __w_canBeChanged__ = true;
  private boolean __BAmplitude_canBeChanged__ = true;

  // Constructor
  public FaradayLoopSolutionView(final FaradayLoopSolutionSimulation simulation, final String _viewName, Frame parentFrame) {
    // The library base class receives the simulation, view name and parent frame before any target
    // or element exists.
    super(simulation,_viewName,parentFrame);
    _simulation = simulation;
    // The cast requires the simulation's model to be a FaradayLoopSolution; the assignment after
    // it gives the model a reference back to this view.
    _model = (FaradayLoopSolution) simulation.getModel();
    _model._view = this;
    // Registering these targets under the names _simulation and _model is what lets strings such
    // as "_model._method_for_resetButton_action()" and "_model._onExit()" in createControl refer
    // to these objects; these registrations come before createControl runs.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset and initialized before any widget exists, so the first update sends those
    // starting values.
    _model._resetModel();
    // Initialize variables
    initialize();
    // Forwarding of updates to the simulation is off while the interface is assembled; it is
    // switched back on just before the listeners are registered.
    setUpdateSimulation(false);
    // Codebase
    try {
      // The codebase comes from the jnlp.codebase system property. If that property is unset or is
      // not a valid URL, the exception is ignored and setUserCodebase is not called.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) { }
    // First update, made before createControl has built any widget.
    update();
    // The second part of the interface has to be created on the EDT
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        // invokeAndWait blocks the constructing thread until createControl finishes, so the widget
        // fields are set when construction continues. An InvocationTargetException or an
        // interruption is only printed, and construction carries on with whatever elements were
        // made.
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
      } catch (InterruptedException exc) { exc.printStackTrace(); }
    }
    // Runs after createControl, so every element already exists when the menu entries are added.
    addElementsMenuEntries();
    // Initialize model after GUI is created
    _model._initializeSolvers();
    // Second update, made after the solvers are initialized, which sends the model state into the
    // now complete interface.
    update();
    // Listeners:
    setUpdateSimulation(true);
    // Each variable gets a listener whose action string calls apply with that same name. The names
    // match those handled by read, propagateValues, blockVariable and reset, so a new variable
    // needs an entry in each of these, plus its own flag field.
    addListener("dt","apply(\"dt\")");
    addListener("t","apply(\"t\")");
    addListener("Bx","apply(\"Bx\")");
    addListener("BxOld","apply(\"BxOld\")");
    addListener("r","apply(\"r\")");
    addListener("angle","apply(\"angle\")");
    addListener("emf","apply(\"emf\")");
    addListener("i","apply(\"i\")");
    addListener("xLocation","apply(\"xLocation\")");
    addListener("yLocation","apply(\"yLocation\")");
    addListener("Location","apply(\"Location\")");
    addListener("transform","apply(\"transform\")");
    addListener("sinWave","apply(\"sinWave\")");
    addListener("squareWave","apply(\"squareWave\")");
    addListener("triangleWave","apply(\"triangleWave\")");
    addListener("yRange","apply(\"yRange\")");
    addListener("yExp","apply(\"yExp\")");
    addListener("w","apply(\"w\")");
    addListener("BAmplitude","apply(\"BAmplitude\")");        
  }

  // Reads the values of the variables in the view
  public void read() { }

  // Reads the value of the variable of the given name in the view
  public void read(String _name) {
    // Each name is tested by a separate if with no else; because the names are distinct, at most
    // one branch runs, and an unknown name changes nothing. Each branch copies the view value into
    // the model field and then sets the flag true, so propagateValues sends that field again.
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("Bx".equals(_name)) {
      _model.Bx = getDouble("Bx");
      __Bx_canBeChanged__ = true;
    }
    if("BxOld".equals(_name)) {
      _model.BxOld = getDouble("BxOld");
      __BxOld_canBeChanged__ = true;
    }
    if("r".equals(_name)) {
      _model.r = getDouble("r");
      __r_canBeChanged__ = true;
    }
    if("angle".equals(_name)) {
      // angle is read with getInt, unlike the double sliders, even though its slider and field
      // start at 90.0.
      _model.angle = getInt("angle");
      __angle_canBeChanged__ = true;
    }
    if("emf".equals(_name)) {
      _model.emf = getDouble("emf");
      __emf_canBeChanged__ = true;
    }
    if("i".equals(_name)) {
      // i is also read with getInt.
      _model.i = getInt("i");
      __i_canBeChanged__ = true;
    }
    if("xLocation".equals(_name)) {
      // Array values are copied element by element into the existing model array; the count is the
      // shorter of the two lengths. For example, a view array of 5 into a model array of 3 copies
      // 3 values, while a view array of 2 copies 2 and leaves model entries from index 2 onward
      // unchanged.
      double[] tmpResult = (double[]) getValue("xLocation").getObject();
      int len0 = tmpResult.length;
      if(len0>_model.xLocation.length) len0 = _model.xLocation.length;
      for(int i0 = 0; i0<len0; i0++) {
        _model.xLocation[i0] = tmpResult[i0];
      }
      __xLocation_canBeChanged__ = true;
    }
    if("yLocation".equals(_name)) {
      double[] tmpResult = (double[]) getValue("yLocation").getObject();
      int len0 = tmpResult.length;
      if(len0>_model.yLocation.length) len0 = _model.yLocation.length;
      for(int i0 = 0; i0<len0; i0++) {
        _model.yLocation[i0] = tmpResult[i0];
      }
      __yLocation_canBeChanged__ = true;
    }
    if("Location".equals(_name)) {
      // The two-dimensional Location array is clipped the same way: only as many rows as the
      // shorter row count, and within each row only up to the shorter row length, so model rows
      // keep their sizes.
      double[][] tmpResult = (double[][]) getValue("Location").getObject();
      int len0 = tmpResult.length;
      if(len0 > _model.Location.length) len0 = _model.Location.length;
      for(int i0 = 0; i0<len0; i0++) {
        int len1 = tmpResult[i0].length;
        if(len1>_model.Location[i0].length) len1 = _model.Location[i0].length;
        for(int i1 = 0; i1<len1; i1++) {
          _model.Location[i0][i1] = tmpResult[i0][i1];
        }
      }
      __Location_canBeChanged__ = true;
    }
    if("transform".equals(_name)) {
      // transform is a string; the cylinder's transformation property refers to it.
      _model.transform = getString("transform");
      __transform_canBeChanged__ = true;
    }
    if("sinWave".equals(_name)) {
      // The three waveform booleans are read one at a time, each from its own radio button
      // variable.
      _model.sinWave = getBoolean("sinWave");
      __sinWave_canBeChanged__ = true;
    }
    if("squareWave".equals(_name)) {
      _model.squareWave = getBoolean("squareWave");
      __squareWave_canBeChanged__ = true;
    }
    if("triangleWave".equals(_name)) {
      _model.triangleWave = getBoolean("triangleWave");
      __triangleWave_canBeChanged__ = true;
    }
    if("yRange".equals(_name)) {
      _model.yRange = getDouble("yRange");
      __yRange_canBeChanged__ = true;
    }
    if("yExp".equals(_name)) {
      _model.yExp = getInt("yExp");
      __yExp_canBeChanged__ = true;
    }
    if("w".equals(_name)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if("BAmplitude".equals(_name)) {
      _model.BAmplitude = getDouble("BAmplitude");
      __BAmplitude_canBeChanged__ = true;
    }
  }

  // Send the values of the variables to the view
  public void propagateValues() {
    // Play and pause state is sent on every call and has no flag; the play/pause button is bound
    // to _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Every other variable is sent only while its flag is true, so a blocked variable keeps
    // whatever value the view currently holds.
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__Bx_canBeChanged__) setValue("Bx",_model.Bx);
    if(__BxOld_canBeChanged__) setValue("BxOld",_model.BxOld);
    if(__r_canBeChanged__) setValue("r",_model.r);
    if(__angle_canBeChanged__) setValue("angle",_model.angle);
    if(__emf_canBeChanged__) setValue("emf",_model.emf);
    if(__i_canBeChanged__) setValue("i",_model.i);
    if(__xLocation_canBeChanged__) setValue("xLocation",_model.xLocation);
    if(__yLocation_canBeChanged__) setValue("yLocation",_model.yLocation);
    if(__Location_canBeChanged__) setValue("Location",_model.Location);
    if(__transform_canBeChanged__) setValue("transform",_model.transform);
    if(__sinWave_canBeChanged__) setValue("sinWave",_model.sinWave);
    if(__squareWave_canBeChanged__) setValue("squareWave",_model.squareWave);
    if(__triangleWave_canBeChanged__) setValue("triangleWave",_model.triangleWave);
    if(__yRange_canBeChanged__) setValue("yRange",_model.yRange);
    if(__yExp_canBeChanged__) setValue("yExp",_model.yExp);
    if(__w_canBeChanged__) setValue("w",_model.w);
    if(__BAmplitude_canBeChanged__) setValue("BAmplitude",_model.BAmplitude);
  }

  // Fixes a value in the view
  public void blockVariable(String _name) {
    // A matching name sets its flag false, and unknown names are ignored. A block lasts until read
    // copies that variable or reset clears every flag; blocking an already blocked name has no
    // further effect.
    if("dt".equals(_name)) __dt_canBeChanged__ = false;
    if("t".equals(_name)) __t_canBeChanged__ = false;
    if("Bx".equals(_name)) __Bx_canBeChanged__ = false;
    if("BxOld".equals(_name)) __BxOld_canBeChanged__ = false;
    if("r".equals(_name)) __r_canBeChanged__ = false;
    if("angle".equals(_name)) __angle_canBeChanged__ = false;
    if("emf".equals(_name)) __emf_canBeChanged__ = false;
    if("i".equals(_name)) __i_canBeChanged__ = false;
    if("xLocation".equals(_name)) __xLocation_canBeChanged__ = false;
    if("yLocation".equals(_name)) __yLocation_canBeChanged__ = false;
    if("Location".equals(_name)) __Location_canBeChanged__ = false;
    if("transform".equals(_name)) __transform_canBeChanged__ = false;
    if("sinWave".equals(_name)) __sinWave_canBeChanged__ = false;
    if("squareWave".equals(_name)) __squareWave_canBeChanged__ = false;
    if("triangleWave".equals(_name)) __triangleWave_canBeChanged__ = false;
    if("yRange".equals(_name)) __yRange_canBeChanged__ = false;
    if("yExp".equals(_name)) __yExp_canBeChanged__ = false;
    if("w".equals(_name)) __w_canBeChanged__ = false;
    if("BAmplitude".equals(_name)) __BAmplitude_canBeChanged__ = false;
  }

  // Creates the graphical interface part that runs on the EDT
  private void createControl() {
    // Elements are added in parent-before-child order, because each addElement registers its
    // element under a name that later elements use in their parent property. Each element's object
    // is cast into the matching field, so a changed element class must still produce that type or
    // the cast fails.
    ControlElement element;
    // An extra frame is added first: hidden, with waitForReset set and a fixed 100 by 100 size. No
    // other element names it as parent.
    element = addElement(new ControlFrame(),"_TOP_SECRET_");
    element.setProperty("waitForReset","true");
    element.setProperty("visible","false");
    element.setProperty("background","green");
    element.setProperty("size","100,100");
    // Main plot window. Its exit property is set, and onExit calls _model._onExit() when the
    // window is closed.
    plottingFrame = (Component) addElement(new ControlFrame(),"plottingFrame").getObject();
    element = getElement("plottingFrame");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("exit","true");
    element.setProperty("onExit","_model._onExit()");
    element.setProperty("waitForReset","true");
    // Titles, sizes, image paths and formats go through translateString with a key and a quoted
    // default, so a translation table can replace the default text.
    element.setProperty("title",_simulation.translateString("View.plottingFrame.title","\"Frame\""));
    element.setProperty("layout","border");
    element.setProperty("visible","true");
    element.setProperty("location","44,9");
    element.setProperty("size",_simulation.translateString("View.plottingFrame.size","\"510,423\""));
    // The plot fills the frame's center. x autoscales while y does not; the y limits come from two
    // model methods, and the percent signs mark those values as model-method expressions rather
    // than literals.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel").getObject();
    element = getElement("plottingPanel");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","center");
    element.setProperty("parent","plottingFrame");
    element.setProperty("autoscaleX","true");
    element.setProperty("autoscaleY","false");
    element.setProperty("minimumY","%_model._method_for_plottingPanel_minimumY()%");
    element.setProperty("maximumY","%_model._method_for_plottingPanel_maximumY()%");
    element.setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Plot\""));
    element.setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"Time (sec)\""));
    element.setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"B (mT) & emf (V)\""));
    // Blue curve: x is bound to the view variable t and y to a model method. Up to 1000 points are
    // kept, and the points are joined by a 3-pixel line.
    plot = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"plot").getObject();
    element = getElement("plot");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","plottingPanel");
    element.setProperty("x","t");
    element.setProperty("y","%_model._method_for_plot_y()%");
    element.setProperty("maxpoints","1000");
    element.setProperty("norepeat","true");
    element.setProperty("connected","true");
    element.setProperty("color","BLUE");
    element.setProperty("stroke","3");
    // Red curve of emf against the same t, so both curves share the time axis; this is why the
    // y-axis title names both B and emf.
    trace = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"trace").getObject();
    element = getElement("trace");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","plottingPanel");
    element.setProperty("x","t");
    element.setProperty("y","emf");
    element.setProperty("maxpoints","1000");
    element.setProperty("norepeat","true");
    element.setProperty("connected","true");
    element.setProperty("color","RED");
    element.setProperty("stroke","3");
    // Strip under the plot laid out as a 1 by 3 grid. Its cells are filled in the order the
    // children are added: control, then wave, then sliders.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel").getObject();
    element = getElement("buttonsPanel");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","south");
    element.setProperty("parent","plottingFrame");
    element.setProperty("layout","GRID:1,3,0,0");
    element.setProperty("borderType","LOWERED_ETCHED");
    control = (JPanel) addElement(new ControlPanel(),"control").getObject();
    element = getElement("control");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","buttonsPanel");
    element.setProperty("layout","HBOX");
    element.setProperty("size",_simulation.translateString("View.control.size","\"0,0\""));
    // Two-state button bound to _isPaused, which propagateValues refreshes on each update.
    // actionOn and actionOff call separate model methods; the on state shows the play image and
    // the off state the pause image.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton").getObject();
    element = getElement("playPauseButton");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","west");
    element.setProperty("parent","control");
    element.setProperty("variable","_isPaused");
    element.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"));
    element.setProperty("actionOn","_model._method_for_playPauseButton_actionOn()");
    element.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    element.setProperty("actionOff","_model._method_for_playPauseButton_actionOff()");
    // The reset button only calls a model method; every element gets the same second action,
    // updateAfterModelAction().
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").getObject();
    element = getElement("resetButton");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","center");
    element.setProperty("parent","control");
    element.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    element.setProperty("action","_model._method_for_resetButton_action()");
    wave = (JPanel) addElement(new ControlPanel(),"wave").getObject();
    element = getElement("wave");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","buttonsPanel");
    element.setProperty("layout","border");
    // Three radio buttons, each bound to its own boolean and calling its own model action; sine
    // starts selected.
    sinWave = (JRadioButton) addElement(new ControlRadioButton(),"sinWave").getObject();
    element = getElement("sinWave");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","north");
    element.setProperty("parent","wave");
    element.setProperty("variable","sinWave");
    element.setProperty("selected","true");
    element.setProperty("text",_simulation.translateString("View.sinWave.text","\"sine\""));
    element.setProperty("action","_model._method_for_sinWave_action()");
    squareWave = (JRadioButton) addElement(new ControlRadioButton(),"squareWave").getObject();
    element = getElement("squareWave");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","center");
    element.setProperty("parent","wave");
    element.setProperty("variable","squareWave");
    element.setProperty("text",_simulation.translateString("View.squareWave.text","\"square\""));
    element.setProperty("action","_model._method_for_squareWave_action()");
    // The element is named triangularWave but its variable is triangleWave. getElement and reset
    // use the element name, while read, propagateValues and blockVariable use the variable name.
    triangularWave = (JRadioButton) addElement(new ControlRadioButton(),"triangularWave").getObject();
    element = getElement("triangularWave");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","south");
    element.setProperty("parent","wave");
    element.setProperty("variable","triangleWave");
    element.setProperty("text",_simulation.translateString("View.triangularWave.text","\"triangle\""));
    element.setProperty("action","_model._method_for_triangularWave_action()");
    sliders = (JPanel) addElement(new ControlPanel(),"sliders").getObject();
    element = getElement("sliders");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","buttonsPanel");
    element.setProperty("layout","VBOX");
    panel1 = (JPanel) addElement(new ControlPanel(),"panel1").getObject();
    element = getElement("panel1");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","sliders");
    element.setProperty("layout","border");
    label = (JLabel) addElement(new ControlLabel(),"label").getObject();
    element = getElement("label");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","west");
    element.setProperty("parent","panel1");
    element.setProperty("text",_simulation.translateString("View.label.text","\"y Range = 1 E \""));
    // The combo box sits after the label reading y Range = 1 E and picks an integer exponent yExp
    // from -3 to 3, starting at 0; its action calls a model method.
    comboBox = (JComboBox) addElement(new ControlComboBox(),"comboBox").getObject();
    element = getElement("comboBox");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","center");
    element.setProperty("parent","panel1");
    element.setProperty("options",_simulation.translateString("View.comboBox.options","\"-3;-2;-1;0;1;2;3\""));
    element.setProperty("variable","yExp");
    element.setProperty("value",_simulation.translateString("View.comboBox.value","0"));
    element.setProperty("action","_model._method_for_comboBox_action()");
    panel2 = (JPanel) addElement(new ControlPanel(),"panel2").getObject();
    element = getElement("panel2");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","sliders");
    element.setProperty("layout","border");
    label2 = (JLabel) addElement(new ControlLabel(),"label2").getObject();
    element = getElement("label2");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","west");
    element.setProperty("parent","panel2");
    element.setProperty("text",_simulation.translateString("View.label2.text","\"Freq\""));
    // Frequency slider bound to w, running from 10 to 1000 and starting at its minimum of 10.
    freq = (JSliderDouble) addElement(new ControlSlider(),"freq").getObject();
    element = getElement("freq");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","center");
    element.setProperty("parent","panel2");
    element.setProperty("variable","w");
    element.setProperty("value","10");
    element.setProperty("minimum","10");
    element.setProperty("maximum","1000");
    element.setProperty("action","_model._method_for_freq_action()");
    // field3 shows w read-only beside the slider with a four-digit format, so a value of 10 shows
    // as 0010.
    field3 = (JTextField) addElement(new ControlParsedNumberField(),"field3").getObject();
    element = getElement("field3");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","east");
    element.setProperty("parent","panel2");
    element.setProperty("variable","w");
    element.setProperty("format",_simulation.translateString("View.field3.format","\"0000\""));
    element.setProperty("editable","false");
    panel3 = (JPanel) addElement(new ControlPanel(),"panel3").getObject();
    element = getElement("panel3");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","sliders");
    element.setProperty("layout","border");
    label3 = (JLabel) addElement(new ControlLabel(),"label3").getObject();
    element = getElement("label3");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","west");
    element.setProperty("parent","panel3");
    element.setProperty("text",_simulation.translateString("View.label3.text","\"B (mT)\""));
    // Amplitude slider bound to BAmplitude, from 1.0 to 3.0 and starting at 1.0. field4 shares the
    // binding read-only, so moving the slider updates the field.
    BAmpl = (JSliderDouble) addElement(new ControlSlider(),"BAmpl").getObject();
    element = getElement("BAmpl");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","center");
    element.setProperty("parent","panel3");
    element.setProperty("variable","BAmplitude");
    element.setProperty("value","1.0");
    element.setProperty("minimum","1.0");
    element.setProperty("maximum","3.0");
    element.setProperty("action","_model._method_for_BAmpl_action()");
    field4 = (JTextField) addElement(new ControlParsedNumberField(),"field4").getObject();
    element = getElement("field4");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","east");
    element.setProperty("parent","panel3");
    element.setProperty("variable","BAmplitude");
    element.setProperty("editable","false");
    // The 3D window gets its own position and size, apart from the plot window.
    drawingFrame2 = (Component) addElement(new ControlFrame(),"drawingFrame2").getObject();
    element = getElement("drawingFrame2");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("waitForReset","true");
    element.setProperty("title",_simulation.translateString("View.drawingFrame2.title","\"Frame\""));
    element.setProperty("layout","border");
    element.setProperty("visible","true");
    element.setProperty("location","262,380");
    element.setProperty("size",_simulation.translateString("View.drawingFrame2.size","\"312,308\""));
    // The 3D panel spans -3 to 3 on each axis with a fixed camera; reset sets the same numbers
    // again.
    drawingPanel3D = (org.opensourcephysics.display3d.core.DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D").getObject();
    element = getElement("drawingPanel3D");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","center");
    element.setProperty("parent","drawingFrame2");
    element.setProperty("minimumX","-3");
    element.setProperty("maximumX","3");
    element.setProperty("minimumY","-3");
    element.setProperty("maximumY","3");
    element.setProperty("minimumZ","-3");
    element.setProperty("maximumZ","3");
    element.setProperty("cameraAzimuth","-1.1599999999999953");
    element.setProperty("cameraAltitude","0.11420367320510241");
    element.setProperty("cameraFocusX","0.0");
    element.setProperty("cameraFocusY","0.0");
    element.setProperty("cameraFocusZ","0.0");
    element.setProperty("cameraRotation","0.0");
    element.setProperty("cameraDistanceToScreen","14.12");
    // Arrow set for the field. Its count and x length come from model methods and its positions
    // from the two-dimensional Location array; zero y and z sizes make every arrow point along x
    // only.
    BField = (org.opensourcephysics.display3d.core.Group) addElement(new ControlArrowSet3D(),"BField").getObject();
    element = getElement("BField");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","drawingPanel3D");
    element.setProperty("numberOfElements","%_model._method_for_BField_numberOfElements()%");
    element.setProperty("position","Location");
    element.setProperty("sizeX","%_model._method_for_BField_sizeX()%");
    element.setProperty("sizeY","0");
    element.setProperty("sizeZ","0");
    element.setProperty("lineColor","GREEN");
    element.setProperty("fillColor","GREEN");
    // The loop is a cylinder at the origin. Its x and y sizes follow r and its z size is a thin
    // 0.2; both ends are open. Its orientation comes from the transform string variable.
    cylinder3D = (org.opensourcephysics.display3d.core.ElementCylinder) addElement(new ControlElement3DCylinder(),"cylinder3D").getObject();
    element = getElement("cylinder3D");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","drawingPanel3D");
    element.setProperty("x","0");
    element.setProperty("y","0");
    element.setProperty("z","0");
    element.setProperty("sizeX","r");
    element.setProperty("sizeY","r");
    element.setProperty("sizeZ","0.2");
    element.setProperty("transformation","%transform%");
    element.setProperty("enabledPosition","true");
    element.setProperty("closedTop","false");
    element.setProperty("closedBottom","false");
    element.setProperty("lineColor","BLUE");
    buttonsPanel2 = (JPanel) addElement(new ControlPanel(),"buttonsPanel2").getObject();
    element = getElement("buttonsPanel2");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","south");
    element.setProperty("parent","drawingFrame2");
    // Two rows, one column, with 10-pixel gaps: area first, then angleAdjust.
    element.setProperty("layout","GRID:2,1,10,10");
    element.setProperty("visible","true");
    element.setProperty("borderType","LOWERED_ETCHED");
    area = (JPanel) addElement(new ControlPanel(),"area").getObject();
    element = getElement("area");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","buttonsPanel2");
    // area lines up the r label, radius slider and field2 in a right-aligned flow with 10-pixel
    // gaps.
    element.setProperty("layout","FLOW:right,10,10");
    r = (JLabel) addElement(new ControlLabel(),"r").getObject();
    element = getElement("r");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","area");
    element.setProperty("text",_simulation.translateString("View.r.text","\"r\""));
    // Radius slider bound to r, from 1.0 to 3.0 and starting at 1.0; it is also the size source
    // for the cylinder.
    radius = (JSliderDouble) addElement(new ControlSlider(),"radius").getObject();
    element = getElement("radius");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","area");
    element.setProperty("variable","r");
    element.setProperty("value","1.0");
    element.setProperty("minimum","1.0");
    element.setProperty("maximum","3.0");
    element.setProperty("action","_model._method_for_radius_action()");
    // field2 is a second, editable entry for r with one decimal place, and it calls its own model
    // action.
    field2 = (JTextField) addElement(new ControlParsedNumberField(),"field2").getObject();
    element = getElement("field2");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","area");
    element.setProperty("variable","r");
    element.setProperty("value","1.0");
    element.setProperty("format",_simulation.translateString("View.field2.format","\"0.0\""));
    element.setProperty("action","_model._method_for_field2_action()");
    angleAdjust = (JPanel) addElement(new ControlPanel(),"angleAdjust").getObject();
    element = getElement("angleAdjust");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","east");
    element.setProperty("parent","buttonsPanel2");
    element.setProperty("layout","FLOW:center,10,10");
    angle = (JLabel) addElement(new ControlLabel(),"angle").getObject();
    element = getElement("angle");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","angleAdjust");
    element.setProperty("text",_simulation.translateString("View.angle.text","\"angle\""));
    // Angle slider bound to angle, from 0 to 90 and starting at 90; read takes this variable as an
    // int.
    angleSlider = (JSliderDouble) addElement(new ControlSlider(),"angleSlider").getObject();
    element = getElement("angleSlider");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("parent","angleAdjust");
    element.setProperty("variable","angle");
    element.setProperty("value","90.0");
    element.setProperty("minimum","0");
    element.setProperty("maximum","90");
    element.setProperty("action","_model._method_for_angleSlider_action()");
    // field also edits angle directly, using a two-digit format and calling its own model action,
    // so the angle can be typed as well as dragged.
    field = (JTextField) addElement(new ControlParsedNumberField(),"field").getObject();
    element = getElement("field");
    element.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    element.setProperty("position","east");
    element.setProperty("parent","angleAdjust");
    element.setProperty("variable","angle");
    element.setProperty("value","90.0");
    element.setProperty("format",_simulation.translateString("View.field.format","\"00\""));
    element.setProperty("editable","true");
    element.setProperty("action","_model._method_for_field_action()");
  }

  /**
   * Resets the simulation
   */
  public void reset() {
    // Reapplies the literal properties that createControl set, plus the window titles and
    // visibility. Parents, layouts, actions and the model-method properties (y limits, plot y,
    // arrow count and length, transformation) are not set again here. Apart from the combo box's
    // variable, no bindings are set again either, so all of these keep what createControl gave
    // them.
    ControlElement element = getElement("plottingFrame");
    element.setProperty("title",_simulation.translateString("View.plottingFrame.title","\"Frame\""));
    element.setProperty("visible","true");
    element = getElement("plottingPanel");
    element.setProperty("autoscaleX","true");
    element.setProperty("autoscaleY","false");
    element.setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Plot\""));
    element.setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"Time (sec)\""));
    element.setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"B (mT) & emf (V)\""));
    element = getElement("plot");
    element.setProperty("maxpoints","1000");
    element.setProperty("norepeat","true");
    element.setProperty("connected","true");
    element.setProperty("color","BLUE");
    element.setProperty("stroke","3");
    element = getElement("trace");
    element.setProperty("maxpoints","1000");
    element.setProperty("norepeat","true");
    element.setProperty("connected","true");
    element.setProperty("color","RED");
    element.setProperty("stroke","3");
    element = getElement("buttonsPanel");
    element.setProperty("borderType","LOWERED_ETCHED");
    element = getElement("control");
    element.setProperty("size",_simulation.translateString("View.control.size","\"0,0\""));
    element = getElement("playPauseButton");
    element.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"));
    element.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    element = getElement("resetButton");
    element.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    element = getElement("wave");
    element = getElement("sinWave");
    // Sine is selected again, matching its starting state.
    element.setProperty("selected","true");
    element.setProperty("text",_simulation.translateString("View.sinWave.text","\"sine\""));
    element = getElement("squareWave");
    element.setProperty("text",_simulation.translateString("View.squareWave.text","\"square\""));
    element = getElement("triangularWave");
    element.setProperty("text",_simulation.translateString("View.triangularWave.text","\"triangle\""));
    element = getElement("sliders");
    element = getElement("panel1");
    element = getElement("label");
    element.setProperty("text",_simulation.translateString("View.label.text","\"y Range = 1 E \""));
    // The combo box is the only element whose variable binding reset sets again.
    element = getElement("comboBox");
    element.setProperty("options",_simulation.translateString("View.comboBox.options","\"-3;-2;-1;0;1;2;3\""));
    element.setProperty("variable","yExp");
    element.setProperty("value",_simulation.translateString("View.comboBox.value","0"));
    element = getElement("panel2");
    element = getElement("label2");
    element.setProperty("text",_simulation.translateString("View.label2.text","\"Freq\""));
    element = getElement("freq");
    // Slider values return to their starting numbers: 10 for freq, 1.0 for BAmpl and radius, and
    // 90 for the angle.
    element.setProperty("value","10");
    element.setProperty("minimum","10");
    element.setProperty("maximum","1000");
    element = getElement("field3");
    element.setProperty("format",_simulation.translateString("View.field3.format","\"0000\""));
    element.setProperty("editable","false");
    element = getElement("panel3");
    element = getElement("label3");
    element.setProperty("text",_simulation.translateString("View.label3.text","\"B (mT)\""));
    element = getElement("BAmpl");
    element.setProperty("value","1.0");
    element.setProperty("minimum","1.0");
    element.setProperty("maximum","3.0");
    element = getElement("field4");
    element.setProperty("editable","false");
    element = getElement("drawingFrame2");
    element.setProperty("title",_simulation.translateString("View.drawingFrame2.title","\"Frame\""));
    element.setProperty("visible","true");
    element = getElement("drawingPanel3D");
    element.setProperty("minimumX","-3");
    element.setProperty("maximumX","3");
    element.setProperty("minimumY","-3");
    element.setProperty("maximumY","3");
    element.setProperty("minimumZ","-3");
    element.setProperty("maximumZ","3");
    element.setProperty("cameraAzimuth","-1.1599999999999953");
    element.setProperty("cameraAltitude","0.11420367320510241");
    element.setProperty("cameraFocusX","0.0");
    element.setProperty("cameraFocusY","0.0");
    element.setProperty("cameraFocusZ","0.0");
    element.setProperty("cameraRotation","0.0");
    element.setProperty("cameraDistanceToScreen","14.12");
    element = getElement("BField");
    element.setProperty("sizeY","0");
    element.setProperty("sizeZ","0");
    element.setProperty("lineColor","GREEN");
    element.setProperty("fillColor","GREEN");
    element = getElement("cylinder3D");
    element.setProperty("x","0");
    element.setProperty("y","0");
    element.setProperty("z","0");
    element.setProperty("sizeZ","0.2");
    element.setProperty("enabledPosition","true");
    element.setProperty("closedTop","false");
    element.setProperty("closedBottom","false");
    element.setProperty("lineColor","BLUE");
    element = getElement("buttonsPanel2");
    element.setProperty("visible","true");
    element.setProperty("borderType","LOWERED_ETCHED");
    element = getElement("area");
    element = getElement("r");
    element.setProperty("text",_simulation.translateString("View.r.text","\"r\""));
    element = getElement("radius");
    element.setProperty("value","1.0");
    element.setProperty("minimum","1.0");
    element.setProperty("maximum","3.0");
    element = getElement("field2");
    element.setProperty("value","1.0");
    element.setProperty("format",_simulation.translateString("View.field2.format","\"0.0\""));
    element = getElement("angleAdjust");
    element = getElement("angle");
    element.setProperty("text",_simulation.translateString("View.angle.text","\"angle\""));
    element = getElement("angleSlider");
    element.setProperty("value","90.0");
    element.setProperty("minimum","0");
    element.setProperty("maximum","90");
    element = getElement("field");
    element.setProperty("value","90.0");
    element.setProperty("format",_simulation.translateString("View.field.format","\"00\""));
    element.setProperty("editable","true");
    // Every flag is set true, so the next propagateValues sends every model value, including those
    // blocked before the reset.
    __dt_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __Bx_canBeChanged__ = true;
    __BxOld_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __emf_canBeChanged__ = true;
    __i_canBeChanged__ = true;
    __xLocation_canBeChanged__ = true;
    __yLocation_canBeChanged__ = true;
    __Location_canBeChanged__ = true;
    __transform_canBeChanged__ = true;
    __sinWave_canBeChanged__ = true;
    __squareWave_canBeChanged__ = true;
    __triangleWave_canBeChanged__ = true;
    __yRange_canBeChanged__ = true;
    __yExp_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __BAmplitude_canBeChanged__ = true;
    // The library's own reset runs last, after the widget properties and flags have been restored.
    super.reset();
  }

}
