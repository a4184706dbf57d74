/*
 * Fills the four @Inject fields of a SpeakersListPresenter by fetching each dependency type from
 * the given Toothpick scope. It writes the package-private fields directly, so it has to stay in
 * the presenter's package.
 */
package com.dorbedor.mobile.tas.speakerslist;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SpeakersListPresenter$$MemberInjector implements MemberInjector<SpeakersListPresenter> {
  @Override public void inject(SpeakersListPresenter target, Scope scope) {
    target.userLocal = scope.getInstance(com.dorbedor.mobile.core.data.user.local.UserLocalSource.class);
    target.eventDataLocal = scope.getInstance(com.dorbedor.mobile.core.data.eventdata.local.EventDataLocalSource.class);
    target.attendeeLocal = scope.getInstance(com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource.class);
    target.schedulers = scope.getInstance(com.dorbedor.mobile.framework.rx.SchedulersProvider.class);
  }
}
