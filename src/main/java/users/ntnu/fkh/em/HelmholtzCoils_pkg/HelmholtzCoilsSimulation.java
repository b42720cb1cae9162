/*
 * Connects a Helmholtz-coil model to its view inside the EJS Simulation framework, then sets the
 * view's labels, tooltips, icons and sizes. The constructor works in a fixed order: it creates the
 * utilities, then sets the codebase and model, then builds and registers the view, then does the
 * applet capture and sets the timing, and only after all that runs reset. The model and this
 * simulation point at each other through the model's _simulation and _view fields. Only one
 * window, "mainFrame", is reported, and that same name serves as the main window, the applet
 * capture target and the first element styled in setViewLocale.
 */
package users.ntnu.fkh.em.HelmholtzCoils_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Declares no fields of its own, so all run state sits in the Simulation base class and in the
 * model passed in.
 */
class HelmholtzCoilsSimulation extends Simulation {


    public HelmholtzCoilsSimulation(HelmholtzCoils _model, String _windowName, Frame parent, URL _codebase, boolean _autoplayFirstTime) {
        translatorUtil = new TranslatorUtil();
        videoUtil = new VideoUtilClass();
        // The osp_ejs system property decides whether the run counts as under EJS, and any
        // exception while reading it, such as a security exception inside an applet, falls back to
        // false.
        try {
            setUnderEjs("true".equals(System.getProperty("osp_ejs")));
        } catch (Exception exc) {
            setUnderEjs(false);
        }
        setCodebase(_codebase);
        setModel(_model);
        // The model gets its links to this simulation and to the new view before setView and reset
        // run, so both links already exist when the framework first uses them.
        _model._simulation = this;
        _model._view = new HelmholtzCoilsView(this, _windowName, parent);
        setView(_model._view);
        // The captured window name has to match the name that getMainWindow returns.
        if (_model._isApplet()) {
            _model._getApplet().captureWindow(_model, "mainFrame");
        }
        // Drawing runs at 20 frames per second, and the model's preferred steps per display sets
        // how many steps are taken between two frames.
        setFPS(20);
        setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
        // Both branches leave autoplay off and both call reset. With the flag, autoplay is cleared
        // before the reset runs; without it, it is cleared after.
        if (_autoplayFirstTime) {
            setAutoplay(false);
            reset();
        } else {
            reset();
            setAutoplay(false);
        }
        addDescriptionPage("Helmholtz Coil", "users/ntnu/fkh/em/HelmholtzCoils/HelmholtzCoils.html", 558, 355);
    }

    @Override
    public List<String> getWindowsList() {
        // Each name in this list has to be a window element that the view defines, and this view
        // has only one.
        List<String> res = new ArrayList<String>();
        res.add("mainFrame");
        return res;
    }

    @Override
    public String getMainWindow() {
        return "mainFrame";
    }

    @Override
    protected void setViewLocale() {
        // The size is given as a "width,height" string, here 581 by 672.
        getView().getElement("mainFrame").setProperty("title", "Helmholtz").setProperty("size", "581,672");
        // Lines like this only look up the element and discard the result, so no property changes
        // on it.
        getView().getElement("drawingPanel3D");
        getView().getElement("coilA");
        getView().getElement("coilB");
        getView().getElement("particle");
        getView().getElement("velocityArrow");
        getView().getElement("trajectory");
        getView().getElement("group3D");
        getView().getElement("vectorField");
        getView().getElement("plane3D");
        getView().getElement("controlPanel");
        getView().getElement("buttonPanel").setProperty("size", "120,24");
        // The two icons alternate with the button state, and the paths are classpath resources.
        getView().getElement("playpause").setProperty("tooltip", "play/pause").setProperty("imageOn",
                "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff",
                "/org/opensourcephysics/resources/controls/images/pause.gif");
        getView().getElement("stepButton").setProperty("image",
                "/org/opensourcephysics/resources/controls/images/stepforward.gif");
        getView().getElement("reset").setProperty("image",
                "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip", "reset");
        getView().getElement("sliderPanel");
        getView().getElement("rPanel");
        getView().getElement("SliderR").setProperty("tooltip", "Sets the coil radius.");
        getView().getElement("rLabel").setProperty("text", "  R:");
        // The "0.0" pattern shows one decimal place, so a radius of 2 appears as "2.0".
        getView().getElement("rField").setProperty("format", "0.0").setProperty("size", "40,24");
        getView().getElement("dPanel");
        getView().getElement("SliderD").setProperty("tooltip", "Sets the coil separation.");
        getView().getElement("dLabel").setProperty("text", "D:");
        getView().getElement("dField").setProperty("format", "0.0").setProperty("size", "40,24").setProperty("tooltip",
                "Sets the coil separation.");
        getView().getElement("topPanel");
        // Each pattern carries its own label text, so an x of 1.5 shows as "x=1.5".
        getView().getElement("Sliderx").setProperty("format", "x=0.0");
        getView().getElement("Slidery").setProperty("format", "y=0.0");
        getView().getElement("Sliderz").setProperty("format", "z=0.0");
        getView().getElement("Slidervx").setProperty("format", "vx=0.0");
        getView().getElement("Slidervy").setProperty("format", "vy=0.0");
        getView().getElement("Slidervz").setProperty("format", "vz=0.0");
        getView().getElement("sidePanel");
        getView().getElement("rotationSlider");
        // The base-class call comes last, after every property here has been set.
        super.setViewLocale();
    }
}
