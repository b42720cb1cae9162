// Stand-in for the runtime library's ExternalAppsHandler: the simulations connect to no external
// application, so there is nothing to reset.
package org.colos.ejs.library.external;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Object model) { }
  public void resetIC() { }
}
