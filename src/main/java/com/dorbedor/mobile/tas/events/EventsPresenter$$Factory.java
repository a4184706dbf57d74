/*
 * Builds EventsPresenter instances for Toothpick. Each createInstance call runs the presenter's
 * constructor and then assigns its injected fields from the given scope through the member
 * injector. The scope is used as is, and neither a scope nor a singleton annotation is reported.
 */
package com.dorbedor.mobile.tas.events;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventsPresenter$$Factory implements Factory<EventsPresenter> {

  private MemberInjector<EventsPresenter> memberInjector = new EventsPresenter$$MemberInjector();

  @Override public EventsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EventsPresenter presenter = new EventsPresenter();
    memberInjector.inject(presenter, targetScope);
    return presenter;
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
