/*
 * Toothpick factory for NotificationLocal: createInstance calls the no-arg constructor, then fills
 * the injected fields through the member injector in the scope it was given. getTargetScope
 * returns that scope unchanged, and both flags are false because the type carries no scope
 * annotation.
 */
package com.dorbedor.mobile.core.data.notification.local;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationLocal$$Factory implements Factory<NotificationLocal> {
  private MemberInjector<NotificationLocal> memberInjector = new NotificationLocal$$MemberInjector();

  @Override
  public NotificationLocal createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NotificationLocal notificationLocal = new NotificationLocal();
    memberInjector.inject(notificationLocal, targetScope);
    return notificationLocal;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
