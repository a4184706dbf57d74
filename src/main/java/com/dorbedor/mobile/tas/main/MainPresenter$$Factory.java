/*
 * Builds a MainPresenter with its no-argument constructor, then fills its injected fields through
 * MainPresenter$$MemberInjector, using the scope that getTargetScope returns unchanged. Both
 * scope-annotation flags are false, so the factory ties instances to no particular scope.
 */
package com.dorbedor.mobile.tas.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used by Toothpick to create new instances of {@link MainPresenter}.
 */
@SuppressWarnings({ "CheckReturnValue", "unchecked" })
public final class MainPresenter$$Factory implements Factory<MainPresenter> {
  private MemberInjector<MainPresenter> memberInjector = new MainPresenter$$MemberInjector();

  @Override public MainPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainPresenter mainPresenter = new MainPresenter();
    // createInstance constructs a new presenter on each call; the injector then sets its fields
    // from the same scope the caller passed.
    memberInjector.inject(mainPresenter, targetScope);
    return mainPresenter;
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
