/*
 * Pushes the current FCM token to the server by reading it from TokenProvider and handing it to
 * the remote source; both are injected from the remote-sources scope in the constructor.
 */
package com.dorbedor.mobile.core.data.notification.repo;

import com.dorbedor.mobile.core.data.notification.remote.NotificationRemoteSource;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;

import io.reactivex.Completable;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_REMOTE_SOURCES;

public class NotificationRepository implements NotificationRepositorySource {

    @Inject NotificationRemoteSource remote;
    @Inject TokenProvider provider;

    public NotificationRepository() {
        Tooth.inject(this, SCOPE_REMOTE_SOURCES);
    }

    @Override
    public Completable updateToken() {
        // The token is read when updateToken is called, not when the returned Completable is
        // subscribed.
        return remote.updateToken(provider.getToken());
    }
}
