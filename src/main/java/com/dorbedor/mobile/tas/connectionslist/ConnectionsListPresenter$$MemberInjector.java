/*
 * Assigns the presenter's three @Inject fields by looking each type up in the given Toothpick
 * scope. The fields are package-private, so this class in the same package sets them directly.
 */
package com.dorbedor.mobile.tas.connectionslist;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectionsListPresenter$$MemberInjector implements MemberInjector<ConnectionsListPresenter> {
  @Override public void inject(ConnectionsListPresenter target, Scope scope) {
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
