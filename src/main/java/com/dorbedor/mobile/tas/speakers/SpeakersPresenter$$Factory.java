/*
 * Builds SpeakersPresenter instances for the Toothpick injector. No scope annotation is declared,
 * so each instance is created in whichever scope asks for it. Every new instance has its fields
 * filled by the member injector before it is returned.
 */
package com.dorbedor.mobile.tas.speakers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SpeakersPresenter$$Factory implements Factory<SpeakersPresenter> {
  private MemberInjector<SpeakersPresenter> memberInjector = new SpeakersPresenter$$MemberInjector();

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public SpeakersPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SpeakersPresenter instance = new SpeakersPresenter();
    memberInjector.inject(instance, targetScope);
    return instance;
  }
}
