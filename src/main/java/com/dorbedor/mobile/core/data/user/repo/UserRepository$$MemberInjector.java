/*
 * Fills the six injected fields of a UserRepository by asking the given Toothpick scope for each
 * dependency type in turn. It writes straight to the package-private fields, so it must stay in
 * the repository's package.
 */
package com.dorbedor.mobile.core.data.user.repo;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.notification.remote.NotificationRemoteSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.data.user.remote.UserRemoteSource;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserRepository$$MemberInjector implements MemberInjector<UserRepository> {
  @Override public void inject(UserRepository target, Scope scope) {
    // Each getInstance call resolves a binding, such as one made with toInstance in
    // LocalSourcesModule or RemoteSourcesModule, and replaces whatever the field held before.
    target.local = scope.getInstance(UserLocalSource.class);
    target.remote = scope.getInstance(UserRemoteSource.class);
    target.notificationRemote = scope.getInstance(NotificationRemoteSource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.eventLocal = scope.getInstance(EventLocalSource.class);
    target.provider = scope.getInstance(TokenProvider.class);
  }
}
