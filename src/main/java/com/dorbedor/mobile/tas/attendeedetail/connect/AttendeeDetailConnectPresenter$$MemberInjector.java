/*
 * Fills the presenter's two @Inject fields from a toothpick Scope, writing them directly because
 * they are package-private.
 */
package com.dorbedor.mobile.tas.attendeedetail.connect;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeeDetailConnectPresenter$$MemberInjector
    implements MemberInjector<AttendeeDetailConnectPresenter> {

  @Override public void inject(AttendeeDetailConnectPresenter target, Scope scope) {
    // Each field is looked up by its class; the scope decides which instance is returned.
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
