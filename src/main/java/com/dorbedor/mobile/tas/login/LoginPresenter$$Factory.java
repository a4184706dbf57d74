/*
 * Builds LoginPresenter instances for Toothpick. Each createInstance call runs the presenter's
 * constructor and then assigns its injected fields from the given scope through the member
 * injector. The scope is used as is, and neither a scope nor a singleton annotation is reported.
 */
package com.dorbedor.mobile.tas.login;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginPresenter$$Factory implements Factory<LoginPresenter> {

  private MemberInjector<LoginPresenter> memberInjector = new LoginPresenter$$MemberInjector();

  @Override public LoginPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoginPresenter presenter = new LoginPresenter();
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
