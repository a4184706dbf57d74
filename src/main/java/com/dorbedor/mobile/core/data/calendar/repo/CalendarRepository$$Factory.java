/*
 * Toothpick factory that builds a CalendarRepository with its no-argument constructor, then fills
 * its fields from the given scope through CalendarRepository$$MemberInjector. It keeps the
 * caller's scope and reports no scope or singleton annotation, so every call builds a fresh
 * instance.
 */
package com.dorbedor.mobile.core.data.calendar.repo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarRepository$$Factory implements Factory<CalendarRepository> {
  private MemberInjector<CalendarRepository> memberInjector = new CalendarRepository$$MemberInjector();

  @Override public CalendarRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CalendarRepository calendarRepository = new CalendarRepository();
    memberInjector.inject(calendarRepository, scope);
    return calendarRepository;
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
