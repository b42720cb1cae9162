/*
 * Connects a falling-magnet eddy-current model to its view inside the EJS Simulation framework,
 * and supplies the view's translatable text. The constructor links the model and the simulation to
 * each other, builds the view, sets the frame rate and steps per display, and resets before any
 * run. The window list names the two frames, and the drawing frame is the main one. setViewLocale
 * pushes titles, sizes, labels, tooltips, number formats and icon paths onto the named view
 * elements, then hands off to the superclass.
 */
package users.eckerd.coxaj.intro.FallingMagnetEddyCurrents_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class FallingMagnetEddyCurrentsSimulation extends Simulation {

  /**
   * Order matters here: the model must point back to this simulation before the view is built,
   * because the view constructor receives this simulation, and setView can only run once that view
   * exists.
   */
  public FallingMagnetEddyCurrentsSimulation (FallingMagnetEddyCurrents _model, String _name, Frame _frame, URL _codebase, boolean _autoplay) {       
    translatorUtil = new TranslatorUtilClass(this);
             videoUtil = new VideoUtilClass();
    // System.getProperty can throw, for example a SecurityException under a security manager. The
    // catch then treats the run as not under EJS, so construction still finishes.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception ex) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel (_model);
    // The model keeps direct references to its simulation and view in its own fields; setModel
    // alone does not assign them here.
    _model._simulation = this;
    _model._view = new FallingMagnetEddyCurrentsView (this, _name, _frame);
    setView (_model._view);
    // Only in applet mode, the drawing frame is handed to the applet; the name must match the
    // element name used in setViewLocale and getMainWindow.
    if (_model._isApplet())  _model._getApplet().captureWindow(_model, "drawingFrame");
    setFPS (20);
    // The steps per display comes from the model, while the frame rate is fixed at 20 here.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches turn autoplay off and reset; they differ only in order. With _autoplay set,
    // autoplay is cleared before reset; otherwise reset runs first.
    if (_autoplay) {
      setAutoplay (false);
      reset();
    } else {    
      reset();
      setAutoplay (false);
    }
    // The page path is a resource path relative to the codebase set above, not a file-system path.
    addDescriptionPage ("FallingMagnetEddyCurrents",
                        "users/eckerd/coxaj/intro/FallingMagnetEddyCurrents/FallingMagnetEddyCurrents.html",
                        558, 355);
  }

  @Override
  public List<String> getWindowsList() { 
    // Each entry must match a frame element name in the view; the list is rebuilt on every call,
    // so callers may modify it freely.
    List<String> windows = new ArrayList<String>();
    windows.add("drawingFrame");
    windows.add("velocityPlotFrame");
    return windows;
  }

  @Override
  public String getMainWindow() { return "drawingFrame"; }

  @Override
  protected void setViewLocale() {  
    // translateString takes a resource key and a fallback; the fallback text is used when no
    // translation exists for that key. Sizes are passed as text, so the frame here gets "512,544"
    // as width and height.
    getView().getElement("drawingFrame")
             .setProperty("title", translateString("View.drawingFrame.title", "\"Falling Magnet\""))
             .setProperty("size", translateString("View.drawingFrame.size", "\"512,544\""));
    getView().getElement("drawingPanel3D");
    getView().getElement("vectorField3D");
    getView().getElement("magnetGroup3D");
    getView().getElement("magnetTop");
    getView().getElement("magnetBottom");
    getView().getElement("nonMagnet");
    getView().getElement("LoopSet3D");
    getView().getElement("groupCWCurrent");
    getView().getElement("CWarrowSet3D");
    getView().getElement("CWtrailSet3D");
    getView().getElement("groupCCWCurrent");
    getView().getElement("CCWarrowSet3D");
    getView().getElement("CCWTrailSet");
    getView().getElement("leftPanel")
             .setProperty("borderTitle", translateString("View.leftPanel.borderTitle", "\"Loops\""));
    getView().getElement("loopSpacingPanel");
    getView().getElement("loopSpacingSlider")
             .setProperty("tooltip", translateString("View.loopSpacingSlider.tooltip", "\"Spacing between loops.\""));
    // The label texts are kept in the dollar-and-backslash form shown, so the Delta and Omega
    // symbols come from whatever the label does with that markup.
    getView().getElement("loopSpacing")
             .setProperty("text", translateString("View.loopSpacing.text", "\"$\\Delta$z\""));
    getView().getElement("RPanel");
    getView().getElement("resistanceLabel")
             .setProperty("text", translateString("View.resistanceLabel.text", "\"R (m$\\Omega$) \""));
    getView().getElement("resistanceSlider")
             .setProperty("tooltip", translateString("View.resistanceSlider.tooltip", "\"Resistance of loops.\""));
    // The format "0.0" shows one decimal place, so a resistance of 2.35 is displayed as 2.4 under
    // the usual half-even rounding of DecimalFormat-style patterns.
    getView().getElement("resistanceField")
             .setProperty("format", translateString("View.resistanceField.format", "\"0.0\""))
             .setProperty("tooltip", translateString("View.resistanceField.tooltip", "\"Resistance of each loops.\""));
    getView().getElement("controlPanel");
    getView().getElement("buttonsPanel")
             .setProperty("size", translateString("View.buttonsPanel.size", "\"120,23\""));
    getView().getElement("playPauseButton")
             .setProperty("tooltip", translateString("View.playPauseButton.tooltip", "\"Starts and stops the simulation.\""))
             .setProperty("imageOn", translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
             .setProperty("imageOff", translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("stepButton")
             .setProperty("image", translateString("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
             .setProperty("tooltip", translateString("View.stepButton.tooltip", "\"Single steps the simulation.\""));
    getView().getElement("resetButton")
             .setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
             .setProperty("tooltip", translateString("View.resetButton.tooltip", "\"Resets the simulation.\""));
    getView().getElement("inputPanel");
    getView().getElement("nLoopsPanel");
    getView().getElement("nLabel")
             .setProperty("text", translateString("View.nLabel.text", "\"# of Loops (1-5)\""));
    // The format "0" shows whole numbers only. The label text sets the range at 1 to 5, but
    // nothing in this method enforces it.
    getView().getElement("nField")
             .setProperty("format", translateString("View.nField.format", "\"0\""))
             .setProperty("tooltip", translateString("View.nField.tooltip", "\"Number of loops.\""));
    getView().getElement("topPanel");
    getView().getElement("zPanel");
    getView().getElement("zLabel")
             .setProperty("text", translateString("View.zLabel.text", "\" z = \""));
    getView().getElement("zField")
             .setProperty("format", translateString("View.zField.format", "\"0.0\""))
             .setProperty("tooltip", translateString("View.zField.tooltip", "\"Z-position of magnet.\""));
    getView().getElement("zUnits")
             .setProperty("text", translateString("View.zUnits.text", "\"cm\""));
    getView().getElement("vzPanel");
    getView().getElement("vzLabel")
             .setProperty("text", translateString("View.vzLabel.text", "\" vz = \""));
    getView().getElement("vzField")
             .setProperty("format", translateString("View.vzField.format", "\"0.0\""))
             .setProperty("tooltip", translateString("View.vzField.tooltip", "\"Z-velocity of magnet.\""));
    getView().getElement("vzUnitsLabel")
             .setProperty("text", translateString("View.vzUnitsLabel.text", "\"cm/s\""));
    getView().getElement("timePanel");
    getView().getElement("timeLabel")
             .setProperty("text", translateString("View.timeLabel.text", "\" t = \""));
    // Time is displayed in ms with no decimals, while the velocity plot's x axis is titled in
    // seconds, so the same time appears in two different units.
    getView().getElement("timeField")
             .setProperty("format", translateString("View.timeField.format", "\"0\""))
             .setProperty("tooltip", translateString("View.timeField.tooltip", "\"Simulation time.\""));
    getView().getElement("timeUnits")
             .setProperty("text", translateString("View.timeUnits.text", "\"ms\""));
    getView().getElement("dropMagnetPanel");
    getView().getElement("dropMagnetCheckBox")
             .setProperty("text", translateString("View.dropMagnetCheckBox.text", "\"Magnet\""))
             .setProperty("tooltip", translateString("View.dropMagnetCheckBox.tooltip", "\"Drop a magnet or non-magnet.\""));
    getView().getElement("velocityPlotFrame")
             .setProperty("title", translateString("View.velocityPlotFrame.title", "\"Velocity Plot\""))
             .setProperty("size", translateString("View.velocityPlotFrame.size", "\"474,305\""));
    // The axis titles must agree with the units of the plotted data; the z and vz fields use cm
    // and cm/s, matching the y-axis title.
    getView().getElement("velocityPlottingPanel")
             .setProperty("titleX", translateString("View.velocityPlottingPanel.titleX", "\"time (sec)\""))
             .setProperty("titleY", translateString("View.velocityPlottingPanel.titleY", "\"velocity (cm/s)\""));
    getView().getElement("vzTrail");
    getView().getElement("controlPanel2");
    getView().getElement("dataToolButton")
             .setProperty("image", translateString("View.dataToolButton.image", "\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""))
             .setProperty("tooltip", translateString("View.dataToolButton.tooltip", "\"Opehs data analysis tool.\""));
    // The superclass call runs last, after every element property above has been set.
    super.setViewLocale();
  }
}
