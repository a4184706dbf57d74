/*
 * Toothpick factory for UserRepository: createInstance builds a fresh repository with its
 * no-argument constructor, then fills its fields through UserRepository$$MemberInjector from the
 * scope it is given.
 */
package com.dorbedor.mobile.core.data.user.repo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserRepository$$Factory implements Factory<UserRepository> {
  @SuppressWarnings("unchecked")
  private MemberInjector<UserRepository> memberInjector = new UserRepository$$MemberInjector();

  @Override public UserRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserRepository userRepository = new UserRepository();
    memberInjector.inject(userRepository, targetScope);
    return userRepository;
  }

  /**
   * With both flags false and getTargetScope returning its argument, no scope is chosen here, so
   * each call creates a new, unshared repository.
   */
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
