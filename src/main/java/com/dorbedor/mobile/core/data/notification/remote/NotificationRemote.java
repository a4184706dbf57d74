/*
 * Sends the device's FCM token to the notifications API and checks the echo. The POST body carries
 * the token under fcm_token, and the Completable finishes only if the response returns that same
 * token; otherwise it emits an error.
 */
package com.dorbedor.mobile.core.data.notification.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource;
import com.dorbedor.mobile.core.di.Tooth;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.Map;

public class NotificationRemote
    extends BaseRemoteSource<NotificationService>
    implements NotificationRemoteSource {

    public NotificationRemote() {
        // Passes the "notifications" name and the service class to BaseRemoteSource, then injects
        // from the root scope.
        super("notifications", NotificationService.class);
        Tooth.injectRoot(this);
    }

    @Override
    public Completable updateToken(@NonNull String token) {
        Map<String, String> body = new HashMap<>();
        body.put("fcm_token", token);

        return
            build()
            .call(service
                .updateToken(body))
            .flatMapCompletable(data -> {
                // A token in the response that differs from the one sent becomes an error, so
                // callers see the update as failed.
                if (data.get("fcm_token").getAsString().equals(token)) {
                    return Completable.complete();
                }

                return Completable.error(
                    new Throwable("Pushing local FCM token to API failed")
                );
            });
    }

}
