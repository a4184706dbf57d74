/*
 * Toothpick member injector that fills the presenter's two injected fields from the scope it is
 * given.
 */
package com.dorbedor.mobile.tas.sponsordetail.connect;

import toothpick.MemberInjector;
import toothpick.Scope;

// Injector for com.dorbedor.mobile.tas.sponsordetail.connect.SponsorDetailConnectPresenter
public final class SponsorDetailConnectPresenter$$MemberInjector implements MemberInjector<SponsorDetailConnectPresenter> {
  /**
   * The fields are written directly, so they must stay non-private and non-final in the presenter.
   */
  @Override public void inject(SponsorDetailConnectPresenter target, Scope scope) {
    target.sponsorLocal = (com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource) scope.getInstance(com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource.class);
    target.schedulers = (com.dorbedor.mobile.framework.rx.SchedulersProvider) scope.getInstance(com.dorbedor.mobile.framework.rx.SchedulersProvider.class);
  }
}
