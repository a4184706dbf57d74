/*
 * Runs user operations as Completables: remote calls go through UserRemoteSource, and their
 * results are written to the local user, attendee and event sources. The push token from
 * TokenProvider is sent after login and with reset-code requests. Fields are injected from the
 * remote-sources scope as soon as the object is constructed, so those bindings must be reachable
 * before anything creates it.
 */
package com.dorbedor.mobile.core.data.user.repo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.notification.remote.NotificationRemoteSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.data.user.remote.UserRemoteSource;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;

import io.reactivex.Completable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_REMOTE_SOURCES;

/**
 * Default implementation of {@link UserRepositorySource}. Separates the user
 * data operations, such as obtaining or updating a user, from the
 * <i>{@code local}</i> and <i>{@code remote}</i> data sources.
 *
 * @see UserRepositorySource
 * @see UserLocalSource
 * @see UserRemoteSource
 */
public class UserRepository implements UserRepositorySource {

    @Inject UserLocalSource local;
    @Inject UserRemoteSource remote;
    @Inject NotificationRemoteSource notificationRemote;

    // Inject others to cache initial data
    @Inject AttendeeLocalSource attendeeLocal;
    @Inject EventLocalSource eventLocal;

    @Inject TokenProvider provider;

    public UserRepository() {
        // Injecting in the constructor lets modules create the repository with plain new, as
        // RepositoriesModule does; the Toothpick factory injects again afterwards from its target
        // scope.
        Tooth.inject(this, SCOPE_REMOTE_SOURCES);
    }

    @Override public Completable login(@NonNull String email, @NonNull String password) {
        return remote.login(email, password)
                .flatMapCompletable((response) -> {
                    // Runs only once the remote login emits a response. User, attendee and events
                    // are stored before the token is read, so a local failure ends the chain with
                    // an error and the token is not sent.
                    local.put(response.user);
                    attendeeLocal.put(response.attendee);
                    eventLocal.putAll(response.events);

                    String token = provider.getToken();

                    return notificationRemote.updateToken(token);
                });
    }

    @Override
    public Completable changePassword(@NonNull String oldPassword, @NonNull String newPassword) {
        return local.first().flatMapCompletable(response -> {
            // Uses the username of the first locally stored user, so the remote password update
            // depends on an earlier login having saved one.
            String username = response.get().username;

            return remote.updatePassword(username, oldPassword, newPassword);
        });
    }

    @Override
    public Completable requestResetCode(@NonNull String email) {
        // The token is read when this method is called, not when the returned Completable is
        // subscribed.
        String token = provider.getToken();

        return remote.requestResetCode(email, token);
    }

    @Override
    public Completable resetPassword(@NonNull String email, @NonNull String code, @NonNull String
            password) {
        // The remote source takes the password before the code, the reverse of this method's
        // parameter order.
        return remote.resetPassword(email, password, code);
    }

    @Override public Completable signUp(@NonNull String title, @NonNull String firstName,
                                        @Nullable String middleName, @NonNull String lastName,
                                        @NonNull String email, @NonNull String organization,
                                        @NonNull String position, @NonNull String password) {
        return remote.signUp(title, firstName, middleName, lastName, email, organization, position,
                password);
    }

    @Override public Completable updatePicture(@NonNull File file) {
        return remote.updatePicture(file)
                .flatMapCompletable(attendee -> {
                    // The attendee returned by the server replaces the cached one, then the chain
                    // completes with no value.
                    attendeeLocal.put(attendee);

                    return Completable.complete();
                });
    }

    @Override public Completable logout() {
        // Local data is cleared whether the remote logout completes, fails, or runs past 10
        // seconds, which signals a TimeoutException. doOnError does not swallow the error, so
        // subscribers still see it.
        return remote.logout()
                .timeout(10, TimeUnit.SECONDS)
                .doOnComplete(() -> local.logout())
                .doOnError(error -> local.logout());
    }
}
