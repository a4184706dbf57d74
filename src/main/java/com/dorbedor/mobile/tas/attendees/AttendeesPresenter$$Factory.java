/*
 * Toothpick factory for AttendeesPresenter: createInstance builds the presenter with its
 * no-argument constructor, then has AttendeesPresenter$$MemberInjector fill its fields from the
 * given scope. It reports no scope annotation and no singleton flag, and its target scope is the
 * caller's own.
 */
package com.dorbedor.mobile.tas.attendees;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeesPresenter$$Factory implements Factory<AttendeesPresenter> {
    private MemberInjector<AttendeesPresenter> memberInjector = new AttendeesPresenter$$MemberInjector();

    @Override public AttendeesPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        AttendeesPresenter presenter = new AttendeesPresenter();
        memberInjector.inject(presenter, targetScope);
        return presenter;
    }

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
