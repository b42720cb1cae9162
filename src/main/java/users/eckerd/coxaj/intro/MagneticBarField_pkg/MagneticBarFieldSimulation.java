/*
 * Runs the bar-magnet model: the constructor links model and view, sets the pacing and autoplay,
 * resets, and adds a description page. getWindowsList and getMainWindow name the single window
 * "mainFrame", which the error dialog and the applet capture both use. setViewLocale sets the
 * titles, texts, images, sizes and tooltips of view elements, and then calls the superclass
 * version.
 */
package users.eckerd.coxaj.intro.MagneticBarField_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class MagneticBarFieldSimulation extends Simulation {

  public MagneticBarFieldSimulation( MagneticBarField _model, String _name, Frame _frame, URL _codebase, boolean _autoplay ) {
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtil();

    // "Under EJS" means the osp_ejs property equals "true"; if the property cannot be read, the
    // flag is false.
    try { setUnderEjs( "true".equals( System.getProperty("osp_ejs") ) ); }catch( Exception exc ) { setUnderEjs(false);};
    setCodebase( _codebase );
    // The model's _simulation and _view are filled in here, which is why the model constructor can
    // read _view right after building this object.
    setModel( _model );         _model._simulation = this;
    setView( _model._view = new MagneticBarFieldView( this, _name, _frame ) );
    // In applet mode, the "mainFrame" window is handed to the applet to capture.
    if( _model._isApplet() ) _model._getApplet().captureWindow( _model, "mainFrame" );
    // Nominally, 10 frames per second times 2 steps of dt 0.1 advances t by about 2 per second.
    setFPS(10);
    setStepsPerDisplay( _model._getPreferredStepsPerDisplay() );
    // With the flag, autoplay is on before the first reset; without it, reset runs first.
    if( _autoplay ) { setAutoplay(true); reset(); }
    else { reset(); setAutoplay(true); }
    // Opens the HTML page in a 558 by 355 panel.
    addDescriptionPage("Magnetic Bar Field","users/eckerd/coxaj/intro/MagneticBarField/MagneticBarField.html",558,355);

  }

  public List<String> getWindowsList() {
    List<String> oList = new ArrayList<String>();
    oList.add( "mainFrame" );
    return oList;
  }

  public String getMainWindow() {
    return "mainFrame";
  }

  protected void setViewLocale() {
    getView().getElement("mainFrame").setProperty("title","Bar Magnet").setProperty("size","731,498");
      getView().getElement("vectorFieldPlottingPanel");
      getView().getElement("vectorField2D");
      getView().getElement("markerGroup");
      getView().getElement("leftMarker");
      getView().getElement("rightMarker");
      getView().getElement("middleMarker");
      getView().getElement("dragMe").setProperty("text","Drag Me");
      getView().getElement("toMagnetPosition").setProperty("text","(To Magnet Location)");
      // These image paths are relative and match the resource files the model lists.
      getView().getElement("imageMagnet").setProperty("imageFile","./MagneticBarField/magnet.gif");
      getView().getElement("text").setProperty("text","Drag me");
      getView().getElement("compassGroup");
      getView().getElement("backGroundShape");
      getView().getElement("imageCircle").setProperty("imageFile","./MagneticBarField/circle.gif");
      getView().getElement("compassArrow");
      getView().getElement("compassPivotShape");
      getView().getElement("textBoxShape");
      getView().getElement("fieldText");
      getView().getElement("panel");
      getView().getElement("controlPanel");
      getView().getElement("resetButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("size","33,25")
        .setProperty("tooltip","Reset button.");
      getView().getElement("hideMagnetButton").setProperty("size","100,25")
        .setProperty("tooltip","Hide magnet and field.")
        .setProperty("textOn","Hide Field")
        .setProperty("textOff","Show Field");
      getView().getElement("controlVisibleFieldPanel").setProperty("size","150,25");
      getView().getElement("randomPositionCheck").setProperty("text","Randomize position");
    // The superclass call runs after the local properties are set.
    super.setViewLocale();
  }
}
