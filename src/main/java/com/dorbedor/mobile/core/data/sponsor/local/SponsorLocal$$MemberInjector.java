/*
 * Fills SponsorLocal's injected fields: first those of BaseLocalSource through that class's own
 * injector, then dao from the scope.
 */
package com.dorbedor.mobile.core.data.sponsor.local;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SponsorLocal$$MemberInjector implements MemberInjector<SponsorLocal> {
  private MemberInjector superMemberInjector = new BaseLocalSource$$MemberInjector();

  @Override public void inject(SponsorLocal target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.dao = scope.getInstance(SponsorDao.class);
  }
}
