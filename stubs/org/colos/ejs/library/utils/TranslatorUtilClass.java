// Stand-in for the runtime library's TranslatorUtilClass: no translations; texts stay as written.
package org.colos.ejs.library.utils;

public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Object simulation) { }
}
