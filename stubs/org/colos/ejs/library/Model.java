// Stand-in for the runtime library's Model class: the base of every model; it hands the run
// control on to its simulation.
package org.colos.ejs.library;

import org.opensourcephysics.tools.ToolForData;

public abstract class Model {
  protected String[] __theArguments = null;
  protected LauncherApplet __theApplet = null;
  protected ToolForData _tools = ToolForData.getTool();

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public int _getPreferredStepsPerDisplay() { return 1; }
  public void _resetModel() { }
  public void _initializeSolvers() { }
  public void _initializeModel() { }
  public void _resetSolvers() { }
  public void _stepModel() { }
  public void _updateModel() { }
  public void _freeMemory() { }

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _step() { _getSimulation().step(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }
  public boolean _isPlaying() { return _getSimulation().isPlaying(); }
  public boolean _isPaused() { return _getSimulation().isPaused(); }

  /** Gives the view a fresh state: trails and traces start over from the model's current values. */
  public void _resetView() {
    _getView().clearData();
    _getView().update();
  }

  /** Ends the run when the main window closes. */
  public void _onExit() {
    _getSimulation().pause();
  }
}
