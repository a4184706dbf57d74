/*
 * Toothpick factory for UserRemote: creates it with the no-argument constructor, then runs
 * UserRemote$$MemberInjector in the given scope, which it also returns unchanged as the target
 * scope. It reports neither a scope nor a singleton annotation.
 */
package com.dorbedor.mobile.core.data.user.remote;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserRemote$$Factory implements Factory<UserRemote> {
  private MemberInjector<UserRemote> memberInjector = new UserRemote$$MemberInjector();

  @Override public UserRemote createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserRemote userRemote = new UserRemote();
    memberInjector.inject(userRemote, targetScope);
    return userRemote;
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
