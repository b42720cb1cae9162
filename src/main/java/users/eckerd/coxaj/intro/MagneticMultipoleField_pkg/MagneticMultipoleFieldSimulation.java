/*
 * Builds the simulation that ties the multipole field model to its view. The constructor links the
 * model and a new view to each other before resetting, sets a 20 frames-per-second rate and
 * attaches a description page. The window names it reports match the frames that setViewLocale
 * titles and sizes, and that method also sets labels, tooltips and images on the view's elements.
 */
package users.eckerd.coxaj.intro.MagneticMultipoleField_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class MagneticMultipoleFieldSimulation extends Simulation {

  public MagneticMultipoleFieldSimulation (MagneticMultipoleField _model, String _name, Frame _frame, URL _codebase, boolean _autoplay) {
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtil();
    // If reading the system property throws, for example a SecurityException, the simulation is
    // treated as not running under EJS.
    try {  setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
      catch (Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    // The model's _simulation and _view are set here, before reset, because the model's
    // _initialization1 and computeField read _view while the model constructor has not yet
    // assigned it.
    _model._simulation = this;
    setView(_model._view = new MagneticMultipoleFieldView(this,_name,_frame));
    // In applet mode the main frame is captured into the applet instead of standing as its own
    // window.
    if (_model._isApplet()) {
      _model._getApplet().captureWindow(_model,"mainFrame");
    }

    setFPS(20);
    // The model returns 1 here, so each step is followed by a display update.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Autoplay ends up off in both branches; they differ only in whether it is switched off before
    // or after reset.
    if (_autoplay) {
      setAutoplay(false);
      this.reset();
    } else {
      this.reset();
      setAutoplay(false);
    }
    addDescriptionPage("Magnetic Multipole Field", "users/eckerd/coxaj/intro/MagneticMultipoleField/MagneticMultipoleField.html",558,355);
  }

  /** Gets the window list */
  public List<String> getWindowsList () {
    // These three names must match the frame elements configured in setViewLocale.
    List<String> _list_ = new ArrayList<String>();
    _list_.add("mainFrame");
    _list_.add("recordDataFrame");
    _list_.add("hiddenFrame");
    return _list_;
  }

  /** Gets the main window */
  public String getMainWindow () { return "mainFrame"; }

  /** Sets the locale */
  protected void setViewLocale () {
    getView().getElement("mainFrame").setProperty("title","Multipole Field").setProperty("size","470,524");
    getView().getElement("vectorFieldPlottingPanel");
      getView().getElement("vectorField2D");
      getView().getElement("compassGroup");
      getView().getElement("backGroundShape");
      // The relative path points to circle.gif, which is one of the model's listed resources.
      getView().getElement("imageCircle").setProperty("imageFile","./MagneticMultipoleField/circle.gif");
      getView().getElement("arrow");
      getView().getElement("dragShape");
      getView().getElement("textBoxShape");
      getView().getElement("fieldText");
      getView().getElement("multipleDipolesArrowSet");
    getView().getElement("upperPanel");
      getView().getElement("dipoleRadioButton").setProperty("text","dipole");
      getView().getElement("quadrupoleRadioButton").setProperty("text","quadrupole");
      getView().getElement("multipleRadioButton").setProperty("text","multiple dipoles");
    getView().getElement("controlPanel");
      getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset button");
    getView().getElement("dipoleControlPanel");
      getView().getElement("angleSlider").setProperty("tooltip","Magnetic moment");
      getView().getElement("angleLabel").setProperty("text"," Dipole angle= ").setProperty("tooltip","Magnetic moment");
      getView().getElement("angleField").setProperty("format","0.00").setProperty("tooltip","Angular orientation");
    getView().getElement("dipoleNumberControlPanel");
      // The stated 3 to 10 range matches the clamp the model applies to nd when this field's
      // action fires.
      getView().getElement("dipoleNumberLabel").setProperty("text","Number of Dipoles (between 3 and 10) ");
      getView().getElement("dipoleNumberField").setProperty("format","0");
    getView().getElement("recordDataFrame").setProperty("title","Data Table").setProperty("size","240,280");
      getView().getElement("dataTable");
      getView().getElement("buttonPanel");
        // Clicking this button with its Record Data label fires actionOff, which calls the model's
        // recordData.
        getView().getElement("recordDataButton").setProperty("textOff","Record Data");
        getView().getElement("dataToolButton").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
        getView().getElement("clearButton").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif");
    getView().getElement("hiddenFrame").setProperty("title","hiddenFrame").setProperty("size","300,300");
      getView().getElement("plottingPanel").setProperty("title","plottingPanel");
        getView().getElement("xytrail").setProperty("xLabel","x").setProperty("yLabel","y");
        getView().getElement("Btrail").setProperty("xLabel","x").setProperty("yLabel","B");
    // The superclass call comes last, after all element properties above are set.
    super.setViewLocale();
  }

}
