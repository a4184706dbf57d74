/*
 * Toothpick factory that builds a CalendarRemote with its no-argument constructor, then fills its
 * fields from the given scope through CalendarRemote$$MemberInjector. It keeps the caller's scope
 * and reports no scope or singleton annotation, so each createInstance call builds a new instance.
 */
package com.dorbedor.mobile.core.data.calendar.remote;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarRemote$$Factory implements Factory<CalendarRemote> {
  private MemberInjector<CalendarRemote> memberInjector = new CalendarRemote$$MemberInjector();

  @Override public CalendarRemote createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CalendarRemote calendarRemote = new CalendarRemote();
    memberInjector.inject(calendarRemote, scope);
    return calendarRemote;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
