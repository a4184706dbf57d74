/*
 * Fills every injected field of a SpeakersPresenter by looking up each dependency type in the
 * given scope: the user, attendee, event and event-data sources, the request state and the
 * schedulers.
 */
package com.dorbedor.mobile.tas.speakers;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataLocalSource;
import com.dorbedor.mobile.core.data.eventdata.repo.EventDataRepositorySource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SpeakersPresenter$$MemberInjector implements MemberInjector<SpeakersPresenter> {
  @Override
  public void inject(SpeakersPresenter target, Scope scope) {
    // Each lookup writes a field of the presenter directly, so those fields must stay visible to
    // this package and cannot become private.
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.attendeeRepo = scope.getInstance(AttendeeRepositorySource.class);
    target.eventDataRepo = scope.getInstance(EventDataRepositorySource.class);
    target.eventDataLocal = scope.getInstance(EventDataLocalSource.class);
    target.eventLocal = scope.getInstance(EventLocalSource.class);
    target.state = scope.getInstance(SpeakersState.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
