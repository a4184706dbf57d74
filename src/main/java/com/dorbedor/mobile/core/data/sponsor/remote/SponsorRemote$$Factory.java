/*
 * Builds a SponsorRemote and fills its injected fields from the scope passed in, because
 * getTargetScope returns that same scope. Each createInstance call constructs a new object, and
 * neither the singleton nor the scope flag is set. The constructor already injects from
 * SCOPE_PARSERS before the member injector assigns the fields again.
 */
package com.dorbedor.mobile.core.data.sponsor.remote;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SponsorRemote$$Factory implements Factory<SponsorRemote> {
  private MemberInjector<SponsorRemote> memberInjector =
      new SponsorRemote$$MemberInjector();

  @Override public SponsorRemote createInstance(Scope scope) {
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    SponsorRemote sponsorRemote = new SponsorRemote();
    memberInjector.inject(sponsorRemote, toothpick_injector_targetScope);
    return sponsorRemote;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false ;
  }

  @Override public boolean hasScopeAnnotation() {
    return false ;
  }

  @Override public Scope getTargetScope(Scope currentScope){
    return currentScope;
  }
}
