// Stand-in for the runtime library's VideoUtilClass: no video capture.
package org.colos.ejs.library.utils;

public class VideoUtilClass extends VideoUtil {
  public VideoUtilClass() { }
}
