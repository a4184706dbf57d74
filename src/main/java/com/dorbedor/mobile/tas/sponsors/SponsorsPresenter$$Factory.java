/*
 * Supplies SponsorsPresenter instances to the Toothpick container. It builds the presenter with
 * its no-argument constructor, then fills the presenter's injected fields through the member
 * injector, using the scope passed in. The factory reports that it carries neither a scope
 * annotation nor a singleton annotation.
 */
package com.dorbedor.mobile.tas.sponsors;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SponsorsPresenter$$Factory implements Factory<SponsorsPresenter> {
  private MemberInjector<SponsorsPresenter> memberInjector = new SponsorsPresenter$$MemberInjector();

  @Override @SuppressWarnings("unchecked")
  public SponsorsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SponsorsPresenter sponsorsPresenter = new SponsorsPresenter();
    memberInjector.inject(sponsorsPresenter, targetScope);
    return sponsorsPresenter;
  }

  @Override @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    // Returns the requesting scope unchanged, so dependencies resolve from that same scope.
    return scope;
  }

  @Override @SuppressWarnings("unchecked")
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override @SuppressWarnings("unchecked")
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
