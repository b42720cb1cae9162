// Stand-in for the runtime library's ExternalApp: the type of an external application link. The
// simulations connect to none.
package org.colos.ejs.library.external;

public interface ExternalApp { }
