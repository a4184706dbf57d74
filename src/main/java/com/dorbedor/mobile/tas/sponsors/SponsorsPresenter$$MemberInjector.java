/*
 * Fills the four @Inject fields of SponsorsPresenter from a Toothpick scope, with one getInstance
 * lookup per field. The fields must stay non-private, because they are assigned directly here.
 */
package com.dorbedor.mobile.tas.sponsors;

import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.data.sponsor.repo.SponsorRepositorySource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SponsorsPresenter$$MemberInjector implements MemberInjector<SponsorsPresenter> {
  @Override @SuppressWarnings("unchecked")
  public void inject(SponsorsPresenter target, Scope scope) {
    target.sponsorRepo = scope.getInstance(SponsorRepositorySource.class);
    target.sponsorLocal = scope.getInstance(SponsorLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
    target.state = scope.getInstance(SponsorsState.class);
  }
}
