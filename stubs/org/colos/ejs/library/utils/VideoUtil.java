// Stand-in for the runtime library's VideoUtil: no video capture.
package org.colos.ejs.library.utils;

public class VideoUtil {
  public VideoUtil() { }
}
