// Stand-in for the runtime library's ODE interface: a state and its rate of change.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
