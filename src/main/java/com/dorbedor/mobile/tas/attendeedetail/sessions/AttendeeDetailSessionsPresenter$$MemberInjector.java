/*
 * Fills the presenter's injected fields from a Toothpick scope, one getInstance call per field,
 * each looked up by its declared type.
 */
package com.dorbedor.mobile.tas.attendeedetail.sessions;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.calendar.repo.CalendarRepositorySource;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.session.repo.SessionRepositorySource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Writes the fields directly, which is why the presenter keeps them package-private rather than
 * private.
 */
public final class AttendeeDetailSessionsPresenter$$MemberInjector implements MemberInjector<AttendeeDetailSessionsPresenter> {
  @Override public void inject(AttendeeDetailSessionsPresenter target, Scope scope) {
    // The fields are filled in a fixed order, and each lookup needs a binding for that type in the
    // given scope.
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.sessionLocal = scope.getInstance(SessionLocalSource.class);
    target.calendarRepo = scope.getInstance(CalendarRepositorySource.class);
    target.sessionRepo = scope.getInstance(SessionRepositorySource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
