package com.dorbedor.mobile.core.impl.fcm.token;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.data.local.prefs.Prefs;
import com.dorbedor.mobile.framework.utils.Loggable;

import javax.inject.Inject;

/**
 * This is an implementation of tokenProvider. This class shall contain the token provider object
 * that will be used throughout the app in order to get/send FCM token.
 */

public class BaseTokenProvider implements TokenProvider, Loggable {
    /**
     * Set during the constructor's injection call and needed by every method that reads or writes
     * the token.
     */
    @Inject
    Prefs prefs;

    private TokenProviderCallback callback;

    public BaseTokenProvider() {
        Tooth.injectRoot(this);
    }

    /**
     * Saves FCM token to be used later.
     */
    @Override
    public void saveToken(@Nullable String token) {
        // A null token is never stored, so a token saved earlier stays in prefs and hasToken stays
        // true.
        if (token == null) {
            e("Could not save token: Token is null");
            if (callback != null) {
                callback.onTokenNotReceived();
            }
        } else {
            d("-> Saving FCM token: " + token);
            // Written under FCM_TOKEN, the same key that getToken and hasToken read.
            prefs.open().put(Constants.FCM_TOKEN, token).close();

            if (callback != null) {
                callback.onTokenReceived(token);
            }
        }
    }

    /**
     * Retrieves FCM token to be used later.
     */
    @Override
    @Nullable
    public String getToken() {
        return prefs.getString(Constants.FCM_TOKEN);
    }

    /**
     * Checks if the FCM token exists.
     */
    @Override
    public boolean hasToken() {
        // Same result as getToken() != null.
        return prefs.getString(Constants.FCM_TOKEN) != null;
    }

    /**
     * Adds callback to FCM registered callback(s).
     */
    @Override
    public void addCallback(@NonNull TokenProviderCallback callback) {
        // Only one callback is kept, so a new one replaces the earlier one.
        this.callback = callback;

        String token = getToken();
        // Replays the stored token at once so a late callback does not wait for a refresh;
        // onTokenNotReceived is never replayed.
        if (token != null) {
            callback.onTokenReceived(token);
        }
    }

    /**
     * Removes registered callback(s).
     */
    @Override
    public void removeCallback() {
        callback = null;
    }

    /**
     * This method shall contain the method used to log debug messages in the base token provider.
     */
    @Override
    public void d(String message) {
        Utils.d(this, message);
    }

    /**
     * This method shall contain the method used to log debug messages in the base token provider.
     */
    @Override
    public void d(String message, Object... args) {
        Utils.d(this, message, args);
    }

    /**
     * This method shall contain the method used to log an error in the base token provider.
     */
    @Override
    public void e(String message) {
        Utils.e(this, message);
    }

    /**
     * This method shall contain the method used to log an error in the base token provider.
     */
    @Override
    public void e(String message, Object... args) {
        Utils.e(this, message, args);
    }
}
