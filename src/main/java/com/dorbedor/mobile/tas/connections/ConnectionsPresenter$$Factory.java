/*
 * Toothpick Factory for ConnectionsPresenter: it builds the presenter with its no-argument
 * constructor and then fills its @Inject fields through ConnectionsPresenter$$MemberInjector. The
 * target scope is the scope it is given, and both annotation checks report false.
 */
package com.dorbedor.mobile.tas.connections;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectionsPresenter$$Factory implements Factory<ConnectionsPresenter> {

    private MemberInjector<ConnectionsPresenter> memberInjector =
            new ConnectionsPresenter$$MemberInjector();

    @Override
    public ConnectionsPresenter createInstance(Scope scope) {

        // The incoming scope is used unchanged as the injection scope.
        Scope scope$$ = getTargetScope(scope);

        ConnectionsPresenter connectionsPresenter = new ConnectionsPresenter();
        // The constructor has already run its own Tooth.inject against the states scope; this call
        // then sets the fields again from scope$$.
        memberInjector.inject(connectionsPresenter, scope$$);
        return connectionsPresenter;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so the factory declares no scope annotation and no
        // singleton-in-scope annotation.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
