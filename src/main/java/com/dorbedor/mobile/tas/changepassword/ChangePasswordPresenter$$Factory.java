/*
 * Toolbox factory that builds ChangePasswordPresenter with its no-argument constructor and then
 * fills its fields through the member injector from the requesting scope. Like the errors factory,
 * it declares no scope or singleton annotation.
 */
package com.dorbedor.mobile.tas.changepassword;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangePasswordPresenter$$Factory implements Factory<com.dorbedor.mobile.tas.changepassword.ChangePasswordPresenter> {
  private MemberInjector<com.dorbedor.mobile.tas.changepassword.ChangePasswordPresenter> memberInjector = new com.dorbedor.mobile.tas.changepassword.ChangePasswordPresenter$$MemberInjector();

  @Override
  public ChangePasswordPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorbedor.mobile.tas.changepassword.ChangePasswordPresenter target = new com.dorbedor.mobile.tas.changepassword.ChangePasswordPresenter();
    // Fields are written after construction, so the constructor's own Tooth.inject call has
    // already filled them once before this runs.
    memberInjector.inject(target, targetScope);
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
