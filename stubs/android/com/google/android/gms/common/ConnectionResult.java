package com.google.android.gms.common;

/*
 * Stand-in for Play services' ConnectionResult: the real availability check needs Google-signed
 * Play services on the device. Only the status codes the app uses, with their documented values.
 */
public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;

    private ConnectionResult() {
    }
}
