/*
 * Connects a model of the magnetic field from current loops to its view and sets the text of two
 * windows, the main "Frame" and a flux window named "MagnetciFlux". It builds, registers and
 * resets the model and view in the same fixed order that EJS simulations use. Each visible string
 * goes through translateString with a key of the form "View.<element>.<property>" plus a default
 * value, so the translator created at the start of the constructor can supply localized text. Most
 * defaults are literals wrapped in quotes, but some image paths are passed without them.
 */
package users.ntnu.fkh.em.MagneticFieldFromLoops_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class MagneticFieldFromLoopsSimulation extends Simulation {

    public MagneticFieldFromLoopsSimulation(MagneticFieldFromLoops _model, String _windowName, Frame parent, URL _codebase, boolean _autoplayFirstTime) {
        // The translator receives this simulation, so the translateString calls later on can
        // resolve keys against it.
        translatorUtil = new TranslatorUtilClass(this);
        videoUtil = new VideoUtilClass();
        try {
            // Any exception while reading the osp_ejs property leaves the EJS flag false.
            setUnderEjs("true".equals(System.getProperty("osp_ejs")));
        } catch (Exception exc) {
            setUnderEjs(false);
        }
        setCodebase(_codebase);
        setModel(_model);
        _model._simulation = this;
        // The view is built from this simulation before setView, and reset runs later, so reset
        // works on a model and view that are both fully attached.
        _model._view = new MagneticFieldFromLoopsView(this, _windowName, parent);
        setView(_model._view);
        if (_model._isApplet()) {
            // The captured window name has to match the value returned by getMainWindow.
            _model._getApplet().captureWindow(_model, "Frame");
        }
        setFPS(20);
        setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
        // In both branches autoplay ends up off, and the flag only decides whether reset runs
        // before or after autoplay is cleared.
        if (_autoplayFirstTime) {
            setAutoplay(false);
            reset();
        } else {
            reset();
            setAutoplay(false);
        }
        addDescriptionPage("Magnetic Field From Loops", "users/ntnu/fkh/em/MagneticFieldFromLoops/MagneticFieldFromLoops.html", 558, 355);
    }

    @Override
    public List<String> getWindowsList() {
        List<String> res = new ArrayList<>();
        // Both names have to match window elements in the view, and setViewLocale sets a title and
        // a size for each of them.
        res.add("Frame"); res.add("MagnetciFlux");
        return res;
    }

    @Override
    public String getMainWindow() {
        return "Frame";
    }

    @Override
    protected void setViewLocale() {
        // The first argument is the lookup key and the second is the default text, such as
        // "537,496" for the frame size.
        getView().getElement("Frame")
                .setProperty("title", translateString("View.Frame.title", "\"Magnetic Field\""))
                .setProperty("size", translateString("View.Frame.size", "\"537,496\""));
                // Elements that are only looked up get no property, and the indentation places
                // each child under its container.
                getView().getElement("controlPanel");
                getView().getElement("buttonPanel");
                    // The play/pause defaults are plain resource paths, while the default for
                    // stepButton's image is a quoted string, and each default is passed as
                    // written.
                    getView().getElement("playpause")
                            .setProperty("tooltip", translateString("View.playpause.tooltip", "\"Starts and stops the simulation.\""))
                            .setProperty("imageOn", translateString("View.playpause.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
                            .setProperty("imageOff", translateString("View.playpause.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
                    getView().getElement("stepButton")
                        .setProperty("image", translateString("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
                        .setProperty("tooltip", translateString("View.stepButton.tooltip", "\"Single steps the simulation.\""));
                    getView().getElement("reset")
                            .setProperty("image", translateString("View.reset.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
                            .setProperty("tooltip", translateString("View.reset.tooltip", "\"reset\""));
                getView().getElement("parameterPanel");
                    getView().getElement("varPanel");
                        getView().getElement("varLabel")
                                .setProperty("text", translateString("View.varLabel.text", "\"# coils = \""));
                        // The "0" pattern shows the coil count as a whole number, for example 3.
                        getView().getElement("varField")
                                .setProperty("format", translateString("View.varField.format", "\"0\""))
                                .setProperty("size", translateString("View.varField.size", "\"40,24\""));
                        getView().getElement("showFluxCheckBox")
                                .setProperty("text", translateString("View.showFluxCheckBox.text", "\"show flux\""));
                getView().getElement("upperPanel");
                    getView().getElement("sliceLabel")
                            .setProperty("text", translateString("View.sliceLabel.text", "\" z slice = \""));
                    // This slider sets the z level of the slice that the field is drawn on.
                    getView().getElement("Sliderz")
                            .setProperty("tooltip", translateString("View.Sliderz.tooltip", "\"controls level of field\""));
                getView().getElement("drawingPanel3D");
                    getView().getElement("polygon3D");
                    getView().getElement("vectorField3D");
                        getView().getElement("arrow3D");
                    getView().getElement("plane3D");
                        getView().getElement("arrow3D2");
                // The second window lists its own title and a 300 by 300 size, so both windows
                // receive text from the same translator.
                getView().getElement("MagnetciFlux")
                        .setProperty("title", translateString("View.MagnetciFlux.title", "\"Magnetic Flux\""))
                        .setProperty("size", translateString("View.MagnetciFlux.size", "\"300,300\""));
                    getView().getElement("DrawingPanel");
                        getView().getElement("scalarField");
                            getView().getElement("Polygon");
        // The base-class call runs only after both windows and all their elements have been set.
        super.setViewLocale();
    }
}
