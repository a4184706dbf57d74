package com.dorbedor.mobile.tas.sessions;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.BaseErrors;
import com.dorbedor.mobile.core.impl.util.network.error.ErrorUtils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;

import javax.inject.Inject;

/**
 * {@link SessionsErrors} is the local error generation class
 * that generates {@link NetworkError}s related to the processes
 * of the sessions logic controller or presenter.
 */
public final class SessionsErrors extends BaseErrors {

    /**
     * Local error type used by
     * {@link SessionsErrors} to identify unknown errors.
     */
    public static final String UNKNOWN_SESSIONS_ERROR = "UNKNOWN_SESSIONS_ERROR";

    /**
     * Public constructor that instantiates this error generation
     * class with its dependencies (fulfilled by toothpick).
     */
    @Inject
    public SessionsErrors() {}

    /**
     * Errors the base class already classified are kept as they are. Any other error is tagged
     * UNKNOWN_SESSIONS_ERROR.
     */
    @Override
    public NetworkError getError(@NonNull Throwable error) {

        NetworkError networkError = super.getError(error);
        if (networkError.localType != null) {
            return networkError;
        }

        networkError.localType = UNKNOWN_SESSIONS_ERROR;
        String message = error.getMessage();
        // The throwable's message becomes the API error list only when valid() accepts it.
        // Otherwise apiErrors stays as the base class left it.
        if (valid(message)) {
            networkError.apiErrors = ErrorUtils.toList(message);
        }
        return networkError;
    }
}
