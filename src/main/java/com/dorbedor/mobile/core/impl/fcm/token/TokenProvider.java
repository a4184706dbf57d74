package com.dorbedor.mobile.core.impl.fcm.token;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * This is an interface class for tokenProvider. This class shall contain the token provider object
 * that will be used throughout the app in order to get/send FCM token.
 */

public interface TokenProvider {
    /**
     * Null means no token was obtained; it is reported to the callback but never stored.
     */
    void saveToken(@Nullable String token);

    @Nullable
    String getToken();
    boolean hasToken();

    void addCallback(@NonNull TokenProviderCallback callback);
    void removeCallback();
}
