package com.dorbedor.mobile.core.impl.fcm.token;

import android.support.annotation.NonNull;

/**
 * This is an implementation of a tokenProviderCallback interface class. This class shall contain the
 * callback of the token that will be used throughout the app.
 */
public interface TokenProviderCallback {
    void onTokenReceived(@NonNull String token);

    /**
     * BaseTokenProvider fires this only when saveToken gets null, never on adding a callback.
     */
    void onTokenNotReceived();
}
