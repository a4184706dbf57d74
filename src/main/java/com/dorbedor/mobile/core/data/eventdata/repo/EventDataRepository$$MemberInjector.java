/*
 * Assigns the repository's local event, remote event, user and attendee sources by type from one
 * Toothpick scope. There is no superclass injector to run first, so these four assignments are the
 * whole injection.
 */
package com.dorbedor.mobile.core.data.eventdata.repo;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataLocalSource;
import com.dorbedor.mobile.core.data.eventdata.remote.EventDataRemoteSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventDataRepository$$MemberInjector implements MemberInjector<EventDataRepository> {
  @Override
  public void inject(EventDataRepository target, Scope scope) {
    target.local = scope.getInstance(EventDataLocalSource.class);
    target.remote = scope.getInstance(EventDataRemoteSource.class);
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
  }
}
