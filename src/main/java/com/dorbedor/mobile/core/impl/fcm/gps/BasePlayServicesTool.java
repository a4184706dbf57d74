package com.dorbedor.mobile.core.impl.fcm.gps;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * This is an implementation of PlayServicesTool class. This class shall contain the methods that
 * will be used throughout the app in order to evaluate checks based on Google Play services.
 */

public class BasePlayServicesTool implements PlayServicesTool {
    private final GoogleApiAvailability api;
    private final Context context;

    public BasePlayServicesTool(@NonNull Context context) {
        this.context = context;
        api = GoogleApiAvailability.getInstance();
    }

    /**
     * Checks that Google Play services is available.
     */
    @Override
    public boolean googlePlayServicesOk() {
        // Any result other than SUCCESS counts as unavailable, including states the user could
        // resolve.
        return api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Retrieves the error code for Google Play services.
     */
    @Override
    public int getErrorCode() {
        // The device is queried again on every call and nothing is cached, so this can differ from
        // an earlier googlePlayServicesOk result.
        return api.isGooglePlayServicesAvailable(context);
    }

    /**
     * Checks whether the given error code can be resolved by the user.
     */
    @Override
    public boolean isUserResolvableError(int errorCode) {
        // Pass the value from getErrorCode here before offering the user a resolution.
        return api.isUserResolvableError(errorCode);
    }

    /**
     * Returns the string for an error code.
     */
    @Override
    public String getErrorString(int errorCode) {
        return api.getErrorString(errorCode);
    }
}
