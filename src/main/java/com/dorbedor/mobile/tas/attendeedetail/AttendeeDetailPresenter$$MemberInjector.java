/*
 * Fills the five injected fields of AttendeeDetailPresenter by asking the given Toothpick scope
 * for an instance of each type. It can assign them directly because the fields are package-private
 * and this class is in the same package.
 */
package com.dorbedor.mobile.tas.attendeedetail;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeeDetailPresenter$$MemberInjector implements MemberInjector<AttendeeDetailPresenter> {
  @Override public void inject(AttendeeDetailPresenter target, Scope scope) {
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.attendeeRepo = scope.getInstance(AttendeeRepositorySource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
    target.state = scope.getInstance(AttendeeDetailState.class);
  }
}
