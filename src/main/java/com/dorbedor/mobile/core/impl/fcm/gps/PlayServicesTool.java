package com.dorbedor.mobile.core.impl.fcm.gps;

/**
 * This tool shall contain the methods that will be used throughout the app in order to evaluate
 * checks based on Google Play services.
 */

public interface PlayServicesTool {
    boolean googlePlayServicesOk();

    /**
     * Raw availability code, meant for isUserResolvableError and getErrorString.
     */
    int getErrorCode();

    boolean isUserResolvableError(int errorCode);

    String getErrorString(int errorCode);
}
