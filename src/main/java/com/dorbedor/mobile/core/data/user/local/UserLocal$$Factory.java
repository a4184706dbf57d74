/*
 * Toothpick factory for UserLocal: creates it with the no-argument constructor, then runs
 * UserLocal$$MemberInjector in the given scope, which it also returns unchanged as the target
 * scope. It reports neither a scope nor a singleton annotation.
 */
package com.dorbedor.mobile.core.data.user.local;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserLocal$$Factory implements Factory<UserLocal> {
  private MemberInjector<UserLocal> memberInjector = new UserLocal$$MemberInjector();

  @Override public UserLocal createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserLocal userLocal = new UserLocal();
    memberInjector.inject(userLocal, targetScope);
    return userLocal;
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
