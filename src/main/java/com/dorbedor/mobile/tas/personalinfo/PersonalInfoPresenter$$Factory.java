/*
 * Builds a new PersonalInfoPresenter for Toothpick. createInstance keeps the caller's scope as the
 * target, runs the no-argument constructor, then has PersonalInfoPresenter$$MemberInjector fill
 * the injected fields from that scope. No scope or singleton annotation is reported, so every call
 * returns a fresh presenter.
 */
package com.dorbedor.mobile.tas.personalinfo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for com.dorbedor.mobile.tas.personalinfo.PersonalInfoPresenter
public final class PersonalInfoPresenter$$Factory implements Factory<PersonalInfoPresenter> {
  private MemberInjector<PersonalInfoPresenter> memberInjector =
      new PersonalInfoPresenter$$MemberInjector();

  @Override public PersonalInfoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PersonalInfoPresenter personalInfoPresenter = new PersonalInfoPresenter();
    memberInjector.inject(personalInfoPresenter, targetScope);
    return personalInfoPresenter;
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
