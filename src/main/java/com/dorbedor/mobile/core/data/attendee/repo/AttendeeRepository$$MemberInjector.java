/*
 * Fills the five package-private @Inject fields of an AttendeeRepository by asking the given
 * Toothpick scope for each dependency type in turn.
 */
package com.dorbedor.mobile.core.data.attendee.repo;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.remote.AttendeePaginator;
import com.dorbedor.mobile.core.data.attendee.remote.AttendeeRemoteSource;
import com.dorbedor.mobile.core.data.eventdata.remote.EventDataRemoteSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeeRepository$$MemberInjector implements MemberInjector<AttendeeRepository> {
  /**
   * Each scope.getInstance call resolves the binding for that class in this scope. The fields must
   * stay non-private for these direct assignments to compile.
   */
  @Override public void inject(AttendeeRepository target, Scope scope) {
    target.local = scope.getInstance(AttendeeLocalSource.class);
    target.remote = scope.getInstance(AttendeeRemoteSource.class);
    target.eventDataRemote = scope.getInstance(EventDataRemoteSource.class);
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.paginator = scope.getInstance(AttendeePaginator.class);
  }
}
