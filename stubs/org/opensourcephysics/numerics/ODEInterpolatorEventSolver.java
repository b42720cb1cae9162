// Stand-in for the runtime library's ODEInterpolatorEventSolver: advances an ODE by a step made of
// internal steps, and after each internal step checks the state events; where one crosses, it finds
// the crossing by bisection within the event's tolerance, leaves the state there and runs its action.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private final List<GeneralStateEvent> events = new ArrayList<GeneralStateEvent>();
  private double stepSize = 0.1;
  private double internalStepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private double absoluteTolerance = 1e-6;
  private double relativeTolerance = 1e-6;
  private String errorMessage = null;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    this.internalStepSize = stepSize;
  }

  public void reinitialize() { errorMessage = null; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setTolerances(double absTol, double relTol) { absoluteTolerance = absTol; relativeTolerance = relTol; }
  public void setBestInterpolation(boolean best) { }
  public void setEstimateFirstStep(boolean estimate) { }
  public void setEnableExceptions(boolean enable) { }
  public String getErrorMessage() { return errorMessage; }
  public void addEvent(GeneralStateEvent event) { events.add(event); }
  public void removeAllEvents() { events.clear(); }

  /** Advances the ODE's state by the step size; returns the time advanced, or NaN on failure. */
  public double step() {
    double[] state = solver.getODE().getState();
    double done = 0, h = Math.min(Math.abs(internalStepSize), Math.abs(stepSize));
    if (h == 0) return 0;
    double sign = Math.signum(stepSize);
    int count = 0;
    while (Math.abs(stepSize) - done > 1e-12 * Math.abs(stepSize)) {
      if (++count > maximumInternalSteps) {
        errorMessage = "More than " + maximumInternalSteps + " internal steps were needed.";
        return Double.NaN;
      }
      double dh = Math.min(h, Math.abs(stepSize) - done);
      double[] before = state.clone();
      double error = solver.step(state, sign * dh);
      double scale = absoluteTolerance + relativeTolerance * norm(state);
      if (error > scale && dh > 1e-12) { // too big a step for the tolerances: try half of it
        System.arraycopy(before, 0, state, 0, state.length);
        h = dh / 2;
        continue;
      }
      if (!finite(state)) {
        errorMessage = "The state is no longer a finite number.";
        System.arraycopy(before, 0, state, 0, state.length);
        return Double.NaN;
      }
      done += findEvent(before, state, sign * dh);
      if (error < scale / 32 && h < Math.abs(internalStepSize)) h = Math.min(2 * h, Math.abs(internalStepSize));
    }
    return sign * done;
  }

  /** Handles the first event that crosses within the last step dh; returns the time taken of it. */
  private double findEvent(double[] before, double[] state, double dh) {
    for (GeneralStateEvent event : events) {
      if (!(event.evaluate(before) > 0 && event.evaluate(state) <= 0)) continue;
      double low = 0, high = dh;
      double[] at = state.clone();
      for (int i = 0; i < event.getMaxIterations() && event.evaluate(at) <= -event.getTolerance(); i++) {
        double mid = (low + high) / 2;
        double[] trial = before.clone();
        solver.step(trial, mid);
        if (event.evaluate(trial) > 0) low = mid;
        else { high = mid; at = trial; }
      }
      System.arraycopy(at, 0, state, 0, state.length);
      event.action();
      return Math.abs(high);
    }
    return Math.abs(dh);
  }

  private static double norm(double[] state) {
    double max = 0;
    for (double v : state) max = Math.max(max, Math.abs(v));
    return max;
  }

  private static boolean finite(double[] state) {
    for (double v : state) if (Double.isNaN(v) || Double.isInfinite(v)) return false;
    return true;
  }
}
