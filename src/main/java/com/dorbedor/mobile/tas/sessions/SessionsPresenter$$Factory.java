/*
 * Builds SessionsPresenter objects for the Toothpick injector. It constructs one with the
 * no-argument constructor, then fills its injected fields through the member injector using the
 * scope it was asked with.
 */
package com.dorbedor.mobile.tas.sessions;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Creates instances of {@link SessionsPresenter} and injects their members. */
public final class SessionsPresenter$$Factory implements Factory<SessionsPresenter> {

    private MemberInjector<SessionsPresenter> memberInjector = new SessionsPresenter$$MemberInjector();

    /**
     * Each call returns a new presenter. Both annotation checks return false, so nothing marks the
     * instance as scoped or as a singleton.
     */
    @Override public SessionsPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);

        SessionsPresenter sessionsPresenter = new SessionsPresenter();
        memberInjector.inject(sessionsPresenter, targetScope);
        return sessionsPresenter;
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
