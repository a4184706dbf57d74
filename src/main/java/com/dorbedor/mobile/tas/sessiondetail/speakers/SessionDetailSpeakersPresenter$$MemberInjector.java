package com.dorbedor.mobile.tas.sessiondetail.speakers;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects members of {@link SessionDetailSpeakersPresenter}.
 * It is intended to be used as :
 * <pre>
 *   MemberInjector memberInjector = scope.getInstance(SessionDetailSpeakersPresenter$$MemberInjector.class);
 * </pre>
 * Projects using Toothpick should be able to see an instance of this class.
 * If that's not the case please check that the annotation
 * {@link javax.inject.Inject} is applied to the member you wish injecting
 * and that the project is built again (just making a build doesn't force
 * the annotation processor to run when using gradle and gradle's
 * incremental build feature).
 */
public final class SessionDetailSpeakersPresenter$$MemberInjector implements MemberInjector<SessionDetailSpeakersPresenter> {
  @Override public void inject(SessionDetailSpeakersPresenter target, Scope scope) {
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.sessionLocal = scope.getInstance(SessionLocalSource.class);
    target.eventLocal = scope.getInstance(EventLocalSource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.attendeeRepo = scope.getInstance(AttendeeRepositorySource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
