/*
 * Sets all six @Inject fields of the presenter, one scope.getInstance lookup per field keyed by
 * the field's declared type. The assignments are direct, so these fields must stay non-private in
 * this package, and each new @Inject field needs a line here.
 */
package com.dorbedor.mobile.tas.profile;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

// Members injector for com.dorbedor.mobile.tas.profile.ProfilePresenter
public final class ProfilePresenter$$MemberInjector implements MemberInjector<ProfilePresenter> {
  @Override public void inject(ProfilePresenter target, Scope scope) {
    target.userRepo = scope.getInstance(UserRepositorySource.class);
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
    target.state = scope.getInstance(ProfileState.class);
    target.data = scope.getInstance(ProfileData.class);
  }
}
