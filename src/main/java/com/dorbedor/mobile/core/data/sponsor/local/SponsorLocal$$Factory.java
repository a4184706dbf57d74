/*
 * Toothpick factory that builds a SponsorLocal with a plain constructor call and then injects its
 * fields from the scope it is given.
 */
package com.dorbedor.mobile.core.data.sponsor.local;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SponsorLocal$$Factory implements Factory<SponsorLocal> {
  private MemberInjector<SponsorLocal> memberInjector = new SponsorLocal$$MemberInjector();

  /**
   * Creates a new SponsorLocal on every call; the constructor already calls Tooth.inject, and the
   * member injector then fills the fields again from the given scope.
   */
  @Override public SponsorLocal createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SponsorLocal sponsorLocal = new SponsorLocal();
    memberInjector.inject(sponsorLocal, targetScope);
    return sponsorLocal;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
