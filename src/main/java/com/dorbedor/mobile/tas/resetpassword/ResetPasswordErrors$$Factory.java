/*
 * Toothpick factory that builds ResetPasswordErrors through its no-argument constructor and
 * reports neither a scope nor a singleton annotation, so the target scope is simply the requesting
 * one.
 */
package com.dorbedor.mobile.tas.resetpassword;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ResetPasswordErrors$$Factory implements Factory<ResetPasswordErrors> {
  @Override public ResetPasswordErrors createInstance(Scope scope) {
    ResetPasswordErrors target = new ResetPasswordErrors();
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
