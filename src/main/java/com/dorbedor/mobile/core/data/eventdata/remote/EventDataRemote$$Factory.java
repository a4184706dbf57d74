/*
 * Toothpick factory that builds an EventDataRemote in the given scope and then assigns its
 * injected fields through the member injector. Both annotation checks return false, so no scope
 * binding or singleton reuse is requested.
 */
package com.dorbedor.mobile.core.data.eventdata.remote;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventDataRemote$$Factory implements Factory<EventDataRemote> {
  private MemberInjector<EventDataRemote> memberInjector = new EventDataRemote$$MemberInjector();

  @Override
  public EventDataRemote createInstance(Scope scope) {
    scope = getTargetScope(scope);
    EventDataRemote target = new EventDataRemote();
    // The constructor has already injected from the parsers scope. This call reassigns the fields
    // from the factory's scope, so those values win.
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
