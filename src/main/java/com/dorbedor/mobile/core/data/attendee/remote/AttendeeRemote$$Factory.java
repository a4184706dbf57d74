/*
 * Builds an AttendeeRemote with its no-argument constructor, then fills its injected fields from
 * the given Toothpick scope. It injects into the scope it is handed and reports no scope or
 * singleton annotation.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeeRemote$$Factory implements Factory<AttendeeRemote> {
  private MemberInjector<AttendeeRemote> memberInjector = new AttendeeRemote$$MemberInjector();

  @Override
  public AttendeeRemote createInstance(Scope scope) {
    AttendeeRemote target = new AttendeeRemote();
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
