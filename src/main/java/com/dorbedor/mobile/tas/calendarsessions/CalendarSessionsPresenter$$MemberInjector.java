/*
 * Fills the presenter's two package-private injected fields, the session local source and the
 * schedulers provider, by looking each type up in the given Toothpick scope.
 */
package com.dorbedor.mobile.tas.calendarsessions;

import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

// Code generated. DO NOT CHANGE!
public final class CalendarSessionsPresenter$$MemberInjector implements MemberInjector<CalendarSessionsPresenter> {
  @Override public void inject(CalendarSessionsPresenter target, Scope scope) {
    target.sessionLocal = scope.getInstance(SessionLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
