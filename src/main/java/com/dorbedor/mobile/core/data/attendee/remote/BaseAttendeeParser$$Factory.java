/*
 * Builds a BaseAttendeeParser with its no-argument constructor, then sets its injected helper from
 * the given Toothpick scope. It reports no scope or singleton annotation.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseAttendeeParser$$Factory implements Factory<BaseAttendeeParser> {
  private MemberInjector<BaseAttendeeParser> memberInjector = new BaseAttendeeParser$$MemberInjector();

  @Override
  public BaseAttendeeParser createInstance(Scope scope) {
    BaseAttendeeParser target = new BaseAttendeeParser();
    // getTargetScope returns its argument unchanged, so injection uses the caller's scope.
    scope = getTargetScope(scope);
    memberInjector.inject(target, scope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
