package com.dorbedor.mobile.core.impl.fcm.resetcode;

import android.support.annotation.NonNull;

/**
 * This is an interface for resetCodeProvider class. This class shall contain the reset code
 * provider object that will be used throughout the app in order to get/send reset code.
 */

public interface ResetCodeProvider {
    void onResetCodeReceived(@NonNull String code);
    /**
     * Delivers only when both a callback and a pending code exist, then drops the code.
     */
    void notifyCallback();

    void addCallback(@NonNull ResetCodeProviderCallback callback);
    void removeCallback();
}
