/*
 * Injects a SponsorRemote by running BaseRemoteSource's injector first, so the inherited fields
 * are set before sponsorParser. It then looks up sponsorParser by its interface type, so the scope
 * must bind SponsorParser.
 */
package com.dorbedor.mobile.core.data.sponsor.remote;

import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SponsorRemote$$MemberInjector implements MemberInjector<SponsorRemote> {
  private MemberInjector superMemberInjector = new BaseRemoteSource$$MemberInjector();

  @Override public void inject(SponsorRemote target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.sponsorParser = (com.dorbedor.mobile.core.data.sponsor.remote.SponsorParser) scope.getInstance(com.dorbedor.mobile.core.data.sponsor.remote.SponsorParser.class);
  }
}
