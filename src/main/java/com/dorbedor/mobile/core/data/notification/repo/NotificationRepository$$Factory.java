/*
 * Toothpick factory for NotificationRepository: createInstance runs the no-arg constructor, then
 * sets its token provider and remote source through the member injector in the given scope.
 * getTargetScope returns that scope unchanged, and both flags are false because the type has no
 * scope annotation.
 */
package com.dorbedor.mobile.core.data.notification.repo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationRepository$$Factory implements Factory<NotificationRepository> {
  private MemberInjector<NotificationRepository> memberInjector = new NotificationRepository$$MemberInjector();

  @Override
  public NotificationRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NotificationRepository notificationRepository = new NotificationRepository();
    memberInjector.inject(notificationRepository, targetScope);
    return notificationRepository;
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
