/*
 * Contract for sending the device's current token to the server as a Completable.
 */
package com.dorbedor.mobile.core.data.notification.repo;

import io.reactivex.Completable;

public interface NotificationRepositorySource {
    Completable updateToken();
}
