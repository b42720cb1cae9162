// Stand-in for the runtime library's ODESolverInterpolator: a solver that advances an ODE's state.
package org.opensourcephysics.numerics;

public abstract class ODESolverInterpolator {
  protected final ODE ode;

  protected ODESolverInterpolator(ODE ode) { this.ode = ode; }

  public ODE getODE() { return ode; }

  /** Advances state in place by h; returns an estimate of the error (0 when the method has none). */
  public abstract double step(double[] state, double h);

  protected double[] rate(double[] state) {
    double[] r = new double[state.length];
    ode.getRate(state, r);
    return r;
  }
}
