/*
 * Builds AttendeeRepository instances for Toothpick. createInstance calls the no-argument
 * constructor, then has AttendeeRepository$$MemberInjector fill the fields from the given scope.
 * getTargetScope returns that scope unchanged, and no scope annotation applies.
 */
package com.dorbedor.mobile.core.data.attendee.repo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeeRepository$$Factory implements Factory<AttendeeRepository> {
  private MemberInjector<AttendeeRepository> memberInjector = new AttendeeRepository$$MemberInjector();

  @Override public AttendeeRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AttendeeRepository target = new AttendeeRepository();
    memberInjector.inject(target, targetScope);
    return target;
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
