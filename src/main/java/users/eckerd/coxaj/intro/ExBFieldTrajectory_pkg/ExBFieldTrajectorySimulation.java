/*
 * Builds the simulation object that binds the model to its view and drives it: the constructor
 * attaches model and view, sets the frame rate and steps per frame, resets, and registers a
 * description page. The window methods name the one top-level window, and setViewLocale pushes
 * translated titles, labels, number formats and button images onto named view elements before the
 * base class finishes the locale setup.
 */
package users.eckerd.coxaj.intro.ExBFieldTrajectory_pkg;

import java.awt.Frame;

import org.colos.ejs.library.Simulation;

class ExBFieldTrajectorySimulation extends Simulation {

  public ExBFieldTrajectorySimulation (ExBFieldTrajectory  _model, String simulationName, Frame simulationFrame,
                         java.net.URL codebase, boolean _autoplay  ) { 
    translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
    videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
    try {
      // Reading a system property can throw, for example where property access is refused; the
      // catch then treats the run as outside EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs"))) ;
    }  catch (Exception _exc) { setUnderEjs(false); }
    setCodebase(codebase);
    // The model is attached before the view is built, so the view created from this simulation
    // already has a model to bind to.
    setModel(_model);
    _model._simulation = this;
    // Stores the view straight into the model as well; the model's constructor later reads it back
    // through getView().
    _model._view = new ExBFieldTrajectoryView(this, simulationName, simulationFrame);
    setView(_model._view);
      if (_model._isApplet()) _model._getApplet().captureWindow(_model, "ParticleTrajectory");
    setFPS(10);
    // The model asks for one step per display, so at the 10 frames per second set above, each 0.05
    // time-unit ODE step gives at most 0.5 simulated time units per second.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
      if (_autoplay) {
        setAutoplay(false);
        reset();
      } else { 
          reset();
          setAutoplay(false);
      }
    // Registers the HTML page under the name "ExBTrajectory", opened at 558 by 355 pixels.
    addDescriptionPage("ExBTrajectory", "users/eckerd/coxaj/intro/ExBFieldTrajectory/ExBTrajectory.html", 558, 355);
  } // end of constructor
  /**
   * Only one window is listed; its name must match the element the model looks up in getModelPane
   * and the main window used as the parent of ODE error dialogs.
   */
  public java.util.List<String> getWindowsList () {
      java.util.List<String> list = new java.util.ArrayList<String>();
      list.add(  "ParticleTrajectory" );
    return list;
  }
  public String getMainWindow () { return  "ParticleTrajectory"; }
  protected void setViewLocale () {
    // Each translateString call takes a resource key and a fallback, so without a translation the
    // quoted defaults apply, such as a 312,308 window size.
    getView().getElement(  "ParticleTrajectory").setProperty("title",translateString("View.ParticleTrajectory.title","\"ParticleTrajectory\"")).setProperty("size",translateString("View.ParticleTrajectory.size","\"312,308\""));
          // Elements fetched without a setProperty call have no translatable text; the lookup only
          // walks the view tree.
          getView().getElement("drawingPanel3D");
                getView().getElement("particle3D");
                getView().getElement("trail3D");
                getView().getElement("arrowSetEField");
          getView().getElement("arrowSetBField");
          getView().getElement("Incomplete_Model").setProperty("text",translateString("View.Incomplete_Model.text","\"Incomplete Model\""));
      getView().getElement( "buttonsPanel");
          getView().getElement("control");
          getView().getElement("playPauseButton").setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
          getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
          getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""));
          getView().getElement("vel");
          getView().getElement("vxPanel");
          getView().getElement("vx").setProperty("text",translateString("View.vx.text","\"vx\""));
                // The "0.0" pattern shows one decimal, so a velocity of 1.25 appears as about 1.2
                // or 1.3, depending on rounding.
                getView().getElement("field4").setProperty("format",translateString("View.field4.format","\"0.0\""));
          getView().getElement("vyPanel");
          getView().getElement("vy").setProperty("text",translateString("View.vy.text","\"vy\""));
                getView().getElement("field5").setProperty("format",translateString("View.field5.format","\"0.0\""));
          getView().getElement("vzPanel");
          getView().getElement("vz").setProperty("text",translateString("View.vz.text","\"vz\""));
                getView().getElement("field6").setProperty("format",translateString("View.field6.format","\"0.0\""));
          getView().getElement("Efield");
          getView().getElement("ExPanel");
          getView().getElement("label").setProperty("text",translateString("View.label.text","\"Ex\""));
                getView().getElement("field").setProperty("format",translateString("View.field.format","\"0.0\""));
          getView().getElement("EyPanel");
          getView().getElement("label2").setProperty("text",translateString("View.label2.text","\"Ey\""));
                getView().getElement("field2").setProperty("format",translateString("View.field2.format","\"0.0\""));
          getView().getElement("EzPanel");
          getView().getElement("label3").setProperty("text",translateString("View.label3.text","\"Ez\""));
                getView().getElement("field3").setProperty("format",translateString("View.field3.format","\"0.0\""));
          getView().getElement("Bfield");
          getView().getElement("BxPanel");
          getView().getElement("Bx").setProperty("text",translateString("View.Bx.text","\"Bx\""));
                getView().getElement("field7").setProperty("format",translateString("View.field7.format","\"0.0\""));
          getView().getElement("ByPanel");
          getView().getElement("By").setProperty("text",translateString("View.By.text","\"By\""));
                getView().getElement("field8").setProperty("format",translateString("View.field8.format","\"0.0\""));
          getView().getElement("BzPanel");
          getView().getElement("Bz").setProperty("text",translateString("View.Bz.text","\"Bz\""));
                getView().getElement("field9").setProperty("format",translateString("View.field9.format","\"0.0\""));
    // Called last so the base class runs after the properties above are set.
    super.setViewLocale();
  }
}
