// Stand-in for the runtime library's ToolForDataFull: the same plain data tool.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
  public ToolForDataFull() { }
}
