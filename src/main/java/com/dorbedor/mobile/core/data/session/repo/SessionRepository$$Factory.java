/*
 * Lets Toothpick build a SessionRepository: createInstance calls the no-argument constructor, then
 * has SessionRepository$$MemberInjector set its injected fields from the scope, which
 * getTargetScope returns unchanged.
 */
package com.dorbedor.mobile.core.data.session.repo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionRepository$$Factory implements Factory<SessionRepository> {
  private MemberInjector<SessionRepository> memberInjector = new SessionRepository$$MemberInjector();

  @Override public SessionRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SessionRepository sessionRepository = new SessionRepository();
    memberInjector.inject(sessionRepository, targetScope);
    return sessionRepository;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both checks return false, so no scope annotation or singleton-in-scope binding is reported for
   * this class.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
