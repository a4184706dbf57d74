/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.dorbedor.mobile.tas;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dorbedor.mobile.tas.permission.C2D_MESSAGE";
  }
}
