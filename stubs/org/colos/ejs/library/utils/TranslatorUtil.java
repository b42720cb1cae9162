// Stand-in for the runtime library's TranslatorUtil: no translations; texts stay as written.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
  public TranslatorUtil() { }
}
