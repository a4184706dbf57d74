/*
 * Fills the seven injected fields of a SessionsPresenter from a Toothpick scope: the remote and
 * local sources for sessions and calendars, the schedulers, the shared request state and the error
 * mapper.
 */
package com.dorbedor.mobile.tas.sessions;

import com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource;
import com.dorbedor.mobile.core.data.calendar.repo.CalendarRepositorySource;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.session.repo.SessionRepositorySource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members into {@link SessionsPresenter}. */
public final class SessionsPresenter$$MemberInjector implements MemberInjector<SessionsPresenter> {

  /**
   * Each field is looked up by its type in the given scope. The fields are package-private, so
   * this class in the same package can assign them directly.
   */
  @Override public void inject(SessionsPresenter target, Scope scope) {
    target.sessionRepo = scope.getInstance(SessionRepositorySource.class);
    target.sessionLocal = scope.getInstance(SessionLocalSource.class);
    target.calendarRepo = scope.getInstance(CalendarRepositorySource.class);
    target.calendarLocal = scope.getInstance(CalendarLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
    target.state = scope.getInstance(SessionsState.class);
    target.errors = scope.getInstance(SessionsErrors.class);
  }
}
