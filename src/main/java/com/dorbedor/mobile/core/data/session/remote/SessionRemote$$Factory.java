/*
 * Builds SessionRemote for Toothpick. createInstance calls the no-argument constructor, then runs
 * the member injector on the scope it was given, which getTargetScope returns unchanged. Both
 * annotation flags are false, so each call yields a new instance.
 */
package com.dorbedor.mobile.core.data.session.remote;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionRemote$$Factory implements Factory<SessionRemote> {
  private MemberInjector<SessionRemote> memberInjector = new SessionRemote$$MemberInjector();

  @Override public SessionRemote createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SessionRemote sessionRemote = new SessionRemote();
    memberInjector.inject(sessionRemote, targetScope);
    return sessionRemote;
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
