/*
 * Tells Toothpick how to build an EventDataLocal: it calls the no-argument constructor, then runs
 * EventDataLocal$$MemberInjector in the given scope. Both annotation checks return false, so the
 * instance is neither scoped nor kept as a singleton.
 */
package com.dorbedor.mobile.core.data.eventdata.local;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventDataLocal$$Factory implements Factory<EventDataLocal> {
  private MemberInjector<EventDataLocal> memberInjector = new EventDataLocal$$MemberInjector();

  @Override public EventDataLocal createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EventDataLocal eventDataLocal = new EventDataLocal();
    memberInjector.inject(eventDataLocal, targetScope);
    return eventDataLocal;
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
