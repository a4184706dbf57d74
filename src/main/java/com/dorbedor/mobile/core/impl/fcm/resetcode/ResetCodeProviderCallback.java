package com.dorbedor.mobile.core.impl.fcm.resetcode;

import android.support.annotation.NonNull;

/**
 * This is an implementation of a resetCodeProviderCallback class. This class shall contain the
 * callback monitor that will be used throughout the app in order to get/send reset code.
 */

public interface ResetCodeProviderCallback {
    /**
     * Each code arrives here at most once, because the provider drops it after delivery.
     */
    void onResetCodeReceived(@NonNull String code);
}
