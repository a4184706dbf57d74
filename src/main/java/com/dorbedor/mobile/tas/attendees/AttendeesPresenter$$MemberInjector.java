/*
 * Assigns the presenter's eight injected fields from a Toothpick scope, with one getInstance
 * lookup per field type: the user, event and attendee local sources, the event-data and attendee
 * repositories, the schedulers provider, and the two state holders. AttendeesPresenter$$Factory
 * calls it right after constructing the presenter, passing the factory's target scope.
 */
package com.dorbedor.mobile.tas.attendees;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.eventdata.repo.EventDataRepositorySource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeesPresenter$$MemberInjector implements MemberInjector<AttendeesPresenter> {
    @Override public void inject(AttendeesPresenter target, Scope scope) {
        target.userLocal = scope.getInstance(UserLocalSource.class);
        target.eventLocal = scope.getInstance(EventLocalSource.class);
        target.eventDataRepo = scope.getInstance(EventDataRepositorySource.class);
        target.attendeeRepo = scope.getInstance(AttendeeRepositorySource.class);
        target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
        target.schedulers = scope.getInstance(SchedulersProvider.class);
        target.state = scope.getInstance(AttendeesState.class);
        target.paginationState = scope.getInstance(AttendeesPaginationState.class);
    }
}
