/*
 * Fills CalendarPresenter's session source, calendar source and schedulers provider by looking
 * each type up in the given scope. The fields are package-private, so this class in the same
 * package assigns them directly.
 */
package com.dorbedor.mobile.tas.calendar;

import com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarPresenter$$MemberInjector implements MemberInjector<CalendarPresenter> {
  @Override public void inject(CalendarPresenter target, Scope scope) {
    target.sessionLocal = scope.getInstance(SessionLocalSource.class);
    target.calendarLocal = scope.getInstance(CalendarLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
