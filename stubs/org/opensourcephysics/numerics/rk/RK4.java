// Stand-in for the runtime library's RK4: the classic fixed-step fourth-order Runge-Kutta method.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 extends ODESolverInterpolator {
  public RK4(ODE ode) { super(ode); }

  public double step(double[] state, double h) {
    int n = state.length;
    double[] tmp = new double[n];
    double[] k1 = rate(state);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h / 2 * k1[i];
    double[] k2 = rate(tmp);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h / 2 * k2[i];
    double[] k3 = rate(tmp);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h * k3[i];
    double[] k4 = rate(tmp);
    for (int i = 0; i < n; i++) state[i] += h / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
    return 0;
  }
}
