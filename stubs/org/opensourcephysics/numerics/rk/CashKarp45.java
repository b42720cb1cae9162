// Stand-in for the runtime library's CashKarp45: the embedded 4/5 Runge-Kutta method of Cash and Karp,
// whose step returns the difference of the two orders as the error estimate.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class CashKarp45 extends ODESolverInterpolator {
  private static final double[][] A = {
    {}, {1. / 5}, {3. / 40, 9. / 40}, {3. / 10, -9. / 10, 6. / 5},
    {-11. / 54, 5. / 2, -70. / 27, 35. / 27},
    {1631. / 55296, 175. / 512, 575. / 13824, 44275. / 110592, 253. / 4096}};
  private static final double[] B5 = {37. / 378, 0, 250. / 621, 125. / 594, 0, 512. / 1771};
  private static final double[] B4 = {2825. / 27648, 0, 18575. / 48384, 13525. / 55296, 277. / 14336, 1. / 4};

  public CashKarp45(ODE ode) { super(ode); }

  /**
   * Unlike the library's adaptive CashKarp45, this stub takes exactly one step of h and returns
   * the error; the caller must shrink h.
   */
  public double step(double[] state, double h) {
    int n = state.length;
    double[][] k = new double[6][];
    double[] tmp = new double[n];
    for (int s = 0; s < 6; s++) {
      for (int i = 0; i < n; i++) {
        double sum = 0;
        for (int j = 0; j < s; j++) sum += A[s][j] * k[j][i];
        tmp[i] = state[i] + h * sum;
      }
      k[s] = rate(tmp);
    }
    double error = 0;
    for (int i = 0; i < n; i++) {
      double high = 0, low = 0;
      for (int s = 0; s < 6; s++) { high += B5[s] * k[s][i]; low += B4[s] * k[s][i]; }
      state[i] += h * high;
      error = Math.max(error, Math.abs(h * (high - low)));
    }
    return error;
  }
}
