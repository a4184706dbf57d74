/*
 * Toothpick factory that builds an EventLocal with its no-argument constructor, then fills its
 * fields from the given scope through EventLocal$$MemberInjector. It keeps the caller's scope and
 * reports no scope annotations, so each call builds a new instance.
 */
package com.dorbedor.mobile.core.data.event.local;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventLocal$$Factory implements Factory<EventLocal> {
  private MemberInjector<EventLocal> memberInjector = new EventLocal$$MemberInjector();

  @Override public EventLocal createInstance(Scope scope) {
    scope = getTargetScope(scope);
    EventLocal eventLocal = new EventLocal();
    memberInjector.inject(eventLocal, scope);
    return eventLocal;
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
