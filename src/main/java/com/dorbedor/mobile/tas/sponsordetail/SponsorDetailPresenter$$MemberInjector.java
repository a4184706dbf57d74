/*
 * Fills the sponsorLocal and schedulers fields of a SponsorDetailPresenter with instances from the
 * given Toothpick scope; because it writes them directly, those fields cannot be private.
 */
package com.dorbedor.mobile.tas.sponsordetail;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SponsorDetailPresenter$$MemberInjector implements MemberInjector<SponsorDetailPresenter> {
  @Override public void inject(SponsorDetailPresenter target, Scope scope) {
    target.sponsorLocal = scope.getInstance(com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource.class);
    target.schedulers = scope.getInstance(com.dorbedor.mobile.framework.rx.SchedulersProvider.class);
  }
}
