/*
 * Builds a new ProfilePresenter for Toothpick. createInstance uses the caller's scope unchanged,
 * runs the no-argument constructor, then lets ProfilePresenter$$MemberInjector fill the injected
 * fields. No scope or singleton annotation is reported, so every call creates a fresh instance.
 */
package com.dorbedor.mobile.tas.profile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for com.dorbedor.mobile.tas.profile.ProfilePresenter
public final class ProfilePresenter$$Factory implements Factory<ProfilePresenter> {
  private MemberInjector<ProfilePresenter> memberInjector = new ProfilePresenter$$MemberInjector();

  @Override public ProfilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfilePresenter profilePresenter = new ProfilePresenter();
    memberInjector.inject(profilePresenter, targetScope);
    return profilePresenter;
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
