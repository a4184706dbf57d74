/*
 * Builds LoginErrors for Toothpick with its empty constructor and no member injection, using the
 * given scope as is and reporting no scope or singleton annotation.
 */
package com.dorbedor.mobile.tas.login;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginErrors$$Factory implements Factory<LoginErrors> {

  @Override public LoginErrors createInstance(Scope scope) {
    return new LoginErrors();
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
