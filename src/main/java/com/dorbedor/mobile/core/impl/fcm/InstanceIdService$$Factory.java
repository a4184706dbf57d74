package com.dorbedor.mobile.core.impl.fcm;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// DO NOT EDIT THIS CLASS. Generated automatically by Toothpick
public final class InstanceIdService$$Factory implements Factory<InstanceIdService> {
  private MemberInjector<InstanceIdService> memberInjector = new InstanceIdService$$MemberInjector();

  @Override
  public InstanceIdService createInstance(Scope scope) {
    scope = getTargetScope(scope);
    InstanceIdService instanceIdService = new InstanceIdService();
    memberInjector.inject(instanceIdService, scope);
    return instanceIdService;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
