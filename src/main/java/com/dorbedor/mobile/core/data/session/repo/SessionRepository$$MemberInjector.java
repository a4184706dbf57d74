/*
 * Sets the three injected fields of a SessionRepository (the local and remote session sources and
 * the local calendar source) by asking the given Toothpick scope for an instance of each field's
 * type.
 */
package com.dorbedor.mobile.core.data.session.repo;

import com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.session.remote.SessionRemoteSource;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionRepository$$MemberInjector implements MemberInjector<SessionRepository> {
  @Override public void inject(SessionRepository target, Scope scope) {
    target.local = scope.getInstance(SessionLocalSource.class);
    target.remote = scope.getInstance(SessionRemoteSource.class);
    target.calendarLocal = scope.getInstance(CalendarLocalSource.class);
  }
}
