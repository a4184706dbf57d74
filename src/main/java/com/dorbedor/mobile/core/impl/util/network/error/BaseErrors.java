/*
 * Maps a Throwable to a NetworkError, tagging it NO_INTERNET_CONNECTION only when the message
 * equals that constant exactly, and tests strings for non-blank content.
 */
package com.dorbedor.mobile.core.impl.util.network.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class BaseErrors implements Errors
{
    @Override public NetworkError getError(@NonNull Throwable e)
    {
        String message = e.getMessage();
        // Otherwise localType stays null and apiErrors stays empty.
        NetworkError error = new NetworkError(null);
        if (message != null && message.equals(NO_INTERNET_CONNECTION)) {
            error.localType = NO_INTERNET_CONNECTION;
        }
        return error;
    }

    @Override public boolean valid(@Nullable String content)
    {
        return content != null && !content.trim().isEmpty();
    }
}
