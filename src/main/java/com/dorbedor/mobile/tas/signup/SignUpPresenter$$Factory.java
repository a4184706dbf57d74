/*
 * Builds a SignUpPresenter for the Toothpick injection library. createInstance makes a new
 * presenter each time it is called and fills its injected fields through the member injector,
 * using the scope it was asked for unchanged. No scope or singleton annotation is reported.
 */
package com.dorbedor.mobile.tas.signup;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignUpPresenter$$Factory implements Factory<SignUpPresenter> {
  private MemberInjector<SignUpPresenter> memberInjector = new SignUpPresenter$$MemberInjector();

  @Override public SignUpPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SignUpPresenter signUpPresenter = new SignUpPresenter();
    memberInjector.inject(signUpPresenter, targetScope);
    return signUpPresenter;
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
