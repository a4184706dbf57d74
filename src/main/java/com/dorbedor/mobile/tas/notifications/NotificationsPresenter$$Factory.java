/*
 * Builds NotificationsPresenter instances for Toothpick: each request creates a new object with
 * the no-argument constructor and then fills its injected fields from the requesting scope through
 * the member injector.
 */
package com.dorbedor.mobile.tas.notifications;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsPresenter$$Factory implements Factory<NotificationsPresenter> {
  private MemberInjector<NotificationsPresenter> memberInjector = new NotificationsPresenter$$MemberInjector();

  @Override public NotificationsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NotificationsPresenter notificationsPresenter = new NotificationsPresenter();
    memberInjector.inject(notificationsPresenter, targetScope);
    return notificationsPresenter;
  }

  /**
   * Both flags are false, so there is no scoping or singleton caching: every lookup gets a new
   * presenter, and the requesting scope is used unchanged.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
