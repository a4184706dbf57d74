package com.dorbedor.mobile.core.impl.fcm;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// DO NOT EDIT THIS CLASS. Generated automatically by Toothpick
public final class MessagingService$$Factory implements Factory<MessagingService> {
  private MemberInjector<MessagingService> memberInjector = new MessagingService$$MemberInjector();

  @Override
  public MessagingService createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MessagingService messagingService = new MessagingService();
    memberInjector.inject(messagingService, scope);
    return messagingService;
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
