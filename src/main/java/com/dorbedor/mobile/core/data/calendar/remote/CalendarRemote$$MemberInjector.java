/*
 * Fills a CalendarRemote's injected fields. It first runs BaseRemoteSource's injector for the
 * inherited fields, then sets calendarParser to whatever the scope binds to the CalendarParser
 * interface.
 */
package com.dorbedor.mobile.core.data.calendar.remote;

import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarRemote$$MemberInjector implements MemberInjector<CalendarRemote> {
  private MemberInjector superMemberInjector = new BaseRemoteSource$$MemberInjector();

  @Override public void inject(CalendarRemote target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.calendarParser = (com.dorbedor.mobile.core.data.calendar.remote.CalendarParser) scope.getInstance(com.dorbedor.mobile.core.data.calendar.remote.CalendarParser.class);
  }
}
