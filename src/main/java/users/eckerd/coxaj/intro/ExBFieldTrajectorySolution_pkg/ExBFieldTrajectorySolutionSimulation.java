/*
 * Connects the model to its view and sets how the simulation runs. The constructor installs
 * translation and video helpers, records the codebase, binds the model, and builds the view inside
 * the given frame. It then fixes 10 frames per second with one model step per frame, resets the
 * model, and registers an HTML description page. `setViewLocale` applies translatable titles,
 * sizes, labels, button icons and number formats to the named view elements, then hands off to the
 * superclass.
 */
package users.eckerd.coxaj.intro.ExBFieldTrajectorySolution_pkg;

import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class ExBFieldTrajectorySolutionSimulation extends Simulation { 
  
  public ExBFieldTrajectorySolutionSimulation(ExBFieldTrajectorySolution _model, String _viewName, java.awt.Frame _mainFrame, java.net.URL _url,boolean _autoplay) {
    super();
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    // Any exception while reading the property is treated as running outside EJS.
    try { setUnderEjs("true".equals(System.getProperty ("osp_ejs"))); }
    catch(Exception exc) { setUnderEjs(false); }

    setCodebase(_url);

    setModel(_model);
    // These back-references are set before the view is created, so the view can reach the model
    // and simulation as it builds.
    _model._simulation = this;
    
    setView(_model._view = new ExBFieldTrajectorySolutionView(this, _viewName, _mainFrame));
    // Only when running as an applet is the main frame captured into the applet window.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame2");

    setFPS(10);
    setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
    // Both branches turn autoplay off and reset the model. They differ only in order.
    if (_autoplay) {
      setAutoplay (false);
      reset(); 
    } else { 
      reset(); 
      setAutoplay (false);
    }

    // The description page is shown in a 558 by 355 area.
    addDescriptionPage("ExBTrajectory","users/example_org/example_user/intro/ExBFieldTrajectory/ExBTrajectory.html",558,355);

    
  }
  
//----------------------------------------
// Standard stuff
//----------------------------------------
  @Override
  public List<String> getWindowsList() {
    // Lists "drawingFrame2", the same name `getMainWindow` returns, as the only window.
    List<String> winlst = new ArrayList<>();
    winlst.add("drawingFrame2");
    return winlst;
  }
  @Override
  public String getMainWindow() {return "drawingFrame2";}
  
//----------------------------------------
// view things
//----------------------------------------
  // View companion methods

  @Override
  protected void setViewLocale() {
    // Each value comes from `translateString`, given a key of the form "View.<element>.<property>"
    // and the literal shown. Here that sets the frame's title and its 312 by 308 size.
    getView().getElement ("drawingFrame2").setProperty("title",translateString("View.drawingFrame2.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame2.size","\"312,308\""));
  // Elements fetched without `setProperty` get no localized properties in this method.
  getView().getElement ("drawingPanel3D");
  getView().getElement ("particle3D"); 
  getView().getElement ("trail3D"); 
  getView().getElement ("arrowSet3D");
  getView().getElement ("arrowSet3D2");
  getView().getElement ("buttonsPanel2"); 
  getView().getElement ("contro"); 
  // The play/pause toggle takes its two icons from the library's resource images, each under its
  // own key.
  getView().getElement ("playPauseButton2").setProperty("imageOn",translateString("View.playPauseButton2.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton2.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement ("resetButton2").setProperty("image",translateString("View.resetButton2.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
  getView().getElement ("vel"); 
  getView().getElement ("panel"); 
    getView().getElement ("vx").setProperty("text",translateString("View.vx.text","\"vx\""));
      // A "0.0" pattern shows each velocity and field value with one decimal place.
      getView().getElement ("field4").setProperty("format",translateString("View.field4.format","\"0.0\""));
  getView().getElement ("panel2"); 
    getView().getElement ("vy").setProperty("text",translateString("View.vy.text","\"vy\""));
      getView().getElement ("field5").setProperty("format",translateString("View.field5.format","\"0.0\""));
  getView().getElement ("panel3"); 
    getView().getElement ("vz").setProperty("text",translateString("View.vz.text","\"vz\""));
      getView().getElement ("field6").setProperty("format",translateString("View.field6.format","\"0.0\""));
  getView().getElement ("Efield"); 
  getView().getElement ("Ex"); 
    getView().getElement ("label").setProperty("text",translateString("View.label.text","\"Ex\""));
      getView().getElement ("field").setProperty("format",translateString("View.field.format","\"0.0\""));
  getView().getElement ("Ey"); 
    getView().getElement ("label2").setProperty("text",translateString("View.label2.text","\"Ey\""));
      getView().getElement ("field2").setProperty("format",translateString("View.field2.format","\"0.0\""));
  getView().getElement ("Ez"); 
    getView().getElement ("label3").setProperty("text",translateString("View.label3.text","\"Ez\""));
      getView().getElement ("field3").setProperty("format",translateString("View.field3.format","\"0.0\""));
  getView().getElement ("Bfield"); 
  getView().getElement ("panel4"); 
    getView().getElement ("Bx").setProperty("text",translateString("View.Bx.text","\"Bx\""));
      getView().getElement ("field7").setProperty("format",translateString("View.field7.format","\"0.0\""));
  getView().getElement ("panel5"); 
    getView().getElement ("By").setProperty("text",translateString("View.By.text","\"By\""));
      getView().getElement ("field8").setProperty("format",translateString("View.field8.format","\"0.0\""));
  getView().getElement ("panel6"); 
    getView().getElement ("Bz").setProperty("text",translateString("View.Bz.text","\"Bz\""));
      getView().getElement ("field9").setProperty("format",translateString("View.field9.format","\"0.0\""));
    // The superclass call comes after all the element properties are set here.
    super.setViewLocale();
  }
}
