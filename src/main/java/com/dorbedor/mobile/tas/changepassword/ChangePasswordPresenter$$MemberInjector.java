/*
 * Fills each @Inject field of ChangePasswordPresenter from the given scope, one getInstance call
 * per field type. The fields are package-private rather than private so that this class, in the
 * same package, can assign them directly.
 */
package com.dorbedor.mobile.tas.changepassword;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangePasswordPresenter$$MemberInjector implements MemberInjector<com.dorbedor.mobile.tas.changepassword.ChangePasswordPresenter> {
  @Override
  public void inject(ChangePasswordPresenter target, Scope scope) {
    target.userRepo = scope.getInstance(UserRepositorySource.class);
    target.attendeeRepo = scope.getInstance(AttendeeRepositorySource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
    // The state and errors types are looked up in the same scope as the data sources.
    target.state = scope.getInstance(com.dorbedor.mobile.tas.changepassword.ChangePasswordState.class);
    target.errors = scope.getInstance(com.dorbedor.mobile.tas.changepassword.ChangePasswordErrors.class);
  }
}
