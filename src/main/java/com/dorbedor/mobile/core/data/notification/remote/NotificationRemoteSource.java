/*
 * Contract for sending a token to the server, reporting only success or failure through a
 * Completable.
 */
package com.dorbedor.mobile.core.data.notification.remote;

import android.support.annotation.NonNull;

import io.reactivex.Completable;

public interface NotificationRemoteSource {
    Completable updateToken(@NonNull String token);
}
