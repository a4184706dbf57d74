package com.dorbedor.mobile.core.impl.fcm.resetcode;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.util.Utils;

/**
 * This is an implementation of resetCodeProvider interface. This class shall contain the reset code
 * provider object that will be used throughout the app in order to get/send reset code.
 */

public class BaseResetCodeProvider implements ResetCodeProvider {
    /**
     * Holds a single callback, so adding another replaces the previous one.
     */
    private ResetCodeProviderCallback callback;

    @Nullable
    private String code;

    /**
     * Saves the new code and notifies the registered callback of a new code.
     */
    @Override
    public void onResetCodeReceived(@NonNull String code) {
        Utils.d(this, "Reset code received");
        // A newer code overwrites one that has not been delivered yet.
        this.code = code;
        notifyCallback();
    }

    /**
     * Adds a new callback and passes it any pending received code.
     */
    @Override
    public void addCallback(@NonNull ResetCodeProviderCallback callback) {
        this.callback = callback;
        // Delivers a code that arrived while no callback was registered.
        notifyCallback();
    }

    /**
     * Notifies the registered callback
     */
    @Override
    public void notifyCallback() {
        if (callback == null) {
            return;
        }

        if (code == null) {
            return;
        }

        callback.onResetCodeReceived(code);
        // Cleared after delivery so a code reaches a callback only once; a callback added later
        // waits for a new code.
        code = null;
    }

    /**
     * Removes the existing callback.
     */
    @Override
    public void removeCallback() {
        callback = null;
    }
}
