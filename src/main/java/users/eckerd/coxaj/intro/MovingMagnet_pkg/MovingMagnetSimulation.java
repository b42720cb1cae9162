/*
 * Builds the simulation and ties the model and view together in both directions. It sets the frame
 * rate and steps per display, runs the first reset, and registers the description page. It names
 * the two windows and which of them is the main one. setViewLocale pushes translated titles,
 * sizes, texts and images onto named view elements, falling back to the built-in defaults.
 */
package users.eckerd.coxaj.intro.MovingMagnet_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class MovingMagnetSimulation extends Simulation {

  /**
   * Order matters: the model is set and linked back to this simulation before the view is built.
   * The view is attached before reset runs, so reset works on a complete model and view.
   */
  public MovingMagnetSimulation(MovingMagnet _model, String _name, Frame _frame, URL _codebase, boolean _autoplay) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil      = new VideoUtilClass();
    // Determine whether it is running inside EJS
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;

    MovingMagnetView _view= new MovingMagnetView(this, _name, _frame);
    _model._view = _view;
    setView(_view);
    // When running as an applet, the main window is captured by the applet rather than shown as a
    // separate frame.
    if (_model._isApplet())
      _model._getApplet().captureWindow(_model,"LoopAndMagnet");
    // Twenty frames per second, with one model step per frame as the model requests.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());


    // With the flag, autoplay is on before the first reset; without it, reset runs first.
    if (_autoplay) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(true);
    }
      // The description page is opened at 558 by 355 pixels.
      addDescriptionPage("MovingMagnet", "users/eckerd/coxaj/intro/MovingMagnet/MovingMagnet.html", 558, 355);


   }

  /**
   * Returns the two window names; the first is also the one given by getMainWindow.
   */
  public List<String> getWindowsList () {
    List<String> windows = new ArrayList<String>();
    windows.add("LoopAndMagnet");
    windows.add("plottingFrame");
    return windows;
  }

  public String getMainWindow () {
    return "LoopAndMagnet";
  }

  /**
   * Sets the locale in which the interface will be shown. It passes the locale to the view
   */
  protected void setViewLocale () {

   // Set the locale for the view
    getView()
      .getElement("LoopAndMagnet")
      .setProperty("title", translateString("View.LoopAndMagnet.title","\"MovingMagnet\""))
      .setProperty("size",  translateString("View.LoopAndMagnet.size","\"300,300\""))
    ;

    // Elements fetched with no setProperty have no translatable properties; each such statement
    // only looks the element up.
    getView()
      .getElement("drawingPanelCylinder")
      ;

      getView()
        .getElement("loop")
        ;

      getView()
          .getElement("groupMagnet")
          ;

      getView()
          .getElement("cylinder3Dmagnet")
          ;

      getView()
          .getElement("cylinder3DmagnetBack")
          ;

      // Each key has the form View.<element>.<property>. The quoted default is used when no
      // translation exists for that key.
      getView()
            .getElement("Drag_Me")
            .setProperty("text", translateString("View.Drag_Me.text","\"Drag Me\""))
            ;

    getView()
        .getElement("group3DCW")
        ;

        getView()
            .getElement("trailCurrentCW")
            ;

            getView()
                .getElement("CW")
                ;

                getView()
                  .getElement("trailCurrentCWinside")
                  ;

                  getView()
                      .getElement("CWinside")
                      ;

    getView()
        .getElement("group3DCCW")
        ;

        getView()
            .getElement("trailCurrentCCW")
            ;

      getView()
            .getElement("trailCurrentCCWinside")
            ;

            getView()
                .getElement("CCW")
                ;

                getView()
                  .getElement("CCWinside")
                  ;

    getView()
            .getElement("buttonsPanel")
            ;

            getView()
                .getElement("resetButton")
                .setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
                ;

                getView()
                    .getElement("Oscillate")
                    .setProperty("text", translateString("View.Oscillate.text","\"Oscillate\""))
                    ;

    // The plot window gets its own translated title and a default size of 450 by 300.
    getView()
        .getElement("plottingFrame")
        .setProperty("title", translateString("View.plottingFrame.title","\"Frame\""))
        .setProperty("size",  translateString("View.plottingFrame.size","\"450,300\""))
        ;

            getView()
                .getElement("plottingPanel")
                .setProperty("title", translateString("View.plottingPanel.title","\"Plot\""))
                ;

                getView()
                    .getElement("trail")
                    ;

                    getView()
                        .getElement("trail2")
                        ;

    getView()
        .getElement("buttonsPanel2")
        ;

        // The image paths are translatable too; imageOn and imageOff are the play and pause icons.
        getView()
            .getElement("playPauseButton")
            .setProperty("imageOn", translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
            .setProperty("imageOff", translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
            ;

            getView()
                .getElement("resetButton2")
                .setProperty("image", translateString("View.resetButton2.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
                ;

                // The default label text is " var=", with a leading space.
                getView()
                    .getElement("aFieldLabel")
                    .setProperty("text", translateString("View.aFieldLabel.text","\" var=\""))
                    ;

                    getView()
                        .getElement("aField")
                        ;
    // The superclass call comes last, after every element property has been set.
    super.setViewLocale();
  }
}
