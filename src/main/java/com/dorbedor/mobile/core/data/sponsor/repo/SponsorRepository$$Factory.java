/*
 * Creates a SponsorRepository and injects its local and remote fields from the given scope, which
 * getTargetScope returns unchanged. Each call builds a new instance with no singleton or scope
 * flag. This happens on top of the injection the constructor performs in SCOPE_REMOTE_SOURCES.
 */
package com.dorbedor.mobile.core.data.sponsor.repo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SponsorRepository$$Factory implements Factory<SponsorRepository> {
  private MemberInjector<SponsorRepository> memberInjector =
      new SponsorRepository$$MemberInjector();

  @Override public SponsorRepository createInstance(Scope scope) {
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    SponsorRepository sponsorRepository = new SponsorRepository();
    memberInjector.inject(sponsorRepository, toothpick_injector_targetScope);
    return sponsorRepository;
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
