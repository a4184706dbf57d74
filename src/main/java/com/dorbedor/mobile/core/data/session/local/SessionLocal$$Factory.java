/*
 * Builds SessionLocal for Toothpick. createInstance calls the no-argument constructor, then
 * injects the dao from the scope it was given, which getTargetScope returns unchanged. Both
 * annotation flags are false, so each call yields a new instance.
 */
package com.dorbedor.mobile.core.data.session.local;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionLocal$$Factory implements Factory<SessionLocal> {
  private MemberInjector<SessionLocal> memberInjector = new SessionLocal$$MemberInjector();

  @Override public SessionLocal createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SessionLocal sessionLocal = new SessionLocal();
    memberInjector.inject(sessionLocal, targetScope);
    return sessionLocal;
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
