/*
 * Assigns both sources by looking them up by interface type. The scope therefore needs bindings
 * for SponsorLocalSource and SponsorRemoteSource, or the lookups cannot produce implementations.
 */
package com.dorbedor.mobile.core.data.sponsor.repo;

import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.data.sponsor.remote.SponsorRemoteSource;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SponsorRepository$$MemberInjector implements MemberInjector<SponsorRepository> {
  @Override public void inject(SponsorRepository target, Scope scope) {
    target.local = (com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource) scope.getInstance(com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource.class);
    target.remote = (com.dorbedor.mobile.core.data.sponsor.remote.SponsorRemoteSource) scope.getInstance(com.dorbedor.mobile.core.data.sponsor.remote.SponsorRemoteSource.class);
  }
}
