/*
 * Creates CalendarLocal instances for Toothpick. It calls the no-argument constructor, then fills
 * dao through CalendarLocal$$MemberInjector in the scope it was given. Both annotation flags are
 * false and getTargetScope returns its input unchanged.
 */
package com.dorbedor.mobile.core.data.calendar.local;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarLocal$$Factory implements Factory<CalendarLocal> {
  private MemberInjector<CalendarLocal> memberInjector =
      new CalendarLocal$$MemberInjector();

  @Override public CalendarLocal createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CalendarLocal calendarLocal = new CalendarLocal();
    // Injection runs after construction, so the CalendarLocal constructor body runs before the
    // injector sets dao here.
    memberInjector.inject(calendarLocal, targetScope);
    return calendarLocal;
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
