/*
 * Toothpick factory that builds ChangePasswordErrors with its no-argument constructor and injects
 * no members. It keeps the requesting scope as its target and reports no scope or singleton
 * annotation, so the type is bound to no particular scope.
 */
package com.dorbedor.mobile.tas.changepassword;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangePasswordErrors$$Factory implements Factory<com.dorbedor.mobile.tas.changepassword.ChangePasswordErrors> {
  @Override
  public ChangePasswordErrors createInstance(Scope scope) {
    com.dorbedor.mobile.tas.changepassword.ChangePasswordErrors target = new com.dorbedor.mobile.tas.changepassword.ChangePasswordErrors();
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
