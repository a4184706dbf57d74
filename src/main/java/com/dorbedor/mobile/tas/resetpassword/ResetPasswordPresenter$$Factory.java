/*
 * Toothpick factory for ResetPasswordPresenter. createInstance builds the presenter with its
 * public constructor, then runs ResetPasswordPresenter$$MemberInjector against the requesting
 * scope to fill the @Inject fields. It reports neither a scope nor a singleton annotation.
 */
package com.dorbedor.mobile.tas.resetpassword;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ResetPasswordPresenter$$Factory implements Factory<ResetPasswordPresenter> {
  private MemberInjector<ResetPasswordPresenter> memberInjector = new ResetPasswordPresenter$$MemberInjector();

  @Override public ResetPasswordPresenter createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ResetPasswordPresenter target = new ResetPasswordPresenter();
    memberInjector.inject(target, toothpickParentScope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
