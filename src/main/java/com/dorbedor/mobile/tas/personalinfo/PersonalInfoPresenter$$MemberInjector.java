/*
 * Fills all seven of the presenter's @Inject fields. For each one it asks the given scope for an
 * instance of the field's declared type, one getInstance call per field, in declaration order. The
 * fields are assigned directly, so they must stay non-private and in this package. A new @Inject
 * field on the presenter needs a matching line here.
 */
package com.dorbedor.mobile.tas.personalinfo;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

// Members injector for com.dorbedor.mobile.tas.personalinfo.PersonalInfoPresenter
public final class PersonalInfoPresenter$$MemberInjector implements MemberInjector<PersonalInfoPresenter> {
  @Override public void inject(PersonalInfoPresenter target, Scope scope) {
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.attendeeRepo = scope.getInstance(AttendeeRepositorySource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
    target.errors = scope.getInstance(PersonalInfoErrors.class);
    target.state = scope.getInstance(PersonalInfoState.class);
    target.data = scope.getInstance(PersonalInfoData.class);
  }
}
