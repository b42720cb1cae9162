// Stand-in for the runtime library's GeneralStateEvent: an event that happens where evaluate() of the
// state changes from positive to zero or below.
package org.opensourcephysics.numerics;

public interface GeneralStateEvent {
  int getMaxIterations();
  double getTolerance();
  double evaluate(double[] state);
  boolean action();
}
