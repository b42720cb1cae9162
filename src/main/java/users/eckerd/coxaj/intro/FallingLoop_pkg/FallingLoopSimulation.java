/*
 * Connects a FallingLoop model to a FallingLoopView inside the library's Simulation driver, and
 * supplies the window names and translated view text that the driver asks for. The constructor
 * first creates the translation and video helpers and links the model and the simulation to each
 * other. It then builds the view, sets the frame rate and the steps per display, and finally
 * resets the simulation. getWindowsList and getMainWindow name the frames with the same keys that
 * setViewLocale later uses to find view elements and give them localized titles, sizes, tooltips,
 * formats and images.
 */
package users.eckerd.coxaj.intro.FallingLoop_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * This is a simulation class, to separate the computational elements in the model
 * from the simulation.
 */
class FallingLoopSimulation extends Simulation {

  public FallingLoopSimulation(final FallingLoop _model, final String _name, final Frame _parent, final URL _codeBase, final boolean _autoplay) {
    super();
    // translatorUtil and videoUtil are inherited fields; they are assigned before the view is
    // built further down.
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      // Only the exact string "true" turns EJS mode on; a missing property gives null, and
      // null.equals is never called here, so the result is false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {
      // System.getProperty throws SecurityException when a security manager refuses access, as in
      // a sandboxed applet; EJS mode is then treated as off.
      setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel(_model);
        // The model keeps a back-reference to this simulation; on the next line the assignment
        // inside setView's argument also stores the new view in the model before setView receives
        // it.
        _model._simulation = this;
        setView(_model._view = new FallingLoopView(this,_name,_parent));
        // In applet mode the applet captures the window keyed "drawingFrame", the same key that
        // getMainWindow returns.
        if (_model._isApplet()) {
             _model._getApplet().captureWindow( _model, "drawingFrame");
        }
    // The display refreshes at 20 frames per second, and the model decides how many steps are
    // taken between refreshes; if it asks for 5, the model advances 100 steps per second at full
    // speed.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset and disable autoplay; only the order of the two calls depends on the
    // flag.
    if (_autoplay) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    // Both description pages are added with the same 558 and 355 size arguments; only their titles
    // and resource paths differ.
    addDescriptionPage("Falling Loop","users/eckerd/coxaj/intro/FallingLoop/FallingLoop.html",558,355);
    addDescriptionPage("Falling Loop Model","users/eckerd/coxaj/intro/FallingLoop/FallingLoopComputational.html",558,355);
  }

  @Override
  public List<String> getWindowsList() {
    final List<String> list = new ArrayList<String>();
    list.add( "drawingFrame" );
    list.add( "velocityPlotFrame" );
    return list;
  }

  @Override
  public String getMainWindow() {
    // The main window is also the first entry of getWindowsList.
    return "drawingFrame";
  }

  @Override
  protected void setViewLocale() {
    // In each translateString call the first argument is the translation key and the second is the
    // default text used for it; most defaults keep their surrounding escaped quotes.
    getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Falling Loop\"")).setProperty("size",translateString("View.drawingFrame.size","\"523,476\""));
    // Elements that get no setProperty call are only looked up here and keep their current
    // properties.
    getView().getElement("drawingPanel3D");
    getView().getElement("magneticFieldArrows");
    getView().getElement("magneticFieldOutline");
    getView().getElement("dragMeGroup3D");
    getView().getElement("dragText").setProperty("text",translateString("View.dragText.text","\"Drag hot spots.\""));
    getView().getElement("topHotSpot");
    getView().getElement("bottomHotSpot");
    getView().getElement("centerSpot");
    getView().getElement("loop3D");
    getView().getElement("controlPanel");
    getView().getElement("buttonsPanel").setProperty("size",translateString("View.buttonsPanel.size","\"120,23\""));
    // imageOn is the play icon and imageOff is the pause icon, so the button shows play while the
    // simulation is stopped.
    getView().getElement("playPauseButton").setProperty("tooltip",translateString("View.playPauseButton.tooltip","\"Starts and stops the simulation.\"")).setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("tooltip",translateString("View.stepButton.tooltip","\"Single steps the simulation.\""));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",translateString("View.resetButton.tooltip","\"Resets the simulation.\""));
    getView().getElement("anglePanel");
    getView().getElement("angleLabel").setProperty("text",translateString("View.angleLabel.text","\" $\\theta$ = \""));
    getView().getElement("angleSlider").setProperty("tooltip",translateString("View.angleSlider.tooltip","\"Loop angle in degrees.\""));
    getView().getElement("angleField").setProperty("format",translateString("View.angleField.format","\"0.0\"")).setProperty("tooltip",translateString("View.angleField.tooltip","\"Loop angle in degrees.\""));
    getView().getElement("topPanel");
    getView().getElement("zPanel");
    getView().getElement("zLabel").setProperty("text",translateString("View.zLabel.text","\" z = \""));
    getView().getElement("zField").setProperty("format",translateString("View.zField.format","\"0.0\"")).setProperty("tooltip",translateString("View.zField.tooltip","\"Z-position of loop..\""));
    getView().getElement("zUnits").setProperty("text",translateString("View.zUnits.text","\"cm\""));
    getView().getElement("vzPanel");
    getView().getElement("vzLabel").setProperty("text",translateString("View.vzLabel.text","\" vz = \""));
    getView().getElement("vzField").setProperty("format",translateString("View.vzField.format","\"0.0\"")).setProperty("tooltip",translateString("View.vzField.tooltip","\"Z-velocity of loop.\""));
    getView().getElement("vzUnitsLabel").setProperty("text",translateString("View.vzUnitsLabel.text","\"cm/s\""));
    getView().getElement("timePanel");
    getView().getElement("timeLabel").setProperty("text",translateString("View.timeLabel.text","\" t = \""));
    // Time uses the whole-number format "0" and is shown in ms, while z, vz, height and field
    // values use one decimal place.
    getView().getElement("timeField").setProperty("format",translateString("View.timeField.format","\"0\"")).setProperty("tooltip",translateString("View.timeField.tooltip","\"Simulation time.\""));
    getView().getElement("timeUnits").setProperty("text",translateString("View.timeUnits.text","\"ms\""));
    getView().getElement("loopHeightPanel");
    getView().getElement("heightLabel").setProperty("text",translateString("View.heightLabel.text","\" H = \""));
    getView().getElement("heightField").setProperty("format",translateString("View.heightField.format","\"0.0\"")).setProperty("tooltip",translateString("View.heightField.tooltip","\"Loop height.\""));
    getView().getElement("cm").setProperty("text",translateString("View.cm.text","\"cm\""));
    getView().getElement("leftPanel").setProperty("borderTitle",translateString("View.leftPanel.borderTitle","\"Field\""));
    getView().getElement("CPanel");
    getView().getElement("CLabel").setProperty("text",translateString("View.CLabel.text","\"z\"")).setProperty("tooltip",translateString("View.CLabel.tooltip","\"Center of field.\""));
    getView().getElement("CSlider").setProperty("tooltip",translateString("View.CSlider.tooltip","\"Field center position.\""));
    getView().getElement("CField").setProperty("format",translateString("View.CField.format","\"0.0\"")).setProperty("tooltip",translateString("View.CField.tooltip","\"Field Center\""));
    getView().getElement("LPanel");
    getView().getElement("LLabel").setProperty("text",translateString("View.LLabel.text","\"h\""));
    getView().getElement("LSlider").setProperty("tooltip",translateString("View.LSlider.tooltip","\"Height of field region.\""));
    getView().getElement("LField").setProperty("format",translateString("View.LField.format","\"0.0\"")).setProperty("tooltip",translateString("View.LField.tooltip","\"Height of field region.\""));
    // The velocity plot frame has its own title and size, and its name matches the second entry of
    // getWindowsList.
    getView().getElement("velocityPlotFrame").setProperty("title",translateString("View.velocityPlotFrame.title","\"Velocity Plot\"")).setProperty("size",translateString("View.velocityPlotFrame.size","\"522,300\""));
    getView().getElement("velocityPlottingPanel").setProperty("titleX",translateString("View.velocityPlottingPanel.titleX","\"time\"")).setProperty("titleY",translateString("View.velocityPlottingPanel.titleY","\"velocity\""));
    getView().getElement("vzTrail").setProperty("xLabel",translateString("View.vzTrail.xLabel","\"t\"")).setProperty("yLabel",translateString("View.vzTrail.yLabel","\"vz\""));
    getView().getElement("controlPanel2");
    getView().getElement("dataToolButton").setProperty("image",translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""));
    // The superclass is called after every element property has been set here.
    super.setViewLocale();
  }
}
