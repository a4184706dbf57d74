package com.dorbedor.mobile.tas.sessiondetail.sponsors;

import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.data.sponsor.repo.SponsorRepositorySource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects members of {@link SessionDetailSponsorsPresenter}.
 * It is intended to be used as :
 * <pre>
 *   MemberInjector memberInjector = scope.getInstance(SessionDetailSponsorsPresenter$$MemberInjector.class);
 * </pre>
 * Projects using Toothpick should be able to see an instance of this class.
 * If that's not the case please check that the annotation
 * {@link javax.inject.Inject} is applied to the member you wish injecting
 * and that the project is built again (just making a build doesn't force
 * the annotation processor to run when using gradle and gradle's
 * incremental build feature).
 */
public final class SessionDetailSponsorsPresenter$$MemberInjector implements MemberInjector<SessionDetailSponsorsPresenter> {
  @Override public void inject(SessionDetailSponsorsPresenter target, Scope scope) {
    target.sessionLocal = scope.getInstance(SessionLocalSource.class);
    target.sponsorLocal = scope.getInstance(SponsorLocalSource.class);
    target.sponsorRepo = scope.getInstance(SponsorRepositorySource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
