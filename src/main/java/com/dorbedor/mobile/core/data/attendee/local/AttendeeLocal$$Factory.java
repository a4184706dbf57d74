/*
 * Builds AttendeeLocal for Toothpick: createInstance calls the no-argument constructor, then fills
 * its fields from the requesting scope through the member injector. With no scope annotation and
 * getTargetScope returning its argument, instances aren't tied to a particular scope and a new one
 * is made per request.
 */
package com.dorbedor.mobile.core.data.attendee.local;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeeLocal$$Factory implements Factory<AttendeeLocal> {
  private MemberInjector<AttendeeLocal> memberInjector =
      new AttendeeLocal$$MemberInjector();

  @Override
  public AttendeeLocal createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AttendeeLocal attendeeLocal = new AttendeeLocal();
    memberInjector.inject(attendeeLocal, targetScope);
    return attendeeLocal;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
