/*
 * Builds the simulation that ties a FallingMagnetEddyTube model to its FallingMagnetEddyTubeView,
 * then supplies window names and translated view text. The constructor links model and simulation
 * both ways before creating the view, registers that view, sets frame rate and steps per display,
 * resets, and adds two description pages. setViewLocale later fetches view elements by name and
 * sets titles, tooltips, formats and images, each through translateString with a built-in default.
 */
package users.eckerd.coxaj.intro.FallingMagnetEddyTube_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class FallingMagnetEddyTubeSimulation extends Simulation {


  /**
   * The order matters: _model._simulation is assigned before the view is constructed, so that
   * field is already set while the view's constructor runs, and the view exists before the applet
   * capture and reset that follow.
   */
  public FallingMagnetEddyTubeSimulation(FallingMagnetEddyTube _model, String _name, Frame _frame, URL _codebase, boolean autoplay  ) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil   = new VideoUtilClass();
    try {
      // The flag is true only when the system property osp_ejs is exactly "true"; a missing
      // property gives false, and any exception from reading it, such as a SecurityException, also
      // leads to false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
    }
    catch(Exception exc){ setUnderEjs(false);     }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation   = this;
    // The new view is stored in the model's _view field and passed to setView in one expression,
    // so model and simulation hold the same view object.
    setView(_model._view = new FallingMagnetEddyTubeView(this,_name,_frame));
    // In applet mode the window named "drawingFrame", the same name getMainWindow returns, is
    // handed to the applet for capture.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "drawingFrame");
    setFPS( 20);
    // Steps per display come from the model, while the frame rate is fixed at 20.
    setStepsPerDisplay( _model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay switched off and the simulation reset; the autoplay argument
    // only changes whether setAutoplay(false) runs before or after reset().
    if (autoplay) { setAutoplay(false); reset(); }
    else          { reset(); setAutoplay(false); }
    // Each description page gets a title, an HTML resource and a 558 by 355 size; this first
    // resource is a bare file name, and the second one below is a longer path.
    addDescriptionPage("Intro Page","FallingMagnetEddyTube_Intro 1.html",
                       558, 355);
    addDescriptionPage("Falling Loop", "users/sample/user1/intro/FallingLoop/FallingLoop.html",  558, 355 );
  }





  /**
   * A new list is built on every call, holding the two window names in the order "drawingFrame",
   * "velocityPlotFrame".
   */
  public List<String> getWindowsList() {
    List<String> windowsList = new ArrayList<String>();
    windowsList.add("drawingFrame");
    windowsList.add("velocityPlotFrame");
    return windowsList;
  }

  public String getMainWindow() {
    return "drawingFrame";
  }

  /**
   * Every translation key follows the pattern View.<element>.<property>, and the second argument
   * is the default used when no translation is found. Most defaults keep their own quote
   * characters, so a title such as "\"Falling Loop\"" carries quotes inside the string.
   */
  protected void setViewLocale() {
    getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title", "\"Falling Loop\"")).setProperty("size",translateString("View.drawingFrame.size", "\"512,544\""));
    getView().getElement("leftPanel").setProperty("borderTitle",translateString("View.leftPanel.borderTitle", "\"Loops\""));
    // Several lines like this one only look up an element and set no property on it.
    getView().getElement("loopSpacingPanel");
    getView().getElement("loopSpacingSlider").setProperty("tooltip",translateString("View.loopSpacingSlider.tooltip", "\"Spacing between loops.\""));
    getView().getElement("loopSpacing").setProperty("text",translateString("View.loopSpacing.text", "\"$\\Delta$z\""));
    getView().getElement("RPanel");
    getView().getElement("resistanceLabel").setProperty("text",translateString("View.resistanceLabel.text", "\"R ($\\Omega$) \""));
    getView().getElement("resistanceSlider").setProperty("tooltip",translateString("View.resistanceSlider.tooltip", "\"Resistance of loops.\""));
    getView().getElement("resistanceField").setProperty("format",translateString("View.resistanceField.format", "\"0.0\"")).setProperty("tooltip",translateString("View.resistanceField.tooltip", "\"Resistance of Loops.\""));
    getView().getElement("drawingPanel3D");
    getView().getElement("vectorField3D");
    getView().getElement("magnet");
    getView().getElement("LoopSet3D");
    getView().getElement("groupCWCurrent");
    getView().getElement("CWarrowSet3D");
    getView().getElement("CWtrailSet3D");
    getView().getElement("groupCCWCurrent");
    getView().getElement("CCWarrowSet3D");
    getView().getElement("CCWTrailSet");
    getView().getElement("controlPanel");
    getView().getElement("buttonsPanel").setProperty("size",translateString("View.buttonsPanel.size", "\"120,23\""));
    // The play/pause toggle takes two images, play.gif for imageOn and pause.gif for imageOff;
    // unlike the stepButton image below, these two defaults have no embedded quotes.
    getView().getElement("playPauseButton").setProperty("tooltip",translateString("View.playPauseButton.tooltip", "\"Starts and stops the simulation.\"")).setProperty("imageOn",translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("tooltip",translateString("View.stepButton.tooltip", "\"Single steps the simulation.\""));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",translateString("View.resetButton.tooltip", "\"Resets the simulation.\""));
    getView().getElement("inputPanel");
    getView().getElement("nLoopsPanel");
    getView().getElement("nLabel").setProperty("text",translateString("View.nLabel.text", "\"# of Loops (1-5)\""));
    getView().getElement("nField").setProperty("format",translateString("View.nField.format", "\"0\"")).setProperty("tooltip",translateString("View.nField.tooltip", "\"Number of loops.\""));
    getView().getElement("topPanel");
    getView().getElement("zPanel");
    getView().getElement("zLabel").setProperty("text",translateString("View.zLabel.text", "\" z = \""));
    getView().getElement("zField").setProperty("format",translateString("View.zField.format", "\"0.0\"")).setProperty("tooltip",translateString("View.zField.tooltip", "\"Z-position of loop..\""));
    getView().getElement("zUnits").setProperty("text",translateString("View.zUnits.text", "\"cm\""));
    getView().getElement("vzPanel");
    getView().getElement("vzLabel").setProperty("text",translateString("View.vzLabel.text", "\" vz = \""));
    getView().getElement("vzField").setProperty("format",translateString("View.vzField.format", "\"0.0\"")).setProperty("tooltip",translateString("View.vzField.tooltip", "\"Z-velocity of loop.\""));
    getView().getElement("vzUnitsLabel").setProperty("text",translateString("View.vzUnitsLabel.text", "\"cm/s\""));
    getView().getElement("timePanel");
    getView().getElement("timeLabel").setProperty("text",translateString("View.timeLabel.text", "\" t = \""));
    getView().getElement("timeField").setProperty("format",translateString("View.timeField.format", "\"0\"")).setProperty("tooltip",translateString("View.timeField.tooltip", "\"Simulation time.\""));
    getView().getElement("timeUnits").setProperty("text",translateString("View.timeUnits.text", "\"ms\""));
    getView().getElement("dropMagnetPanel");
    getView().getElement("dropMagnetCheckBox").setProperty("text",translateString("View.dropMagnetCheckBox.text", "\"Magnet\""));
    // The second window listed by getWindowsList gets its own title and a size of 474 by 305 here.
    getView().getElement("velocityPlotFrame").setProperty("title",translateString("View.velocityPlotFrame.title", "\"Velocity Plot\"")).setProperty("size",translateString("View.velocityPlotFrame.size", "\"474,305\""));
    getView().getElement("velocityPlottingPanel").setProperty("titleX",translateString("View.velocityPlottingPanel.titleX", "\"time (sec)\"")).setProperty("titleY",translateString("View.velocityPlottingPanel.titleY", "\"velocity (cm/s)\""));
    getView().getElement("fluxTrail");
    getView().getElement("currentTrail");
    getView().getElement("vzTrail");
    getView().getElement("controlPanel2");
    getView().getElement("dataToolButton").setProperty("image",translateString("View.dataToolButton.image", "\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""));
    // The superclass version runs only after every local property has been set.
    super.setViewLocale();
  }


}
