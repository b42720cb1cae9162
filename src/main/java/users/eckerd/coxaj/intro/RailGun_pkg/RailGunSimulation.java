/*
 * Builds the simulation around a RailGun model. The constructor links model and simulation both
 * ways, creates the RailGunView and stores it in the model, sets 25 frames per second with the
 * model's preferred two steps per display, resets, and registers two HTML description pages.
 * getMainWindow names the frame that the model's error dialog is attached to, and setViewLocale
 * applies translatable titles, sizes, images and formats to view elements before deferring to the
 * superclass.
 */
package users.eckerd.coxaj.intro.RailGun_pkg;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * RailGunSimulation encapsulates the Model and the View.
 *
 */
class RailGunSimulation extends Simulation {

  public RailGunSimulation(RailGun _model,String _name,java.awt.Frame frame,java.net.URL _codebase,boolean _autoplay) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      // The flag is set only when osp_ejs is exactly "true"; if the property lookup throws, it is
      // set to false.
      setUnderEjs("true".equals(java.lang.System.getProperty("osp_ejs"))); 
    } catch (Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    // The view is stored in _model._view as it is created, before reset(), because model methods
    // such as _initialization2 and __errorAction read that field.
    setView(_model._view = new RailGunView(this,_name,frame));
    // In an applet, the mainFrame window is handed to the applet.
    if(_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame");
    setFPS(25);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches leave autoplay false; _autoplay only decides whether it is set before or after
    // reset().
    if(_autoplay) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Rail Gun Exercises","users/eckerd/coxaj/intro/RailGun/RailGunExercises.html",558,355);
    addDescriptionPage("Rail Gun Model","users/eckerd/coxaj/intro/RailGun/RailGunModel.html",558,355);
  }

  /**
   * Lists the two top-level windows: the main frame and the magnetic field plot.
   */
  public java.util.List<String> getWindowsList() { // Override to get the list of available windows
    java.util.List<String> windowsList = new java.util.ArrayList<String>();
    windowsList.add("mainFrame");
    windowsList.add("magneticFieldPlot");
    return windowsList;
  }

  public String getMainWindow() {
    return "mainFrame";
  }

	protected void setViewLocale() {
    // Each translateString call passes a key and a default value, such as the title "Rail Gun".
    // Elements without a translatable property are only fetched.
    getView().getElement("mainFrame").setProperty("title",translateString("View.mainFrame.title","\"Rail Gun\"")).setProperty("size",translateString("View.mainFrame.size","\"535,453\""));
    getView().getElement("drawingPanel3D");
    getView().getElement("BFieldVector");
    getView().getElement("railGroup3D");
    getView().getElement("rail1");
    getView().getElement("rail2");
    getView().getElement("boxSupport");
    getView().getElement("carpetRed");
    getView().getElement("carpetGreen");
    getView().getElement("carpetPurple");
    getView().getElement("rodGroup3D");
    getView().getElement("rod");
    getView().getElement("textRod");
    getView().getElement("rodTrail3D");
    getView().getElement("shadowRodTrail3D");
    getView().getElement("controlPanel");
    getView().getElement("buttonsPanel").setProperty("size",translateString("View.buttonsPanel.size","\"120,23\""));
    getView().getElement("playPauseButton").setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getView().getElement("showBcheckBox").setProperty("text",translateString("View.showBcheckBox.text","\"Show B(x)\""));
    getView().getElement("upperPanel");
    getView().getElement("currentSliderPanel");
    getView().getElement("field").setProperty("format",translateString("View.field.format","\"0\""));
    getView().getElement("sliderI");
    getView().getElement("label").setProperty("text",translateString("View.label.text","\" I \""));
    getView().getElement("lengthSliderPanel");
    getView().getElement("L").setProperty("text",translateString("View.L.text","\" L \""));
    getView().getElement("sliderL");
    getView().getElement("field2").setProperty("format",translateString("View.field2.format","\"0.0\""));
    getView().getElement("magneticFieldPlot").setProperty("title",translateString("View.magneticFieldPlot.title","\"Magnetic Field Plot\"")).setProperty("size",translateString("View.magneticFieldPlot.size","\"340,265\""));
    getView().getElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title","\"Magnetic Field between Rails\"")).setProperty("titleX",translateString("View.plottingPanel.titleX","\"x\"")).setProperty("titleY",translateString("View.plottingPanel.titleY","\"B Field (mT)\""));
    getView().getElement("BFieldPlot");
    getView().getElement("plot");
		// The superclass call comes last, after these element properties are set.
		super.setViewLocale();
  }

}
