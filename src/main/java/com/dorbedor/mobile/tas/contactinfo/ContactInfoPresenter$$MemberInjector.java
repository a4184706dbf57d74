/*
 * Fills the six injected fields of a ContactInfoPresenter from the given Toothpick scope: the user
 * and attendee local sources, the attendee repository, the request state, the error mapper and the
 * schedulers. Each field is looked up by its type and assigned directly, which the package-private
 * fields allow.
 */
package com.dorbedor.mobile.tas.contactinfo;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContactInfoPresenter$$MemberInjector implements MemberInjector<ContactInfoPresenter> {
  @Override public void inject(ContactInfoPresenter target, Scope scope) {
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.attendeeRepo = scope.getInstance(AttendeeRepositorySource.class);
    target.state = scope.getInstance(ContactInfoState.class);
    target.errors = scope.getInstance(ContactInfoErrors.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
