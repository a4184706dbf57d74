/*
 * Declares debug and error logging, each with a format-and-arguments form and a plain-message
 * form.
 */
package com.dorbedor.mobile.framework.utils;

public interface Loggable {

  void d(String format, Object... args);

  void e(String format, Object... args);

  void d(String message);

  void e(String message);
}
