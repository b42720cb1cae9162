// Stand-in for the runtime library's Simulation class: keeps the model and the view and runs the
// reset/initialize/step cycle and the play loop on the Swing thread.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  protected TranslatorUtil translatorUtil = null;
  protected VideoUtil videoUtil = null;
  private Model model = null;
  private View view = null;
  private int fps = 10;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private javax.swing.Timer timer = null;
  private int pauses = 0;

  public static void setPathToLibrary(String path) { }

  /** The library's own messages that the models show in their error dialogs. */
  public static String getEjsString(String key) {
    if ("ODEError.Continue".equals(key)) return "The ODE solver failed. Ignore errors and continue?";
    return key;
  }

  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }

  /** Sets the view and gives it its texts once. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }
  public void setFPS(int fps) { this.fps = Math.max(1, fps); if (timer != null) timer.setDelay(1000 / this.fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = Math.max(1, steps); }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void addDescriptionPage(String title, String htmlPath, int width, int height) { }
  public String translateString(String key, String defaultValue) { return defaultValue; }
  public void processArguments(String[] args) { }
  public void initEmersion() { }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();
  protected void setViewLocale() { }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeSolvers(); // _resetModel builds new ODEs: their solvers get their step and events here
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  /** Runs the initialization again: the view's trails start over with it. */
  public void initialize() {
    view.clearData();
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** Steps the model steps-per-display times, fewer when the model pauses itself, then updates the view. */
  public void step() {
    int pausesBefore = pauses;
    for (int i = 0; i < stepsPerDisplay && pauses == pausesBefore; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  /** Runs step() every 1000/FPS ms on the Swing thread until pause(). */
  public void play() {
    if (isPlaying()) return;
    if (timer == null) {
      timer = new javax.swing.Timer(1000 / fps, e -> step());
      timer.setCoalesce(true);
    }
    timer.start();
  }

  public void pause() {
    pauses++;
    if (timer != null) timer.stop();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }
}
