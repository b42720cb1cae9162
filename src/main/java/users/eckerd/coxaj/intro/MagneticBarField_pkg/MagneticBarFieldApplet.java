/*
 * Launches the bar-magnet model as an applet. The static block turns off several optional OSP
 * tools before any instance exists. init adds resource search paths, builds the model, either
 * attached to the parent frame under "mainFrame" or with no window name, and then starts the
 * simulation through initEmersion. The remaining methods forward reset, initialize and stop to the
 * model.
 */
package users.eckerd.coxaj.intro.MagneticBarField_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class MagneticBarFieldApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false;  OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;        OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }

  public MagneticBarFieldApplet() {};

  public void init() {
    super.init();
    ResourceLoader.addSearchPath( getCodeBase()+"users/eckerd/coxaj/intro/" );
    ResourceLoader.addSearchPath( "users/eckerd/coxaj/intro/" );
    // With a parent frame, the view is created under the name "mainFrame"; otherwise the
    // simulation gets no name or frame.
    if( getParentFrame() != null && getParentFrame() instanceof Frame) {
      _model = new MagneticBarField( "mainFrame", getParentFrame(), getCodeBase(), this, (String[]) null, true );
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new MagneticBarField( null, null, getCodeBase(), this, (String[]) null, true );
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }

  public void _reset() { ((MagneticBarField) _model)._reset(); }

  public void _initialize() {((MagneticBarField) _model)._initialize();}

  /**
   * Stopping the applet ends the model through _onExit rather than merely pausing it.
   */
  public void stop() {  ((MagneticBarField) _model)._onExit(); }
}
