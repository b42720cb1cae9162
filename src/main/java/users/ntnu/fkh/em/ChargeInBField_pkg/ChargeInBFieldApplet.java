/*
 * Applet entry point. A static block turns off optional OSP tools, and init adds the resource
 * search paths, builds the model inside the parent frame when one exists or without a window
 * otherwise, and starts it with initEmersion; reset, initialize and stop delegate to the model.
 */
package users.ntnu.fkh.em.ChargeInBField_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class ChargeInBFieldApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }

  public void init () {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/em/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/em/");

    // With a parent frame the "mainFrame" window is built inside it; otherwise no window name is
    // passed.
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new ChargeInBField("mainFrame",getParentFrame(),getCodeBase(),this,(String[]) null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new ChargeInBField(null,null,getCodeBase(),this,(String[]) null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    
    _simulation.initEmersion();
  }

  public void _reset() {
    ((ChargeInBField) _model)._reset();
  }

  public void _initialize() {
    ((ChargeInBField) _model)._initialize();
  }

  public void stop () {
    ((ChargeInBField) _model)._onExit();
  }
}
