/*
 * Builds CalendarPresenter instances for Toothpick. createInstance calls the no-argument
 * constructor and then sets the three injected fields from the scope passed in. Both annotation
 * checks return false, and the target scope is the one given.
 */
package com.dorbedor.mobile.tas.calendar;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarPresenter$$Factory implements Factory<CalendarPresenter> {
  private MemberInjector<CalendarPresenter> memberInjector = new CalendarPresenter$$MemberInjector();

  @Override public CalendarPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CalendarPresenter calendarPresenter = new CalendarPresenter();
    memberInjector.inject(calendarPresenter, targetScope);
    return calendarPresenter;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
