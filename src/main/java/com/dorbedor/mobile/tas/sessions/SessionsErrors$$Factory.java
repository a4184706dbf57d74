/*
 * Lets Toothpick build SessionsErrors with its no-argument constructor; with no scope or singleton
 * annotation reported, each request yields a new instance in the caller's scope.
 */
package com.dorbedor.mobile.tas.sessions;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SessionsErrors$$Factory implements Factory<SessionsErrors> {
  @Override public SessionsErrors createInstance(Scope scope) {
    return new SessionsErrors();
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
