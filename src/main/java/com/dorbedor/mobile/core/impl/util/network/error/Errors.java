/*
 * Contract for classifying a Throwable as a NetworkError and checking strings for content,
 * together with the no-connection marker.
 */
package com.dorbedor.mobile.core.impl.util.network.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Errors
{
    String NO_INTERNET_CONNECTION = "NO_INTERNET_CONNECTION";

    NetworkError getError(@NonNull Throwable e);

    boolean valid(@Nullable String content);
}
