/*
 * Connects a FaradayLoop model to a FaradayLoopView inside the EJS Simulation framework and gives
 * the view its translatable text. The constructor sets up the translation and video helpers and
 * reads the osp_ejs system property to decide whether it runs under EJS. It then links the model
 * and view both ways, sets the frame rate and steps per display, and resets. getWindowsList and
 * getMainWindow name the two windows, with emfPlot as the main one. setViewLocale gives each
 * element its translated labels, sizes and formats, then hands over to the superclass.
 */
package users.eckerd.coxaj.intro.FaradayLoop_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Simulation for the FaradayLoop model: connects the model with its view.
 */
class FaradayLoopSimulation extends Simulation {

  public FaradayLoopSimulation(FaradayLoop _model, String _name, Frame _frame, URL _codebase, boolean _autoplay) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      // Under-EJS mode is on only when osp_ejs is exactly "true". If reading the property throws,
      // for example a SecurityException under a security manager, the catch falls back to false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception e) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
  	// The model's _simulation and _view are filled in here so the view exists before setView and
  	// before the applet capture below, which looks up the "emfPlot" window by name.
  	_model._simulation = this;
  	_model._view = new FaradayLoopView(this, _name, _frame);
  	setView(_model._view);
  	if (_model._isApplet()) {
  		_model._getApplet().captureWindow(_model, "emfPlot");
    }
    // The simulation shows 10 frames per second and takes the model's 1 step per display. With the
    // starting dt = 0.01, t advances about 0.1 per second of real time.
    setFPS(10);
  	setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off. They differ only in whether reset runs before or after
    // it is switched off, so the _autoplay argument does not start the run here.
    if(_autoplay) {
    	setAutoplay(false); 
    	reset();
    } else {
    	reset();
    	setAutoplay(false);
    }
    addDescriptionPage("FaradayLoop", "users/eckerd/coxaj/intro/FaradayLoop/FaradayLoop.html", 558, 355);
  }

	/**
	 * Gets the list of external windows.
	 * @return List
	 */
  @Override
	public List<String> getWindowsList() {
	  // These names must match the view element names used in setViewLocale and in the applet
	  // capture.
	  List<String> windowList = new ArrayList<String>();
	  windowList.add("emfPlot");
	  windowList.add("LoopInField");
	  return windowList;
	}

  /**
   * This returns the name associated with the "main" window, i.e., the one with the size and font.
   * @return String
   */
  @Override
	public String getMainWindow() { return "emfPlot"; }

  /**
   * This method sets the view locale. Do not modify.
   */
  @Override
	protected void setViewLocale() {
	  // Each translateString call takes a key and default text. String-valued defaults carry their
	  // own quotes, while image paths and the combo box value do not.
	  getView().getElement("emfPlot").setProperty("title",translateString("View.emfPlot.title","\"Plot of B and emf\"")).setProperty("size",translateString("View.emfPlot.size","\"548,368\""));
	  getView().getElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title","\"Plot\"")).setProperty("titleX",translateString("View.plottingPanel.titleX","\"Time (sec)\"")).setProperty("titleY",translateString("View.plottingPanel.titleY","\"B (mT) & emf (V)\""));
	  // These lookups fetch elements that have no translatable text to set.
	  getView().getElement("B_plot");
	  getView().getElement("emf_plot");
	  getView().getElement("textB").setProperty("text",translateString("View.textB.text","\"- B (mT)\""));
	  getView().getElement("textemf").setProperty("text",translateString("View.textemf.text","\"- emf\""));
	  getView().getElement("textIncomplete").setProperty("text",translateString("View.textIncomplete.text","\"             Incomplete Model\""));
	  getView().getElement("buttonsPanel");
	  getView().getElement("control").setProperty("size",translateString("View.control.size","\"0,0\""));
	  getView().getElement("playPauseButton").setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
	  getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
	  getView().getElement("wave");
	  getView().getElement("sinWave").setProperty("text",translateString("View.sinWave.text","\"sine\""));
	  getView().getElement("squareWave").setProperty("text",translateString("View.squareWave.text","\"square\""));
	  getView().getElement("triangularWave").setProperty("text",translateString("View.triangularWave.text","\"triangle\""));
	  getView().getElement("sliders");
	  getView().getElement("panel1");
	  getView().getElement("label").setProperty("text",translateString("View.label.text","\"y Range = 1 E \""));
	  getView().getElement("comboBox").setProperty("options",translateString("View.comboBox.options","\"-3;-2;-1;0;1;2;3\"")).setProperty("value",translateString("View.comboBox.value","0"));
	  getView().getElement("panel2");
	  getView().getElement("label2").setProperty("text",translateString("View.label2.text","\"w\""));
	  getView().getElement("freq");
	  getView().getElement("field3").setProperty("format",translateString("View.field3.format","\"0000\""));
	  getView().getElement("panel3");
	  getView().getElement("label3").setProperty("text",translateString("View.label3.text","\"B (mT)\""));
	  getView().getElement("BAmpl");
	  getView().getElement("field4");
	  getView().getElement("LoopInField").setProperty("title",translateString("View.LoopInField.title","\"Loop in B Field\"")).setProperty("size",translateString("View.LoopInField.size","\"291,301\""));
	  getView().getElement("drawingPanel3D");
	  getView().getElement("BField");
	  getView().getElement("loop");
	  getView().getElement("buttonsPanel2");
	  getView().getElement("area");
	  getView().getElement("r").setProperty("text",translateString("View.r.text","\"r\""));
	  getView().getElement("radius");
	  getView().getElement("field2").setProperty("format",translateString("View.field2.format","\"0.0\""));
	  getView().getElement("angleAdjust");
	  getView().getElement("angle").setProperty("text",translateString("View.angle.text","\"angle\""));
	  getView().getElement("angleSlider");
	  getView().getElement("field").setProperty("format",translateString("View.field.format","\"00\""));
	  // The superclass call runs last, after every element property above has been set.
	  super.setViewLocale();
  }

}
