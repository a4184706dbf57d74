/*
 * Toothpick factory that creates a fresh EventDataRepository in the given scope and then assigns
 * its four source fields through the member injector. Returning false for both annotation checks
 * requests neither scope binding nor singleton reuse.
 */
package com.dorbedor.mobile.core.data.eventdata.repo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventDataRepository$$Factory implements Factory<EventDataRepository> {
  private MemberInjector<EventDataRepository> memberInjector = new EventDataRepository$$MemberInjector();

  @Override
  public EventDataRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    EventDataRepository target = new EventDataRepository();
    // The constructor has already injected from the remote-sources scope. This call reassigns
    // every field from the factory's scope.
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
