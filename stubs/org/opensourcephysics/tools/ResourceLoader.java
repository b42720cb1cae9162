// Stand-in for the runtime library's ResourceLoader: finds a resource by name along the search paths,
// on the class path, as a file or as a URL.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The URL of the named resource, or null when it is nowhere to be found. */
  public static URL getResource(String name) {
    if (name == null) return null;
    String plain = name.startsWith("./") ? name.substring(2) : name;
    List<String> candidates = new ArrayList<String>();
    for (String path : searchPaths) candidates.add(path.endsWith("/") ? path + plain : path + "/" + plain);
    candidates.add(plain);
    for (String candidate : candidates) {
      URL url = find(candidate);
      if (url != null) return url;
    }
    return null;
  }

  private static URL find(String name) {
    String inJar = name.startsWith("/") ? name.substring(1) : name;
    URL url = ResourceLoader.class.getClassLoader().getResource(inJar);
    if (url != null) return url;
    try {
      java.io.File file = new java.io.File(name);
      if (file.isFile()) return file.toURI().toURL();
      if (name.startsWith("file:")) {
        java.io.File fromUrl = new java.io.File(new URL(name).toURI());
        if (fromUrl.isFile()) return fromUrl.toURI().toURL();
      }
    } catch (Exception exc) { }
    return null;
  }

  /** The named image, or null when it can't be found. */
  public static java.awt.Image getImage(String name) {
    URL url = getResource(name);
    return url == null ? null : new javax.swing.ImageIcon(url).getImage();
  }
}
