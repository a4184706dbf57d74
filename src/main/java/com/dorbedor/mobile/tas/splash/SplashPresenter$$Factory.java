/*
 * Creates SplashPresenter instances for Toothpick. createInstance calls the no-argument
 * constructor and then fills the @Inject fields through SplashPresenter$$MemberInjector, using the
 * given scope. Both annotation checks return false and getTargetScope returns the scope unchanged,
 * so each request yields a new instance that belongs to no scope.
 */
package com.dorbedor.mobile.tas.splash;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashPresenter$$Factory implements Factory<com.dorbedor.mobile.tas.splash.SplashPresenter> {
  private MemberInjector<com.dorbedor.mobile.tas.splash.SplashPresenter> memberInjector = new com.dorbedor.mobile.tas.splash.SplashPresenter$$MemberInjector();

  @Override public com.dorbedor.mobile.tas.splash.SplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorbedor.mobile.tas.splash.SplashPresenter splashPresenter = new com.dorbedor.mobile.tas.splash.SplashPresenter();
    memberInjector.inject(splashPresenter, targetScope);
    return splashPresenter;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
