package users.ntnu.fkh.em.ChargeInBField_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

class ChargeInBFieldSimulation extends Simulation {

  
  public ChargeInBFieldSimulation(ChargeInBField _model, String _windowName, Frame _theFrame, URL _startingCodebase, boolean _autoplayFirstTime) {
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtilClass();
   	// *** Get and set compatibility
   	try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception ex) { setUnderEjs(false); }
    // ----------------------------------
    setCodebase(_startingCodebase);
    setModel(_model);
    // The model reaches its simulation and view through these fields, so they are assigned during
    // construction.
    _model._simulation = this;              // Classes know their Simulation.
    setView(_model._view = new ChargeInBFieldView(this, _windowName, _theFrame));      // create the view
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "mainFrame");

    // With one step per frame and dt 0.05, 20 frames per second advance t by 1.0 per real second.
    setFPS (    20);         // Frames per second (animation speed)
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());  // time advance for each animation cycle
    // Autoplay ends up off either way; the flag only decides whether it is cleared before or after
    // the reset.
    if(_autoplayFirstTime) { setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }
    this.addDescriptionPage("Charge In B",  "users/ntnu/fkh/em/ChargeInBField/ChargeInBField.html", 558, 355);

  }
  public List<String> getWindowsList() {
    List<String> _windowsList = new ArrayList<String>();
    _windowsList.add("mainFrame");
    return _windowsList;
  }
  /**
   * Must match the window name used by the applet and by getModelPane.
   */
  public String getMainWindow() {
    return "mainFrame";
  }
  /**
   * Elements fetched without properties keep their view defaults. The frame is 656x455, smaller
   * than the 656x478 applet dimension.
   */
  protected void setViewLocale() { // method to set the view
    getView().getElement("mainFrame") // Options passed through Ejs Modeling Window
        .setProperty("title", "Charge in B field") // Title of window frame
        .setProperty("size", "656,455") // Size of window frame
        ;
    getView().getElement("controlPanel");
    getView().getElement("buttonPanel");
    getView().getElement("playpause") // ToggleButton which controls the play/pause state
        .setProperty("tooltip", "play/pause the simulation") // Tip shown when hovering over the object
        .setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif") // Media for state on
        .setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif") // Media for state off
       ;
    getView().getElement("reset")
        .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("tooltip", "reset simulation")
       ;
    getView().getElement("DrawingPanel");
    getView().getElement("leftMagnet");
    getView().getElement("rightMagnet");
    getView().getElement("shapeSet");
    getView().getElement("arrowSet");
    getView().getElement("trailSet");
    getView().getElement("sliderPanel");
    getView().getElement("SliderQ") // Slider that drags values
        .setProperty("format", "Q=0.0") // Format of text displayed
        .setProperty("tooltip", "charge") // Tip shown when hovering over the object
        ; 
    getView().getElement("Sliderm") // Slider that drags values
        .setProperty("format", "m=0.0") // Format of text displayed
        .setProperty("tooltip", "mass") // Tip shown when hovering over the object
        ;
    getView().getElement("Sliderd") // Slider that drags values
        .setProperty("format", "d=0.0") // Format of text displayed
        .setProperty("tooltip", "width of zero B gap") // Tip shown when hovering over the object
        ;
    getView().getElement("SliderB") // Slider that drags values
        .setProperty("format", "B=0.0") // Format of text displayed
        .setProperty("size", "40,0") // Size of component
        .setProperty("tooltip", "strength of B-field") // Tip shown when hovering over the object
       ;
    // Called after the local properties are set, so the superclass setup follows these settings.
    super.setViewLocale();
  }

}
