/*
 * Fills the five @Inject fields of ConnectionsPresenter by looking up each field's type in the
 * given Scope. It writes the fields directly, which works because they are package-private and
 * this class is in the same package.
 */
package com.dorbedor.mobile.tas.connections;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectionsPresenter$$MemberInjector
        implements MemberInjector<ConnectionsPresenter> {

    @Override
    public void inject(ConnectionsPresenter target, Scope scope) {

        // Each lookup is keyed by the declared type of its field.
        target.attendeeRepo = scope.getInstance(com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource.class);

        target.attendeeLocal = scope.getInstance(com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource.class);

        target.userLocal = scope.getInstance(com.dorbedor.mobile.core.data.user.local.UserLocalSource.class);

        target.state = scope.getInstance(com.dorbedor.mobile.tas.connections.ConnectionsState.class);

        target.schedulers = scope.getInstance(com.dorbedor.mobile.framework.rx.SchedulersProvider.class);

    }
}
