/*
 * Builds and configures the run controller for the wire-pendulum model: its constructor links
 * itself to the model, creates the view, sets the frame rate and steps per frame, resets the
 * model, and registers the description page. The same object supplies the single window name and,
 * through setViewLocale, the translatable texts, tooltips, images and formats of the view's
 * elements.
 */
package users.eckerd.coxaj.intro.CurrentWirePendulum_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/** A class to describe the simulation. */
class CurrentWirePendulumSimulation extends Simulation {

/** The constructor for the _Simulation */
  public CurrentWirePendulumSimulation(CurrentWirePendulum _model, String _name, Frame _frame, URL _url, boolean _autoplay) {
    super();
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();

    // If reading the system property fails, for example because access to it is refused, the
    // simulation is marked as not running under EJS.
    try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } // true if not throwing exception at this point
    catch (Exception exc) { this.setUnderEjs(false); }

    this.setCodebase(_url);
    this.setModel(_model);
    // The model constructor assigns its _simulation field only after this constructor returns, so
    // the reference is set here to let model code run by reset() below already reach it.
    _model._simulation = this;
    // The new view is stored in the model as well; the model constructor then reads it back
    // through getView().
    this.setView(_model._view = new CurrentWirePendulumView(this,_name,_frame));
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
    this.setFPS(20);
    // The model asks for one step per display and each step advances time by 0.05. At 20 frames
    // per second this aims at one simulated time unit per second.
    this.setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches leave autoplay off. They differ only in whether the flag is cleared before or
    // after the reset.
    if (_autoplay) { this.setAutoplay(false); this.reset();}
    else           { this.reset(); this.setAutoplay(false);}
    // Registers the page's HTML resource, which the model also lists among its resources, with a
    // size of 558 by 355.
    addDescriptionPage("CurrentWirePendulum","users/eckerd/coxaj/intro/CurrentWirePendulum/CurrentWirePendulum.html",558, 355);
  }

  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
  // Only one window exists, and its name is the one getMainWindow returns.
  list.add("drawingFrame");
  return list;
  }

/** Returns the main window name  */
  public String getMainWindow() {
    return "drawingFrame";
  }

  protected void setViewLocale() {
    // Each translateString call looks up the key and, if there is no translation, falls back to
    // the quoted literal given next to it.
    getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Current Carrying Wires\"")).setProperty("size",translateString("View.drawingFrame.size","\"454,366\""));
    getView().getElement("drawingPanel3D");
    getView().getElement("supportPoint");
    getView().getElement("cylinderSet3D");
    getView().getElement("segmentSet3D");
    getView().getElement("dragGroup");
    getView().getElement("dragTextSet3D").setProperty("text",translateString("View.dragTextSet3D.text","\"Drag Me\""));
    getView().getElement("dragParticleSet3D");
    getView().getElement("bottomPanel");
    getView().getElement("controlPanel");
    getView().getElement("playPauseButton").setProperty("tooltip",translateString("View.playPauseButton.tooltip","\"Play/Pause.\"")).setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("tooltip",translateString("View.stepButton.tooltip","\"Step.\""));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",translateString("View.resetButton.tooltip","\"Reset.\""));
    getView().getElement("dampPanel");
    getView().getElement("dampButton").setProperty("text",translateString("View.dampButton.text","\"v =0\"")).setProperty("tooltip",translateString("View.dampButton.tooltip","\"Set v=0 for both wires.\""));
    getView().getElement("anglePanel");
    getView().getElement("phi1Label").setProperty("text",translateString("View.phi1Label.text","\"  $\\phi$ Green\""));
    // The field shows the model's phi[1] converted from radians to degrees plus 90, with no
    // decimals. For example, phi[1] = -π/2 shows 0.
    getView().getElement("phi1").setProperty("format",translateString("View.phi1.format","\"0\"")).setProperty("tooltip",translateString("View.phi1.tooltip","\"Angle between green wire and vertical.\""));
    getView().getElement("phi0Label").setProperty("text",translateString("View.phi0Label.text","\"  $\\phi$ Red\""));
    getView().getElement("phi0").setProperty("format",translateString("View.phi0.format","\"0\"")).setProperty("tooltip",translateString("View.phi0.tooltip","\"Angle between red wire and vertical.\""));
    getView().getElement("leftPanel").setProperty("borderTitle",translateString("View.leftPanel.borderTitle","\"I\""));
    getView().getElement("greenCurrentPanel");
    getView().getElement("greenSlider").setProperty("tooltip",translateString("View.greenSlider.tooltip","\"Current in Green Wire\""));
    // After an edit, the model clamps this current to the range 200 to 800, so an entry of 1000
    // becomes 800.
    getView().getElement("greenCurrentField").setProperty("format",translateString("View.greenCurrentField.format","\"0\"")).setProperty("tooltip",translateString("View.greenCurrentField.tooltip","\"Current in Green Wire\""));
    getView().getElement("redCurrentPanel");
    getView().getElement("redSlider").setProperty("tooltip",translateString("View.redSlider.tooltip","\"Current in Red Wire\""));
    getView().getElement("redCurrentField").setProperty("format",translateString("View.redCurrentField.format","\"0\"")).setProperty("tooltip",translateString("View.redCurrentField.tooltip","\"Current in Red Wire\""));
    super.setViewLocale();
  }

}
