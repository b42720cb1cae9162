/*
 * Builds the runtime for the falling-magnet model. The constructor links the model, this
 * simulation and a new view to each other, sets the frame rate and the steps per display, resets
 * once and registers two description pages. getWindowsList and getMainWindow name the two frames
 * the view defines. setViewLocale then writes translated titles, sizes, tooltips, label texts,
 * number formats and button images into the view's elements by name. The constructor stores itself
 * and the view in the model's _simulation and _view fields, so model, simulation and view all
 * refer to each other once it returns.
 */
package users.eckerd.coxaj.intro.FallingMagnetSuperconductor_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Package-private, so it is created only from inside this package.
 */
class FallingMagnetSuperconductorSimulation extends Simulation {

  public FallingMagnetSuperconductorSimulation (FallingMagnetSuperconductor _model, String _name, Frame _frame, URL _codebase, boolean _autoplay) {
    // The translator is set before the view is built, because the view calls translateString
    // while it creates its elements.
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    // The flag is true only when the osp_ejs property reads exactly "true". A missing property
    // gives false, because "true".equals(null) is false, and if reading the property throws, the
    // catch also sets false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception ex) { setUnderEjs(false); }
    setCodebase(_codebase);
    // The model is registered and given its back reference before the view is built, so
    // _model._simulation is already set while the view constructor runs with this simulation.
    setModel (_model);
    _model._simulation = this;
    _model._view = new FallingMagnetSuperconductorView (this, _name, _frame);
    // The view is stored in the model first and then registered here, so the model and the
    // simulation hold the same view object.
    setView (_model._view);
    // Only when the model runs as an applet does the applet take over drawingFrame, the same
    // window getMainWindow names.
    if (_model._isApplet())  _model._getApplet().captureWindow(_model, "drawingFrame");
    setFPS (20);
    // The model's preferred steps per display is read once, here. Each frame at 20 frames per
    // second then advances the model by that many steps.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset once and end with autoplay off. They differ only in whether autoplay is
    // switched off before or after the reset.
    if (_autoplay) {
      setAutoplay (false);
      reset();
    } else {
      reset();
      setAutoplay (false);
    }
    // Each page gets a title, a resource path and a 558 by 355 size. Both pages sit in the same
    // folder.
    addDescriptionPage ("FallingMagnetSuperconductor",
                        "users/eckerd/coxaj/intro/FallingMagnetSuperconductor/FallingMagnetSuperconductor.html",
                        558, 355);
    addDescriptionPage ("FallingMagnetEddyCurrents",
                        "users/eckerd/coxaj/intro/FallingMagnetSuperconductor/FallingMagnetEddyCurrents.html",
                        558, 355);
  }

  @Override
  public List<String> getWindowsList() {
    // A new list is built on each call, with the main window first. The names must match elements
    // the view defines, since setViewLocale looks up these same names.
    List<String> windows = new ArrayList<String>();
    windows.add("drawingFrame");
    windows.add("dataPlotFrame");
    return windows;
  }

  @Override
  public String getMainWindow() { return "drawingFrame"; }

  /**
   * Keys and defaults are the ones the view passes to translateString, element by element in the
   * order the view creates them.
   */
  @Override
  protected void setViewLocale() {
    // setProperty returns the element, so one element can take several properties in a single
    // chain.
    getView().getElement("drawingFrame")
             .setProperty("title", translateString("View.drawingFrame.title", "\"Falling Magnet\""))
             .setProperty("size", translateString("View.drawingFrame.size", "\"503,405\""));
    // Elements with no translatable property are still looked up in the view's order, but nothing
    // is set on them.
    getView().getElement("drawingPanel3D");
    getView().getElement("offsetGroup");
    getView().getElement("vectorField3D");
    getView().getElement("magnet");
    getView().getElement("loop");
    getView().getElement("arrow3D");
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
    getView().getElement("radiusPanel");
    getView().getElement("radiusLabel")
             .setProperty("text", translateString("View.radiusLabel.text", "\" R (cm)=\""));
    getView().getElement("radiusSlider")
             .setProperty("tooltip", translateString("View.radiusSlider.tooltip", "\"Radius of loop.\""));
    getView().getElement("radiusField")
             .setProperty("format", translateString("View.radiusField.format", "\"0.0\""))
             .setProperty("tooltip", translateString("View.radiusField.tooltip", "\"Radius of loop.\""));
    getView().getElement("dampPanel");
    getView().getElement("dampButton")
             .setProperty("text", translateString("View.dampButton.text", "\"v=0\""))
             .setProperty("tooltip", translateString("View.dampButton.tooltip", "\"Damp the motion.\""));
    getView().getElement("topPanel");
    getView().getElement("zPanel");
    getView().getElement("zLabel")
             .setProperty("text", translateString("View.zLabel.text", "\" z = \""));
    getView().getElement("zField")
             .setProperty("format", translateString("View.zField.format", "\"0.0\""))
             .setProperty("tooltip", translateString("View.zField.tooltip", "\"Z-position of loop..\""));
    getView().getElement("zUnits")
             .setProperty("text", translateString("View.zUnits.text", "\"cm\""));
    getView().getElement("vzPanel");
    getView().getElement("vzLabel")
             .setProperty("text", translateString("View.vzLabel.text", "\" vz = \""));
    getView().getElement("vzField")
             .setProperty("format", translateString("View.vzField.format", "\"0.0\""))
             .setProperty("tooltip", translateString("View.vzField.tooltip", "\"Z-velocity of loop.\""));
    getView().getElement("vzUnitsLabel")
             .setProperty("text", translateString("View.vzUnitsLabel.text", "\"cm/s\""));
    getView().getElement("timePanel");
    getView().getElement("timeLabel")
             .setProperty("text", translateString("View.timeLabel.text", "\" t = \""));
    getView().getElement("timeField")
             .setProperty("format", translateString("View.timeField.format", "\"0\""))
             .setProperty("tooltip", translateString("View.timeField.tooltip", "\"Simulation time.\""));
    getView().getElement("timeUnits")
             .setProperty("text", translateString("View.timeUnits.text", "\"ms\""));
    getView().getElement("LPanel");
    getView().getElement("LLabel")
             .setProperty("text", translateString("View.LLabel.text", "\" L = \""));
    getView().getElement("LField")
             .setProperty("format", translateString("View.LField.format", "\"0.00\""))
             .setProperty("tooltip", translateString("View.LField.tooltip", "\"Loop self-inductance.\""));
    getView().getElement("LUnits")
             .setProperty("text", translateString("View.LUnits.text", "\"$\\mu$H\""));
    // The second window is dataPlotFrame, the other name in getWindowsList. It gets its own
    // translated title and size.
    getView().getElement("dataPlotFrame")
             .setProperty("title", translateString("View.dataPlotFrame.title", "\"Data Plot\""))
             .setProperty("size", translateString("View.dataPlotFrame.size", "\"497,234\""));
    getView().getElement("PlottingPanel")
             .setProperty("titleX", translateString("View.PlottingPanel.titleX", "\"t (s)\""))
             .setProperty("titleY", translateString("View.PlottingPanel.titleY", "\"v (cm/s) & z(cm)\""));
    // The two trails get no properties here. Their visibility is tied to the showZ and showVZ
    // check boxes below only through the view.
    getView().getElement("zTrail");
    getView().getElement("vzTrail");
    getView().getElement("controlPanel2");
    getView().getElement("dataToolButton")
             .setProperty("image", translateString("View.dataToolButton.image", "\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""))
             .setProperty("tooltip", translateString("View.dataToolButton.tooltip", "\"Open data analysis tool.\""));
    getView().getElement("trailControlPanel");
    getView().getElement("showZcheckBox")
             .setProperty("text", translateString("View.showZcheckBox.text", "\"Show z\""))
             .setProperty("tooltip", translateString("View.showZcheckBox.tooltip", "\"Show z-position vs time plot.\""));
    getView().getElement("showVZcheckBox")
             .setProperty("text", translateString("View.showVZcheckBox.text", "\"Show vz\""))
             .setProperty("tooltip", translateString("View.showVZcheckBox.tooltip", "\"Show z-velocity versus time plot.\""));
    // The base class runs last, after every element here already carries its translated values.
    super.setViewLocale();
  }
}
