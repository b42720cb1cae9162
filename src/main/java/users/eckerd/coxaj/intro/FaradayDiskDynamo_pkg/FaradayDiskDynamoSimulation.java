/*
 * Builds the runtime for the Faraday disk dynamo model. The constructor ties the model, this
 * simulation and a new view together, sets 20 frames per second, resets once and registers two
 * description pages. The simulation exposes three windows with mainFrame as the main one.
 * setViewLocale writes fixed titles, sizes, tooltips, label texts, formats and images into the
 * view's elements by name before the base class runs.
 */
package users.eckerd.coxaj.intro.FaradayDiskDynamo_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class FaradayDiskDynamoSimulation extends Simulation {

  public FaradayDiskDynamoSimulation (FaradayDiskDynamo _model, String _name, Frame _frame, URL _codebase, boolean _autoplay) {
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtil();
    // Only an osp_ejs property reading exactly "true" sets the flag. A missing property or a
    // failure reading it leaves it false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
      catch (Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    // The back reference is set before the view is built, so the model already points at this
    // simulation while the view constructor runs.
    _model._simulation = this;
    // The assignment inside the call stores the new view in the model and registers it here in one
    // step, so both hold the same object.
    setView(_model._view = new FaradayDiskDynamoView(this,_name,_frame));
    // In applet mode the applet takes over mainFrame, the window getMainWindow names.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame");
    // dt is 0.05 with one step per display, so 20 frames per second advance t by 1 each second.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Either way the simulation is reset once and left with autoplay off. Only the order of the
    // two calls differs.
    if (_autoplay) {
      setAutoplay(false);
      this.reset();
    } else {
      this.reset();
      setAutoplay(false);
    }
    // The pages sit where the model's resource list puts them.
    addDescriptionPage("Faraday Disk Dynamo", "users/sample/author/intro/FaradayDiskDynamo/FaradayDiskDynamo.html",558,355);
    addDescriptionPage("Background", "users/sample/author/intro/FaradayDiskDynamo/FaradayDiskDynamo_Background.html",558,355);
  }

  public List<String> getWindowsList () {
    // A new list is built on each call, with the main window first. All three names must exist in
    // the view.
    List<String> _list_ = new ArrayList<String>();
    _list_.add("mainFrame");
    _list_.add("dataPlotFrame");
    _list_.add("phaseSpacePlotFrame");
    return _list_;
  }

  public String getMainWindow () { return "mainFrame"; }

  /**
   * The view uses no translation keys, so the values are the view's own literals. The options of
   * expSelection and torqueSelection are left alone: the model compares them as they are.
   */
  protected void setViewLocale () {
    // setProperty returns the element, so the calls chain.
    getView().getElement("mainFrame").setProperty("title","Dynamo").setProperty("size","434,417");
    getView().getElement("drawingPanel3D");
    getView().getElement("rod");
    getView().getElement("disk");
    getView().getElement("coil");
    getView().getElement("plane3D");
    getView().getElement("analyticSurface3D");
    getView().getElement("groupCoilField");
    getView().getElement("vectorField3D");
    getView().getElement("bushingGroup");
    getView().getElement("bushing");
    getView().getElement("currentBushing");
    getView().getElement("currentCenter");
    getView().getElement("capacitor");
    getView().getElement("noCoilGroup");
    getView().getElement("noCoilWire");
    getView().getElement("ExternalField3D");
    getView().getElement("controlPanel");
    getView().getElement("buttonsPanel").setProperty("size","90,23");
    // The play/pause button swaps between the imageOn and imageOff images as it toggles.
    getView().getElement("startStopButton").setProperty("tooltip","Play/Pause").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Step");
    getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset");
    getView().getElement("inputPanel");
    getView().getElement("omegaPanel");
    getView().getElement("angularVelocity").setProperty("format","0.0").setProperty("tooltip","angular velocity");
    getView().getElement("w").setProperty("text","$\\omega$=");
    getView().getElement("torquePanel");
    getView().getElement("torque").setProperty("format","0.0").setProperty("tooltip","torque");
    getView().getElement("tau").setProperty("text"," $\\tau$= ");
    getView().getElement("experimentPanel");
    getView().getElement("expSelection").setProperty("tooltip","Select experiment");
    getView().getElement("torqueSelection");
    getView().getElement("dataPlotFrame").setProperty("title","Data Plot").setProperty("size","433,278");
    // The plot title and y label name both the current and the angular velocity, the quantities of
    // two of the three trails below.
    getView().getElement("dataPlottingPanel").setProperty("title","Current and $\\omega$ vs Time").setProperty("titleX","time").setProperty("titleY","i, $\\omega$");
    getView().getElement("currentTrail");
    getView().getElement("angularVelocityTrail");
    getView().getElement("chargeTrail");
    getView().getElement("dataToolPanel");
    getView().getElement("dataToolButton").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip","Data Analysis Tool");
    getView().getElement("clearDataButton").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip","Clear data");
    getView().getElement("checkBoxPanel");
    getView().getElement("phaseSpace").setProperty("text","Phase Space Plot");
    getView().getElement("phaseSpacePlotFrame").setProperty("title","Phase space plot").setProperty("size","302,286");
    // The comma-separated labels are taken in axis order: q, i, then omega.
    getView().getElement("phaseSpacePlot3D").setProperty("axesLabels","q,i,$\\omega$");
    getView().getElement("phaseSpaceTrail3D");
    // The base class runs after all the literals above are in place.
    super.setViewLocale();
  }

}
